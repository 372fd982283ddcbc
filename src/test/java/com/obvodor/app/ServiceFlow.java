/*
 * Helpers that drive the app by shown text rather than by view ids. find walks the window's view
 * tree depth-first for a shown TextView whose text equals or contains the given text. tapRow
 * climbs from that view to something clickable and clicks it. menu combines the two to open a
 * service from the home tab or, failing that, from the all-services screen reached by its ARouter
 * path. layout measures and lays out the whole window at a fixed size before searches, since lists
 * bind rows only once laid out; pullUp uses it to reach a list's end before dragging.
 */
package com.obvodor.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.index.mvp.ui.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * What the service tests (auction, bills, repairs, notices, guests, doors) share: a menu item of
 * the home or the all-services screen, and finding shown texts.
 */
public final class ServiceFlow {

    private ServiceFlow() {
    }

    /** Taps a menu item of the home tab (社区生活) or else of the all-services screen, and opens what it starts. */
    public static Activity menu(MainActivity main, String name) {
        // the item's own name, not a longer text that holds it (the home's auction list)
        if (AppDriver.waitUntil(() -> { layout(main); return find(main.getWindow().getDecorView(), name, true) != null; })) {
            // tapRow also tries an exact match first, so it taps the item found by the exact
            // search here.
            tapRow(main, name);
            return AppDriver.next();
        }
        // Reached only when waitUntil gives up on the home screen; the route opens the
        // all-services screen on top of main.
        ARouter.getInstance().build("/index/allservice").navigation(main);
        Activity services = AppDriver.next();
        if (!AppDriver.waitUntil(() -> { layout(services); return find(services.getWindow().getDecorView(), name, true) != null; })) {
            throw new AssertionError("no menu item " + name);
        }
        tapRow(services, name);
        return AppDriver.next();
    }

    public static boolean shows(Activity activity, String text) {
        // Not exact: any shown TextView whose text contains the given text counts.
        return find(activity.getWindow().getDecorView(), text, false) != null;
    }

    /** The shown TextView whose text is (or, not exact, contains) the text, or null. */
    public static View find(View view, String text, boolean exact) {
        // isShown is false for a view under a hidden ancestor too, so a hidden view prunes its
        // whole subtree; null ends recursion on an absent view.
        if (view == null || !view.isShown()) {
            return null;
        }
        String shown = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (shown != null && (exact ? shown.equals(text) : shown.contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in index order, so the first match in depth-first order wins
            // when several views show the text.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what holds the text: the nearest view with a click listener, else its list row. */
    public static void tapRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text, true);
        if (view == null) {
            // Falls back to containment only when no shown view holds exactly the text.
            view = find(activity.getWindow().getDecorView(), text, false);
        }
        if (view == null) {
            throw new AssertionError("no row shows " + text);
        }
        // Climbs until a view with a listener or a direct child of a RecyclerView, that is, the
        // row itself.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        // a row whose listener sits on a child (the home menu's qmuiAfl frame): that child
        View listening = view.hasOnClickListeners() ? view : listener(view);
        (listening != null ? listening : view).performClick();
        AppDriver.idle();
    }

    private static View listener(View view) {
        // Depth-first search for the first view with a click listener, the view itself checked
        // before its children.
        if (view.hasOnClickListeners()) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop at once and
        // yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = listener(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen's list scrolled to its end and pulled up past it; true once its refresh layout is at rest holding count rows. */
    public static boolean pullUp(Activity screen, RecyclerView list, SmartRefreshLayout pull, int count) {
        layout(screen);
        // Scrolling to the last index between two layouts binds the list's last row, so the drag
        // that follows starts at the list's end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(screen);
        AppDriver.dragUp(pull);
        // Both conditions are needed: the row count can be reached while the layout is still
        // finishing its load, and state None also holds before the load begins.
        return AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == count && pull.getState() == RefreshState.None);
    }

    /** Lays a screen out at a phone's size, so that its lists bind their rows. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the root to 1080 by 1920 px, a full-HD portrait screen, whatever its
        // views ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
