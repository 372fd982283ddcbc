/*
 * Builds a centered, full-width popup that offers a red packet, with a close button that dismisses
 * it. makeContentView reads the entity and the two ids stored by the constructor. When an entity
 * is present, tapping either the picture or the default open area asks RedPacketPresenter.INSTANCE
 * to catch the packet. On the presenter's open callback, the dialog routes to "/app/redpacket"
 * with the entity and the catch result, then dismisses itself.
 */
package com.obvodor.app.app.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.qqtheme.framework.popup.BasicPopup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.model.entity.RedPacketCatchEntity;
import com.obvodor.app.index.mvp.model.entity.RedPacketEntity;
import com.obvodor.app.index.mvp.presenter.RedPacketPresenter;

public class AppRedpackDialog extends BasicPopup {

    ImageView ivRedpack;
    /**
     * May be null; in that case the dialog only shows the default layout and can only be closed.
     */
    RedPacketEntity entity;
    /**
     * Both ids are handed unchanged to redPacketCatch, together with the entity's packet id.
     */
    String actionId, positionId;

    Callback callback;

    public interface Callback {
        void open();
    }

    public AppRedpackDialog(Activity context, RedPacketEntity entity, String actionId, String positionId) {
        super(context);
        this.callback = callback;
        this.entity = entity;
        this.actionId = actionId;
        this.positionId = positionId;

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // A MATCH_PARENT width with a WRAP_CONTENT height spans the screen width while the height
        // follows the inflated layout.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected View makeContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.app_dialog_redpack, null);
        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View rlOpen = view.findViewById(R.id.rlOpen);
        ImageView ivRedpack = view.findViewById(R.id.ivRedpack);
        // With a null entity, or one without a picture, the default layout stays as inflated;
        // rlOpen gets a click handler only when an entity is present.
        if (entity != null) {
            // Show the configured picture instead of the default layout when one is set
            if (!StringUtils.isEmpty(entity.getShowPic())) {
                ivRedpack.setVisibility(View.VISIBLE);
                rlOpen.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(entity.getShowPic())
                        .into(ivRedpack);
            }
                // One listener serves both views, so whichever of the two is visible starts the
                // same catch request.
                View.OnClickListener openListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RedPacketPresenter.INSTANCE.redPacketCatch(activity, actionId, positionId, entity.getRedPacketId()
                                , new RedPacketPresenter.Callback() {
                                    @Override
                                    public void open(RedPacketCatchEntity catchEntity) {
                                        // The target route must read the extras under the keys
                                        // "entity" and "catchEntity".
                                        ARouter.getInstance()
                                                .build("/app/redpacket")
                                                .withSerializable("entity", entity)
                                                .withSerializable("catchEntity", catchEntity)
                                                .navigation();
                                        // Dismissal happens only after navigation inside the
                                        // presenter callback; if open is never called, the dialog
                                        // stays on screen.
                                        dismiss();
                                    }
                                });
                    }
                };
            ivRedpack.setOnClickListener(openListener);
            rlOpen.setOnClickListener(openListener);
        }
        return view;
    }

}
