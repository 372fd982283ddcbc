/*
 * Single shared cache for two home payloads, HomeDataEntity and HomeEntity. Each is kept in memory
 * and also written as JSON to USSPUtil under its own fixed key. The getters fill memory lazily
 * from storage on first use. getHomeEntity also reorders the LIFE_SERVICES and GONM_SERVICES menus
 * in place on every call, using per-id position maps saved earlier with setLifeServiceSort and
 * setGonmServiceSort.
 */
package com.obvodor.app.index.mvp.model.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.obvodor.app.app.utils.USSPUtil;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * The single enum constant makes the whole app share one cache instance.
 */
public enum HomeDataManager {
    INSTANCE;

    private HomeDataEntity homeDataEntity;

    private void save(){
        USSPUtil.putString("home_data_info",new Gson().toJson(homeDataEntity));
    }

    /**
     * Replaces the memory copy and rewrites the stored JSON, so a later cold start reloads this
     * value.
     */
    public void saveHomeDataInfo(HomeDataEntity homeDataEntity){
        this.homeDataEntity = homeDataEntity;
        save();
    }

    /**
     * Clears both the memory copy and the stored JSON, so the next getter call finds nothing to
     * load.
     */
    public void delete(){
        homeDataEntity = null;
        USSPUtil.remove("home_data_info");
    }

    /**
     * Returns the memory copy when present; otherwise it parses the stored JSON and keeps the
     * result in memory for later calls.
     */
    public HomeDataEntity getHomeDataEntity(){
        if(homeDataEntity != null) return homeDataEntity;
        String savedInfo = USSPUtil.getString("home_data_info");
        homeDataEntity = new Gson().fromJson(savedInfo, HomeDataEntity.class);
        return homeDataEntity;
    }

    /**
     * Always rereads storage and bypasses the memory copy. Gson parses into a generic map tree, so
     * keys can be read without the typed class, and untyped numbers come back as Double.
     */
    public LinkedTreeMap getHomeDataEntityObject() {

        String savedInfo = USSPUtil.getString("home_data_info");
        return new Gson().fromJson(savedInfo, LinkedTreeMap.class);

    }


    /**
     * Cached home payload, kept apart from homeDataEntity and persisted under its own key.
     */
    private HomeEntity homeEntity;

    private void saveHomeEntity(){
        USSPUtil.putString("home_entity_info",new Gson().toJson(homeEntity));
    }

    public void saveHomeEntityInfo(HomeEntity homeEntity){
        this.homeEntity = homeEntity;
        saveHomeEntity();
    }

    public void deleteHomeEntity(){
        homeEntity = null;
        USSPUtil.remove("home_entity_info");
    }

    /**
     * Both paths call sortServices, so a sort map saved after the first load still takes effect on
     * the next call without reloading.
     */
    public HomeEntity getHomeEntity(){
        if(homeEntity != null){
            sortServices();
            return homeEntity;
        }
        String savedInfo = USSPUtil.getString("home_entity_info");
        homeEntity = new Gson().fromJson(savedInfo,HomeEntity.class);
        sortServices();
        return homeEntity;

    }

    /**
     * Stores a map from menu id to display position as JSON; it is read back when sorting life
     * service menus.
     */
    public void setLifeServiceSort(HashMap<String,Integer> map){
        USSPUtil.putString("home_entity_life_services_sort_info", GsonUtils.toJson(map));
    }

    public void setGonmServiceSort(HashMap<String,Integer> map){
        USSPUtil.putString("home_entity_gonm_services_sort_info", GsonUtils.toJson(map));
    }

    /**
     * Sorts the list in place. If no map is saved, the server order is left untouched.
     */
    public void sortLifeServices(List<HomeEntity.ServiceEntity.MenuEntity> menuList){
        String saveInfo = USSPUtil.getString("home_entity_life_services_sort_info");
        if(TextUtils.isEmpty(saveInfo)) return;
        HashMap<String,Integer> sortMap = GsonUtils.fromJson(saveInfo,new TypeToken<HashMap<String,Integer>>(){}.getType());
        Collections.sort(menuList, new Comparator<HomeEntity.ServiceEntity.MenuEntity>() {
            @Override
            public int compare(HomeEntity.ServiceEntity.MenuEntity o1, HomeEntity.ServiceEntity.MenuEntity o2) {
                // A menu missing from the map gets -1, so it sorts ahead of any saved position of
                // 0 or more. Collections.sort is stable, so unmapped menus keep their relative
                // order. Example: with map {a:2, b:0} and list [a, c, b], the keys are a=2, c=-1,
                // b=0, giving [c, b, a].
                return (sortMap.get(o1.getId()) == null ? -1 :sortMap.get(o1.getId()))-(sortMap.get(o2.getId()) == null ? -1 : sortMap.get(o2.getId()));
            }
        });
    }

    /**
     * Same in-place sort as the life menus, but it reads the positions saved under the gonm key.
     */
    public void sortGonmServices(List<HomeEntity.ServiceEntity.MenuEntity> menuList){
        String saveInfo = USSPUtil.getString("home_entity_gonm_services_sort_info");
        if(TextUtils.isEmpty(saveInfo)) return;
        HashMap<String,Integer> sortMap = GsonUtils.fromJson(saveInfo,new TypeToken<HashMap<String,Integer>>(){}.getType());
        Collections.sort(menuList, new Comparator<HomeEntity.ServiceEntity.MenuEntity>() {
            @Override
            public int compare(HomeEntity.ServiceEntity.MenuEntity o1, HomeEntity.ServiceEntity.MenuEntity o2) {
                return (sortMap.get(o1.getId()) == null ? -1 :sortMap.get(o1.getId()))-(sortMap.get(o2.getId()) == null ? -1 : sortMap.get(o2.getId()));
            }
        });
    }

    /**
     * Only a service whose moduleCode matches one of the two codes and whose menu list is
     * non-empty is sorted. Any other module keeps its menu order.
     */
    private void sortServices(){
        if(homeEntity == null || homeEntity.getServices() == null) return;
        for(HomeEntity.ServiceEntity serviceEntity : homeEntity.getServices()){
            if("LIFE_SERVICES".equals(serviceEntity.getModuleCode()) && serviceEntity.getMenuList() != null && serviceEntity.getMenuList().size() > 0){
                sortLifeServices(serviceEntity.getMenuList());
            }
            if("GONM_SERVICES".equals(serviceEntity.getModuleCode()) && serviceEntity.getMenuList() != null && serviceEntity.getMenuList().size() > 0){
                sortGonmServices(serviceEntity.getMenuList());
            }
        }

    }
}
