/*
 * Carries a new comment count for a post or article shown in a list. It is built either with a
 * list position or with an id, and indexOf turns an id back into a position by scanning a list
 * that may mix PostListEntity.RecordsBean and Information items.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.information.mvp.model.entity.Information;

import java.util.List;

/**
 * Event posted when a post or article at a list position got a new comment count. A post's or an
 * article's detail names it by its id, as each list holds it at its own position.
 */
public class CommentEvent {
    private int position;
    private int commentNum;
    private String id;

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public CommentEvent(int position, int commentNum) {
        this.position = position;
        this.commentNum = commentNum;
    }

    /**
     * Leaves position at 0, which is itself a valid index, so for an event built this way the
     * position comes from indexOf rather than getPosition.
     */
    public CommentEvent(String id, int commentNum) {
        this.id = id;
        this.commentNum = commentNum;
    }

    /**
     * Where a list holds the post or article with this id, or -1.
     */
    public static int indexOf(List<?> posts, String id) {
        for (int i = 0; i < posts.size(); i++) {
            // && binds tighter than ||, so each instanceof test guards its own cast, and other
            // element types are skipped. The first match wins: for [Information "a", RecordsBean
            // "b"], the id "b" gives 1, and an empty list gives -1.
            if (posts.get(i) instanceof PostListEntity.RecordsBean && ((PostListEntity.RecordsBean) posts.get(i)).getId().equals(id)
                    || posts.get(i) instanceof Information && ((Information) posts.get(i)).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
