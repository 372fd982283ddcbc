/*
 * Answer object for the community choice screen, sorting communities into four independent
 * sections. Each section has its own bean type. AuthBean, QueryBean and CurrentBean carry only an
 * id and a name, while NearBean adds place names and a numeric county id. The beans share no
 * supertype, so code treating all sections alike must copy the id and name across by hand. None of
 * the four fields defaults to an empty list, so each is null when absent.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.util.List;

/**
 * Communities for the choice screen: the current one, the certified ones (auth), the nearby ones
 * (near, with their province, city and county) and the search results (query).
 */
public class CommunityEntity {
    /**
     * A single object, not a list; null means the answer had no current community.
     */
    private CurrentBean current;
    private List<AuthBean> auth;
    private List<NearBean> near;
    /**
     * Each of these lists may be null or empty, and callers must check both before reading.
     */
    private List<QueryBean> query;

    public CurrentBean getCurrent() {
        return current;
    }

    public void setCurrent(CurrentBean current) {
        this.current = current;
    }

    public List<AuthBean> getAuth() {
        return auth;
    }

    public void setAuth(List<AuthBean> auth) {
        this.auth = auth;
    }

    public List<NearBean> getNear() {
        return near;
    }

    public void setNear(List<NearBean> near) {
        this.near = near;
    }

    public List<QueryBean> getQuery() {
        return query;
    }

    public void setQuery(List<QueryBean> query) {
        this.query = query;
    }

    /**
     * Neither this bean, its siblings nor CommunityEntity implement Serializable, so none of them
     * can go into a Bundle as they are.
     */
    public static class AuthBean {
        private String communityId;
        private String communityName;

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
    }

    /**
     * The only section bean with location data: province, city and county names plus the county
     * id.
     */
    public static class NearBean {
        private String communityId;
        private String communityName;
        private String provinceName;
        private String cityName;
        private String countyName;
        /**
         * countyId is an int while communityId is a String. A missing county id reads as 0 and
         * cannot be told apart from a real 0.
         */
        private int countyId;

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

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public int getCountyId() {
            return countyId;
        }

        public void setCountyId(int countyId) {
            this.countyId = countyId;
        }
    }

    public static class QueryBean {
        private String communityId;
        private String communityName;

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
    }

    public static class CurrentBean {
        private String communityId;
        private String communityName;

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
    }
}
