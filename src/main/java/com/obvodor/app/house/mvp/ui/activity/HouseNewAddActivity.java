/*
 * Lets a user link themselves to a room in a community and submit ownership proof. The user picks
 * a room from a building tree, uploads up to three photo groups (certificate or contract, receipt,
 * other) plus one ID card image, and fills in owner name, ID number and address before submitting
 * through the presenter. A per-community config decides which photo groups are shown, and
 * commitHouse validates only visible groups. An ID card image goes through OCR, via OCRManager or
 * the kernal import SDK; the recognised fields travel as one comma-joined string through the
 * upload call, and uploadPicSuc uses them to fill the owner boxes. In new mode (type 0) a
 * per-community draft is restored from, and saved to, the applyhousedata preference as JSON; in
 * edit mode (type 1) the form is filled from the server audit record instead.
 */
package com.obvodor.app.house.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.HouseTreeDialog;
import com.obvodor.app.app.widget.imagepickermanager.ImagePicker;
import com.obvodor.app.app.widget.imagepickermanager.PASImage;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.carport.mvp.model.entity.CardRecognitionEntity;
import com.obvodor.app.carport.mvp.model.entity.RelationPicEntity;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.carport.mvp.ui.adapter.CarportOthersPicAdapter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportPicAdapter;
import com.obvodor.app.certification.ocr.OCREntity;
import com.obvodor.app.certification.ocr.OCRManager;
import com.obvodor.app.house.di.component.DaggerHouseNewAddComponent;
import com.obvodor.app.house.mvp.contract.HouseNewAddContract;
import com.obvodor.app.house.mvp.model.entity.AuthenticateConfigEntity;
import com.obvodor.app.house.mvp.model.entity.EstateAuditEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.obvodor.app.house.mvp.model.entity.HouseApplyEntity;
import com.obvodor.app.house.mvp.presenter.HouseNewAddPresenter;
import com.obvodor.app.house.mvp.ui.adapter.HouseReceiptAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.kernal.passportreader.sdk.ThreadManager;
import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;
import com.kernal.passportreader.sdk.utils.ImportRecog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

import kernal.idcard.android.ResultMessage;
import kernal.idcard.camera.CardOcrRecogConfigure;
import kernal.idcard.camera.IBaseReturnMessage;

import org.simple.eventbus.EventBus;

/**
 * Extends the image-picking base activity so picker results arrive in onSelectImageSuccessMultiple
 * and onSelectImageSuccessSingle; implementing IBaseReturnMessage lets this activity be handed to
 * ImportRecog in getIdCardAlbum as the receiver of recognition results.
 */
public class HouseNewAddActivity extends PASelectImageActivity<HouseNewAddPresenter> implements HouseNewAddContract.View, View.OnClickListener, IBaseReturnMessage {
    TextView tvCommunity;
    TextView tvCommunityDescribe;
    EditText evAddress;
    EditText evHousePeopleName;
    EditText evIDNum;
    TextView tvAgreement;
    RecyclerView rvAgreementPic;
    TextView tvIDCard;
    /**
     * Tap target for capturing the ID card photo; initAuthenticateConfig shows or hides it
     * together with tvIDCard according to the community config.
     */
    FrameLayout llPic;
    /**
     * llAddPic (empty placeholder) and flPic (photo with delete icon) are toggled as a pair in
     * initIDCardPic, so only one of them is visible, depending on whether IDCardPic has a file.
     */
    LinearLayout llAddPic;
    ImageView ivPic;
    ImageView ivDelet;
    FrameLayout flPic;
    TextView tvReceipt;
    RecyclerView rvReceipt;
    TextView tvOthers;
    RecyclerView rvOthersPic;
    /**
     * Row holding the owner name, ID number and address inputs; visible when an ID card photo
     * exists, or whenever the config does not ask for an ID card.
     */
    RelativeLayout rlHousePeople;
    RelativeLayout rlAddress;
    QMUIRoundButton tvRelationSure;
    TextView tvHouseName;
    RelativeLayout rlPeople;
    RelativeLayout rlIDNum;
    ImageView ivLeft;
    /**
     * Section revealed, with vLine hidden, once a room is known: after choosing from the tree,
     * restoring a draft for this community, or loading an audit record.
     */
    LinearLayout llCarportInfo;
    View vLine;
    ImageView ivCommunityPic;

    /**
     * Recreated by each list init method and bound directly to the lists below, so changing a list
     * and then calling notifyDataSetChanged redraws its grid.
     */
    private CarportPicAdapter carportPicAdapter;
    private HouseReceiptAdapter receiptAdapter;
    private CarportOthersPicAdapter othersPicAdapter;
    
    /**
     * Layout kept by every add and remove in this class: photos first, then at most one entry with
     * isAdd true that acts as the add tile. A size of 1 therefore means no photos, and a full list
     * holds five photos and no tile.
     */
    private List<RelationPicEntity> agreementPic =new ArrayList<>();
    /**
     * Single ID card image: file is what ivPic shows (a local path or a remote address), url is
     * the server address sent on submit. It starts non-null but becomes null if a restored draft
     * has none, hence the null checks.
     */
    private RelationPicEntity IDCardPic=new RelationPicEntity();
    private List<RelationPicEntity> receiptPic =new ArrayList<>();
    private List<RelationPicEntity> othersPic =new ArrayList<>();
    
    private String communityName;
    /**
     * Read from the launching intent; it keys the draft cache entry and is passed to every
     * presenter request.
     */
    private String communityid;
    /**
     * Server id of the chosen room, set by the tree dialog, a restored draft or the audit record,
     * and sent with the submit; the submit itself is gated on the room label, not on this value.
     */
    private String estateId="";
    /**
     * Only used to fetch the audit record in edit mode.
     */
    private String auditId="";
    /**
     * Community picture shown in the header and forwarded to the detail screen after a successful
     * submit.
     */
    private String imageUrl="";
    private int type;//1.重新编辑 0.刚进来

    /**
     * Last config applied; saved into the draft so that a restored draft can set group visibility
     * before the server's config answer arrives.
     */
    private AuthenticateConfigEntity authenticateConfigEntity;
    private int picType;//本次上传的图片类型 1 房产证/购买合同 2 身份证 3 购买收据 4, 其它
    private boolean isAli=true;//true:阿里 false:艺赛旗


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component, with this activity as the view,
        // and injects into this activity.
        DaggerHouseNewAddComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource for this screen.
        return R.layout.house_activity_house_new_add;
    }

    /**
     * Reads the intent, starts the config request, wires the title and click handlers, then fills
     * the form from the draft (new mode) or from the server (edit mode), and finally registers the
     * OCRManager result handler used for ID card images.
     */
    @Override
    public void initData(Bundle savedInstanceState) {



        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//隐藏软件盘但软键盘可以触发屏幕
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Every extra may be absent; only communityName and communityPic are checked for emptiness
        // before use, and type falls back to 0 (new mode).
        communityid=getIntent().getStringExtra("communityId");
        communityName=getIntent().getStringExtra("communityName");
        auditId=getIntent().getStringExtra("auditId");
        imageUrl=getIntent().getStringExtra("communityPic");
        type=getIntent().getIntExtra("type",0);


        // Header title and invitation text are filled only when a name came with the intent;
        // otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(communityName)){
            tvCommunity.setText(communityName);
            tvCommunityDescribe.setText(communityName+"诚恳邀请业主关联房产");
        }

        if (!TextUtils.isEmpty(imageUrl)){
            // Loads the community picture with the default image as the error fallback; the else
            // branch shows the same default when no address was passed.
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(HouseNewAddActivity.this,
                    ImageConfigImpl.builder().url(imageUrl).errorPic(R.drawable.default_img).imageView(ivCommunityPic).build());
        }else {
            ivCommunityPic.setImageResource(R.drawable.default_img);
        }
        // Asynchronous; the answer arrives in getAuthenticateConfigSuc, possibly after the lists
        // below are set up and after a draft or audit record has been applied.
        if (mPresenter != null && !TextUtils.isEmpty(communityid)) {
            mPresenter.getAuthenticateConfig(communityid);
        }


        initTitle();

        initClick();


        // Order matters. In new mode the draft is read first because initSharePreferenceData fills
        // the three lists, and the init methods add an add tile only to lists that are still
        // empty. In edit mode the adapters must exist before getEstateAuditSuc changes their
        // lists.
        if(type == 1) {//编辑
            initAgreementPicRecy();
            initIDCardPic();
            initReceipt();
            initOthersPicRecy();
            if (mPresenter != null) {
                mPresenter.getEstateAudit(auditId, communityid);
            }
        }else {
            initSharePreferenceData();
            initAgreementPicRecy();
            initIDCardPic();
            initReceipt();
            initOthersPicRecy();
        }
        
        // OCRManager reports the result of getRecogConfigure, started from
        // onSelectImageSuccessSingle; success uploads the face image as the ID card, and failure
        // asks the user to try again.
        OCRManager.INSTANCE.setOnResult(new OCRManager.onResult() {
            @Override
            public void setOnSuccessResult(OCREntity t) {
                //成功
                StringBuffer idcard = new StringBuffer();
                // Builds name,number,address with empty text for missing parts, e.g. a name alone
                // gives "Name,,", which is the three-part shape that uploadPicSuc splits.
                idcard.append(TextUtils.isEmpty(t.getName())?"":t.getName()).append(",")
                        .append(TextUtils.isEmpty(t.getNum())?"":t.getNum()).append(",")
                        .append(TextUtils.isEmpty(t.getAddress())?"":t.getAddress());
                String picPath="";
                // When no face image path comes back, the upload is still called, with an empty
                // path.
                if (!TextUtils.isEmpty(t.getImgFileFace())){
                    picPath=t.getImgFileFace();
                }

                // uploadPicSuc treats type 2 as the ID card, so the recognised text fills the
                // owner boxes there.
                picType=2;
                if (mPresenter != null) {
                    mPresenter.uploadPic(picPath, picType,idcard.toString());
                }


            }

            @Override
            public void setOnFailResult(String message) {
                // Opens the "wrong format, upload again" dialog, whose confirm button reopens ID
                // capture.
                dialogSure(2);
            }
        });
        
    }

    /**
     * The title-bar back arrow follows the same rule as the hardware back key in onKeyDown.
     */
    private void initTitle() {
        setTitle("房产管理");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==1){
                    killMyself();
                }else {
                    saveEditInfo();
                }
            }
        });
    }


    /**
     * 监听 返回键
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (returns true) so the default handling does not run; edit mode closes
        // at once, while new mode goes through saveEditInfo, which may keep the screen open behind
        // the keep-draft dialog. Other keys fall through to the base class.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (type==1){
                killMyself();
            }else {
                saveEditInfo();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存编辑信息 或 清空
     */
    private void saveEditInfo(){
        // Chooses between discarding and asking. When every text box, the ID url and all three
        // lists are empty, the draft entry is removed and the screen closes; otherwise
        // dialogSure(1) asks whether to keep the edits.
        String tvHouseString = tvHouseName.getText().toString().trim();//房间号
        String evPeopleString=  evHousePeopleName.getText().toString().trim();
        String evIDString = evIDNum.getText().toString().trim();
        String evAddressString = evAddress.getText().toString().trim();
        List<RelationPicEntity> agreementList=carportPicAdapter.getData();
        List<String> IDCardList=new ArrayList<>();
        if (IDCardPic!=null){
            IDCardList.add(IDCardPic.getUrl());
        }

        List<RelationPicEntity> receiptList=receiptAdapter.getData();
        List<RelationPicEntity> otherList=othersPicAdapter.getData();

        // A list of size 1 holds only the add tile, so it counts as empty; one certificate photo
        // makes agreementList [photo, add] of size 2, and the dialog is shown.
        if (TextUtils.isEmpty(tvHouseString) && TextUtils.isEmpty(evPeopleString) && TextUtils.isEmpty(evIDString) && TextUtils.isEmpty(evAddressString) && (IDCardPic==null || TextUtils.isEmpty(IDCardPic.getUrl()))
                && (otherList==null || otherList.size()<=1) && (receiptList==null || receiptList.size()<=1) && (agreementList==null || agreementList.size()<=1)){
            deletApplyData(communityid);
        }else {
            dialogSure(1);
        }

    }

    /**
     * 清空缓存 房屋信息
     * @param communityId
     */
    private void deletApplyData(String communityId){
        // Removes the first cached entry whose communityId matches, writes the remaining list back
        // as JSON, and closes the screen whether or not anything was found or cached.
        String applyCarportJson = USSPUtil.getString("applyhousedata");
        if (!TextUtils.isEmpty(applyCarportJson)){
            Gson gson=new Gson();
            List<HouseApplyEntity> applyData =gson.fromJson(applyCarportJson, new TypeToken<List<HouseApplyEntity>>(){}.getType());
            for (int i = 0; i < applyData.size(); i++) {
                if (applyData.get(i).getCommunityId().equals(communityId)){
                    applyData.remove(i);
                    USSPUtil.putString("applyhousedata", "");
                    USSPUtil.putString("applyhousedata", gson.toJson(applyData));
                    break;
                }
            }
        }
        killMyself();
    }


    @Override
    public void onClick(View view) {
        // Single handler for the four views registered in initClick, dispatched by view id.
        switch (view.getId()){

            case R.id.tvRelationSure://确认关联
                commitHouse();
                break;
            // Fetches the building tree; the room picker opens later in getEstateBuildTreeSuc.
            case R.id.tvHouseName://房间号
                if(mPresenter != null) {
                    mPresenter.getEstateBuildTree(communityid);
                }
                break;
            case R.id.llPic://上传照片
                // picType is set to 2 before launching, so onSelectImageSuccessSingle sends the
                // chosen image to OCR and onSelectImageSuccessMultiple skips it.
                picType=2;
                // isAli picks the capture route: the ImagePicker camera ID flow, whose image goes
                // to OCRManager, or the IDCard flow, whose image goes to the kernal recognition in
                // getIdCardAlbum.
                if (isAli) {
                    ImagePicker.INSTANCE.initCameraID(this, true, 2);
                }else {
                    ImagePicker.INSTANCE.initIDCard(this, false);
                }
                break;
            case R.id.ivDelet://删除照片
                // Code 4 reaches the ID card branch of deletPicDialog; these codes differ from
                // picType, where 2 is the ID card.
                deletPicDialog(4,0);
                break;
        }
    }

    /**
     * Only these four views use the activity as listener; list cells and the ID photo have their
     * own handlers.
     */
    private void initClick() {
        tvRelationSure.setOnClickListener(this);
        tvHouseName.setOnClickListener(this);
        llPic.setOnClickListener(this);
        ivDelet.setOnClickListener(this);
    }

    /**
     * 提交共有房间
     */
    private void commitHouse() {

        // Checks in screen order and stops at the first failure with a toast: room, certificate
        // photos, ID photo, owner name, receipts, other photos. Only the room and owner name are
        // checked every time; each photo group is checked only when its header is visible, which
        // initAuthenticateConfig ties to the config.
        if (TextUtils.isEmpty(tvHouseName.getText().toString().trim())){
            ToasCustUtils.showText("请选择房间号",3);
            return;
        }

        //1.上传产权证/合同
        StringBuilder sbAgreementUrl = new StringBuilder();

        // A hidden group leaves sbAgreementUrl empty, and the empty string is what gets submitted.
        if (tvAgreement.getVisibility()==View.VISIBLE){
            List<RelationPicEntity> agreementList=carportPicAdapter.getData();
            List<String> agreementPicList=new ArrayList<>();
            if (agreementList!=null && agreementList.size()>1){
                for (RelationPicEntity entity : agreementList) {
                    if (!entity.isAdd()){
                        agreementPicList.add(entity.getUrl());
                    }
                }
                // Joins the urls of the non-tile entries with commas and no trailing comma: [a, b,
                // add] gives "a,b". The size>1 guard skips a list holding only the add tile.
                for (int i = 0; i < agreementPicList.size(); i++) {
                    if (i == agreementPicList.size() - 1) {
                        sbAgreementUrl.append(agreementPicList.get(i));
                    } else {
                        sbAgreementUrl.append(agreementPicList.get(i)).append(",");
                    }
                }
            }
            if (TextUtils.isEmpty(sbAgreementUrl.toString())){
                ToasCustUtils.showText("请上传房产证/购买合同",3);
                return;
            }

        }


        //2.身份证正反面照片
        StringBuffer idCardPic=new StringBuffer();
        // The ID photo counts once it has a server url; an entity that has only a local file still
        // fails this check.
        if (tvIDCard.getVisibility()==View.VISIBLE){
            if (IDCardPic!=null && IDCardPic.getUrl()!=null){
                idCardPic.append(IDCardPic.getUrl());
            }
            LogUtils.i("身份证",idCardPic.toString());
            if (TextUtils.isEmpty(idCardPic.toString())){
                ToasCustUtils.showText("请上传房产所有人身份证",3);
                return;
            }
        }

        // Owner name is required whatever the config says; ID number and address are read but sent
        // even when empty.
        String evPeopleString= evHousePeopleName.getText().toString().trim();
        if (TextUtils.isEmpty(evPeopleString)){
            ToasCustUtils.showText("请输入房产所有人",3);
            return;
        }
        String evIDString = evIDNum.getText().toString().trim();
        String evAddressString =evAddress.getText().toString().trim();


        //3.:上传购买收据
        StringBuffer receiptUrl=new StringBuffer();
        // Same joining as the certificate group: urls of non-tile entries, comma-separated, with
        // no trailing comma.
        if (tvReceipt.getVisibility()==View.VISIBLE){

            List<RelationPicEntity> receiptList=receiptAdapter.getData();
            List<String> receiptPicList=new ArrayList<>();
            if (receiptList!=null && receiptList.size()>1){
                for (RelationPicEntity entity : receiptList) {
                    if (!entity.isAdd()){
                        receiptPicList.add(entity.getUrl());
                    }
                }
                for (int i = 0; i < receiptPicList.size(); i++) {
                    if (i == receiptPicList.size() - 1) {
                        receiptUrl.append(receiptPicList.get(i));
                    } else {
                        receiptUrl.append(receiptPicList.get(i)).append(",");
                    }
                }
            }
            if (TextUtils.isEmpty(receiptUrl.toString())){
                ToasCustUtils.showText("请上传购买收据",3);
                return;
            }
        }

        //4.其它
        StringBuffer othersPics=new StringBuffer();
        // The missing-photo toast reuses the label set from the config's otherDesc, so the message
        // names whatever the community calls this group.
        if (tvOthers.getVisibility()==View.VISIBLE){
            List<RelationPicEntity> otherList=othersPicAdapter.getData();
            List<String> otherPicList=new ArrayList<>();
            if (otherList!=null && otherList.size()>1){
                for (RelationPicEntity entity : otherList) {
                    if (!entity.isAdd()){
                        otherPicList.add(entity.getUrl());
                    }
                }
                for (int i = 0; i < otherPicList.size(); i++) {
                    if (i == otherPicList.size() - 1) {
                        othersPics.append(otherPicList.get(i));
                    } else {
                        othersPics.append(otherPicList.get(i)).append(",");
                    }
                }
            }
            if (TextUtils.isEmpty(othersPics.toString())){
                ToasCustUtils.showText("请上传"+tvOthers.getText().toString().trim(),3);
                return;
            }
        }


        // Hidden groups pass empty strings; the answer arrives in commitHouseSuc.
        if (mPresenter != null) {
            mPresenter.commitHouse(evPeopleString,evIDString,evAddressString,idCardPic.toString(),sbAgreementUrl.toString(),receiptUrl.toString(),othersPics.toString(),estateId,communityid);
        }




        
    }


    /**
     * 初始化共有房间缓存数据
     */
    private void initSharePreferenceData() {
        // Restores the cached draft for this community from the first entry whose communityId
        // equals communityid. It applies the saved config and appends the saved lists, which
        // already contain the add tile they were saved with. It then fills the room and owner
        // fields and reveals the info section.
        String applyCarportJson = USSPUtil.getString("applyhousedata");
        if (!TextUtils.isEmpty(applyCarportJson)){
            Gson gson=new Gson();
            List<HouseApplyEntity> applyData =gson.fromJson(applyCarportJson, new TypeToken<List<HouseApplyEntity>>(){}.getType());
            boolean isHave=false;
            if (applyData != null && applyData.size()>0){
                for (int i = 0; i < applyData.size(); i++) {
                    // communityid is the receiver of equals, so cached entries with a null
                    // community id simply do not match.
                    if (communityid.equals(applyData.get(i).getCommunityId())){
                        isHave=true;
                        // Each part is restored inside its own try, so a failure in one part is
                        // printed and the remaining parts are still restored.
                        try {
                            authenticateConfigEntity = applyData.get(i).getConfigEntity();
                            initAuthenticateConfig(authenticateConfigEntity);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            agreementPic.addAll(applyData.get(i).getAgreementPic());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Replaces the initial empty entity; a draft saved without an ID photo can
                        // leave this null, which initIDCardPic and saveEditInfo check for.
                        IDCardPic = applyData.get(i).getIDCardPic();
                        try {
                            receiptPic.addAll(applyData.get(i).getReceiptPic());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            othersPic.addAll(applyData.get(i).getOtherPic());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            tvHouseName.setText(applyData.get(i).getEstateNum());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        estateId=applyData.get(i).getEstateId();
                        try {
                            evHousePeopleName.setText(applyData.get(i).getOwnerName());
                            // Puts the cursor at the end of the restored text; the same pattern
                            // follows every programmatic fill of an input box in this class.
                            evHousePeopleName.setSelection(evHousePeopleName.getText().toString().trim().length());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            evIDNum.setText(applyData.get(i).getOwnerIdNo());
                            evIDNum.setSelection(evIDNum.getText().toString().trim().length());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            evAddress.setText(applyData.get(i).getOwnerAddress());
                            evAddress.setSelection(evAddress.getText().toString().trim().length());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                }

            }
            // The room section is shown only when a draft for this community was found.
            if (isHave){
                vLine.setVisibility(View.GONE);
                llCarportInfo.setVisibility(View.VISIBLE);
            }

        }

    }
    /*****************************************产权证/购买合同照片*********************************************/
    private void initAgreementPicRecy() {
        // Three-column grid of certificate or contract photos; the adapter is handed the
        // agreementPic list object itself, so later changes to that list show after
        // notifyDataSetChanged.
        carportPicAdapter = new CarportPicAdapter();
        ArmsUtils.configRecyclerView(rvAgreementPic, new GridLayoutManager(HouseNewAddActivity.this, 3));
        rvAgreementPic.setAdapter(carportPicAdapter);
        // Seeds the add tile only for an empty list; a list restored from a draft already holds
        // its own tile.
        if (agreementPic==null || agreementPic.size()<=0){
            agreementPic=new ArrayList<>();
            RelationPicEntity entity=new RelationPicEntity();
            entity.setAdd(true);
            agreementPic.add(entity);
        }
        carportPicAdapter.setNewInstance(agreementPic);
        carportPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the add tile opens multi-select; tapping a photo opens a full-screen
                // preview in which the close button deletes that photo.
                if (carportPicAdapter.getData().get(position).isAdd()) {
                    picType=1;
                    // Remaining slots are 5 minus the photo count, and the photo count is the size
                    // minus the tile: [p1, p2, add] allows 5-2 = 3 more.
                    ImagePicker.INSTANCE.initMultiple(HouseNewAddActivity.this,5-(carportPicAdapter.getData().size()-1));
                    
                } else {
                    if (agreementPic.size() > 0) {
                        List<String> list = new ArrayList<>();
                        // The preview list keeps only photos; because photos come before the tile,
                        // the tapped adapter position is also the photo's index in this list.
                        for (RelationPicEntity carportEntity : agreementPic) {
                            if (!carportEntity.isAdd()) {
                                list.add(carportEntity.getFile());
                            }
                        }
                        if (list.size() > 0) {
                            ImagePreview.getInstance()
                                    .setContext(HouseNewAddActivity.this)
                                    .setIndex(position)
                                    .setShowDownButton(false)
                                    .setShowCloseButton(true)
                                    .setEnableDragClose(true)
                                    .setEnableUpDragClose(true)
                                    .setImageList(list)
                                    .setBigImageClickListener(new OnBigImageClickListener() {
                                        @Override
                                        public void onClick(Activity currentActivity, View view, int position) {
                                            // Closing from the preview deletes the shown photo by
                                            // the same rule as deletPicDialog code 1.
                                            if (view.getId()==R.id.imgCloseButton){
                                                // Size 5 means either five photos or four plus the
                                                // tile. After the removal a tile is appended only if
                                                // none is left, so five photos become four plus
                                                // tile, and four plus tile become three plus tile.
                                                if (agreementPic.size()==5){
                                                    agreementPic.remove(position);
                                                    boolean isHave=false;
                                                    for (int i = 0; i < agreementPic.size(); i++) {
                                                        if (agreementPic.get(i).isAdd()){
                                                            isHave=true;
                                                            break;
                                                        }
                                                    }
                                                    if (!isHave){
                                                        RelationPicEntity entity=new RelationPicEntity();
                                                        entity.setAdd(true);
                                                        agreementPic.add(entity);
                                                    }
                                                    
                                                }else {
                                                    // Below size 5 the tile is already at the end, so
                                                    // removing the photo is enough.
                                                    agreementPic.remove(position);
                                                }
                                                carportPicAdapter.notifyDataSetChanged();
                                                
                                            }
                                        }
                                    }).start();

                        }
                    }
                }
            }
        });
        carportPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete icon inside a cell asks for confirmation before removing that photo.
                if (view.getId()==R.id.ivDelet){
                    deletPicDialog(1,position);
                }
            }
        });
    }


    /**************************************身份证********************************************************/
    private void initIDCardPic() {
        // Switches the ID card area between placeholder and photo based on IDCardPic's file, and
        // shows the owner fields row only with a photo. It runs again after each ID upload, OCR
        // result or audit load, and initAuthenticateConfig may override the row's visibility
        // afterwards.
        if (IDCardPic!=null){
            if (!TextUtils.isEmpty(IDCardPic.getFile())){
                llAddPic.setVisibility(View.GONE);
                flPic.setVisibility(View.VISIBLE);
                rlHousePeople.setVisibility(View.VISIBLE);

                // The file may be a local path or a remote address; the loader shows the launcher
                // icon if it fails.
                ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                        ImageConfigImpl
                                .builder()
                                .url(IDCardPic.getFile())
                                .errorPic(R.mipmap.ic_launcher)
                                .imageView(ivPic)
                                .build());
            }else {
                // An entity with an empty file counts as no photo even if it has a url.
                llAddPic.setVisibility(View.VISIBLE);
                flPic.setVisibility(View.GONE);
                rlHousePeople.setVisibility(View.GONE);
            }

        }else {
            llAddPic.setVisibility(View.VISIBLE);
            flPic.setVisibility(View.GONE);
            rlHousePeople.setVisibility(View.GONE);
        }
        // Registered again on every call; the handler reads IDCardPic at tap time, so it previews
        // the current photo.
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(IDCardPic.getFile())){
                    List<String> list=new ArrayList<>();
                    list.add(IDCardPic.getFile());
                    ImagePreview.getInstance()
                            .setContext(HouseNewAddActivity.this)
                            .setIndex(0)
                            .setShowDownButton(false)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .setShowCloseButton(true)
                            .setImageList(list)
                            .setBigImageClickListener(new OnBigImageClickListener() {
                                @Override
                                public void onClick(Activity currentActivity, View view, int position) {
                                    // Closing from the preview hides the photo and clears the
                                    // owner fields that were filled from it, and IDCardPic.
                                    if (view.getId()==R.id.imgCloseButton){
                                        IDCardPic=new RelationPicEntity();
                                        llAddPic.setVisibility(View.VISIBLE);
                                        flPic.setVisibility(View.GONE);
                                        rlHousePeople.setVisibility(View.GONE);
                                        evHousePeopleName.setText("");
                                        evIDNum.setText("");
                                        evAddress.setText("");
                                        
                                    }
                                }
                            }).start();
                }
            }
        });
    }

    /***************************************购买收据照片************************************************************/
    private void initReceipt() {
        // Same grid and list rules as the certificate group, using picType 3 for uploads and
        // deletPicDialog code 2 for deletion.
        receiptAdapter = new HouseReceiptAdapter();
        ArmsUtils.configRecyclerView(rvReceipt, new GridLayoutManager(HouseNewAddActivity.this, 3));
        rvReceipt.setAdapter(receiptAdapter);
        if (receiptPic==null || receiptPic.size()<=0){
            receiptPic=new ArrayList<>();
            RelationPicEntity entity=new RelationPicEntity();
            entity.setAdd(true);
            receiptPic.add(entity);
        }
        receiptAdapter.setNewInstance(receiptPic);
        receiptAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tile tap: pick up to 5 minus the current receipt count; photo tap: preview with
                // delete on close.
                if (receiptAdapter.getData().get(position).isAdd()) {
                    picType=3;
                    ImagePicker.INSTANCE.initMultiple(HouseNewAddActivity.this,5-(receiptAdapter.getData().size()-1));

                } else {
                    if (receiptPic.size() > 0) {
                        List<String> list = new ArrayList<>();
                        // Photos precede the tile, so the tapped position indexes this preview
                        // list directly.
                        for (RelationPicEntity carportEntity : receiptPic) {
                            if (!carportEntity.isAdd()) {
                                list.add(carportEntity.getFile());
                            }
                        }
                        if (list.size() > 0) {
                            ImagePreview.getInstance()
                                    .setContext(HouseNewAddActivity.this)
                                    .setIndex(position)
                                    .setShowDownButton(false)
                                    .setEnableDragClose(true)
                                    .setEnableUpDragClose(true)
                                    .setImageList(list)
                                    .setShowCloseButton(true)
                                    .setBigImageClickListener(new OnBigImageClickListener() {
                                        @Override
                                        public void onClick(Activity currentActivity, View view, int position) {
                                            if (view.getId()==R.id.imgCloseButton){
                                                // Same five-entry rule: five photos become four plus
                                                // a new tile, four plus tile become three plus tile.
                                                if (receiptPic.size()==5){
                                                    receiptPic.remove(position);
                                                    boolean isHave=false;
                                                    for (int i = 0; i < receiptPic.size(); i++) {
                                                        if (receiptPic.get(i).isAdd()){
                                                            isHave=true;
                                                            break;
                                                        }
                                                    }
                                                    if (!isHave){
                                                        RelationPicEntity entity=new RelationPicEntity();
                                                        entity.setAdd(true);
                                                        receiptPic.add(entity);
                                                    }

                                                }else {
                                                    // Smaller lists already end with the tile, so plain
                                                    // removal keeps the layout.
                                                    receiptPic.remove(position);
                                                }
                                                receiptAdapter.notifyDataSetChanged();

                                            }
                                        }
                                    }).start();

                        }
                    }
                }
            }
        });
        receiptAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Receipt deletion is code 2 in deletPicDialog, while the upload type for receipts
                // is 3.
                if (view.getId()==R.id.ivDelet){
                    deletPicDialog(2,position);
                }
            }
        });
    }


    /********************************************其它**********************************************************/
    private void initOthersPicRecy() {
        // Same grid and list rules for the config-named extra group, using picType 4 for uploads
        // and deletPicDialog code 3 for deletion.
        othersPicAdapter = new CarportOthersPicAdapter();
        ArmsUtils.configRecyclerView(rvOthersPic, new GridLayoutManager(HouseNewAddActivity.this, 3));
        rvOthersPic.setAdapter(othersPicAdapter);
        if (othersPic==null || othersPic.size()<=0){
            othersPic=new ArrayList<>();
            RelationPicEntity entity=new RelationPicEntity();
            entity.setAdd(true);
            othersPic.add(entity);
        }
        othersPicAdapter.setNewInstance(othersPic);
        othersPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remaining slots again follow 5 minus the photo count: [p1, add] allows 4 more.
                if (othersPicAdapter.getData().get(position).isAdd()) {
                    picType=4;
                    ImagePicker.INSTANCE.initMultiple(HouseNewAddActivity.this,5-(othersPicAdapter.getData().size()-1));

                } else {
                    if (othersPic.size() > 0) {
                        List<String> list = new ArrayList<>();
                        // Only photos go to the preview, in list order, so adapter positions line
                        // up with preview indices.
                        for (RelationPicEntity carportEntity : othersPic) {
                            if (!carportEntity.isAdd()) {
                                list.add(carportEntity.getFile());
                            }
                        }
                        if (list.size() > 0) {
                            ImagePreview.getInstance()
                                    .setContext(HouseNewAddActivity.this)
                                    .setIndex(position)
                                    .setShowDownButton(false)
                                    .setEnableDragClose(true)
                                    .setEnableUpDragClose(true)
                                    .setImageList(list)
                                    .setShowCloseButton(true)
                                    .setBigImageClickListener(new OnBigImageClickListener() {
                                        @Override
                                        public void onClick(Activity currentActivity, View view, int position) {
                                            if (view.getId()==R.id.imgCloseButton){
                                                // Five entries are either five photos or four plus
                                                // the tile; a tile is re-added only when the removal
                                                // leaves none.
                                                if (othersPic.size()==5){
                                                    othersPic.remove(position);
                                                    boolean isHave=false;
                                                    for (int i = 0; i < othersPic.size(); i++) {
                                                        if (othersPic.get(i).isAdd()){
                                                            isHave=true;
                                                            break;
                                                        }
                                                    }
                                                    if (!isHave){
                                                        RelationPicEntity entity=new RelationPicEntity();
                                                        entity.setAdd(true);
                                                        othersPic.add(entity);
                                                    }

                                                }else {
                                                    // Fewer than five entries always include the
                                                    // trailing tile, so only the photo is removed.
                                                    othersPic.remove(position);
                                                }
                                                othersPicAdapter.notifyDataSetChanged();

                                            }
                                        }
                                    }).start();

                        }
                    }
                }
            }
        });
        othersPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.ivDelet){
                    // Other-group deletion is code 3 in deletPicDialog.
                    deletPicDialog(3,position);
                }
            }
        });
    }


    /**
     * 删除照片确认框
     * type 1.房产证 2.收据 3.其它 4.身份证
     */
    private void deletPicDialog(int type,int position) {
        // Removal runs only after the user confirms. Codes are 1 certificate list, 2 receipts and
        // 3 others; any other value resets the ID card.
        new CommonDialog.Builder(this)
                .setContent("是否删除该照片")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type==1){
                            // The list branches share one rule. Example: [p1, p2, add] (size 3)
                            // with position 0 deleted leaves [p2, add]; five photos with one
                            // deleted become four photos plus a new tile.
                            if (agreementPic.size()==5){
                                agreementPic.remove(position);
                                boolean isHave=false;
                                for (int i = 0; i < agreementPic.size(); i++) {
                                    if (agreementPic.get(i).isAdd()){
                                        isHave=true;
                                        break;
                                    }
                                }
                                if (!isHave){
                                    RelationPicEntity entity=new RelationPicEntity();
                                    entity.setAdd(true);
                                    agreementPic.add(entity);
                                }

                            }else {
                                agreementPic.remove(position);
                            }
                            carportPicAdapter.notifyDataSetChanged();
                        }else if (type==2){
                            if (receiptPic.size()==5){
                                receiptPic.remove(position);
                                boolean isHave=false;
                                for (int i = 0; i < receiptPic.size(); i++) {
                                    if (receiptPic.get(i).isAdd()){
                                        isHave=true;
                                        break;
                                    }
                                }
                                if (!isHave){
                                    RelationPicEntity entity=new RelationPicEntity();
                                    entity.setAdd(true);
                                    receiptPic.add(entity);
                                }

                            }else {
                                receiptPic.remove(position);
                            }
                            receiptAdapter.notifyDataSetChanged();
                        }else if (type==3){
                            if (othersPic.size()==5){
                                othersPic.remove(position);
                                boolean isHave=false;
                                for (int i = 0; i < othersPic.size(); i++) {
                                    if (othersPic.get(i).isAdd()){
                                        isHave=true;
                                        break;
                                    }
                                }
                                if (!isHave){
                                    RelationPicEntity entity=new RelationPicEntity();
                                    entity.setAdd(true);
                                    othersPic.add(entity);
                                }

                            }else {
                                othersPic.remove(position);
                            }
                            othersPicAdapter.notifyDataSetChanged();
                        }else {
                            // Resets to an empty entity rather than null so later file and url
                            // checks see empty values, hides the photo and owner row, and clears
                            // the owner fields that OCR had filled.
                            IDCardPic=new RelationPicEntity();
                            llAddPic.setVisibility(View.VISIBLE);
                            flPic.setVisibility(View.GONE);
                            rlHousePeople.setVisibility(View.GONE);
                            evHousePeopleName.setText("");
                            evIDNum.setText("");
                            evAddress.setText("");
                        }

                    }
                })
                .create()
                .show();
    }


    /**
     * 弹框退出编辑询问确认框
     * @param type  1.退出编辑确认保存 2.OCR扫描出异常
     */
    private void dialogSure(int type) {
        // Type 1: confirm saves the draft and closes, cancel deletes the draft and closes. Type 2:
        // confirm reopens ID capture the way tapping llPic does, and cancel takes no further
        // action.
        String sContent="";
        String title="";
        String canclTitle="";
        if (type==1){
            sContent="是否保留此次编辑？";
            title="保留";
            canclTitle="不保留";
        }else if (type==2){//扫描OCR出错
            sContent="身份证照片格式错误，请重新上传";
            title="重新上传";
            canclTitle="取消";
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setContent(sContent)//
                .setConfirmButton(title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type==1){
                            saveApplyData();
                        }else {
                            if (isAli){
                                ImagePicker.INSTANCE.initCameraID(HouseNewAddActivity.this,true,2);
                            }else {
                                ImagePicker.INSTANCE.initIDCard(HouseNewAddActivity.this,false);
                            }
                            
                        }
                    }
                })
                .setCancelButton(canclTitle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type==1){
                            deletApplyData(communityid);
                        }
                    }
                })
                .create().show();
    }

    /**
     * 保存关联业主信息
     */
    private void saveApplyData() {
        //保存数据
        List<HouseApplyEntity> applyDataList =new ArrayList<>();
        // Snapshots the whole form into one entry marked isNew 1: room, config, owner fields and
        // the three lists including their add tile, which initSharePreferenceData later relies on.
        // Empty text boxes skip their setter.
        HouseApplyEntity applyCarportEntity=new HouseApplyEntity();
        applyCarportEntity.setCommunityId(communityid);
        applyCarportEntity.setCommunityName(communityName);

        String evPeopleString= evHousePeopleName.getText().toString().trim();
        if (!TextUtils.isEmpty(evPeopleString)){
            applyCarportEntity.setOwnerName( evPeopleString);
        }

        String evIDString = evIDNum.getText().toString().trim();
        if (!TextUtils.isEmpty(evIDString)){
            applyCarportEntity.setOwnerIdNo(evIDString);
        }

        String evAddressString =evAddress.getText().toString().trim();
        if (!TextUtils.isEmpty(evAddressString)){
            applyCarportEntity.setOwnerAddress(evAddressString);
        }


        applyCarportEntity.setEstateId(estateId);
        applyCarportEntity.setEstateNum(tvHouseName.getText().toString().trim());
        applyCarportEntity.setIsNew(1);
        try {
            applyCarportEntity.setConfigEntity(authenticateConfigEntity);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            applyCarportEntity.setAgreementPic(agreementPic);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            applyCarportEntity.setIDCardPic(IDCardPic);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            applyCarportEntity.setReceiptPic(receiptPic);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            applyCarportEntity.setOtherPic(othersPic);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The new snapshot is kept in its own list so it can be appended to whatever the cache
        // already holds.
        applyDataList.add(applyCarportEntity);


        //更新缓存的房间
        String applyCarportJson = USSPUtil.getString("applyhousedata");
        if (!TextUtils.isEmpty(applyCarportJson)){
            Gson gson=new Gson();
            List<HouseApplyEntity> applyData =gson.fromJson(applyCarportJson, new TypeToken<List<HouseApplyEntity>>(){}.getType());
            for (int i = 0; i < applyData.size(); i++) {
                for (int j = 0; j < applyDataList.size(); j++) {
                    if (applyData.get(i).getCommunityId().equals(applyDataList.get(j).getCommunityId()) && applyData.get(i).getIsNew()==1){
                        applyData.remove(i);
                    }
                }
            }
            applyData.addAll(applyDataList);

            // Two writes in a row; the value left stored is the JSON of the merged list.
            USSPUtil.putString("applyhousedata", "");
            USSPUtil.putString("applyhousedata", gson.toJson(applyData));
        }else {
            // Without a cache, the stored JSON is a one-element list holding this snapshot.
            Gson gson = new Gson();
            String applydata = gson.toJson(applyDataList);
            USSPUtil.putString("applyhousedata", applydata);
        }
        // Saving always ends the screen, just as the discard path in deletApplyData does.
        killMyself();
    }


    /******************************回调**********************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles request code 1, whose result bundle carries a ResultMessage and picture paths.
        // It reads the same recognition fields as scanOCRIdCardSuccess and uploads the first
        // picture as the ID card.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("resultbundle");
                    StringBuffer sb=new StringBuffer();
                    if(bundle != null) {
                        ResultMessage rms = (ResultMessage)bundle.getSerializable("resultMessage");
                        if (rms!=null){
                            // Entries 1 and 6 must be non-empty. Entries 1, 6 and 5 are joined in
                            // that order, and uploadPicSuc splits them into the name, ID number
                            // and address boxes.
                            if (rms.GetRecogResult!=null && !StringUtils.isEmpty(rms.GetRecogResult[1]) && !StringUtils.isEmpty(rms.GetRecogResult[6])){
                                sb.append(rms.GetRecogResult[1]).append(",")
                                        .append(rms.GetRecogResult[6]).append(",")
                                        .append(rms.GetRecogResult[5]);
                            }else {
                                // A missing field, a missing message or a missing bundle each open
                                // the re-upload dialog instead of uploading.
                                dialogSure(2);
                                return;
                            }

                        }else {
                            dialogSure(2);
                            return;
                        }
                        String[] picPath = bundle.getStringArray("picpath");
                        picType=2;
                        if (mPresenter != null) {
                            // Only the first path in picpath is uploaded.
                            mPresenter.uploadPic(picPath[0], picType,sb.toString());
                        }
                    }else {
                        dialogSure(2);
                    }

                }
            }
        }
    }

    @Override
    public void onSelectImageSuccessMultiple(List<PASImage> paSelectImages) {
        // Each picked image is uploaded separately with the current picType, so each success
        // reaches uploadPicSuc once and adds one photo. ID card mode is skipped here because
        // onSelectImageSuccessSingle handles it.
        super.onSelectImageSuccessMultiple(paSelectImages);
        if (picType!=2 && paSelectImages!=null && paSelectImages.size()>0){
            for (PASImage paSelectImage : paSelectImages) {
                // Images without a compressed path are skipped, and an unset presenter skips all
                // uploads.
                if (mPresenter != null && !TextUtils.isEmpty(paSelectImage.getCompressPath())) {
                    mPresenter.uploadPic(paSelectImage.getCompressPath(), picType,"");
                }
            }
        }

    }

    @Override
    public void onSelectImageSuccessSingle(PASImage paSelectImage) {
        super.onSelectImageSuccessSingle(paSelectImage);
        // Only ID card mode acts on a single pick: the compressed image goes to OCRManager as the
        // "face" side, or to the kernal import recognition; other picTypes are ignored here.
        if (picType==2) {
            if (isAli) {
                OCRManager.INSTANCE.getRecogConfigure(paSelectImage.getCompressPath(), "face");
            }else {
                getIdCardAlbum(paSelectImage.getCompressPath());
            }
        }
    }

        /******************************共有房间limit信息回调**********************************/

    /**
     * 共有房间limit信息回调
     * @param configEntity
     */
    @Override
    public void getAuthenticateConfigSuc(AuthenticateConfigEntity configEntity) {
        // Server config answer, applied with the same logic as a config restored from a draft.
        initAuthenticateConfig(configEntity);
    }

    /**
     * 初始化共有房间limit信息回调
     * @param configEntity
     */
    private void initAuthenticateConfig(AuthenticateConfigEntity configEntity){
        // A null config changes nothing. A flag equal to 1 shows a group's header and input, and
        // any other value hides both; since commitHouse checks header visibility, this also
        // decides which groups are required.
        if (configEntity != null) {
            authenticateConfigEntity = configEntity;
            if (configEntity.getIsOwnershipCertificate() == 1) {//是否需要业主证件
                tvAgreement.setVisibility(View.VISIBLE);
                rvAgreementPic.setVisibility(View.VISIBLE);
            }else {
                tvAgreement.setVisibility(View.GONE);
                rvAgreementPic.setVisibility(View.GONE);
            }


            if (configEntity.getIsIdCard() == 1) {//是否需要身份证
                tvIDCard.setVisibility(View.VISIBLE);
                llPic.setVisibility(View.VISIBLE);
                // With the ID card required, the owner row shows once the entity has a file or a
                // url.
                if (IDCardPic!=null && (!TextUtils.isEmpty(IDCardPic.getFile()) || !TextUtils.isEmpty(IDCardPic.getUrl()))){
                    rlHousePeople.setVisibility(View.VISIBLE);
                }else {
                    rlHousePeople.setVisibility(View.GONE);
                }
            }else {
                tvIDCard.setVisibility(View.GONE);
                llPic.setVisibility(View.GONE);
                // When no ID card is asked for, the owner row is shown whether or not a photo
                // exists.
                rlHousePeople.setVisibility(View.VISIBLE);
            }


            if (configEntity.getIsReceipt() == 1) {//是否需要收据
                tvReceipt.setVisibility(View.VISIBLE);
                rvReceipt.setVisibility(View.VISIBLE);
            }else {
                tvReceipt.setVisibility(View.GONE);
                rvReceipt.setVisibility(View.GONE);
            }


            if (configEntity.getIsOthers() == 1) {//是否需要其它证件
                tvOthers.setVisibility(View.VISIBLE);
                rvOthersPic.setVisibility(View.VISIBLE);
            }else {
                tvOthers.setVisibility(View.GONE);
                rvOthersPic.setVisibility(View.GONE);
            }
            // Label is otherDesc plus a full-width colon; it replaces the colon-less text that
            // getEstateAuditSuc sets.
            tvOthers.setText(configEntity.getOtherDesc()+"：");

        }
    }

    /******************************上传照片回调**********************************/

    /**
     * 照片上传返回
     * @param response
     * @param localAddress
     * @param type  本次上传的文件的类型 1.产权证 2.身份证 3.收据 4.其它
     */
    @Override
    public void uploadPicSuc(UploadPicEntity response, String localAddress, int type,String idCardName) {
        // Branches on type as picType does: 1 certificate, 2 ID card, 3 receipt, 4 other. Each new
        // list entry keeps the server url and id plus the local path as file, so previews use the
        // local image while the submit uses the url.
        if (type==1){
            RelationPicEntity picEntity=new RelationPicEntity();
            picEntity.setUrl(response.getUrl());
            picEntity.setId(response.getId());
            picEntity.setFile(localAddress);
            // Insertion keeps the tile last: [p1, add] becomes [p1, p2, add]; at [p1..p4, add] the
            // tile is dropped and the photo appended, giving five photos and no tile.
            if (agreementPic.size()==5){
                agreementPic.remove(agreementPic.size()-1);
                agreementPic.add(picEntity);
            }else {
                agreementPic.add(agreementPic.size()-1,picEntity);
            }
            LogUtils.i("房产证",new Gson().toJson(agreementPic)+" ");
            // The adapter is handed the same list again before the redraw.
            carportPicAdapter.setNewInstance(agreementPic);
            carportPicAdapter.notifyDataSetChanged();
        }else if (type==2){
            if (!TextUtils.isEmpty(idCardName)){
                // keep trailing empty fields so every index exists
                String[] info=idCardName.split(",", -1);
                // Example: "Name,," splits into ["Name","",""], so only the name box changes; a
                // box whose part is empty keeps its current text.
                if(!TextUtils.isEmpty(info[0])) {
                    evHousePeopleName.setText(info[0]);
                    evHousePeopleName.setSelection(evHousePeopleName.getText().toString().trim().length());
                }
                if(!TextUtils.isEmpty(info[1])) {
                    evIDNum.setText(info[1]);
                    evIDNum.setSelection(evIDNum.getText().toString().trim().length());
                }
                if(!TextUtils.isEmpty(info[2])) {
                    evAddress.setText(info[2]);
                    evAddress.setSelection(evAddress.getText().toString().trim().length());
                }
            }

            // IDCardPic may be null after restoring a draft, so a fresh entity is made before the
            // server url, id and local file are stored and the area is redrawn.
            if(IDCardPic==null){
                IDCardPic=new RelationPicEntity();
            }
            IDCardPic.setFile(localAddress);
            IDCardPic.setId(response.getId());
            IDCardPic.setUrl(response.getUrl());
            initIDCardPic();
        }else if (type==3){
            RelationPicEntity picEntity=new RelationPicEntity();
            picEntity.setUrl(response.getUrl());
            picEntity.setId(response.getId());
            picEntity.setFile(localAddress);
            // Same tile-last insertion for receipts: below five entries the photo goes just before
            // the tile, and at five it replaces the tile.
            if (receiptPic.size()==5){
                receiptPic.remove(receiptPic.size()-1);
                receiptPic.add(picEntity);
            }else {
                receiptPic.add(receiptPic.size()-1,picEntity);
            }
            receiptAdapter.setNewInstance(receiptPic);
            receiptAdapter.notifyDataSetChanged();
        }else if (type==4){
            RelationPicEntity picEntity=new RelationPicEntity();
            picEntity.setUrl(response.getUrl());
            picEntity.setId(response.getId());
            picEntity.setFile(localAddress);
            // Same tile-last insertion for the other group.
            if (othersPic.size()==5){
                othersPic.remove(othersPic.size()-1);
                othersPic.add(picEntity);
            }else {
                othersPic.add(othersPic.size()-1,picEntity);
            }
            othersPicAdapter.setNewInstance(othersPic);
            othersPicAdapter.notifyDataSetChanged();
        }
    }

    /******************************提交房间信息回调**********************************/
    @Override
    public void commitHouseSuc(EstateListEntity.ResultBean.EstateListBean result) {
        // A null result does nothing. Otherwise the entity gets type 4 and its auditId as
        // relatedId, a refresh event tagged extra_house_refresh_list is posted, and the detail
        // route opens with the entity and community extras before this screen closes.
        if (result != null) {
            result.setType(4);
            result.setRelatedId(result.getAuditId());
            EventBus.getDefault().post("", "extra_house_refresh_list");
            ToasCustUtils.showText("提交成功",1);
            ARouter.getInstance().build("/house/detail").withSerializable("entity", result).withString("communityId", communityid).withString("communityPic", imageUrl).withString("communityName", communityName).navigation();
            killMyself();
        }
    }
    
    /******************************获得所编辑的审核房间信息回调**********************************/

    /**
     * 一房多户：获得审核房间信息
     */
    @Override
    public void getEstateAuditSuc(EstateAuditEntity entity) {
        // Fills the form from the server audit record in edit mode. In that mode the three lists
        // start as just the add tile, because initData skips the draft and builds the adapters
        // before requesting the record.
        if (entity != null) {
            vLine.setVisibility(View.GONE);
            llCarportInfo.setVisibility(View.VISIBLE);
            List<String> agreementPicList=entity.getOwnershipCertificateUrlList();
            if(agreementPicList != null && agreementPicList.size() > 0) {
                // Exactly five urls fill the list with no tile; fewer urls are inserted at indices
                // 0..n-1 ahead of the tile, so two urls turn [add] into [u0, u1, add]. File and
                // url both hold the remote address.
                if (agreementPicList.size()==5){
                    agreementPic.clear();
                    for (String url : agreementPicList) {
                        RelationPicEntity picEntity=new RelationPicEntity();
                        picEntity.setFile(url);
                        picEntity.setUrl(url);
                        agreementPic.add(picEntity);
                    }
                }else {
                    for (int i = 0; i < agreementPicList.size(); i++) {
                        RelationPicEntity picEntity=new RelationPicEntity();
                        picEntity.setFile(agreementPicList.get(i));
                        picEntity.setUrl(agreementPicList.get(i));
                        agreementPic.add(i, picEntity);

                    }
                }

                carportPicAdapter.notifyDataSetChanged();
            }

            // The ID card is replaced even when the record has no idCardUrl; in that case
            // initIDCardPic shows the placeholder.
            RelationPicEntity picEntity=new RelationPicEntity();
            picEntity.setUrl(entity.getIdCardUrl());
            picEntity.setFile(entity.getIdCardUrl());
            IDCardPic =picEntity;
            initIDCardPic();

            List<String> receiptPicList=entity.getReceiptUrlList();
            if(receiptPicList != null && receiptPicList.size() > 0) {
                // Same five-or-insert rule as the certificate list, applied to receipts.
                if (receiptPicList.size()==5){
                    receiptPic.clear();
                    for (String url : receiptPicList) {
                        RelationPicEntity picEntity2=new RelationPicEntity();
                        picEntity2.setFile(url);
                        picEntity2.setUrl(url);
                        receiptPic.add(picEntity2);
                    }
                }else {
                    for (int i = 0; i < receiptPicList.size(); i++) {
                        RelationPicEntity picEntity2=new RelationPicEntity();
                        picEntity2.setFile(receiptPicList.get(i));
                        picEntity2.setUrl(receiptPicList.get(i));
                        receiptPic.add(i, picEntity2);

                    }
                }

                receiptAdapter.notifyDataSetChanged();
            }


            List<String> othersPicList=entity.getOthersUrlList();
            if(othersPicList != null && othersPicList.size() > 0) {
                // Same five-or-insert rule, applied to the other group.
                if (othersPicList.size()==5){
                    othersPic.clear();
                    for (String url : othersPicList) {
                        RelationPicEntity picEntity2=new RelationPicEntity();
                        picEntity2.setFile(url);
                        picEntity2.setUrl(url);
                        othersPic.add(picEntity2);
                    }
                }else {
                    for (int i = 0; i < othersPicList.size(); i++) {
                        RelationPicEntity picEntity2=new RelationPicEntity();
                        picEntity2.setFile(othersPicList.get(i));
                        picEntity2.setUrl(othersPicList.get(i));
                        othersPic.add(i, picEntity2);

                    }
                }

                othersPicAdapter.notifyDataSetChanged();
            }



            // Plain otherDesc; the initAuthenticateConfig call at the end rewrites it with a colon
            // when a config is already known.
            tvOthers.setText(entity.getOtherDesc());


            try {
                // With a numeric fourth part below 10 the label is rebuilt from the first four
                // dash-separated parts, otherwise the whole number is shown; fewer than four parts
                // or a non-numeric fourth part throws, which is caught and leaves the label
                // unchanged.
                String[] estateNo=entity.getEstateNo().split("-");
                if (Integer.parseInt(estateNo[3])<10){
                    tvHouseName.setText(estateNo[0]+"-"+estateNo[1]+"-"+estateNo[2]+"-"+estateNo[3]);
                }else {
                    tvHouseName.setText(entity.getEstateNo());
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Taken from the record even when the label could not be formatted.
            estateId = entity.getEstateId();

            try {
                // Owner fields are filled one by one inside separate try blocks, with the cursor
                // placed at the end of each.
                evHousePeopleName.setText(entity.getOwnerName());
                evHousePeopleName.setSelection(evHousePeopleName.getText().toString().trim().length());
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                evIDNum.setText(entity.getOwnerIdNo());
                evIDNum.setSelection(evIDNum.getText().toString().trim().length());
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                evAddress.setText(entity.getOwnerAddress());
                evAddress.setSelection(evAddress.getText().toString().trim().length());
            }catch (Exception e){
                e.printStackTrace();
            }
            // the community's config, when it answered first, decides again what initIDCardPic hid
            initAuthenticateConfig(authenticateConfigEntity);
        }

    }

    /***
     *  获得楼栋树状信息回调
     */
    @Override
    public void getEstateBuildTreeSuc(EstateBuildTreeEntity buildTreeEntity) {
        // The room picker opens only for a non-empty tree; otherwise a "no property" toast is
        // shown.
        if (buildTreeEntity != null && buildTreeEntity.getResult()!=null && buildTreeEntity.getResult().size()>0) {
            HouseTreeDialog dialog = new HouseTreeDialog(HouseNewAddActivity.this, buildTreeEntity, new HouseTreeDialog.Callback() {
                @Override
                public void confirm(String estateNum, String estateId) {
                    // "1-2-3-101" becomes "1号楼2单元3层101室" (building, unit, floor, room); a number
                    // with fewer than four parts throws, which is caught and leaves the label
                    // unchanged, while the id below is still stored.
                    String[] estateNo=estateNum.split("-");
                    try {
                        tvHouseName.setText(estateNo[0] + "号楼" + estateNo[1] + "单元" + estateNo[2] + "层" + estateNo[3] + "室");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Qualified with the activity because the callback parameter of the same name
                    // shadows the field.
                    HouseNewAddActivity.this.estateId=estateId;
                    vLine.setVisibility(View.GONE);
                    llCarportInfo.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        }else {
            ToasCustUtils.showText("暂无房产",3);
        }

    }
    

    /**************************************身份证OCR回调*******************************************************/

    /**
     * 识别OCR回调
     * @param t
     */
    @Override
    public void cardRecognitionSuc(CardRecognitionEntity t) {
        // Applies a recognition result from the presenter: a non-empty name, number or address
        // replaces its box, and the recognised image url becomes both the ID card file and url
        // before the area is redrawn.
        if (t!=null){
            if(!TextUtils.isEmpty(t.getResult().getName())) {
                evHousePeopleName.setText(t.getResult().getName());
                evHousePeopleName.setSelection(evHousePeopleName.getText().toString().trim().length());
            }
            if (!TextUtils.isEmpty(t.getResult().getNo())) {
                evIDNum.setText(t.getResult().getNo());
                evIDNum.setSelection(evIDNum.getText().toString().trim().length());
            }
            if (!TextUtils.isEmpty(t.getResult().getAddress())) {
                evAddress.setText(t.getResult().getAddress());
                evAddress.setSelection(evAddress.getText().toString().trim().length());
            }
            if(IDCardPic==null){
                IDCardPic=new RelationPicEntity();
            }
            IDCardPic.setFile(t.getUrl());
            IDCardPic.setUrl(t.getUrl());
            initIDCardPic();
        }
    }

    /**
     * 识别OCR失败回调
     */
    @Override
    public void cardRecognitionFail() {
        // Same re-upload dialog as the other OCR failures.
        dialogSure(2);
    }


    
    /*******************************艺赛旗SDK******************************************/
    /**
     * 本地相册扫描
     * @param picPath
     */
    private void getIdCardAlbum(String picPath) {
        /** 配置识别身份证信息 */
        CardOcrRecogConfigure.getInstance()
                .initLanguage(getApplicationContext())
                .setnMainId(2)
                .setnSubID(0)
                .setFlag(1)
                .setSaveCut(true)
                .setSavePath(new DefaultPicSavePath(this,false));
        // The recognition singleton is configured first, then the import runs on the SDK's thread
        // pool rather than the calling thread. This activity is passed as the IBaseReturnMessage
        // receiver, whose scanOCRIdCardSuccess and scanOCRIdCardError handle the outcome.
        ImportRecog importRecog=new ImportRecog(HouseNewAddActivity.this, HouseNewAddActivity.this);
        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                importRecog.startImportRecogService(picPath);
            }
        });

    }

    /**
     * Part of IBaseReturnMessage; this screen takes no action on this callback or on
     * authOCRIdCardSuccess.
     */
    @Override
    public void authOCRIdCardError(String errorMessage) {

    }

    @Override
    public void authOCRIdCardSuccess(String protraitImgPath) {

    }

    @Override
    public void scanOCRIdCardSuccess(ResultMessage resultMessage, String[] picPath) {
        // Same field check and order as onActivityResult: entries 1 and 6 must be present, and
        // entries 1, 6 and 5 form the name,number,address string for uploadPicSuc.
        StringBuffer sb=new StringBuffer();
        if (resultMessage!=null){
            if (resultMessage.GetRecogResult!=null && !StringUtils.isEmpty(resultMessage.GetRecogResult[1]) && !StringUtils.isEmpty(resultMessage.GetRecogResult[6])){
                sb.append(resultMessage.GetRecogResult[1]).append(",")
                        .append(resultMessage.GetRecogResult[6]).append(",")
                        .append(resultMessage.GetRecogResult[5]);
            }else {
                dialogSure(2);
                return;
            }

        }else {
            dialogSure(2);
            return;
        }

        // With no picture path the upload is still made, with an empty path.
        String pic="";
        if (picPath!=null && picPath.length>0) {
            pic = picPath[0];
        }
        picType=2;
        if (mPresenter != null) {
            mPresenter.uploadPic(pic, picType,sb.toString());
        }
    }

    @Override
    public void scanOCRIdCardError(String s, String[] strings) {
        // A scan error opens the re-upload dialog; its arguments are not used.
        dialogSure(2);
    }
}
