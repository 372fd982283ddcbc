/*
 * Builds and drives one applet page screen inside a swipe-back layout: a navigation bar, a frame
 * of PageContainerView children (one for a plain page, one per tab for a tab page), a tab bar, a
 * more-menu and a cover. Route calls set pagePath and openType, and then either loadUrl2 posts
 * applyPageState or switchToPage reuses an existing tab view. Both paths style the status bar and
 * navigation bar from AppConfig, with per-path colors and titles stored in two maps taking
 * precedence. When a page publishes DOMContentLoaded, fireAppRoute builds an onAppRoute JSON
 * payload and sends it through the event listener, or parks it in pendingRoute until
 * flushPendingRoute runs once the service state is ready. Commands from the page toggle pull
 * refresh and the navigation layout, and the subscribe methods dispatch events to child pages by
 * webview id.
 */
package com.syvonix.lib.applet.pagecontainer;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.api.ApiManager;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.interfaces.OnEventListener;
import com.syvonix.lib.applet.main.AppletState;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.model.TabItemInfo;
import com.syvonix.lib.applet.model.WebViewEvent;
import com.syvonix.lib.applet.helpers.ContextUtils;
import com.syvonix.lib.applet.helpers.StatusBarUtils2;
import com.syvonix.lib.applet.modules.swipeback.SwipeBackHelper;
import com.syvonix.lib.applet.modules.swipeback.SwipeBackLayout;
import com.syvonix.lib.applet.page.view.NavigationBar;
import com.syvonix.lib.applet.page.view.NavigationBarStyle;
import com.syvonix.lib.applet.page.view.TabBar;
import com.syvonix.lib.applet.page.view.TabItemView;
import com.syvonix.lib.applet.page.view.moremenu.MoreMenu;
import com.syvonix.lib.applet.page.view.webview.HtmlWebLayout;
import com.syvonix.lib.applet.page.view.webview.IWebView;
import com.syvonix.lib.applet.page.view.webview.PageWebView;
import com.syvonix.lib.applet.service.ServiceState;
import com.syvonix.lib.applet.utils.BitmapUtils;
import com.syvonix.lib.applet.utils.ColorUtils;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives webview callbacks, tab taps and page invoke/publish callbacks, so child pages and the
 * tab bar report back into this one object.
 */
public class PageContainer extends SwipeBackLayout implements IWebView.WebViewCallback, TabBar.TabBarListener, PageContainerView.PageCallback {
    private NavigationBar navigationBar;
    private FrameLayout webLayout;
    private PageContainerView currentPageView;
    private TabBar tabBar;
    /**
     * Route of the page now shown, possibly with a query string; it is the key for AppConfig
     * lookups and both per-path maps, and fireAppRoute parses path and query from it.
     */
    private String pagePath;
    /**
     * Reason of the last route ("appLaunch", "navigateTo", "redirectTo", "reLaunch", "switchTab"
     * or "navigateBack"); it is sent in onAppRoute and decides when orientation is applied.
     */
    private String openType;
    private MoreMenu moreMenu;
    /**
     * Stays false until one second after the first DOMContentLoaded; while false, tab taps only
     * move the tab bar highlight and no page switch happens.
     */
    private boolean domContentLoaded;
    private AppConfig appConfig;
    private FrameLayout coverLayout;
    private FrameLayout customNavLayout;
    private FrameLayout defaultNavLayout;
    private ApiManager apiManager;
    private SwipeBackHelper contentHelper;
    private ServiceState pageState;
    private OnEventListener eventListener;

    /**
     * Latest onAppRoute event built while pageState was not ready; a newer one replaces it, and
     * flushPendingRoute sends it without clearing it.
     */
    WebViewEvent pendingRoute;

    /**
     * Consulted on attach, in canSwipeBack and in isSwipeBackEnabled, so swipe behaviour can be
     * decided outside this view.
     */
    private SwipeBackChecker swipeBackChecker;

    public interface SwipeBackChecker {
        boolean isSwipeEnabled(PageContainer pageContainer);
    }

    /**
     * Colors set by animateNavigationBar, keyed by page path; the resolve methods prefer these
     * over AppConfig for the default navigation style.
     */
    private Map<String, NavigationBarStyle> navigationBarStyles;
    /**
     * Titles set at runtime, keyed by page path, so applyNavigationBarState can restore them after
     * a tab switch instead of the configured title.
     */
    private Map<String, String> navigationBarTitles;

    /**
     * Holds the running color animation so a new animateNavigationBar call can cancel it first.
     */
    private ValueAnimator titleAnimator;

    public PageContainer(Context context, String url, AppConfig appConfig, ApiManager api,
                         ServiceState state, OnEventListener eventListener,
                         SwipeBackChecker checker) {
        super(context);
        // The fields are assigned before initNavigationBarAndViews because that method already
        // reads appConfig and the style maps.
        this.appConfig = appConfig;
        this.apiManager = api;
        this.pageState = state;
        this.eventListener = eventListener;
        this.swipeBackChecker = checker;
        navigationBarStyles = new HashMap<>();
        navigationBarTitles = new HashMap<>();
        initNavigationBarAndViews(context, url);
    }

    /**
     * Maps a timing-function name to an interpolator; any other value, null included, gives linear
     * timing.
     */
    private TimeInterpolator createInterpolator(String timingFunction) {
        if ("easeInOut".equals(timingFunction)) {
            return new AccelerateDecelerateInterpolator();
        } else if ("easeIn".equals(timingFunction)) {
            return new AccelerateInterpolator();
        } else if ("easeOut".equals(timingFunction)) {
            return new DecelerateInterpolator();
        }
        return new LinearInterpolator();
    }

    /**
     * Scans the children of webLayout and returns the first whose webview tag string equals path
     * exactly, or null; a path with a query string matches only a tag holding that same query.
     * Each child is cast, so webLayout must hold only PageContainerView instances.
     */
    private PageContainerView findPageViewByTag(String path) {
        PageContainerView pageView;
        int count = webLayout.getChildCount();
        PageContainerView targetView = null;
        for (int i = 0; i < count; i++) {
            pageView = ((PageContainerView) webLayout.getChildAt(i));
            PageWebView webView = pageView.getPageWebView();
            final Object tag = webView.getTag();
            if (null != tag && TextUtils.equals(path, tag.toString())) {
                targetView = pageView;
                break;
            }
        }
        return targetView;
    }

    /**
     * Brings the navigation bar in line with pagePath: the layout comes first so the bar sits in
     * the right container before its colors, title and buttons are set.
     */
    private void applyNavigationBarState(String pagePath) {
        setNavigationBarLayout(pagePath);
        setNavigationBarTextStyle(pagePath);
        setNavigationBarBackgroundColor(pagePath);
        // Only hides the back button; nothing here shows it again when the config allows back
        // navigation.
        if (appConfig.isDisableNavigationBack(pagePath)) {
            navigationBar.hideBackButton(true);
        }
        // A runtime title from setNavigationBarTitle wins over the configured title.
        String title = navigationBarTitles.get(pagePath);
        if (title == null) {
            title = appConfig.getNavigationBarTitleText(pagePath);
        }
        navigationBar.setTitle(title);
        PageContainerView pageContainerView = findPageViewByTag(pagePath);
        // The more button appears only once the page's webview has loaded; until then, or when no
        // view carries this path, only the close button follows the config.
        if (pageContainerView == null || !pageContainerView.getPageWebView().isLoaded()) {
            navigationBar.setCapsuleButtonsVisible(false, !appConfig.isHideNavigationBarCloseButton(pagePath));
        } else {
            navigationBar.setCapsuleButtonsVisible(!appConfig.isHideNavigationBarMoreButton(pagePath), !appConfig.isHideNavigationBarCloseButton(pagePath));
        }
    }

    /**
     * Fallback target used when a disable command names no webview ids.
     */
    private void disableCurrentPullRefresh() {
        if (null != currentPageView) {
            currentPageView.disablePullDownRefresh();
        }
    }

    /**
     * Fallback target used when an enable command names no webview ids.
     */
    private void enableCurrentPullRefresh() {
        if (null != currentPageView) {
            currentPageView.enablePullDownRefresh();
        }
    }

    private void setNavigationBarBackgroundColor(String pagePath) {
        int colorBackgroundStatus = resolveNavigationBarBackground(pagePath);
        navigationBar.setBackgroundColor(colorBackgroundStatus);
    }

    /**
     * Rebuilds the bar's placement only when the resolved style differs from the bar's current
     * one, or the bar has none yet. The bar is first removed from its old parent, because Android
     * refuses to add a view that still has a parent.
     */
    private void setNavigationBarLayout(String pagePath) {
        String originNavigationStyle = navigationBar.getNavigationStyle();
        String curNavigationStyle = resolveNavigationStyle(pagePath);

        if (TextUtils.isEmpty(originNavigationStyle) || !originNavigationStyle.equals(curNavigationStyle)) {

            ViewParent parent = navigationBar.getParent();

            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(navigationBar);
            }

            // In "custom" style the bar wraps its content at the end edge of the custom container,
            // so it does not span the full width.
            if ("custom".equals(curNavigationStyle)) {
                navigationBar.setNavigationStyle("custom");
                customNavLayout.setVisibility(View.VISIBLE);
                defaultNavLayout.setVisibility(View.GONE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.END;
                customNavLayout.addView(navigationBar, params);
            } else if ("default".equals(curNavigationStyle)) {
                navigationBar.setNavigationStyle("default");
                customNavLayout.setVisibility(View.GONE);
                defaultNavLayout.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                defaultNavLayout.addView(navigationBar, params);
            } else {
                navigationBar.setNavigationStyle("hide");
                customNavLayout.setVisibility(View.GONE);
                defaultNavLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the lightness of the resolved color is used: a light resolved color gives a white title
     * with "light" buttons, and anything else gives a black title with "dark" buttons.
     */
    private void setNavigationBarTextStyle(String pagePath) {
        int titleColor = resolveNavigationBarTextColor(pagePath);
        if (ColorUtils.isLightColor(titleColor)) {
            navigationBar.setTitleTextColor(ColorUtils.parseColor("#ffffffff"));
            navigationBar.setButtonStyle("light");
        } else {
            navigationBar.setTitleTextColor(ColorUtils.parseColor("#ff000000"));
            navigationBar.setButtonStyle("dark");
        }
    }

    /**
     * Maps the page orientation: "landscape" locks landscape, "auto" follows the full sensor, and
     * any other value locks portrait. The context must be a FinAppHomeActivity for the cast to
     * succeed.
     */
    private void setRequestedOrientation(String pagePath) {
        if (null == appConfig) return;
        FinAppHomeActivity activity = (FinAppHomeActivity) getContext();
        if (null == activity) return;

        String pageOrientation = appConfig.getPageOrientation(pagePath);
        switch (pageOrientation) {
            case "landscape":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "auto":
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            default:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    /**
     * Anchors the top tab bar under the default navigation container for the "default" style, and
     * under the custom container for every other style, "hide" included.
     */
    private void setTopLayout(String pagePath) {
        LinearLayout topLayout = findViewById(R.id.top_layout);
        RelativeLayout.LayoutParams topLayoutParam = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
        if ("default".equals(resolveNavigationStyle(pagePath))) {
            topLayoutParam.addRule(RelativeLayout.BELOW, R.id.default_navigation_bar_layout);
        } else {
            topLayoutParam.addRule(RelativeLayout.BELOW, R.id.custom_navigation_bar_layout);
        }
    }

    /**
     * Creates the more-menu, pins it to the bottom of page_layout, and answers its queries from
     * this container's live state.
     */
    private void initMoreMenu() {
        moreMenu = MoreMenu.Companion.create(getContext());
        RelativeLayout pageLayout = findViewById(R.id.page_layout);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        pageLayout.addView(moreMenu, layoutParams);
        moreMenu.setMoreMenuListener(new MoreMenu.MoreMenuListener() {

            @Override
            public String getHtmlWebViewUrl() {
                if (currentPageView == null) {
                    return null;
                }
                HtmlWebLayout htmlWebLayout = currentPageView.getHtmlWebLayout();
                // The HTML URL is reported only while the HTML layout is visible, so a hidden
                // layout's stale URL is not offered.
                return htmlWebLayout.getVisibility() != View.VISIBLE
                        ? null : htmlWebLayout.getUrl();
            }

            @Override
            public boolean isShowBackToHomePage() {
                return appConfig.isShowBackToHomePage();
            }

            @Override
            public int getWebViewId() {
                return PageContainer.this.getWebViewId();
            }

            @Override
            public String getPagePath() {
                return PageContainer.this.getPagePath();
            }
        });
        // Applies the orientation-dependent placement right away, because applyPageDisplayConfig
        // only runs on later changes.
        int screenOrientation = ContextUtils.getScreenOrientation(getContext());
        applyMoreMenuStyle(screenOrientation);
    }

    /**
     * Hands page_layout to SwipeBackLayout as the swipe content and attaches the helper that is
     * detached again in onDetachedFromWindow.
     */
    private void initContentView() {
        final RelativeLayout pageLayout = findViewById(R.id.page_layout);
        setContentView(pageLayout);
        contentHelper = new SwipeBackHelper(this);
        attachHelper(contentHelper);
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public RelativeLayout getButtonContainer() {
        if (null == navigationBar) return null;
        return navigationBar.getButtonContainer();
    }

    public String getHtmlWebViewUrl() {
        if (null == currentPageView) return null;
        return currentPageView.getHtmlWebViewUrl();
    }

    public String getHtmlWebViewUserAgent() {
        if (null == currentPageView) return null;
        return currentPageView.getHtmlWebViewUserAgent();
    }

    public String getPagePath() {
        return pagePath;
    }

    public Pair<Integer, Integer> getSelectedTextRange() {
        if (null == currentPageView) return null;
        return currentPageView.getSelectedTextRange();
    }

    public int getTabBarHeight() {
        return null == tabBar ? 0 : tabBar.getHeight();
    }

    /**
     * Returns 0 when no page view is current, so log lines and events still get a number.
     */
    public int getWebViewId() {
        return null == currentPageView ? 0 : getViewIdOf(currentPageView.getPageWebView());
    }

    /**
     * Runs when this container becomes visible again after a back navigation: it re-fires the
     * route for the current page with openType "navigateBack", then restores the status bar and
     * orientation for pagePath.
     */
    public void onNavigateBack() {
        FinAppTrace.d("Page", String.format("Page route onNavigateBack view@%s", getWebViewId()));
        openType = "navigateBack";
        if (null != currentPageView)
            fireAppRoute(currentPageView.getPageWebView());
        applyPageStyle(pagePath);
        setRequestedOrientation(pagePath);
    }

    public void resetNavigationBar() {
        navigationBar.reset();
    }

    /**
     * Returns true whenever a current page exists, even if refreshing was not started because the
     * page is disabled or already refreshing; it returns false only with no page.
     */
    public boolean startPullRefresh() {
        if (null == currentPageView) {
            return false;
        }

        if (currentPageView.isEnabled() && !currentPageView.isRefreshing()) {
            currentPageView.setRefreshing(true);
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FinAppTrace.d("Page", String.format("view@%s onAttachedToWindow()", getWebViewId()));
        // When the checker enables swipe-back, the back button is hidden because the gesture takes
        // over going back.
        if (swipeBackChecker.isSwipeEnabled(this)) {
            navigationBar.hideBackButton(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FinAppTrace.d("Page", String.format("view@%s onDetachedFromWindow()", getWebViewId()));
        // Dismisses any soft keyboard tied to this window so it does not linger after the page
        // leaves the screen.
        final InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null) {
            mgr.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        detachHelper(contentHelper);
    }

    /**
     * Mirrors startPullRefresh: true whenever a current page exists, whether or not a refresh was
     * running.
     */
    public boolean stopPullRefresh() {
        if (null == currentPageView) {
            return false;
        }

        if (currentPageView.isRefreshing()) {
            currentPageView.setRefreshing(false);
        }
        return true;
    }

    /**
     * Applies the parsed color to the current page's webview, not to this container; it is a
     * String overload, separate from View.setBackgroundColor(int).
     */
    public void setBackgroundColor(String backgroundColor) {
        if (null == currentPageView) return;
        int color = ColorUtils.parseColor(backgroundColor);
        currentPageView.getPageWebView().setBackgroundColor(color);
    }

    /**
     * The cover is hidden by fireAppRoute, so it stays up until the first route event of a page.
     */
    public void setCoverVisibility(boolean show) {
        if (null == coverLayout) return;
        if (show) {
            coverLayout.setVisibility(View.VISIBLE);
        } else {
            coverLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the title under pagePath so it survives tab switches and is reapplied by
     * applyNavigationBarState.
     */
    public void setNavigationBarTitle(String title) {
        FinAppTrace.d("Page", String.format("setNavigationBarTitle view@%s", getWebViewId()));
        navigationBarTitles.put(pagePath, title);
        navigationBar.setTitle(title);
    }

    /**
     * Builds the tab bar above or below the content and creates one page view per configured tab
     * up front. Because createPageView sets currentPageView, the last tab's view is current after
     * the loop until switchToPage picks the right one.
     */
    private void initTabBar(Context context, String url) {
        tabBar = new TabBar(context, appConfig);
        tabBar.setTabBarListener(this);
        LinearLayout topLayout = findViewById(R.id.top_layout);
        LinearLayout bottomLayout = findViewById(R.id.bottom_layout);
        //isTopTabBar 时 tabBar 布局在导航栏下方
        if (appConfig.isTopTabBar()) {
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            topLayout.addView(tabBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // For a top tab bar, the top layout is anchored under whichever navigation container
            // the launch URL's style uses.
            setTopLayout(url);
        } else {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout.addView(tabBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        List<TabItemInfo> tabItemList = appConfig.getTabItemList();
        int size = tabItemList == null ? 0 : tabItemList.size();
        for (int i = 0; i < size; i++) {
            TabItemInfo tabItemInfo = tabItemList.get(i);
            // A null tab entry still gets a page view, created with a null URL.
            String tabUrl = tabItemInfo != null ? tabItemInfo.pagePath : null;

            PageContainerView pageContainerView = createPageView(context, tabUrl);
            webLayout.addView(pageContainerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void enablePullRefreshById(int webViewId) {
        PageContainerView pageContainerView = findPageViewById(webViewId);
        if (null != pageContainerView) {
            pageContainerView.enablePullDownRefresh();
        }
    }

    private void disablePullRefreshById(int webViewId) {
        PageContainerView pageContainerView = findPageViewById(webViewId);
        if (null != pageContainerView) {
            pageContainerView.disablePullDownRefresh();
        }
    }

    /**
     * Returns the configured style, except that "custom" becomes "default" while the current page
     * shows an HTML webview, so a full bar sits above web content. Example: config "custom" with
     * an HTML overlay open resolves to "default".
     */
    private String resolveNavigationStyle(String pagePath) {
        String navigationStyle = appConfig.getNavigationStyle(pagePath);

        if (null != currentPageView
                && currentPageView.isHtmlWebViewShowing()
                && "custom".equals(navigationStyle)) {
            navigationStyle = "default";
        }

        return navigationStyle;
    }

    /**
     * A tab page as launch target goes through switchToPage with reason "switchTab"; any other
     * page loads with "appLaunch". The back-to-home option is cleared either way.
     */
    public void onAppLaunch(String url) {
        FinAppTrace.d("Page", String.format("onAppLaunch view@%s (%s)", getWebViewId(), url));
        if (isTabPage(url)) {
            switchToPage(url, "switchTab");
        } else {
            loadUrl2(url, "appLaunch");
        }
        appConfig.setShowBackToHomePage(false);
    }

    public void onNavigateTo(String url) {
        FinAppTrace.d("Page", String.format("Page route onNavigateTo view@%s, url:%s", getWebViewId(), url));
        loadUrl2(url, "navigateTo");
    }

    /**
     * Tab targets reuse their existing tab view with reason "reLaunch"; the back-to-home option is
     * cleared only when the target is the root path.
     */
    public void onReLaunch2(String url) {
        FinAppTrace.d("Page", String.format("Page route onReLaunch view@%s onReLaunch(%s)", getWebViewId(), url));
        if (isTabPage(url)) {
            switchToPage(url, "reLaunch");
        } else {
            loadUrl2(url, "reLaunch");
        }
        if (appConfig.isRootPath(url)) {
            appConfig.setShowBackToHomePage(false);
        }
    }

    public void onRedirectTo(String url) {
        FinAppTrace.d("Page", String.format("Page route onRedirectTo view@%s, url:%s", getWebViewId(), url));
        // Hides the tab bar before loading, since a redirected page replaces the tab page in this
        // container.
        if (null != tabBar)
            tabBar.setVisibility(View.GONE);

        loadUrl2(url, "redirectTo");
    }

    /**
     * Styles only the system status bar from the resolved colors; the navigation bar itself is
     * handled by applyNavigationBarState.
     */
    public void applyPageStyle(String url) {
        int colorTextStatus = resolveNavigationBarTextColor(url);
        int colorBackgroundStatus = resolveNavigationBarBackground(url);
        switchOrientation(url, colorTextStatus, colorBackgroundStatus);
    }

    public void onSwitchTab(String url) {
        switchToPage(url, "switchTab");
    }

    /**
     * Inflates the page layout and wires it up in dependency order. pagePath must be set before
     * applyPageStyle and isTabPage read it, the page views must exist before the more-menu, and
     * initContentView runs last so the swipe helper wraps the finished tree. The navigation bar is
     * only placed into a container later, by setNavigationBarLayout.
     */
    private void initNavigationBarAndViews(Context context, String url) {
        inflate(context, R.layout.fin_applet_page, this);
        customNavLayout = findViewById(R.id.custom_navigation_bar_layout);
        int screenOrientation = ContextUtils.getScreenOrientation(context);
        applyStatusBarMargin(screenOrientation);
        defaultNavLayout = findViewById(R.id.default_navigation_bar_layout);

        webLayout = findViewById(R.id.web_layout);
        webLayout.setClipChildren(false);
        webLayout.setClipToPadding(false);

        coverLayout = findViewById(R.id.fl_cover);

        // 导航栏
        navigationBar = new NavigationBar(context);
        // The more button starts hidden and is revealed on DOMContentLoaded or after the page
        // webview reports loaded.
        navigationBar.setCapsuleButtonsVisible(false, !appConfig.isHideNavigationBarCloseButton(url));
        navigationBar.moreButtonClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // moreMenu is created later in this method, before the bar is placed in any
                // container where it could be clicked.
                moreMenu.show();
            }
        };
        navigationBar.closeButtonClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FinAppHomeActivity) getContext()).onNavigationBarCloseButtonClicked();
            }
        };

        pagePath = url;
        applyPageStyle(url);
        if (isTabPage(pagePath)) {
            initTabBar(context, url);
        } else {
            addPageView(context);
        }

        initMoreMenu();
        initContentView();
    }

    /**
     * Dismisses the toast on the current page and reports whether a current page existed.
     */
    public boolean hideHtmlWebLayout() {
        if (null == currentPageView) return false;
        currentPageView.dismissToast();
        return true;
    }

    /**
     * Same as hideHtmlWebLayout, but for the page whose webview id matches; returns false when
     * none matches.
     */
    public boolean hideHtmlWebLayoutById(int webViewId) {
        PageContainerView pageContainerView = findPageViewById(webViewId);
        if (null != pageContainerView) {
            pageContainerView.dismissToast();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns true when the id matches a page, whether or not a refresh was running.
     */
    public boolean stopPullRefreshById(int webViewId) {
        PageContainerView pageContainerView = findPageViewById(webViewId);
        if (null != pageContainerView) {
            if (pageContainerView.isRefreshing()) {
                pageContainerView.setRefreshing(false);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Creates the single page view for a non-tab pagePath and fills webLayout with it.
     */
    private void addPageView(Context context) {
        webLayout = findViewById(R.id.web_layout);
        PageContainerView pageContainerView = createPageView(context, pagePath);
        webLayout.addView(pageContainerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns a boxed Boolean that callers unbox in their conditions.
     */
    private Boolean isDefaultNavigationStyle(String url) {
        return "default".equals(resolveNavigationStyle(url));
    }

    private boolean isTabPage(String url) {
        return appConfig.isTabPage(url);
    }

    /**
     * Creating a page view also makes it the current one. Its listener refreshes the back button
     * when the HTML content navigates, and shows received titles unless the config fixes the title
     * for the current pagePath.
     */
    private PageContainerView createPageView(Context context, String url) {
        currentPageView = new PageContainerView((FinAppHomeActivity) context, appConfig, apiManager,
                this, url, eventListener, this, new HtmlWebLayout.Listener() {

            @Override
            public void onPageChanged() {
                updateBackButton();
            }

            @Override
            public void onReceivedTitle(String title) {
                if (!appConfig.isNavigationBarTitleFixed(pagePath)) {
                    navigationBar.setTitle(title);
                }
            }
        });
        return currentPageView;
    }

    /**
     * Passes the new orientation to the tab bar; does nothing for non-tab containers.
     */
    private void selectTabBarItem(int screenOrientation) {
        if (null == tabBar) return;
        tabBar.onOrientationChanged(screenOrientation);
    }

    /**
     * Disables pull-down refresh on each page named in params' "webviewIds" array, or on the
     * current page when none are named.
     */
    private void disablePullDownRefresh(String viewIds) {
        forEachWebViewId(viewIds, new Function0<Void>() {
            @Override
            public Void invoke() {
                disableCurrentPullRefresh();
                return null;
            }
        }, new Function1<Integer, Void>() {
            @Override
            public Void invoke(Integer integer) {
                disablePullRefreshById(integer);
                return null;
            }
        });
    }

    public void showForwardMenu() {
        if (null == moreMenu) return;
        moreMenu.setShowForwardMenuByAppletApi(true);
    }

    /**
     * In portrait the menu is also aligned to the top of content_layout; in any other orientation
     * that rule is removed so the menu keeps only its bottom anchoring.
     */
    private void applyMoreMenuStyle(int screenOrientation) {
        if (null == moreMenu) return;
        moreMenu.onOrientationChanged(screenOrientation);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) moreMenu.getLayoutParams();

        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            param.addRule(RelativeLayout.ALIGN_TOP, R.id.content_layout);
        } else {
            param.removeRule(RelativeLayout.ALIGN_TOP);
        }
    }

    private void enablePullDownRefresh(String viewIds) {
        forEachWebViewId(viewIds, new Function0<Void>() {
            @Override
            public Void invoke() {
                enableCurrentPullRefresh();
                return null;
            }
        }, new Function1<Integer, Void>() {
            @Override
            public Void invoke(Integer integer) {
                enablePullRefreshById(integer);
                return null;
            }
        });
    }

    public boolean isHtmlWebLayoutOpen() {
        if (null == currentPageView) return false;
        return currentPageView.getHtmlWebLayout().isShowing();
    }

    public boolean isCurrentTabPage() {
        return isTabPage(pagePath);
    }

    /**
     * Linear scan matching the webview's numeric id; returns the first match or null. An id of -1
     * from a malformed command matches only a webview whose id is -1.
     */
    private PageContainerView findPageViewById(int webViewId) {
        int count = webLayout.getChildCount();
        PageContainerView targetView = null;
        for (int i = 0; i < count; i++) {
            PageContainerView pageView = ((PageContainerView) webLayout.getChildAt(i));
            PageWebView webView = pageView.getPageWebView();
            final int viewId = webView.getViewId();
            if (viewId == webViewId) {
                targetView = pageView;
                break;
            }
        }
        return targetView;
    }

    /**
     * Replays the parked route event; it does not clear pendingRoute, so a second call sends it
     * again.
     */
    public void flushPendingRoute() {
        if (pendingRoute != null) {
            fireServiceEvent(pendingRoute.getName(), pendingRoute.getParams(), pendingRoute.getWebViewId());
        }
    }

    /**
     * Returns true whenever the id matches a page, even if the refresh was not started.
     */
    public boolean startPullRefreshById(int webViewId) {
        PageContainerView pageContainerView = findPageViewById(webViewId);
        if (null != pageContainerView) {
            if (pageContainerView.isEnabled() && !pageContainerView.isRefreshing()) {
                pageContainerView.setRefreshing(true);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Reports whether the current page's HTML layout has history; canSwipeBack uses this so a
     * swipe does not close the page while web history remains.
     */
    public boolean hasHtmlWebBack() {
        if (null == currentPageView) return false;
        HtmlWebLayout layout = currentPageView.getHtmlWebLayout();
        return layout.canGoBack();
    }

    public void collapseNavigationBar() {
        navigationBar.collapse();
    }

    /**
     * The custom navigation container gets a top margin equal to the status bar height when the
     * orientation equals ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, and none otherwise.
     */
    private void applyStatusBarMargin(int screenOrientation) {
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) customNavLayout.getLayoutParams();

        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            params.topMargin = ContextUtils.getStatusBarHeight(getContext());
        } else {
            params.topMargin = 0;
        }
    }

    /**
     * Shows the back button when the activity can go back, colored black if the configured text
     * style is "black" and white otherwise. Saved runtime styles are not consulted here.
     */
    private void updateBackButton() {
        FinAppHomeActivity activity = (FinAppHomeActivity) getContext();
        boolean canGoBack = activity.canGoBack();
        //更新返回按钮颜色
        if (canGoBack) {
            final int colorTextStatus = "black".equals(appConfig.getNavigationBarTextStyle(pagePath)) ? ColorUtils.parseColor("#ff000000") : ColorUtils.parseColor("#ffffffff");
            navigationBar.showBackButton(getContext(), colorTextStatus, false);
        } else {
            navigationBar.hideBackButton(false);
        }
    }

    public void hideForwardMenu() {
        if (null == moreMenu) return;
        moreMenu.setShowForwardMenuByAppletApi(false);
    }

    /**
     * For the default style, returns the saved runtime text color for url when one exists,
     * otherwise the configured text style parsed as a color. Every other style yields transparent.
     * Example: config "white" becomes "#ffffff" before parsing.
     */
    public int resolveNavigationBarTextColor(String url) {
        // 未保存过样式时的标记值
        int color = -2147483647;
        if (isDefaultNavigationStyle(url)) {
            boolean styleSaved = navigationBarStyles != null && navigationBarStyles.containsKey(url);
            if (styleSaved) {
                NavigationBarStyle style = navigationBarStyles.get(url);
                if (style != null) {
                    color = style.getTextColor();
                }
            }
            // A saved style whose text color happens to equal the marker also falls through to the
            // config.
            if (color == -2147483647) {
                // <color> ::= '#' (<hex><hex><hex> | <hex><hex><hex><hex><hex><hex>)
                String textStyle = appConfig.getNavigationBarTextStyle(url);
                if ("black".equals(textStyle)) {
                    textStyle = "#000000";
                } else if ("white".equals(textStyle)) {
                    textStyle = "#ffffff";
                }
                color = ColorUtils.parseColor(textStyle);
            }
        } else {
            color = ContextCompat.getColor(getContext(), android.R.color.transparent);
        }
        return color;
    }

    /**
     * Requires the base check and no HTML back history. When the checker enables swipe, the
     * activity must also allow it. Example: checker true, activity true and HTML history present
     * gives false.
     */
    @Override
    public boolean canSwipeBack() {
        boolean parentHasNoWebBack;
        if (swipeBackChecker.isSwipeEnabled(this)) {
            boolean canSwipeback = ((FinAppHomeActivity) getContext()).canSwipeBack();
            parentHasNoWebBack = canSwipeback && !hasHtmlWebBack();
        } else {
            parentHasNoWebBack = !hasHtmlWebBack();
        }
        return super.canSwipeBack() && parentHasNoWebBack;
    }

    /**
     * Styles the status bar for url. A "landscape" page goes full screen; a "portrait" page gets a
     * colored status bar when the resolved style is "default" and a transparent one otherwise. Any
     * other value picks between these by the device's current orientation. The local darkMode is
     * true exactly when the style resolves to "default".
     */
    public void switchOrientation(String url, int colorTextStatus, int colorBackgroundStatus) {
        Context context = getContext();
        if (context instanceof FinAppHomeActivity) {
            boolean darkMode = "default".equals(resolveNavigationStyle(url));
            FinAppHomeActivity activity = (FinAppHomeActivity) context;
            String pageOrientation = appConfig.getPageOrientation(url);

            switch (pageOrientation) {
                case "landscape": {
                    //如果页面设备横屏展示
                    StatusBarUtils2.switchToFullScreen(activity);
                    break;
                }
                case "portrait": {
                    if (darkMode) {
                        StatusBarUtils2.setStatusBarColor(activity, colorTextStatus, colorBackgroundStatus);
                    } else {
                        StatusBarUtils2.setStatusBarTransparent(activity, colorBackgroundStatus);
                    }
                    break;
                }
                default: {
                    final int screenOrientation = ContextUtils.getScreenOrientation(activity);
                    if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        StatusBarUtils2.switchToFullScreen(activity);
                    } else {
                        if (darkMode) {
                            StatusBarUtils2.setStatusBarColor(activity, colorTextStatus, colorBackgroundStatus);
                        } else {
                            StatusBarUtils2.setStatusBarTransparent(activity, colorBackgroundStatus);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return swipeBackChecker.isSwipeEnabled(this);
    }

    /**
     * Shows the tab view whose tag equals the URL path without its query, hides all others and
     * stops their refresh. Example: "pages/b?x=1" selects the tab and matches the tag "pages/b".
     * If no view matches, every view is hidden and currentPageView keeps its old value.
     */
    private void switchToPage(String url, String reason) {
        Uri parse = Uri.parse(url);
        String path = parse.getPath();

        if (null != tabBar)
            tabBar.selectTab(path);

        if (appConfig.isTopTabBar()) {
            setTopLayout(url);
        }

        // 遍历页面切换所对应的tab页面，
        // 如果已经打开了不用加载, 否则加载tab页面
        int childCount = webLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            PageContainerView pageView = (PageContainerView) webLayout.getChildAt(i);
            PageWebView webView = pageView.getPageWebView();
            final Object tag = webView.getTag();
            if (null != tag && TextUtils.equals(path, tag.toString())) {
                pageView.setVisibility(VISIBLE);
                currentPageView = pageView;
                // A tab webview with no URL has not loaded yet, so it goes through loadUrl2 with
                // the caller's reason; an already loaded tab is restyled and re-announced with
                // openType "switchTab", whatever the reason.
                if (TextUtils.isEmpty(webView.getUrl())) {
                    loadUrl2(url, reason);
                } else {
                    pagePath = url;
                    openType = "switchTab";
                    applyPageStyle(url);
                    applyNavigationBarState(url);
                    setRequestedOrientation(url);
                    fireAppRoute(webView);
                }
            } else {
                pageView.setRefreshing(false);
                pageView.setVisibility(GONE);
            }
        }
    }

    /**
     * Works like resolveNavigationBarTextColor for backgrounds, but any configured value other
     * than "black" that does not start with '#' becomes white. Example: "red" becomes "#ffffff".
     * Non-default styles give transparent.
     */
    public int resolveNavigationBarBackground(String pagePath) {
        int colorBackgroundStatus;
        if (isDefaultNavigationStyle(pagePath)) {
            // 未保存过样式时的标记值
            int color = -2147483647;
            boolean styleSaved = navigationBarStyles != null && navigationBarStyles.containsKey(pagePath);
            if (styleSaved) {
                NavigationBarStyle style = navigationBarStyles.get(pagePath);
                if (style != null) {
                    color = style.getBackgroundColor();
                }
            }
            if (color == -2147483647) {
                // <color> ::= '#' (<hex><hex><hex> | <hex><hex><hex><hex><hex><hex>)
                String backgroundColor = appConfig.getNavigationBarBackgroundColor(pagePath);
                if ("black".equals(backgroundColor)) {
                    backgroundColor = "#000000";
                } else if ("white".equals(backgroundColor) || (backgroundColor != null && ! backgroundColor.startsWith("#"))) {
                    backgroundColor = "#ffffff";
                }
                color = ColorUtils.parseColor(backgroundColor);
            }
            colorBackgroundStatus = color;
        } else {
            colorBackgroundStatus = ContextCompat.getColor(getContext(), android.R.color.transparent);
        }
        return colorBackgroundStatus;
    }

    /**
     * Handles native commands from a page. Inserting an HTML webview can turn "custom" into
     * "default" in resolveNavigationStyle, so the page is fully restyled; removing one only needs
     * the layout rebuilt.
     */
    @Override
    public void onInvoke(PageContainerView pageContainerView, String event, String params, String viewIds) {
        FinAppTrace.d("Page", String.format("view@%s invoke(), event=%s, params=%s, callbackIds=%s",
                getViewIdOf(pageContainerView.getPageWebView()), event, params, viewIds));
        if ("insertHTMLWebView".equals(event)) {
            applyPageStyle(pagePath);
            applyNavigationBarState(pagePath);
        } else if ("removeHTMLWebView".equals(event)) {
            setNavigationBarLayout(pagePath);
        } else if ("enablePullDownRefresh".equals(event)) {
            enablePullDownRefresh(params);
        } else if ("disablePullDownRefresh".equals(event)) {
            disablePullDownRefresh(params);
        }
    }

    /**
     * Only DOMContentLoaded is handled. It reveals the more button, applies orientation for an app
     * launch (applyPageState skips that case) and fires the route event.
     */
    @Override
    public void onPublish(PageContainerView pageContainerView, String event, String params, String viewIds) {
        PageWebView webView = pageContainerView.getPageWebView();
        FinAppTrace.d("Page", String.format("view@%s publish(), event=%s, params=%s, viewIds=%s",
                getViewIdOf(webView), event, params, viewIds));
        if ("custom_event_DOMContentLoaded".equals(event)) {
            FinAppTrace.d("Page", "custom_event_DOMContentLoaded");

            navigationBar.setCapsuleButtonsVisible(!appConfig.isHideNavigationBarMoreButton(pagePath), !appConfig.isHideNavigationBarCloseButton(pagePath));

            if ("appLaunch".equals(openType)) {
                setRequestedOrientation(pagePath);
            }
            fireAppRoute(webView);

            // The flag is set only inside the delayed task, so each DOMContentLoaded arriving
            // within that second schedules another task.
            if (!domContentLoaded) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        domContentLoaded = true;
                        // domContentLoaded 为 false 时点击 tab 只更新了 tabBar，
                        // 这里补一次页面切换
                        if (tabBar != null) {
                            // Tab taps made before the flag was set only moved the highlight; if
                            // the highlighted tab differs from pagePath, the switch is performed
                            // now.
                            TabItemView itemView = tabBar.getCurrentTabItemView();
                            if (itemView != null) {
                                String pagePath = itemView.getPagePath();
                                if (!TextUtils.equals(pagePath, PageContainer.this.pagePath)) {
                                    onSwitchTab(pagePath);
                                }
                            }
                        }
                    }
                }, 1000);
            }
        }
    }

    /**
     * Reapplies every orientation-dependent placement: more-menu alignment, tab bar and status-bar
     * margin.
     */
    public void applyPageDisplayConfig(final int screenOrientation) {
        applyMoreMenuStyle(screenOrientation);

        selectTabBarItem(screenOrientation);

        applyStatusBarMargin(screenOrientation);
    }

    public void invokeHtmlCallback(String callbackId, final ICallback callback) {
        if (null == currentPageView) return;
        currentPageView.addNativeViewCallback(callbackId, callback);
    }

    /**
     * Delivers through the page's view-specific subscribe handler; publishToPageView uses the
     * general one.
     */
    public void subscribeToPageView(PageContainerView pageContainerView, String handle, String params) {
        if (null == pageContainerView) return;
        pageContainerView.callSubscribeHandlerForView(handle, params);
    }

    /**
     * Before DOMContentLoaded settles, a tap only highlights the tab. After that, the service
     * receives onTabItemTap with index, pagePath and text under the id of the page shown before
     * the switch, and then the switch happens.
     */
    @Override
    public void onTabItemTap(int index, TabItemInfo info) {
        if (info == null) {
            return;
        }
        String pagePath = info.pagePath;
        if (!domContentLoaded) {
            if (tabBar != null) {
                tabBar.selectTab(pagePath);
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("index", index);
            data.put("pagePath", pagePath);
            data.put("text", info.text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fireServiceEvent("onTabItemTap", data.toString(), getWebViewId());
        onSwitchTab(pagePath);
    }

    /**
     * Forwards an event to the page's general subscribe handler.
     */
    private void publishToPageView(PageContainerView pageContainerView, String event, String params) {
        if (null == pageContainerView) return;
        pageContainerView.callSubscribeHandler(event, params);
    }

    /**
     * Delivers the event once to each child whose webview id appears in viewIds; the break means a
     * repeated id delivers only once. Example: ids [3,3] reach view 3 once. Null or empty ids do
     * nothing.
     */
    public void webSubscribeViews(String event, String params, int[] viewIds) {

        FinAppTrace.d("Page", String.format("webSubscribeHandler('%s',%s)", event, params));

        if (null == viewIds || viewIds.length == 0) return;
        int count = webLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            PageContainerView pageContainerView = (PageContainerView) webLayout.getChildAt(i);
            IWebView webView = pageContainerView.getPageWebView();

            for (int viewId : viewIds) {
                if (viewId == webView.getViewId()) {
                    publishToPageView(pageContainerView, event, params);
                    break;
                }
            }
        }
    }

    /**
     * Applies everything for a fresh load: the webview background, the status bar, the navigation
     * bar, then orientation (skipped for "appLaunch", which onPublish handles). Finally it asks
     * the view tagged with pagePath to load; if no view carries that tag, nothing loads.
     */
    private void applyPageState(String pagePath, String openType) {
        String backgroundColor = appConfig.getBackgroundColor(pagePath);
        setBackgroundColor(backgroundColor);
        applyPageStyle(pagePath);
        applyNavigationBarState(pagePath);
        if (!"appLaunch".equals(openType)) {
            setRequestedOrientation(pagePath);
        }
        PageContainerView page = findPageViewByTag(pagePath);
        if (page != null) {
            page.loadPage(openType);
        }
    }

    /**
     * Builds the onAppRoute payload {webviewId, openType, path, query, referrerInfo} and hides the
     * cover.
     */
    private void fireAppRoute(PageWebView webView) {
        setCoverVisibility(false);
        int viewId = getViewIdOf(webView);

        String params;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("webviewId", viewId);
            jsonObject.put("openType", openType);

            if (!TextUtils.isEmpty(pagePath)) {
                Uri uri = Uri.parse(pagePath);
                jsonObject.put("path", uri.getPath());

                String key;
                String v;
                int pos;
                JSONObject query = new JSONObject();
                // Launch parameters from the start params take priority over the URL's own query,
                // and are consumed on first use.
                FinAppInfo.StartParams startParams = AppletState.AppletRuntime.getStartParams();
                String launchParams = startParams == null ? null : startParams.launchParams;
                JsonObject referrerInfo = startParams == null ? null : startParams.referrerInfo;
                if (!TextUtils.isEmpty(launchParams)) {
                    String[] pairs = launchParams.split("&");
                    // Pairs with no '=', a leading '=' or a trailing '=' are skipped; values stay
                    // URL-encoded, and a repeated key keeps the last value. Example:
                    // "a=1&b=&=c&d=4" gives {"a":"1","d":"4"}.
                    for (String pair : pairs) {
                        pos = pair.indexOf("=");
                        if (pos > 0) {
                            if (pos < pair.length() - 1) {
                                key = pair.substring(0, pos);
                                v = pair.substring(pos + 1);
                                query.put(key, v);
                            }
                        }
                    }
                    // Clearing launchParams makes them apply only to the first route; later routes
                    // read their query from pagePath.
                    startParams.launchParams = null;
                } else {
                    // 解析所有 query
                    String encodedQuery = uri.getEncodedQuery();
                    if (!TextUtils.isEmpty(encodedQuery)) {
                        String[] pairs = encodedQuery.split("&");
                        for (String pair : pairs) {
                            pos = pair.indexOf("=");
                            if (pos > 0) {
                                if (pos < pair.length() - 1) {
                                    key = pair.substring(0, pos);
                                    v = pair.substring(pos + 1);
                                    query.put(key, v);
                                }
                            }
                        }
                    }
                }
                jsonObject.put("query", query);
                if (referrerInfo != null) {
                    jsonObject.put("referrerInfo", referrerInfo);
                    // referrerInfo is likewise sent once, then cleared.
                    startParams.referrerInfo = null;
                }
            }

            params = jsonObject.toString();
        } catch (JSONException e) {
            FinAppTrace.e("Page", "onDomContentLoaded assembly params exception!");
            // An assembly failure still sends an event, with an empty object as params.
            params = "{}";
        }

        // Without a ready service the event is parked rather than dropped; flushPendingRoute sends
        // it later.
        if (pageState.isReady()) {
            fireServiceEvent("onAppRoute", params, viewId);
        } else {
            pendingRoute = new WebViewEvent("onAppRoute", params, viewId);
        }
    }

    /**
     * Animates the page webview's scrollY to top over duration milliseconds. ObjectAnimator drives
     * View.setScrollY by property name.
     */
    public void scrollPageTo(int top, int duration) {
        if (null == currentPageView) return;
        View view = currentPageView.getPageWebView().getView();
        if (null == view) return;
        final ObjectAnimator anim = ObjectAnimator.ofInt(view, "scrollY", top);
        anim.setDuration(duration);
        anim.start();
    }

    /**
     * Every service-bound event leaves through the listener supplied at construction.
     */
    private void fireServiceEvent(String action, String params, int webViewId) {
        eventListener.notifyServiceSubscribeHandler(action, params, webViewId);
    }

    /**
     * Answers false whenever the current pagePath is not a tab page, even if a view tagged url
     * exists.
     */
    public boolean hasTabPageView(String url) {
        if (isTabPage(pagePath)) {
            return findPageViewByTag(url) != null;
        }
        return false;
    }

    public boolean hasPageViewId(int webViewId) {
        return findPageViewById(webViewId) != null;
    }

    /**
     * Same dispatch as webSubscribeViews, but through the view-specific subscribe handler.
     */
    public void subscribeViews(String event, String params, int[] viewIds) {

        FinAppTrace.d("Page", String.format("subscribeHandler('%s',%s)", event, params));

        if (null == viewIds || viewIds.length == 0) return;
        int count = webLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            PageContainerView pageContainerView = (PageContainerView) webLayout.getChildAt(i);
            IWebView webView = pageContainerView.getPageWebView();

            for (int viewId : viewIds) {
                if (viewId == webView.getViewId()) {
                    subscribeToPageView(pageContainerView, event, params);
                    break;
                }
            }
        }
    }

    public void webSubscribeCallBack(String event, String result, int viewId, ValueCallback<String> callback) {
        if (null == currentPageView) return;
        FinAppTrace.d("Page", String.format("page webSubscribeCallBackHandler('%s',%s,%s)", event, result, viewId));
        // The event is quoted but result and viewId are inserted raw, so result must already be a
        // valid JavaScript expression such as JSON text.
        String javascript = String.format("javascript:FinChatJSBridge.webSubscribeCallBackHandler('%s',%s,%s)", event, result, viewId);
        currentPageView.getHtmlWebLayout().loadJavascript(javascript, callback);
    }

    /**
     * Empty URLs are ignored. pagePath and openType change immediately, but applyPageState is
     * posted to the next loop turn and reads the fields when it runs; two quick calls therefore
     * both apply the latest values.
     */
    public void loadUrl2(String url, String openType) {
        FinAppTrace.d("Page", String.format("loadUrl(%s, %s) view@%s", url, openType, getWebViewId()));
        if (TextUtils.isEmpty(url)) return;

        pagePath = url;
        this.openType = openType;
        // 每次都重新初始化
        post(new Runnable() {
            @Override
            public void run() {
                applyPageState(pagePath, PageContainer.this.openType);
            }
        });
    }

    /**
     * Sets or animates the navigation bar's title and background colors and records them in
     * navigationBarStyles for pagePath, so later restyling keeps them.
     */
    public void animateNavigationBar(final String textColor, final String backgroundColor,
                                     int duration, String timingFunction) {

        final FinAppHomeActivity activity = (FinAppHomeActivity) getContext();
        final int toTextColor = ColorUtils.parseColor(textColor);
        final int toBackgroundColor = ColorUtils.parseColor(backgroundColor);
        // Non-default styles and non-positive durations take the immediate path. Button style is
        // "light" only for the exact string "#ffffff", so "#FFFFFF" gives "dark".
        if (!isDefaultNavigationStyle(pagePath) || duration <= 0) {
            // 非默认导航栏或无动画，直接设置
            navigationBar.setTitleTextColor(toTextColor);
            navigationBar.setBackgroundColor(toBackgroundColor);
            navigationBar.onColorsUpdated();
            if ("#ffffff".equals(textColor)) {
                navigationBar.setButtonStyle("light");
            } else {
                navigationBar.setButtonStyle("dark");
            }

            final NavigationBarStyle style = new NavigationBarStyle(toTextColor, toBackgroundColor);
            navigationBarStyles.put(pagePath, style);
            applyPageStyle(pagePath);
        } else {
            // 默认导航栏，且配置了动画时长，则启动动画
            NavigationBarStyle oldStyle = navigationBarStyles.get(pagePath);
            // The placeholder is stored before the animation starts, so resolve calls made
            // mid-animation read the start colors copied in next and then the animated values.
            final NavigationBarStyle newStyle = new NavigationBarStyle(-1, -1);
            navigationBarStyles.put(pagePath, newStyle);

            // Without a saved style the start text color is opaque white (-1) for a configured
            // "white", else opaque black; the start background is parsed from the config without
            // the black/white name mapping.
            int from = oldStyle != null ? oldStyle.getTextColor() :
                    "white".equals(appConfig.getNavigationBarTextStyle(pagePath))
                            ? -1 : 0xff000000;
            newStyle.setTextColor(from);
            PropertyValuesHolder titleTextColor =
                    PropertyValuesHolder.ofInt("titleTextColor", from, toTextColor);
            titleTextColor.setEvaluator(new ArgbEvaluator());

            from = oldStyle != null ? oldStyle.getBackgroundColor() :
                    ColorUtils.parseColor(appConfig.getNavigationBarBackgroundColor(pagePath));
            newStyle.setBackgroundColor(from);
            PropertyValuesHolder backgroundColor1 =
                    PropertyValuesHolder.ofInt("backgroundColor", from, toBackgroundColor);
            backgroundColor1.setEvaluator(new ArgbEvaluator());

            String buttonStyle = navigationBar.getMButtonStyle();
            FinAppConfig.UIConfig.CapsuleConfig capsuleConfig = navigationBar.getCapsuleConfig();
            int buttonFrom;
            int containerFrom, dividerFrom;
            if ("light".equals(buttonStyle)) {
                buttonFrom = -1;
                containerFrom = capsuleConfig.capsuleBgLightColor;
                dividerFrom = capsuleConfig.capsuleDividerLightColor;
            } else {
                buttonFrom = 0xff000000;
                containerFrom = capsuleConfig.capsuleBgDarkColor;
                dividerFrom = capsuleConfig.capsuleDividerDarkColor;
            }
            int buttonTo;
            int containerTo, dividerTo;
            if (ColorUtils.isLightColor(toTextColor)) {
                buttonTo = -1;
                containerTo = capsuleConfig.capsuleBgLightColor;
                dividerTo = capsuleConfig.capsuleDividerLightColor;
            } else {
                buttonTo = 0xff000000;
                containerTo = capsuleConfig.capsuleBgDarkColor;
                dividerTo = capsuleConfig.capsuleDividerDarkColor;
            }
            PropertyValuesHolder buttonColorFilter =
                    PropertyValuesHolder.ofInt("buttonColorFilter", buttonFrom, buttonTo);
            buttonColorFilter.setEvaluator(new ArgbEvaluator());

            PropertyValuesHolder buttonContainerColor =
                    PropertyValuesHolder.ofInt("buttonContainerColor", containerFrom, containerTo);
            buttonContainerColor.setEvaluator(new ArgbEvaluator());

            PropertyValuesHolder buttonDividerColor =
                    PropertyValuesHolder.ofInt("buttonDividerColor", dividerFrom, dividerTo);
            buttonDividerColor.setEvaluator(new ArgbEvaluator());

            // Cancelling also fires the old animator's onAnimationEnd, which applies that
            // animation's button style before this one starts.
            if (titleAnimator != null) {
                titleAnimator.cancel();
            }
            // Only the title and background holders drive the animator; it calls the bar's
            // setTitleTextColor and setBackgroundColor through ArgbEvaluator interpolation.
            titleAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(navigationBar, titleTextColor, backgroundColor1);

            titleAnimator.setDuration(duration);
            titleAnimator.setInterpolator(createInterpolator(timingFunction));
            titleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (valueAnimator == null) {
                        return;
                    }

                    // Each frame copies the animated values into the saved style, and in portrait
                    // also into the status bar, so both follow the bar.
                    int color = (int) valueAnimator.getAnimatedValue("titleTextColor");
                    int bkColor = (int) valueAnimator.getAnimatedValue("backgroundColor");
                    newStyle.setTextColor(color);
                    newStyle.setBackgroundColor(bkColor);

                    final int orientation = ContextUtils.getScreenOrientation(activity);
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        StatusBarUtils2.setStatusBarColor(activity, color, bkColor);
                    }
                }
            });

            titleAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // At the end the bar's derived colors and button style are settled and the
                    // status bar is restyled from the saved style.
                    navigationBar.onColorsUpdated();
                    if ("#ffffff".equals(textColor)) {
                        navigationBar.setButtonStyle("light");
                    } else {
                        navigationBar.setButtonStyle("dark");
                    }

                    applyPageStyle(pagePath);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            titleAnimator.start();
        }
    }

    /**
     * Shows or hides a toast of the given type on the current page; false when there is none.
     */
    public boolean setHtmlWebFlag(boolean show, String type) {
        if (null == currentPageView) return false;
        currentPageView.showToast(show, type);
        return true;
    }

    /**
     * Returns false when no child page has that webview id.
     */
    public boolean setPageFlag(int webViewId, boolean show, String type) {
        PageContainerView pageContainerView = findPageViewById(webViewId);
        if (null != pageContainerView) {
            pageContainerView.showToast(show, type);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Parses params like {"webviewIds":[3,5]} and calls itemCallback(3) and itemCallback(5). An
     * empty string, a missing or empty array, or invalid JSON calls finishCallback once instead.
     * Entries that are not integers arrive as -1.
     */
    private void forEachWebViewId(String params, Function0<Void> finishCallback, Function1<Integer, Void> itemCallback) {

        if (TextUtils.isEmpty(params)) {
            finishCallback.invoke();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            JSONArray ids;
            if ((ids = jsonObject.optJSONArray("webviewIds")) == null) {
                finishCallback.invoke();
                return;
            }

            int len = ids.length();
            if (len < 1) {
                finishCallback.invoke();
                return;
            }

            for (int i = 0; i < len; i++) {
                itemCallback.invoke(ids.optInt(i, -1));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            finishCallback.invoke();
        }
    }

    /**
     * The parameter shadows the webLayout field; a null webview gives id 0.
     */
    private int getViewIdOf(IWebView webLayout) {
        return null == webLayout ? 0 : webLayout.getViewId();
    }

    public Bitmap captureScreen(boolean withStatusBar) {
        // Captures the HTML webview while one is showing on the current page, otherwise the page
        // webview.
        final IWebView captureView =
                null == currentPageView || !currentPageView.isHtmlWebViewShowing() ? currentPageView.getPageWebView() :
                currentPageView.getHtmlWebLayout().getWebView();
        return BitmapUtils.capture((Activity) getContext(), captureView, withStatusBar);
    }

    /**
     * Each tab bar setter below does nothing when this container has no tab bar.
     */
    public void setTabBarItemText(int index, String text) {
        if (null == tabBar) return;
        tabBar.setItemText(index, text);
    }

    public void setTabBarItemEnabled(int index, boolean enabled) {
        if (null == tabBar) return;
        tabBar.setItemEnabled(index, enabled);
    }

    public void setTabBarVisible(boolean visible, boolean animation) {
        if (null == tabBar) return;
        // Visibility is switched immediately.
        tabBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTabBarColors(String color, String selectedColor, String backgroundColor, String borderColor) {
        if (null == tabBar) return;
        tabBar.setStyle(color, selectedColor, backgroundColor, borderColor);
    }

    public void setTabBarItemStyle(int index, String iconPath,
                                      String selectedIconPath, String textValue) {
        if (null == tabBar) return;
        tabBar.setItem(index, iconPath, selectedIconPath, textValue);
    }

    /**
     * Passes an activity result to the current page's HTML layout, where a picker started from web
     * content can receive it.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (null == currentPageView) return;
        currentPageView.getHtmlWebLayout().onActivityResult(requestCode, resultCode, data);
    }
}
