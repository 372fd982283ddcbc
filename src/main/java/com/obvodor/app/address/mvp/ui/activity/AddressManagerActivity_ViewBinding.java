/*
 * Binds the address manager screen's four views into the activity's fields and later clears them.
 * The one-argument constructor searches the whole window; the two-argument one searches a given
 * root view. Both must run after the layout is inflated, because each lookup requires its view to
 * exist. unbind releases the references and may be called only once per binding.
 */
package com.obvodor.app.address.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 功能简介：地址管理页面界面ViewBinding类 <br>
 * <p>
 * 内容摘要：ButterKnife生成 <br>
 * <p>
 */
public class AddressManagerActivity_ViewBinding implements Unbinder {

    private AddressManagerActivity target;


    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target, View source) {
        this.target = target;
        // Each lookup fails if the id is missing or the view has another type, and the quoted text
        // names the field in that error.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'",
                TextView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView,
                "field 'multipleStatusView'", MultipleStatusView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field " +
                "'rvAddress'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddressManagerActivity target = this.target;
        // A second unbind finds target already null and fails here instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRight = null;
        target.multipleStatusView = null;
        target.refreshLayout = null;
        target.rvAddress = null;
    }
}
