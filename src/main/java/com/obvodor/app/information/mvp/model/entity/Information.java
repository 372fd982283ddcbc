/*
 * Plain data holder for one article, read and written through getters and setters, that also
 * serves as a row of a multi-type list. The list picks the row layout from getItemType, which
 * returns showType, so the server's code decides each article's layout.
 */
package com.obvodor.app.information.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One information article: title and text, its column (type code, value = column name), the
 * list layout code showType (1 no picture, 2 left picture, 3 top picture, 4 three pictures from
 * the comma-separated imageUrl), counts and the current user's like state.
 */
public class Information implements MultiItemEntity {
    private String id;
    private String title;
    private String text;
    private String value;
    private int type;
    private int showType;
    private String imageUrl;
    /**
     * Kept as the String received; nothing here parses it as a date.
     */
    private String createTime;
    /**
     * Two separate view counts; this class keeps them apart and combines neither.
     */
    private int userViews;
    private int virtualViews;
    private int commentNum;
    private int likeNum;
    /**
     * Unset fields default, so an article without counts or like state reads 0 and false.
     */
    private boolean likeStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUserViews() {
        return userViews;
    }

    public void setUserViews(int userViews) {
        this.userViews = userViews;
    }

    public int getVirtualViews() {
        return virtualViews;
    }

    public void setVirtualViews(int virtualViews) {
        this.virtualViews = virtualViews;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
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

    /**
     * The view type for the multi-item list is showType itself. Codes 1 to 4 select the layouts,
     * and an article whose showType was never set reports 0.
     */
    @Override
    public int getItemType() {
        return showType;
    }
}
