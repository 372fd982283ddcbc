package com.obvodor.app.neighbor.mvp.model.entity;

public class TalentTagListEntity {
    public static class ListBean {
    }
    public static class Child {
    }
}
