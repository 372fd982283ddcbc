/*
 * Runs a QR code scanning screen: the ZBar view previews the camera and decodes while the activity
 * is resumed, and each decoded string is routed by the "type" intent extra. Type 1 sends the text
 * to the JavaScript bridge, type 2 returns it to the caller, and for any other type coupon codes
 * go to the presenter, URLs open in a web view and anything else shows a toast and restarts
 * decoding after a delay. The presenter's coupon detail result opens a confirm dialog. Confirming
 * redeems the coupon, and a successful redeem posts an event and opens a result page. A flashlight
 * toggle keeps its icon and label in step with the light.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.obvodor.app.R;
import com.obvodor.app.app.api.AppTypeTags;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.widget.CustomDialog;
import com.obvodor.app.index.di.component.DaggerScansComponent;
import com.obvodor.app.index.mvp.contract.ScansContract;
import com.obvodor.app.index.mvp.presenter.ScansPresenter;
import com.obvodor.app.mine.mvp.model.entity.CouponDetailEntity;
import com.obvodor.app.mine.mvp.model.entity.GoodsCoupon;
import com.obvodor.app.webviewmanager.mvp.jsbridge.JsNCallBack;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

public class ScanActivity extends USBaseActivity<ScansPresenter> implements QRCodeView.Delegate, ScansContract.View {

    /**
     * Filled by the view binding; the delegate set on it in initData receives the decode
     * callbacks.
     */
    ZBarView mZBarView;

    private CustomDialog mDialog;
    /**
     * Set from the "type" extra in initData; -1 when the extra is missing, which sends results
     * down the coupon/URL/other branch.
     */
    private int type;
    private static final Pattern GLOBAL_WEB_PATTERN = Pattern.compile("[a-zA-z]+://[^\\s]*");
    private long mExitTime;
    ImageView ivFlashLight;
    TextView tvFlash;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.index_activity_scan;
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject() goes through ScanActivity_MembersInjector, which sets mPresenter; until then
        // mPresenter is null, which is why later calls check it.
        DaggerScansComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before onResume starts the camera, so every decode and brightness callback
        // reaches this activity.
        mZBarView.setDelegate(this);
        // The request is made only when the camera or vibrate permission is missing. A denial just
        // shows a toast; onResume still starts the camera.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)) {
            requestCodeQRCodePermissions();
        }
        setTitle("扫一扫");
        type = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mZBarView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZBarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The camera is stopped below, so the light is turned off and the icon, tint and label are
        // reset to "off" to keep the toggle true when the screen returns.
        if (isFlashLightOn) {
            mZBarView.closeFlashlight(); // 关闭闪光灯
            ivFlashLight.setImageResource(R.mipmap.scan_flash_light_off);
            SkinUtils.setImageColorSkin(ivFlashLight, R.attr.ctzh__skin_grayf2);
            tvFlash.setText("轻触点亮");
            isFlashLightOn = false;
        }
        mZBarView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        mZBarView.stopSpotAndHiddenRect();
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.e("result " + result);
        // Vibrates on every decode, including ones later rejected as a bad format.
        vibrate();

        if (result != null) {
            if (type == 1) {
                JsNCallBack.INSTANCE.jsNQRCode(result);
                // For type 1 the text always goes to the JavaScript bridge; a web page opens only
                // on a full URL match, and the screen finishes either way.
                if (GLOBAL_WEB_PATTERN.matcher(result).matches()) {
                    WebManager.INSTANCE.toWebViewNoTitle(result);
                }
                finish();
            } else if (type == 2) {
                Intent intent = new Intent();
                intent.putExtra("result", result);
                // The caller gets AppTypeTags.SCAN_RESULT_CODE with the text under "result".
                setResult(AppTypeTags.SCAN_RESULT_CODE, intent);
                finish();
            } else if (result.startsWith("sh://goodsgoupon")) {
                if (mPresenter != null) {
                    mPresenter.couponDetail(this, this, result.replace("sh://goodsgoupon/", ""));

                }
            } else if (GLOBAL_WEB_PATTERN.matcher(result).matches()) {
                WebManager.INSTANCE.toWebViewNoTitle(result);
                finish();
            } else {
                // Text that is neither a coupon code nor a URL gets a toast, and decoding resumes
                // after the delay.
                ToastUtils.showShort("识别内容格式不正确");
                restartSpot();
            }

        } else {
            ToastUtils.showShort("识别内容格式不正确");
            restartSpot();
        }
    }

    /**
     * Calls startSpot 4000 ms later instead of at once, so a code still in front of the camera is
     * not decoded again during that time. mZBarView is checked again when the runnable fires.
     */
    void restartSpot() {
        if (mZBarView != null) {
            mZBarView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mZBarView != null) {
                        mZBarView.startSpot();
                    }
                }
            }, 4000);
        }
    }


    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Shared by onClick and onPause; true only while openFlashlight has been the last flash call.
     */
    private boolean isFlashLightOn = false;

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // The scanner view is torn down before the base class's onDestroy runs.
        mZBarView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }


    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    /**
     * Asks for CAMERA and VIBRATE through RxPermissions. Success and "never ask again" do nothing;
     * a plain denial shows a toast.
     */
    private void requestCodeQRCodePermissions() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                        ToastUtils.showShort("扫码需要打开相机，请授权！");
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()
                , Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
    }



    /**
     * Set from the coupon detail in couponDetailDialog and read by getGoodsCouponSuc for the
     * result page; empty until a detail has loaded.
     */
    String gcName = "";


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }


    /**
     * Reached through the debounced listener in the view binding; only the llFlashLight id is
     * handled.
     */
    public void onClick(View view) {
        final int id = view.getId();

        if (id == R.id.llFlashLight) {
            // Checks the device for a camera flash before toggling; without one, only a toast is
            // shown.
            if (Utils.getApp().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                if (isFlashLightOn) {
                    mZBarView.closeFlashlight(); // 关闭闪光灯
                    ivFlashLight.setImageResource(R.mipmap.scan_flash_light_off);
                    SkinUtils.setImageColorSkin(ivFlashLight, R.attr.ctzh__skin_grayf2);
                    tvFlash.setText("轻触点亮");
                    isFlashLightOn = false;
                } else {
                    mZBarView.openFlashlight(); // 打开闪光灯
                    ivFlashLight.setImageResource(R.mipmap.scan_flash_light_on);
                    SkinUtils.setImageColorSkin(ivFlashLight, R.attr.ctzh__skin_main_color);
                    tvFlash.setText("轻触关闭");
                    isFlashLightOn = true;

                }

            } else {
                ToastUtils.showShort("您的设备不支持闪光灯");
            }


        }

    }


    @Override
    public void couponDetailSuc(CouponDetailEntity data, String gcRemark) {
        // With null data no dialog opens and decoding is not restarted.
        if (data != null) {
            couponDetailDialog(data, gcRemark);
        }
    }


    @Override
    public void couponDetailFail() {
        restartSpot();
    }


    /**
     * Shows the coupon the presenter found. gcRemark is kept for the confirm button, which passes
     * it to getGoodsCoupon.
     */
    private void couponDetailDialog(CouponDetailEntity data, String gcRemark) {
        gcName = data.getGcName();
        String usedTime = data.getUsedTime();
        String content;
        // A non-empty usedTime marks a coupon that was already redeemed, so the text adds the time
        // of use and an "already exchanged" line.
        if (!TextUtils.isEmpty(usedTime)) {
            content = "礼品名称：" + gcName + "\n使用时间：" + usedTime + "\n已兑换过\n请与用户确认兑换礼品是否准确！";
        } else {
            content = "礼品名称：" + gcName + "\n请与用户确认兑换礼品是否准确！";
        }
        mDialog = new CustomDialog(this
                , R.layout.balance_write_off
                , new int[]{R.id.ivClose, R.id.tvCancel, R.id.tvConfirm}
                , R.style.bottom_animation
                , false
                , true
                , Gravity.CENTER
                , true);
        mDialog.safetyShowDialog();
        LinearLayout llInput = (LinearLayout) mDialog.findViewById(R.id.llInput);
        TextView tvTips = (TextView) mDialog.findViewById(R.id.tvTips);
        TextView tvContent = (TextView) mDialog.findViewById(R.id.tvContent);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.tvCancel);
        TextView tvConfirm = (TextView) mDialog.findViewById(R.id.tvConfirm);
        // The dialog layout is shared, so its input row and tips are hidden for this use.
        llInput.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        tvContent.setText(content);

        // For an unused coupon both buttons use the primary style. For a used one, confirm is
        // grayed to match its click handler, which then does nothing.
        if (TextUtils.isEmpty(usedTime)) {
            tvCancel.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            tvCancel.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            tvConfirm.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            tvConfirm.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
        } else {
            tvCancel.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            tvCancel.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            tvConfirm.setTextColor(getResources().getColor(R.color.app_gray99));
            tvConfirm.setBackgroundResource(R.drawable.no_border_graybf_line);
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a used coupon a tap on confirm does nothing and the dialog stays open.
                if (TextUtils.isEmpty(usedTime)) {
                    if (mPresenter != null) {
                        mPresenter.getGoodsCoupon(gcRemark);
                    }

                }

            }
        });

        // Cancel closes the dialog and resumes decoding after the 4000 ms delay.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.safetyHideDialog();
                restartSpot();

            }
        });
        mDialog.show();

    }

    @Override
    public void getGoodsCouponFail() {
        restartSpot();
    }


    @Override
    public void getGoodsCouponSuc(GoodsCoupon data) {
        if (data != null) {
            if (mDialog != null) {
                mDialog.safetyHideDialog();
            }
            // Posts an empty string under the tag "extra_card_exchange_success" for any subscriber
            // listening on that tag.
            EventBus.getDefault().post("", "extra_card_exchange_success");
            // Opens the "/mine/scanresult" route with the name saved in gcName and the redeemed
            // coupon.
            ARouter.getInstance()
                    .build("/mine/scanresult")
                    .withString("gcName", gcName)
                    .withSerializable("goodsCoupon", data).navigation();
            killMyself();
        }

    }
}
