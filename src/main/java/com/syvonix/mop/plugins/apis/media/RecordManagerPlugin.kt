/*
 * Exposes a "recorderManager" applet API that starts, pauses, resumes and stops audio recording on
 * the shared AudioRecorder singleton and reports recorder events back to the applet. invoke reads
 * "method" and "data" from the request and dispatches to one of four handlers. startRecording
 * first asks for the RECORD_AUDIO permission; only when it is granted does it build a config,
 * install listeners on the singleton and begin writing to a timestamped file. Pause, resume and
 * stop act on whatever recording the singleton holds. Every event goes through sendEvent to the
 * host activity's "onRecorderManager" subscription.
 */
package com.syvonix.mop.plugins.apis.media

import android.app.Activity
import android.content.Context
import android.media.MediaRecorder
import android.util.Log
import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.mop.plugins.core.common.utils.CommonUtils
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.AudioRecordConfig
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.AudioRecorder
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.AudioDataListener
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.AudioResultListener
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.AudioStateListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.min
import org.json.JSONObject

/**
 *
 *  Description : 实现录音管理接口
 *  1. (done)start
 *  2. (done)pause
 *  3. (done)resume
 *  4. (done)stop
 *  5. onError
 *  6. onFrameRecorded
 *  7. onInterruptionBegin
 *  8. onInterruptionEnd
 *  9. onPause
 *  10. onResume
 *  11. onStart
 *  12. onStop
 *
 * */
class RecordManagerPlugin(activity: Activity) : AppletApi(activity) {

    /**
     * The cast throws ClassCastException when the context is not an Activity.
     */
    constructor(context: Context) : this(context as Activity)

    /**
     * The plugin can only be built inside FinAppHomeActivity; any other activity makes this cast
     * throw during construction.
     */
    private val homeActivity: FinAppHomeActivity =
        context as FinAppHomeActivity

    override fun apis(): Array<String> {
        return arrayOf("recorderManager")
    }

    override fun invoke(
        appId: String,
        event: String,
        param: JSONObject,
        callback: ICallback
    ) {
        // A missing "method" yields "", which falls to the else branch and fails. optJSONObject
        // returns null when "data" is absent, and only start rejects that.
        val method = param.optString("method")
        val jsonParam = param.optJSONObject("data")
        when (method) {
            "start" -> {
                startRecording(appId, jsonParam, callback)
            }
            "pause" -> {
                pauseRecording(callback)
            }
            "resume" -> {
                resumeRecording(callback)
            }
            "stop" -> {
                stopRecording(callback)
            }
            else -> {
                callback.onFail()
            }
        }
    }

    // 构建录音文件路径：<目录>/tmp_record_<时间><格式后缀>
    private fun buildRecordPath(dir: String, format: AudioRecordConfig.Format): String? {
        // Returns null when the directory cannot be created, so no path is produced.
        if (!CommonUtils.createDirIfNotExists(dir)) {
            Log.w("RecordManagerPlugin", "文件夹创建失败：$dir")
            return null
        }
        // The timestamp has second resolution, so file names differ only between starts in
        // different seconds.
        val fileName = String.format(
            Locale.getDefault(), "tmp_record_%s",
            CommonUtils.formatNow(SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE))
        )
        // The path is dir, a slash, the file name and the format's extension.
        return String.format(Locale.getDefault(), "%s/%s%s", dir, fileName, format.extension)
    }

    private fun startRecording(appId: String, jsonParam: JSONObject?, callback: ICallback) {
        if (null == jsonParam) {
            callback.onFail()
            return
        }
        // Defaults apply per missing key: 60000 ms duration, 8000 Hz sample rate and "mp3" format.
        val duration = jsonParam.optInt("duration", 60 * 1000)
        val sampleRate = jsonParam.optInt("sampleRate", 8000)
        val numberOfChannels = jsonParam.optInt("numberOfChannels", 2)
        val encodeBitRate = jsonParam.optInt("encodeBitRate", 48000)
        val formatString = jsonParam.optString("format", "mp3")
        val frameSize = jsonParam.optInt("frameSize", 0)

        val permissions = arrayOf("android.permission.RECORD_AUDIO")
        val audioSourceString = jsonParam.optString("audioSource", "auto")
        // The lambda runs only when the permission is granted; denial and an applet-level block
        // each report through their own helper instead.
        homeActivity.checkPermissions(
            permissions,
            granted@{
                // 默认配置
                val config = AudioRecordConfig()
                config.setSampleRate(sampleRate)
                // Sample encoding is fixed at 16 bits whatever the request says.
                config.setEncodingBits(16)
                // Unrecognised names fall back to DEFAULT, the same source as "auto".
                val audioSource: Int = when (audioSourceString) {
                    "auto" -> MediaRecorder.AudioSource.DEFAULT
                    "mic" -> MediaRecorder.AudioSource.MIC
                    "camcorder" -> MediaRecorder.AudioSource.CAMCORDER
                    "voice_communication" -> MediaRecorder.AudioSource.VOICE_COMMUNICATION
                    "voice_recognition" -> MediaRecorder.AudioSource.VOICE_RECOGNITION
                    else -> MediaRecorder.AudioSource.DEFAULT
                }
                config.setAudioSource(audioSource)
                // 设置保存文件夹
                config.setRecordDir(
                    homeActivity.mAppConfig
                        .getMiniAppTempPath(homeActivity)
                )
                // Matching is case-sensitive except for PCM. For example, "AAC" or "MP3" hit else
                // and give MP3.
                val format = when (formatString) {
                    "mp3" -> AudioRecordConfig.Format.MP3
                    "PCM" -> AudioRecordConfig.Format.PCM
                    "pcm" -> AudioRecordConfig.Format.PCM
                    "aac" -> AudioRecordConfig.Format.AAC
                    "wav" -> AudioRecordConfig.Format.WAV
                    else -> AudioRecordConfig.Format.MP3
                }
                config.setFormat(format)
                // Caps recording at ten minutes. For example, a request of 900000 ms becomes
                // 600000.
                config.setMaxDuration(min(duration, 10 * 60 * 1000).toLong())
                val byteBuffer: MutableList<Byte> = mutableListOf()
                // frameSize is counted in KB. For example, frameSize 2 gives 2048 bytes per frame.
                val frameBufferMaxLength = frameSize * 1024
                // 按 frameSize 分帧上报 onFrameRecorded 的回调，未注册到录音器
                val recordDataListener = { bs: ByteArray, isEnd: Boolean ->
                    byteBuffer.addAll(bs.toList())
                    while (byteBuffer.size >= frameBufferMaxLength) {
                        val subByteBuffer = byteBuffer.subList(0, frameBufferMaxLength - 1)
                        byteBuffer.removeAll(subByteBuffer)
                        val frameBuffer = JsonArray()
                        subByteBuffer.forEach { frameBuffer.add(it) }
                        val onFrameRecordedParam = JsonObject().apply {
                            add("frameBuffer", frameBuffer)
                            addProperty("isLastFrame", false)
                        }
                        sendEvent(
                            "onFrameRecorded",
                            onFrameRecordedParam
                        )
                    }
                    if (isEnd) {
                        // When isEnd is set, whatever bytes remain are sent as one final frame
                        // with isLastFrame true.
                        val frameBuffer = JsonArray()
                        byteBuffer.forEach { frameBuffer.add(it) }
                        val onFrameRecordedParam = JsonObject().apply {
                            add("frameBuffer", frameBuffer)
                            addProperty("isLastFrame", true)
                        }
                        sendEvent("onFrameRecorded", onFrameRecordedParam)
                    }
                }
                // The listeners sit on a singleton, so each start replaces those set by any
                // earlier start. This one only logs chunk sizes.
                AudioRecorder.getInstance().setDataListener(AudioDataListener { bs ->
                    Log.d("RecordManagerPlugin", "onRecordData:${bs.size}")
                })
                AudioRecorder.getInstance().setStateListener(object : AudioStateListener {
                    // State changes are not reported to the applet. Only errors are forwarded as
                    // "onError" with errMsg.
                    override fun onStateChange(state: AudioRecorder.State?) {
                    }

                    override fun onError(error: String?) {
                        val onErrorParam = JsonObject().apply {
                            addProperty("errMsg", error)
                        }
                        sendEvent("onError", onErrorParam)
                    }
                })
                // onStop is raised here, when the recorder delivers its result file, not by
                // stopRecording. The lambda's duration shadows the requested one.
                AudioRecorder.getInstance().setResultListener(AudioResultListener { result, duration ->
                    val tempFilePath =
                        "finfile://${result.absolutePath.substringAfterLast("/")}"
                    val onStopParam = JsonObject().apply {
                        addProperty("tempFilePath", tempFilePath)
                        addProperty("duration", duration)
                        addProperty("fileSize", result.length())
                    }
                    sendEvent("onStop", onStopParam)
                })
                AudioRecorder.getInstance()
                    .start(buildRecordPath(config.recordDir, config.format), config)
                // Success is reported as soon as start is called, and onStart is sent after the
                // callback.
                callback.onSuccess(JSONObject())
                sendEvent("onStart", JsonObject())
            },
            onDenied = {
                unauthorized(callback, "saveImageToPhotosAlbum")
            },
            onDisallowByApplet = {
                disableAuthorized(callback, "saveImageToPhotosAlbum")
            }
        )
    }

    /**
     * No state is checked: the singleton is paused and success is reported regardless of whether a
     * recording is running.
     */
    private fun pauseRecording(callback: ICallback) {
        AudioRecorder.getInstance().pause()
        callback.onSuccess(JSONObject())
        sendEvent("onPause", JsonObject())
    }

    /**
     * Like pause, this resumes the singleton unconditionally, reports success and emits onResume.
     */
    private fun resumeRecording(callback: ICallback) {
        AudioRecorder.getInstance().resume()
        callback.onSuccess(JSONObject())
        sendEvent("onResume", JsonObject())
    }

    /**
     * This emits no event itself. The applet learns the result from the onStop sent by the result
     * listener.
     */
    private fun stopRecording(callback: ICallback) {
        AudioRecorder.getInstance().stop()
        callback.onSuccess(JSONObject())
    }

    /**
     * Wraps the payload as {method, data} and passes it as a JSON string to the host's
     * "onRecorderManager" subscription.
     */
    private fun sendEvent(method: String, param: JsonObject) {
        val serviceSubscribeParams = JsonObject().apply {
            addProperty("method", method)
            add("data", param)
        }
        homeActivity.serviceSubscribeCallbackHandler(
            "onRecorderManager",
            serviceSubscribeParams.toString(),
            0,
            null
        )
    }

    companion object
}
