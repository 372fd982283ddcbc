package com.obvodor.app.neighbor.mvp.model.entity;

public class OrderListEntity {
    public static class RecordsBean {
    }
}
