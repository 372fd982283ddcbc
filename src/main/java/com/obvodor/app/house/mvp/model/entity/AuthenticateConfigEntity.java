/*
 * Holds a community's authentication settings, the payload of getAuthenticateConfig, and is also
 * carried inside EstateListEntity.ResultBean through its configEntity field. It is a plain bean
 * whose getters return fields unchanged, so String fields can be null and the int flags stay 0
 * until set.
 */
package com.obvodor.app.house.mvp.model.entity;

public class AuthenticateConfigEntity {
    private String imgUrl;
    /**
     * This and the other is-prefixed flags are ints, not booleans, so callers compare them with
     * numbers; no constant in this class names their values.
     */
    private int isEstateAuthenticate;
    private int isOwnershipCertificate;
    private String phone;
    private int isOthers;
    private String communityName;
    private String id;
    private String communityId;
    private int isReceipt;
    private String otherDesc;
    private int isIdCard;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsEstateAuthenticate() {
        return isEstateAuthenticate;
    }

    public void setIsEstateAuthenticate(int isEstateAuthenticate) {
        this.isEstateAuthenticate = isEstateAuthenticate;
    }

    public int getIsOwnershipCertificate() {
        return isOwnershipCertificate;
    }

    public void setIsOwnershipCertificate(int isOwnershipCertificate) {
        this.isOwnershipCertificate = isOwnershipCertificate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsOthers() {
        return isOthers;
    }

    public void setIsOthers(int isOthers) {
        this.isOthers = isOthers;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public int getIsReceipt() {
        return isReceipt;
    }

    public void setIsReceipt(int isReceipt) {
        this.isReceipt = isReceipt;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    public int getIsIdCard() {
        return isIdCard;
    }

    public void setIsIdCard(int isIdCard) {
        this.isIdCard = isIdCard;
    }
}
