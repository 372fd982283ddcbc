/*
 * Payload of the pending-bills request: list holds one ListBean per community. Each ListBean
 * carries that community's id, name, status flag and its own bills. Both classes implement
 * Serializable, so an instance can be written with Java serialization, which succeeds only if the
 * BillEntity objects in the lists are serializable too.
 */
package com.obvodor.app.pay.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The pending bills, grouped by community: one ListBean per community with its bills.
 */
public class PendingListEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String communityId;
        private String communityName;
        /**
         * Whether the house or carport the bills belong to is in use; paying is refused when not.
         */
        private boolean status;
        /**
         * Bills of this community only. PayPendingListPresenter publishes the outer list of
         * ListBeans without changing it.
         */
        private List<BillEntity> list;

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

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<BillEntity> getList() {
            return list;
        }

        public void setList(List<BillEntity> list) {
            this.list = list;
        }
    }
}
