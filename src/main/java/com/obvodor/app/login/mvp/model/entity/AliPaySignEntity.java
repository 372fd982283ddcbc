/*
 * Carries one string, sign, with a getter and no setter.
 */
package com.obvodor.app.login.mvp.model.entity;

/**
 * The signature the server makes for an Alipay authorization request.
 */
public class AliPaySignEntity {

    private String sign;

    public String getSign() {
        return sign;
    }
}
