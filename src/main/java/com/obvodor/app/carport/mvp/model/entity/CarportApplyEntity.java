/*
 * Holds the data of one parking space application while it is being filled in: community, garage,
 * carport name, buyer, house, material text and three groups of pictures. The id field carries
 * Realm's primary-key annotation. String getters turn null into "". The two picture-list getters
 * turn null into a new empty list, but the ID card picture is returned exactly as stored.
 */
package com.obvodor.app.carport.mvp.model.entity;

import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class CarportApplyEntity {

    /**
     * The primary key stays 0 until setId is called.
     */
    @PrimaryKey
    private int id;//主键
    private String communityId;//小区id
    private String communityName;//小区名称
    private String applyMaterial;//审核资料
    private String carportBuyPeople;//车位购买人
    private String carportName;//车位名称
    private String garageId;//车库id
    private String garageName;//车库名称
    private String houseNum;//房屋编号
    private String houseId;//房屋id
    /**
     * Only 0 and 1 are meant here, but the setter accepts any int without checking.
     */
    private int isNew;//是否新建 0/1

    private List<RelationPicEntity> agreementPic;//车位购买合同
    private RelationPicEntity IDCardPic;//身份证
    private List<RelationPicEntity> otherPic;//其他证明材料

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommunityId() {
        return communityId==null?"":communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName==null?"":communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getApplyMaterial() {
        return applyMaterial==null?"":applyMaterial;
    }

    public void setApplyMaterial(String applyMaterial) {
        this.applyMaterial = applyMaterial;
    }

    public String getCarportBuyPeople() {
        return carportBuyPeople==null?"":carportBuyPeople;
    }

    public void setCarportBuyPeople(String carportBuyPeople) {
        this.carportBuyPeople = carportBuyPeople;
    }

    public String getCarportName() {
        return carportName==null?"":carportName;
    }

    public void setCarportName(String carportName) {
        this.carportName = carportName;
    }

    public String getGarageId() {
        return garageId==null?"":garageId;
    }

    public void setGarageId(String garageId) {
        this.garageId = garageId;
    }

    public String getGarageName() {
        return garageName==null?"":garageName;
    }

    public void setGarageName(String garageName) {
        this.garageName = garageName;
    }

    public String getHouseNum() {
        return houseNum==null?"":houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getHouseId() {
        return houseId==null?"":houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    /**
     * When agreementPic is null this returns a fresh ArrayList on each call, so pictures added to
     * that returned list are lost. Store a list with setAgreementPic first; after that, changes to
     * it are kept, because the field holds that same list.
     */
    public List<RelationPicEntity> getAgreementPic() {
        return agreementPic==null?new ArrayList<>():agreementPic;
    }

    public void setAgreementPic(List<RelationPicEntity> agreementPic) {
        this.agreementPic = agreementPic;
    }

    /**
     * Unlike the other getters, this can return null when no ID card picture has been set.
     */
    public RelationPicEntity getIDCardPic() {
        return IDCardPic;
    }

    public void setIDCardPic(RelationPicEntity IDCardPic) {
        this.IDCardPic = IDCardPic;
    }

    /**
     * Same rule as getAgreementPic: a null field yields a new, detached empty list on every call.
     */
    public List<RelationPicEntity> getOtherPic() {
        return otherPic==null?new ArrayList<>():otherPic;
    }

    public void setOtherPic(List<RelationPicEntity> otherPic) {
        this.otherPic = otherPic;
    }
}
