/*
 * Reply of the community list call: the user's current community plus three lists named auth, near
 * and query. Each list getter returns a new empty list when the field is absent, so callers can
 * iterate without null checks. Anything added to that fresh list is not stored back.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class CommunityWrap {
    private Community current;

    private List<Community> auth,near,query;

    public Community getCurrent() {
        return current;
    }

    public void setCurrent(Community current) {
        this.current = current;
    }

    public List<Community> getAuth() {
        return auth == null ? new ArrayList<>() : auth;
    }

    public void setAuth(List<Community> auth) {
        this.auth = auth;
    }

    public List<Community> getNear() {
        return near == null ? new ArrayList<>() : near;
    }

    public void setNear(List<Community> near) {
        this.near = near;
    }

    public List<Community> getQuery() {
        return query == null ? new ArrayList<>() : query;
    }

    public void setQuery(List<Community> query) {
        this.query = query;
    }
}
