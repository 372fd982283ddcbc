/*
 * Holds the communities in which one car can have a timed lock set, each a communityId and
 * communityName pair. The list may be null; names and ids come back as "" rather than null.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一辆车可设置定时锁车的小区
 */
public class CarportCommunityListEntity implements Serializable {
    /**
     * Returned as stored, so it may be null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Both getters give "" for null, so a row can be shown without null checks.
     */
    public static class ListBean implements Serializable {
        private String communityId;
        private String communityName;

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
    }
}
