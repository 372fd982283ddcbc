package com.obvodor.app.mine.mvp.model.entity;

public class SignNumEntity {
    public static class TaskListBean {
    }
}
