/*
 * Base fragment that inflates the layout, builds a view model, binds the view model's dialog and
 * toast events, and defers a first data load until the fragment is resumed. onViewCreated creates
 * the view model and then calls initView, createObserver, registerUiEvent and initData, in that
 * order. On each resume, onVisible calls lazyLoadData once for each created view, with isFirst
 * guarding against repeats.
 */
package com.obvodor.app.app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obvodor.app.app.ext.dismissLoadingExt
import com.obvodor.app.app.ext.getVmClazz
import com.obvodor.app.app.ext.showLoadingExt
import com.obvodor.app.app.utils.toast.ToasCustUtils

abstract class BaseFragment<VM:BaseViewModel>:Fragment() {

    lateinit var activity:AppCompatActivity
    lateinit var viewModel:VM
    /**
     * This is true until lazyLoadData has run for the current view.
     */
    private var isFirst : Boolean = true

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {

    }

    abstract fun lazyLoadData()

    abstract fun createObserver()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId(), container,false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws if the host is not an AppCompatActivity.
        activity = context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting the flag here means that a recreated view, for example after a return from the
        // back stack, loads its data again.
        isFirst = true
        viewModel = createViewModel();
        initView(savedInstanceState)
        //注册数据变化监听
        createObserver()
        registerUiEvent()
        initData()
    }

    /**
     * 创建viewModel
     */
    private fun createViewModel(): VM {
        // The provider is scoped to this fragment, not to the host activity.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * 懒加载
     */
    private fun onVisible() {
        //Fragment对用户可见且执行了onCreate()方法时开始加载数据
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            // The load runs after the view's queued work, and isFirst is cleared only once
            // lazyLoadData has returned.
            view?.post {
                lazyLoadData()
                isFirst = false
            }
        }
    }

    /**
     *  不建议复写
     *  注册 UI 事件
     */
    private fun registerUiEvent() {
        //显示弹窗
        viewModel.uiEvent.showDialog.observe(viewLifecycleOwner, Observer {msg ->
            showLoadingExt(msg)
        })

        //关闭弹窗
        viewModel.uiEvent.dismissDialog.observe(viewLifecycleOwner, Observer{
            dismissLoadingExt()
        })

        //提示
        viewModel.uiEvent.toast.observe(viewLifecycleOwner, Observer{msg ->
            ToasCustUtils.showText(msg, 3)
        })
    }
}
