/*
 * Serializable form holder for a parking space application. It records the community, garage and
 * space the application is for, the applicant's name and phone, the linked house, and three
 * material strings. Setters store values as given, null included. Every getter maps null to an
 * empty string, so readers never need a null check.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;

public class ApplyInfoEntity implements Serializable {

    private String communityId;
    private String garageId;
    private String garageName;
    private String parkingSpaceName;
    private String applyName;
    private String applyPhone;
    /**
     * houseNum and houseId are independent fields; setting one does not fill the other.
     */
    private String houseNum;
    private String houseId;
    /**
     * The three material fields are plain strings, and nothing here checks or parses their
     * content.
     */
    private String contractMaterial;
    private String idcardMaterial;
    private String otherMaterial;

    /**
     * A field that was never set, or was set to null, reads back as "", so callers cannot tell
     * unset from empty; every getter below follows the same null-to-empty rule.
     */
    public String getCommunityId() {
        return communityId==null?"":communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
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

    public String getParkingSpaceName() {
        return parkingSpaceName==null?"":parkingSpaceName;
    }

    public void setParkingSpaceName(String parkingSpaceName) {
        this.parkingSpaceName = parkingSpaceName;
    }

    public String getApplyName() {
        return applyName==null?"":applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getApplyPhone() {
        return applyPhone==null?"":applyPhone;
    }

    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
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

    public String getContractMaterial() {
        return contractMaterial==null?"":contractMaterial;
    }

    public void setContractMaterial(String contractMaterial) {
        this.contractMaterial = contractMaterial;
    }

    public String getIdcardMaterial() {
        return idcardMaterial==null?"":idcardMaterial;
    }

    public void setIdcardMaterial(String idcardMaterial) {
        this.idcardMaterial = idcardMaterial;
    }

    public String getOtherMaterial() {
        return otherMaterial==null?"":otherMaterial;
    }

    public void setOtherMaterial(String otherMaterial) {
        this.otherMaterial = otherMaterial;
    }
}
