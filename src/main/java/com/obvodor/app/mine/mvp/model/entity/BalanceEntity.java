/*
 * Holds the payload of mineBalance: the wallet balance, whether a payment password exists, coupon
 * and card counts, the score, the skill status, a nested IC card record, and the water and
 * electricity balances. The money fields are BigDecimal and stay null when unset. The int and
 * boolean fields cannot be null and start at 0 and false.
 */
package com.obvodor.app.mine.mvp.model.entity;

import java.math.BigDecimal;

public class BalanceEntity {
    private BigDecimal balance;//余额
    private boolean hasPassword;//是否设置密码
    private int coupon;//礼券数量
    private int cards;//门卡车位卡数量
    private int score; //积分
    private int skillStatus;//技能人才是否认证通过
    /**
     * Can be null, and only the nested getCardNo guards against null, so check icCardVo itself
     * before reading from it.
     */
    private IcCardVoBean icCardVo;
    private BigDecimal waterBalance;
    private BigDecimal electricBalance;

    /**
     * Has the same fields and null handling as CheckUserIcCard but is kept as a separate nested
     * type.
     */
    public static class IcCardVoBean {
        private String cardNo;
        private boolean state;

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public String getCardNo() {
            // Returns "" for a null card number, so callers can use the result without a null
            // check.
            return cardNo == null ? "" : cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;

        }
    }

    public IcCardVoBean getIcCardVo() {
        return icCardVo;
    }

    public void setIcCardVo(IcCardVoBean icCardVo) {
        this.icCardVo = icCardVo;
    }

    public int getSkillStatus() {
        return skillStatus;
    }

    public void setSkillStatus(int skillStatus) {
        this.skillStatus = skillStatus;
    }

    /**
     * Unlike getCardNo, this returns null as stored, and so do getWaterBalance and
     * getElectricBalance.
     */
    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getCards() {
        return cards;
    }

    public void setCards(int cards) {
        this.cards = cards;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public BigDecimal getWaterBalance() {
        return waterBalance;
    }

    public void setWaterBalance(BigDecimal waterBalance) {
        this.waterBalance = waterBalance;
    }

    public BigDecimal getElectricBalance() {
        return electricBalance;
    }

    public void setElectricBalance(BigDecimal electricBalance) {
        this.electricBalance = electricBalance;
    }
}
