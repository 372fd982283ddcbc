package com.obvodor.app.neighbor.mvp.model.entity;

/**
 * Event posted when a post or article at a list position got a new comment count.
 */
public class CommentEvent {
    private int position;
    private int commentNum;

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
}
