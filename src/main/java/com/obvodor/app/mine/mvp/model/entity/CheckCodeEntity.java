/*
 * Returned by checkPayPassword and passwordCheckCode: a sign flag plus a tempSign string, which
 * getTempSign returns as "" when null.
 */
package com.obvodor.app.mine.mvp.model.entity;

/**
 * Describe : 校验验证码返回结果
 */
public class CheckCodeEntity {

    private String tempSign;
    private boolean sign;

    public String getTempSign() {
        return tempSign == null ? "" : tempSign;
    }

    public void setTempSign(String tempSign) {
        this.tempSign = tempSign;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}
