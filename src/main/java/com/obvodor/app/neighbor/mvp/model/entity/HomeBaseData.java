/*
 * Holds a user's home page summary: avatar, nickname, collection, fan and follow counts, the
 * skill-user flag, a relatType value and the user id. Getters return stored values unchanged, so
 * avatarResUrl, nickname and userId can be null, unlike the empty-string getters of
 * BasePostVoBean.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

public class HomeBaseData {
    private String avatarResUrl;//头像
    private int collectionNum;//收藏数量
    private int fanNum;//粉丝数量
    private int followNum;//关注数量
    /**
     * The accessors are isIsSkillUser and setIsSkillUser, so the bean property name matches the
     * field name isSkillUser, unlike BasePostVoBean, where that property is called skillUser.
     */
    private boolean isSkillUser;//是否是才艺用户
    private String nickname;//昵称
    private int relatType;
    private String userId;

    public String getAvatarResUrl() {
        return avatarResUrl;
    }

    public void setAvatarResUrl(String avatarResUrl) {
        this.avatarResUrl = avatarResUrl;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        this.collectionNum = collectionNum;
    }

    public int getFanNum() {
        return fanNum;
    }

    public void setFanNum(int fanNum) {
        this.fanNum = fanNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public boolean isIsSkillUser() {
        return isSkillUser;
    }

    public void setIsSkillUser(boolean isSkillUser) {
        this.isSkillUser = isSkillUser;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRelatType() {
        return relatType;
    }

    public void setRelatType(int relatType) {
        this.relatType = relatType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
