/*
 * Response wrapper whose inherited payload is a list of NeighborPost, adding one separate
 * NeighborPost, a value of generic type M, and an id.
 */
package com.obvodor.app.index.mvp.model.entity;

import com.obvodor.app.app.entity.BaseResponse;

import java.util.List;

public class NewsBaseResponse<T,M> extends BaseResponse<List<NeighborPost>> {

    protected NeighborPost list;
    protected M map;

    protected String id;

    /**
     * Returns the single post field, not the inherited list payload.
     */
    public NeighborPost getList_2() {
        return list;
    }

    public void setList(NeighborPost list) {
        this.list = list;
    }

    public M getMap() {
        return map;
    }

    public void setMap(M map) {
        this.map = map;
    }
}
