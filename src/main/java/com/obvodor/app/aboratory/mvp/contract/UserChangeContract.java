package com.obvodor.app.aboratory.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 展示 {@link UserChangeContract} 的使用方式, 定义 {@link UserChangeContract.Model} 和 {@link UserChangeContract.View} 的功能, {@link IModel} 只有当该功能需要
 * 使用 {@code Rx} 操作符时, 才让 {@link UserChangeContract.Model} 继承, 否则无需继承
 * <p>
 * ================================================
 */
public interface UserChangeContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseIView.class 类中,比如 showLoading();
    //不必每个 View 都自己实现一遍,已实现 IView 的 view 无需自己实现方法,以方便外部调用
    interface View extends IView {
        //如果要求 Activity 实现这个接口则定义 Activity 必须实现的方法,或者不定义
    }

    /**
     * Model declares no methods, so an implementing model needs only what IModel requires; new
     * data calls start here.
     */
    interface Model extends IModel {

    }
}
