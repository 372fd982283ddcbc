/*
 * Maps numeric payment codes to display names. getPayType scans values() in order and returns null
 * for an unknown code, which getName turns into an empty string. Distinct codes can share a name.
 */
package com.obvodor.app.pay.mvp.model.entity;

public enum PayType {

	YINLIAN_APP_ALIPAY(1, "支付宝"), YINLIAN_APP_WECHAT(2, "微信"), YINLIAN_H5_ALIPAY(9,"支付宝"),
	YINLIAN_H5_WECHAT(10,"微信"), H5_WECHAT(11, "微信"),  BALANCE(12, "零钱支付");
    private String name;
	private int code;

	PayType(int code, String name) {
		this.code = code;
        this.name = name;
	}

	public int getCode() {
		return code;
	}

	public static PayType  getPayType (int code) {
		for (PayType p : values()) {
			if(p.code == code) {
				return p;
			}
		}
		return null;
	}


	public static String getName (int code) {

		PayType payType = getPayType(code);
		if(payType == null) return "";
		return payType.name;
	}

}
