/*
 * Wraps one page of user rows, each with an id, a nickname, an avatar, a creation time, a relation
 * type and a talent flag. FansListPresenter uses it for both fans and follows, and
 * MessageFansPresenter uses it for its new-fans page.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.util.List;

/**
 * One page of fans or follows.
 */
public class FanstListEntity {
    /**
     * Null until set; MessageFansPresenter hands this list straight to the view, so a null here
     * reaches the view as a null list.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One fan or followed user; relatType is the follow relation.
     */
    public static class RecordsBean {
        private String userId;
        private String nickname;
        private String avatarResUrl;
        /**
         * Kept as the text the server sent; nothing here parses it.
         */
        private String createTime;
        /**
         * The same kind of value comes back in UpdateFollowEntity.relatType after updateFollow.
         */
        private int relatType;
        private boolean skillUser;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatarResUrl() {
            return avatarResUrl;
        }

        public void setAvatarResUrl(String avatarResUrl) {
            this.avatarResUrl = avatarResUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getRelatType() {
            return relatType;
        }

        public void setRelatType(int relatType) {
            this.relatType = relatType;
        }

        public boolean isSkillUser() {
            return skillUser;
        }

        public void setSkillUser(boolean skillUser) {
            this.skillUser = skillUser;
        }
    }
}
