package com.obvodor.app.mine.mvp.model.entity;

/**
 * The user's settings as the server keeps them.
 */
public class UserSettingEntity {
}
