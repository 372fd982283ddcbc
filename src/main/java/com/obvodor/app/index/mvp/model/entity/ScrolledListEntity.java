/*
 * Holds the home page's rolling list as DataBean rows, each with an avatar address, a nickname and
 * an int type.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.util.List;

/**
 * Rolling news of the used-goods market on the home page; type 2 is a finished deal, other types a
 * new post.
 */
public class ScrolledListEntity {
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    public static class DataBean {
        private String avatarResUrl;
        private String nickname;
        /**
         * When missing from the JSON this stays 0, which is not 2, so the row counts as a new
         * post. Only exactly 2 means a finished deal.
         */
        private int type;

        public String getAvatarResUrl() {
            return avatarResUrl;
        }

        public void setAvatarResUrl(String avatarResUrl) {
            this.avatarResUrl = avatarResUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
