/*
 * Shows a red packet screen: initData reads a RedPacketEntity and an optional RedPacketCatchEntity
 * from the launching intent, then fills the title, background image and ad link from the first.
 * When the catch entity is present it also shows the amount and a tap target that opens the
 * small-change page; otherwise only tvNone is made visible.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.index.mvp.model.entity.RedPacketCatchEntity;
import com.obvodor.app.index.mvp.model.entity.RedPacketEntity;
import com.jess.arms.di.component.AppComponent;

/**
 * app红包
 */
@SuppressLint("NonConstantResourceId")
public class AppRedPacketActivity extends USBaseActivity {

    @BindView(R.id.ivAd)
    ImageView ivAd;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvNone)
    TextView tvNone;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvSave)
    TextView tvSave;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.app_activity_redpacket;
    }

    /**
     * Performs no injection; this screen declares no presenter type.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("领红包");
        // entity is dereferenced with no null check below, so the "entity" extra must always be
        // passed; catchEntity may be absent.
        RedPacketEntity entity = (RedPacketEntity) getIntent().getSerializableExtra("entity");
        RedPacketCatchEntity catchEntity = (RedPacketCatchEntity) getIntent().getSerializableExtra("catchEntity");

        tvTitle.setText(entity.getMerchantName() + "的红包");

        USCommUtil.loadPic(this, entity.getBackgroundPic(), ivAd);

        // The image becomes clickable only when an ad link exists; the link and 2 are handed to
        // routerJump unchanged.
        if (!StringUtils.isEmpty(entity.getAdLink())) {
            ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    USCommUtil.routerJump(AppRedPacketActivity.this, entity.getAdLink(), 2);
                }
            });
        }

        // A null catchEntity means nothing was caught, so tvNone is shown and tvSave keeps its
        // layout visibility.
        if (catchEntity == null) {
            tvNone.setVisibility(View.VISIBLE);
        } else {
            tvContent.setText(entity.getAdMsg());
            // The amount is formatted to two decimals in the default locale, e.g. 3.5 gives
            // "3.50", and setFontSize applies 14 sp only to the appended "元".
            tvMoney.setText(new SpanUtils().
                            append(String.format("%.2f", catchEntity.getAmount())).append("元").setFontSize(14, true).
                    create());

            tvSave.setVisibility(View.VISIBLE);
            tvSave.setText(String.format("%.2f", catchEntity.getAmount()) + "元已存入零钱");
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the small-change page through its ARouter path.
                    ARouter.getInstance().build("/mine/mysmallchange").navigation();
                }
            });

        }
    }


}
