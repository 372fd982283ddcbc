/*
 * Shows a loading screen while an applet starts, then hands off to the applet's main activity.
 * onCreate sets up the navigation bar and loading layout, then asks the server API for its session
 * id. It requests startApplet with the applet info as JSON only when that id differs from this
 * activity's session and the applet is not bound to the main process. Base-class callbacks then
 * either reveal a failure panel or restore the loading view. splashToHome picks the target
 * activity from this class's trailing digit and starts it in place of the splash.
 */
package com.syvonix.lib.applet.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.helpers.IntentUtils
import com.syvonix.lib.applet.ipc.ProcessRegistry
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletLoadingLayout
import com.syvonix.lib.applet.modules.common.ActivityTracker
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.page.view.NavigationBar

open class FinAppSplashActivity : FinAppBaseActivity() {
    /**
     * The calls are nested, so startApplet is requested only after the getSessionId result has
     * been checked.
     */
    private fun requestSessionAndStart() {
        invokeAidlServerApi("getSessionId") {
            takeIf { api ->
                api.getSessionId() != mSessionId && !mFinAppConfig.isBindAppletWithMainProcess
            }?.let {
                invokeAidlServerApi("startApplet") {
                    startApplet(gSon.toJson(mFinAppInfo))
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back press sends the whole task to the background instead of finishing the splash.
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and passes a filter that is true only for activities that are
        // not splash activities.
        ActivityTracker.startTime(NonSplashActivityFilter)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fin_applet_activity_app_splash)
        findViewById<NavigationBar>(R.id.navigationBar).applyState(false)
        findViewById<NavigationBar>(R.id.navigationBar).setButtonsVisible(false, !isHideNavigationBarCloseButton)
        findViewById<NavigationBar>(R.id.navigationBar).visibility = View.VISIBLE
        findViewById<NavigationBar>(R.id.navigationBar).closeButtonClickListener = View.OnClickListener {
            onNavigationBarCloseButtonClicked()
        }
        val flLoadingLayout = findViewById<FinAppletLoadingLayout>(R.id.finAppletLoadingLayout)
        setLoadingLayout(flLoadingLayout)
        requestSessionAndStart()
    }

    override fun onDownloadAppletFailure() {
        super.onDownloadAppletFailure()
        showLoadingFailed("")
    }

    override fun onGetAppletInfoFailure(title: String, message: String) {
        super.onGetAppletInfoFailure(title, message)
        showLoadingFailed(message)
    }

    override fun onGetAppletInfoSuccess(finAppInfo: FinAppInfo?, hasNewVersion: Boolean) {
        super.onGetAppletInfoSuccess(finAppInfo, hasNewVersion)
        runOnUiThread {
            // Reattaches the loading layout and hides the failure panel, undoing what
            // showLoadingFailed set if an earlier attempt failed.
            val flLoadingLayout = findViewById<FinAppletLoadingLayout>(R.id.finAppletLoadingLayout)
            setLoadingLayout(flLoadingLayout)
            findViewById<NavigationBar>(R.id.navigationBar)
                    .setButtonsVisible(false, !isHideNavigationBarCloseButton)
            val rlLoadingFailed = findViewById<RelativeLayout>(R.id.rlLoadingFailed)
            rlLoadingFailed.visibility = View.GONE
        }
    }

    override fun splashToHome(appInfo: String, openNewVersionFinApp: Boolean) {
        super.splashToHome(appInfo, openNewVersionFinApp)
        val activityCount = mFinAppConfig.maxRunningApplet
        val activityName = this::class.java.simpleName
        // Requires the class name to end in a digit, so AppSplash3 yields 3; the base class name
        // has no trailing digit and would make toInt throw.
        val activityId = activityName.last().toString().toInt()
        // The index and maxRunningApplet together select which applet activity class name this
        // splash opens.
        val findActivityName = ProcessRegistry.findActivityName(activityId, activityCount)
        FinAppTrace.d("FinAppSplashActivity", "splashToHome : $findActivityName")
        val intent = Intent()
            .setClassName(this, findActivityName)
            .putExtra("finAppInfo", appInfo)
            .putExtra("finAppConfig", mGson.toJson(mFinAppConfig))
            .putExtra("isOpenNewVersionApp", openNewVersionFinApp)
            .putExtra("sessionId", mSessionId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(
                IntentUtils.addSingleTaskFlags(intent)
        )
        // Suppresses the transition animation, matching FLAG_ACTIVITY_NO_ANIMATION, and finish
        // then removes the splash so it does not stay behind the applet.
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * splashToHome reads the trailing digit of these names, so any added subclass must follow the
     * same pattern.
     */
    class AppSplash0 : FinAppSplashActivity()
    class AppSplash1 : FinAppSplashActivity()
    class AppSplash2 : FinAppSplashActivity()
    class AppSplash3 : FinAppSplashActivity()
    class AppSplash4 : FinAppSplashActivity()

    private object NonSplashActivityFilter : (Activity) -> Boolean {
        override fun invoke(it: Activity): Boolean {
            return it !is FinAppSplashActivity
        }
    }

    private fun showLoadingFailed(errMsg: String) {
        this@FinAppSplashActivity.runOnUiThread {
            val flLoadingLayout = findViewById<FinAppletLoadingLayout>(R.id.finAppletLoadingLayout)
            flLoadingLayout.visibility = View.GONE
            // The close button is forced visible here, ignoring isHideNavigationBarCloseButton, so
            // a failed load can still be closed.
            findViewById<NavigationBar>(R.id.navigationBar).setButtonsVisible(false, true)
            findViewById<TextView>(R.id.tvLoadingFailed).text = getString(R.string.fin_applet_loading_failed_tip, errMsg)
            val rlLoadingFailed = findViewById<RelativeLayout>(R.id.rlLoadingFailed)
            rlLoadingFailed.visibility = View.VISIBLE
        }
    }

}
