/*
 * Base for post-creation screens that pick images. After the layout is created, it sets up an
 * optional red-packet entry and an optional community switcher, each found by id and skipped when
 * the layout lacks it. The red-packet state lives in protected fields for subclasses to read: the
 * send dialog fills them and a cancel confirmation resets them. To edit an existing post,
 * whenEdited gets the post from the intent or the presenter, and showPictures loads its images
 * into the picker and hides the red-packet row. An EventBus subscriber keeps the community label
 * current after a switch.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.obvodor.app.neighbor.mvp.ui.NeighborRedpackSendDialog;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.mvp.IPresenter;

import com.luck.picture.lib.entity.LocalMedia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 新建邻圈基类
 */
public abstract class NeighborAddPostBaseActivity<P extends IPresenter> extends PASelectImageActivity<P> {
    protected String description;   //红包描述
    protected BigDecimal amount, totalPay, wxPay, balancePay;   //红包总金额,总支付金额,微信支付金额,余额支付金额
    protected int totalNum; //红包总个数
    protected String payPassword;   //余额支付密码
    /**
     * Set only when the layout has both llChangeCommunity and tvChangeCommunity; otherwise it
     * stays null, which refreshData checks for.
     */
    protected TextView tvChangeCommunity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //getTakePhoto().onCreate(savedInstanceState)在super.onCreate(savedInstanceState)之前调用
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Both init methods look up views, so they run after super.onCreate rather than before it.
        initRedpack();
        initChangeCommunity();
    }

    /**
     * 初始化红包
     */
    private void initRedpack() {
        {
            //红包相关初始化
            totalPay = new BigDecimal(0);
            balancePay = new BigDecimal(0);
            wxPay = new BigDecimal(0);
            amount = new BigDecimal(0);
            // A totalNum of 0 means no red packet is attached; the add button's click handler
            // tests it to choose between the send dialog and the cancel prompt.
            totalNum = 0;
            description = null;
        }

        // llRedpack serves as the presence test; once it is found, ivRedPackAdd and tvRedpack are
        // expected in the same layout.
        View llRedpack = findViewById(R.id.llRedpack);
        if (llRedpack != null) {
            final ImageView ivRedPackAdd = findViewById(R.id.ivRedPackAdd);
            final TextView tvRedpack = findViewById(R.id.tvRedpack);
            ivRedPackAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (totalNum == 0) {
                        NeighborRedpackSendDialog dialog = new NeighborRedpackSendDialog(NeighborAddPostBaseActivity.this, new NeighborRedpackSendDialog.SendCallback() {
                            @Override
                            public void send(BigDecimal amount, int count, String description) {
                                NeighborAddPostBaseActivity.this.amount = amount;
                                totalNum = count;
                                NeighborAddPostBaseActivity.this.description = description;
                                // For example, amount 5 and count 3 format as 5.00 and 3.
                                // Locale.CHINA fixes the decimal separator whatever the device
                                // locale is.
                                tvRedpack.setText(String.format(Locale.CHINA, "红包 %.2f元/%d个", amount, count));
                                ivRedPackAdd.setImageResource(R.mipmap.neighbor_icon_redpack_del);
                            }
                        });
                        dialog.show();
                    } else {
                        new CommonDialog.Builder(mContext)
                                .setContent("是否取消红包")
                                .setCancelButton("再想想", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setConfirmButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ivRedPackAdd.setImageResource(R.mipmap.neighbor_icon_redpack_add);
                                        // Cancelling resets amount, count and description but
                                        // leaves totalPay, wxPay and balancePay unchanged.
                                        amount = new BigDecimal(0);
                                        totalNum = 0;
                                        description = null;
                                        tvRedpack.setText("发红包奖励");
                                    }
                                })
                                .create()
                                .show();
                    }
                }
            });
        }
    }

    /**
     * 初始化切换小区
     */
    private void initChangeCommunity() {
        View llChangeCommunity = findViewById(R.id.llChangeCommunity);
        if (llChangeCommunity != null) {
            llChangeCommunity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only navigates; the new name arrives through refreshData when a
                    // login-success event with source switchCommunity is posted.
                    ARouter.getInstance().build("/index/selectcommunity").navigation();
                }
            });

            tvChangeCommunity = findViewById(R.id.tvChangeCommunity);
            if (tvChangeCommunity != null) {
                tvChangeCommunity.setText(LoginInfoManager.INSTANCE.getCommunityName());
            }
        }
    }

    /** 修改 names the post by its id (我的邻圈) or hands it over (its detail): the post goes to edit once it is known. */
    protected void whenEdited(NeighborPresenter presenter, Consumer<PostListEntity.RecordsBean> edit) {
        // A serialized entity extra takes priority; only without it do the edit flag and an id
        // extra trigger a presenter lookup. With neither, edit is never called and the screen
        // stays a new post.
        PostListEntity.RecordsBean entity = (PostListEntity.RecordsBean) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            edit.accept(entity);
        } else if (getIntent().getBooleanExtra("edit", false)) {
            // The callback ignores a null detail, so in that case the form is left as it is.
            presenter.detail(getIntent().getStringExtra("id"), new NeighborPresenter.Callback() {
                @Override
                public void detailCallback(PostListEntity.RecordsBean data) {
                    if (data != null) {
                        edit.accept(data);
                    }
                }
            });
        }
    }

    /** A post being changed (修改): its pictures in the picker; its red packet is not changed. */
    protected void showPictures(String imgUrl) {
        List<LocalMedia> pictures = new ArrayList<>();
        // An empty or null imgUrl yields no pictures. Otherwise it is split on commas, so
        // "a.jpg,b.jpg" gives two LocalMedia whose paths are those two strings.
        for (String url : TextUtils.isEmpty(imgUrl) ? new String[0] : imgUrl.split(",")) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            pictures.add(media);
        }
        // picAdapter belongs to PASelectImageActivity; this list replaces whatever it showed
        // before.
        picAdapter.setList(pictures);
        // Precondition: the layout must contain llRedpack, because this lookup is not null-checked
        // as it is in initRedpack.
        findViewById(R.id.llRedpack).setVisibility(View.GONE);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_app_login_success_refresh")
    private void refreshData(String sourceTag) {
        // Only events whose source is switchCommunity update the label; other login-success
        // sources are ignored here.
        if (TextUtils.equals("switchCommunity", sourceTag) && tvChangeCommunity != null) {
            tvChangeCommunity.setText(LoginInfoManager.INSTANCE.getCommunityName());
        }
    }
}
