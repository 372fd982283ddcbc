/*
 * Looks up fourteen views in a MainActivity layout and stores each one in the matching activity
 * field, then clears them again in unbind. The one-argument constructor searches from the window's
 * decor view, and the two-argument constructor does the lookups. Each lookup fails if the id is
 * absent or the view is not of the named class. unbind can succeed only once per binding, because
 * it clears the stored target first and throws if it is already null.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs. Null afterwards marks the bindings as cleared,
     * and unbind checks for that.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The search starts at the decor view, so the activity's content view must already be set,
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup casts the found view to the given class. The quoted field name appears in
        // the error raised when the id is missing or the type does not match.
        target.llHome = Utils.findRequiredViewAsType(source, R.id.llHome, "field 'llHome'", LinearLayout.class);
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
        target.llMsg = Utils.findRequiredViewAsType(source, R.id.llMsg, "field 'llMsg'", LinearLayout.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ivMsg, "field 'ivMsg'", ImageView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.llNeighbor = Utils.findRequiredViewAsType(source, R.id.llNeighbor, "field 'llNeighbor'", LinearLayout.class);
        target.ivNeighbor = Utils.findRequiredViewAsType(source, R.id.ivNeighbor, "field 'ivNeighbor'", ImageView.class);
        target.tvNeighbor = Utils.findRequiredViewAsType(source, R.id.tvNeighbor, "field 'tvNeighbor'", TextView.class);
        target.llMine = Utils.findRequiredViewAsType(source, R.id.llMine, "field 'llMine'", LinearLayout.class);
        target.ivMine = Utils.findRequiredViewAsType(source, R.id.ivMine, "field 'ivMine'", ImageView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
        target.tvUnReadNum = Utils.findRequiredViewAsType(source, R.id.tvUnReadNum, "field 'tvUnReadNum'", TextView.class);
        target.ivTabTool = Utils.findRequiredViewAsType(source, R.id.ivTabTool, "field 'ivTabTool'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Makes unbind one-shot: a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding no longer keeps the activity
        // reachable.
        this.target = null;

        // Dropping every view reference lets the views be collected once the activity is torn
        // down.
        target.llHome = null;
        target.ivHome = null;
        target.tvHome = null;
        target.llMsg = null;
        target.ivMsg = null;
        target.tvMsg = null;
        target.llNeighbor = null;
        target.ivNeighbor = null;
        target.tvNeighbor = null;
        target.llMine = null;
        target.ivMine = null;
        target.tvMine = null;
        target.tvUnReadNum = null;
        target.ivTabTool = null;
    }
}
