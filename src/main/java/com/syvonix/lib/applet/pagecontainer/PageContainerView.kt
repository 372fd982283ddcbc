/*
 * Hosts one mini-app page inside a pull-to-refresh layout. It builds a frame that stacks, in
 * drawing order, the page web view, a keyboard layer shared by the input and text-area
 * controllers, a native-view layer, an embedded HTML web layout and a toast, with scroll and fixed
 * cover layouts placed inside the page web view. JavaScript bridge traffic arrives through publish
 * (events) and invoke (API calls with callback ids). Each call is routed by event name to one of
 * those helpers and is then always forwarded to the PageCallback. Replies go back as javascript:
 * URLs that call FinChatJSBridge, and detaching from the window destroys both web views and stops
 * the keyboard provider and the polling.
 */
package com.syvonix.lib.applet.pagecontainer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.WebApisManager
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.storage.LocalStorage
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.page.view.refresh.PullRefreshLayout
import com.syvonix.lib.applet.page.view.refresh.RefreshHeaderView
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.page.view.webview.HtmlWebLayout
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.page.view.webview.PageWebViewClient
import com.syvonix.lib.applet.page.view.webview.WebViewClientHelper
import com.syvonix.lib.applet.pagecontainer.cover.CoverLayout
import com.syvonix.lib.applet.pagecontainer.cover.CoversManager
import com.syvonix.lib.applet.page.input.keyboard.InputController
import com.syvonix.lib.applet.page.input.keyboard.TextAreaInputLayer
import com.syvonix.lib.applet.pagecontainer.component.nativeview.NativeViewLayer
import com.syvonix.lib.applet.utils.FileUtils2
import com.syvonix.lib.applet.utils.SoftKeyboardUtils
import com.syvonix.lib.applet.widget.ToastView
import com.tencent.smtt.sdk.WebView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements PageJsHandler.JsBridgeListener so that the PageJsHandler attached to the page web
 * view in initViews delivers its publish and invoke calls here.
 */
class PageContainerView : PullRefreshLayout, PageJsHandler.JsBridgeListener {

    lateinit var pageWebView: PageWebView

    lateinit var htmlWebLayout: HtmlWebLayout

    private lateinit var input: InputController

    private lateinit var textArea: TextAreaInputLayer

    private lateinit var mNativeView: NativeViewLayer

    private lateinit var coversManager: CoversManager

    private lateinit var scrollCoversLayout: CoverLayout

    private lateinit var fixedCoversLayout: CoverLayout

    private lateinit var toastView: ToastView

    /**
     * Set by loadPage for reLaunch and redirectTo. The next doUpdateVisitedHistory then clears the
     * page web view's history once and resets the flag, so only the load that follows is affected.
     */
    private var historyClearPending = false

    private lateinit var keyboardHeightProvider: KeyboardHeightProvider

    /**
     * Holds the cover-height polling started on each onPageFinished. It is disposed early once the
     * height is synced, and again in onDetachedFromWindow.
     */
    private var scrollSyncSubscription: Disposable? = null

    private lateinit var activity: FinAppHomeActivity

    private lateinit var callback: PageCallback

    private lateinit var appConfig: AppConfig

    private lateinit var webApisManager: WebApisManager

    private lateinit var page: PageContainer

    private lateinit var path: String

    private lateinit var htmlWebLayoutCallback: HtmlWebLayout.Callback

    private lateinit var pageEventHandler: ImageSrcHandler

    /**
     * Plain view constructor. It sets none of the lateinit fields and never calls initViews, so
     * any method below that touches them throws UninitializedPropertyAccessException when only
     * this constructor was used.
     */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * Every field must be assigned before initViews runs, because initViews reads activity,
     * appConfig, path, page, webApisManager and htmlWebLayoutCallback.
     */
    constructor(
        activity: FinAppHomeActivity,
        appConfig: AppConfig,
        webApisManager: WebApisManager,
        page: PageContainer,
        path: String,
        onEventListener: OnEventListener,
        callback: PageCallback,
        htmlWebLayoutCallback: HtmlWebLayout.Callback
    ) : this(activity) {
        this.activity = activity
        this.appConfig = appConfig
        this.webApisManager = webApisManager
        this.page = page
        this.path = path
        // The handler receives this view, and it is what dispatchPageEvent and the image-loading
        // publish event go through.
        this.pageEventHandler = ImageSrcHandler(appConfig, this, onEventListener)
        this.callback = callback
        this.htmlWebLayoutCallback = htmlWebLayoutCallback
        initViews()
    }

    /**
     * intervalRange(0, 6, 0, 500 ms) emits six ticks at 0, 500, 1000, 1500, 2000 and 2500 ms, and
     * the task runs on the main thread for each one. For example, with a 1000 px tall web view and
     * a 2400 px scroll range, the scroll cover layout is sized to 2400 and the remaining ticks are
     * cancelled. If the content never exceeds the view height, the task simply runs six times and
     * the polling ends.
     */
    private fun startScrollSyncPolling() {
        val task: () -> Unit = {
            // Stretch the scrolling cover layer to the web content's scroll range once it exceeds the view height
            val webContentHeight = pageWebView.computeVerticalScrollRange()
            val webContentHeight2 = pageWebView.contentHeight
            val webViewHeight = pageWebView.height
            FinAppTrace.d(
                "PageCore",
                "syncWebViewScrollRangeToCoverViews : $webContentHeight, $webContentHeight2, $webViewHeight"
            )
            if (webContentHeight > webViewHeight) {
                // Both the minimum height and the layout height are set to the scroll range, so
                // the cover layer spans the whole scrollable content.
                scrollCoversLayout.minimumHeight = webContentHeight
                scrollCoversLayout.layoutParams.height = webContentHeight

                // Disposing from inside the task stops the remaining ticks as soon as one sync
                // succeeds.
                scrollSyncSubscription?.dispose()
            }
        }
        // The error callback also runs the task, so a failed timer still gets one sync attempt.
        scrollSyncSubscription =
            Observable.intervalRange(0, 6, 0, 500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { task.invoke() },
                    { task.invoke() }
                )
    }

    /**
     * Called once from the secondary constructor. Children are added to the FrameLayout bottom to
     * top, so the toast is drawn above the HTML layout, which is drawn above the native and
     * keyboard layers and the page web view.
     */
    fun initViews() {
        val enablePullDownRefresh = appConfig.isEnablePullDownRefresh(path)
        // The initial refresh enablement comes from the per-path config and is later changed by
        // scrolling, by disablePullDownRefresh and by enablePullDownRefresh.
        isEnabled = enablePullDownRefresh
        setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                FinAppTrace.d("Page", "start onPullDownRefresh")
                // The refresh gesture reaches the page as an onPullDownRefresh event with an empty
                // JSON object.
                dispatchPageEvent("onPullDownRefresh", "{}")
            }
        })

        val contentLayout = FrameLayout(activity)

        pageWebView = PageWebView(activity)
        // The page path is stored as the web view's tag and cleared again in onDetachedFromWindow.
        pageWebView.setTag(path)
        pageWebView.setWebViewClient(
            PageWebViewClient(
                appConfig,
                object : WebViewClientHelper.Listener {
                    override fun doUpdateVisitedHistory(webView: WebView, url: String, isReload: Boolean) {
                        FinAppTrace.d("PageCore", "doUpdateVisitedHistory url : $url")
                        // The history recorded for the load is cleared only when loadPage flagged
                        // a reLaunch or redirectTo.
                        if (historyClearPending) {
                            pageWebView.clearHistory()
                            historyClearPending = false
                        }
                    }

                    override fun onPageFinished(webView: WebView, url: String) {
                        // Each finished load restarts the cover-height polling, because the
                        // content height is known only after rendering.
                        startScrollSyncPolling()
                    }

                    override fun onPageStarted(webView: WebView, url: String) {
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        url: String?,
                        isMainFrame: Boolean,
                        description: String?
                    ) {
                    }
                }
            )
        )
        pageWebView.setOnScrollListener(object : FinWebView.OnScrollListener {
            override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
                // Refresh stays possible only while the page is scrolled to the very top and the
                // config allows it. For example, top = 120 disables it, and scrolling back to 0
                // enables it again.
                isEnabled = top == 0 && enablePullDownRefresh
            }
        })
        pageWebView.setJsHandler(PageJsHandler(pageWebView, this@PageContainerView))
        // The owning page container receives the web view's swipe callbacks.
        pageWebView.setSwipeListener(page)
        contentLayout.addView(pageWebView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // A single layer shared by the input and text-area controllers, which sits above the page
        // web view.
        val keyboardLayout = FrameLayout(activity)
        contentLayout.addView(keyboardLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        input = InputController(activity, this, keyboardLayout)

        textArea = TextAreaInputLayer(activity, this, keyboardLayout)

        // Both controllers are registered as observers before start, so they receive keyboard
        // height changes from the first one onwards.
        keyboardHeightProvider = KeyboardHeightProvider(activity)
        keyboardHeightProvider.addKeyboardHeightObserver(input)
        keyboardHeightProvider.addKeyboardHeightObserver(textArea)
        keyboardHeightProvider.start()

        val nativeLayout = FrameLayout(activity)
        contentLayout.addView(nativeLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        mNativeView = NativeViewLayer(activity, this, nativeLayout)

        // The scroll cover layout is a child of the page web view and starts hidden;
        // startScrollSyncPolling later stretches its height to the web content's scroll range.
        scrollCoversLayout = CoverLayout(activity)
        scrollCoversLayout.visibility = View.GONE
        pageWebView.addView(scrollCoversLayout)

        // The fixed cover layout fills the web view's own bounds instead of the content height.
        fixedCoversLayout = CoverLayout(activity)
        fixedCoversLayout.visibility = View.GONE
        pageWebView.addView(fixedCoversLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // The covers manager owns both cover layouts and serves the insert, update and remove
        // calls for cover views arriving through invoke.
        coversManager = CoversManager(this, scrollCoversLayout, fixedCoversLayout)

        htmlWebLayout = HtmlWebLayout(
            context,
            appConfig,
            webApisManager,
            pageWebView,
            htmlWebLayoutCallback
        )
        // Hidden until an insertHTMLWebView call loads a URL; while it is visible,
        // enablePullDownRefresh refuses to turn refresh back on.
        htmlWebLayout.visibility = View.GONE
        contentLayout.addView(htmlWebLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        toastView = ToastView(context)
        contentLayout.addView(toastView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // The header and content are handed to PullRefreshLayout only after the content frame is
        // fully built.
        header = RefreshHeaderView(context)
        content = contentLayout
    }

    fun isHtmlWebViewShowing(): Boolean {
        return htmlWebLayout.visibility == View.VISIBLE
    }

    fun getHtmlWebViewUrl(): String? {
        // Returns null whenever the HTML layout is hidden, even if it still holds a loaded URL.
        return if (isHtmlWebViewShowing()) htmlWebLayout.url else null
    }

    fun getHtmlWebViewUserAgent(): String? {
        return if (isHtmlWebViewShowing()) htmlWebLayout.userAgent else null
    }

    /**
     * Asks the single-line input first and falls back to the text area only when the input reports
     * no selection, so it returns null if neither has one.
     */
    fun getSelectedTextRange(): Pair<Int?, Int?>? {
        var target = input.getSelectionRange()
        if (target == null) {
            target = textArea.getSelectionRange()
        }
        return target
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageWebView.setTag(null)
        pageWebView.destroy()
        // The HTML web view receives pageonunload before it is destroyed; sending it after destroy
        // would not reach the page.
        htmlWebLayout.webView.let {
            callSubscribeHandler("pageonunload", "{}")
            it.setTag(null)
            it.destroy()
        }
        toastView.release()
        // Stops keyboard height tracking and any polling still running, so neither calls back into
        // this view after it is detached.
        keyboardHeightProvider.close()
        scrollSyncSubscription?.dispose()
    }

    private fun dispatchPageEvent(event: String?, params: String?) {
        // Page events are sent together with the page web view's viewId.
        pageEventHandler.notifySubscribe(event, params, pageWebView.viewId)
    }

    /**
     * Sends the event to the HTML web view. The event is wrapped in quotes, but params are
     * inserted raw and must be a valid JS expression. For example, ("pageonunload", "{}") becomes
     * javascript:FinChatJSBridge.subscribeHandler('pageonunload',{}).
     */
    fun callSubscribeHandler(event: String, params: String) {
        htmlWebLayout.webView.loadJavaScript(
            String.format(
                "javascript:FinChatJSBridge.subscribeHandler('%s',%s)",
                event,
                params
            )
        )
    }

    /**
     * Same format as callSubscribeHandler, but the JavaScript runs in the page web view.
     */
    fun callSubscribeHandlerForView(event: String?, params: String?) {
        pageWebView.loadJavaScript(
            String.format(
                "javascript:FinChatJSBridge.subscribeHandler('%s',%s)",
                event,
                params
            )
        )
    }

    fun disablePullDownRefresh() {
        isEnabled = false
    }

    fun enablePullDownRefresh() {
        // Enables refresh only when no HTML web view covers the page and the config allows refresh
        // for this path.
        if (!isHtmlWebViewShowing() && appConfig.isEnablePullDownRefresh(path)) {
            isEnabled = true
        }
    }

    /**
     * The path may carry a query string. For example, "pages/index.html?id=1" yields uri.path
     * "pages/index.html", which is read from the mini-app source directory, and the whole path is
     * used if Uri gives no path.
     */
    fun loadPage(openType: String) {
        val uri = Uri.parse(path)
        var uriPath: String = uri.path ?: path
        val miniAppSourcePath = appConfig.getMiniAppSourcePath(context)
        // The trailing separator makes relative resource URLs in the page resolve inside the
        // source directory.
        val baseUrl =
            FileUtils2.getFileUrl(miniAppSourcePath) + File.separator
        FinAppTrace.d("PageCore", "BaseURL: $baseUrl")
        val pageCode = FileUtils2.readText(File(miniAppSourcePath, uriPath))
        // The flag is set before the load starts, so the history update caused by this very load
        // clears the history.
        if (openType == "reLaunch" || openType == "redirectTo") {
            historyClearPending = true
        }
        pageWebView.loadDataWithBaseURL(baseUrl, pageCode, "text/html", "UTF-8", null)

        // Any HTML web view left over from a previous page is hidden before the new page shows.
        htmlWebLayout.visibility = View.GONE

        if (openType == "reLaunch" || openType == "redirectTo") {
            htmlWebLayout.needClearWebViewHistory = true
        }
    }

    /**
     * Expects params such as {"path":"pages/index"} and reads LocalStorage key
     * "render-cache:pages/index", which is the key written by handleSaveInitialRenderingCache. The
     * stored text, "" by default, is passed raw to onInitialRenderingCacheReady in the page web
     * view, followed by an ok callback. Null params become "", which fails to parse, and a missing
     * "path" also throws, so both lead to the fail callback.
     */
    private fun handleGetInitialRenderingCache(params: String?, callbackId: String?) {
        FinAppTrace.d("Page", "getInitialRenderingCache params : $params")
        val text = params ?: ""
        try {
            val jsonObject = JSONObject(text)
            val path = jsonObject.getString("path")
            callSubscribeHandlerForView(
                "onInitialRenderingCacheReady",
                LocalStorage.getInstance().getString("render-cache:$path", "")
            )
            invokeCallbackHandler(callbackId, JSONObject().put("errMsg", "getInitialRenderingCache:ok").toString())
        } catch (e: JSONException) {
            e.printStackTrace()
            try {
                invokeCallbackHandler(callbackId, JSONObject().put("errMsg", "getInitialRenderingCache:fail").toString())
            } catch (ex: JSONException) {
                ex.printStackTrace()
                // The hand-written JSON string is the last fallback, used when even building the
                // fail object throws.
                invokeCallbackHandler(callbackId, "{\"errMsg\":\"getInitialRenderingCache:fail\"}")
            }
        }
    }

    fun showToast(success: Boolean, message: String?) {
        toastView.show(success, message)
    }

    fun hideToast() {
        toastView.hide()
    }

    /**
     * Routes one bridge event by name. Log events are only traced, image requests go to the
     * handler's loadImage, and PAGE_SHARE is renamed to onShareAppMessage. PAGE_EVENT and any
     * unknown event are dispatched under their own name. Whatever branch runs, callback.onPublish
     * is called afterwards with the original event name.
     */
    override fun publish(
        webView: PageWebView,
        event: String?,
        params: String?,
        viewIds: String?
    ) {
        FinAppTrace.d(
            "PageCore",
            String.format("view@%s publish(), event=%s, params=%s, viewIds=%s", webView.viewId, event, params, viewIds)
        )
        when (event) {
            "custom_event_H5_LOG_MSG" -> FinAppTrace.d("PageCore", params)
            "custom_event_getImageBase64" -> pageEventHandler.loadImage(event, params)
            "custom_event_PAGE_EVENT" -> dispatchPageEvent(event, params)
            "custom_event_PAGE_SHARE" -> dispatchPageEvent("onShareAppMessage", params)
            "custom_event_DOMContentLoaded" -> {
                FinAppTrace.d("PageCore", "custom_event_DOMContentLoaded")
                // DOMContentLoaded is forwarded as a page event before the scroll bar settings of
                // both web views are applied.
                dispatchPageEvent("DOMContentLoaded", params)
                webView.setScrollBarEnabled(false, true)
                htmlWebLayout.webView.setScrollBarEnabled(true, true)
            }
            else -> dispatchPageEvent(event, params)
        }
        callback.onPublish(this, event, params, viewIds)
    }

    /**
     * Unlike subscribeHandler, the callback id is inserted unquoted. For example, id 3 with
     * {"errMsg":"x:ok"} becomes FinChatJSBridge.invokeCallbackHandler(3,{"errMsg":"x:ok"}).
     */
    fun invokeCallbackHandler(callbackId: String?, params: String?) {
        pageWebView.loadJavaScript(
            String.format(
                "javascript:FinChatJSBridge.invokeCallbackHandler(%s,%s)",
                callbackId,
                params
            )
        )
    }

    fun addNativeViewCallback(viewId: String?, callback: ICallback?) {
        // A null viewId or callback throws NullPointerException at the non-null assertion.
        mNativeView.addCallback(viewId!!, callback!!)
    }

    /**
     * Dispatches one bridge API call by name. Unknown events do nothing here but, like every other
     * event, are still passed to callback.onInvoke after the when block. removeHTMLWebView and
     * hideKeyboard only change the view and send no callback.
     */
    override fun invoke(
        webView: PageWebView,
        event: String?,
        params: String?,
        callbackIds: String?
    ) {
        FinAppTrace.d(
            "PageCore",
            String.format(
                "view@%s invoke(), event=%s, params=%s, callbackIds=%s",
                webView.viewId,
                event,
                params,
                callbackIds
            )
        )
        val data = Event(event, params, callbackIds)
        // The parsed params are used only by the two HTML web view branches.
        val paramsJson = data.getParam()
        when (event) {
            "saveInitialRenderingCache" -> handleSaveInitialRenderingCache(params, callbackIds)
            "hideNativeView" -> mNativeView.hideNativeView(params, callbackIds)
            "updateScrollView" -> coversManager.updateScrollView(params, callbackIds)
            "invokeNativeViewTask" -> mNativeView.invokeNativeViewTask(params, callbackIds)
            "updateInput" -> input.updateInput(params, callbackIds)
            "showKeyboard" -> input.showKeyboard(params, callbackIds)
            "animateCoverView" -> coversManager.animateCoverView(params, callbackIds)
            "updateTextView" -> coversManager.updateTextView(params, callbackIds)
            "getInitialRenderingCache" -> handleGetInitialRenderingCache(params, callbackIds)
            "textarea_showKeyboard" -> textArea.showKeyboard(params, callbackIds)
            "insertScrollView" -> coversManager.insertScrollView(params, callbackIds)
            "insertTextView" -> coversManager.insertTextView(params, callbackIds)
            "updateImageView" -> coversManager.updateImageView(params, callbackIds)
            "showNativeView" -> mNativeView.showNativeView(params, callbackIds)
            "removeHTMLWebView" -> htmlWebLayout.visibility = View.GONE
            "hideKeyboard" -> SoftKeyboardUtils.hideSoftKeyboard(activity)
            "removeScrollView" -> coversManager.removeScrollView(params, callbackIds)
            "removeImageView" -> coversManager.removeImageView(params, callbackIds)
            "insertHTMLWebView" -> {
                // optString returns an empty string when "src" is missing, and that empty string
                // is still passed to loadUrl.
                val src = paramsJson.optString("src")
                htmlWebLayout.loadUrl(src)
                // Refresh is disabled while the HTML web view is shown; the scroll listener and
                // enablePullDownRefresh decide when it can come back.
                disablePullDownRefresh()
                dispatchPageEvent("insertHTMLWebView", params)
            }
            "insertImageView" -> coversManager.insertImageView(params, callbackIds)
            "removeTextView" -> coversManager.removeTextView(params, callbackIds)
            "updateNativeView" -> mNativeView.updateNativeView(params, callbackIds)
            "textarea_updateInput" -> textArea.updateInput(params, callbackIds)
            "updateHTMLWebView" -> {
                // Loads the new URL without changing visibility or refresh state.
                val src = paramsJson.optString("src")
                htmlWebLayout.loadUrl(src)
            }
        }

        callback.onInvoke(this, event, params, callbackIds)
    }

    /**
     * Both "path" and "data" must be present as strings in params. The data is stored under
     * "render-cache:<path>" for handleGetInitialRenderingCache, and any parse failure leads to the
     * fail callback, as in that method.
     */
    private fun handleSaveInitialRenderingCache(params: String?, callbackId: String?) {
        FinAppTrace.d("Page", "saveInitialRenderingCache params : $params")
        val text = params ?: ""
        try {
            val jsonObject = JSONObject(text)
            val path = jsonObject.getString("path")
            val data = jsonObject.getString("data")
            LocalStorage.getInstance().putString("render-cache:$path", data)
            invokeCallbackHandler(callbackId, JSONObject().put("errMsg", "saveInitialRenderingCache:ok").toString())
        } catch (e: JSONException) {
            e.printStackTrace()
            try {
                invokeCallbackHandler(callbackId, JSONObject().put("errMsg", "saveInitialRenderingCache:fail").toString())
            } catch (ex: JSONException) {
                ex.printStackTrace()
                invokeCallbackHandler(callbackId, "{\"errMsg\":\"saveInitialRenderingCache:fail\"}")
            }
        }
    }

    /**
     * Receives every publish and invoke call after this view has done its own routing, including
     * events it ignored.
     */
    interface PageCallback {
        fun onPublish(view: PageContainerView, event: String?, params: String?, viewIds: String?)
        fun onInvoke(
            view: PageContainerView,
            event: String?,
            params: String?,
            callbackIds: String?
        )
    }
}
