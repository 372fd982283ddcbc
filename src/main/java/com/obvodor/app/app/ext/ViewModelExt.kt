/*
 * Kotlin helpers for view models. One reads the view model class from a generic superclass. The
 * other runs a suspend request in viewModelScope and reports through the view model's uiEvent: the
 * loading dialog, the toast for a non-zero code, and ExceptionHandle for anything thrown.
 */
package com.obvodor.app.app.ext

import androidx.lifecycle.viewModelScope
import com.obvodor.app.app.base.BaseViewModel
import com.obvodor.app.app.base.ExceptionHandle
import com.obvodor.app.app.entity.BaseResponse
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.launch

/**
 * 取类的第一个泛型参数（ViewModel 类）
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    // Reads only the direct superclass. If that superclass is not parameterized, the cast to
    // ParameterizedType throws, and the view model must be its first type argument.
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}

/**
 * 发起请求：code 为 0 时把 data 交给 success，否则提示服务器返回的 msg；异常统一处理
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T?) -> Unit,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中"
) {
    viewModelScope.launch {
        // Posting the dialog happens inside runCatching, so anything it throws is handled like a
        // failed request.
        runCatching {
            if (isShowDialog) uiEvent.showDialog.postValue(loadingMessage)
            block()
        }.onSuccess {
            // On both paths the dialog is dismissed before success or the toast, and only if it
            // was shown.
            if (isShowDialog) uiEvent.dismissDialog.postValue(false)
            // Code 0 with a null data still reaches success, which is why success takes T?.
            if (it.code == 0) {
                success(it.data)
            } else {
                uiEvent.toast.postValue(it.msg)
            }
        }.onFailure {
            if (isShowDialog) uiEvent.dismissDialog.postValue(false)
            ExceptionHandle.handleException(it)
        }
    }
}
