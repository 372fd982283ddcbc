package com.obvodor.app.mine.mvp.model.entity;

public class BalanceListEntity {
    public static class RecordsBean {
    }
}
