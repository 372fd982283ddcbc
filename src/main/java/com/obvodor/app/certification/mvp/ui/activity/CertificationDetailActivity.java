/*
 * Runs the ID-card step of real-name verification. The user photographs or picks the portrait side
 * and the emblem side, recognition fills the name, number and expiry fields, and the Next button
 * unlocks once both sides are in and all three fields hold text. There are two recognition paths,
 * chosen by isAli: the OCRManager singleton callback, or the local card SDK, which reports through
 * onActivityResult or scanOCRIdCardSuccess into scanIDSuc. IDtype is set when a side is tapped and
 * is read by every result handler, so a result is always applied to the side tapped last. On start
 * the presenter loads any existing record into getUserVerify to prefill the screen.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.imagepickermanager.ImagePicker;
import com.obvodor.app.app.widget.imagepickermanager.PASImage;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.certification.di.component.DaggerCertificationDetailComponent;
import com.obvodor.app.certification.mvp.contract.CertificationDetailContract;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.certification.mvp.presenter.CertificationDetailPresenter;
import com.obvodor.app.certification.ocr.OCREntity;
import com.obvodor.app.certification.ocr.OCRManager;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.kernal.passportreader.sdk.ThreadManager;
import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;
import com.kernal.passportreader.sdk.utils.ImportRecog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import butterknife.BindView;
import butterknife.OnClick;
import kernal.idcard.android.ResultMessage;
import kernal.idcard.camera.CardOcrRecogConfigure;
import kernal.idcard.camera.IBaseReturnMessage;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/*
 * 功能描述: 实名认证--身份证识别
 */
public class CertificationDetailActivity extends PASelectImageActivity<CertificationDetailPresenter>
        implements CertificationDetailContract.View, IBaseReturnMessage {

    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.etNum)
    TextView etNum;
    @BindView(R.id.tvEffective)
    TextView tvEffective;
    @BindView(R.id.ivNationalEmblem)
    ImageView ivNationalEmblem;
    @BindView(R.id.ivPeople)
    ImageView ivPeople;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvNext)
    QMUIRoundButton tvNext;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    /**
     * Written only by onClick before a picker opens. It is also passed to the local SDK as its
     * flag, so it must match the side being captured.
     */
    private int IDtype = 2;//人像面是2,国徽面是1
    /**
     * Set when a side is recognised or the loaded record already has that image, and never reset
     * by recognition failures. Both side flags are part of the infoComplete gate.
     */
    private boolean uploadFace = false;
    private boolean uploadEmblem = false;

    /**
     * These mirror the three text views through their watchers, so infoComplete can test them
     * without reading the views.
     */
    private String idCardName = "";
    private String idCardNum = "";
    private String idCardEffective = "";
    /**
     * Collects the data from both sides and is sent serialized to the next screen. getUserVerify
     * replaces it completely, so recognition results written before that response arrives are
     * discarded.
     */
    private RealNameAutnentication realName= new RealNameAutnentication();
    private boolean isAli = true;//true 使用 OCRManager 识别，false 使用本地证件识别 SDK
    /**
     * isSef, phone and status are only forwarded to the next route. isRefresh decides whether
     * leaving the screen asks for confirmation first.
     */
    private boolean isSef;
    private String phone;
    private int status;
    private boolean isRefresh;
    private String realNameId;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.certification_activity_certification_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCertificationDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("实名认证");
        realNameId = getIntent().getStringExtra("realNameId");

        // When opened by the deep link, the screen verifies the logged-in user with status 1, and
        // isRefresh stays false.
        if (getIntent().getData() != null && getIntent().getData().toString().equals("sh://certification")) {
            isSef = true;
            phone = LoginInfoManager.INSTANCE.getUserName();
            status = 1;
        } else {
            isSef = getIntent().getBooleanExtra("isSef", false);
            phone = getIntent().getStringExtra("phone");
            status = getIntent().getIntExtra("certification_jump_type", 1);
            isRefresh = getIntent().getBooleanExtra("isRefresh",false);
        }
        // The record comes back asynchronously through getUserVerify(RealNameAutnentication).
        if (null != mPresenter)
            mPresenter.getUserVerify(phone);
        // The toolbar back arrow follows the same rule as the hardware back key in onKeyDown.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRefresh)
                    cancleCertification();
                else
                    killMyself();
            }
        });

        USCommUtil.hideSoftInput(this);
        SpanUtils.with(tvTips)
                .append("上传本人身份证，请确保")
                .append("边框完整、字迹清晰、亮度均匀")
                .setForegroundColor(getResources().getColor(R.color.app_primay_5dd5c8))
                .create();
        // Next starts disabled, and infoComplete then applies the matching skin. Every later
        // change goes through infoComplete.
        tvNext.setClickable(false);
        infoComplete();
        // setText calls made by recognition code also trigger these watchers, so filled-in values
        // update the mirrors and re-check the gate without any extra call.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                idCardName = s.toString().trim();
                infoComplete();
            }
        });

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                idCardNum = s.toString().trim();
                infoComplete();
            }
        });
        tvEffective.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                idCardEffective = s.toString().trim();
                infoComplete();
            }
        });



        // OCRManager is a shared singleton, so this listener stays registered until killMyself
        // unbinds it.
        OCRManager.INSTANCE.setOnResult(new OCRManager.onResult() {
            @Override
            public void setOnSuccessResult(OCREntity entity) {
                // IDtype is read when the result arrives, not when the request was made.
                if (IDtype == 2){
                    realName.setAddress(TextUtils.isEmpty(entity.getAddress())?"":entity.getAddress());
                    realName.setBirthday(TextUtils.isEmpty(entity.getBirth())?"":entity.getBirth());
                    realName.setEthnicity(TextUtils.isEmpty(entity.getNationality())?"":entity.getNationality());
                    realName.setIdCardPath1(TextUtils.isEmpty(entity.getImgFileFace())?"":entity.getImgFileFace());
                    realName.setIdNo(TextUtils.isEmpty(entity.getNum())?"":entity.getNum());
                    realName.setName(TextUtils.isEmpty(entity.getName())?"":entity.getName());
                    // Sex is coded as "男" to 1, "女" to 2, and anything else, including an empty
                    // value, to 0.
                    int sex = 2;
                    String sexStr = TextUtils.isEmpty(entity.getSex())? "" : entity.getSex();
                    if(sexStr.equals("男")){
                        sex = 1;
                    }else if(!sexStr.equals("女")){
                        sex = 0;
                    }
                    realName.setSex(sex);
                    realName.setType(1);
                    // The flag is set before etName.setText, so the watcher's infoComplete call
                    // already sees this side as uploaded.
                    uploadFace = true;
                    USCommUtil.loadPic(CertificationDetailActivity.this,realName.getIdCardPath1(),ivPeople);
                    etName.setText(realName.getName());
                    etNum.setText(realName.getIdNo());
                }else {
                    realName.setAuthority(TextUtils.isEmpty(entity.getIssue())?"":entity.getIssue());
                    StringBuffer bf = new StringBuffer(entity.getEnd_date());
                    realName.setIdCardPath2(entity.getImgFileBack());
                    realName.setValidityBegin(TextUtils.isEmpty(entity.getStart_date())? "" : entity.getStart_date());
                    // Dots are inserted at index 6 first and then at index 4, so the earlier
                    // insert does not shift the later position. For example, "20301231" becomes
                    // "203012.31" and then "2030.12.31". Strings shorter than 8 characters are
                    // kept as they are.
                    if(bf.length()>=8){
                        bf.insert(6,".");
                        bf.insert(4,".");
                    }
                    realName.setValidityEnd(bf.toString());
                    // The flag is set before tvEffective.setText, so the watcher sees this side as
                    // uploaded.
                    uploadEmblem = true;
                    tvEffective.setText(realName.getValidityEnd());
                    // The toast only warns, and the data is kept. tvNext repeats the same check
                    // and blocks navigation.
                    if (USCommUtil.isWithinCurrentTime(tvEffective.getText().toString())) {
                        ToasCustUtils.showText("身份证有效期已过期", 3);
                    }
                    if (!TextUtils.isEmpty(realName.getIdCardPath2()))
                        USCommUtil.loadPic(CertificationDetailActivity.this,realName.getIdCardPath2(),ivNationalEmblem);
                }
            }

            @Override
            public void setOnFailResult(String msg) {
                // Offers a re-upload for the side that was being captured.
                dialogSure(IDtype);
            }
        });
    }
    /**
     * Next is enabled only when both sides are flagged and name, number and expiry are all
     * non-empty. Otherwise it gets the gray skin and stops responding to clicks.
     */
    private void infoComplete(){
        if(uploadFace&&uploadEmblem&&!TextUtils.isEmpty(idCardName) && !TextUtils.isEmpty(idCardNum) && !TextUtils.isEmpty(idCardEffective)){
            SkinUtils.setTextColorSkin(tvNext,R.attr.ctzh__skin_main_color);
            SkinUtils.setTextAndBorderAndBackColorSkin(tvNext,R.attr.ctzh__skin_main_color,R.attr.ctzh__skin_transparent);
            tvNext.setClickable(true);
        }else{
            SkinUtils.setTextColorSkin(tvNext,R.attr.ctzh__skin_grayc7);
            SkinUtils.setTextAndBorderAndBackColorSkin(tvNext,R.attr.ctzh__skin_grayc7,R.attr.ctzh__skin_transparent);
            tvNext.setClickable(false);
        }
    }

    /**
     * Only the confirm button closes the screen. This dialog is used when isRefresh is true.
     */
    private void cancleCertification() {
        CommonDialog dialog = new CommonDialog.Builder(mContext)
                .setContent("确认要取消重新实名认证吗？")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        killMyself();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Each image tap records its side before opening a picker. For the same side, the code passed
     * to initCameraID differs from the one passed to initIDCard: the emblem side uses 2 and 1, and
     * the portrait side uses 1 and 2.
     */
    @OnClick({R.id.ivNationalEmblem, R.id.ivPeople, R.id.tvNext})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNationalEmblem:
                IDtype = 1;
                if (isAli) {
                    ImagePicker.INSTANCE.initCameraID(CertificationDetailActivity.this, true, 2);
                } else {
                    ImagePicker.INSTANCE.initIDCard(CertificationDetailActivity.this, false, 1);
                }
                break;
            case R.id.ivPeople:
                IDtype = 2;
                if (isAli) {
                    ImagePicker.INSTANCE.initCameraID(CertificationDetailActivity.this, true, 1);
                } else {
                    ImagePicker.INSTANCE.initIDCard(CertificationDetailActivity.this, false, 2);
                }
                break;
            case R.id.tvNext:
                // The date is checked again here because it may come from the loaded record, which
                // never went through the recognition-time warning.
                if (USCommUtil.isWithinCurrentTime(tvEffective.getText().toString())) {
                    ToasCustUtils.showText("身份证有效期已过期", 3);
                    return;
                }
                ARouter.getInstance()
                        .build("/certification/face")
                        .withSerializable("realName", realName)
                        .withBoolean("isSef", isSef)
                        .withString("phone", phone)
                        .withInt("certification_jump_type", status)
                        .navigation();
                break;
            default:
        }
    }

    /**
     * A picked image goes to OCRManager, labelled "face" or "back" according to IDtype, or to the
     * local SDK. Either way the result comes back through that path's own callback.
     */
    @Override
    public void onSelectImageSuccessSingle(PASImage picMessage) {
        super.onSelectImageSuccessSingle(picMessage);
        if (isAli) {
            if (IDtype == 2) {
                OCRManager.INSTANCE.getRecogConfigure(picMessage.getCompressPath(),"face");
            } else {
                OCRManager.INSTANCE.getRecogConfigure(picMessage.getCompressPath(),"back");
            }
        } else {
            getIdCardAlbum(picMessage.getCompressPath());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default finish is skipped and the isRefresh
        // confirmation can run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isRefresh){
                cancleCertification();
            }
            else
                killMyself();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getUserVerify(RealNameAutnentication realName) {
        // A null record is ignored, and the screen keeps whatever state it already had.
        if (realName!=null){
            this.realName = realName;
            if (isRefresh){
                // The status is changed on the record that is stored and later forwarded to the
                // next screen.
                realName.setStatus(2);
            }
            // Side images are restored from getIdCard1 and getIdCard2, while recognition writes to
            // the IdCardPath fields.
            if (!TextUtils.isEmpty(realName.getIdCard1())) {
                uploadFace = true;
                USCommUtil.loadPic(this,realName.getIdCard1(),ivPeople);
            }else {
                uploadFace = false;
            }
            if (!TextUtils.isEmpty(realName.getIdCard2())) {
                uploadEmblem = true;
                USCommUtil.loadPic(this,realName.getIdCard2(),ivNationalEmblem);
            }else {
                uploadEmblem = false;
            }
            // The mirrors are assigned directly because setText only runs for non-empty values, so
            // an empty record value still clears the mirror.
            idCardName = realName.getName();
            if (!TextUtils.isEmpty(idCardName)){
                etName.setText(idCardName);
            }
            idCardNum = realName.getIdNo();
            if (!TextUtils.isEmpty(idCardNum)){
                etNum.setText(idCardNum);
            }
            idCardEffective = realName.getValidityEnd();
            if (!TextUtils.isEmpty(idCardEffective)){
                // Hyphens are shown as dots, for example "2030-12-31" as "2030.12.31". The watcher
                // then stores the dotted text in idCardEffective.
                tvEffective.setText(idCardEffective.replaceAll("-","."));
            }
            infoComplete();
        }
    }

    /**
     * 相册识别
     */
    private void getIdCardAlbum(final String picPath) {

        // The configuration singleton must be set up before recognition starts, because it carries
        // the current IDtype as the flag and asks for the cropped image to be saved.
        CardOcrRecogConfigure
                .getInstance()
                .initLanguage(getApplicationContext())
                .setnMainId(2)
                .setnSubID(0)
                .setFlag(IDtype)
                .setSaveCut(true)
                .setSavePath(new DefaultPicSavePath(this, false));

        // This activity is passed as the IBaseReturnMessage listener. Recognition runs on the SDK
        // thread pool, off the calling thread, and results return through scanOCRIdCardSuccess or
        // scanOCRIdCardError.
        final ImportRecog importRecog = new ImportRecog(this, this);
        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                importRecog.startImportRecogService(picPath);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 1 returns the local SDK's camera result. A missing result bundle is treated
            // as a recognition failure.
            if (requestCode == 1) { //执行识别完成后，执行此方法。
                Bundle bundle = data.getBundleExtra("resultbundle");

                if (bundle != null) {
                    ResultMessage result = (ResultMessage) bundle.getSerializable("resultMessage");
                    String s[] = bundle.getStringArray("picpath");
                    scanIDSuc(result, s, IDtype);
                } else {
                    dialogSure(IDtype);
                }
            }


           else if (requestCode == 19) {//选中图片
                if (data == null)
                    return;
                String imgPath = data.getStringExtra("result");
                if (!TextUtils.isEmpty(imgPath)) {
                    if (IDtype == 2) {//人
                        OCRManager.INSTANCE.getRecogConfigure(imgPath,"face");
                    } else {
                        OCRManager.INSTANCE.getRecogConfigure(imgPath,"back");
                    }
                }
            }
        }
    }

    /**
     * 身份证识别回调
     */
    @Override
    public void scanOCRIdCardSuccess(ResultMessage result, String[] picpath) {

        LogUtils.i("从相册选择", new Gson().toJson(result));
        // 识别结果成功..
        scanIDSuc(result, picpath, IDtype);
    }

    /**
     * Handles results from both the camera path and the album path. A null result or a missing
     * result array shows the retry dialog.
     */
    private void scanIDSuc(ResultMessage result, String[] picpath, int flag) {
        if (null == result || null == result.GetRecogResult) {
            dialogSure(flag);
            return;
        }
        LogUtils.i("身份证", new Gson().toJson(result));

        String strIDImgPath = "";
        if (picpath != null && picpath.length > 0)
            strIDImgPath = picpath[0];
        if (flag == 1) {// 此处为选中的为 身份证国徽面
            // The emblem side needs index 4 to hold text and index 6 to be empty. Otherwise the
            // retry dialog is shown.
            if (StringUtils.isEmpty(result.GetRecogResult[4]) || !StringUtils.isEmpty(result.GetRecogResult[6])) {//有效时间没扫全
                dialogSure(flag);
            } else {
                realName.setAuthority(TextUtils.isEmpty(result.GetRecogResult[1]) ? "" : result.GetRecogResult[1]);
                realName.setIdCardPath2(strIDImgPath);
                realName.setValidityBegin(TextUtils.isEmpty(result.GetRecogResult[3])? "" : result.GetRecogResult[3]);
                // realName keeps the value as recognised, and only the displayed text has hyphens
                // turned into dots.
                realName.setValidityEnd(TextUtils.isEmpty(result.GetRecogResult[4])? "" : result.GetRecogResult[4]);
                String bf = result.GetRecogResult[4].replaceAll("-", ".");
                uploadEmblem = true;
                tvEffective.setText(bf);
                if (USCommUtil.isWithinCurrentTime(tvEffective.getText().toString())) {
                    ToasCustUtils.showText("身份证有效期已过期", 3);
                }
                if (!TextUtils.isEmpty(strIDImgPath))
                    USCommUtil.loadPic(this,strIDImgPath,ivNationalEmblem);
            }


        } else if (flag == 2) { // 此处为选中的为 身份证人面
            // The portrait side needs both index 1 and index 6, which are stored as the name and
            // the ID number.
            if (StringUtils.isEmpty(result.GetRecogResult[1]) || StringUtils.isEmpty(result.GetRecogResult[6])) {//姓名及身份证号没扫全
                dialogSure(flag);
            } else {
                realName.setAddress(TextUtils.isEmpty(result.GetRecogResult[5])?"":result.GetRecogResult[5]);
                realName.setBirthday(TextUtils.isEmpty(result.GetRecogResult[4])?"":result.GetRecogResult[4]);
                realName.setEthnicity(TextUtils.isEmpty(result.GetRecogResult[3])?"":result.GetRecogResult[3]);
                realName.setIdCardPath1(strIDImgPath);
                realName.setIdNo(TextUtils.isEmpty(result.GetRecogResult[6])? "" : result.GetRecogResult[6]);
                realName.setName(TextUtils.isEmpty(result.GetRecogResult[1])?"":result.GetRecogResult[1]);
                int sex = 2;
                String sexStr = TextUtils.isEmpty(result.GetRecogResult[2])? "" : result.GetRecogResult[2];
                if(sexStr.equals("男")){
                    sex = 1;
                }else if(!sexStr.equals("女")){
                    sex = 0;
                }
                realName.setSex(sex);
                realName.setType(1);
                String idname =  result.GetRecogResult[1];
                String idnum =  result.GetRecogResult[6];
                uploadFace = true;


                if (!TextUtils.isEmpty(idname))
                    etName.setText(idname);
                if (!TextUtils.isEmpty(idnum))
                    etNum.setText(idnum);
                if (!TextUtils.isEmpty(strIDImgPath))
                    USCommUtil.loadPic(this,strIDImgPath,ivPeople);


            }
        }
        // The gate is re-checked on every path except the early null return, including the paths
        // that show the retry dialog.
        infoComplete();
    }


    /**
     * On retry, the OCRManager path opens a single-image picker, while the local path reopens the
     * ID-card capture with the given side flag. The cancel listener does nothing.
     */
    private void dialogSure(int flag) {
        CommonDialog dialog = new CommonDialog.Builder(CertificationDetailActivity.this)
                .setTitle("提示")
                .setContent("身份证照片格式错误，请重新上传")
                .setConfirmButton("重新上传", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAli) {
                            ImagePicker.INSTANCE.initSingle(CertificationDetailActivity.this, true);
                        } else {
                            ImagePicker.INSTANCE.initIDCard(CertificationDetailActivity.this, false, flag);
                        }

                    }
                })
                .setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void scanOCRIdCardError(String errMsg, String[] picpath) {
        // Both SDK failure callbacks lead to the same retry dialog for the current side.
        dialogSure(IDtype);
    }

    @Override
    public void authOCRIdCardSuccess(String s) {
        // Both auth callbacks only write to the log.
        LogUtils.i("从相册选择", "失败2");
    }

    @Override
    public void authOCRIdCardError(String s) {
        LogUtils.i("从相册选择", "失败3");

    }


    /**
     * The event bus calls this on the main thread when an event with this tag is posted, which
     * closes the screen.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_certification_kill_collectionface")
    private void killPage(String page) {
        killMyself();
    }
    @Override
    public void killMyself() {
        super.killMyself();
        // Unbinds from the OCRManager singleton after the base close.
        OCRManager.INSTANCE.unbindSubscribe();
    }
}
