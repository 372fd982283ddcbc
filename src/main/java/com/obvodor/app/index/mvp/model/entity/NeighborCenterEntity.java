/*
 * Reply of the neighbor-center and used-post calls. It holds a list of post records, and a new
 * empty list is returned when the field is absent.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class NeighborCenterEntity {

    private List<PostListEntity.RecordsBean> list;
    public List<PostListEntity.RecordsBean> getList() {
        return null == list ? new ArrayList<>() : list;
    }

    public void setList(List<PostListEntity.RecordsBean> list) {
        this.list = list;
    }
}
