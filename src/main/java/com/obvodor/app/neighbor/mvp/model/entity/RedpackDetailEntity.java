package com.obvodor.app.neighbor.mvp.model.entity;

public class RedpackDetailEntity {
    public static class RecordList {
    }
}
