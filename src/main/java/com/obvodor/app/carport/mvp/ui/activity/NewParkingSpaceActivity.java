/*
 * Lets a user fill in and submit an application linking a parking space to one community: space
 * name, garage, house number, purchase-contract photos, an ID card portrait photo with the buyer's
 * name, and any other required material photos. Intent extras set the mode. Edit mode (type 1)
 * loads the server record through the presenter. New mode restores a local draft kept as a JSON
 * list in shared preferences under "applycarportdata", and on back either discards that draft or
 * offers to save it. Picked images go to the presenter for upload, and uploadPicSuc files each
 * result into the matching photo grid or the ID card slot. ID card photos first pass OCR, and the
 * recognized name fills the buyer field. A side list of nearby rental spaces pages through the
 * presenter with pull-to-refresh and load-more.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.HouseNumberDialog;
import com.obvodor.app.app.widget.HouseTreeDialog;
import com.obvodor.app.app.widget.imagepickermanager.ImagePicker;
import com.obvodor.app.app.widget.imagepickermanager.PASImage;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.carport.di.component.DaggerNewParkingSpaceComponent;
import com.obvodor.app.carport.mvp.contract.NewParkingSpaceContract;
import com.obvodor.app.carport.mvp.model.entity.ApplyInfoEntity;
import com.obvodor.app.carport.mvp.model.entity.ApplyMaterialEntity;
import com.obvodor.app.carport.mvp.model.entity.CardRecognitionEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportApplyEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportEntity;
import com.obvodor.app.carport.mvp.model.entity.GarageListEntity;
import com.obvodor.app.carport.mvp.model.entity.ParkingRentRecordEntity;
import com.obvodor.app.carport.mvp.model.entity.RelationPicEntity;
import com.obvodor.app.carport.mvp.model.entity.SubmitApplyEntity;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.carport.mvp.presenter.NewParkingSpacePresenter;
import com.obvodor.app.carport.mvp.ui.adapter.CarporManagerGarageAdapter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportManagerNotRelationCheckAdapter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportOthersPicAdapter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportPicAdapter;
import com.obvodor.app.certification.ocr.OCREntity;
import com.obvodor.app.certification.ocr.OCRManager;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.kernal.passportreader.sdk.ThreadManager;
import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;
import com.kernal.passportreader.sdk.utils.ImportRecog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kernal.idcard.android.ResultMessage;
import kernal.idcard.camera.CardOcrRecogConfigure;
import kernal.idcard.camera.IBaseReturnMessage;

import org.simple.eventbus.EventBus;

/**
 * 车位信息填写
 */
public class NewParkingSpaceActivity extends PASelectImageActivity<NewParkingSpacePresenter> implements NewParkingSpaceContract.View,IBaseReturnMessage,View.OnClickListener {

    /**
     * Grid of contract photos; its adapter is handed the agreementPic list itself, so edits to
     * that list appear after notifyDataSetChanged.
     */
    @BindView(R.id.rvAgreementPic)
    RecyclerView rvAgreementPic;
    /**
     * Drives paging of the nearby rental list; its refresh and load-more listeners are wired in
     * initData().
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Lists nearby rental records from checkAdapter; tapping a row opens that record's details
     * page in a web view.
     */
    @BindView(R.id.rvCheckMore)
    RecyclerView rvCheckMore;
    /**
     * Container of the rental list, shown whenever a non-null rental response arrives and hidden
     * again by tapping tvCommunityNear.
     */
    @BindView(R.id.llNearPark)
    LinearLayout llNearPark;
    @BindView(R.id.tvCommunityNear)
    TextView tvCommunityNear;
    /**
     * Scroll container of the form; it is always toggled opposite to llNearPark.
     */
    @BindView(R.id.nsvContent)
    NestedScrollView nsvContent;
    /**
     * Title-bar back button, handled exactly like the hardware back key so both paths keep the
     * same draft behaviour.
     */
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * Button that opens the nearby rental list; visible only when the nearRentSpace extra is true
     * and hidden once the form section holds data.
     */
    @BindView(R.id.tvRentCarport)
    TextView tvRentCarport;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvCommunityDescribe)
    TextView tvCommunityDescribe;
    @BindView(R.id.ivCommunityPic)
    ImageView ivCommunityPic;
    /**
     * Parking space name; the first non-empty input reveals llCarportInfo through the watcher
     * added in initListener.
     */
    @BindView(R.id.etCarName)
    EditText etCarName;
    /**
     * Shows the chosen garage name; at submit and at draft save this text is matched against the
     * fetched garages to resolve garageId.
     */
    @BindView(R.id.tvGarageName)
    TextView tvGarageName;
    /**
     * Thumbnail of the uploaded ID card photo; tapping it opens a full-screen preview from which
     * the photo can be removed.
     */
    @BindView(R.id.ivPic)
    ImageView ivPic;
    /**
     * Anchor view below which the garage dropdown popup is shown.
     */
    @BindView(R.id.lineGarage)
    View lineGarage;
    /**
     * Grid of other-material photos, backed by the othersPic list the same way rvAgreementPic is
     * backed by agreementPic.
     */
    @BindView(R.id.rvOthersPic)
    RecyclerView rvOthersPic;
    /**
     * Submit button; onClick validates the form before calling submitApply.
     */
    @BindView(R.id.tvRelationSure)
    TextView tvRelationSure;
    /**
     * Visibility of this label, set by initMaterial, decides whether contract photos are required
     * at submit.
     */
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    /**
     * Visibility of this label decides whether an ID card photo is required at submit.
     */
    @BindView(R.id.tvIDCard)
    TextView tvIDCard;
    /**
     * Visibility decides whether other-material photos are required; its text names that material
     * and is reused in the missing-photo toast.
     */
    @BindView(R.id.tvOthers)
    TextView tvOthers;
    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;
    /**
     * Shown while no ID card photo exists; flPic takes its place once one is uploaded.
     */
    @BindView(R.id.llAddPic)
    LinearLayout llAddPic;
    @BindView(R.id.flPic)
    FrameLayout flPic;
    /**
     * Removes the ID card photo after confirmation, through deletPicDialog's third branch.
     */
    @BindView(R.id.ivDelet)
    ImageView ivDelet;
    /**
     * Tapping starts ID card capture; hidden when the material config does not ask for an ID card.
     */
    @BindView(R.id.llPic)
    FrameLayout llPic;
    /**
     * Row holding the buyer-name input; its visibility depends on whether an ID card photo exists
     * and on isShowName.
     */
    @BindView(R.id.rlGaragePeople)
    RelativeLayout rlGaragePeople;
    @BindView(R.id.evGaragePeopleName)
    EditText evGaragePeopleName;
    /**
     * Form section for space details; revealed by typing a name, restoring a draft, loading an
     * application or choosing a house number.
     */
    @BindView(R.id.llCarportInfo)
    LinearLayout llCarportInfo;

    private CarportPicAdapter carportPicAdapter;
    /**
     * Holds at most five entries through the add and delete paths; while fewer than five photos
     * are held, the last entry is an add placeholder (isAdd true) that opens the picker.
     */
    private List<RelationPicEntity> agreementPic = new ArrayList<>();//车位合同照片
    /**
     * Single ID card entry; getUrl is what gets submitted and getFile is what gets displayed.
     * Removal replaces it with a fresh empty entity rather than null.
     */
    private RelationPicEntity IDCardPic = new RelationPicEntity();//身份证照片
    /**
     * Same structure and five-entry limit as agreementPic, used for the other required material.
     */
    private List<RelationPicEntity> othersPic = new ArrayList<>();//其他材料照片

    private String communityId;
    private String communityName;
    private String communityPic;
    /**
     * Starts empty and is set by a garage pick, a restored draft or the loaded application, then
     * re-resolved by name match at submit and at draft save.
     */
    private String garageId = "";
    private int type;//类型 0-新增 1-编辑
    /**
     * Set only in edit mode from the "id" extra and passed unchanged as the first argument of
     * submitApply.
     */
    private String spaceApplyId = "";
    /**
     * One-based page of the rental list: a refresh resets it to 1, load-more increments it, and a
     * failed later page steps it back.
     */
    private int page = 1;
    /**
     * Page size for the rental list; a response shorter than this disables load-more.
     */
    private int limit = 10;
    private CarportOthersPicAdapter othersPicAdapter;
    /**
     * Garage dropdown, built once in initPopupWindow and toggled by getGarageListSuc.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the most recently fetched garages; besides filling the dropdown it maps the displayed
     * garage name back to an id.
     */
    CarporManagerGarageAdapter garageAdapter;
    /**
     * Set right before a picker or recognition flow starts and read when its result returns, then
     * passed into uploadPic so the upload lands in the right list.
     */
    private int picType;//上传照片类型：1-车位合同  2-身份证 3-其他材料
    /**
     * Formatted house number sent with the application; the house dialogs and the loaders
     * overwrite it.
     */
    private String houseNum = "";
    /**
     * Set only by initMaterial when the server returns a non-empty material string; its material
     * string is also stored in the draft.
     */
    private ApplyMaterialEntity applyMaterialEntity;
    /**
     * Empty when the house number was typed in by hand rather than picked from the user's estate
     * tree.
     */
    private String houseId = "";
    private boolean nearRentSpace;
    private CarportManagerNotRelationCheckAdapter checkAdapter;

    /**
     * Builds the Dagger component with this activity as the contract view and injects mPresenter;
     * every mPresenter call below checks for null in case injection has not happened.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewParkingSpaceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.carport_activity_new_parking_space;
    }


    /**
     * Setup order matters here. initData() reads the extras and may restore a draft into
     * agreementPic, othersPic and IDCardPic before the grid and ID card init methods wrap those
     * lists, so restored photos appear. initNearParkRecy needs the communityId read by initData().
     * The text watcher is added last, so restoring the name does not fire it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initTitle();
        initData();
        initNearParkRecy();
        initAgreementPicRecy();
        initIDCardPic();
        initOthersPicRecy();
        initPopupWindow();
        initListener();
        // The success callback handles the OCRManager path started from
        // onSelectImageSuccessSingle. It uploads the recognized face image with the recognized
        // name, or an empty name. Failure shows the retry dialog.
        OCRManager.INSTANCE.setOnResult(new OCRManager.onResult() {
            @Override
            public void setOnSuccessResult(OCREntity ocrEntity) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(TextUtils.isEmpty(ocrEntity.getName()) ? "" : ocrEntity.getName());
                String file = TextUtils.isEmpty(ocrEntity.getImgFileFace()) ? "" : ocrEntity.getImgFileFace();
                // Forced to 2 because this callback only ever carries an ID card result, whatever
                // picType was before.
                picType=2;
                if (mPresenter != null) mPresenter.uploadPic(file, picType, buffer.toString());
            }

            @Override
            public void setOnFailResult(String error) {
                dialogSure(2);
            }
        });
    }

    /**
     * Sets the title and routes the title-bar back button through the same mode check as
     * onKeyDown.
     */
    private void initTitle() {
        setTitle("车位管理");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New mode goes through saveEditInfo, which either silently drops the draft or
                // asks whether to keep the edits; edit mode just closes, since its data lives on
                // the server.
                if (type != 1) {
                    saveEditInfo();
                } else {
                    killMyself();
                }
            }
        });
    }

    /**
     * Returning true for the back key stops the default finish, so saveEditInfo or killMyself
     * alone decides how the screen closes; other keys go to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (type != 1) {
                saveEditInfo();
            } else {
                killMyself();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decides whether there is anything worth keeping. An empty form deletes any stored draft for
     * this community and closes; otherwise the keep-or-discard dialog appears.
     */
    private void saveEditInfo() {
        String carName = etCarName.getText().toString().trim();
        String garageName = tvGarageName.getText().toString().trim();
        String houseNum = tvHouseNum.getText().toString().trim();
        List<RelationPicEntity> data1 = carportPicAdapter.getData();
        List<String> pic = new ArrayList<>();
        if (IDCardPic != null) {
            pic.add(IDCardPic.getUrl());
        }
        List<RelationPicEntity> data2 = othersPicAdapter.getData();
        // Every field must be empty: no name, garage text empty or still the placeholder prompt,
        // no ID card URL, no house number, and each grid holding at most one entry, the add
        // placeholder alone. One uploaded contract photo makes that grid hold two entries, so the
        // dialog is shown.
        if (TextUtils.isEmpty(carName) && (TextUtils.isEmpty(garageName) || garageName.equals("请选择车库")) && (IDCardPic == null || TextUtils.isEmpty(IDCardPic.getUrl())) && TextUtils.isEmpty(houseNum) && (data2 == null || (data2 != null && data2.size() <= 1)) && (data1 == null || (data1 != null && data1.size() <= 1))) {
            deletApplyData(communityId);
        } else {
            dialogSure(1);
        }
    }


    //停车管理界面跳转需要的数据
    private void initData() {
        // Reads the community and mode extras; type defaults to 0, new mode, when absent.
        communityId = getIntent().getStringExtra("communityId");
        communityName = getIntent().getStringExtra("communityName");
        communityPic = getIntent().getStringExtra("communityPic");
        type = getIntent().getIntExtra("type", 0);
        nearRentSpace = getIntent().getBooleanExtra("nearRentSpace",false);
        if (!TextUtils.isEmpty(communityName)) {
            tvCommunityNear.setText(communityName);
            tvCommunity.setText(communityName);
            tvCommunityDescribe.setText(communityName + "诚恳邀请业主关联车位");
        }
        // The rental shortcut is offered only when the caller says rentals exist nearby.
        if (nearRentSpace){
            tvRentCarport.setVisibility(View.VISIBLE);
        }else {
            tvRentCarport.setVisibility(View.GONE);
        }
        // Falls back to the default image both when no picture URL is passed and, through
        // errorPic, when loading it fails.
        if (!TextUtils.isEmpty(communityPic)) {
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                    ImageConfigImpl.builder().url(communityPic).errorPic(R.drawable.default_img).imageView(ivCommunityPic).build());
        } else {
            ivCommunityPic.setImageResource(R.drawable.default_img);
        }
        // Asks for the material config, which arrives in applyMaterialSuc and decides which photo
        // sections are shown and required.
        if (!TextUtils.isEmpty(communityId)) {//获取申请物料的数据
            if (mPresenter != null) mPresenter.applyMaterial(communityId);
        }
        // Edit mode loads the existing application from the server; new mode restores any locally
        // saved draft instead, so the two sources never both fill the form here.
        if (type == 1) {//编辑申请信息
            spaceApplyId = getIntent().getStringExtra("id");
            if (mPresenter != null && !TextUtils.isEmpty(spaceApplyId)) mPresenter.getApplyInfo(spaceApplyId);
        } else {
            initSharePreferenceData();
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets to the first page. Load-more advances page before fetching; a
                // failed fetch steps it back.
                page = 1;
                getRentData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getRentData();
            }
        });
    }


    /**
     * Draft storage is a JSON array of CarportApplyEntity under one preference key, and only the
     * first entry whose community matches is restored. Saved photo lists still contain their add
     * placeholder, and they are appended into lists that are still empty here. So the grid init
     * methods find them non-empty and do not add a second placeholder.
     */
    private void initSharePreferenceData() {
        String applycarportdata = USSPUtil.getString("applycarportdata");
        if (!TextUtils.isEmpty(applycarportdata)) {
            List<CarportApplyEntity> list = new Gson().fromJson(applycarportdata, new TypeToken<List<CarportApplyEntity>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                boolean flag = false;
                for (int i = 0; i < list.size(); i++) {
                    // communityId must be non-null here, since equals is called on it.
                    if (communityId.equals(list.get(i).getCommunityId())) {
                        // Each field is restored in its own try block so one failing field does
                        // not stop the rest from loading.
                        try {
                            applyMaterialEntity.setApplyMaterial(list.get(i).getApplyMaterial());
                            initMaterial(applyMaterialEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        agreementPic.addAll(list.get(i).getAgreementPic());
                        IDCardPic = list.get(i).getIDCardPic();
                        othersPic.addAll(list.get(i).getOtherPic());
                        try {
                            etCarName.setText(list.get(i).getCarportName());
                            etCarName.setSelection(etCarName.getText().toString().trim().length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            tvGarageName.setText(list.get(i).getGarageName());
                            tvGarageName.setText(tvGarageName.getText().toString().trim().length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            tvHouseNum.setText(list.get(i).getHouseNum());
                            houseNum = TextUtils.isEmpty(list.get(i).getHouseNum()) ? "" : list.get(i).getHouseNum();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        garageId=list.get(i).getGarageId();
                        houseId = TextUtils.isEmpty(list.get(i).getHouseId()) ? "" : list.get(i).getHouseId();
                        try {
                            evGaragePeopleName.setText(list.get(i).getCarportBuyPeople());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        flag = true;
                        break;
                    }
                }
                LogUtils.i("保存的数据3", new Gson().toJson(othersPic) + "  pp");
                // A restored draft reveals the details section and hides the rental shortcut, as
                // typing a name would.
                if (flag) {
                    llCarportInfo.setVisibility(View.VISIBLE);
                    tvRentCarport.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Three-column grid of contract photos. The adapter gets agreementPic itself, so later edits
     * to that list and a notify call show up without re-binding.
     */
    private void initAgreementPicRecy() {
        carportPicAdapter = new CarportPicAdapter();
        ArmsUtils.configRecyclerView(rvAgreementPic, new GridLayoutManager(this, 3));
        rvAgreementPic.setAdapter(carportPicAdapter);

        // An empty list is seeded with one add placeholder, so the grid always offers a way to
        // pick photos.
        if (agreementPic == null || (agreementPic != null && agreementPic.size() <= 0)) {
            agreementPic = new ArrayList<>();
            RelationPicEntity addEntity = new RelationPicEntity();
            addEntity.setAdd(true);
            agreementPic.add(addEntity);
        }
        carportPicAdapter.setNewInstance(agreementPic);
        carportPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the placeholder opens the multi picker for the remaining slots: five
                // minus the photos already held. With two photos plus the placeholder that is 5 -
                // (3 - 1) = 3.
                if (carportPicAdapter.getData().get(position).isAdd()) {//是添加
                    picType=1;
                    ImagePicker.INSTANCE.initMultiple(NewParkingSpaceActivity.this, (5 - (carportPicAdapter.getData().size() - 1)));
                } else {
                    // The placeholder is always last, so the tapped position is also the photo's
                    // index in the preview list built from non-placeholder files.
                    if (agreementPic.size() > 0) {
                        List<String> pic = new ArrayList<>();//大图
                        for (int i = 0; i < agreementPic.size(); i++) {
                            if (!agreementPic.get(i).isAdd()) {
                                pic.add(agreementPic.get(i).getFile());
                            }
                        }
                        if (pic.size() > 0) {
                            ImagePreview.getInstance()
                                    .setContext(NewParkingSpaceActivity.this)
                                    .setIndex(position)
                                    .setShowDownButton(false)
                                    .setEnableDragClose(true)
                                    .setEnableUpDragClose(true)
                                    .setImageList(pic)
                                    .setShowCloseButton(true)
                                    .setBigImageClickListener(new OnBigImageClickListener() {
                                        @Override
                                        public void onClick(@NonNull Activity activity, @NonNull View v, int index) {
                                            // When the list is full at five entries it holds no
                                            // placeholder, so after one removal a placeholder is
                                            // re-added: five photos become four photos plus an add
                                            // entry. Below five the placeholder already exists and
                                            // only the photo is removed.
                                            if (agreementPic.size() == 5) {//刚好超出删除后可加图
                                                agreementPic.remove(index);
                                                //有添加项
                                                boolean add = false;
                                                for (int i = 0; i < agreementPic.size(); i++) {
                                                    if (agreementPic.get(i).isAdd()) add = true;
                                                }
                                                if (!add) {
                                                    RelationPicEntity addEntity = new RelationPicEntity();
                                                    addEntity.setAdd(true);
                                                    agreementPic.add(addEntity);
                                                }
                                            } else {
                                                agreementPic.remove(index);
                                            }
                                            carportPicAdapter.notifyDataSetChanged();
                                        }
                                    })
                                    .start();
                        }
                    }
                }
            }
        });
        // The per-item delete icon goes through a confirmation dialog instead of removing right
        // away.
        carportPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ivDelet) {
                    deletPicDialog(1, position);
                }
            }
        });
    }

    /**
     * Chooses between two looks: thumbnail plus name row when a file exists, or the add prompt
     * otherwise. Without a photo the name row follows isShowName, which initMaterial sets true
     * when no ID card is required, since a buyer name is still needed at submit.
     */
    private void initIDCardPic() {
        if (IDCardPic != null) {
            if (!TextUtils.isEmpty(IDCardPic.getFile())) {
                llAddPic.setVisibility(View.GONE);
                flPic.setVisibility(View.VISIBLE);
                rlGaragePeople.setVisibility(View.VISIBLE);
                ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                        ImageConfigImpl.builder().url(IDCardPic.getFile()).errorPic(R.mipmap.ic_launcher).imageView(ivPic).build());
            } else {
                llAddPic.setVisibility(View.VISIBLE);
                flPic.setVisibility(View.GONE);
                if (isShowName) {
                    rlGaragePeople.setVisibility(View.VISIBLE);
                } else {
                    rlGaragePeople.setVisibility(View.GONE);
                }
            }
        } else {
            llAddPic.setVisibility(View.VISIBLE);
            flPic.setVisibility(View.GONE);
            if (isShowName) {
                rlGaragePeople.setVisibility(View.VISIBLE);
            } else {
                rlGaragePeople.setVisibility(View.GONE);
            }
        }

        // The preview opens only when an ID card file exists. Removing from the preview resets the
        // views, the name and IDCardPic.
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No preview without a file, as happens after the ID card was removed and replaced
                // by an empty entity.
                if (TextUtils.isEmpty(IDCardPic.getFile()))
                    return;
                List<String> pic = new ArrayList<>();//大图
                pic.add(IDCardPic.getFile());
                ImagePreview.getInstance()
                        .setContext(NewParkingSpaceActivity.this)
                        .setIndex(0)
                        .setShowDownButton(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setImageList(pic)
                        .setShowCloseButton(true)
                        .setBigImageClickListener(new OnBigImageClickListener() {
                            @Override
                            public void onClick(@NonNull Activity activity, @NonNull View v, int index) {
                                llAddPic.setVisibility(View.VISIBLE);
                                flPic.setVisibility(View.GONE);
                                rlGaragePeople.setVisibility(View.GONE);
                                evGaragePeopleName.setText("");
                                IDCardPic = new RelationPicEntity();
                            }
                        })
                        .start();
            }
        });
    }

    /**
     * Mirrors initAgreementPicRecy for other materials, using picType 3 for uploads and
     * deletPicDialog code 2 for deletion.
     */
    private void initOthersPicRecy() {
        othersPicAdapter = new CarportOthersPicAdapter();
        ArmsUtils.configRecyclerView(rvOthersPic, new GridLayoutManager(this, 3));
        rvOthersPic.setAdapter(othersPicAdapter);
        if (othersPic == null || (othersPic != null && othersPic.size() <= 0)) {
            othersPic = new ArrayList<>();
            RelationPicEntity addEntity = new RelationPicEntity();
            addEntity.setAdd(true);
            othersPic.add(addEntity);
        }
        othersPicAdapter.setNewInstance(othersPic);
        othersPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (othersPicAdapter.getData().get(position).isAdd()) {//是添加
                    picType=3;
                    // Same remaining-slot count as the contract grid: five minus the photos
                    // already held.
                    ImagePicker.INSTANCE.initMultiple(NewParkingSpaceActivity.this, (5 - (othersPicAdapter.getData().size() - 1)));
                } else {
                    if (othersPic.size() > 0) {
                        List<String> pic = new ArrayList<>();//大图
                        for (int i = 0; i < othersPic.size(); i++) {
                            if (!othersPic.get(i).isAdd()) {
                                pic.add(othersPic.get(i).getFile());
                            }
                        }
                        if (pic.size() > 0) {
                            ImagePreview.getInstance()
                                    .setContext(NewParkingSpaceActivity.this)
                                    .setIndex(position)
                                    .setShowDownButton(false)
                                    .setEnableDragClose(true)
                                    .setEnableUpDragClose(true)
                                    .setImageList(pic)
                                    .setShowCloseButton(true)
                                    .setShowCloseButton(true)
                                    .setBigImageClickListener(new OnBigImageClickListener() {
                                        @Override
                                        public void onClick(@NonNull Activity activity, @NonNull View v, int index) {
                                            // Same full-list rule as the contract grid: removing
                                            // from five entries re-adds the add placeholder when
                                            // none is present.
                                            if (othersPic.size() == 5) {//刚好超出删除后可加图
                                                othersPic.remove(index);
                                                //有添加项
                                                boolean add = false;
                                                for (int i = 0; i < othersPic.size(); i++) {
                                                    if (othersPic.get(i).isAdd()) add = true;
                                                }
                                                if (!add) {
                                                    RelationPicEntity addEntity = new RelationPicEntity();
                                                    addEntity.setAdd(true);
                                                    othersPic.add(addEntity);
                                                }
                                            } else {
                                                othersPic.remove(index);
                                            }
                                            othersPicAdapter.notifyDataSetChanged();
                                        }
                                    })
                                    .start();
                        }
                    }
                }
            }
        });
        othersPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ivDelet) {
                    deletPicDialog(2, position);
                }
            }
        });
    }

    /**
     * The type parameter hides the activity's type field inside this method. 1 edits agreementPic,
     * 2 edits othersPic, and any other value clears the ID card slot; position is used only for
     * the two lists.
     */
    private void deletPicDialog(int type, int position) {
        new CommonDialog.Builder(this)
                .setContent("是否删除该照片")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            // Removing from a full list of five photos leaves four with no
                            // placeholder, so one is appended to make adding possible again.
                            if (agreementPic.size() == 5) {//刚好超出删除后可加图
                                agreementPic.remove(position);
                                //有添加项
                                boolean add = false;
                                for (int i = 0; i < agreementPic.size(); i++) {
                                    if (agreementPic.get(i).isAdd()) add = true;
                                }
                                if (!add) {
                                    RelationPicEntity addEntity = new RelationPicEntity();
                                    addEntity.setAdd(true);
                                    agreementPic.add(addEntity);
                                }
                            } else {
                                agreementPic.remove(position);
                            }
                            carportPicAdapter.notifyDataSetChanged();
                        } else if (type == 2) {
                            if (othersPic.size() == 5) {//刚好超出删除后可加图
                                othersPic.remove(position);
                                //有添加项
                                boolean add = false;
                                for (int i = 0; i < othersPic.size(); i++) {
                                    if (othersPic.get(i).isAdd()) add = true;
                                }
                                if (!add) {
                                    RelationPicEntity addEntity = new RelationPicEntity();
                                    addEntity.setAdd(true);
                                    othersPic.add(addEntity);
                                }
                            } else {
                                othersPic.remove(position);
                            }
                            othersPicAdapter.notifyDataSetChanged();
                        } else {
                            // Clearing the ID card also clears the buyer name and hides its row;
                            // an empty entity replaces the old one so later getFile and getUrl
                            // checks see empty values.
                            llAddPic.setVisibility(View.VISIBLE);
                            flPic.setVisibility(View.GONE);
                            rlGaragePeople.setVisibility(View.GONE);
                            evGaragePeopleName.setText("");
                            IDCardPic = new RelationPicEntity();
                        }
                    }
                }).create().show();
    }

    /**
     * The adapter is built with communityId, so this must run after initData() has read the
     * extras.
     */
    private void initNearParkRecy() {
        ArmsUtils.configRecyclerView(rvCheckMore, new LinearLayoutManager(this));
        checkAdapter = new CarportManagerNotRelationCheckAdapter(communityId);
        rvCheckMore.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The details URL is the rental base URL followed by "details/", then the record
                // id, the community id, the user name constant and the current login token, joined
                // by slashes.
                WebManager.INSTANCE.toWebViewNoTitle(Api.PARK_RENT_URL + "details/" + checkAdapter.getData().get(position).getId()+"/"+ communityId+"/"+ Api.USER_NAME+"/"+ LoginInfoManager.INSTANCE.getToken());
            }
        });
    }

    /**
     * The activity is the shared click listener for these views, with onClick switching on view
     * id.
     */
    private void initListener() {
        tvGarageName.setOnClickListener(this);
        tvRentCarport.setOnClickListener(this);
        tvCommunityNear.setOnClickListener(this);
        llPic.setOnClickListener(this);
        ivDelet.setOnClickListener(this);
        tvRelationSure.setOnClickListener(this);
        tvHouseNum.setOnClickListener(this);
        etCarName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only reveals the details section and never hides it again when the text is
                // cleared.
                if (s.toString().length() > 0) {
                    llCarportInfo.setVisibility(View.VISIBLE);
                    tvRentCarport.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * type 1-保存申请数据提示   2-身份证识别失败提示
     */
    private void dialogSure(int type) {
        // The type parameter hides the activity's type field inside this method; values other than
        // 1 and 2 leave all three texts empty.
        String content = "";
        String confirm = "";
        String cancel = "";
        if (type == 1) {
            content = "将此次编辑保留？";
            confirm = "保留";
            cancel = "不保留";
        } else if (type == 2) {
            content = "身份证照片格式错误，请重新上传";
            confirm = "重新上传";
            cancel = "取消";
        }
        new CommonDialog.Builder(this)
                .setContent(content)
                .setConfirmButton(confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keeping saves the draft, which also closes the screen. The ID card retry
                        // reopens capture on the same path chosen by isAli as the llPic tap.
                        if (type == 1) {
                            saveApplyData();
                        } else {
                            if(isAli){
                                ImagePicker.INSTANCE.initCameraID(NewParkingSpaceActivity.this, true, 2);
                            }else {
                                ImagePicker.INSTANCE.initIDCard(NewParkingSpaceActivity.this,false);
                            }
                        }
                    }
                })
                .setCancelButton(cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining to keep deletes the stored draft and closes; cancelling the ID
                        // card retry only dismisses the dialog.
                        if (type == 1) {
                            deletApplyData(communityId);
                        }
                    }
                }).create().show();
    }

    /**
     * Builds one draft entry from the current form, marked isNew 1, and merges it into the stored
     * list. Stored entries for the same community marked isNew 1 are dropped and the new entry is
     * appended. Stored [A(isNew 1), B] saved for A becomes [B, A']. The screen closes afterwards.
     */
    private void saveApplyData() {
        List<CarportApplyEntity> list = new ArrayList<>();
        CarportApplyEntity carportApplyEntity = new CarportApplyEntity();
        carportApplyEntity.setCommunityId(communityId);
        carportApplyEntity.setCommunityName(communityName);
        String carName = etCarName.getText().toString().trim();
        if (!TextUtils.isEmpty(carName)) carportApplyEntity.setCarportName(carName);
        String garageName = tvGarageName.getText().toString().trim();
        carportApplyEntity.setGarageName(garageName);
        carportApplyEntity.setGarageId(garageId);
        String houseNum = tvHouseNum.getText().toString().trim();
        carportApplyEntity.setHouseNum(houseNum);
        carportApplyEntity.setHouseId(houseId);
        carportApplyEntity.setCarportBuyPeople(evGaragePeopleName.getText().toString().trim());
        carportApplyEntity.setIsNew(1);//是自己创建的
        // The garage id is re-resolved from the displayed name, so a name matching a fetched
        // garage wins over the garageId field.
        if (garageAdapter.getData() != null && garageAdapter.getData().size() > 0) {
            for (GarageListEntity.ListBean notVerifyData : garageAdapter.getData()) {
                if (notVerifyData.getGarageName().equals(tvGarageName.getText().toString().trim())) {
                    carportApplyEntity.setGarageId(notVerifyData.getGarageId());
                    break;
                }
            }
        }
        try {
            carportApplyEntity.setApplyMaterial(applyMaterialEntity.getApplyMaterial());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            carportApplyEntity.setAgreementPic(agreementPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            carportApplyEntity.setIDCardPic(IDCardPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            carportApplyEntity.setOtherPic(othersPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The photo lists are stored as they are, add placeholder included, which is why
        // initSharePreferenceData can restore them directly.
        list.add(carportApplyEntity);
        String applycarportdata = USSPUtil.getString("applycarportdata");
        // With nothing stored yet, the one-entry list becomes the whole stored value.
        if (!TextUtils.isEmpty(applycarportdata)) {
            List<CarportApplyEntity> list1 = new Gson().fromJson(applycarportdata, new TypeToken<List<CarportApplyEntity>>() {
            }.getType());
            for (int i = 0; i < list1.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (list1.get(i).getCommunityId().equals(list.get(j).getCommunityId()) && list1.get(i).getIsNew() == 1) {
                        list1.remove(i);
                    }
                }
            }
            list1.addAll(list);
            USSPUtil.putString("applycarportdata", "");
            USSPUtil.putString("applycarportdata", new Gson().toJson(list1));
        } else {
            String s = new Gson().toJson(list);
            USSPUtil.putString("applycarportdata", s);
        }
        killMyself();
    }

    /**
     * Removes the first stored entry whose community matches, whatever its isNew flag, and
     * rewrites the list. The parameter hides the field of the same name. The screen always closes,
     * even when nothing was stored.
     */
    private void deletApplyData(String communityId) {
        String applycarportdata = USSPUtil.getString("applycarportdata");
        if (!TextUtils.isEmpty(applycarportdata)) {
            List<CarportApplyEntity> list = new Gson().fromJson(applycarportdata, new TypeToken<List<CarportApplyEntity>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCommunityId().equals(communityId)) {
                    list.remove(i);
                    USSPUtil.putString("applycarportdata", "");
                    USSPUtil.putString("applycarportdata", new Gson().toJson(list));
                    break;
                }
            }
        }
        killMyself();
    }

    /**
     * Fetches the current page; the result arrives in getParkingRentRecordListSuc or
     * getParkingRentRecordListFail.
     */
    private void getRentData() {
        if (mPresenter != null) mPresenter.getParkingRentRecordList(communityId, page, limit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in a fixed order, and the first failure shows a toast and stops: name,
            // garage, then contract photos, ID card and buyer name. Other materials come last.
            // Only sections made visible by initMaterial are required, but the buyer name is
            // always required.
            case R.id.tvRelationSure:
                LogUtils.i("房间号", houseNum + "  ---");
                // The garage id is resolved from the displayed name before validation, so a garage
                // shown from a draft or the server still maps to a fetched id.
                if (garageAdapter != null && garageAdapter.getData() != null && garageAdapter.getData().size() > 0) {
                    for (GarageListEntity.ListBean notVerifyData : garageAdapter.getData()) {
                        if (notVerifyData.getGarageName().equals(tvGarageName.getText().toString().trim())) {
                            garageId = notVerifyData.getGarageId();
                            break;
                        }
                    }
                }
                String carName = etCarName.getText().toString().trim();
                if (TextUtils.isEmpty(carName)) {
                    ToasCustUtils.showText("请输入车位名称", 3);
                    return;
                }
                String garageName = tvGarageName.getText().toString().trim();
                if (TextUtils.isEmpty(garageName) || garageName.equals("请选择车库")) {
                    ToasCustUtils.showText("请选择所属车库", 3);
                    return;
                }
                // Joins the server URLs, not local files, of the non-placeholder photos with
                // commas: two photos "a" and "b" give "a,b". A grid holding only the placeholder
                // leaves the path empty and triggers the toast.
                StringBuilder agreementPath = new StringBuilder();
                if (tvAgreement.getVisibility() == View.VISIBLE) {
                    List<RelationPicEntity> data = carportPicAdapter.getData();
                    List<String> agreementPics = new ArrayList<>();
                    if (data != null && data.size() > 1) {
                        for (RelationPicEntity entity : data) {
                            if (!entity.isAdd()) {
                                agreementPics.add(entity.getUrl());
                            }
                        }
                        for (int i = 0; i < agreementPics.size(); i++) {
                            if (i == agreementPics.size() - 1) {
                                agreementPath.append(agreementPics.get(i));
                            } else {
                                agreementPath.append(agreementPics.get(i));
                                agreementPath.append(",");
                            }
                        }
                    }
                    if (TextUtils.isEmpty(agreementPath.toString())) {
                        ToasCustUtils.showText("请上传车位购买合同", 3);
                        return;
                    }
                }
                // An ID card counts as present only when its server URL is set, which the upload
                // and recognition callbacks provide.
                StringBuffer IDCardPath = new StringBuffer();
                if (tvIDCard.getVisibility() == View.VISIBLE) {
                    if (IDCardPic != null) {
                        IDCardPath.append(IDCardPic.getUrl());
                    }
                    if (TextUtils.isEmpty(IDCardPath)) {
                        ToasCustUtils.showText("请上传身份证人像面", 3);
                        return;
                    }
                }
                String garagePeopleName = "";
                garagePeopleName = evGaragePeopleName.getText().toString().trim();
                if (TextUtils.isEmpty(garagePeopleName)) {
                    ToasCustUtils.showText("请输入车位购买人", 3);
                    return;
                }
                // Built like agreementPath; the toast names the missing material by the label
                // text.
                StringBuffer othersPath = new StringBuffer();
                if (tvOthers.getVisibility() == View.VISIBLE) {
                    List<RelationPicEntity> data = othersPicAdapter.getData();
                    List<String> othersPics = new ArrayList<>();
                    if (data != null && data.size() > 1) {
                        for (RelationPicEntity entity : data) {
                            if (!entity.isAdd()) {
                                othersPics.add(entity.getUrl());
                            }
                        }
                        for (int i = 0; i < othersPics.size(); i++) {
                            if (i == othersPics.size() - 1) {
                                othersPath.append(othersPics.get(i));
                            } else {
                                othersPath.append(othersPics.get(i));
                                othersPath.append(",");
                            }
                        }
                    }
                    if (TextUtils.isEmpty(othersPath)) {
                        ToasCustUtils.showText("请上传" + tvOthers.getText().toString().trim(), 3);
                        return;
                    }
                }
                // A non-empty spaceApplyId from edit mode goes in the first argument; new mode
                // sends the empty default. The house fields come last.
                if (mPresenter != null)
                    mPresenter.submitApply(spaceApplyId/*申请ID*/, communityId/*小区ID*/, garageId/*车库ID*/, garageName/*车库名称*/, carName/*车位名称*/, garagePeopleName/*车位购买人*/, agreementPath.toString()/*车位购买合同图片*/, IDCardPath.toString()/*身份证图片*/, othersPath.toString()/*其他材料图片*/, houseId,houseNum);
                break;
            // The reply opens either the estate-tree picker or manual entry in getUserEstatesSuc,
            // and manual entry also opens in getUserEstatesFail.
            case R.id.tvHouseNum:
                if (mPresenter != null)
                    mPresenter.getUserEstates(communityId);
                break;
            // Setting picType to 2 first makes the single-image and recognition callbacks treat
            // the result as the ID card. isAli true uses the camera picker, false the ID card
            // picker, and onSelectImageSuccessSingle branches on the same flag.
            case R.id.llPic:
                picType=2;
                if(isAli){
                    ImagePicker.INSTANCE.initCameraID(NewParkingSpaceActivity.this, true, 2);
                }else {
                    ImagePicker.INSTANCE.initIDCard(NewParkingSpaceActivity.this,false);
                }
                break;
            // Code 3 selects deletPicDialog's ID card branch; the position argument is ignored
            // there.
            case R.id.ivDelet:
                deletPicDialog(3, 0);
                break;
            // Leaves the rental list and shows the form again.
            case R.id.tvCommunityNear:
                llNearPark.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                nsvContent.setVisibility(View.VISIBLE);
                break;
            case R.id.tvRentCarport:
                getRentData();
                break;
            // The reply toggles the garage dropdown in getGarageListSuc.
            case R.id.tvGarageName:
                if (mPresenter != null) mPresenter.getGarageList(communityId);
                break;
        }
    }

    /**
     * Handles the recognition screen's return.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
         // Only an OK result with request code 1 is handled; all other results are ignored after
         // the superclass call.
         if (resultCode == RESULT_OK && requestCode == 1) {// ID 身份证识别跳转页面返回
            if (intent != null) {
                Bundle bundle = intent.getBundleExtra("resultbundle");
                ResultMessage resultMessage;
                if (bundle != null) {
                    resultMessage = (ResultMessage) bundle.getSerializable("resultMessage");
                    if (resultMessage != null) {
                        // Recognition counts as good only when the result array has non-empty
                        // values at both index 1 and index 6. The first saved picture path is then
                        // uploaded as the ID card with the recognized name. Any other outcome
                        // falls through to the retry dialog.
                        if (resultMessage.GetRecogResult != null && !StringUtils.isEmpty(resultMessage.GetRecogResult[1]) && !StringUtils.isEmpty(resultMessage.GetRecogResult[6])) {
                            String name = resultMessage.GetRecogResult[1];//姓名
                            String[] picPaths = bundle.getStringArray("picpath");//图片地址
                            if (mPresenter != null) mPresenter.uploadPic(picPaths[0], picType,name);
                            return;
                        }
                    }
                }
                dialogSure(2);
                String errorPic = intent.getStringExtra("error");
            }
        }
    }

    /**
     * The dropdown view and adapter are built on every call, but the popup itself only once. It is
     * created focusable and outside-touchable so a tap elsewhere dismisses it.
     */
    private void initPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.carport_manager_garage_dialog, null);
        RecyclerView garage = view.findViewById(R.id.rvGarage);
        garageAdapter = new CarporManagerGarageAdapter();
        ArmsUtils.configRecyclerView(garage, new LinearLayoutManager(this));
        garage.setAdapter(garageAdapter);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Uploads each compressed image separately for the contract or other-materials grids, skipping
     * empty paths; each result arrives in uploadPicSuc. ID card images are left to
     * onSelectImageSuccessSingle.
     */
    @Override
    public void onSelectImageSuccessMultiple(@Nullable List<PASImage> list) {
        super.onSelectImageSuccessMultiple(list);
        if(picType!=2){//不是身份证照片
            if (list != null && list.size() > 0) {
                for (PASImage img : list) {
                    if (mPresenter != null) {
                        if (!TextUtils.isEmpty(img.getCompressPath()))
                            mPresenter.uploadPic(img.getCompressPath(), picType, "");
                    }
                }
            }
        }
    }


    /**
     * Single images matter only for the ID card: with isAli true the face side goes to OCRManager,
     * whose callback was registered in initData; otherwise getIdCardAlbum runs local recognition.
     */
    @Override
    public void onSelectImageSuccessSingle(@Nullable PASImage oneImg) {
        super.onSelectImageSuccessSingle(oneImg);
        if (picType == 2) {//身份证照识别
            if (isAli){
                OCRManager.INSTANCE.getRecogConfigure(oneImg.getCompressPath(),"face");
            }else {
                getIdCardAlbum(oneImg.getCompressPath());
            }
        }
    }

    /**
     * Both finish helpers check for null because they can run from presenter callbacks.
     */
    private void endRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void endLoad() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Any non-null response switches to the rental list. Page 1 replaces the rows, or shows the
     * empty layout when there are none; later pages append.
     */
    @Override
    public void getParkingRentRecordListSuc(ParkingRentRecordEntity entity) {
        if (entity != null) {
            llNearPark.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            nsvContent.setVisibility(View.GONE);
            if (page == 1) {
                endRefresh();
                if (entity.getRecords().size() > 0) {
                    checkAdapter.setNewInstance(entity.getRecords());
                    showContentLayout();
                } else {
                    showEmptyLayout();
                }
            } else {
                checkAdapter.addData(entity.getRecords());
                endLoad();
            }
            // More pages are assumed only while a full page comes back: with limit 10, a page of
            // 10 keeps load-more on and a page of 7 turns it off.
            refreshLayout.setEnableLoadMore(entity.getRecords().size() == limit);
        } else {
            // A null response returns to the form and tells the user no spaces are nearby.
            llNearPark.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            nsvContent.setVisibility(View.VISIBLE);
            ToasCustUtils.showText("附近暂无车位", 3);
        }
    }

    @Override
    public void getParkingRentRecordListFail() {
        // The error layout is shown only on a first-page failure. Later pages stop the spinner,
        // so loaded items stay visible, and step the page back for the next load-more.
        if (page == 1) {
            showErrorLayout();
        } else {
            page--;
        }
        // Both spinners are stopped on every failure, since it cannot be told whether the request
        // came from refresh or load-more.
        endRefresh();
        endLoad();
    }

    /**
     * The loading layout is looked up lazily here in case it has not been bound yet.
     */
    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null) {
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyText("暂无出租车位").showEmpty();
        }
    }

    /**
     * Retrying from the error layout always restarts at the first page.
     */
    @Override
    protected void retryLoad() {
        page = 1;
        getRentData();
    }

    /**
     * Tells listeners on the "extra_carport_refresh_list" tag to reload, then opens the detail
     * screen built from the server reply, marked not verified. New mode then deletes the draft
     * using the community id from the reply, which hides the field; both branches close this
     * screen.
     */
    @Override
    public void submitApplySuce(String communityId, SubmitApplyEntity entity) {
        EventBus.getDefault().post("", "extra_carport_refresh_list");
        CarportEntity carportEntity = new CarportEntity();
        carportEntity.setCommunityName(entity.getCommunityName());
        carportEntity.setCommunityId(entity.getCommunityId());
        carportEntity.setAuditStatus(entity.getAuditStatus());
        carportEntity.setRejectReason(entity.getRejectReason());
        carportEntity.setParkingSpaceName(entity.getParkingSpaceName());
        carportEntity.setSpaceApplyId(entity.getSpaceApplyId());
        ARouter.getInstance().build("/carport/detail")
                .withSerializable("carportEntity", carportEntity)
                .withString("communityPic", communityPic)
                .withBoolean("isVerified", false)
                .navigation();
        if (type != 1) {
            deletApplyData(communityId);
        } else {
            killMyself();
        }
    }


    @Override
    public void applyMaterialSuc(ApplyMaterialEntity entity) {
        initMaterial(entity);
    }

    /**
     * The config is a comma list: "1" means contract photos, "2" means ID card, and any other
     * value names an extra material. Only lists of one to three items change the views; anything
     * else leaves them as they were.
     */
    private void initMaterial(ApplyMaterialEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.getApplyMaterial())) {
            applyMaterialEntity = entity;
            String applyMaterial = entity.getApplyMaterial();//1-车位购买合同 2-身份证 其他值为其他材料名称
            String[] split = applyMaterial.split(",");
            // "1,2" shows the contract and ID card sections and hides others; "2,Deed" hides
            // contracts, shows the ID card and shows others labelled "Deed：".
            if (split.length > 0 && split.length <= 3) {
                if (Arrays.asList(split).contains("1")) {
                    tvAgreement.setVisibility(View.VISIBLE);
                    rvAgreementPic.setVisibility(View.VISIBLE);
                } else {
                    tvAgreement.setVisibility(View.GONE);
                    rvAgreementPic.setVisibility(View.GONE);
                }
                // With an ID card required, the buyer-name row stays hidden until a photo exists
                // (isShowName false); without one the row is always shown.
                if (Arrays.asList(split).contains("2")) {
                    tvIDCard.setVisibility(View.VISIBLE);
                    llPic.setVisibility(View.VISIBLE);
                    rlGaragePeople.setVisibility(View.GONE);
                    isShowName = false;
                } else {
                    tvIDCard.setVisibility(View.GONE);
                    llPic.setVisibility(View.GONE);
                    rlGaragePeople.setVisibility(View.VISIBLE);
                    isShowName = true;
                }
                // Other materials are shown when some item is neither "1" nor "2": any three
                // items, two items other than exactly 1 and 2, or one item that is neither.
                if (split.length == 3 || (split.length == 2 && !(Arrays.asList(split).contains("1") && Arrays.asList(split).contains("2"))) || (split.length == 1 && !(Arrays.asList(split).contains("1") || Arrays.asList(split).contains("2")))) {
                    tvOthers.setVisibility(View.VISIBLE);
                    for (int i = 0; i < split.length; i++) {
                        // When several items qualify, the last one becomes the label.
                        if (!split[i].equals("1") && !split[i].equals("2")) tvOthers.setText(split[i] + "：");
                    }
                    rvOthersPic.setVisibility(View.VISIBLE);
                    tvOthers.setVisibility(View.VISIBLE);
                } else {
                    rvOthersPic.setVisibility(View.GONE);
                    tvOthers.setVisibility(View.GONE);
                }

            }
        }
    }


    /**
     * For the two grids, the uploaded entry keeps the server URL and id plus the local path for
     * display. Below five entries it goes just before the placeholder: [p1, add] becomes [p1, new,
     * add]. At five entries the last one, the placeholder while photos are below five, is dropped:
     * [p1..p4, add] becomes [p1..p4, new].
     */
    @Override
    public void uploadPicSuc(UploadPicEntity uploadPicEntity, String picPath, int type,String name) {
        if (type == 1) {
            RelationPicEntity entity = new RelationPicEntity();
            entity.setUrl(uploadPicEntity.getUrl());
            entity.setId(uploadPicEntity.getId());
            entity.setFile(picPath);
            if (agreementPic.size() == 5) {
                agreementPic.remove(agreementPic.size() - 1);
                agreementPic.add(entity);
            } else {
                agreementPic.add(agreementPic.size() - 1, entity);
            }
            carportPicAdapter.setNewInstance(agreementPic);
            carportPicAdapter.notifyDataSetChanged();
        } else if (type == 2) {
            // An empty recognized name keeps whatever the user already typed.
            if (!TextUtils.isEmpty(name)) evGaragePeopleName.setText(name);
            if (IDCardPic == null) IDCardPic = new RelationPicEntity();
            IDCardPic.setFile(picPath);
            IDCardPic.setId(uploadPicEntity.getId());
            IDCardPic.setUrl(uploadPicEntity.getUrl());
            initIDCardPic();
        } else if (type == 3) {
            // Same placement rule as the contract grid, applied to othersPic.
            RelationPicEntity entity = new RelationPicEntity();
            entity.setUrl(uploadPicEntity.getUrl());
            entity.setId(uploadPicEntity.getId());
            entity.setFile(picPath);
            if (othersPic.size() == 5) {
                othersPic.remove(othersPic.size() - 1);
                othersPic.add(entity);
            } else {
                othersPic.add(othersPic.size() - 1, entity);
            }
            othersPicAdapter.setNewInstance(othersPic);
            othersPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the dropdown: a reply while it is open only closes it, otherwise it opens below
     * lineGarage with the new list. A pick sets both name and id. An empty or null list shows
     * nothing.
     */
    @Override
    public void getGarageListSuc(GarageListEntity entity) {
        if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(lineGarage, 0, 0);
                if (garageAdapter != null) garageAdapter.setNewInstance(entity.getList());
                garageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        tvGarageName.setText(garageAdapter.getData().get(position).getGarageName());
                        garageId = garageAdapter.getData().get(position).getGarageId();
                        popupWindow.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Fills the form from a saved application. Each material string is split on commas, and every
     * part becomes an entry whose file and URL are the same remote address.
     */
    @Override
    public void getApplyInfoSuc(ApplyInfoEntity entity) {
        if (entity != null) {
            llCarportInfo.setVisibility(View.VISIBLE);
            tvRentCarport.setVisibility(View.GONE);
            String contractMaterial = entity.getContractMaterial();
            String[] split = contractMaterial.split(",");
            // Exactly five contract URLs replace the list outright, leaving no placeholder. Fewer
            // are inserted in order at the front, ahead of what is already there: "u1,u2" over
            // [add] gives [u1, u2, add].
            if (split.length == 5) {
                agreementPic.clear();
                for (int i = 0; i < split.length; i++) {
                    RelationPicEntity relationPicEntity = new RelationPicEntity();
                    relationPicEntity.setFile(split[i]);
                    relationPicEntity.setUrl(split[i]);
                    agreementPic.add(relationPicEntity);
                }
            } else {
                // Inserting at index i keeps the server order while the existing placeholder stays
                // at the end.
                for (int i = 0; i < split.length; i++) {
                    RelationPicEntity relationPicEntity = new RelationPicEntity();
                    relationPicEntity.setFile(split[i]);
                    relationPicEntity.setUrl(split[i]);
                    agreementPic.add(i, relationPicEntity);
                }
            }
            carportPicAdapter.notifyDataSetChanged();
            // The ID card entry is rebuilt from the remote address and shown through
            // initIDCardPic, which picks the thumbnail view when the address is non-empty.
            RelationPicEntity relationPicEntity = new RelationPicEntity();
            relationPicEntity.setUrl(entity.getIdcardMaterial());
            relationPicEntity.setFile(entity.getIdcardMaterial());
            IDCardPic = relationPicEntity;
            initIDCardPic();
            String contractMaterial1 = entity.getOtherMaterial();
            String[] split1 = contractMaterial1.split(",");
            // Same five-or-insert rule as the contract photos, applied to other materials.
            if (split1.length == 5) {
                othersPic.clear();
                for (String s : split1) {
                    RelationPicEntity relationPicEntity1 = new RelationPicEntity();
                    relationPicEntity1.setFile(s);
                    relationPicEntity1.setUrl(s);
                    othersPic.add(relationPicEntity1);
                }
            } else {
                for (int i = 0; i < split1.length; i++) {
                    RelationPicEntity relationPicEntity1 = new RelationPicEntity();
                    relationPicEntity1.setFile(split1[i]);
                    relationPicEntity1.setUrl(split1[i]);
                    othersPic.add(i, relationPicEntity1);
                }
            }
            othersPicAdapter.notifyDataSetChanged();
            try {
                etCarName.setText(entity.getParkingSpaceName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                tvGarageName.setText(entity.getGarageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The ids are taken straight from the server, so submit sends them even if the
            // displayed names are not in a later garage fetch.
            garageId=entity.getGarageId();
            try {
                tvHouseNum.setText(entity.getHouseNum());
                houseNum = TextUtils.isEmpty(entity.getHouseNum()) ? "" : entity.getHouseNum();
            } catch (Exception e) {
                e.printStackTrace();
            }
            houseId=entity.getHouseId();
            try {
                evGaragePeopleName.setText(entity.getApplyName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With estates available, a tree picker returns "-"-separated text of at least four parts. The
     * last two parts are joined without a dash: "1-2-3-01" becomes "1-2-301". Otherwise the manual
     * dialog formats its four fields the same way and clears houseId.
     */
    @Override
    public void getUserEstatesSuc(EstateBuildTreeEntity entity) {
        if (entity != null && entity.getResult() != null && entity.getResult().size() > 0) {
            new HouseTreeDialog(NewParkingSpaceActivity.this, entity, new HouseTreeDialog.Callback() {
                @Override
                public void confirm(String content, String houId) {
                    // With fewer than four parts the exception is caught and the old house number
                    // stays, but houseId is still replaced below.
                    String[] split = content.split("-");
                    try {
                        houseNum = split[0] + "-" + split[1] + "-" + split[2] + split[3];
                        tvHouseNum.setText(houseNum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    houseId=houId;
                    llCarportInfo.setVisibility(View.VISIBLE);
                }
            }).show();
        } else {
            // Manual entry: fields "3", "2", "1", "02" give "3-2-102".
            new HouseNumberDialog(NewParkingSpaceActivity.this, new HouseNumberDialog.Callback() {
                @Override
                public void confirm(String s1, String s2, String s3, String s4) {
                    houseNum = s1 + "-" + s2 + "-" + s3 + s4;
                    tvHouseNum.setText(houseNum);
                    houseId="";
                    llCarportInfo.setVisibility(View.VISIBLE);
                }
            }).show();
        }
    }

    /**
     * When the estate lookup fails, manual entry joins all four fields with dashes: "3", "2", "1",
     * "02" give "3-2-1-02". houseId is cleared as the number is not tied to a known house.
     */
    @Override
    public void getUserEstatesFail() {
        new HouseNumberDialog(NewParkingSpaceActivity.this, new HouseNumberDialog.Callback() {
            @Override
            public void confirm(String s1, String s2, String s3, String s4) {
                houseNum = s1 + "-" + s2 + "-" + s3 + "-" + s4;
                tvHouseNum.setText(houseNum);
                houseId="";
                llCarportInfo.setVisibility(View.VISIBLE);
            }
        }).show();
    }

    /**
     * Server-side recognition provides one URL used for both display and submit, and a non-empty
     * name replaces the buyer field.
     */
    @Override
    public void cardRecognitionSuc(CardRecognitionEntity cardRecognitionEntity) {
        if (cardRecognitionEntity != null) {
            String name = cardRecognitionEntity.getResult().getName();
            if (!TextUtils.isEmpty(name)) evGaragePeopleName.setText(name);
            if (IDCardPic == null) IDCardPic = new RelationPicEntity();
            IDCardPic.setFile(cardRecognitionEntity.getUrl());
            IDCardPic.setUrl(cardRecognitionEntity.getUrl());
            initIDCardPic();
        }
    }

    /**
     * Any server-side recognition failure offers to retake the ID card photo.
     */
    @Override
    public void cardRecognitionFail() {
        dialogSure(2);
    }

    /******************************************身份证识别******************************************/
    private boolean isAli=true;
    /**
     * Set by initMaterial and read by initIDCardPic to decide the buyer-name row while no ID card
     * photo exists; isAli above picks between the OCRManager path and the local ImportRecog path
     * for ID cards.
     */
    private boolean isShowName=false;
    /**
     * Configures the shared recognizer and runs recognition of the given file on the SDK thread
     * pool. The result comes back through the scanOCRIdCardSuccess and scanOCRIdCardError
     * callbacks, since this activity is passed as the listener.
     */
    private void getIdCardAlbum(final String path) {
        CardOcrRecogConfigure retInit = CardOcrRecogConfigure.getInstance().initLanguage
                (getApplicationContext());
        retInit.setnMainId(2);
        retInit.setnSubID(0);
        retInit.setFlag(1);
        // Saving the cropped image is enabled, and the cropped image's path is what
        // scanOCRIdCardSuccess uploads.
        retInit.setSaveCut(true);
        retInit.setSavePath(new DefaultPicSavePath(this,false));
        final ImportRecog importRecog = new ImportRecog(this, this);
        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                importRecog.startImportRecogService(path);
            }
        });
    }

    /**
     * Uses the same acceptance rule as onActivityResult: non-empty values at indexes 1 and 6. The
     * first returned picture path is uploaded, or an empty path if none came back. Anything else
     * shows the retry dialog.
     */
    @Override
    public void scanOCRIdCardSuccess(ResultMessage resultMessage, String[] picPaths) {
        if (resultMessage != null) {
            if (resultMessage.GetRecogResult != null && !StringUtils.isEmpty(resultMessage.GetRecogResult[1]) && !StringUtils.isEmpty(resultMessage.GetRecogResult[6])) {
                String name = resultMessage.GetRecogResult[1];//姓名
                String picPath = "";
                if (picPaths != null && picPaths.length > 0) {
                    picPath = picPaths[0];
                }
                if (mPresenter != null) mPresenter.uploadPic(picPath, picType,name);
                return;
            }
        }
        dialogSure(2);
    }

    /**
     * A recognition error offers a retake; the message and paths are not used.
     */
    @Override
    public void scanOCRIdCardError(String msg, String[] picPaths) {
        dialogSure(2);
    }

    /**
     * The authorization callbacks are required by IBaseReturnMessage and are left empty here.
     */
    @Override
    public void authOCRIdCardError(String msg) {

    }

    @Override
    public void authOCRIdCardSuccess(String msg) {

    }
/******************************************身份证识别******************************************/

}
