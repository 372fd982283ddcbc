/*
 * Carries out cover requests from page script. Each public entry takes a JSON string and a
 * callback id, parses it with Gson and acts on covers held in two CoverLayouts: one for scrolling
 * covers and one for fixed covers. Covers are found by a view tag equal to their viewId, and the
 * scrolling layout is always searched before the fixed one. Requests reply ok or fail through
 * pageCore.invokeCallbackHandler, using the request's method name. Touch, scroll and image-load
 * events from covers go back to the page as custom_event_* messages through
 * callSubscribeHandlerForView.
 */
package com.syvonix.lib.applet.pagecontainer.cover

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.orDefault
import com.syvonix.lib.applet.helpers.orZero
import com.syvonix.lib.applet.page.components.coverview.model.AnimateParams
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.page.components.coverview.model.RemoveParams
import com.syvonix.lib.applet.pagecontainer.PageContainerView
import com.google.gson.Gson
import org.jetbrains.anko.dip
import org.json.JSONArray
import org.json.JSONObject

/**
 * 管理cover视图的插入、更新、删除、动画及事件回调
 */
class CoversManager(
    private val pageCore: PageContainerView,
    private val scrollCoversLayout: CoverLayout,
    private val fixedCoversLayout: CoverLayout
) : CoverBridgeApi {

    /**
     * Lazy, so pageCore's context is read on first use rather than when the manager is
     * constructed.
     */
    private val context by lazy { pageCore.context }

    /**
     * A single Gson instance is reused to parse every request.
     */
    private val gSon by lazy { Gson() }

    /**
     * The lambda only builds a CoverContainer from the chosen parent and the parsed params;
     * insertCover never calls addView itself. Touches on the new cover are reported through
     * onCoverTap.
     */
    fun insertTextCover(paramsJson: String?, callbackId: String?) {
        insertCover(paramsJson, callbackId, "insertTextView") { frameLayout, coverParams ->
            CoverContainer(context, frameLayout, coverParams, object : CoverHost.CoverCallback {
                override fun onTouch(cover: CoverHost<out AbstractCover>, event: MotionEvent) {
                    onCoverTap(cover, event)
                }
            })
        }
    }

    /**
     * Image covers also report their loaded size through onCoverImageLoad. Taps on them are sent
     * under the image tap event name chosen in onCoverTap.
     */
    fun insertImageCover(paramsJson: String?, callbackId: String?) {
        insertCover(paramsJson, callbackId, "insertImageView") { frameLayout, coverParams ->
            CoverImageView(context, frameLayout, coverParams, object : CoverImageView.OnCoverSizeListener {

                override fun onCoverImageLoad(coverImage: CoverImageView, width: Int, height: Int) {
                    this@CoversManager.onCoverImageLoad(coverImage, width, height)
                }

                override fun onTouch(cover: CoverHost<out AbstractCover>, event: MotionEvent) {
                    onCoverTap(cover, event)
                }

            })
        }
    }

    /**
     * Scroll covers send scroll positions through onCoverScroll and taps through onCoverTap.
     */
    fun insertScrollCover(paramsJson: String?, callbackId: String?) {
        insertCover(paramsJson, callbackId, "insertScrollView") { frameLayout, coverParams ->
            CoverScroll(context, frameLayout, coverParams, object : CoverScroll.OnCoverScrollListener {
                override fun onTouch(cover: CoverHost<out AbstractCover>, event: MotionEvent) {
                    onCoverTap(cover, event)
                }

                override fun onTouchAction(cover: CoverHost<out AbstractCover>, ev: MotionEvent) {
                    when (ev.action) {
                        MotionEvent.ACTION_DOWN -> {

                        }
                        MotionEvent.ACTION_UP -> {

                        }
                    }
                }

                override fun onScroll(cover: CoverHost<out AbstractCover>, event: MotionEvent) {
                    onCoverScroll(cover, event)
                }

            })
        }
    }

    /**
     * The three update entries differ only in the method name used for logging and the reply. The
     * cover's kind is not checked, so any cover with a matching viewId is updated.
     */
    fun updateTextCover(paramsJson: String?, callbackId: String?) {
        updateCover(paramsJson, callbackId, "updateTextView")
    }

    fun updateImageCover(paramsJson: String?, callbackId: String?) {
        updateCover(paramsJson, callbackId, "updateImageView")
    }

    fun updateScrollCover(paramsJson: String?, callbackId: String?) {
        updateCover(paramsJson, callbackId, "updateScrollView")
    }

    /**
     * As with updates, the method name only labels the log and the reply; any cover tagged with
     * the viewId is removed.
     */
    fun removeTextCover(paramsJson: String?, callbackId: String?) {
        removeCover(paramsJson, callbackId, "removeTextView")
    }

    fun removeImageCover(paramsJson: String?, callbackId: String?) {
        removeCover(paramsJson, callbackId, "removeImageView")
    }

    fun removeScrollCover(paramsJson: String?, callbackId: String?) {
        removeCover(paramsJson, callbackId, "removeScrollView")
    }

    /**
     * Animates an existing cover toward finalStyle. A blank request, a parse error, a missing
     * finalStyle, an unknown viewId or a view that is not a cover each end in a fail reply.
     */
    fun animateCover(paramsJson: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "animateCoverView : $paramsJson, $callbackId")
        if (paramsJson.isNullOrBlank()) {
            callbackFail(callbackId, "animateCoverView")
            return
        }

        // A malformed JSON string is logged and becomes null, which the next check turns into a
        // fail reply instead of an exception.
        val animateParams = try {
            gSon.fromJson(paramsJson, AnimateParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (animateParams == null) {
            callbackFail(callbackId, "animateCoverView")
            return
        }
        val finalStyle = animateParams.finalStyle
        if (finalStyle == null) {
            callbackFail(callbackId, "animateCoverView")
            return
        }

        val viewId = animateParams.viewId
        // If both layouts hold a view with the same tag, the one in the scrolling layout is the
        // one that gets animated.
        var targetView: View? = scrollCoversLayout.findViewWithTag(viewId)
        if (targetView == null) {
            targetView = fixedCoversLayout.findViewWithTag(viewId)
        }

        if (targetView == null) {
            callbackFail(callbackId, "animateCoverView")
            return
        }

        if (targetView !is CoverHost<*>) {
            callbackFail(callbackId, "animateCoverView")
            return
        }
        // The cover's insert-time position is the base for the translation below, because
        // translation is an offset from where the view was laid out.
        val originPosition = targetView.coverParams.position
        // Offsets are the final position minus the original, in dp, converted to pixels by dip.
        // For example, original left 10 and final left 50 on a density-2 screen give translationX
        // = dip(40f) = 80 px. Missing rotate and offsets go through orZero, and missing opacity
        // and scale default to 1.0.
        targetView.animate()
            .setDuration(animateParams.duration)
            .rotation(finalStyle.rotate.orZero().toFloat())
            .alpha(finalStyle.opacity.orDefault(1.0f))
            .scaleX(finalStyle.scaleX.orDefault(1.0f))
            .scaleY(finalStyle.scaleY.orDefault(1.0f))
            .translationX(context.dip(finalStyle.left.orZero().toFloat() - (originPosition?.left).orZero().toFloat()).toFloat())
            .translationY(context.dip(finalStyle.top.orZero().toFloat() - (originPosition?.top).orZero().toFloat()).toFloat())
            .start()
        // The ok reply is sent as soon as the animation starts, not when it finishes.
        callbackOk(callbackId, "animateCoverView")
    }

    /**
     * Looks up the cover by the viewId in the new params and lets the cover apply them itself
     * through applyParams.
     */
    fun updateCover(paramsJson: String?, callbackId: String?, methodName: String) {
        FinAppTrace.d(TAG, "$methodName : $paramsJson, $callbackId")
        if (paramsJson.isNullOrBlank()) {
            callbackFail(callbackId, methodName)
            return
        }

        // As in the other entries, a parse failure is logged and answered with fail rather than
        // thrown.
        val coverParams = try {
            gSon.fromJson(paramsJson, CoverParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (coverParams == null) {
            callbackFail(callbackId, methodName)
            return
        }

        val viewId = coverParams.viewId
        // The scrolling layout is searched first, so a duplicate tag in the fixed layout is never
        // updated.
        var targetView: View? = scrollCoversLayout.findViewWithTag(viewId)
        if (targetView == null) {
            targetView = fixedCoversLayout.findViewWithTag(viewId)
        }

        if (targetView == null) {
            callbackFail(callbackId, methodName)
            return
        }

        if (targetView !is CoverHost<*>) {
            callbackFail(callbackId, methodName)
            return
        }

        targetView.applyParams(coverParams)

        callbackOk(callbackId, methodName)
    }

    /**
     * Picks the parent for a new cover. With no parentId, fixed == true selects the fixed layout,
     * and false or missing selects the scrolling layout. Otherwise the parent is the view tagged
     * parentId, searched first in the scrolling layout and then in the fixed one. The constructor
     * lambda builds the cover with that parent.
     */
    fun insertCover(
        paramsJson: String?, callbackId: String?, methodName: String,
        constructor: (FrameLayout, CoverParams) -> Unit
    ) {
        FinAppTrace.d(TAG, "$methodName : $paramsJson, $callbackId")
        if (paramsJson.isNullOrBlank()) {
            callbackFail(callbackId, methodName)
            return
        }

        val coverParams = try {
            gSon.fromJson(paramsJson, CoverParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (coverParams == null) {
            callbackFail(callbackId, methodName)
            return
        }

        val parentId = coverParams.parentId
        if (parentId.isNullOrBlank()) {
            if (coverParams.fixed == true) {
                constructor.invoke(fixedCoversLayout, coverParams)
            } else {
                constructor.invoke(scrollCoversLayout, coverParams)
            }
        } else {
            // Nested covers go under another cover's view, so the parent has to be found by its
            // tag in either layout.
            var parent = scrollCoversLayout.findViewWithTag<FrameLayout>(parentId) as? FrameLayout?
            if (parent == null) {
                parent = fixedCoversLayout.findViewWithTag<FrameLayout>(parentId) as? FrameLayout?
            }
            // If no parent is found, no cover is built and the request fails.
            if (parent == null) {
                callbackFail(callbackId, methodName)
                return
            }
            constructor.invoke(parent, coverParams)
        }

        // Ok here only means the constructor returned without throwing.
        callbackOk(callbackId, methodName)
    }

    /**
     * Detaches the cover from its direct parent. That parent may be one of the two layouts or a
     * cover it was nested under.
     */
    fun removeCover(paramsJson: String?, callbackId: String?, methodName: String) {
        FinAppTrace.d(TAG, "$methodName : $paramsJson, $callbackId")
        if (paramsJson.isNullOrBlank()) {
            callbackFail(callbackId, methodName)
            return
        }

        val removeParams = try {
            gSon.fromJson(paramsJson, RemoveParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (removeParams == null) {
            callbackFail(callbackId, methodName)
            return
        }

        val viewId = removeParams.viewId
        var targetView: View? = scrollCoversLayout.findViewWithTag(viewId)
        if (targetView == null) {
            targetView = fixedCoversLayout.findViewWithTag(viewId)
        }

        if (targetView == null) {
            callbackFail(callbackId, methodName)
            return
        }

        if (targetView !is CoverHost<*>) {
            callbackFail(callbackId, methodName)
            return
        }

        // A cover that has no parent is left as it is, and the reply is still ok.
        val parent = targetView.parent as? ViewGroup?
        parent?.removeView(targetView)

        callbackOk(callbackId, methodName)
    }

    /**
     * Reply text comes from apiOkString and apiFailString, keyed by the request's method name,
     * such as "insertTextView".
     */
    fun callbackOk(callbackId: String?, methodName: String) {
        pageCore.invokeCallbackHandler(callbackId, apiOkString(methodName))
    }

    fun callbackFail(callbackId: String?, methodName: String) {
        pageCore.invokeCallbackHandler(callbackId, apiFailString(methodName))
    }

    /**
     * Only CoverScroll sends this event; other covers are ignored. scrollTop is the view's scrollY
     * in pixels, and actionIndex is only logged.
     */
    fun onCoverScroll(cover: CoverHost<out AbstractCover>, event: MotionEvent) {
        val viewId = cover.coverParams.viewId
        FinAppTrace.d(TAG, "onCoverViewScrollEvent $viewId ${event.actionIndex}")
        if (cover is CoverScroll) {
            val json = JSONObject()
                .put("viewId", viewId)
                .put("scrollTop", cover.scrollY)
            pageCore.callSubscribeHandlerForView("custom_event_onCoverViewScrollEvent", json.toString())
        }
    }

    /**
     * Forwards the width and height exactly as the image cover reports them, tagged with its
     * viewId.
     */
    fun onCoverImageLoad(coverImage: CoverImageView, width: Int, height: Int) {
        val viewId = coverImage.coverParams.viewId
        FinAppTrace.d(TAG, "onCoverImageViewLoad $viewId, $width, $height")
        val json = JSONObject()
            .put("viewId", viewId)
            .put("width", width)
            .put("height", height)
        pageCore.callSubscribeHandlerForView("custom_event_onCoverImageViewLoad", json.toString())
    }

    /**
     * Builds a one-entry touches array. clientX/Y are event.x/y in the receiving view's
     * coordinates, pageX/Y are the raw screen coordinates, force is the pressure, and identifier
     * is always 0. Image covers use the image tap event name; all other covers use the view tap
     * event name.
     */
    fun onCoverTap(cover: CoverHost<out AbstractCover>, event: MotionEvent) {
        val coverParams = cover.coverParams
        val viewId = coverParams.viewId
        FinAppTrace.d(TAG, "onCoverViewTapEvent $viewId $coverParams ${event.actionIndex}")
        val touches = JSONArray().put(JSONObject().apply {
            put("clientX", event.x)
            put("clientY", event.y)
            put("pageX", event.rawX)
            put("pageY", event.rawY)
            put("force", event.pressure)
            put("identifier", 0)
        })

        val json = JSONObject().put("viewId", viewId).put("touches", touches)
        pageCore.callSubscribeHandlerForView(
            if (cover is CoverImageView) "custom_event_onCoverImageTapEvent" else "custom_event_onCoverViewTapEvent",
            json.toString()
        )
    }

    companion object {
        private const val TAG = "CoversManager"
    }

}
