/*
 * Ties the push landing screen's view and model to the framework's IView and IModel without adding
 * methods.
 */
package com.obvodor.app.pushmanager.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The push landing screen reads its link itself, so neither side declares anything of its own.
 */
public interface NoticeDetailContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
