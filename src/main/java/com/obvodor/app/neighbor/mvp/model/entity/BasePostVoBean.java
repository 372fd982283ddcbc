/*
 * Holds one post as returned by the neighbor APIs: author, community, counters, like and collect
 * state, media URLs and a nested DetailVoBean for the type-specific part. Every String getter
 * turns a missing value into an empty string, so views can bind text without null checks. The
 * nested objects are returned as stored and may be null. Numeric and boolean fields stay at 0 or
 * false until set, so those defaults also stand for an absent value.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

/**
 * Setters store any value given, and the codes in postType, opUserType, postSource and status are
 * plain ints whose meanings are recorded only in the field comments.
 */
public class BasePostVoBean {

    private boolean authFlag;//认证 1是 0 否
    private String avatarResUrl;//头像url
    private boolean collectStatus;//收藏是否
    private int commentNum;//评论数量
    private String communityId;//社区id
    private String communityName;//社区名称
    private String content;//帖子内容
    private String createTime;//创建时间
    /**
     * Carries the members that depend on postType, such as prices, rental terms, parking-space
     * nature or poll options; only those that fit the post's type are meaningful for it.
     */
    private DetailVoBean detailVo;
    private int distance;//距离自己的距离
    private boolean hasPacket;//是否有红包
    private String id;//帖子id
    private String imgUrl;//首图
    /**
     * The accessors are named isSkillUser and setSkillUser. A mapper that works from bean
     * properties therefore sees a property called skillUser, while one that reads fields directly
     * uses isSkillUser.
     */
    private boolean isSkillUser;//是否才艺用户
    private int likeNum;//点赞数量
    private boolean likeStatus;//点赞是否
    private String nickname;//用户昵称
    private int opUserType;//操作用户类型 1普通用户 2管理员
    private int postSource;//帖子来源 1普通贴文、2地推贴文
    private int postType;//贴文类型,1话题2房屋求租3房屋出租4车位车库求购5车位车库出租6二手出售7二手求购8才艺接单
    private RedPacketInfo redPacketInfo;
    private boolean redStatus;
    private int relatType;//关 注 / 粉 丝 状态
    private boolean showPhone;//是否展示手机号 1是 0否
    private int status;//帖子状态
    private String tagCode;
    private int tipType;//话题箭头 关联跳转
    private boolean topFlag;//置顶标志
    private String userId;//用户id 头像点击进入个人中心用
    private String videoAspectRatio;//视频宽高比
    private String videoUrl;//视频url

    public boolean isAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(boolean authFlag) {
        this.authFlag = authFlag;
    }

    /**
     * Returns an empty string, not null, when no URL was set. Every other String getter in this
     * class follows the same rule, so callers cannot tell a blank value from a missing one.
     */
    public String getAvatarResUrl() {
        return avatarResUrl==null?"":avatarResUrl;
    }

    public void setAvatarResUrl(String avatarResUrl) {
        this.avatarResUrl = avatarResUrl;
    }

    public boolean isCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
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

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Unlike the String getters, this returns null when no detail object was set, so callers must
     * check it before reading prices or poll options.
     */
    public DetailVoBean getDetailVo() {
        return detailVo;
    }

    public void setDetailVo(DetailVoBean detailVo) {
        this.detailVo = detailVo;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public boolean isHasPacket() {
        return hasPacket;
    }

    public void setHasPacket(boolean hasPacket) {
        this.hasPacket = hasPacket;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl==null?"":imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isSkillUser() {
        return isSkillUser;
    }

    public void setSkillUser(boolean skillUser) {
        isSkillUser = skillUser;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLikeStatus() {
        return likeStatus;
    }

    /**
     * likeStatus and likeNum are stored independently, and no setter adjusts the other. Toggling a
     * like locally therefore needs both setters, for example setLikeStatus(true) together with
     * setLikeNum(4) when the count was 3.
     */
    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getNickname() {
        return nickname==null?"":nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOpUserType() {
        return opUserType;
    }

    public void setOpUserType(int opUserType) {
        this.opUserType = opUserType;
    }

    public int getPostSource() {
        return postSource;
    }

    public void setPostSource(int postSource) {
        this.postSource = postSource;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    /**
     * Also returns null when unset; hasPacket and redStatus are separate flags and are not derived
     * from this object.
     */
    public RedPacketInfo getRedPacketInfo() {
        return redPacketInfo;
    }

    public void setRedPacketInfo(RedPacketInfo redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
    }

    public boolean isRedStatus() {
        return redStatus;
    }

    public void setRedStatus(boolean redStatus) {
        this.redStatus = redStatus;
    }

    public int getRelatType() {
        return relatType;
    }

    public void setRelatType(int relatType) {
        this.relatType = relatType;
    }

    public boolean isShowPhone() {
        return showPhone;
    }

    public void setShowPhone(boolean showPhone) {
        this.showPhone = showPhone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTagCode() {
        return tagCode==null?"":tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public int getTipType() {
        return tipType;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public boolean isTopFlag() {
        return topFlag;
    }

    public void setTopFlag(boolean topFlag) {
        this.topFlag = topFlag;
    }

    public String getUserId() {
        return userId==null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoAspectRatio() {
        return videoAspectRatio==null?"":videoAspectRatio;
    }

    public void setVideoAspectRatio(String videoAspectRatio) {
        this.videoAspectRatio = videoAspectRatio;
    }

    public String getVideoUrl() {
        return videoUrl==null?"":videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
