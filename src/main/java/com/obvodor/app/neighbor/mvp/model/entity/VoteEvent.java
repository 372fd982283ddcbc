/*
 * Carries a list position together with a post's id and DetailVoBean, both read from the post once
 * when the event is built.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import com.obvodor.app.index.mvp.model.entity.PostListEntity;

/**
 * Event posted after voting on a post: the list position, the post's id and its vote detail as it
 * is now (the option the user chose and the option list with their counts).
 */
public class VoteEvent {
    private int position;
    private DetailVoBean bean;
    private String id;

    /**
     * The post may be null when its detail could not be loaded; the event then carries no detail.
     */
    public VoteEvent(int position, PostListEntity.RecordsBean post) {
        this.position = position;
        // Both ternaries test the same post, so bean and id are null together when post is null,
        // and position is kept either way.
        this.bean = post == null ? null : post.getDetailVo();
        this.id = post == null ? null : post.getId();
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public DetailVoBean getBean() {
        return bean;
    }
}
