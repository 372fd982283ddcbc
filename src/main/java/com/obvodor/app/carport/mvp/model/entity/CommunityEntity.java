/*
 * Holds one community row for a list adapter that supports several item layouts, plus the carport,
 * garage, house and rent-record details that a row of a given kind needs. Rows are built from a
 * carport-manager list bean, which fills the community fields; callers then set the type and
 * whichever nested data that row shows. The adapter reads the layout kind through getItemType,
 * which returns the type field. Every String getter turns null into an empty string and every List
 * getter turns null into a new empty list, so those never return null, while the nested entity
 * getters do return null when unset.
 */
package com.obvodor.app.carport.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityEntity implements MultiItemEntity , Serializable {
    private String communityName;//小区名称
    private String communityId;//小区id
    private boolean permitRelate;//true关联状态不可修改
    private String image;//小区图片
    private String phone;//	业主或物业电话
    private boolean nearRentSpace;//附近是否有租车位
    private boolean status;//false代表审核后不可申请修改

    private int type; //0:租车 type  1：附近租车 2：管理员申请 3：未填写申请  4：租车记录

    private List<CarportEntity> carportEntityList;//车位列表数据

    private RelationCarportEntity relationCarportEntity;//关联车位成功，图片数据

    private ApplyMaterialEntity applyMaterialEntity;//申请材料数据

    private List<GarageListEntity.ListBean> garageList;//车库列表,新增车位基本信息

    private String garageName;//车库名称（新增车位必选传参）

    private String garageId;//车库Id（新增车位必选传参）

    private String carportName;//车位名称（修改车位必选传参）

    private String carportBuyPeople;//车位可租用人（修改车位基本信息）

    private String houseNum;//门牌号（修改车位基本信息）

    private String houseId;//门牌号Id（修改车位基本信息）

    private boolean hideNearPark;// true:默认隐藏附近租车位

    private ParkingRentRecordEntity parkingRentRecordEntity;//租车记录

    /**
     * Copies the seven community fields from the bean, which must not be null. type stays 0 and
     * hideNearPark stays false, and the list, nested entity, garage, carport and house fields stay
     * null until set, so a row built here and never given a type is shown as type 0.
     */
    public CommunityEntity(CarportManagerListEntity.ListBean bean) {
        this.communityName = bean.getCommunityName();
        this.communityId = bean.getCommunityId();
        this.permitRelate = bean.isPermitRelate();
        this.image = bean.getImage();
        this.phone = bean.getPhone();
        this.nearRentSpace = bean.isNearRentSpace();
        this.status = bean.isStatus();
    }

    /**
     * Returns the same value as getType; the multi-item adapter uses it to choose the layout, so
     * after setType(4) this row is matched to the layout registered for 4.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public ParkingRentRecordEntity getParkingRentRecordEntity() {
        return parkingRentRecordEntity;
    }

    public void setParkingRentRecordEntity(ParkingRentRecordEntity parkingRentRecordEntity) {
        this.parkingRentRecordEntity = parkingRentRecordEntity;
    }

    /**
     * An unset name reads as "", so callers cannot tell unset from an empty name; the same rule
     * holds for every String getter in this class.
     */
    public String getCommunityName() {
        return communityName==null?"":communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityId() {
        return communityId==null?"":communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public boolean isPermitRelate() {
        return permitRelate;
    }

    public void setPermitRelate(boolean permitRelate) {
        this.permitRelate = permitRelate;
    }

    public String getImage() {
        return image==null?"":image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPhone() {
        return phone==null?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isNearRentSpace() {
        return nearRentSpace;
    }

    public void setNearRentSpace(boolean nearRentSpace) {
        this.nearRentSpace = nearRentSpace;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHideNearPark() {
        return hideNearPark;
    }

    public void setHideNearPark(boolean hideNearPark) {
        this.hideNearPark = hideNearPark;
    }

    /**
     * When unset, returns a fresh empty list that is not stored: adding to it leaves the field
     * null and the next call returns another empty list, so use setCarportEntityList to keep
     * items. Otherwise the stored list itself is returned.
     */
    public List<CarportEntity> getCarportEntityList() {
        return carportEntityList==null? new ArrayList<>():carportEntityList;
    }

    public void setCarportEntityList(List<CarportEntity> carportEntityList) {
        this.carportEntityList = carportEntityList;
    }

    public ApplyMaterialEntity getApplyMaterialEntity() {
        return applyMaterialEntity;
    }

    public void setApplyMaterialEntity(ApplyMaterialEntity applyMaterialEntity) {
        this.applyMaterialEntity = applyMaterialEntity;
    }

    public RelationCarportEntity getRelationCarportEntity() {
        return relationCarportEntity;
    }

    public void setRelationCarportEntity(RelationCarportEntity relationCarportEntity) {
        this.relationCarportEntity = relationCarportEntity;
    }

    /**
     * Same rule as getCarportEntityList: a null field yields an unstored empty list.
     */
    public List<GarageListEntity.ListBean> getGarageList() {
        return garageList==null?new ArrayList<>():garageList;
    }

    public void setGarageList(List<GarageListEntity.ListBean> garageList) {
        this.garageList = garageList;
    }

    public String getGarageName() {
        return garageName==null?"":garageName;
    }

    public void setGarageName(String garageName) {
        this.garageName = garageName;
    }

    public String getGarageId() {
        return garageId==null?"":garageId;
    }

    public void setGarageId(String garageId) {
        this.garageId = garageId;
    }

    public String getCarportName() {
        return carportName==null?"":carportName;
    }

    public void setCarportName(String carportName) {
        this.carportName = carportName;
    }

    public String getCarportBuyPeople() {
        return carportBuyPeople==null?"":carportBuyPeople;
    }

    public void setCarportBuyPeople(String carportBuyPeople) {
        this.carportBuyPeople = carportBuyPeople;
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
}
