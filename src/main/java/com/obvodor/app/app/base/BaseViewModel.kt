/*
 * View model base whose uiEvent carries the loading-dialog, dismiss and toast signals that
 * BaseActivity and BaseFragment observe.
 */
package com.obvodor.app.app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel:ViewModel() {
    /**
     * 内置封装好的可通知Activity/fragment执行操作的LiveEvent
     */
    val uiEvent: UIEvent by lazy { UIEvent() }

    /**
     * This is an inner class, so each instance belongs to one view model, and each LiveData is
     * created on first access.
     */
    inner class UIEvent {
        /**
         * 显示弹窗
         */
        val showDialog : MutableLiveData<String> by lazy { MutableLiveData<String>() }

        /**
         * 关闭弹窗
         */
        val dismissDialog : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

        /**
         * 提示
         */
        val toast: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    }
}
