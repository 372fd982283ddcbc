/*
 * Plain bean for a list of the user's carports. Each carport holds its id and the community,
 * garage and space names to show.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.util.List;

/**
 * Carports of the user that can be offered.
 */
public class CarportListEntity {
    /**
     * Null until it is set; no empty default is given.
     */
    private List<CarportEntity> list;

    public List<CarportEntity> getList() {
        return list;
    }

    public void setList(List<CarportEntity> list) {
        this.list = list;
    }

    /**
     * One carport of the user.
     */
    public static class CarportEntity {
        /**
         * The three names are kept as separate strings for community, garage and space, and
         * nothing here joins them.
         */
        private String id;
        private String communityName;
        private String garageName;
        private String spaceName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getGarageName() {
            return garageName;
        }

        public void setGarageName(String garageName) {
            this.garageName = garageName;
        }

        public String getSpaceName() {
            return spaceName;
        }

        public void setSpaceName(String spaceName) {
            this.spaceName = spaceName;
        }
    }
}
