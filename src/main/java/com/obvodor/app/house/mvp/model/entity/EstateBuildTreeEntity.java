/*
 * Models the community's building tree returned by getEstateBuildTree: result holds the top-level
 * nodes, and each ResultBean nests its children in childList to any depth. Nodes implement the
 * picker library's WheelItem, so getName supplies the label a wheel shows. Every getter turns null
 * into an empty string or a new empty list, so walking the tree never meets a null from these
 * getters.
 */
package com.obvodor.app.house.mvp.model.entity;

import cn.qqtheme.framework.entity.WheelItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EstateBuildTreeEntity implements Serializable {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        // The empty list is created fresh on each call and not stored, so adding to it leaves the
        // entity unchanged; only setResult fills the tree.
        return result == null ? new ArrayList<>() : result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements WheelItem {


        /**
         * WheelItem reads this label for display; a nameless node yields an empty string instead
         * of null.
         */
        @Override
        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getpId() {
            return pId == null ? "" : pId;
        }

        public void setpId(String pId) {
            this.pId = pId;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShortName() {
            return shortName == null ? "" : shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getSpace() {
            return space == null ? "" : space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        /**
         * A leaf gets a new empty list on every call, which ends a recursive walk naturally; as
         * with getResult, adding to that list is lost.
         */
        public List<ResultBean> getChildList() {
            return childList == null ? new ArrayList<>() : childList;
        }

        public void setChildList(List<ResultBean> childList) {
            this.childList = childList;
        }

        private String name;
        private String pId;
        private String id;
        private String type;
        private String shortName;
        private String space;
        private List<ResultBean> childList;
    }

}
