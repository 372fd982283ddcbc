/*
 * Field-less list item that always reports item type 0.
 */
package com.obvodor.app.index.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class IndexNeighborEntity implements MultiItemEntity, Serializable {
    @Override
    public int getItemType() {
        return 0;
    }
}
