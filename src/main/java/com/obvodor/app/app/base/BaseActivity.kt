/*
 * Base activity that inflates the layout, builds the screen's view model, and then binds the view
 * model's dialog and toast events to the screen. onCreate runs a fixed order: install the skin
 * inflater factory, call super, set the layout, create the view model, then call initView, the UI
 * event hookups and createObserver. Subclasses supply the layout id and fill in initView and
 * createObserver.
 */
package com.obvodor.app.app.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obvodor.app.app.ext.dismissLoadingExt
import com.obvodor.app.app.ext.getVmClazz
import com.obvodor.app.app.ext.showLoadingExt
import com.obvodor.app.app.utils.toast.ToasCustUtils
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory

abstract class BaseActivity<VM:BaseViewModel>:AppCompatActivity(){

    lateinit var viewModel:VM
    abstract fun layoutId():Int
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun createObserver()

    override fun onCreate(state: Bundle?) {
        // QMUI 换肤布局工厂
        val inflater = LayoutInflater.from(this)
        // This runs before super.onCreate so that the QMUI factory is installed first; a
        // LayoutInflater accepts only one factory.
        LayoutInflaterCompat.setFactory2(inflater, QMUISkinLayoutInflaterFactory(this,inflater))
        super.onCreate(state)
        setContentView(layoutId())
        // This must be assigned before initView and registerUiEvent, because both read viewModel.
        viewModel = createViewModel();
        initView(state)
        registerUiEvent()
        //注册数据变化监听
        createObserver()
    }

    /**
     * 创建viewModel
     */
    private fun createViewModel(): VM {
        // The provider is scoped to this activity, so the same view model is returned after a
        // configuration change.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /**
     *  不建议复写
     *  注册 UI 事件
     */
    private fun registerUiEvent() {
        //显示弹窗
        viewModel.uiEvent.showDialog.observe(this, Observer {msg ->
            showLoadingExt(msg)
        })

        //关闭弹窗
        viewModel.uiEvent.dismissDialog.observe(this, Observer{
            dismissLoadingExt()
        })

        //提示
        viewModel.uiEvent.toast.observe(this, Observer{msg ->
            ToasCustUtils.showText(msg, 3)
        })
    }
}
