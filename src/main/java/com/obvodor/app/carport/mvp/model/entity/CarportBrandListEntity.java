/*
 * Holds two lists of car brands of the same ListBean shape: list, and topList for the hot brands.
 * Both lists are returned as stored and may be null; each brand's string getters return "" instead
 * of null.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆品牌列表: all brands sorted by letter, and the hot brands (topList)
 */
public class CarportBrandListEntity implements Serializable {
    private List<ListBean> list;
    /**
     * Independent of list; either may be null or empty on its own.
     */
    private List<ListBean> topList;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getTopList() {
        return topList;
    }

    public void setTopList(List<ListBean> topList) {
        this.topList = topList;
    }

    /**
     * Shared by list and topList, so one item layout can render both.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String name;
        /**
         * Returned as "" when absent, so an entry without a letter yields an empty string, not
         * null.
         */
        private String letter;
        /**
         * Logo string is "" when missing; a caller loading it should allow for the empty value.
         */
        private String logo;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLetter() {
            return letter == null ? "" : letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public String getLogo() {
            return logo == null ? "" : logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
