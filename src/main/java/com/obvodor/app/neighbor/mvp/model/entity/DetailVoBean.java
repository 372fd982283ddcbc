/*
 * Carries the type-specific part of a post: prices for buy and sell posts, rental terms for houses
 * and parking spaces, a skill description, and a poll. The poll is made of OptionListBean entries,
 * plus the user's chosen option id and a total vote count. A post uses only the members that fit
 * its type, and the rest keep their defaults unless set.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so it can be passed in an Intent or Bundle. OptionListBean is Serializable as well,
 * so a non-empty optionList is serialized along with it.
 */
public class DetailVoBean implements Serializable{
    /**
     * buyPrice, rental and sellPrice are kept as text. Unlike most String getters here, their
     * getters return the stored value, so they can be null.
     */
    private String buyPrice;//求购 价格
    private int calcUnit;//房屋租赁计价单位 0全部 1按日租 2月租
    private String communityText;//社区名称
    private String endDate;//房屋租赁 失效日期
    private int houseType;//房屋类型
    private List<OptionListBean> optionList;
    private int rentMode;//租赁方式 0全部 1整租 2合租
    private String rental;//车位出租 价格
    private String sellPrice;//出售 价格
    private boolean sellStatus;//出售状态
    private String skillDesc;//才艺描述
    private int spaceNature;//车位性质 1产权车位 2车库
    private String title;//标题
    /**
     * Reads as an empty string when unset, which is also what OptionListBean.getId returns for an
     * option whose id is null.
     */
    private String userOptionId;//用户投票选项id
    private int voteSum;//投票人数

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public int getCalcUnit() {
        return calcUnit;
    }

    public void setCalcUnit(int calcUnit) {
        this.calcUnit = calcUnit;
    }

    public String getCommunityText() {
        return communityText==null?"":communityText;
    }

    public void setCommunityText(String communityText) {
        this.communityText = communityText;
    }

    public String getEndDate() {
        return endDate==null?"":endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public int getRentMode() {
        return rentMode;
    }

    public void setRentMode(int rentMode) {
        this.rentMode = rentMode;
    }

    public String getRental() {
        return rental;
    }

    public void setRental(String rental) {
        this.rental = rental;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public boolean isSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(boolean sellStatus) {
        this.sellStatus = sellStatus;
    }

    public String getSkillDesc() {
        return skillDesc==null?"":skillDesc;
    }

    public void setSkillDesc(String skillDesc) {
        this.skillDesc = skillDesc;
    }

    public int getSpaceNature() {
        return spaceNature;
    }

    public void setSpaceNature(int spaceNature) {
        this.spaceNature = spaceNature;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserOptionId() {
        return userOptionId==null?"":userOptionId;
    }

    public void setUserOptionId(String userOptionId) {
        this.userOptionId = userOptionId;
    }

    public int getVoteSum() {
        return voteSum;
    }

    public void setVoteSum(int voteSum) {
        this.voteSum = voteSum;
    }

    /**
     * When no list was set, each call returns a new empty ArrayList that is never stored, so items
     * added to it are lost; use setOptionList to attach options. Iterating is fine either way. A
     * list that was set is returned directly, so changes made to it show in this bean.
     */
    public List<OptionListBean> getOptionList() {
        return optionList==null?new ArrayList<>():optionList;
    }

    public void setOptionList(List<OptionListBean> optionList) {
        this.optionList = optionList;
    }

    /**
     * Each instance is one entry of the poll list, linked back to its post through postId and
     * counting its own votes in voteNum. Its String getters return empty strings in place of null.
     */
    public static class OptionListBean implements Serializable {
        private String id;
        private int optionKey;
        private String optionValue;
        private String postId;
        private int voteNum;

        public String getId() {
            return id==null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getOptionKey() {
            return optionKey;
        }

        public void setOptionKey(int optionKey) {
            this.optionKey = optionKey;
        }

        public String getOptionValue() {
            return optionValue==null?"":optionValue;
        }

        public void setOptionValue(String optionValue) {
            this.optionValue = optionValue;
        }

        public String getPostId() {
            return postId==null?"":postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public int getVoteNum() {
            return voteNum;
        }

        public void setVoteNum(int voteNum) {
            this.voteNum = voteNum;
        }
    }
}
