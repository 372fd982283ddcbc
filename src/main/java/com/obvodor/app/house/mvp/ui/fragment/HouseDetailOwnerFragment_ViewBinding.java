/*
 * Connects a HouseDetailOwnerFragment to the views of an inflated layout and sends their clicks
 * back to it. The constructor finds each view by resource id under the source view and stores a
 * typed reference in the fragment's fields. For six clickable views it also attaches a debouncing
 * listener that forwards to the fragment's single onClick method, and it keeps those six views in
 * its own fields. unbind clears the fragment's view fields, removes the six listeners and drops
 * the target. After unbind, any further call throws IllegalStateException.
 */
package com.obvodor.app.house.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

@SuppressWarnings("deprecation")
public class HouseDetailOwnerFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value means the bindings are already
     * cleared.
     */
    private HouseDetailOwnerFragment target;

    /**
     * These six fields exist so that unbind can detach the click listeners. For tvAddFamily and
     * tvAddLessee they are the only references kept, because the fragment has no field for those
     * views.
     */
    private View tvAddHouseView;
    private View tvPayView;
    private View tvFaceView;
    private View btnShareView;
    private View tvAddFamilyView;
    private View tvAddLesseeView;

    public HouseDetailOwnerFragment_ViewBinding(final HouseDetailOwnerFragment target, View source) {
        this.target = target;

        View view;
        // The call throws if the id is missing under source or if the view is not the given class.
        // The quoted description names the field in that error.
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
        target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tvHouseNumber, "field 'tvHouseNumber'", TextView.class);
        target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
        // A clickable view is found once as a plain View and then cast, so the same object
        // receives both the fragment field and the listener.
        view = Utils.findRequiredView(source, R.id.tvAddHouse, "field 'tvAddHouse' and method 'onClick'");
        target.tvAddHouse = Utils.castView(view, R.id.tvAddHouse, "field 'tvAddHouse'", TextView.class);
        tvAddHouseView = view;
        // All six listeners call the same target.onClick. That method has to tell them apart by
        // view.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvFamily = Utils.findRequiredViewAsType(source, R.id.rvFamily, "field 'rvFamily'", RecyclerView.class);
        target.rvLessee = Utils.findRequiredViewAsType(source, R.id.rvLessee, "field 'rvLessee'", RecyclerView.class);
        target.llService = Utils.findRequiredView(source, R.id.llService, "field 'llService'");
        target.rlLessee = Utils.findRequiredView(source, R.id.rlLessee, "field 'rlLessee'");
        target.rlFamily = Utils.findRequiredView(source, R.id.rlFamily, "field 'rlFamily'");
        view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onClick'");
        target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", ImageView.class);
        tvFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivFaceCommunity = Utils.findRequiredView(source, R.id.ivFaceCommunity, "field 'ivFaceCommunity'");
        view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
        target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", QMUIRoundButton.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvAddFamily and tvAddLessee are bound only for clicks; no fragment field receives them.
        view = Utils.findRequiredView(source, R.id.tvAddFamily, "method 'onClick'");
        tvAddFamilyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddLessee, "method 'onClick'");
        tvAddLesseeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HouseDetailOwnerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind fail at the check above.
        this.target = null;

        target.tvCommunity = null;
        target.tvHouseNumber = null;
        target.tvExpireDate = null;
        target.tvAddHouse = null;
        target.tvPay = null;
        target.rvFamily = null;
        target.rvLessee = null;
        target.llService = null;
        target.rlLessee = null;
        target.rlFamily = null;
        target.tvFace = null;
        target.ivFaceCommunity = null;
        target.btnShare = null;

        // Each listener is an anonymous class that holds the fragment. Removing it means a view
        // that outlives this binding no longer refers to the fragment.
        tvAddHouseView.setOnClickListener(null);
        tvAddHouseView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvFaceView.setOnClickListener(null);
        tvFaceView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        tvAddFamilyView.setOnClickListener(null);
        tvAddFamilyView = null;
        tvAddLesseeView.setOnClickListener(null);
        tvAddLesseeView = null;
    }
}
