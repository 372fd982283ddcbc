/*
 * Holds one draft of an ownership application: the chosen community and estate, the owner's typed
 * details, a configuration object, and the photos collected for the ID card, agreement, receipt
 * and other proof. String getters never return null. The configuration getter and all picture
 * getters return the stored reference as is, so they may be null until set. Because the class is
 * Serializable, any configuration or picture objects and list implementations stored here must be
 * serializable too, or writing the draft fails.
 */
package com.obvodor.app.house.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 房产认证申请的本地草稿 (one per community; isNew 1 marks the latest)
 */
public class HouseApplyEntity implements Serializable {
    private String communityId;
    private String communityName;
    private String estateId;
    private String estateNum;
    private String ownerName;
    private String ownerIdNo;
    private String ownerAddress;
    /**
     * A plain int flag: per the class note, 1 marks the latest draft, and it is 0 until set.
     */
    private int isNew;
    private AuthenticateConfigEntity configEntity;
    /**
     * A single picture, unlike the three list fields that can hold several.
     */
    private com.obvodor.app.carport.mvp.model.entity.RelationPicEntity IDCardPic;
    /**
     * The picture lists use the fully qualified carport type because that class lives in another
     * package and is not imported.
     */
    private List<com.obvodor.app.carport.mvp.model.entity.RelationPicEntity> agreementPic;
    private List<com.obvodor.app.carport.mvp.model.entity.RelationPicEntity> receiptPic;
    private List<com.obvodor.app.carport.mvp.model.entity.RelationPicEntity> otherPic;

    public String getCommunityId() {
        return communityId == null ? "" : communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName == null ? "" : communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getEstateId() {
        return estateId == null ? "" : estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }

    public String getEstateNum() {
        return estateNum == null ? "" : estateNum;
    }

    public void setEstateNum(String estateNum) {
        this.estateNum = estateNum;
    }

    public String getOwnerName() {
        return ownerName == null ? "" : ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerIdNo() {
        return ownerIdNo == null ? "" : ownerIdNo;
    }

    public void setOwnerIdNo(String ownerIdNo) {
        this.ownerIdNo = ownerIdNo;
    }

    public String getOwnerAddress() {
        return ownerAddress == null ? "" : ownerAddress;
    }

    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public AuthenticateConfigEntity getConfigEntity() {
        return configEntity;
    }

    public void setConfigEntity(AuthenticateConfigEntity configEntity) {
        this.configEntity = configEntity;
    }

    public com.obvodor.app.carport.mvp.model.entity.RelationPicEntity getIDCardPic() {
        return IDCardPic;
    }

    public void setIDCardPic(com.obvodor.app.carport.mvp.model.entity.RelationPicEntity IDCardPic) {
        this.IDCardPic = IDCardPic;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this draft.
     */
    public List<com.obvodor.app.carport.mvp.model.entity.RelationPicEntity> getAgreementPic() {
        return agreementPic;
    }

    public void setAgreementPic(List<com.obvodor.app.carport.mvp.model.entity.RelationPicEntity> agreementPic) {
        this.agreementPic = agreementPic;
    }

    public List<com.obvodor.app.carport.mvp.model.entity.RelationPicEntity> getReceiptPic() {
        return receiptPic;
    }

    public void setReceiptPic(List<com.obvodor.app.carport.mvp.model.entity.RelationPicEntity> receiptPic) {
        this.receiptPic = receiptPic;
    }

    public List<com.obvodor.app.carport.mvp.model.entity.RelationPicEntity> getOtherPic() {
        return otherPic;
    }

    public void setOtherPic(List<com.obvodor.app.carport.mvp.model.entity.RelationPicEntity> otherPic) {
        this.otherPic = otherPic;
    }
}
