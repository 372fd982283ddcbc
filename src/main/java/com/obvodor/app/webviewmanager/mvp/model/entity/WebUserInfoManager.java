/*
 * Single shared store for a list of web user entries, kept as one Gson-serialized
 * WebUserInfoEntity under the preference key webuserinfo. Adding an entry loads any saved list on
 * first use, appends to it and rewrites the whole JSON; reading always parses the stored string
 * again.
 */
package com.obvodor.app.webviewmanager.mvp.model.entity;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.app.utils.USSPUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public enum  WebUserInfoManager {
    INSTANCE;

    /**
     * In-memory copy of what is saved; the getter replaces it with a fresh parse, which can be
     * null.
     */
    private WebUserInfoEntity webUserInfoEntity;
    /**
     * Entries added in this process, merged with the saved list the first time it is empty.
     */
    private List<WebUserInfoEntity.WebUserInfo> list;
    WebUserInfoManager(){
        webUserInfoEntity = new WebUserInfoEntity();
        list=new ArrayList<WebUserInfoEntity.WebUserInfo>();
    }

    /**
     * Writes the entire entity, list included, over the previous value for the key, so what was
     * saved before is lost unless it sits in the list.
     */
    public void save() {
        String json= new Gson().toJson(webUserInfoEntity);
        LogUtils.i("存储%s",json);
        USSPUtil.putString("webuserinfo",json);

    }




    /**
     * Appends with no duplicate check, so the same entry added twice is saved twice.
     */
    public void setWebUserInfoEntity(WebUserInfoEntity.WebUserInfo webUserInfoEntity) {
        if(list==null){list=new ArrayList<WebUserInfoEntity.WebUserInfo>();};
        // Reloads only while the list is empty, so saved entries are merged once; after the first
        // add the in-memory list is treated as the full record.
        if(list.isEmpty()){
            WebUserInfoEntity stored=new Gson().fromJson(USSPUtil.getString("webuserinfo"),WebUserInfoEntity.class);
            if(stored!=null&&stored.getList()!=null){list.addAll(stored.getList());}
        }
        list.add(webUserInfoEntity);
        // Needed because getWebUserInfoEntity may have set the field to null when the stored
        // string parsed to nothing.
        if(this.webUserInfoEntity==null){this.webUserInfoEntity=new WebUserInfoEntity();};
        this.webUserInfoEntity.setList(list);
        save();
    }



    /**
     * Reads and parses storage on every call, ignoring the in-memory list, and returns null
     * whenever Gson gives back null.
     */
    public WebUserInfoEntity getWebUserInfoEntity() {
        String string=USSPUtil.getString("webuserinfo");
        webUserInfoEntity=new Gson().fromJson(string,WebUserInfoEntity.class);
        return webUserInfoEntity;
    }
}
