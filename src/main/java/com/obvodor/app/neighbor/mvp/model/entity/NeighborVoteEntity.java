/*
 * Wraps the vote option list and never hands out null. When unset, getList returns a fresh empty
 * list each time, so adding to that list leaves the entity unchanged until setList is called.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class NeighborVoteEntity {
    private List<DetailVoBean.OptionListBean> list;

    public List<DetailVoBean.OptionListBean> getList() {
        if(list == null){
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(List<DetailVoBean.OptionListBean> list) {
        this.list = list;
    }

}
