/*
 * Wraps one page of like messages with the same record layout as MessageCommentEntity: the acting
 * user, the time, an int type, comment text, a ReplyCommentBean and the post as a BasePostVoBean.
 * The two classes share no code, so a field added to one is missing from the other.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.util.List;

/**
 * One page of likes of the user's posts.
 */
public class MessageZanEntity {
    /**
     * Null until set, so an empty page and a missing list differ only in this being null.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * The comment or like, with the post it belongs to (null when deleted).
     */
    public static class RecordsBean {
        /**
         * Id of the record itself, separate from userId of the user who acted.
         */
        private String id;
        private String userId;
        private String nickname;
        private String avatarResUrl;
        private String createTime;
        /**
         * Primitive, so it reads false when never set.
         */
        private boolean skillUser;
        /**
         * Primitive int, 0 when never set.
         */
        private int type;
        private String comment;
        private ReplyCommentBean replyComment;
        /**
         * Everything read through it needs a null guard first.
         */
        private BasePostVoBean basePostVo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatarResUrl() {
            return avatarResUrl;
        }

        public void setAvatarResUrl(String avatarResUrl) {
            this.avatarResUrl = avatarResUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isSkillUser() {
            return skillUser;
        }

        public void setSkillUser(boolean skillUser) {
            this.skillUser = skillUser;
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

        public ReplyCommentBean getReplyComment() {
            return replyComment;
        }

        public void setReplyComment(ReplyCommentBean replyComment) {
            this.replyComment = replyComment;
        }

        public BasePostVoBean getBasePostVo() {
            return basePostVo;
        }

        public void setBasePostVo(BasePostVoBean basePostVo) {
            this.basePostVo = basePostVo;
        }
    }
}
