package com.obvodor.app.neighbor.mvp.model.entity;

public class HouseListEntity {
    public static class HouseEntity {
    }
}
