/*
 * Describes a red packet with a top-level nickname, avatar, description and int totalNum, plus an
 * ownRecord and a recordList. The single record and each list entry are RecordList objects, each
 * holding a nickname, an avatar and a double amount.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.util.List;

/**
 * A red packet with who took how much.
 */
public class RedpackDetailEntity {
    private String nickname;
    private String avatarResUrl;
    private String description;
    private int totalNum;
    /**
     * The same type as the list entries, so one piece of rendering code serves both; null until
     * set.
     */
    private RecordList ownRecord;
    /**
     * Null until set; nothing here ties its size to totalNum.
     */
    private List<RecordList> recordList;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarResUrl() {
        return avatarResUrl;
    }

    public void setAvatarResUrl(String avatarResUrl) {
        this.avatarResUrl = avatarResUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public RecordList getOwnRecord() {
        return ownRecord;
    }

    public void setOwnRecord(RecordList ownRecord) {
        this.ownRecord = ownRecord;
    }

    public List<RecordList> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordList> recordList) {
        this.recordList = recordList;
    }

    /**
     * One taker.
     */
    public static class RecordList {
        private String nickname;
        private String avatarResUrl;
        /**
         * A double, so sums drift: adding 0.1 ten times gives 0.9999999999999999, not 1.0. Round
         * before comparing or showing totals.
         */
        private double amount;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatarResUrl() {
            return avatarResUrl;
        }

        public void setAvatarResUrl(String avatarResUrl) {
            this.avatarResUrl = avatarResUrl;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
