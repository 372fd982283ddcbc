/*
 * Holds a two-level list of communities, each carrying its guard entries, as id and name pairs.
 * Every getter turns a missing value into an empty string or a fresh empty list, so callers can
 * iterate and display without null checks. Setters store exactly what they are given, including
 * null.
 */
package com.obvodor.app.guard.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * description：我的岗-当前岗列表实体 (communities with the guard posts the user may pass)
 */
public class GuardCurrentEntity {

    private List<ResultBean> result;

    /**
     * When result is null, a new empty list is returned on every call, so items added to that list
     * are not kept; call setResult to store a list first.
     */
    public List<ResultBean> getResult() {
        return result == null ? new ArrayList<>() : result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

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

        /**
         * Same rule as getResult: a null guardList yields a throwaway empty list.
         */
        public List<GuardListBean> getGuardList() {
            return guardList == null ? new ArrayList<>() : guardList;
        }

        public void setGuardList(List<GuardListBean> guardList) {
            this.guardList = guardList;
        }

        public static class GuardListBean {

            private String guardId;
            private String guardName;

            public String getGuardId() {
                return guardId == null ? "" : guardId;
            }

            public void setGuardId(String guardId) {
                this.guardId = guardId;
            }

            public String getGuardName() {
                return guardName == null ? "" : guardName;
            }

            public void setGuardName(String guardName) {
                this.guardName = guardName;
            }
        }
    }
}
