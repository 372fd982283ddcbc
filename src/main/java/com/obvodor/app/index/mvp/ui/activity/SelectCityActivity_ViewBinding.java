/*
 * Connects SelectCityActivity's view fields to the views in its layout and later clears them. The
 * constructor looks up each required view by id and type inside a root view, and unbind sets every
 * field back to null. Unbind can succeed only once per binding.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in its message.
        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
        target.etSearchCommunity = Utils.findRequiredViewAsType(source, R.id.etSearchCommunity, "field 'etSearchCommunity'", EditText.class);
        target.ivCloseSearch = Utils.findRequiredViewAsType(source, R.id.ivCloseSearch, "field 'ivCloseSearch'", ImageView.class);
        target.llLocationCity = Utils.findRequiredViewAsType(source, R.id.llLocationCity, "field 'llLocationCity'", LinearLayout.class);
        target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tvLocationCity, "field 'tvLocationCity'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.waveSideBar = Utils.findRequiredViewAsType(source, R.id.waveSideBar, "field 'waveSideBar'", WaveSideBar.class);
        target.llLocationTip = Utils.findRequiredViewAsType(source, R.id.llLocationTip, "field 'llLocationTip'", CardView.class);
        target.tvToSetting = Utils.findRequiredViewAsType(source, R.id.tvToSetting, "field 'tvToSetting'", TextView.class);
        target.ivCloseTip = Utils.findRequiredViewAsType(source, R.id.ivCloseTip, "field 'ivCloseTip'", ImageView.class);
    }


    @Override
    public void unbind() {
        SelectCityActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so this binding no longer holds the activity.
        this.target = null;

        // Setting each field to null here is why the activity checks refreshLayout for null in
        // hideLoading.
        target.tvCityName = null;
        target.etSearchCommunity = null;
        target.ivCloseSearch = null;
        target.llLocationCity = null;
        target.tvLocationCity = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.waveSideBar = null;
        target.llLocationTip = null;
        target.tvToSetting = null;
        target.ivCloseTip = null;
    }
}
