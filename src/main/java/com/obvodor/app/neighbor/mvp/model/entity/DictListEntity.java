package com.obvodor.app.neighbor.mvp.model.entity;

public class DictListEntity {
    public static class DictEntity {
    }
}
