/*
 * Holds one page of entries as parsed from the list answer; only the records list is read.
 */
package com.obvodor.app.complaint.mvp.model.entity;

import java.util.List;

/**
 * One page of the user's complaints and suggestions (投诉建议).
 */
public class ComplaintListEntity {
    private List<RecordsBean> records;

    /**
     * Returns the parsed list as it is, which stays null when the answer has no records field.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One entry with read-only fields; adVideoUrl and createTime are kept as the server's strings
     * and are not parsed here.
     */
    public static class RecordsBean {
        /** 1 投诉, 2 建议, 3 公共设施报修 */
        private int adType;
        /** 1 待处理, 2 处理中, 3 已处理 */
        private int adStatus;
        private String adDesc;
        /** comma-separated picture URLs */
        private String adUrl;
        private String adVideoUrl;
        /** the community name sent with the complaint */
        private String adRemark;
        private String createTime;

        public int getAdType() {
            return adType;
        }

        public int getAdStatus() {
            return adStatus;
        }

        public String getAdDesc() {
            return adDesc;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public String getAdVideoUrl() {
            return adVideoUrl;
        }

        public String getAdRemark() {
            return adRemark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
