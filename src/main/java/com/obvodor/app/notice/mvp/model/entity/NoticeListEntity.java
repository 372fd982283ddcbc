/*
 * Payload of the notice list: records holds one page of notices. Each notice has its title, body,
 * community, category, praise and share figures, dates, share URL and signature. The body is kept
 * twice, as the raw content string and as contentList of type/content parts; this class never
 * converts one into the other. All members are plain getters and setters with no validation.
 */
package com.obvodor.app.notice.mvp.model.entity;

import java.util.List;

/**
 * One page of community notices. A notice's content is a JSON list of parts (type text or image).
 */
public class NoticeListEntity {
    /**
     * Null when the server sends no records; NoticePresenter.list replaces that with an empty list
     * before the view sees it.
     */
    private List<NoticeEntity> records;

    public List<NoticeEntity> getRecords() {
        return records;
    }

    public void setRecords(List<NoticeEntity> records) {
        this.records = records;
    }

    /**
     * One notice as the server returns it. Its id and publishDate are the values passed back for
     * praise, and its id alone for share statistics.
     */
    public static class NoticeEntity {
        private String id;
        private String title;
        private String content;
        /**
         * Never derived from content here; it stays null until something calls setContentList.
         */
        private List<NoticeContentEntity> contentList;
        private String communityId;
        private String communityName;
        private String cateId;
        private String tagId;
        /**
         * A bare int whose values are not defined in this class; it defaults to 0 when not set.
         */
        private int status;
        private boolean deleteFlag;
        /**
         * Gson maps by field name, so the JSON key is isPraise. The accessors are getIsPraise and
         * setIsPraise, so JavaBeans introspection also sees a property called isPraise.
         */
        private boolean isPraise;
        /**
         * Primitive counters default to 0 when the server leaves them out. Nothing here changes
         * them after a praise or share.
         */
        private int praiseCount;
        private int shareCount;
        /**
         * Dates stay as the server's strings with no parsing. publishDate is sent back unchanged
         * in the praise request.
         */
        private String publishDate;
        private String operationTime;
        private String shareUrl;
        private String signature;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<NoticeContentEntity> getContentList() {
            return contentList;
        }

        public void setContentList(List<NoticeContentEntity> contentList) {
            this.contentList = contentList;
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

        public String getCateId() {
            return cateId;
        }

        public void setCateId(String cateId) {
            this.cateId = cateId;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(boolean deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public boolean getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }

    /**
     * One part of a notice body: type says how to read content, which holds either text or an
     * image reference.
     */
    public static class NoticeContentEntity {
        private String type;
        private String content;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
