package com.obvodor.app.login.mvp.model.entity;

/**
 * The splash advertisement the splash screen holds on to.
 */
public class AdverEntity {
}
