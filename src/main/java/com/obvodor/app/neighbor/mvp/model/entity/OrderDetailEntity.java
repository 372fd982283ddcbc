/*
 * Holds an order detail in two nested beans: the traded second-hand post and the order record. The
 * outer class only carries the two references, which stay null until set. UsedPostDetailVo's
 * getImgUrl is the only getter here that does not return its field as stored: it cuts a
 * comma-separated image list down to its first entry.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import com.blankj.utilcode.util.StringUtils;

public class OrderDetailEntity {
    private UsedPostDetailVo usedPostDetailVo;
    private UserOrderVo userOrderVo;

    public UsedPostDetailVo getUsedPostDetailVo() {
        return usedPostDetailVo;
    }

    public void setUsedPostDetailVo(UsedPostDetailVo usedPostDetailVo) {
        this.usedPostDetailVo = usedPostDetailVo;
    }

    public UserOrderVo getUserOrderVo() {
        return userOrderVo;
    }

    public void setUserOrderVo(UserOrderVo userOrderVo) {
        this.userOrderVo = userOrderVo;
    }

    /**
     * Order record with buyer and seller ids, community, order number, status and delivery codes,
     * and money amounts. As a non-static inner class it can only be created with new through an
     * enclosing OrderDetailEntity instance.
     */
    public class UserOrderVo {
        /**
         * Stored as double, as are wxPay and tradeMoney, unlike the BigDecimal amounts in
         * NeighborPayEvent.
         */
        private double balancePay;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * postDetail keeps the post as a String, apart from the structured UsedPostDetailVo held
         * by the outer class.
         */
        private String buyUserId;
        private String nickname;
        private String communityId;
        private String communityName;
        private String createTime;
        /**
         * deliveryMethod and status stay raw int codes; no labels are attached to them here.
         */
        private int deliveryMethod;
        private String id;
        private String orderNo;
        private String postDetail;
        private String sellUserId;
        private int status;
        private double tradeMoney;
        private String updateTime;
        private double wxPay;

        public void setBalancePay(double balancePay) {
            this.balancePay = balancePay;
        }

        public double getBalancePay() {
            return balancePay;
        }

        public void setBuyUserId(String buyUserId) {
            this.buyUserId = buyUserId;
        }

        public String getBuyUserId() {
            return buyUserId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setDeliveryMethod(int deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
        }

        public int getDeliveryMethod() {
            return deliveryMethod;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setPostDetail(String postDetail) {
            this.postDetail = postDetail;
        }

        public String getPostDetail() {
            return postDetail;
        }

        public void setSellUserId(String sellUserId) {
            this.sellUserId = sellUserId;
        }

        public String getSellUserId() {
            return sellUserId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setTradeMoney(double tradeMoney) {
            this.tradeMoney = tradeMoney;
        }

        public double getTradeMoney() {
            return tradeMoney;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setWxPay(double wxPay) {
            this.wxPay = wxPay;
        }

        public double getWxPay() {
            return wxPay;
        }

    }

    /**
     * The traded post: author details, text, media URLs and both buy and sell prices. Like
     * UserOrderVo, it is a non-static inner class.
     */
    public class UsedPostDetailVo {
        private boolean authFlag;
        private String avatarResUrl;
        private double buyPrice;
        private String content;
        private String createTime;
        private String id;
        private String imgUrl;
        private String nickname;
        private double sellPrice;
        private String userId;
        private String videoUrl;

        public void setAuthFlag(boolean authFlag) {
            this.authFlag = authFlag;
        }

        public boolean getAuthFlag() {
            return authFlag;
        }

        public void setAvatarResUrl(String avatarResUrl) {
            this.avatarResUrl = avatarResUrl;
        }

        public String getAvatarResUrl() {
            return avatarResUrl;
        }

        public void setBuyPrice(double buyPrice) {
            this.buyPrice = buyPrice;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgUrl() {
            // Returns only the first URL: "a.jpg,b.jpg" gives "a.jpg", while null or empty input
            // comes back as is. The setter keeps the full list, but this getter never exposes the
            // rest.
            if (!StringUtils.isEmpty(imgUrl)) {
                return imgUrl.split(",")[0];
            }
            return imgUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

    }
}
