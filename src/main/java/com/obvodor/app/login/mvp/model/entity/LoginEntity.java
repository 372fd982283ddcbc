/*
 * Plain data holder for a login answer, with a nested user and a list of social accounts. Most
 * fields have getters and setters, while some user fields and the social fields are read-only.
 * Nothing here checks or combines values: unset ints read 0, and unset objects and strings read
 * null.
 */
package com.obvodor.app.login.mvp.model.entity;

import java.util.List;

/**
 * What the login calls answer: the token, the user, the bound social accounts and the current
 * community (the community fields are filled in by the app).
 */
public class LoginEntity {

    private String token;
    private UserBean user;
    /**
     * Null until set. The getter returns this same list, so changes made through it change this
     * entity.
     */
    private List<SocialBean> social;
    /**
     * verify_status and showShop are plain ints with setters; nothing here interprets their codes.
     */
    private int verify_status;
    private int showShop;
    private String current_community_id;
    private String current_community_name;
    private String current_community_city_id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<SocialBean> getSocial() {
        return social;
    }

    public void setSocial(List<SocialBean> social) {
        this.social = social;
    }

    public int getVerify_status() {
        return verify_status;
    }

    public void setVerify_status(int verify_status) {
        this.verify_status = verify_status;
    }

    public int getShowShop() {
        return showShop;
    }

    public void setShowShop(int showShop) {
        this.showShop = showShop;
    }

    public String getCurrent_community_id() {
        return current_community_id;
    }

    public void setCurrent_community_id(String current_community_id) {
        this.current_community_id = current_community_id;
    }

    public String getCurrent_community_name() {
        return current_community_name;
    }

    public void setCurrent_community_name(String current_community_name) {
        this.current_community_name = current_community_name;
    }

    public String getCurrent_community_city_id() {
        return current_community_city_id;
    }

    public void setCurrent_community_city_id(String current_community_city_id) {
        this.current_community_city_id = current_community_city_id;
    }

    /**
     * The user's profile. id, sex and type_flag have only getters, while username, nickname and
     * avatar_uri can be changed in place.
     */
    public static class UserBean {
        private String id;
        private String username;
        private String nickname;
        private String sex;
        private int type_flag;
        private String avatar_uri;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public int getType_flag() {
            return type_flag;
        }

        public String getAvatar_uri() {
            return avatar_uri;
        }

        public void setAvatar_uri(String avatar_uri) {
            this.avatar_uri = avatar_uri;
        }
    }

    /**
     * A third-party account: platform 1 WeChat, 3 Alipay; is_bind 1 when bound.
     */
    public static class SocialBean {
        /**
         * platform and is_bind are doubles. Whole numbers such as 1 and 3 are exact in a double,
         * so equality checks against them hold.
         */
        private double platform;
        private double is_bind;
        private String nickname;

        public double getPlatform() {
            return platform;
        }

        public double getIs_bind() {
            return is_bind;
        }

        /**
         * is_bind is the only writable social field, so a bind state can change without rebuilding
         * the entry.
         */
        public void setIs_bind(double is_bind) {
            this.is_bind = is_bind;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
