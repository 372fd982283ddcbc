/*
 * Shows the user's real-name verification record and offers re-verification, face collection or a
 * once-a-year change. initData reads isSef, phone and the jump type from the intent, asks the
 * presenter for the record by phone, and wires three buttons. The presenter answers through
 * getUserVerify, which stores the record and calls setData to fill the views. realNameId and
 * realNameAutnentication stay null until that answer arrives, so a click before it passes null
 * extras. The collection-face kill event reloads the record for the same phone.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.certification.di.component.DaggerCertificationCompleteComponent;
import com.obvodor.app.certification.mvp.contract.CertificationCompleteContract;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.certification.mvp.presenter.CertificationCompletePresenter;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CertificationCompleteActivity extends USBaseActivity<CertificationCompletePresenter> implements CertificationCompleteContract.View {

    TextView tvIDCard;
    TextView tvName;
    TextView tvEffective;
    TextView tvCertification;

    TextView tvCollection;
    QMUIRoundButton tvRefreshCertification;
    ImageView ivPicUrl;
    QMUIRoundButton tvRefreshYear;
    TextView tvCertified;
    /**
     * Read from the "isSef" extra, default false. It picks the route in both click handlers and
     * decides whether tvRefreshYear may be shown.
     */
    private boolean isSef;
    private String phone;
    /**
     * Jump type from the intent, default 1, passed unchanged to the certification routes. It is
     * separate from the record's status, which setData reads into a local.
     */
    private int status;
    /**
     * Null until the presenter answers. The face route receives it as the "realName" serializable
     * extra.
     */
    private RealNameAutnentication realNameAutnentication;
    /**
     * Copied from the record in setData and null before that.
     */
    private String realNameId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCertificationCompleteComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.certification_activity_certification_complete; //设置页面ID
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("实名认证");
        isSef = getIntent().getBooleanExtra("isSef",false);
        phone = getIntent().getStringExtra("phone");
        status = getIntent().getIntExtra("certification_jump_type", 1);
        // The answer comes back asynchronously through getUserVerify, where the views are filled.
        mPresenter.getUserVerify(phone);
        SkinUtils.setTextAndBorderAndBackColorSkin(tvRefreshCertification,R.attr.ctzh__skin_main_color,R.attr.ctzh__skin_transparent); //重新认证
        tvRefreshCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // 如果失败然后跳转对应页面进行重新认证的流程
                // With isSef true the detail route gets all four extras. Otherwise the house
                // verify-code route gets only the phone.
                if(isSef) {
                    ARouter.getInstance().build("/certification/detail")
                            .withString("realNameId", realNameId)
                            .withBoolean("isSef",isSef)
                            .withString("phone",phone)
                            .withInt("certification_jump_type",status)
                            .navigation();
                }else {
                    ARouter.getInstance().build("/house/verifycode")
                            .withString("phone", phone).navigation();
                }
                // This screen closes after either route starts.
                killMyself();
            }
        });
        tvCollection.setOnClickListener(new View.OnClickListener() {  //采集人脸
            @Override
            public void onClick(View v) {
                // Same branching as the refresh button, except the whole record goes to the face
                // route instead of realNameId.
                if(isSef) {
                    ARouter.getInstance().build("/certification/face")
                            .withSerializable("realName", realNameAutnentication)
                            .withBoolean("isSef",isSef)
                            .withString("phone",phone)
                            .withInt("certification_jump_type",status)
                            .navigation();
                }else {
                    ARouter.getInstance().build("/house/verifycode")
                            .withString("phone", phone).navigation();
                }
                killMyself();
            }
        });
        SkinUtils.setTextAndBorderAndBackColorSkin(tvRefreshYear,R.attr.ctzh__skin_main_color,R.attr.ctzh__skin_transparent);
        tvRefreshYear.setOnClickListener(new View.OnClickListener() { //一年内只能认证一次
            @Override
            public void onClick(View v) {
                // Confirming opens checkinfomation with the same extras as the detail route. The
                // cancel listener has an empty body.
                CommonDialog commonDialog = new CommonDialog.Builder(mContext)
                        .setTitle("提示")
                        .setContent("修改实名认证每一个自然年可重新认证一次。重新认证成功后，此账号下的房产及智能门禁信息替换成新的实名认证信息，也会影响达人服务。")
                        .setConfirmButton("去重新认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the other two buttons, this path does not call
                                // killMyself, so the screen stays in the back stack.
                                ARouter.getInstance().build("/certification/checkinfomation")
                                        .withString("realNameId", realNameId)
                                        .withBoolean("isSef", isSef)
                                        .withString("phone",phone)
                                        .withInt("certification_jump_type",status)
                                        .navigation();
                            }
                        })
                        .setCancelButton("取消重新认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .create();
                commonDialog.show();
            }
        });
    }

    /**
     * Requires realNameAutnentication to be non-null; getUserVerify checks this before calling.
     */
    private void setData() {
        // Modify 0 hides the certified label and shows tvRefreshYear only when isSef is true. Any
        // other value shows the label and hides tvRefreshYear. For example, modify 0 with isSef
        // false hides both.
        if(realNameAutnentication.getModify()==0){
            tvCertified.setVisibility(View.GONE);
            if(isSef){
                tvRefreshYear.setVisibility(View.VISIBLE);
            }else {
                tvRefreshYear.setVisibility(View.GONE);
            }
        }else {
            tvCertified.setVisibility(View.VISIBLE);
            tvRefreshYear.setVisibility(View.GONE);
        }
        realNameId = realNameAutnentication.getId();
        // This local hides the status field, which keeps the intent value passed to the routes.
        int status = realNameAutnentication.getStatus();
        // Status 1 sets the success text and icon, shows face collection and hides refresh. Any
        // other value, such as 2, shows the expired text and icon and swaps which button is
        // visible.
        if(status==1){
            tvCertification.setText("认证成功");
            tvCertification.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.certification_effective),null, null, null);
            tvCollection.setVisibility(View.VISIBLE);
            tvRefreshCertification.setVisibility(View.GONE);
        }else {
            tvCertification.setText("身份证有效期已过期，认证失效");
            tvCertification.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.certification_invalid), null, null, null);
            tvCollection.setVisibility(View.GONE);
            tvRefreshCertification.setVisibility(View.VISIBLE);
        }
        String name = realNameAutnentication.getName();
        // The gray color applies only to the masked name, because SpanUtils setters style the span
        // appended last.
        SpanUtils.with(tvName)
                .append("       姓名：")
                .append(USCommUtil.replaceNameX(name))
                .setForegroundColor(getResources().getColor(R.color.app_gray4e))
                .create();
        String idNo = realNameAutnentication.getIdNo();
        SpanUtils.with(tvIDCard)
                .append("身份证号：")
                .append(USCommUtil.IDCardNumHandle(idNo))
                .setForegroundColor(getResources().getColor(R.color.app_gray4e))
                .create();
        String validityEnd = realNameAutnentication.getValidityEnd();
        // Every hyphen becomes a dot, so YYYY-MM-DD is shown as YYYY.MM.DD.
        validityEnd = validityEnd.replaceAll("-",".");
        SpanUtils.with(tvEffective)
                .append("有效期至：")
                .append(validityEnd)
                .setForegroundColor(getResources().getColor(R.color.app_gray4e))
                .create();
        String imgUrl = realNameAutnentication.getImgUrl();
        // The image URL from the record is loaded into ivPicUrl through USCommUtil.loadPic.
        USCommUtil.loadPic(this,imgUrl,ivPicUrl);
    }

    @Override
    public void getUserVerify(RealNameAutnentication realNameAutnentication) {
        this.realNameAutnentication = realNameAutnentication;
        // A null answer is stored but leaves the views as they were.
        if(realNameAutnentication!=null){
            setData();
        }
    }

    /**
     * Shares its tag with CertificationCollectionFaceActivity.killPage. Here the event fetches the
     * record again instead of closing the screen.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_certification_kill_collectionface")
    private void refreshPage(String msg){
        mPresenter.getUserVerify(phone);
    }
}
