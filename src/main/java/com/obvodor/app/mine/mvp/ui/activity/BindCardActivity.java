/*
 * Lets the user bind or unbind a community card. initData reads the current state and number from
 * the intent, and setState switches between the unbound layout (scan, then bind) and the bound
 * layout (unbind). A scan from ScanActivity fills cardNo; tvBind opens a confirm dialog that calls
 * the presenter with cardNo and operation, and userBindIcCardSuc applies the response and redraws
 * through setState. cardState, operation and cardNo are shared across these steps, and setState
 * must run after each change to cardState so operation stays in step.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.api.AppTypeTags;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.index.mvp.ui.activity.ScanActivity;
import com.obvodor.app.mine.di.component.DaggerBindCardComponent;
import com.obvodor.app.mine.mvp.contract.BindCardContract;
import com.obvodor.app.mine.mvp.model.entity.CheckUserIcCard;
import com.obvodor.app.mine.mvp.presenter.BindCardPresenter;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;

/**
 * 绑定一卡通实体卡
 */
public class BindCardActivity extends USBaseActivity<BindCardPresenter> implements BindCardContract.View {


    @BindView(R.id.llNotBind)
    LinearLayout llNotBind;//未绑定区域
    @BindView(R.id.llBinded)
    LinearLayout llBinded;//绑定的区域
    @BindView(R.id.tvCardNo)
    TextView tvCardNo;
    @BindView(R.id.tvCardNumber)
    TextView tvCardNumber;
    @BindView(R.id.tvBind)
    TextView tvBind;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.tvScanResult)
    TextView tvScanResult;

    private boolean cardState;//一卡通状态  true 已绑定，false 未绑定
    /**
     * Set only by setState from cardState, then sent to the presenter on confirm.
     */
    private int operation;//操作类型 1 绑定，2 解绑
    private String cardNo;//一卡通卡号


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_card;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter.
        DaggerBindCardComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("绑定社区一卡通实体卡");
        SpanUtils.with(tvTips).append("绑定社区一卡通实体卡\n可使用实体卡进行社区线下刷卡的方式\n进行").append("【水机取水】【电车充电】").setBold()
                .setForegroundColor(getResources().getColor(R.color.app_primay_5dd5c8))
                .append("等服务").create();

        // When cardState is true, cardNo must be non-null, since setState calls replaceAll on it.
        cardState = getIntent().getBooleanExtra("cardState", false);
        cardNo = getIntent().getStringExtra("cardNo");
        setState();

        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(BindCardActivity.this, ScanActivity.class);
                // Request code 1 is the only one onActivityResult accepts.
                it.putExtra("type",2);
                startActivityForResult(it, 1);
            }
        });

        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the unbound state a scanned number is required first; in the bound state the
                // stored number is used for unbinding.
                if (!cardState && TextUtils.isEmpty(cardNo)) {
                    ToasCustUtils.showText("请先扫码", 3);
                } else {
                    bindDialog();
                }
            }
        });
    }

    /**
     * 处理相机页面返回二维码结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan result code for request 1 is taken; a null data throws inside the try and
        // is caught, leaving cardNo unchanged.
        if (resultCode == AppTypeTags.SCAN_RESULT_CODE && requestCode == 1) {
            try {
                cardNo = data.getStringExtra("result");
                tvScanResult.setText(cardNo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据是否绑定状态，切换页面显示
     */
    private void setState() {
        if (cardState) {
            operation = 2;
            llNotBind.setVisibility(View.GONE);
            llBinded.setVisibility(View.VISIBLE);
            tvCardNo.setVisibility(View.VISIBLE);
            // Adds a space after every character, e.g. "1234" becomes "1 2 3 4 " with a trailing
            // space.
            String face = cardNo.replaceAll("(.{1})", "$1 ");

            tvCardNo.setText(face);
            tvCardNumber.setText("绑定一卡通实体卡\n" + cardNo);
            tvBind.setText("解除绑定");
        } else {
            operation = 1;
            llNotBind.setVisibility(View.VISIBLE);
            // Clears only the shown scan text; cardNo is reset to "" by userBindIcCardSuc after an
            // unbind.
            tvScanResult.setText("");
            llBinded.setVisibility(View.GONE);
            tvCardNo.setVisibility(View.GONE);
            tvBind.setText("立即绑定");
        }
    }


    private void bindDialog() {
        // The text follows cardState at the moment the dialog opens.
        String content = cardState ? "是否解除一卡通绑定，该实体卡将永久失效，延续服务可换卡绑定"
                : "是否立即绑定卡号为" + cardNo + "的一卡通服务";
        new CommonDialog.Builder(this)
                .setTitle("提示")
                .setContent(content)
                .setConfirmButton("确定",  //自定义确定按钮文字
                        new View.OnClickListener() { //可自定义点击事件
                            @Override
                            public void onClick(View v) {
                                // If injection never set mPresenter, confirming does nothing.
                                if (mPresenter!=null) {
                                    mPresenter.userBindIcCard(cardNo,operation);
                                }
                            }
                        })
                .create()
                .show();
    }


    @Override
    public void userBindIcCardSuc(CheckUserIcCard bean,int operation) {
        // Posts an empty string under the tag "extra_refresh_index_balance" after either
        // operation, so subscribers to that tag can refresh.
        EventBus.getDefault().post("","extra_refresh_index_balance");
        // This is the operation parameter, not the field; an unbind result resets to unbound
        // without reading bean, while a bind result is applied only when bean is non-null,
        // otherwise the screen stays unchanged.
        if (operation==2){
            cardState = false;
            cardNo= "";
            setState();
        }else {
            if (bean != null) {
                cardState = bean.isState();
                cardNo = bean.getCardNo();
                setState();
            }
        }
    }

}
