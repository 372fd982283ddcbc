/*
 * Per-community home data, Serializable down to the nested beans, so the whole tree can be kept in
 * a Bundle. Every menu badge uses the same FlagBean shape, so supporting a new sortCode means
 * adding one more FlagBean field under exactly that key.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.io.Serializable;

/**
 * Per-community home data: the property phone, the notice summary and one flag entry per menu
 * sortCode (e.g. comAdvice, askrel, parkmag: flag = authorised, count = unread items). The menu
 * adapters also read these entries by key from the raw JSON, so the field names are the keys.
 */
public class HomeDataEntity implements Serializable {
    /**
     * Kept as a string, so leading zeros and any plus sign in the number are preserved.
     */
    private String propertyContact;
    private NoticeInfoBean noticeInfo;
    /**
     * Each of these is null when the answer has no entry under that key, which callers must tell
     * apart from an entry whose flag is false.
     */
    private FlagBean comAdvice;
    private FlagBean askrel;
    private FlagBean parkmag;

    public String getPropertyContact() {
        return propertyContact;
    }

    public void setPropertyContact(String propertyContact) {
        this.propertyContact = propertyContact;
    }

    public NoticeInfoBean getNoticeInfo() {
        return noticeInfo;
    }

    public void setNoticeInfo(NoticeInfoBean noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public FlagBean getComAdvice() {
        return comAdvice;
    }

    public void setComAdvice(FlagBean comAdvice) {
        this.comAdvice = comAdvice;
    }

    public FlagBean getAskrel() {
        return askrel;
    }

    public void setAskrel(FlagBean askrel) {
        this.askrel = askrel;
    }

    public FlagBean getParkmag() {
        return parkmag;
    }

    public void setParkmag(FlagBean parkmag) {
        this.parkmag = parkmag;
    }

    public static class FlagBean implements Serializable {
        /**
         * flag and count are primitives, so a missing value reads as false and 0.
         */
        private boolean flag;
        private int count;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class NoticeInfoBean implements Serializable {
        /**
         * This count is a long while FlagBean.count is an int. Only one notice is held, not a
         * list, so count can be larger than what is present here, for example 5 against one
         * notice.
         */
        private long count;
        private NoticeBean notice;

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public NoticeBean getNotice() {
            return notice;
        }

        public void setNotice(NoticeBean notice) {
            this.notice = notice;
        }

        public static class NoticeBean implements Serializable {
            private String id;
            private String title;
            /**
             * Kept as the text received; no date parsing happens here.
             */
            private String operationTime;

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

            public String getOperationTime() {
                return operationTime;
            }

            public void setOperationTime(String operationTime) {
                this.operationTime = operationTime;
            }
        }
    }
}
