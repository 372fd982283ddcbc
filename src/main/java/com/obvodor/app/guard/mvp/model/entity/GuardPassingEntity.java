/*
 * Holds the parsed passing-list response: a list of communities, each with its own list of guard
 * posts whose fields are all kept as strings. Every getter replaces a null field with an empty
 * string or a new empty list, so callers can iterate and read without null checks. Setters store
 * whatever they are given, including null.
 */
package com.obvodor.app.guard.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * description：我的岗-通行列表实体
 */
public class GuardPassingEntity {

    /**
     * Stays null until it is set or filled by the JSON parser; getResult hides that null from
     * readers.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        List<ResultBean> result = this.result;
        // The empty list is created on each call and never stored, so anything added to it is
        // lost: with result null, getResult().add(x) leaves the next getResult() still empty. Use
        // setResult to attach a list.
        return result == null ? new ArrayList<>() : result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One community entry, identified by its id and name, grouping the guard posts under it.
     */
    public static class ResultBean {

        private String communityId;
        private String communityName;
        private List<GuardListBean> guardList;

        public String getCommunityId() {
            return communityId == null ? "" : communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getCommunityName() {
            return communityName == null ? "" : communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public List<GuardListBean> getGuardList() {
            // Same rule as getResult: a null guardList yields a fresh, unstored empty list.
            return guardList == null ? new ArrayList<>() : guardList;
        }

        public void setGuardList(List<GuardListBean> guardList) {
            this.guardList = guardList;
        }

        public static class GuardListBean {
            /**
             * dyId : 2222
             * guardId : 3333
             * guardLevel : 1
             * guardName : 消防岗
             * IdId : 444
             * sdkStatus : 2
             */

            private String dyId;
            private String guardId;
            /**
             * Level and status are held as strings, so code that checks them must compare text; a
             * missing value reads as an empty string, not null.
             */
            private String guardLevel;
            private String guardName;
            private String IdId;
            private String sdkStatus;

            public String getDyId() {
                return dyId == null ? "" : dyId;
            }

            public void setDyId(String dyId) {
                this.dyId = dyId;
            }

            public String getGuardId() {
                return guardId == null ? "" : guardId;
            }

            public void setGuardId(String guardId) {
                this.guardId = guardId;
            }

            public String getGuardLevel() {
                return guardLevel == null ? "" : guardLevel;
            }

            public void setGuardLevel(String guardLevel) {
                this.guardLevel = guardLevel;
            }

            public String getGuardName() {
                return guardName == null ? "" : guardName;
            }

            public void setGuardName(String guardName) {
                this.guardName = guardName;
            }

            public String getIdId() {
                return IdId == null ? "" : IdId;
            }

            public void setIdId(String IdId) {
                this.IdId = IdId;
            }

            public String getSdkStatus() {
                return sdkStatus == null ? "" : sdkStatus;
            }

            public void setSdkStatus(String sdkStatus) {
                this.sdkStatus = sdkStatus;
            }
        }
    }
}
