/*
 * Carries one ownership audit's details, the payload of getEstateAudit: owner and previous-owner
 * contact data, the estate, and uploaded image URLs kept in three lists for ownership
 * certificates, receipts and other files. Only getEstateId and getOtherDesc replace null with an
 * empty string; every other getter, the three lists included, can return null, so callers check
 * before reading or iterating.
 */
package com.obvodor.app.house.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class EstateAuditEntity implements Serializable {

    private String ownerName;
    private String ownerPhone;
    private String ownerIdNo;
    private String idCardUrl;
    private String oldOwnerName;
    private String oldOwnerPhone;
    private String ownerAddress;
    /**
     * Stays 0 until set; no constant in this class names its values.
     */
    private int type;

    private String estateNo;
    private String estateId;
    private String otherDesc;
    private List<String> ownershipCertificateUrlList;
    private List<String> othersUrlList;
    private List<String> receiptUrlList;
    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getOwnerIdNo() {
        return ownerIdNo;
    }

    public void setOwnerIdNo(String ownerIdNo) {
        this.ownerIdNo = ownerIdNo;
    }

    public String getIdCardUrl() {
        return idCardUrl;
    }

    public void setIdCardUrl(String idCardUrl) {
        this.idCardUrl = idCardUrl;
    }

    public String getOldOwnerName() {
        return oldOwnerName;
    }

    public void setOldOwnerName(String oldOwnerName) {
        this.oldOwnerName = oldOwnerName;
    }

    public String getOldOwnerPhone() {
        return oldOwnerPhone;
    }

    public void setOldOwnerPhone(String oldOwnerPhone) {
        this.oldOwnerPhone = oldOwnerPhone;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEstateNo() {
        return estateNo;
    }

    public void setEstateNo(String estateNo) {
        this.estateNo = estateNo;
    }

    /**
     * An empty string stands in for a missing id, so the result can go straight into a query or
     * field map, where a null value would be dropped or rejected; an unset id and a blank one look
     * the same to callers.
     */
    public String getEstateId() {
        return  estateId == null ? "" : estateId;
    }

    public void setEstateId(String estateId) {
        this.estateId = estateId;
    }

    public String getOtherDesc() {
        return otherDesc == null ? "" : otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    /**
     * Returns the stored list itself, not a copy, so changing it changes this entity; it is null
     * when the response had no certificates.
     */
    public List<String> getOwnershipCertificateUrlList() {
        return ownershipCertificateUrlList;
    }

    public void setOwnershipCertificateUrlList(List<String> ownershipCertificateUrlList) {
        this.ownershipCertificateUrlList = ownershipCertificateUrlList;
    }

    public List<String> getOthersUrlList() {
        return othersUrlList;
    }

    public void setOthersUrlList(List<String> othersUrlList) {
        this.othersUrlList = othersUrlList;
    }

    public List<String> getReceiptUrlList() {
        return receiptUrlList;
    }

    public void setReceiptUrlList(List<String> receiptUrlList) {
        this.receiptUrlList = receiptUrlList;
    }
}
