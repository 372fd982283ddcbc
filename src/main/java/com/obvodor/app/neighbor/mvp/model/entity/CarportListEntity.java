package com.obvodor.app.neighbor.mvp.model.entity;

public class CarportListEntity {
    public static class CarportEntity {
    }
}
