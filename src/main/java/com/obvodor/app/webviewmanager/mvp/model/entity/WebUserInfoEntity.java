/*
 * Wraps the list of saved web-page grants; the list stays null until setList is called and may
 * hold any number of entries.
 */
package com.obvodor.app.webviewmanager.mvp.model.entity;

import java.util.List;

/**
 * The web pages (by domain) the user allowed to read the account token, and when.
 */
public class WebUserInfoEntity {
    private List<WebUserInfo> list;

    public List<WebUserInfo> getList() {
        return list;
    }

    public void setList(List<WebUserInfo> list) {
        this.list = list;
    }

    /**
     * One grant: the page's domain, the token handed to it and a time kept as a long. Nothing here
     * keeps domains unique or fixes the time's unit.
     */
    public static class WebUserInfo {
        private String domain;
        private String token;
        private long time;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
