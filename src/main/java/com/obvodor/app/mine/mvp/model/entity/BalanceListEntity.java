/*
 * Holds one page of wallet records as a list of RecordsBean, each a plain getter/setter bean.
 * Nothing here pages, sorts or filters the records. The list is null until set, so callers must
 * check before iterating.
 */
package com.obvodor.app.mine.mvp.model.entity;

import java.util.List;

/**
 * One page of wallet records.
 */
public class BalanceListEntity {
    /**
     * Null when never set, not an empty list.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * tradeType names the kind of trade; type 1 is income.
     */
    public static class RecordsBean {
        private String id;
        /**
         * Both int fields default to 0 when absent, which reads the same as a real 0 value.
         */
        private int tradeType;
        private int type;
        private String nickname;
        private String createTime;
        /**
         * tradeMoney and balance stay strings, so no numeric parsing or rounding happens in this
         * class.
         */
        private String tradeMoney;
        private String balance;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTradeType() {
            return tradeType;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTradeMoney() {
            return tradeMoney;
        }

        public void setTradeMoney(String tradeMoney) {
            this.tradeMoney = tradeMoney;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
