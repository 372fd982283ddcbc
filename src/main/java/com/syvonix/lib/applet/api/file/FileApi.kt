/*
 * Exposes the file-related applet calls and hands each one to a single FileModuleHandler built
 * from the same context and listener. apis() lists the event names. invoke routes an incoming
 * name, with its JSON parameters and callback, to the matching handler method. onActivityResult
 * forwards activity results to that same handler, so any state the handler keeps between a call
 * and its result stays in one object.
 */
package com.syvonix.lib.applet.api.file

import android.content.Context
import android.content.Intent
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

class FileApi(context: Context, apiListener: ApiListener) :
    BaseApi(context) {

    companion object {

        private const val SAVE_FILE = "saveFile"
        private const val REMOVE_SAVED_FILE = "removeSavedFile"
        private const val GET_FILE_INFO = "getFileInfo"
        private const val GET_SAVED_FILE_LIST = "getSavedFileList"
        private const val GET_SAVED_FILE_INFO = "getSavedFileInfo"
        private const val OPEN_DOCUMENT = "openDocument"
        private const val CHOOSE_MESSAGE_FILE = "chooseMessageFile"
        private const val READ_FILE_DATA = "fileToBase64"

    }

    /**
     * One handler per FileApi: every routed call and every forwarded activity result reaches this
     * same instance.
     */
    private val fileManager = FileModuleHandler(context, apiListener)

    /**
     * Each name returned here needs a matching branch in invoke; otherwise it falls to the else
     * branch and fails.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            SAVE_FILE,
            REMOVE_SAVED_FILE,
            GET_FILE_INFO,
            GET_SAVED_FILE_LIST,
            GET_SAVED_FILE_INFO,
            OPEN_DOCUMENT,
            CHOOSE_MESSAGE_FILE,
            READ_FILE_DATA
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            SAVE_FILE -> {
                fileManager.saveFile(param, callback)
            }
            REMOVE_SAVED_FILE -> {
                fileManager.removeSavedFile(param, callback)
            }
            GET_SAVED_FILE_INFO -> {
                // 获取本地文件的文件信息
                fileManager.getSavedFileInfo(param, callback)
            }
            GET_SAVED_FILE_LIST -> {
                // 获取本地已保存的文件列表
                fileManager.getSavedFileList(callback)
            }
            OPEN_DOCUMENT -> {
                // 打开文档
                fileManager.openDocument(param, callback)
            }
            // Unlike the other branches, this one also passes the event name to the handler.
            CHOOSE_MESSAGE_FILE -> {
                // 选择消息文件
                fileManager.chooseMessageFile(event, param, callback)
            }
            READ_FILE_DATA -> {
                // 读取本地文件数据并转为 Base64
                fileManager.readFileData(param, callback)
            }
            GET_FILE_INFO -> {
                fileManager.getFileInfo(param, callback)
            }
            else -> {
                // Any name not matched above fails at once rather than going unanswered.
                callback.onFail()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: ICallback
    ) {
        super.onActivityResult(requestCode, resultCode, data, callback)
        // Runs after BaseApi's own handling and gets the same callback, so the handler answers
        // through it.
        fileManager.onActivityResult(requestCode, resultCode, data, callback)
    }
}
