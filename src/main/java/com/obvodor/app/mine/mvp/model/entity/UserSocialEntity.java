/*
 * One element of UserAccountsEntity.accounts, describing a linked social account. The field,
 * getter and setter names keep their snake_case form. getNickname and getAvatar_url turn null into
 * "", while getOpen_id and getId return null as stored.
 */
package com.obvodor.app.mine.mvp.model.entity;

public class UserSocialEntity {

    private String nickname;
    private String avatar_url;
    private int platform;//平台标识(1：微信。2：qq)
    /**
     * Stored as an int rather than a boolean, and this class attaches no meaning to its values.
     */
    private int is_bind;//绑定标识
    private String open_id;
    private String id;//账号id

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url == null ? "" : avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
