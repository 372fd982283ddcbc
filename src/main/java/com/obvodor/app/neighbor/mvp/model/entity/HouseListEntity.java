/*
 * Wraps a list of houses, each with an id, a community name and two floor values kept as text.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.util.List;

/**
 * Houses of the user that can be offered for rent.
 */
public class HouseListEntity {
    /**
     * Named result, unlike the records lists of the page entities; null until set.
     */
    private List<HouseEntity> result;

    public List<HouseEntity> getResult() {
        return result;
    }

    public void setResult(List<HouseEntity> result) {
        this.result = result;
    }

    /**
     * One house of the user; floor and floorAmount are numbers as text.
     */
    public static class HouseEntity {
        /**
         * A String, so ids are compared with equals, not ==.
         */
        private String id;
        private String communityName;
        /**
         * Text, so arithmetic or ordering needs parsing first: compared as text, "12" sorts before
         * "9".
         */
        private String floor;
        private String floorAmount;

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

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getFloorAmount() {
            return floorAmount;
        }

        public void setFloorAmount(String floorAmount) {
            this.floorAmount = floorAmount;
        }
    }
}
