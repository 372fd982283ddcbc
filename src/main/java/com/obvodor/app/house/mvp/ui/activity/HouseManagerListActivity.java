/*
 * Shows the signed-in user's communities and their properties in a refreshable list, and lets the
 * user fill in a pending property claim inline: pick a unit from a building tree, upload
 * agreement, receipt and other photos, and capture an ID card whose recognised name, number and
 * address fill the owner fields. Each upload or recognition writes back into the adapter item at
 * index `pos`, with `picType` choosing the slot. Unsubmitted claim drafts for type-2 entries are
 * kept as a JSON list under the preference key "applyhousedata". They are written when leaving,
 * merged back into the list on load, and removed when the user discards them. Presenter calls are
 * asynchronous, and their outcomes return through the view callbacks further down.
 */
package com.obvodor.app.house.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.HouseTreeDialog;
import com.obvodor.app.app.widget.LoadingLayout;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.app.widget.MyDialogFragment;
import com.obvodor.app.app.widget.imagepickermanager.ImagePicker;
import com.obvodor.app.app.widget.imagepickermanager.PASImage;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.carport.mvp.model.entity.CardRecognitionEntity;
import com.obvodor.app.carport.mvp.model.entity.RelationCarportEntity;
import com.obvodor.app.carport.mvp.model.entity.RelationPicEntity;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.certification.ocr.OCREntity;
import com.obvodor.app.certification.ocr.OCRManager;
import com.obvodor.app.house.di.component.DaggerHouseManagerListComponent;
import com.obvodor.app.house.mvp.contract.HouseManagerListContract;
import com.obvodor.app.house.mvp.model.entity.AuthenticateConfigEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.obvodor.app.house.mvp.model.entity.HouseApplyEntity;
import com.obvodor.app.house.mvp.presenter.HouseManagerListPresenter;
import com.obvodor.app.house.mvp.ui.adapter.HouseManagerAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kernal.passportreader.sdk.ThreadManager;
import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;
import com.kernal.passportreader.sdk.utils.ImportRecog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kernal.idcard.android.ResultMessage;
import kernal.idcard.camera.CardOcrRecogConfigure;
import kernal.idcard.camera.IBaseReturnMessage;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * ================================================
 * 房产列表
 * ================================================
 */
public class HouseManagerListActivity extends PASelectImageActivity<HouseManagerListPresenter> implements HouseManagerListContract.View, IBaseReturnMessage {

    SmartRefreshLayout refreshLayout;
    RecyclerView rvHouse;
    ImageView ivLeft;

    //视图状态切换
    MultipleStatusView multipleStatusView;
    /**
     * Holds the entries from the most recent successful list load. It is cleared and refilled in
     * getEstateListSuc, while the adapter itself receives the response list directly.
     */
    private List<EstateListEntity.ResultBean> houseEntityList = new ArrayList<>();
    private HouseManagerAdapter houseManagerAdapter;
    /**
     * Index of the adapter item that the next photo upload or ID recognition result is written to.
     * It is set just before a picker is opened, so a result always targets the row that started
     * it.
     */
    private int pos;
    /**
     * Photo slot for the pending picker result, as read by uploadPicSuc: 1 agreement list, 2 ID
     * card (single picture plus owner fields), 3 receipt list, 4 other pictures. Value 2 sends
     * picked images to recognition instead of a direct upload.
     */
    private int picType;
    /**
     * Chooses the ID card path. When true, the camera picker and OCRManager are used; when false,
     * the album picker and the local recognition SDK in getIdCardAlbum are used.
     */
    private boolean isAli = true;
    /**
     * Request code that onActivityResult checks before reading a recognition result bundle.
     */
    public static final int REQUEST_CODE_OCR = 1;//扫描

    /**
     * Full-screen animation overlay. While it is visible, every list click and adapter callback
     * below is ignored.
     */
    RelativeLayout rlAnim;
    ImageView ivAnim, ivAnimClose;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter into mPresenter, which the other methods null-check before use.
        DaggerHouseManagerListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies the layout resource that the base activity inflates.
        return R.layout.house_activity_house_manager_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With ADJUST_PAN the window is shifted rather than resized, so a focused owner-name or ID
        // field inside the list stays visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); //软键盘弹出时平移页面
        // The order matters: the adapter must exist before getData, because the presenter
        // callbacks write into houseManagerAdapter.
        initTitle();
        initRecy();
        getData();
        setMultipleStatusView();

        // The close button dismisses the overlay early. This is also the only way to hide it when
        // playGif cannot work out the animation length.
        ivAnimClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlAnim.setVisibility(View.GONE);
            }
        });

        // Registers this activity as the receiver on the shared OCRManager instance. A later
        // registration replaces this one, so results reach whichever screen registered last.
        OCRManager.INSTANCE.setOnResult(new OCRManager.onResult() {
            @Override
            public void setOnSuccessResult(OCREntity ocrEntity) {
                // Builds "name,number,address" with empty strings for missing parts. The two
                // commas are always present, so uploadPicSuc can split the string into three
                // fields. For example, name "A", no number and address "B" gives "A,,B".
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(TextUtils.isEmpty(ocrEntity.getName()) ? "" : ocrEntity.getName())
                        .append(",")
                        .append(TextUtils.isEmpty(ocrEntity.getNum()) ? "" : ocrEntity.getNum())
                        .append(",")
                        .append(TextUtils.isEmpty(ocrEntity.getAddress()) ? "" : ocrEntity.getAddress());
                String picUrl = TextUtils.isEmpty(ocrEntity.getImgFileFace()) ? "" : ocrEntity.getImgFileFace();
                // The result is an ID card, so it is uploaded as slot 2 and applied to the row
                // stored in `pos`.
                picType = 2;
                if (mPresenter != null) {
                    mPresenter.uploadPic(picUrl, picType,stringBuffer.toString());
                }
            }

            @Override
            public void setOnFailResult(String msg) {
                // Recognition failed, so the re-upload dialog (type 3) is shown, and its confirm
                // button reopens the ID picker.
                dialogSure(3,"","","");
            }
        });
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        setTitle("房产管理");
        // The title-bar back arrow goes through the same draft check as the hardware back key.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEditInfo();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches the default handler. saveEditInfo decides
        // whether to ask about keeping edits or to finish directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveEditInfo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveEditInfo() {
        // A null or empty adapter means nothing can have been edited, so the screen finishes at
        // once.
        if (houseManagerAdapter!=null && houseManagerAdapter.getData()!=null && houseManagerAdapter.getData().size() > 0) {
            boolean isDo = true;
            for (int i = 0; i < houseManagerAdapter.getData().size(); i++) {
                // Only type-2 entries carry an inline claim form, so only they can hold unsaved
                // input.
                if (houseManagerAdapter.getData().get(i).getType() == 2){
                    // An entry counts as edited if any text field is filled, or if its picture
                    // holder exists and has an ID picture or a non-empty agreement, receipt or
                    // other list. Java's && binds tighter than ||, so every picture check sits
                    // under the non-null test for getRelationCarportEntity().
                    if (!TextUtils.isEmpty(houseManagerAdapter.getData().get(i).getHouseNum())
                            || !TextUtils.isEmpty(houseManagerAdapter.getData().get(i).getOwnerName())
                            || !TextUtils.isEmpty(houseManagerAdapter.getData().get(i).getOwnerIdNo())
                            || !TextUtils.isEmpty(houseManagerAdapter.getData().get(i).getOwnerAddress())
                            || houseManagerAdapter.getData().get(i).getRelationCarportEntity() != null && (
                            houseManagerAdapter.getData().get(i).getRelationCarportEntity().getOthersPic() != null &&
                            houseManagerAdapter.getData().get(i).getRelationCarportEntity().getOthersPic().size() > 0
                                    || houseManagerAdapter.getData().get(i).getRelationCarportEntity().getIDCardPic() != null
                                    || houseManagerAdapter.getData().get(i).getRelationCarportEntity().getReceiptPic() != null &&
                                    houseManagerAdapter.getData().get(i).getRelationCarportEntity().getReceiptPic().size() > 0
                                    || houseManagerAdapter.getData().get(i).getRelationCarportEntity().getAgreementPic() != null &&
                                    houseManagerAdapter.getData().get(i).getRelationCarportEntity().getAgreementPic().size() > 0)) {
                        // One edited entry is enough to ask. The loop stops so the keep/discard
                        // dialog opens only once.
                        isDo = false;
                        dialogSure(1,"","","");
                        break;
                    }
                }
            }

            // Nothing was edited, so stored drafts for every listed community are discarded before
            // leaving. deletApplyData keeps entries whose isNew is 1.
            if (isDo){
                for (int i = 0; i < houseManagerAdapter.getData().size(); i++) {
                    deletApplyData(houseManagerAdapter.getData().get(i).getCommunityId());
                }
                finish();
            }
        }else {
            // No data was loaded, so there is nothing to save or discard.
            finish();
        }
    }

    /**
     * 初始化列表
     */
    private void initRecy() {
        // Pull-to-refresh reloads through the presenter. stopRefresh ends the spinner in both the
        // success and failure callbacks.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        //RecyclerView
        houseManagerAdapter = new HouseManagerAdapter(houseEntityList);
        ArmsUtils.configRecyclerView(rvHouse, new LinearLayoutManager(this));
        rvHouse.setAdapter(houseManagerAdapter);
        // The adapter is bound to the empty field list for now. getEstateListSuc later swaps in
        // the server result with setNewInstance.
        houseManagerAdapter.setNewInstance(houseEntityList);
        houseManagerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // isStatus false marks a community the user may no longer use. Any child click on
                // it only shows the stop-using toast.
                boolean isStatus = houseManagerAdapter.getData().get(position).isStatus();
                // Clicks are dropped while the animation overlay covers the list.
                if (rlAnim.getVisibility() == View.GONE) {
                    if (isStatus) {
                        switch (view.getId()) {
                            case R.id.tvPhone:
                                if (!TextUtils.isEmpty(houseManagerAdapter.getData().get(position).getPhone())){
                                    // Without CALL_PHONE the code only requests the permission
                                    // with request code 1 and does not dial. The user has to tap
                                    // the number again once it is granted.
                                    if (ActivityCompat.checkSelfPermission(HouseManagerListActivity.this,
                                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        // The grant result is not handled in this class, so the
                                        // tap is not replayed after the user allows the
                                        // permission.
                                        ActivityCompat.requestPermissions(HouseManagerListActivity.this,
                                                new String[]{Manifest.permission.CALL_PHONE}, 1);
                                    } else {
                                        // Dialog type 4 shows the number as its content, and its
                                        // confirm button dials it through PhoneUtils.call.
                                        dialogSure(4,"","",houseManagerAdapter.getData().get(position).getPhone());
                                    }
                                }
                                break;
                            case R.id.tvHouseName:
                                if (mPresenter != null) {
                                    // The tree request carries the row position, so
                                    // getEstateBuildTreeSuc writes the chosen unit back to this
                                    // same row.
                                    mPresenter.getEstateBuildTree(houseManagerAdapter.getData().get(position).getCommunityId(), position);
                                }
                                break;
                            case R.id.llPic:
                                // picType and pos must both be set before the picker opens. The
                                // single-image callback, the OCR result and uploadPicSuc all read
                                // these fields later, not the click arguments.
                                picType = 2;
                                pos = position;
                                // The `isAli` path uses a camera picker in ID mode whose image
                                // goes to OCRManager. The other path picks one album image for
                                // getIdCardAlbum.
                                if (isAli) {
                                    ImagePicker.INSTANCE.initCameraID(HouseManagerListActivity.this, true, picType);
                                } else {
                                    ImagePicker.INSTANCE.initIDCard(HouseManagerListActivity.this, false);
                                }
                                break;
                            case R.id.tvAddHouseSpace:
                                // Opens the add-property screen for this community, passing its
                                // id, name and image URL as string extras.
                                ARouter.getInstance()
                                        .build("/house/newadd")
                                        .withString("communityId", houseManagerAdapter.getData().get(position).getCommunityId())
                                        .withString("communityName", houseManagerAdapter.getData().get(position).getCommunityName())
                                        .withString("communityPic", houseManagerAdapter.getData().get(position).getImgUrl())
                                        .navigation();
                                break;
                        }
                    } else {
                        // Toast duration code 3 is passed as the helper expects. The text comes
                        // from the stop_using_tips resource.
                        ToasCustUtils.showText(mContext.getResources().getString(R.string.stop_using_tips),
                                3);
                    }
                }
            }
        });

        houseManagerAdapter.setOnHouseManagerAdapterClickListener(new HouseManagerAdapter.onHouseManagerAdapterClickListener() {
            @Override
            public void onDeletHouseClick(String communityId, String houseId) {
                // Deletion is always confirmed first through dialog type 2. On confirm,
                // tenantDelet runs, and tenantDeletSuc reloads the list.
                if (rlAnim.getVisibility() == View.GONE) {
                    dialogSure(2,communityId,houseId,"");
                }
            }

            @Override
            public void onRelationSureClick(String communityId, String listType, String shareId, String houseNum, String ownerName, String ownerIdNo, String houseId, String ownerAddress, String relationCarport, String visTime, String faceInfo) {
                if (rlAnim.getVisibility() == View.GONE) {
                    if (mPresenter != null) {
                        // Submits the inline claim form as given by the adapter. On success,
                        // commitHouseSuc opens the detail screen and closes this one.
                        mPresenter.commitHouse(communityId, listType, shareId, houseNum, ownerName, ownerIdNo, houseId, ownerAddress,
                                relationCarport, visTime, faceInfo);
                    }
                }
            }

            @Override
            public void onAgreementPicClick(int type, int position, int num) {
                if (rlAnim.getVisibility() == View.GONE) {
                    // type selects the list slot (1, 3 or 4) and position the row, both kept for
                    // uploadPicSuc.
                    picType = type;
                    pos = position;
                    // Each slot holds at most five pictures, so the picker allows only the
                    // remainder. With num = 2 already attached, up to 3 more can be chosen.
                    ImagePicker.INSTANCE.initMultiple(HouseManagerListActivity.this, 5 - num);
                }
            }


            @Override
            public void onRecallApplyClick(String communityId,String communityName,String communityPic,String auditId){
                if (rlAnim.getVisibility() == View.GONE) {
                    // Reopens the add-property screen for an existing audit record. type 1 and
                    // auditId tell that screen to work on the earlier application.
                    ARouter.getInstance()
                            .build("/house/newadd")
                            .withString("communityId", communityId)
                            .withString("communityName", communityName)
                            .withString("communityPic", communityPic)
                            .withString("auditId", auditId)
                            .withInt("type", 1)
                            .navigation();
                }
            }

            @Override
            public void onHouseDetailclick(EstateListEntity.ResultBean.EstateListBean houseDetailentity,String communityId, String communityPic, String communityName) {
                if (rlAnim.getVisibility() == View.GONE) {
                    // Opens the detail screen with the serialized property entry and its community
                    // data.
                    ARouter.getInstance()
                            .build("/house/detail")
                            .withSerializable("entity", houseDetailentity)
                            .withString("communityId", communityId)
                            .withString("communityPic", communityPic)
                            .withString("communityName", communityName)
                            .navigation();
                }
            }
        });
    }

    private void getData() {
        if (mPresenter != null) {
            LogUtils.i("社区id",LoginInfoManager.INSTANCE.getCommunityId());
            // The list is always requested for the community held by LoginInfoManager. Results
            // arrive in getEstateListSuc or getEstateListFail.
            mPresenter.getEstateList(LoginInfoManager.INSTANCE.getCommunityId());
        }
    }

    /**
     * Shows MyDialogFragment under the tag "dialog".
     */
    private void dialogId() {
        MyDialogFragment myDialogFragment = new MyDialogFragment();
        myDialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    private void dialogSure(int type,String communityId,String houseId,String phone) {
        // type chooses the text and action. 1 asks whether to keep edits, 2 confirms a delete, 3
        // reports a bad ID photo and offers a re-upload, 4 shows a phone number to call. Only type
        // 1 changes the cancel label.
        String btnLeft = "取消";
        String btnRight ;
        String content = "";
        if (type == 1){
            btnRight = "保留";
            btnLeft = "不保留";
            content = "是否保留此次编辑？";
        }else if (type == 2){
            btnRight = "确定";
            content = "是否确认删除？";
        }else if (type == 3){
            btnRight = "重新上传";
            content = "身份证照片格式错误，请重新上传";
        }else if (type == 4){
            btnRight = "呼叫";
            content = phone;
        }else {
            // Any other type gets empty labels on both buttons.
            btnLeft = "";
            btnRight = "";
        }
        // communityId and houseId are used only by type 2, and phone only by type 4. The listeners
        // capture these parameters, so each dialog acts on the values it was opened with.
        new CommonDialog.Builder(this)
                .setContent(content)
                .setConfirmButton(btnRight, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keeping edits stores the drafts and then finishes inside saveApplyData.
                        // Delete goes to the presenter. Re-upload reopens the ID picker with slot
                        // 2 hard-coded, without updating `pos`.
                        if (type == 1){
                            saveApplyData();
                        }else if (type == 2){
                            if (mPresenter != null) {
                                mPresenter.tenantDelet(communityId, houseId);
                            }
                        }else if (type == 3){
                            if (isAli) {
                                ImagePicker.INSTANCE.initCameraID(HouseManagerListActivity.this, true, 2);
                            } else {
                                ImagePicker.INSTANCE.initIDCard(HouseManagerListActivity.this, false);
                            }
                        }else if (type == 4){
                            PhoneUtils.call(phone);
                        }
                    }
                })
                .setCancelButton(btnLeft, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1){
                            // Discarding drops stored drafts only for type-2 communities, then
                            // leaves the screen. Cancel on the other dialog types only closes the
                            // dialog.
                            for (int i = 0; i < houseManagerAdapter.getData().size(); i++) {
                                if (houseManagerAdapter.getData().get(i).getType() == 2){
                                    deletApplyData(houseManagerAdapter.getData().get(i).getCommunityId());
                                }
                            }
                            finish();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 保存申请的信息
     */
    private void saveApplyData(){
        if (houseManagerAdapter != null && houseManagerAdapter.getData() != null && houseManagerAdapter.getData().size() > 0) {
            // Collects one HouseApplyEntity for each edited type-2 entry, using the same edited
            // test as saveEditInfo.
            List<HouseApplyEntity> houseApply = new ArrayList<>();
            for (int i = 0; i < houseManagerAdapter.getData().size(); i++) {
                if (houseManagerAdapter.getData().get(i).getType() == 2){
                    // Same edited-entry test as in saveEditInfo, so every entry that triggered the
                    // keep prompt is saved here.
                    if (!TextUtils.isEmpty(houseManagerAdapter.getData().get(i).getHouseNum())
                            || !TextUtils.isEmpty(houseManagerAdapter.getData().get(i).getOwnerName())
                            || !TextUtils.isEmpty(houseManagerAdapter.getData().get(i).getOwnerIdNo())
                            || !TextUtils.isEmpty(houseManagerAdapter.getData().get(i).getOwnerAddress())
                            || houseManagerAdapter.getData().get(i).getRelationCarportEntity() != null && (
                            houseManagerAdapter.getData().get(i).getRelationCarportEntity().getOthersPic() != null &&
                                    houseManagerAdapter.getData().get(i).getRelationCarportEntity().getOthersPic().size() > 0
                                    || houseManagerAdapter.getData().get(i).getRelationCarportEntity().getIDCardPic() != null
                                    || houseManagerAdapter.getData().get(i).getRelationCarportEntity().getAgreementPic() != null&&
                                            houseManagerAdapter.getData().get(i).getRelationCarportEntity().getAgreementPic().size() > 0
                                    || houseManagerAdapter.getData().get(i).getRelationCarportEntity().getReceiptPic() != null &&
                                            houseManagerAdapter.getData().get(i).getRelationCarportEntity().getReceiptPic().size() > 0)) {

                        HouseApplyEntity houseApplyEntity = new HouseApplyEntity();
                        houseApplyEntity.setCommunityId(houseManagerAdapter.getData().get(i).getCommunityId());
                        houseApplyEntity.setCommunityName(houseManagerAdapter.getData().get(i).getCommunityName());

                        // The estate number is copied only when non-empty, so an empty value stays
                        // unset on the draft.
                        String houseNumber = houseManagerAdapter.getData().get(i).getHouseNum();
                        if (!TextUtils.isEmpty(houseNumber)){
                            houseApplyEntity.setEstateNum(houseNumber);
                        }

                        // Each field is copied in its own try block, so a failure on one field,
                        // for example when getRelationCarportEntity() is null, still lets the
                        // remaining fields be copied and the draft be added.
                        try {
                            houseApplyEntity.setEstateId(houseManagerAdapter.getData().get(i).getHouseId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            houseApplyEntity.setOwnerName(houseManagerAdapter.getData().get(i).getOwnerName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            houseApplyEntity.setOwnerIdNo(houseManagerAdapter.getData().get(i).getOwnerIdNo());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            houseApplyEntity.setOwnerAddress(houseManagerAdapter.getData().get(i).getOwnerAddress());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            houseApplyEntity.setConfigEntity(houseManagerAdapter.getData().get(i).getConfigEntity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            houseApplyEntity.setAgreementPic(houseManagerAdapter.getData().get(i).getRelationCarportEntity().getAgreementPic());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            houseApplyEntity.setIDCardPic(houseManagerAdapter.getData().get(i).getRelationCarportEntity().getIDCardPic());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            houseApplyEntity.setReceiptPic(houseManagerAdapter.getData().get(i).getRelationCarportEntity().getReceiptPic());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            houseApplyEntity.setOtherPic(houseManagerAdapter.getData().get(i).getRelationCarportEntity().getOthersPic());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        houseApply.add(houseApplyEntity);
                    }
                }
            }

            // Merges into any drafts already stored. If none exist, the new list is written as it
            // is.
            String data = USSPUtil.getString("applyhousedata");
            if (!TextUtils.isEmpty(data)) {
                // The stored JSON is parsed back to the list type through a TypeToken, so Gson
                // rebuilds HouseApplyEntity objects rather than maps.
                List<HouseApplyEntity> hours = new Gson().fromJson(data, new TypeToken<List<HouseApplyEntity>>(){}.getType());
                for (int i = 0; i < hours.size(); i++) {
                    for (int j = 0; j < houseApply.size(); j++) {
                        // A stored draft is replaced when a new draft has the same community id,
                        // unless its isNew is 1. For example, stored [A isNew 0, B isNew 1] with
                        // new [A', B'] becomes [B, A', B'].
                        if (hours.get(i).getCommunityId().equals(houseApply.get(j).getCommunityId())) {
                            if (hours.get(i).getIsNew() != 1) { //如果是最新的一条数据，就不删除
                                // i-- after the removal makes the outer loop revisit the element
                                // that shifted into slot i. The break leaves the inner loop
                                // because that stored entry no longer exists.
                                hours.remove(i);
                                i--;
                                break;
                            }
                        }
                    }
                }
                // New drafts are appended after the kept ones, so a community can hold both an
                // isNew 1 entry and a newly saved one.
                hours.addAll(houseApply);
                // The key is cleared to "" before the new JSON is written.
                USSPUtil.putString("applyhousedata", "");
                USSPUtil.putString("applyhousedata", new Gson().toJson(hours));
            } else {
                USSPUtil.putString("applyhousedata", new Gson().toJson(houseApply));
            }
        }
        // finish runs even when the adapter is empty, so choosing "保留" always leaves the screen.
        finish();
    }

    /**
     * 删除未提交的房产数据
     * @param communityId
     */
    private void deletApplyData(String communityId){
        // Removes at most one stored draft for the community: the first match whose isNew is not
        // 1. A match with isNew 1 is skipped and the search goes on.
        String data = USSPUtil.getString("applyhousedata");
        if (!TextUtils.isEmpty(data)) {
            List<HouseApplyEntity> hours = new Gson().fromJson(data, new TypeToken<List<HouseApplyEntity>>(){}.getType());
            for (int i = 0; i < hours.size(); i++) {
                // getCommunityId() is called on the stored entry, so each stored draft needs a
                // non-null community id.
                if (hours.get(i).getCommunityId().equals(communityId)){
                    if (hours.get(i).getIsNew() != 1) { //如果是最新的一条数据，就不删除
                        hours.remove(i);
                        // Storage is rewritten only when something was removed. If nothing
                        // matched, the stored JSON is left untouched.
                        USSPUtil.putString("applyhousedata", "");
                        USSPUtil.putString("applyhousedata", new Gson().toJson(hours));
                        break;
                    }
                }
            }
        }
    }

    /**
     * 视图状态
     */
    private void setMultipleStatusView() {
        // Tapping the error view retries the same list request.
        multipleStatusView.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    @Override
    public void showContentLayout() {
        // The base content layout and the status view are both switched to content, so neither
        // keeps showing a stale state.
        super.showContentLayout();
        if (multipleStatusView!=null) {
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showErrorLayout() {
        // Only the status view shows the error here. The base class handler is not called.
        if (multipleStatusView!=null) {
            multipleStatusView.showErrorLayout();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断resultCode是否==RESULT_OK
        if (resultCode == RESULT_OK) {
            // Only recognition results with RESULT_OK and this request code are handled. Other
            // results pass through the super call alone.
            if (requestCode == REQUEST_CODE_OCR) {
                if (data != null) {
                    //取出单次识别结果
                    Bundle recogResultBundle = data.getBundleExtra("resultbundle");
                    // Logs the "error" extra for diagnostics. A null value prints as the text
                    // "null".
                    LogUtils.i("数据回传",data.getStringExtra("error")+"  ");
                    if (recogResultBundle != null) {
                        // Recognition fields are read only when ResultMessage and its result array
                        // are present, and both the index-1 and index-6 entries are non-empty.
                        // Otherwise the result is ignored without showing a dialog.
                        ResultMessage objResultMessage = (ResultMessage) recogResultBundle.getSerializable("resultMessage");
                        StringBuffer stringBuffer = new StringBuffer();
                        String[] picPath = recogResultBundle.getStringArray("picpath");
                        if (objResultMessage != null) {
                            // 姓名
                            if (objResultMessage.GetRecogResult != null && !StringUtils.isEmpty(objResultMessage.GetRecogResult[1]) && !StringUtils.isEmpty(objResultMessage.GetRecogResult[6])) {
                                // The three parts are joined in the order uploadPicSuc reads them:
                                // owner name, ID number, address. The index-5 entry may be empty,
                                // and the string then ends with a comma.
                                stringBuffer.append(objResultMessage.GetRecogResult[1])
                                        .append(",")
                                        .append(objResultMessage.GetRecogResult[6])
                                        .append(",")
                                        .append(objResultMessage.GetRecogResult[5]);
                                picType = 2;
                                if (mPresenter != null) {
                                    // The first saved picture path is uploaded as the ID card
                                    // slot, together with the recognised text.
                                    mPresenter.uploadPic(picPath[0], picType,stringBuffer.toString());
                                }
                            }
                        }
                    }else {
                        //扫描失败
                        dialogSure(3,"","","");
                    }
                }
            }
        }
    }

    @Override
    public void onSelectImageSuccessMultiple(List<PASImage> images) {
        super.onSelectImageSuccessMultiple(images);

        // ID images (slot 2) arrive through the single-image callback instead. Here each selected
        // image with a compressed path is uploaded on its own to the list slot in picType, and
        // each upload result appends one picture.
        if (picType != 2) {
            if (images != null && images.size() > 0) {
                for (PASImage image : images) {
                    // Images without a compressed path are skipped, so fewer uploads than
                    // selections can occur.
                    if (mPresenter != null && !TextUtils.isEmpty(image.getCompressPath())) {
                        mPresenter.uploadPic(image.getCompressPath(), picType,"");
                    }
                }
            }
        }
    }

    @Override
    public void onSelectImageSuccessSingle(PASImage image) {
        super.onSelectImageSuccessSingle(image);
        // Single images are handled only for the ID slot. Recognition results return through the
        // OCRManager callback or the SDK's scanOCRIdCard methods, not here.
        if (picType == 2) {
            if (isAli) {
                //调用SDK接口，发起调用
                OCRManager.INSTANCE.getRecogConfigure(image.getCompressPath(), "face");
            } else {
                // The local SDK path runs recognition on the picked file in the background.
                getIdCardAlbum(image.getCompressPath());
            }
        }
    }

    @Override
    public void getEstateListSuc(EstateListEntity estateListEntity) {
        stopRefresh();
        // A null or empty result shows the empty layout instead of the list.
        if (estateListEntity != null && estateListEntity.getResult() != null && estateListEntity.getResult().size() > 0) {
            //只有一个小区且只有一条房产时，直接跳到房产详情页
            if (estateListEntity.getResult().size() == 1
                    && estateListEntity.getResult().get(0).getEstateList() != null
                    && estateListEntity.getResult().get(0).getEstateList().size() == 1) {
                //认证状态
                boolean showNew = false;
                // Only an authentication flag of exactly 1 sets showNew. Any other value leaves it
                // false.
                if (estateListEntity.getResult().get(0).getIsAuthenticate() == 1) {
                    showNew = true;
                }
                //是否阅读
                boolean isRead = estateListEntity.getResult().get(0).getEstateList().get(0).isRead();
                // With exactly one community that has exactly one property, the list is skipped.
                // The detail screen opens directly, and isRead is sent negated.
                ARouter.getInstance()
                        .build("/house/detail")
                        .withSerializable("entity", estateListEntity.getResult().get(0).getEstateList().get(0))
                        .withString("communityId", estateListEntity.getResult().get(0).getCommunityId())
                        .withString("communityPic", estateListEntity.getResult().get(0).getImgUrl())
                        .withBoolean("showNew", showNew)
                        .withBoolean("isRead", !isRead)
                        .withString("communityName", estateListEntity.getResult().get(0).getCommunityName())
                        .navigation();
                // Passing 0, 0 removes the transition animations, so closing the list right after
                // routing does not flash.
                overridePendingTransition(0, 0);
                finish();
            } else {
                showContentLayout();
                //本地有保留的申请信息的话，就填充到列表数据中
                List<Map<String, Object>> params = new ArrayList<>();
                for (int i = 0; i < estateListEntity.getResult().size(); i++) {
                    // Type-2 communities carry the claim form. Any stored draft is merged into the
                    // bean before the adapter sees it, and the authentication config is requested
                    // for that row.
                    if (estateListEntity.getResult().get(i).getType() == 2) {
                        getSaveHouseData(estateListEntity.getResult().get(i));
                        if (mPresenter != null) {
                            // Index i matches the position of this entry in the result list that
                            // is handed to the adapter below, so getAuthenticateConfigSuc can use
                            // it to index adapter data.
                            mPresenter.getAuthenticateConfig(estateListEntity.getResult().get(i).getCommunityId(), i);
                        }
                    }
                    // For type-3 communities, every property whose isRead is false is collected as
                    // a {communityId, estateId, type} map for a single mark-as-read request.
                    if (estateListEntity.getResult().get(i).getType() == 3
                            && estateListEntity.getResult().get(i).getEstateList() != null
                            && estateListEntity.getResult().get(i).getEstateList().size() > 0) {
                        for (int j = 0; j < estateListEntity.getResult().get(i).getEstateList().size(); j++) {
                            Map<String, Object> objectMap = new HashMap<>();
                            if (!estateListEntity.getResult().get(i).getEstateList().get(j).isRead()) {
                                objectMap.put("communityId", estateListEntity.getResult().get(i).getCommunityId());
                                objectMap.put("estateId", estateListEntity.getResult().get(i).getEstateList().get(j).getEstateId());
                                objectMap.put("type", estateListEntity.getResult().get(i).getEstateList().get(j).getType());
                                params.add(objectMap);
                            }
                        }
                    }
                }

                // houseEntityList is refilled, but the adapter receives the response list itself
                // through setNewInstance.
                houseEntityList.clear();
                houseEntityList.addAll(estateListEntity.getResult());
                houseManagerAdapter.setNewInstance(estateListEntity.getResult());
                // The mark-as-read request is sent only when there is at least one unread
                // property.
                if (params.size() > 0 && mPresenter != null) {
                    mPresenter.houseEstateSetRead(params);
                }
            }
        } else {
            showEmptyLayout();
        }
    }

    private void playGif() {
        // The overlay is shown before loading starts, so it is visible until the timed hide, or
        // until the close button if the timing fails.
        rlAnim.setVisibility(View.VISIBLE);
        Glide.with(this)
                .asGif()
                .load(R.drawable.house_boom)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        //获取动图的时长
                        try {
                            // Glide exposes only the frame count, so the delay of each frame is
                            // read by reflection through GifDrawable.state, GifState.frameLoader,
                            // GifFrameLoader.gifDecoder and GifDecoder.getDelay(int).
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Field gifFrameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                            gifFrameLoaderField.setAccessible(true);
                            Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(stateField.get(resource)));
                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);
                            //获取帧数
                            int count = resource.getFrameCount();
                            // The delays are summed into a single hide timer. For example, three
                            // frames of 100 ms each hide the overlay after 300 ms.
                            int duration = 0;

                            // The null check inside the runnable guards the view reference when
                            // the delayed hide runs.
                            for (int i = 0; i < count; i++) {
                                //获取到每一帧的时长
                                duration += (int) getDelayMethod.invoke(gifDecoder, i);
                            }
                            //动画播放完后隐藏
                            rlAnim.postDelayed(new Runnable() {
                                public void run() {
                                    if (rlAnim != null) {
                                        rlAnim.setVisibility(View.GONE);
                                    }

                                }
                            }, duration);
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide put the GIF into ivAnim itself. Any
                        // reflection failure is only printed, and the overlay then stays up until
                        // closed by hand.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // On load failure Glide's default handling runs, and the overlay remains
                        // visible.
                        return false;
                    }
                })
                .into(ivAnim);
    }

    /**
     * 获取保留的数据
     * @param bean
     */
    private void getSaveHouseData(EstateListEntity.ResultBean bean) {
        // Copies the first stored draft whose community id matches the bean onto the bean: config,
        // the four picture slots, house number and id, and owner fields.
        String data = USSPUtil.getString("applyhousedata");
        if (!TextUtils.isEmpty(data)) {
            List<HouseApplyEntity> houseApplyEntity = new Gson().fromJson(data, new TypeToken<List<HouseApplyEntity>>(){}.getType());
            if (houseApplyEntity != null && houseApplyEntity.size() > 0) {
                for (int i = 0; i < houseApplyEntity.size(); i++) {
                    // bean.getCommunityId() is the receiver of equals, so each bean reaching this
                    // method needs a non-null community id.
                    if (bean.getCommunityId().equals(houseApplyEntity.get(i).getCommunityId())) {
                        try {
                            AuthenticateConfigEntity configEntity = new AuthenticateConfigEntity();
                            // The new AuthenticateConfigEntity is replaced at once by the stored
                            // one, which may be null. getAuthenticateConfigSuc later overwrites it
                            // with the server config.
                            configEntity = houseApplyEntity.get(i).getConfigEntity();
                            bean.setConfigEntity(configEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A fresh picture holder is always built from the draft's lists, replacing
                        // whatever the bean carried before.
                        RelationCarportEntity carportEntity = new RelationCarportEntity();
                        carportEntity.setAgreementPic(houseApplyEntity.get(i).getAgreementPic());
                        carportEntity.setIDCardPic(houseApplyEntity.get(i).getIDCardPic());
                        carportEntity.setReceiptPic(houseApplyEntity.get(i).getReceiptPic());
                        carportEntity.setOthersPic(houseApplyEntity.get(i).getOtherPic());
                        bean.setRelationCarportEntity(carportEntity);


                        bean.setHouseNum(houseApplyEntity.get(i).getEstateNum());
                        bean.setHouseId(houseApplyEntity.get(i).getEstateId());
                        bean.setOwnerName(houseApplyEntity.get(i).getOwnerName());
                        bean.setOwnerIdNo(houseApplyEntity.get(i).getOwnerIdNo());
                        bean.setOwnerAddress(houseApplyEntity.get(i).getOwnerAddress());
                        // isNew is set to 0 on the restored draft, so deletApplyData and
                        // saveApplyData may remove or replace it later. Before this point they
                        // skip it.
                        houseApplyEntity.get(i).setIsNew(0); //将最新的这条变为0，标记为已经替换的数据
                        break;
                    }
                }
                // Storage is rewritten even when no draft matched, which re-serializes the list
                // unchanged.
                USSPUtil.putString("applyhousedata", "");
                USSPUtil.putString("applyhousedata", new Gson().toJson(houseApplyEntity));
            }
        }
    }

    @Override
    public void getEstateListFail() {
        // The refresh spinner stops and the error view appears. Tapping it calls getData again.
        stopRefresh();
        showErrorLayout();
    }

    @Override
    public void uploadPicSuc(UploadPicEntity uploadPicEntity, String path, int type,String info) {
        if (uploadPicEntity != null) {
            // `pos` must still point at the row that started the picker. The result is applied to
            // whatever item sits at that index now.
            RelationCarportEntity carportEntity = houseManagerAdapter.getData().get(pos).getRelationCarportEntity();
            RelationPicEntity relationPicEntity = new RelationPicEntity();
            relationPicEntity.setFile(path);
            relationPicEntity.setId(uploadPicEntity.getId());
            relationPicEntity.setUrl(uploadPicEntity.getUrl());
            // Slots 1, 3 and 4 append to their list, creating the holder or list when null. Slot 2
            // replaces the single ID picture.
            if (type == 1) {
                List<RelationPicEntity> relationPicEntitys = new ArrayList<>();
                if (carportEntity != null) {
                    relationPicEntitys = carportEntity.getAgreementPic();
                } else {
                    carportEntity = new RelationCarportEntity();
                }
                // A holder that exists but has no list yet also gets a new list, so add never runs
                // on null.
                if (relationPicEntitys == null) {
                    relationPicEntitys = new ArrayList<>();
                }
                relationPicEntitys.add(relationPicEntity);
                carportEntity.setAgreementPic(relationPicEntitys);
                houseManagerAdapter.getData().get(pos).setRelationCarportEntity(carportEntity);
            } else if (type == 2) {
                if (carportEntity == null) {
                    carportEntity = new RelationCarportEntity();
                }
                carportEntity.setIDCardPic(relationPicEntity);
                houseManagerAdapter.getData().get(pos).setRelationCarportEntity(carportEntity);

                // 保留末尾的空字段，保证有姓名、证件号、地址三项
                String[] faceInfo = info.split(",", -1);
                // split with limit -1 keeps trailing empty parts. ",," gives three empty strings
                // rather than an empty array, so indices 0 to 2 exist for any string built with
                // two commas. Only non-empty parts overwrite the owner fields.
                if (!TextUtils.isEmpty(faceInfo[0])) {
                    houseManagerAdapter.getData().get(pos).setOwnerName(faceInfo[0]);
                }
                if (!TextUtils.isEmpty(faceInfo[1])) {
                    houseManagerAdapter.getData().get(pos).setOwnerIdNo(faceInfo[1]);
                }
                if (!TextUtils.isEmpty(faceInfo[2])) {
                    houseManagerAdapter.getData().get(pos).setOwnerAddress(faceInfo[2]);
                }

            } else if (type == 3) {
                List<RelationPicEntity> relationPicEntitys = new ArrayList<>();
                if (carportEntity != null) {
                    relationPicEntitys = carportEntity.getReceiptPic();
                } else {
                    carportEntity = new RelationCarportEntity();
                }
                if (relationPicEntitys == null) {
                    relationPicEntitys = new ArrayList<>();
                }
                relationPicEntitys.add(relationPicEntity);
                carportEntity.setReceiptPic(relationPicEntitys);
                houseManagerAdapter.getData().get(pos).setRelationCarportEntity(carportEntity);
            }else if (type == 4) {
                List<RelationPicEntity> relationPicEntitys = new ArrayList<>();
                if (carportEntity != null) {
                    relationPicEntitys = carportEntity.getOthersPic();
                } else {
                    carportEntity = new RelationCarportEntity();
                }
                if (relationPicEntitys == null) {
                    relationPicEntitys = new ArrayList<>();
                }
                relationPicEntitys.add(relationPicEntity);
                carportEntity.setOthersPic(relationPicEntitys);
                houseManagerAdapter.getData().get(pos).setRelationCarportEntity(carportEntity);
            }
            // One full refresh redraws the row with its new picture and any filled owner fields.
            houseManagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void tenantDeletSuc() {
        // After a delete, the whole list is reloaded from the server, not patched locally.
        getData();
    }

    @Override
    public void getAuthenticateConfigSuc(AuthenticateConfigEntity authenticateConfigEntity, int position) {
        // position is the index given to getAuthenticateConfig in getEstateListSuc, so the config
        // lands on the matching row.
        houseManagerAdapter.getData().get(position).setConfigEntity(authenticateConfigEntity);
        houseManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void commitHouseSuc(EstateListEntity.ResultBean.EstateListBean estateListBean,String communityId,String communityName,String communityPic) {
        // A null entry means nothing happens, and the screen stays open.
        if (estateListBean != null) {
            ToasCustUtils.showText("提交成功", 1);
            // The submitted entry is shown as type 4, with relatedId taken from the new auditId,
            // before it is passed to the detail screen.
            estateListBean.setType(4);
            estateListBean.setRelatedId(estateListBean.getAuditId());
            ARouter.getInstance()
                    .build("/house/detail")
                    .withSerializable("entity", estateListBean)
                    .withString("communityId", communityId)
                    .withString("communityPic", communityPic)
                    .withString("communityName", communityName)
                    .navigation();
            finish();
        }
    }

    @Override
    public void getEstateBuildTreeSuc(EstateBuildTreeEntity estateBuildTreeEntity, int position) {
        if (estateBuildTreeEntity != null && estateBuildTreeEntity.getResult() != null && estateBuildTreeEntity.getResult().size() > 0) {
            // The tree dialog opens only when the tree has at least one node. An empty result does
            // nothing.
            HouseTreeDialog houseTreeDialog = new HouseTreeDialog(this, estateBuildTreeEntity, new HouseTreeDialog.Callback() {
                @Override
                public void confirm(String houseNum,String houseId) {
                    // The chosen unit code is expected as four dash-separated parts. "3-2-5-501"
                    // becomes "3号楼2单元5层501室".
                    String[] number = houseNum.split("-");
                    try {
                        // With fewer than four parts the index error is caught and the house
                        // number is left unchanged, but the house id below is still set.
                        houseManagerAdapter.getData().get(position).setHouseNum(number[0] + "号楼" + number[1] + "单元" + number[2] + "层" + number[3] + "室");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The house id is set outside the try block, so it is stored even if
                    // formatting failed.
                    houseManagerAdapter.getData().get(position).setHouseId(houseId);
                    houseManagerAdapter.notifyDataSetChanged();
                }
            });
            houseTreeDialog.show();
        }
    }

    @Override
    public void cardRecognitionSuc(CardRecognitionEntity cardRecognitionEntity) {
        if (cardRecognitionEntity!=null) {
            // Server-side recognition result for the row in `pos`. The returned URL fills both the
            // file and url of the ID picture.
            RelationCarportEntity carportEntity = houseManagerAdapter.getData().get(pos).getRelationCarportEntity();
            RelationPicEntity relationPicEntity = new RelationPicEntity();
            // getResult() is dereferenced below, so it must be non-null. Each non-empty name,
            // number or address overwrites the owner field.
            relationPicEntity.setFile(cardRecognitionEntity.getUrl());
            relationPicEntity.setUrl(cardRecognitionEntity.getUrl());
            if (carportEntity == null) {
                carportEntity = new RelationCarportEntity();
            }
            carportEntity.setIDCardPic(relationPicEntity);
            houseManagerAdapter.getData().get(pos).setRelationCarportEntity(carportEntity);

            if (!TextUtils.isEmpty(cardRecognitionEntity.getResult().getName())) {
                houseManagerAdapter.getData().get(pos).setOwnerName(cardRecognitionEntity.getResult().getName());
            }
            if (!TextUtils.isEmpty(cardRecognitionEntity.getResult().getNo())) {
                houseManagerAdapter.getData().get(pos).setOwnerIdNo(cardRecognitionEntity.getResult().getNo());
            }
            if (!TextUtils.isEmpty(cardRecognitionEntity.getResult().getAddress())) {
                houseManagerAdapter.getData().get(pos).setOwnerAddress(cardRecognitionEntity.getResult().getAddress());
            }
            // Refreshes the row after the ID picture and owner fields have been set.
            houseManagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cardRecognitionFail() {
        //扫描失败
        dialogSure(3,"","","");
    }

    /**
     * 停止刷新、加载操作
     */
    private void stopRefresh() {
        // Null-checked because callbacks can arrive when the layout is not available.
        if (refreshLayout!=null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 内容为空的显示
     */
    @Override
    public void showEmptyLayout() {
        showContentLayout(); // leaves the error view that a failed load left
        // The loading layout is looked up lazily on first use. If the layout has no such view, the
        // empty state is skipped.
        if (mLoadingLayout == null)
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        // Sets the no-data image and text and switches to the empty view.
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyImage(R.mipmap.carport_no_data);
            mLoadingLayout.setEmptyText("暂无房产信息").showEmpty();
        }
    }

    @Override
    protected void retryLoad() {
        // Retry from the base loading layout goes through the same list request.
        getData();
    }


    /**
     * 刷新房产列表数据
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_house_refresh_list")
    private void refreshData(String string) {
        // Any event posted with the tag "extra_house_refresh_list" reloads the list on the main
        // thread. The string payload is ignored.
        getData();
    }

    /**
     * 扫描身份证图片
     */
    private void getIdCardAlbum(String filePath) {
        // Configures the shared recognizer with main id 2, sub id 0 and flag 1, saving the cropped
        // image to the default picture path. The configuration must be in place before recognition
        // starts.
        final CardOcrRecogConfigure mRobCardOcrConfigure = CardOcrRecogConfigure.getInstance();
        mRobCardOcrConfigure.initLanguage(getApplicationContext()).setnMainId(2).setnSubID(0).setFlag(1).
                setSaveCut(true).
                setSavePath(new DefaultPicSavePath(this, false));
        // ImportRecog receives this activity as its message receiver, so results come back through
        // scanOCRIdCardSuccess or scanOCRIdCardError.
        final ImportRecog mImportRecog = new ImportRecog(this, this);
        // Recognition runs on the SDK's thread pool, off the UI thread.
        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                mImportRecog.startImportRecogService(filePath);
            }
        });
    }

    @Override
    public void scanOCRIdCardSuccess(ResultMessage objResultMessage, String[] picArray) {
        // Uses the same field test and "name,number,address" order as onActivityResult. picUrl
        // stays "" when no picture paths are returned.
        StringBuffer stringBuffer = new StringBuffer();
        String picUrl = "";
        // 姓名
        if (objResultMessage != null && objResultMessage.GetRecogResult != null && !StringUtils.isEmpty(objResultMessage.GetRecogResult[1]) && !StringUtils.isEmpty(objResultMessage.GetRecogResult[6])) {
            // Index 5 is appended even when empty, and the string then ends with a comma, which
            // the -1 split in uploadPicSuc still handles.
            stringBuffer.append(objResultMessage.GetRecogResult[1])
                    .append(",")
                    .append(objResultMessage.GetRecogResult[6])
                    .append(",")
                    .append(objResultMessage.GetRecogResult[5]);
            // Only the first picture path is uploaded.
            if (picArray != null && picArray.length > 0) {
                picUrl = picArray[0];
            }
            picType = 2;
            if (mPresenter != null) {
                mPresenter.uploadPic(picUrl, picType,stringBuffer.toString());
            }
        }else {
            // If name or number is missing, the re-upload dialog is shown instead of uploading
            // partial data.
            dialogSure(3,"","","");
        }
    }

    @Override
    public void scanOCRIdCardError(String msg, String[] picArray) {
        // Any scan error leads to the same re-upload dialog. The message and picture paths are not
        // used.
        dialogSure(3,"","","");
    }

    /**
     * Authorisation errors from the recognizer are received but not acted on.
     */
    @Override
    public void authOCRIdCardError(String msg) {

    }

    /**
     * Authorisation success needs no action here.
     */
    @Override
    public void authOCRIdCardSuccess(String msg) {

    }
}
