/*
 * Holds one visitor invitation, as returned by the detail call and as the items of the invite
 * list, and turns its fields into display strings and a status code. The gate, building and
 * parking-space lists reuse the CommListEntity holder types. Each join helper builds a
 * separator-prefixed string and then drops the first separator. getStatus combines the deleted,
 * used and activated flags with the visit date, read through getVisitDate, and compares that date
 * against today.
 */
package com.obvodor.app.guest.mvp.model.entity;

import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

public class InviteDetailEntity implements Serializable {

    private String id;
    /**
     * 是否删除
     */
    private boolean isDelete;
    /**
     * 是否已使用
     */
    private boolean isVisited;
    /**
     * 是否生效
     */
    private boolean isActivated;
    /**
     * 创建人姓名
     */
    private String createOpName;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 来访日期
     */
    private String visitDate;
    /**
     * 物业小区id
     */
    private String communityId;
    /**
     * 物业小区名称
     */
    private String communityName;
    /**
     * h5访客邀请页链接
     */
    private String h5url;
    /**
     * 车牌号
     */
    private String[] plateNum;
    /**
     * 访客姓名
     */
    private String visitorName;
    /**
     * 手机号码
     */
    private String visitorPhone;

    //大门集合
    private List<CommListEntity.GuardEntity> guardInfo;

    //楼栋信息集合
    private List<CommListEntity.EstateEntity> estateInfo;

    //车位信息集合
    private List<CommListEntity.CarportEntity> carportInfo;

    private int status;

    public boolean isActivated() {
        return isActivated;
    }

    public void setActivated(boolean activated) {
        isActivated = activated;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public boolean isVisited() {
        return isVisited;
    }

    public void setVisited(boolean visited) {
        isVisited = visited;
    }

    public String getH5url() {
        return h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public List<CommListEntity.GuardEntity> getGuardInfo() {
        return guardInfo;
    }

    public void setGuardInfo(List<CommListEntity.GuardEntity> guardInfo) {
        this.guardInfo = guardInfo;
    }

    public List<CommListEntity.EstateEntity> getEstateInfo() {
        return estateInfo;
    }

    public void setEstateInfo(List<CommListEntity.EstateEntity> estateInfo) {
        this.estateInfo = estateInfo;
    }

    /**
     * Joins building numbers with split. For example, split "," and buildings 1 and 2 give ",1,2"
     * and then "1,2". replaceFirst reads split as a regular expression, so split must match its
     * own text for the leading copy to be removed. A null list gives "".
     */
    public String estateToString(String split) {
        String result = "";
        if (getEstateInfo() != null) {
            for (CommListEntity.EstateEntity estate : getEstateInfo()) {
                result = result + split + estate.getEstateNo();
            }
        }
        return result.replaceFirst(split, "");
    }

    /**
     * Same join as estateToString, over parking-space names.
     */
    public String carportToString(String split){
        String result = "";
        for (CommListEntity.CarportEntity carport : getCarportInfo()) {
            result = result + split + carport.getCarportName();
        }
        return result.replaceFirst(split, "");
    }

    /**
     * Puts garages first, then gate names, with "、" between the two parts only when both are
     * non-empty. For example, garage "G" and gates "E1" and "E2" give "G、E1、E2", while a lone part
     * gets no stray separator.
     */
    public String getPermissionString(){
        String fron = garageToString();
        String guardResult = "";
        if (getGuardInfo() != null) {
            for (CommListEntity.GuardEntity guard : getGuardInfo()) {
                guardResult = guardResult + "、" + guard.getGuardName();
            }
        }
        guardResult = guardResult.replaceFirst("、", "");

        if (!fron.equals("") && !guardResult.equals("")){
            return fron + "、" + guardResult;
        } else {
            return fron + guardResult;
        }
    }

    /**
     * Collects each parking space's joined garage names and skips any already contained in the
     * result. The test is a substring match, so two spaces in garage G give just "G". An empty
     * name is always skipped, because every string contains "".
     */
    public String garageToString() {
        String result = "";
        if (getCarportInfo() != null) {
            for (CommListEntity.CarportEntity carport : getCarportInfo()) {
                if (!result.contains(carport.getGarageName())) {
                    result = result + "、" + carport.getGarageName();
                }
            }
        }
        return result.replaceFirst("、", "");
    }

    public List<CommListEntity.CarportEntity> getCarportInfo() {
        return carportInfo;
    }

    public void setCarportInfo(List<CommListEntity.CarportEntity> carportInfo) {
        this.carportInfo = carportInfo;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCreateOpName() {
        return createOpName;
    }

    public void setCreateOpName(String createOpName) {
        this.createOpName = createOpName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Computes the code on each call from the flags and ignores the stored status. Deleted (5)
     * wins over used (4); otherwise the visit date decides expired (3) before activated (2) or
     * pending (1). The dates compare as "yyyy-MM-dd" strings, which sort correctly because they
     * are year-first and zero-padded, so a visit date equal to today is not expired.
     */
    public int getStatus() {
        if (isDelete){
            return 5; //删除
        } else if (isVisited) {
            return 4; //已使用
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String now = TimeUtils.getNowString(sdf);
            if (now.compareTo(getVisitDate())>0){
                return 3; //失效
            } else if (isActivated) {
                return 2; //已生效
            } else {
                return 1; //待生效
            }
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String[] getPlateNum() {
        return plateNum;
    }

    /**
     * Joins plate numbers with "、"; a null or empty array gives "".
     */
    public String getPlateNumString() {
        String result = "";
        if (plateNum != null && plateNum.length > 0) {
            for (String plate : plateNum) {
                result = result + "、" + plate;
            }
        }
        return result.replaceFirst("、", "");
    }

    public void setPlateNum(String[] plateNum) {
        this.plateNum = plateNum;
    }

    /**
     * Cuts the value at its first space, so a date-time keeps only the date part that getStatus
     * compares as "yyyy-MM-dd". A value with no space, or one that starts with a space, is
     * returned unchanged.
     */
    public String getVisitDate() {
        if (visitDate!= null && visitDate.indexOf(" ")>0){
            return visitDate.substring(0,visitDate.indexOf(" "));
        } else {
            return visitDate;
        }
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVisitorPhone() {
        return visitorPhone;
    }

    public void setVisitorPhone(String visitorPhone) {
        this.visitorPhone = visitorPhone;
    }
}
