package com.obvodor.app.neighbor.mvp.model.entity;

public class FanstListEntity {
    public static class RecordsBean {
    }
}
