/*
 * The outer class has no setter for list, so the list is only filled reflectively, such as by
 * Gson. NoticePresenter turns a null list into an empty one.
 */
package com.obvodor.app.notice.mvp.model.entity;

import java.util.List;

/**
 * The notice categories (通告分类) that the filter popup lists.
 */
public class NoticeCategoryEntity {
    private List<CategoryEntity> list;

    public List<CategoryEntity> getList() {
        return list;
    }

    /**
     * Pairs the id that NoticeModel.list sends as cateId with the label text of that category.
     */
    public static class CategoryEntity {
        private String id;
        private String label;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
