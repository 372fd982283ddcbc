/*
 * Turns layout changes into page show and hide events. On every layout pass it asks the page
 * manager for the top page and compares it with the last page it saw, by path and webViewId. When
 * they differ, it reports a hide for the previous page, remembers the new one and reports a show.
 * Each report runs inside a block handed to the activity's invokeAidlServerApi, which records the
 * app's identity, the page and a timestamp; lastPage is the only state and only onLayoutChange
 * changes it.
 */
package com.syvonix.lib.applet.pagecontainer

import android.view.View
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.orZero
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.PageManager

class PageChangeListener(
    private val activity: FinAppHomeActivity,
    private val pageManager: PageManager
) : View.OnLayoutChangeListener {

    /**
     * The top page last reported as shown; null until the first layout pass that finds a top page.
     */
    private var lastPage: PageContainer? = null

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val topPage = pageManager.getTopPage()
        // Returning here leaves lastPage as it is, so the next top page that appears still
        // triggers a hide for it.
        if (topPage == null) {
            FinAppTrace.d("OnPageChangeListener", "onLayoutChange topPage null")
            return
        }
        FinAppTrace.d("OnPageChangeListener", "onLayoutChange topPage pageId : ${topPage.webViewId} & pagePath : ${topPage.pagePath}")
        val isSamePage = isSamePage(lastPage, topPage)
        if (isSamePage) {
            FinAppTrace.d("OnPageChangeListener", "onLayoutChange isSamePage")
            return
        } else {
            lastPage?.let { notifyPageHide(it) }
            lastPage = topPage
            notifyPageShow(topPage)
        }
    }

    /**
     * A null on either side counts as different, so the very first top page is always shown, with
     * no hide before it.
     */
    private fun isSamePage(lastPage: PageContainer?, newPage: PageContainer?): Boolean {
        return when {
            lastPage == null && newPage == null -> false
            lastPage == null -> false
            newPage == null -> false
            else -> lastPage.pagePath == newPage.pagePath
                    && lastPage.webViewId == newPage.webViewId
        }
    }

    private fun notifyPageShow(pageContainer: PageContainer) {
        FinAppTrace.d("OnPageChangeListener", "onPageShow pageId : ${pageContainer.webViewId} & pagePath : ${pageContainer.pagePath}")
        activity.invokeAidlServerApi("recordPageShowEvent") {
            try {
                val finAppInfo = activity.mFinAppInfo
                // Missing app identity strings are sent as empty strings rather than failing the
                // record.
                val appId = finAppInfo.appId ?: ""
                val appVersion = finAppInfo.appVersion ?: ""
                val sequence = finAppInfo.sequence.orZero()
                val isGrayVersion = finAppInfo.isGrayVersion
                val frameworkVersion = finAppInfo.frameworkVersion ?: ""
                val groupId = finAppInfo.groupId
                val apiUrl = activity.finStoreConfig.apiServer
                val webviewId = pageContainer.webViewId.toString()
                val pagePath = pageContainer.pagePath
                // The timestamp is taken when the block runs, not when the layout changed.
                val currentTime = System.currentTimeMillis()

                recordPageShowEvent(appId, appVersion, sequence, isGrayVersion, frameworkVersion, groupId, apiUrl, webviewId, pagePath, currentTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Mirrors notifyPageShow field for field and differs only in the recorded event.
     */
    private fun notifyPageHide(pageContainer: PageContainer) {
        FinAppTrace.d("OnPageChangeListener", "onPageHide pageId : ${pageContainer.webViewId} & pagePath : ${pageContainer.pagePath}")
        activity.invokeAidlServerApi("recordPageHideEvent") {
            try {
                val finAppInfo = activity.mFinAppInfo
                val appId = finAppInfo.appId ?: ""
                val appVersion = finAppInfo.appVersion ?: ""
                val sequence = finAppInfo.sequence.orZero()
                val isGrayVersion = finAppInfo.isGrayVersion
                val frameworkVersion = finAppInfo.frameworkVersion ?: ""
                val groupId = finAppInfo.groupId
                val apiUrl = activity.finStoreConfig.apiServer
                val webviewId = pageContainer.webViewId.toString()
                val pagePath = pageContainer.pagePath
                val currentTime = System.currentTimeMillis()

                recordPageHideEvent(appId, appVersion, sequence, isGrayVersion, frameworkVersion, groupId, apiUrl, webviewId, pagePath, currentTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
