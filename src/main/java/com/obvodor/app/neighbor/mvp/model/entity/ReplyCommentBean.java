/*
 * Carries one reply in a post's comment thread: two nicknames, the comment text, and the reply,
 * post and user ids. Every getter turns a null field into an empty string, so callers can bind or
 * compare values without null checks. Implementing Serializable lets the bean go into an Intent or
 * Bundle extra.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.io.Serializable;

public class ReplyCommentBean implements Serializable{

    private String replyNickname;
    private String comment;
    private String id;
    private String nickname;
    private String postId;
    private String userId;

    public String getReplyNickname() {
        return replyNickname == null ? "" : replyNickname;
    }

    public void setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPostId() {
        return postId == null ? "" : postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
