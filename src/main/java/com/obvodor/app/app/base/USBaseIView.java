/*
 * Adds content, empty and error layout states to the framework's view contract.
 */
package com.obvodor.app.app.base;

import com.jess.arms.mvp.IView;

public interface USBaseIView extends IView {

    /**
     * 展示内容
     */
    void showContentLayout();

    /**
     * 展示空
     */
    void showEmptyLayout();

    /**
     * 展示错误
     */
    void showErrorLayout();
}
