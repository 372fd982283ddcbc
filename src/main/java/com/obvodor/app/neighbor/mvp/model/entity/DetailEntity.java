/*
 * Holds a post's detail view as a subset of BasePostVoBean's fields, under the same names and
 * types, including the nested DetailVoBean.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

/**
 * Unlike BasePostVoBean, every getter here returns the stored value as is, so the String fields
 * and detailVo come back null when unset. The fields are package-private, so other classes in this
 * package can read and write them without going through the accessors.
 */
public class DetailEntity {

    String imgUrl;
    String communityName;
    String content;
    DetailVoBean detailVo;
    int postType;
    String tagCode;
    boolean showPhone;
    int likeNum;
    boolean likeStatus;
    int commentNum;
    boolean collectStatus;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public DetailVoBean getDetailVo() {
        return detailVo;
    }

    public void setDetailVo(DetailVoBean detailVo) {
        this.detailVo = detailVo;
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

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public boolean isShowPhone() {
        return showPhone;
    }

    public void setShowPhone(boolean showPhone) {
        this.showPhone = showPhone;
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
     * Stored independently of likeNum, just as collectStatus is independent of commentNum; no
     * setter here updates a related field.
     */
    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }
}
