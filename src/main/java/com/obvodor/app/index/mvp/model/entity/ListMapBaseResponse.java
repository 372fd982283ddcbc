/*
 * Response envelope whose list is typed as NeighborPost and which carries an extra payload of type
 * M. getList overrides the base getter and returns a new empty list when no list was received.
 */
package com.obvodor.app.index.mvp.model.entity;

import com.obvodor.app.app.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ListMapBaseResponse<T, M> extends BaseResponse<List<NeighborPost>> {

    protected List<NeighborPost> list;
    protected String id;
    /**
     * Extra payload read alongside the post list; getMap returns it as is and may be null.
     */
    protected M map;

    @Override
    public List<NeighborPost> getList() {
        return null == list ? new ArrayList<>() : list;
    }

    public void setList(List<NeighborPost> list) {
        this.list = list;
    }

    public M getMap() {
        return map;
    }

    public void setMap(M map) {
        this.map = map;
    }
}
