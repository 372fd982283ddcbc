/*
 * Centred popup that shows a red packet from a given user, with their name, a description and an
 * optional avatar. Tapping the packet background calls Callback.open. The caller then reports the
 * result back through setRedpackNone or setRedpackMoney, which only work once makeContentView has
 * created the views. The close icon dismisses the popup.
 */
package com.obvodor.app.neighbor.mvp.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.popup.BasicPopup;

import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;

public class NeighborRedpackDialog extends BasicPopup {
    ImageView ivHeader;
    TextView tvName;
    TextView tvTips;
    View llBg;
    Callback callback;
    String description;
    String nickname;

    String avatarResUrl; //头像
    public NeighborRedpackDialog(Activity activity, String nickname, String description,String avatarResUrl, final Callback callback) {
        super(activity);
        this.callback = callback;
        this.description = description;
        this.nickname = nickname;
        this.avatarResUrl = avatarResUrl;
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected View makeContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.neighbor_dialog_redpack, null);
        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llBg = view.findViewById(R.id.llBg);
        ivHeader = view.findViewById(R.id.ivHeader);
        tvTips = view.findViewById(R.id.tvTips);
        tvName = view.findViewById(R.id.tvName);
        tvName.setText(nickname);
        tvTips.setText(description);
        // With a null or empty URL no image is loaded, so ivHeader keeps whatever its layout sets.
        if(!StringUtils.isEmpty(avatarResUrl)){
            USCommUtil.loadBorder(activity, avatarResUrl, 20, ivHeader);
        }
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here, so the caller can update it afterwards with the
                // outcome.
                callback.open();
            }
        });
        return view;
    }

    public void setRedpackNone(){
        llBg.setBackgroundResource(R.mipmap.neighbor_bg_redpack_none);
        tvTips.setText("手慢了,下次早点来哦");
        // Removing the listener stops a second open attempt on a packet that has already run out.
        llBg.setOnClickListener(null);
    }
    /**
     * The background is swapped to the opened image, but the click listener is left in place.
     */
    public void setRedpackMoney(double money){
        llBg.setBackgroundResource(R.mipmap.neighbor_bg_redpack_none);
        // Two decimals are always shown, for example 3.5 becomes "3.50" followed by the
        // stored-to-balance text.
        tvTips.setText(String.format("%.2f", money) + "元已存入零钱");
    }

    public interface Callback {
        void open();
    }
}
