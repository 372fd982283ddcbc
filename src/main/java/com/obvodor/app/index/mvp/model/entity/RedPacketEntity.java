/*
 * Value holder for one red packet. Its six string fields carry an id, picture addresses and advert
 * text with no checks, and any field that is absent stays null. Being Serializable lets the object
 * be handed between screens in an Intent or Bundle.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.io.Serializable;

/**
 * A red packet waiting for the user: the picture the dialog shows and the merchant page shown
 * once it is opened.
 */
public class RedPacketEntity implements Serializable {
    /**
     * Kept as a string, so the id is passed on exactly as it was received.
     */
    private String redPacketId;
    private String showPic;
    private String merchantName;
    private String backgroundPic;
    private String adLink;
    private String adMsg;

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getShowPic() {
        return showPic;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public String getAdMsg() {
        return adMsg;
    }

    public void setAdMsg(String adMsg) {
        this.adMsg = adMsg;
    }
}
