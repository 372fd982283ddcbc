/*
 * Looks up ten MessageActivity views in the activity's layout, namely the list, refresh layout,
 * status view, right-hand text, three category rows and their red dots, and stores them in the
 * activity's fields. unbind nulls the fields again. The one-argument constructor searches from the
 * window's decor view. Each lookup fails if its id is missing or the view has another type. A
 * second unbind throws.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        // The content view must already be set on the window, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the error raised when the id is missing or the type does
        // not match.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.rlZan = Utils.findRequiredViewAsType(source, R.id.rlZan, "field 'rlZan'", RelativeLayout.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rlComment, "field 'rlComment'", RelativeLayout.class);
        target.rlFans = Utils.findRequiredViewAsType(source, R.id.rlFans, "field 'rlFans'", RelativeLayout.class);
        target.tvZanRedPoint = Utils.findRequiredViewAsType(source, R.id.tvZanRedPoint, "field 'tvZanRedPoint'", TextView.class);
        target.tvCommentRedPoint = Utils.findRequiredViewAsType(source, R.id.tvCommentRedPoint, "field 'tvCommentRedPoint'", TextView.class);
        target.tvFansRedPoint = Utils.findRequiredViewAsType(source, R.id.tvFansRedPoint, "field 'tvFansRedPoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        // Null target means unbind already ran. Repeating it is treated as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view reference so the torn-down activity's views can be collected.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.multipleStatusView = null;
        target.tvRight = null;
        target.rlZan = null;
        target.rlComment = null;
        target.rlFans = null;
        target.tvZanRedPoint = null;
        target.tvCommentRedPoint = null;
        target.tvFansRedPoint = null;
    }
}
