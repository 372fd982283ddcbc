/*
 * Holds one certification record as a plain bean: the server's fields as received, plus three
 * local file paths the client fills when new pictures are taken. Each URL field pairs with a path
 * field, so a screen can keep the stored picture and its replacement side by side. The pairs are
 * idCard1 with idCardPath1, idCard2 with idCardPath2, and imgUrl with imgUrlPath. The getters and
 * setters make no checks. Being Serializable, the object carries every field, the local paths
 * included, when it is passed as an extra.
 */
package com.obvodor.app.certification.mvp.model.entity;

import java.io.Serializable;

/**
 * A user's real-name certification (实名认证): the identity card's fields, the URLs of its two
 * sides and of the face picture, and the local files of new pictures not uploaded yet. It travels
 * between the certification screens as a Serializable extra.
 */
public class RealNameAutnentication implements Serializable {
    private String id;
    private String name;
    private String idNo;
    /** 1 男, 2 女, 0 unknown */
    private int sex;
    /**
     * Dates are kept as strings in whatever form they arrive; nothing here parses them.
     */
    private String birthday;
    private String ethnicity;
    private String address;
    private String authority;
    /**
     * validityBegin and validityEnd hold the card's validity range as two separate strings, and no
     * order between them is checked.
     */
    private String validityBegin;
    private String validityEnd;
    /** portrait side picture URL */
    private String idCard1;
    /** emblem side picture URL */
    private String idCard2;
    /** face picture URL */
    private String imgUrl;
    private String phone;
    /** 1 identity card */
    private int type;
    /** 1 first certification, 2 certified and being renewed */
    private int status;
    /** 0 while the photo may still be changed */
    private int modify;
    /**
     * createTime and updateTime are plain strings, never compared or parsed here.
     */
    private String createTime;
    private String updateTime;
    /** local file of the portrait side, uploaded on submit */
    private String idCardPath1;
    /** local file of the emblem side, uploaded on submit */
    private String idCardPath2;
    /** local file of the face picture, uploaded on submit */
    private String imgUrlPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    /**
     * An unset sex reads 0, the int default, which the field's comment treats as unknown.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getValidityBegin() {
        return validityBegin;
    }

    public void setValidityBegin(String validityBegin) {
        this.validityBegin = validityBegin;
    }

    public String getValidityEnd() {
        return validityEnd;
    }

    public void setValidityEnd(String validityEnd) {
        this.validityEnd = validityEnd;
    }

    public String getIdCard1() {
        return idCard1;
    }

    public void setIdCard1(String idCard1) {
        this.idCard1 = idCard1;
    }

    public String getIdCard2() {
        return idCard2;
    }

    public void setIdCard2(String idCard2) {
        this.idCard2 = idCard2;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A new object reads status 0, which is neither of the documented values, until setStatus is
     * called.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A new object reads 0 and so counts as a record whose photo may still be changed.
     */
    public int getModify() {
        return modify;
    }

    public void setModify(int modify) {
        this.modify = modify;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Independent of idCard1: setting a local path leaves the stored URL unchanged.
     */
    public String getIdCardPath1() {
        return idCardPath1;
    }

    public void setIdCardPath1(String idCardPath1) {
        this.idCardPath1 = idCardPath1;
    }

    public String getIdCardPath2() {
        return idCardPath2;
    }

    public void setIdCardPath2(String idCardPath2) {
        this.idCardPath2 = idCardPath2;
    }

    public String getImgUrlPath() {
        return imgUrlPath;
    }

    public void setImgUrlPath(String imgUrlPath) {
        this.imgUrlPath = imgUrlPath;
    }
}
