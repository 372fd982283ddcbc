/*
 * Adds an optional red packet on top of image picking for activities that extend this abstract
 * class. onCreate starts the take-photo helper, runs the superclass setup, then calls initRedpack.
 * initRedpack resets the packet fields to zero or null and, only when the layout has the red
 * packet row, wires the icon as a toggle. When no packet is set, a click opens the send dialog,
 * whose callback stores the amount, count and description. When a packet is set, a click asks for
 * confirmation and then clears those fields. Subclasses read the protected fields to learn what
 * the user chose.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.neighbor.mvp.ui.NeighborRedpackSendDialog;
import com.jess.arms.mvp.IPresenter;

import java.math.BigDecimal;

public abstract class PASelectImageAndRedpackActivity<P extends IPresenter> extends PASelectImageActivity<P> {
    /**
     * initRedpack starts all four at zero; within this class only amount is changed, by the send
     * dialog and the cancel confirmation.
     */
    protected BigDecimal totalPay, balancePay, wxPay, amount;
    /**
     * Also serves as the flag for whether a packet is set: 0 means none, and the icon click
     * handler branches on it.
     */
    protected int totalNum;
    protected String description, payPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The take-photo helper gets the saved state before the superclass's onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        initRedpack();
    }

    private void initRedpack() {
        totalPay = new BigDecimal(0);
        balancePay = new BigDecimal(0);
        wxPay = new BigDecimal(0);
        amount = new BigDecimal(0);
        totalNum = 0;
        description = null;
        // Layouts without the red packet row skip the listener wiring, but the fields above are
        // still reset, so subclasses read zero and null.
        if (findViewById(R.id.llRedpack) == null) return;
        ImageView ivRedPackAdd = findViewById(R.id.ivRedPackAdd);
        TextView tvRedpack = findViewById(R.id.tvRedpack);
        ivRedPackAdd.setOnClickListener(new View.OnClickListener() {//红包图标点击监听
            @Override
            public void onClick(View v) {
                // The add branch is chosen only while no packet is set, that is, totalNum is still
                // 0.
                if (totalNum == 0) {
                    NeighborRedpackSendDialog redpackSendDialog = new NeighborRedpackSendDialog(PASelectImageAndRedpackActivity.this, new NeighborRedpackSendDialog.SendCallback() {
                        @Override
                        public void send(BigDecimal _amount, int _totalNum, String _description) {
                            amount = _amount;
                            totalNum=_totalNum;
                            description = _description;
                            // An amount of 5 with a count of 3 gives the label "红包 5.00元/3个"; the
                            // icon then switches to the delete image, so the next click takes the
                            // cancel branch.
                            tvRedpack.setText("红包 " + String.format("%.2f", _amount) + "元/" + _totalNum + "个");
                            ivRedPackAdd.setImageResource(R.mipmap.neighbor_icon_redpack_del);
                        }
                    });
                    redpackSendDialog.show();
                } else {
                    // The cancel button does nothing. Confirm restores the add icon and default
                    // label and resets amount, totalNum and description, but leaves the other
                    // amounts as they are.
                    CommonDialog dialog = new CommonDialog.Builder(mContext).setContent("是否取消红包")
                            .setCancelButton("再想想", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            })
                            .setConfirmButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ivRedPackAdd.setImageResource(R.mipmap.neighbor_icon_redpack_add);
                                    amount = new BigDecimal(0);
                                    totalNum=0;
                                    description = null;
                                    tvRedpack.setText("发红包奖励");
                                }
                            }).create();
                    dialog.show();
                }
            }
        });
    }
}
