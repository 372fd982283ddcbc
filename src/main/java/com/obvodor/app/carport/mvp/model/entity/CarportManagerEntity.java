/*
 * Keeps two counters and a flag as static fields, so they act as one app-wide value shared by all
 * code rather than per-object data.
 */
package com.obvodor.app.carport.mvp.model.entity;

public class CarportManagerEntity {
    public static int community;//社区管理数
    public static int carport;//车位管理数
    public static boolean relation;//是否有通行权
    /**
     * Constructing an instance overwrites the shared statics. The static setters change the same
     * values without needing an instance.
     */
    CarportManagerEntity(int community, int carport, boolean relation) {
        CarportManagerEntity.community = community;
        CarportManagerEntity.carport = carport;
        CarportManagerEntity.relation = relation;
    }

    public static int getCommunity() {
        return community;
    }

    public static void setCommunity(int community) {
        CarportManagerEntity.community = community;
    }

    public static int getCarport() {
        return carport;
    }

    public static void setCarport(int carport) {
        CarportManagerEntity.carport = carport;
    }

    public static boolean isRelation() {
        return relation;
    }

    public static void setRelation(boolean relation) {
        CarportManagerEntity.relation = relation;
    }
}
