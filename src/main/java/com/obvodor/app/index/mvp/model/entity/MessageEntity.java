/*
 * Holds one page of messages together with unread flags for three message kinds. Neither this
 * class nor its nested classes implement Serializable, so they cannot go into a Bundle as they
 * are.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.util.List;

/**
 * One page of the user's messages plus which neighbour message kinds (comment, like, follow) have
 * something unread.
 */
public class MessageEntity {
    /**
     * Holds one page only, with no total or page index, so the paging state must live with the
     * caller.
     */
    private List<MsgEntity> records;
    /**
     * May be null when the answer lacks it. Its three flags are separate from the readStatus of
     * each record.
     */
    private ModuleMsgVo moduleMsgVo;

    public List<MsgEntity> getRecords() {
        return records;
    }

    public void setRecords(List<MsgEntity> records) {
        this.records = records;
    }

    public ModuleMsgVo getModuleMsgVo() {
        return moduleMsgVo;
    }

    public void setModuleMsgVo(ModuleMsgVo moduleMsgVo) {
        this.moduleMsgVo = moduleMsgVo;
    }

    public static class MsgEntity {
        private String id;
        private String title;
        private String text;
        private String createTime;
        /**
         * A raw int; nothing here names or limits its values.
         */
        private int moduleType;
        /**
         * Defaults to false, so a record sent without it reads as unread.
         */
        private boolean readStatus;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getModuleType() {
            return moduleType;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public boolean isReadStatus() {
            return readStatus;
        }

        public void setReadStatus(boolean readStatus) {
            this.readStatus = readStatus;
        }
    }

    public static class ModuleMsgVo {
        /**
         * Each flag is a primitive that reads false when absent, meaning nothing unread of that
         * kind.
         */
        private boolean comment;
        private boolean like;
        private boolean follow;

        public boolean isComment() {
            return comment;
        }

        public void setComment(boolean comment) {
            this.comment = comment;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }
    }
}
