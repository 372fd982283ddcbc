/*
 * Stores the talent tag groups as JSON in shared preferences behind a single enum instance and
 * resolves codes across each group's child entries. saveLoginInfo writes a list. getDictEntity
 * parses it again on every call and returns an empty list when nothing is stored, so the lookups
 * give "" or 0 until a list has been saved.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.app.utils.USSPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public enum NeighborTalentDict {
    INSTANCE;

    List<TalentTagListEntity.ListBean> postDict;

    /**
     * Uses its own preference key, separate from the post dictionary; it must match the key that
     * getDictEntity reads.
     */
    private void save() {
        Gson gson = new Gson();
        String json = gson.toJson(postDict);
        LogUtils.i("postDict", json);
        USSPUtil.putString("neighbor_talent_dict", json);
    }

    public void saveLoginInfo(List<TalentTagListEntity.ListBean> postDict) {
        this.postDict = postDict;
        save();
    }

    public List<TalentTagListEntity.ListBean> getDictEntity() {
        String json = USSPUtil.getString("neighbor_talent_dict");
        Gson gson = new Gson();
        postDict = gson.fromJson(json, new TypeToken<List<TalentTagListEntity.ListBean>>() {
        }.getType());
        if (postDict == null) {
            postDict = new ArrayList<>();
        }
        return postDict;
    }

    /**
     * Searches every group's children in order and returns the first matching value. Each group
     * needs a non-null child list, because the inner loop iterates it directly.
     */
    public String getTalentValue(int code) {
        List<TalentTagListEntity.ListBean> entityList = getDictEntity();
        if (entityList != null && entityList.size() > 0) {
            for (TalentTagListEntity.ListBean listBean : entityList) {
                List<TalentTagListEntity.Child> childs = listBean.getChild();
                for (TalentTagListEntity.Child child : childs) {
                    if (code == child.getCode()) {
                        return child.getValue();
                    }

                }
            }
        }
        return "";

    }

    /**
     * Reverse lookup by exact value, returning 0 when absent. The value must be non-null, because
     * equals is called on it.
     */
    public int getTalentCode(String value) {
        List<TalentTagListEntity.ListBean> entityList = getDictEntity();
        if (entityList != null && entityList.size() > 0) {

            for (TalentTagListEntity.ListBean listBean : entityList) {
                List<TalentTagListEntity.Child> childs = listBean.getChild();
                for (TalentTagListEntity.Child child : childs) {
                    if (value.equals(child.getValue())) {
                        return child.getCode();
                    }

                }
            }
        }
        return 0;

    }


}
