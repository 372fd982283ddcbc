package com.obvodor.app.mine.mvp.model.entity;

public class AccountDetailEntity {
}
