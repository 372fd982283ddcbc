/*
 * Attaches the views of the community selection screen to the activity's fields and detaches them
 * again. A constructor looks up each view by resource id inside a root view and stores it in the
 * matching field of the activity, and unbind clears those same fields. Construction has to happen
 * before unbind, and unbind may run only once per instance.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.gjiazhe.wavesidebar.WaveSideBar;

public class SelectCommunityActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private SelectCommunityActivity target;

    public SelectCommunityActivity_ViewBinding(SelectCommunityActivity target) {
        // Searches from the window's decor view, so every id below must exist somewhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCommunityActivity_ViewBinding(SelectCommunityActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to have the given type, and it fails with an
        // exception otherwise; the quoted field name only serves to describe such a failure.
        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
        target.etSearchCommunity = Utils.findRequiredViewAsType(source, R.id.etSearchCommunity, "field 'etSearchCommunity'", EditText.class);
        target.ivCloseSearch = Utils.findRequiredViewAsType(source, R.id.ivCloseSearch, "field 'ivCloseSearch'", ImageView.class);
        target.flHasData = Utils.findRequiredViewAsType(source, R.id.flHasData, "field 'flHasData'", FrameLayout.class);
        target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rvCommunity, "field 'rvCommunity'", RecyclerView.class);
        target.waveSideBar = Utils.findRequiredViewAsType(source, R.id.waveSideBar, "field 'waveSideBar'", WaveSideBar.class);
        target.llNearCommunity = Utils.findRequiredViewAsType(source, R.id.llNearCommunity, "field 'llNearCommunity'", LinearLayout.class);
        target.rvNearCommunity = Utils.findRequiredViewAsType(source, R.id.rvNearCommunity, "field 'rvNearCommunity'", RecyclerView.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
        target.llLocationTip = Utils.findRequiredViewAsType(source, R.id.llLocationTip, "field 'llLocationTip'", CardView.class);
        target.tvToSetting = Utils.findRequiredViewAsType(source, R.id.tvToSetting, "field 'tvToSetting'", TextView.class);
        target.ivCloseTip = Utils.findRequiredViewAsType(source, R.id.ivCloseTip, "field 'ivCloseTip'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectCommunityActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views once the screen is torn
        // down.
        target.tvCityName = null;
        target.etSearchCommunity = null;
        target.ivCloseSearch = null;
        target.flHasData = null;
        target.rvCommunity = null;
        target.waveSideBar = null;
        target.llNearCommunity = null;
        target.rvNearCommunity = null;
        target.rvSearch = null;
        target.llLocationTip = null;
        target.tvToSetting = null;
        target.ivCloseTip = null;
    }
}
