/*
 * Carries a page of neighbourhood posts for list screens, with one RecordsBean per row.
 * RecordsBean serves several screens at once: the post list uses its first block of fields, and
 * the neighbour screens use its second block. Fields a screen does not fill stay at the Java
 * defaults of null, 0 or false. It implements MultiItemEntity, so a multi-type adapter from the
 * com.chad.library adapter library can choose a row layout from getItemType. A row is built field
 * by field through the no-arg constructor, copied from a BasePostVoBean, or made as a bare
 * deleted-post marker.
 */
package com.obvodor.app.index.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obvodor.app.neighbor.mvp.model.entity.BasePostVoBean;
import com.obvodor.app.neighbor.mvp.model.entity.DetailVoBean;
import com.obvodor.app.neighbor.mvp.model.entity.RedPacketInfo;
import com.obvodor.app.neighbor.mvp.model.entity.ReplyCommentBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One page of neighbourhood posts. Each record carries the fields of a BasePostVoBean plus its
 * newest comments; its item type is 1 for a vote post (a detail with vote options) and 0 otherwise.
 */
public class PostListEntity implements Serializable {
    /**
     * total is stored as sent and is not derived from records, so it can differ from
     * records.size(); records itself may be null.
     */
    private List<RecordsBean> records;
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A Serializable object that is also shown by a multi-type adapter. Java serialization of a
     * row throws NotSerializableException if any non-null object it references, such as detailVo,
     * redPacketInfo or replyComment, is not Serializable.
     */
    public static class RecordsBean implements MultiItemEntity, Serializable {
        /**
         * Leaves every field at its default, so the row reports item type 0 until a detailVo with
         * options is set.
         */
        public RecordsBean() {
        }

        /**
         * A row standing for a post that no longer exists (isdeletPost true).
         */
        public RecordsBean(boolean isdeletPost) {
            // Only the marker is set, so getItemType returns 0 and id, userId and every other
            // field are null, 0 or false. Code drawing this row cannot rely on a post id.
            this.isdeletPost = isdeletPost;
        }

        /**
         * Copies the summary fields of a post; detailVo and redPacketInfo are set by the caller.
         */
        public RecordsBean(BasePostVoBean basePostVo, boolean isdeletPost) {
            // basePostVo must not be null, or the first getter call throws NullPointerException.
            // Values are copied one by one, so later setter calls on basePostVo do not reach this
            // row. commentList and the whole second block of fields are not copied and stay at
            // their defaults.
            this.authFlag = basePostVo.isAuthFlag();
            this.avatarResUrl = basePostVo.getAvatarResUrl();
            this.collectStatus = basePostVo.isCollectStatus();
            this.commentNum = basePostVo.getCommentNum();
            this.communityId = basePostVo.getCommunityId();
            this.communityName = basePostVo.getCommunityName();
            this.content = basePostVo.getContent();
            this.createTime = basePostVo.getCreateTime();
            this.distance = basePostVo.getDistance();
            this.hasPacket = basePostVo.isHasPacket();
            this.id = basePostVo.getId();
            this.imgUrl = basePostVo.getImgUrl();
            this.likeNum = basePostVo.getLikeNum();
            this.likeStatus = basePostVo.isLikeStatus();
            this.nickname = basePostVo.getNickname();
            this.opUserType = basePostVo.getOpUserType();
            this.postSource = basePostVo.getPostSource();
            this.postType = basePostVo.getPostType();
            this.redStatus = basePostVo.isRedStatus();
            this.relatType = basePostVo.getRelatType();
            this.showPhone = basePostVo.isShowPhone();
            this.status = basePostVo.getStatus();
            this.tagCode = basePostVo.getTagCode();
            this.tipType = basePostVo.getTipType();
            this.topFlag = basePostVo.isTopFlag();
            this.userId = basePostVo.getUserId();
            this.videoAspectRatio = basePostVo.getVideoAspectRatio();
            this.videoUrl = basePostVo.getVideoUrl();
            this.isSkillUser = basePostVo.isSkillUser();
            this.isdeletPost = isdeletPost;
        }

        @Override
        public int getItemType() {
            // A row is a vote row only when detailVo exists and its option list is non-empty.
            // detailVo null gives 0, options null gives 0, an empty list gives 0, and a list of
            // two options gives 1. The value is recomputed on every call, never cached.
            return detailVo != null && detailVo.getOptionList() != null && !detailVo.getOptionList().isEmpty() ? 1 : 0;
        }

        private boolean authFlag;
        private String avatarResUrl;
        private boolean collectStatus;
        private int commentNum;
        private String communityId;
        private String communityName;
        private String content;
        private String createTime;
        /**
         * Drives getItemType; null is allowed and makes a plain row.
         */
        private DetailVoBean detailVo;
        /**
         * Reads 0 when not sent, which cannot be told apart from a distance of zero.
         */
        private int distance;
        private boolean hasPacket;
        private String id;
        private String imgUrl;
        private boolean isSkillUser;
        private int likeNum;
        private boolean likeStatus;
        private String nickname;
        private int opUserType;
        private int postSource;
        private int postType;
        /**
         * After the copying constructor, hasPacket can be true while this is still null, so
         * readers must null-check it.
         */
        private RedPacketInfo redPacketInfo;
        private boolean redStatus;
        private int relatType;
        private boolean showPhone;
        private int status;
        private String tagCode;
        private int tipType;
        private boolean topFlag;
        private String userId;
        /**
         * The ratio arrives as text, not a number. Parsing it, including handling null or a
         * malformed value, falls to the reader.
         */
        private String videoAspectRatio;
        private String videoUrl;
        /**
         * Neither constructor fills this, so it is null until set, and its size need not equal
         * commentNum.
         */
        private List<CommentBean> commentList;
        /**
         * Only the two argument-taking constructors or setIsdeletPost set it; every other row
         * keeps false.
         */
        private boolean isdeletPost;

        public boolean isAuthFlag() {
            return authFlag;
        }

        public void setAuthFlag(boolean authFlag) {
            this.authFlag = authFlag;
        }

        public String getAvatarResUrl() {
            return avatarResUrl;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public DetailVoBean getDetailVo() {
            return detailVo;
        }

        /**
         * Replacing the detail changes what getItemType returns from then on; for example, a
         * detail with options turns a 0 row into a 1 row.
         */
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
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * These accessors name the boolean property skillUser, while the field is isSkillUser.
         * Mapping by property name sees skillUser, and mapping by field sees isSkillUser.
         */
        public boolean isSkillUser() {
            return isSkillUser;
        }

        public void setSkillUser(boolean isSkillUser) {
            this.isSkillUser = isSkillUser;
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

        public void setLikeStatus(boolean likeStatus) {
            this.likeStatus = likeStatus;
        }

        public String getNickname() {
            return nickname;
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
            return tagCode;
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
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getVideoAspectRatio() {
            return videoAspectRatio;
        }

        public void setVideoAspectRatio(String videoAspectRatio) {
            this.videoAspectRatio = videoAspectRatio;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public List<CommentBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentBean> commentList) {
            this.commentList = commentList;
        }

        /**
         * The getter name is the boolean prefix joined to the full field name isdeletPost, so its
         * property name is isdeletPost while its field is isdeletPost too.
         */
        public boolean isIsdeletPost() {
            return isdeletPost;
        }

        public void setIsdeletPost(boolean isdeletPost) {
            this.isdeletPost = isdeletPost;
        }


        // Fields of the neighbour screens: comments and likes of one's posts (post id, comment and
        // the comment replied to), one's talent posts (days and action flags), second-hand,
        // house-rent and car-space posts opened for editing.
        private String postId;
        /**
         * type is a raw int with no named values here. Like the rest of this block, title and type
         * are null or 0 on rows filled only from a BasePostVoBean.
         */
        private String title;
        private int type;
        /**
         * Plain text. replyComment may be null, and nothing here keeps it in step with
         * replyNickname.
         */
        private String comment;
        private String replyNickname;
        private ReplyCommentBean replyComment;
        /**
         * Day counts read 0 when absent, which cannot be told apart from a real 0.
         */
        private int upDays;
        private int topDays;
        /**
         * These action flags are primitives and read false when not sent.
         */
        private boolean tagCodeStatus;
        private boolean upStatus;
        private boolean updateStatus;
        private boolean modifyStatus;
        private boolean sellStatus;
        /**
         * A BigDecimal keeps the exact decimal amount and its scale, so 19.90 stays 19.90 rather
         * than a rounded binary double. Unlike the int fields, it may be null.
         */
        private BigDecimal sellPrice;
        private String communityText;
        /**
         * Kept as a string, so a phone number keeps any leading zeros.
         */
        private String contactPhone;
        /**
         * rentMode, houseType, toward, payMode and sharedRoomType are raw int codes whose meaning
         * is not defined here; an unsent code reads as 0.
         */
        private int rentMode;
        private int houseType;
        /**
         * floor and totalFloor are independent ints; nothing here enforces floor <= totalFloor.
         */
        private int floor;
        private int totalFloor;
        /**
         * rental is a string while sellPrice is a BigDecimal, so the two amounts cannot be
         * compared or added without parsing rental first.
         */
        private String rental;
        private int toward;
        private int payMode;
        private int sharedRoomType;
        /**
         * One string that nothing here splits or validates.
         */
        private String allocation;
        private String garageName;
        private String spaceName;
        /**
         * A raw int code that reads 0 when not sent.
         */
        private int deliveryMethod;

        public int getDeliveryMethod() {
            return deliveryMethod;
        }

        public void setDeliveryMethod(int deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
        }

        public String getGarageName() {
            return garageName;
        }

        public void setGarageName(String garageName) {
            this.garageName = garageName;
        }

        public String getSpaceName() {
            return spaceName;
        }

        public void setSpaceName(String spaceName) {
            this.spaceName = spaceName;
        }

        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getReplyNickname() {
            return replyNickname;
        }

        public void setReplyNickname(String replyNickname) {
            this.replyNickname = replyNickname;
        }

        public ReplyCommentBean getReplyComment() {
            return replyComment;
        }

        public void setReplyComment(ReplyCommentBean replyComment) {
            this.replyComment = replyComment;
        }

        public int getUpDays() {
            return upDays;
        }

        public void setUpDays(int upDays) {
            this.upDays = upDays;
        }

        public int getTopDays() {
            return topDays;
        }

        public void setTopDays(int topDays) {
            this.topDays = topDays;
        }

        public boolean isTagCodeStatus() {
            return tagCodeStatus;
        }

        public void setTagCodeStatus(boolean tagCodeStatus) {
            this.tagCodeStatus = tagCodeStatus;
        }

        public boolean isUpStatus() {
            return upStatus;
        }

        public void setUpStatus(boolean upStatus) {
            this.upStatus = upStatus;
        }

        public boolean isUpdateStatus() {
            return updateStatus;
        }

        public void setUpdateStatus(boolean updateStatus) {
            this.updateStatus = updateStatus;
        }

        public boolean isModifyStatus() {
            return modifyStatus;
        }

        public void setModifyStatus(boolean modifyStatus) {
            this.modifyStatus = modifyStatus;
        }

        public boolean isSellStatus() {
            return sellStatus;
        }

        public void setSellStatus(boolean sellStatus) {
            this.sellStatus = sellStatus;
        }

        public BigDecimal getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(BigDecimal sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getCommunityText() {
            return communityText;
        }

        public void setCommunityText(String communityText) {
            this.communityText = communityText;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public int getRentMode() {
            return rentMode;
        }

        public void setRentMode(int rentMode) {
            this.rentMode = rentMode;
        }

        public int getHouseType() {
            return houseType;
        }

        public void setHouseType(int houseType) {
            this.houseType = houseType;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        public int getTotalFloor() {
            return totalFloor;
        }

        public void setTotalFloor(int totalFloor) {
            this.totalFloor = totalFloor;
        }

        public String getRental() {
            return rental;
        }

        public void setRental(String rental) {
            this.rental = rental;
        }

        public int getToward() {
            return toward;
        }

        public void setToward(int toward) {
            this.toward = toward;
        }

        public int getPayMode() {
            return payMode;
        }

        public void setPayMode(int payMode) {
            this.payMode = payMode;
        }

        public int getSharedRoomType() {
            return sharedRoomType;
        }

        public void setSharedRoomType(int sharedRoomType) {
            this.sharedRoomType = sharedRoomType;
        }

        public String getAllocation() {
            return allocation;
        }

        public void setAllocation(String allocation) {
            this.allocation = allocation;
        }

        /**
         * A short comment preview with only a nickname and the text and no ids, so a preview alone
         * cannot open or answer that comment.
         */
        public static class CommentBean implements Serializable {
            private String nickname;
            private String content;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
