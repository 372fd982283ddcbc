/*
 * Shows the outcome of a scanned gift coupon. initData reads the gift name and a GoodsCoupon from
 * the launching intent and styles the three buttons with the skin's main colour. It then fills the
 * name, time and result rows and uses the coupon's status to choose which rows and buttons are
 * visible. Without a coupon only the name row is filled, and no button gets a click handler.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.mine.di.component.DaggerScanResultsComponent;
import com.obvodor.app.mine.mvp.contract.ScanResultsContract;
import com.obvodor.app.mine.mvp.model.entity.GoodsCoupon;
import com.obvodor.app.mine.mvp.presenter.ScanResultsPresenter;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 扫描结果
 */
public class ScanResultActivity extends USBaseActivity<ScanResultsPresenter> implements ScanResultsContract.View {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.tvBack)
    QMUIRoundButton tvBack;
    @BindView(R.id.llInvalid)
    LinearLayout llInvalid;
    @BindView(R.id.tvBack1)
    QMUIRoundButton tvBack1;
    @BindView(R.id.tvContact)
    QMUIRoundButton tvContact;

    /**
     * Both values come from the intent extras "gcName" and "goodsCoupon". Each is null if the
     * launcher did not put it.
     */
    private String gcName;
    private GoodsCoupon goodsCoupon;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerScanResultsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_scan_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("扫描结果");

        gcName = getIntent().getStringExtra("gcName");
        goodsCoupon = (GoodsCoupon) getIntent().getSerializableExtra("goodsCoupon");

        SkinUtils.setTextAndBorderAndWhiteBackColorSkin(tvBack, R.attr.ctzh__skin_main_color);
        SkinUtils.setTextAndBorderAndWhiteBackColorSkin(tvBack1,R.attr.ctzh__skin_main_color);
        SkinUtils.setTextAndBorderAndWhiteBackColorSkin(tvContact,R.attr.ctzh__skin_main_color);

        // The size and colour calls style the appended name, not the label before it.
        SpanUtils.with(tvName)
                .append("礼品名称：")
                .append(gcName)
                .setFontSize(18, true)
                .setForegroundColor(getResources().getColor(R.color.black))
                .create();

        if (goodsCoupon != null) {

            // Status 1 (used) shows the time row and the back button. Status 2 (expired) shows
            // only the invalid panel with its back and contact buttons. Status 4 shows the back
            // button alone. Any other status leaves the layout's own visibility.
            switch (goodsCoupon.getStatus()) {
                case 1://1已使用
                    tvTime.setVisibility(View.VISIBLE);
                    tvBack.setVisibility(View.VISIBLE);
                    llInvalid.setVisibility(View.GONE);
                    // The use time is the device's current date when the screen is shown, not a
                    // time carried by the coupon.
                    SpanUtils.with(tvTime)
                            .append("使用时间：")
                            .append(USCommUtil.getNowDate())
                            .setFontSize(18, true)
                            .setForegroundColor(getResources().getColor(R.color.black))
                            .create();
                    break;
                case 2://2已失效
                    tvTime.setVisibility(View.GONE);
                    tvBack.setVisibility(View.GONE);
                    llInvalid.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tvBack.setVisibility(View.VISIBLE);
                    llInvalid.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                    break;
            }
            // The result row is filled from the coupon's showInfo for every status.
            SpanUtils.with(tvResult)
                    .append("使用结果：")
                    .append(goodsCoupon.getShowInfo())
                    .setFontSize(18, true)
                    .setForegroundColor(getResources().getColor(R.color.black))
                    .create();

            // Both back buttons only close the screen.
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    killMyself();
                }
            });

            tvBack1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    killMyself();
                }
            });

            tvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the dialer with the number from the app_phone string resource.
                    PhoneUtils.dial(getResources().getString(R.string.app_phone));
                }
            });

        }

    }
}
