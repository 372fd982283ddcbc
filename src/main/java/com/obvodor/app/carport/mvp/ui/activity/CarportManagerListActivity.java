/*
 * Shows the signed-in user's parking spaces grouped by community and handles the actions on each
 * community row: dialing, renting, locking, deleting, recalling, and applying to link a space.
 * getData asks the presenter for the list, and the presenter answers through the View callbacks.
 * manyCommunityManyCarport turns that answer into CommunityEntity rows, or jumps straight to the
 * detail screen when there is only one space or application. Draft link applications are kept as a
 * JSON list of CarportApplyEntity under the "applycarportdata" preference key. saveApplyData and
 * deletApplyData rewrite that list, and manyCommunityManyCarport reads it back into rows. The
 * picType and pos fields carry an image request from the click that starts it to the upload or
 * recognition callback that finishes it.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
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
import com.obvodor.app.carport.di.component.DaggerCarportManagerListComponent;
import com.obvodor.app.carport.mvp.contract.CarportManagerListContract;
import com.obvodor.app.carport.mvp.model.entity.ApplyMaterialEntity;
import com.obvodor.app.carport.mvp.model.entity.CardRecognitionEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportApplyEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportManagerListEntity;
import com.obvodor.app.carport.mvp.model.entity.CommunityEntity;
import com.obvodor.app.carport.mvp.model.entity.GarageListEntity;
import com.obvodor.app.carport.mvp.model.entity.ParkingRentRecordEntity;
import com.obvodor.app.carport.mvp.model.entity.RelationCarportEntity;
import com.obvodor.app.carport.mvp.model.entity.RelationPicEntity;
import com.obvodor.app.carport.mvp.model.entity.SubmitApplyEntity;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.carport.mvp.presenter.CarportManagerListPresenter;
import com.obvodor.app.carport.mvp.ui.adapter.CarporManagerGarageAdapter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportManagerAdapter;
import com.obvodor.app.certification.ocr.OCREntity;
import com.obvodor.app.certification.ocr.OCRManager;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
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

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import kernal.idcard.android.ResultMessage;
import kernal.idcard.camera.CardOcrRecogConfigure;
import kernal.idcard.camera.IBaseReturnMessage;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * ================================================
 * 车位管理 列表页
 * ================================================
 */
public class CarportManagerListActivity extends PASelectImageActivity<CarportManagerListPresenter> implements CarportManagerListContract.View, IBaseReturnMessage {

    /**
     * List of community rows driven by carportManagerAdapter; the adapter's data list is
     * communityEntityList.
     */
    @BindView(R.id.rvCarport)
    RecyclerView rvCarport;

    /**
     * Title-bar back icon; it routes through saveEditInfo rather than finishing directly, so
     * unsaved drafts get a chance to be kept.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    /**
     * Pull-to-refresh container; each pull calls getData, and stopRefresh ends the spinner on both
     * success and failure.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in carportRecy before the first getData, because every presenter callback indexes
     * into its data by row position.
     */
    private CarportManagerAdapter carportManagerAdapter;
    /**
     * Backing list for the adapter; manyCommunityManyCarport clears and refills it on every
     * successful load, so row positions are only valid until the next refresh.
     */
    private List<CommunityEntity> communityEntityList = new ArrayList<>();

    /**
     * Kind of image being gathered, as uploadPicSuc reads it: 1 appends to the agreement pictures,
     * 2 replaces the ID-card picture and buyer name, 3 appends to the other pictures. It is set
     * before the picker opens and read when the selection or recognition result returns.
     */
    private int picType;
    /**
     * Row index that the next uploaded or recognised picture attaches to, set by the llPic tap or
     * onAgreementPicClick. manyCommunityManyCarport declares its own local pos, which hides this
     * field inside that method.
     */
    private int pos;
    /**
     * Chooses the ID-card path: when true the camera picker plus OCRManager is used, otherwise the
     * picker for ID cards plus local recognition in getIdCardAlbum.
     */
    private boolean isAli = true;
    /**
     * Request code matched in onActivityResult to pick out the ID-card recognition result bundle.
     */
    public static final int REQUEST_CODE_OCR = 1;
    /**
     * Drop-down garage picker built once in initPopupWindow and reused; getGarageListSuc toggles
     * it under the tapped row.
     */
    private PopupWindow popupWindow;
    /**
     * Adapter inside the garage popup; getGarageListSuc refills it and re-binds its click handler
     * each time the popup opens.
     */
    private CarporManagerGarageAdapter garageAdapter;


    /**
     * Builds the Dagger component from the app component and this view, then injects this
     * activity; the presenter that the rest of the class reaches through mPresenter comes from
     * here.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCarportManagerListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.carport_activity_carport_manager_list; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * Setup order matters: the adapter and popup must exist before getData, because the list
     * response and garage responses write into them straight away.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pan mode moves the window up instead of resizing it when the keyboard opens, so text
        // fields inside list rows stay visible without relaying out the list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initTitle();
        carportRecy();
        initPopupWindow();
        getData();

        // Result sink for the OCRManager route started in onSelectImageSuccessSingle. On success
        // it forces picType to 2 and uploads the recognised face image path, with the recognised
        // name as the buyer-name argument. On failure it shows the retry dialog.
        OCRManager.INSTANCE.setOnResult(new OCRManager.onResult() {
            @Override
            public void setOnSuccessResult(OCREntity entity) {
                StringBuffer stringBuffer = new StringBuffer();
                // A missing name becomes an empty string so uploadPic never receives null for the
                // buyer name; a missing image path is treated the same way.
                stringBuffer.append(TextUtils.isEmpty(entity.getName()) ? "" : entity.getName());
                picType = 2;
                if (mPresenter != null)
                    mPresenter.uploadPic(TextUtils.isEmpty(entity.getImgFileFace()) ? "" : entity.getImgFileFace(), picType, stringBuffer.toString());

            }

            @Override
            public void setOnFailResult(String result) {
                dialogSure(3, "", "", "");
            }
        });
    }

    /**
     * Sets the screen title and wires the back icon so it takes the same path as the hardware back
     * key.
     */
    private void initTitle() {
        setTitle("车位管理");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEditInfo();
            }
        });
    }

    /**
     * Consumes the back key so the draft check in saveEditInfo runs first; any other key falls
     * through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveEditInfo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decides whether leaving needs a prompt. A row counts as edited when its type is 2 and it has
     * a carport name, garage name, house number, any other or agreement picture, or an ID-card
     * picture. The first edited row stops the scan and opens the keep-edits dialog. With no edited
     * rows, every row's stored draft is deleted before finishing. An empty or missing adapter list
     * just finishes.
     */
    private void saveEditInfo() {
        if (carportManagerAdapter != null && carportManagerAdapter.getData() != null && carportManagerAdapter.getData().size() > 0) {
            boolean isGetout = true;
            for (int i = 0; i < carportManagerAdapter.getData().size(); i++) {
                if (carportManagerAdapter.getData().get(i).getType() == 2) {
                    // The && binds tighter than ||, so the picture checks only apply when the
                    // relation entity is non-null; a null entity falls back to the three text
                    // fields alone.
                    if (!TextUtils.isEmpty(carportManagerAdapter.getData().get(i).getCarportName()) || !TextUtils.isEmpty(carportManagerAdapter.getData().get(i).getGarageName()) || !TextUtils.isEmpty(carportManagerAdapter.getData().get(i).getHouseNum())
                            || carportManagerAdapter.getData().get(i).getRelationCarportEntity() != null && (carportManagerAdapter.getData().get(i).getRelationCarportEntity().getOthersPic() != null && carportManagerAdapter.getData().get(i).getRelationCarportEntity().getOthersPic().size() > 0 || carportManagerAdapter.getData().get(i).getRelationCarportEntity().getIDCardPic() != null || carportManagerAdapter.getData().get(i).getRelationCarportEntity().getAgreementPic() != null && carportManagerAdapter.getData().get(i).getRelationCarportEntity().getAgreementPic().size() > 0)) {
                        isGetout = false;
                        dialogSure(1, "", "", "");
                        break;
                    }
                }
            }
            if (isGetout) {
                // deletApplyData leaves entries whose isNew is 1 in place, so only drafts that
                // were restored into the list are cleared here.
                for (int i = 0; i < carportManagerAdapter.getData().size(); i++)
                    deletApplyData(carportManagerAdapter.getData().get(i).getCommunityId());
                finish();
            }
        } else
            finish();
    }

    /**
     * Creates the list adapter, binds pull-to-refresh to getData, and routes child-view taps and
     * adapter callbacks to presenter calls, dialogs, pickers or navigation.
     */
    private void carportRecy() {
        carportManagerAdapter = new CarportManagerAdapter(communityEntityList);
        ArmsUtils.configRecyclerView(rvCarport, new LinearLayoutManager(this));
        rvCarport.setAdapter(carportManagerAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        carportManagerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose status flag is false reject every child tap with a toast, so none of
                // the actions below run for them.
                if (carportManagerAdapter.getData().get(position).isStatus()) {
                    switch (view.getId()) {
                        case R.id.tvAddParkingSpace:
                            // Opens the new-parking-space screen for this community, passing its
                            // id, name, picture and near-rent flag as route extras.
                            ARouter.getInstance()
                                    .build("/carport/newparkingspace")
                                    .withString("communityId", carportManagerAdapter.getData().get(position).getCommunityId())
                                    .withString("communityName", carportManagerAdapter.getData().get(position).getCommunityName())
                                    .withBoolean("nearRentSpace", carportManagerAdapter.getData().get(position).isNearRentSpace())
                                    .withString("communityPic", carportManagerAdapter.getData().get(position).getImage())
                                    .navigation();
                            break;
                        case R.id.tvPhone:
                            // Without the call permission, this tap only requests it (request code
                            // 1) and returns; the number is dialed on a later tap once the
                            // permission is granted.
                            if (ActivityCompat.checkSelfPermission(CarportManagerListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(CarportManagerListActivity.this,
                                        new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }

                            if (!TextUtils.isEmpty(carportManagerAdapter.getData().get(position).getPhone())) {
                                PhoneUtils.dial(carportManagerAdapter.getData().get(position).getPhone());
                            }
                            break;
                        // Starts ID-card capture for this row; pos and picType 2 are stored first
                        // so the later upload or recognition result lands on the correct row as an
                        // ID-card picture.
                        case R.id.llPic:
                            pos = position;
                            picType = 2;
                            if (isAli)
                                ImagePicker.INSTANCE.initCameraID(CarportManagerListActivity.this, true, 2);
                            else
                                ImagePicker.INSTANCE.initIDCard(CarportManagerListActivity.this, false);
                            break;
                        case R.id.tvRentCarport1:
                        case R.id.tvRentCarport:
                            // Rent records already fetched are shown again just by flipping the
                            // hide flag. Otherwise the presenter fetches them with this position,
                            // and getParkingRentRecordListSuc stores them on this row.
                            if (carportManagerAdapter.getData().get(position).getParkingRentRecordEntity() != null) {
                                carportManagerAdapter.getData().get(position).setHideNearPark(true);
                                carportManagerAdapter.notifyDataSetChanged();
                            } else {
                                if (mPresenter != null)
                                    mPresenter.getParkingRentRecordList(carportManagerAdapter.getData().get(position).getCommunityId(), 1, 2, position);
                            }
                            break;
                        case R.id.tvMore:
                            // The web URL is the rent base, "index/", the user name, the community
                            // id and the login token joined by slashes; the logged copy stops
                            // before the token.
                            WebManager.INSTANCE.toWebViewNoTitle(Api.PARK_RENT_URL + "index/" + Api.USER_NAME + "/" + carportManagerAdapter.getData().get(position).getCommunityId() + "/" + LoginInfoManager.INSTANCE.getToken());
                            LogUtils.i("查看更多", Api.PARK_RENT_URL + "index/" + Api.USER_NAME + "/" + carportManagerAdapter.getData().get(position).getCommunityId());
                            break;
                        case R.id.tvCommunityNear:
                            // Flips back from the rent-record view to the row's normal view; the
                            // fetched records stay cached on the row.
                            carportManagerAdapter.getData().get(position).setHideNearPark(false);
                            carportManagerAdapter.notifyDataSetChanged();
                            break;
                        case R.id.tvHouseNum:
                            // Fetches the user's estates for this community; getUserEstatesSuc or
                            // getUserEstatesFail then opens a house picker that writes back to
                            // this position.
                            if (mPresenter != null)
                                mPresenter.getUserEstates(carportManagerAdapter.getData().get(position).getCommunityId(), position);
                            break;
                        case R.id.tvGarageName:
                            // Fetches garages for this community; getGarageListSuc stores them on
                            // the row and toggles the drop-down picker under it.
                            if (mPresenter != null)
                                mPresenter.getGarageList(carportManagerAdapter.getData().get(position).getCommunityId(), position);
                            break;
                        default:
                            break;
                    }
                } else {
                    ToasCustUtils.showText(getResources().getString(R.string.stop_using_tips), 3);
                }
            }
        });

        // Adapter-level callbacks for actions inside nested carport items. Deletes and recalls go
        // through a confirmation dialog first, while submit, lock and picture requests go straight
        // to the presenter or picker.
        carportManagerAdapter.setOnDeletExpireSpaceClickListener(new CarportManagerAdapter.onCarportManagerAdapterClickListener() {
            @Override
            public void onDeletExpireSpaceClick(String id, String parkingSpaceId, String communityId) {
                dialogSure(2, id, parkingSpaceId, communityId);
            }

            @Override
            public void onRelationSureClick(String carportId, String groupId, String remark, String garageName, String garageId, String houseId, String carportBuyPeople, String agreementPic, String IDCardPic, String othersPic, String tempLock) {
                if (mPresenter != null)
                    mPresenter.submitApply(carportId, groupId, remark, garageName, garageId, houseId, carportBuyPeople, agreementPic, IDCardPic, othersPic, tempLock);
            }

            @Override
            public void onAgreementPicClick(int picType, int pos, int count) {
                // Remembers which row and picture kind the multi-select is for. The allowance is 5
                // minus the pictures already attached, so with 3 present the picker gets 2.
                CarportManagerListActivity.this.picType = picType;
                CarportManagerListActivity.this.pos = pos;
                ImagePicker.INSTANCE.initMultiple(CarportManagerListActivity.this, 5 - count);
            }

            @Override
            public void onOpenLockCarportClick(String lockId, String parkingSpaceId, int pos, int carportPos) {
                // The item index and carport index are handed back in openLockSuc so the matching
                // nested entry can be updated.
                if (mPresenter != null)
                    mPresenter.openLock(lockId, parkingSpaceId, pos, carportPos);
            }

            @Override
            public void onTempLockCarportClick(String lockId, String tempHours, int pos, int carportPos) {
                if (mPresenter != null)
                    mPresenter.tempLock(lockId, tempHours, pos, carportPos);
            }

            // Type 4 is not matched by any branch in dialogSure, so it takes the final else: the
            // recall-delete prompt that calls auditRecallApply.
            @Override
            public void onRecallApplyClick(String spaceApplyId, boolean deleted, int pos) {
                dialogSure(4, spaceApplyId, "", "");
            }
        });
    }

    /**
     * One confirmation dialog for four cases chosen by type. Type 1 offers to keep the edits, 2
     * confirms deleting an expired space, 3 reports a bad ID-card photo and offers a retake. Any
     * other type confirms recalling an application whose id is passed in id. The parking-space id
     * and community id are only used by type 2.
     */
    private void dialogSure(int type, String id, String parkingSpaceId, String communityId) {
        String content = "";
        String cancelBtn = "";
        String sureBtn = "";
        if (type == 1) {
            content = "将此次编辑保留？";
            sureBtn = "保留";
            cancelBtn = "不保留";
        } else if (type == 2) {
            content = "是否删除该车位？";
            sureBtn = "确定";
            cancelBtn = "取消";
        } else if (type == 3) {
            content = "身份证照片格式错误，请重新上传";
            sureBtn = "重新上传";
            cancelBtn = "取消";
        } else {
            content = "是否删除该车位?";
            sureBtn = "确定";
            cancelBtn = "取消";
        }
        new CommonDialog.Builder(this).setContent(content)
                .setConfirmButton(sureBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm actions: 1 saves drafts and finishes, 2 deletes the space, 3
                        // reopens the same capture path chosen by isAli as the llPic tap, others
                        // recall the application with deleted set to true.
                        if (type == 1) {
                            saveApplyData();
                        } else if (type == 2) {
                            if (mPresenter != null)
                                mPresenter.deletExpiredSpace(id, parkingSpaceId, communityId);
                        } else if (type == 3) {
                            if (isAli)
                                ImagePicker.INSTANCE.initCameraID(CarportManagerListActivity.this, true, 2);
                            else
                                ImagePicker.INSTANCE.initIDCard(CarportManagerListActivity.this, false);
                        } else {
                            if (mPresenter != null)
                                mPresenter.auditRecallApply(id, true);
                        }
                    }
                }).setCancelButton(cancelBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the keep-edits dialog reacts to cancel. It drops the stored draft of every
                // row whose view type is 2, then finishes; other dialogs just close.
                if (type == 1) {
                    for (int i = 0; i < carportManagerAdapter.getData().size(); i++) {
                        if (carportManagerAdapter.getItemViewType(i) == 2) {
                            deletApplyData(carportManagerAdapter.getData().get(i).getCommunityId());
                        }
                    }
                    finish();
                }
            }
        }).create().show();
    }

    /**
     * Only a successful result for REQUEST_CODE_OCR is handled. A recognition array whose entries
     * 1 and 6 are both non-empty uploads the first picture path, with entry 1 as the third
     * argument, and then leaves the switch. Any other outcome with a non-null intent shows the
     * retry dialog, while a null intent does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            //获取intent中的结果，需要bundle转一下
            switch (requestCode) {
                case REQUEST_CODE_OCR:
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("resultbundle");
                        if (bundle != null) {
                            //获取拍照或相册识别结果
                            ResultMessage resultMessage = (ResultMessage) bundle.getSerializable("resultMessage");
                            String[] picPaths = bundle.getStringArray("picpath");
                            if (resultMessage != null && resultMessage.GetRecogResult != null && !StringUtils.isEmpty(resultMessage.GetRecogResult[1]) && !StringUtils.isEmpty(resultMessage.GetRecogResult[6])) {
                                String idcardNumber = resultMessage.GetRecogResult[1];
                                if (mPresenter != null)
                                    mPresenter.uploadPic(picPaths[0], picType, idcardNumber);
                                // This break leaves the switch, so the retry dialog below is
                                // skipped after a valid recognition.
                                break;
                            }
                        }
                        LogUtils.i("身份证", "111");
                        dialogSure(3, "", "", "");
                    }
                    break;
            }
        }
    }

    /**
     * Single entry point for loading the list; it is used at start-up, on pull-to-refresh, on
     * retry, after deletes and recalls, and on both refresh events.
     */
    private void getData() {
        if (mPresenter != null)
            mPresenter.getUserSpaceList();
    }

    /**
     * Saves unsent link applications before leaving. Each type-2 row with content becomes a
     * CarportApplyEntity. Stored drafts for the same communities are dropped unless their isNew is
     * 1, then the new drafts are appended and written back as JSON. finish runs at the end even
     * when nothing was saved.
     */
    private void saveApplyData() {
        List<CarportApplyEntity> applyDataList = new ArrayList<>();
        if (carportManagerAdapter != null && carportManagerAdapter.getData() != null && carportManagerAdapter.getData().size() > 0) {
            for (int i = 0; i < carportManagerAdapter.getData().size(); i++) {
                if (carportManagerAdapter.getItemViewType(i) == 2) {
                    if (!TextUtils.isEmpty(carportManagerAdapter.getData().get(i).getCarportName()) || !TextUtils.isEmpty(carportManagerAdapter.getData().get(i).getGarageName()) || !TextUtils.isEmpty(carportManagerAdapter.getData().get(i).getHouseNum())
                            || carportManagerAdapter.getData().get(i).getRelationCarportEntity() != null && (carportManagerAdapter.getData().get(i).getRelationCarportEntity().getOthersPic() != null && carportManagerAdapter.getData().get(i).getRelationCarportEntity().getOthersPic().size() > 0 || carportManagerAdapter.getData().get(i).getRelationCarportEntity().getIDCardPic() != null || carportManagerAdapter.getData().get(i).getRelationCarportEntity().getAgreementPic() != null && carportManagerAdapter.getData().get(i).getRelationCarportEntity().getAgreementPic().size() > 0)) {
                        CarportApplyEntity applyData = new CarportApplyEntity();
                        applyData.setCommunityId(carportManagerAdapter.getData().get(i).getCommunityId());
                        applyData.setCommunityName(carportManagerAdapter.getData().get(i).getCommunityName());
                        applyData.setCarportName(carportManagerAdapter.getData().get(i).getCarportName());
                        String garageName = carportManagerAdapter.getData().get(i).getGarageName();
                        if (!TextUtils.isEmpty(garageName)) {
                            applyData.setGarageName(garageName);
                            // The garage id is resolved by matching the chosen name in the row's
                            // fetched garage list, taking the first match; when no list was
                            // fetched, the id already on the row is used.
                            if (carportManagerAdapter.getData().get(i).getGarageList() != null && carportManagerAdapter.getData().get(i).getGarageList().size() > 0) {
                                for (GarageListEntity.ListBean bean : carportManagerAdapter.getData().get(i).getGarageList()) {
                                    if (bean.getGarageName().equals(garageName)) {
                                        applyData.setGarageId(bean.getGarageId());
                                        break;
                                    }
                                }
                            } else
                                applyData.setGarageId(carportManagerAdapter.getData().get(i).getGarageId());
                        }

                        String houseNum = carportManagerAdapter.getData().get(i).getHouseNum();
                        if (!TextUtils.isEmpty(houseNum)) {
                            applyData.setHouseNum(houseNum);
                        }

                        // The buyer name is read from the live EditText; getViewByPosition can
                        // return null, for example for a row not bound on screen, and then no
                        // buyer name is saved for that row.
                        EditText evGaragePeopleName = (EditText) carportManagerAdapter.getViewByPosition(i, R.id.evGaragePeopleName);
                        if (evGaragePeopleName != null) {
                            applyData.setCarportBuyPeople(evGaragePeopleName.getText().toString().trim());
                        }

                        // Each try block lets a row lacking apply material or a relation entity
                        // still be saved; the NullPointerException is printed and that field stays
                        // unset.
                        try {
                            applyData.setApplyMaterial(carportManagerAdapter.getData().get(i).getApplyMaterialEntity().getApplyMaterial());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            applyData.setAgreementPic(carportManagerAdapter.getData().get(i).getRelationCarportEntity().getAgreementPic());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            applyData.setIDCardPic(carportManagerAdapter.getData().get(i).getRelationCarportEntity().getIDCardPic());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            applyData.setOtherPic(carportManagerAdapter.getData().get(i).getRelationCarportEntity().getOthersPic());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        applyDataList.add(applyData);
                    }
                }
            }

            String applyCarportData = USSPUtil.getString("applycarportdata");
            if (!TextUtils.isEmpty(applyCarportData)) {
                List<CarportApplyEntity> originalCarportApplyEntityList = new Gson().fromJson(applyCarportData, new TypeToken<List<CarportApplyEntity>>() {
                }.getType());
                // Removes at most one stored entry per index per pass by breaking after a match;
                // only entries with isNew other than 1 are removed, so one with isNew 1 stays
                // alongside the new draft for the same community.
                for (int i = 0; i < originalCarportApplyEntityList.size(); i++) {

                    for (int j = 0; j < applyDataList.size(); j++) {
                        if (originalCarportApplyEntityList.get(i).getCommunityId().equals(applyDataList.get(j).getCommunityId()) && originalCarportApplyEntityList.get(i).getIsNew() != 1) {
                            originalCarportApplyEntityList.remove(i);
                            // the element at i was removed, so recheck this index
                            i--;
                            break;
                        }
                    }
                }
                originalCarportApplyEntityList.addAll(applyDataList);
                USSPUtil.putString("applycarportdata", "");
                USSPUtil.putString("applycarportdata", new Gson().toJson(originalCarportApplyEntityList));
            } else {
                USSPUtil.putString("applycarportdata", new Gson().toJson(applyDataList));
            }
        }
        finish();
    }

    /**
     * Removes the first stored draft for communityId whose isNew is not 1 and writes the list
     * back; if no entry matches, the stored string is left unchanged.
     */
    private void deletApplyData(String communityId) {
        String applyCarportData = USSPUtil.getString("applycarportdata");
        if (!TextUtils.isEmpty(applyCarportData)) {
            List<CarportApplyEntity> originalCarportApplyEntityList = new Gson().fromJson(applyCarportData, new TypeToken<List<CarportApplyEntity>>() {
            }.getType());
            for (int i = 0; i < originalCarportApplyEntityList.size(); i++) {

                if (originalCarportApplyEntityList.get(i).getCommunityId().equals(communityId) && originalCarportApplyEntityList.get(i).getIsNew() != 1) {
                    originalCarportApplyEntityList.remove(i);
                    USSPUtil.putString("applycarportdata", "");
                    USSPUtil.putString("applycarportdata", new Gson().toJson(originalCarportApplyEntityList));
                    return;
                }
            }
        }
    }

    /**
     * Multi-select is used for agreement and other pictures only; each image with a non-empty
     * compressed path is uploaded separately with the current picType, and uploadPicSuc appends
     * each result to the row at pos.
     */
    @Override
    public void onSelectImageSuccessMultiple(List<PASImage> mSelectedImages) {
        super.onSelectImageSuccessMultiple(mSelectedImages);
        if (picType != 2) {
            if (mSelectedImages != null && mSelectedImages.size() > 0)
                for (PASImage PAImage : mSelectedImages) {
                    if (mPresenter != null && !TextUtils.isEmpty(PAImage.getCompressPath()))
                        mPresenter.uploadPic(PAImage.getCompressPath(), picType, "");
                }
        }
    }

    /**
     * Single selection matters only for ID cards: the compressed image goes to OCRManager with the
     * "face" side or to local recognition, and both routes end in uploadPic or the retry dialog.
     */
    @Override
    public void onSelectImageSuccessSingle(PASImage mSelectedImage) {
        super.onSelectImageSuccessSingle(mSelectedImage);
        if (picType == 2) {
            if (isAli)
                OCRManager.INSTANCE.getRecogConfigure(mSelectedImage.getCompressPath(), "face");
            else
                getIdCardAlbum(mSelectedImage.getCompressPath());
        }
    }

    /**
     * A list with at least one community shows the content and rebuilds the rows; a null or empty
     * list shows the empty layout instead. The refresh spinner stops either way.
     */
    @Override
    public void getUserSpaceListSuce(CarportManagerListEntity carportManagerListEntity) {
        stopRefresh();
        if (carportManagerListEntity != null && carportManagerListEntity.getList() != null && carportManagerListEntity.getList().size() > 0) {
            showContentLayout();
            manyCommunityManyCarport(carportManagerListEntity.getList());
        } else
            showEmptyLayout();
    }

    @Override
    public void getUserSpaceListFail() {
        stopRefresh();
        showErrorLayout();
    }

    private void stopRefresh() {
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void getParkingRentRecordListSuc(ParkingRentRecordEntity parkingRentRecordEntity, int pos) {
        if (parkingRentRecordEntity != null && parkingRentRecordEntity.getRecords() != null && parkingRentRecordEntity.getRecords().size() > 0) {
            carportManagerAdapter.getData().get(pos).setHideNearPark(true);
            carportManagerAdapter.getData().get(pos).setParkingRentRecordEntity(parkingRentRecordEntity);
            carportManagerAdapter.notifyDataSetChanged();
        } else
            ToasCustUtils.showText("暂无出租车位", 3);
    }

    @Override
    public void deletExpiredSpaceSuc() {
        ToasCustUtils.showText("删除成功", 3);
        getData();
    }

    @Override
    public void submitApplySuce(String communityId, String communityPic, SubmitApplyEntity submitApplyEntity) {
        deletApplyData(communityId);
        CarportEntity carportEntity = new CarportEntity();
        carportEntity.setCommunityName(submitApplyEntity.getCommunityName());
        carportEntity.setCommunityId(submitApplyEntity.getCommunityId());
        carportEntity.setAuditStatus(submitApplyEntity.getAuditStatus());
        carportEntity.setRejectReason(submitApplyEntity.getRejectReason());
        carportEntity.setParkingSpaceName(submitApplyEntity.getParkingSpaceName());
        carportEntity.setSpaceApplyId(submitApplyEntity.getSpaceApplyId());
        ARouter.getInstance()
                .build("/carport/detail")
                .withSerializable("carportEntity", carportEntity)
                .withString("communityPic", communityPic)
                .withBoolean("isVerified", false)
                .navigation();
        finish();
    }

    @Override
    public void applyMaterialSuc(ApplyMaterialEntity applyMaterialEntity, int pos) {
        carportManagerAdapter.getData().get(pos).setApplyMaterialEntity(applyMaterialEntity);
        carportManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void uploadPicSuc(UploadPicEntity uploadPicEntity, String picPath, int picType, String carportBuyPeople) {
        if (uploadPicEntity != null) {

            RelationCarportEntity relationCarportEntity = carportManagerAdapter.getData().get(pos).getRelationCarportEntity();
            RelationPicEntity relationPicEntity = new RelationPicEntity();
            relationPicEntity.setFile(picPath);
            relationPicEntity.setId(uploadPicEntity.getId());
            relationPicEntity.setUrl(uploadPicEntity.getUrl());

            if (picType == 1) {
                List<RelationPicEntity> agreementPic = new ArrayList<>();
                if (relationCarportEntity != null)
                    agreementPic = relationCarportEntity.getAgreementPic();
                else
                    relationCarportEntity = new RelationCarportEntity();
                if (agreementPic == null)
                    agreementPic = new ArrayList<>();
                agreementPic.add(relationPicEntity);
                relationCarportEntity.setAgreementPic(agreementPic);
                carportManagerAdapter.getData().get(pos).setRelationCarportEntity(relationCarportEntity);
            } else if (picType == 2) {
                if (relationCarportEntity == null)
                    relationCarportEntity = new RelationCarportEntity();
                relationCarportEntity.setIDCardPic(relationPicEntity);
                carportManagerAdapter.getData().get(pos).setRelationCarportEntity(relationCarportEntity);
                carportManagerAdapter.getData().get(pos).setCarportBuyPeople(carportBuyPeople);
            } else if (picType == 3) {
                List<RelationPicEntity> othersPic = new ArrayList<>();
                if (relationCarportEntity != null)
                    othersPic = relationCarportEntity.getOthersPic();
                else
                    relationCarportEntity = new RelationCarportEntity();
                if (othersPic == null)
                    othersPic = new ArrayList<>();
                othersPic.add(relationPicEntity);
                relationCarportEntity.setOthersPic(othersPic);
                carportManagerAdapter.getData().get(pos).setRelationCarportEntity(relationCarportEntity);
            }
            carportManagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openLockSuc(int pos, int carportPos) {
        carportManagerAdapter.getItem(pos).getCarportEntityList().get(carportPos).setLockStatus(false);
        carportManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void openLockFail() {
        carportManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void tempLockSuc(int pos, int carportPos) {
        carportManagerAdapter.getItem(pos).getCarportEntityList().get(carportPos).setLockStatus(true);
        carportManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void tempLockFail() {
        carportManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGarageListSuc(GarageListEntity garageListEntity, int position) {
        if (garageListEntity != null && garageListEntity.getList() != null && garageListEntity.getList().size() > 0) {
            carportManagerAdapter.getData().get(position).setGarageList(garageListEntity.getList());
            View view = carportManagerAdapter.getViewByPosition(position, R.id.lineGarage);
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(view, 0, 0);
                if (garageAdapter != null)
                    garageAdapter.setNewData(garageListEntity.getList());
                garageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int garagePosition) {
                        carportManagerAdapter.getData().get(position).setGarageName(garageAdapter.getData().get(garagePosition).getGarageName());
                        carportManagerAdapter.getData().get(position).setGarageId(garageAdapter.getData().get(garagePosition).getGarageId());
                        carportManagerAdapter.notifyDataSetChanged();
                        popupWindow.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void auditRecallApplySuc() {
        ToasCustUtils.showText("删除成功", 1);
        getData();
    }

    /**
     * Inflates the garage list layout and builds the popup once, full width and focusable, and
     * closable by an outside touch.
     */
    private void initPopupWindow() {
        View popupView = getLayoutInflater().inflate(R.layout.carport_manager_garage_dialog, null);

        RecyclerView rvGarage = popupView.findViewById(R.id.rvGarage);
        garageAdapter = new CarporManagerGarageAdapter();
        ArmsUtils.configRecyclerView(rvGarage, new LinearLayoutManager(this));
        rvGarage.setAdapter(garageAdapter);

        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 多小区多车位
     *
     * @param listRes
     */
    private void manyCommunityManyCarport(List<CarportManagerListEntity.ListBean> listRes) {
        communityEntityList.clear();
        if (listRes != null && listRes.size() > 0) {
            if (listRes.size() == 1 && listRes.get(0).getParkingSpaceList() != null && listRes.get(0).getParkingSpaceList().size() == 1 && (listRes.get(0).getApplyParkingSpaceList() == null || listRes.get(0).getApplyParkingSpaceList().size() == 0)) {
                boolean permitRelate = listRes.get(0).isPermitRelate();
                CarportEntity carportEntity = new CarportEntity(listRes.get(0).getParkingSpaceList().get(0));
                carportEntity.setCommunityId(listRes.get(0).getCommunityId());
                carportEntity.setCommunityName(listRes.get(0).getCommunityName());
                ARouter.getInstance()
                        .build("/carport/detail")
                        .withSerializable("carportEntity", carportEntity)
                        .withString("communityPic", listRes.get(0).getImage())
                        .withBoolean("isVerified", true)
                        .withBoolean("showNew", permitRelate)
                        .navigation();
                // Zero animations make the jump to the detail screen look like a direct open,
                // since this list closes straight away.
                overridePendingTransition(0, 0);
                killMyself();
                return;
            }

            if (listRes.size() == 1 && listRes.get(0).getApplyParkingSpaceList() != null && listRes.get(0).getApplyParkingSpaceList().size() == 1
                    && (listRes.get(0).getParkingSpaceList() == null || listRes.get(0).getParkingSpaceList().size() == 0)) {
                boolean permitRelate = listRes.get(0).isPermitRelate();
                CarportEntity carportEntity = new CarportEntity(listRes.get(0).getApplyParkingSpaceList().get(0));
                carportEntity.setCommunityId(listRes.get(0).getCommunityId());
                carportEntity.setCommunityName(listRes.get(0).getCommunityName());
                ARouter.getInstance()
                        .build("/carport/detail")
                        .withSerializable("carportEntity", carportEntity)
                        .withString("communityPic", listRes.get(0).getImage())
                        .withBoolean("isVerified", false)
                        .withBoolean("showNew", permitRelate)
                        .navigation();
                overridePendingTransition(0, 0);
                killMyself();
                return;

            }

            // Local row index, matching each community's position in communityEntityList because
            // every community is added exactly once; it is sent with applyMaterial so
            // applyMaterialSuc updates the right row.
            int pos = 0;
            for (CarportManagerListEntity.ListBean listBean : listRes) {
                CommunityEntity communityEntity = new CommunityEntity(listBean);
                // Type 1 means no owned spaces, no applications and linking not permitted. Type 3
                // covers any owned space or application, or linking not permitted. Type 2 is what
                // remains: no spaces or applications but linking permitted, the draft-application
                // row.
                if ((listBean.getParkingSpaceList() == null || listBean.getParkingSpaceList().size() == 0) && (listBean.getApplyParkingSpaceList() == null || listBean.getApplyParkingSpaceList().size() == 0) && !listBean.isPermitRelate()) {
                    communityEntity.setType(1);
                } else if ((listBean.getParkingSpaceList() != null && listBean.getParkingSpaceList().size() != 0) || (listBean.getApplyParkingSpaceList() != null && listBean.getApplyParkingSpaceList().size() != 0) || !listBean.isPermitRelate()) {
                    communityEntity.setType(3);
                    List<CarportEntity> carportEntityList = new ArrayList<>();

                    if (listBean.getParkingSpaceList() != null && listBean.getParkingSpaceList().size() > 0) {
                        // A community that now has owned spaces drops its first stored draft whose
                        // isNew is not 1, so a stale link draft is not restored later.
                        String applyCarportData = USSPUtil.getString("applycarportdata");
                        if (!TextUtils.isEmpty(applyCarportData)) {
                            List<CarportApplyEntity> originalCarportApplyEntityList = new Gson().fromJson(applyCarportData, new TypeToken<List<CarportApplyEntity>>() {
                            }.getType());
                            for (int i = 0; i < originalCarportApplyEntityList.size(); i++) {
                                if (originalCarportApplyEntityList.get(i).getCommunityId().equals(listBean.getCommunityId()) && originalCarportApplyEntityList.get(i).getIsNew() != 1) {
                                    originalCarportApplyEntityList.remove(i);
                                    USSPUtil.putString("applycarportdata", new Gson().toJson(originalCarportApplyEntityList));
                                    break;
                                }
                            }
                        }
                        for (CarportManagerListEntity.ListBean.ParkingSpaceListBean parkingSpaceListBean : listBean.getParkingSpaceList()) {
                            CarportEntity carportEntity = new CarportEntity(parkingSpaceListBean);
                            carportEntity.setCommunityId(listBean.getCommunityId());
                            carportEntity.setCommunityName(listBean.getCommunityName());
                            carportEntityList.add(carportEntity);
                        }
                    }

                    if (listBean.getApplyParkingSpaceList() != null && listBean.getApplyParkingSpaceList().size() > 0) {
                        for (CarportManagerListEntity.ListBean.ApplyParkingSpaceListBean parkingSpaceListBean : listBean.getApplyParkingSpaceList()) {
                            CarportEntity carportEntity = new CarportEntity(parkingSpaceListBean);
                            carportEntity.setCommunityId(listBean.getCommunityId());
                            carportEntity.setCommunityName(listBean.getCommunityName());
                            // Application entries are marked with manager type 5 so they can be
                            // told apart from owned spaces in the same nested list.
                            carportEntity.setManagerType(5);
                            carportEntityList.add(carportEntity);
                        }
                    }
                    communityEntity.setCarportEntityList(carportEntityList);
                } else {
                    communityEntity.setType(2);
                    // Application material is requested only for rows whose status flag is true,
                    // since taps on other rows are blocked anyway.
                    if (mPresenter != null && listBean.isStatus())
                        mPresenter.applyMaterial(listBean.getCommunityId(), pos);
                    String applyCarportData = USSPUtil.getString("applycarportdata");
                    if (!TextUtils.isEmpty(applyCarportData)) {
                        List<CarportApplyEntity> originalCarportApplyEntity = new Gson().fromJson(applyCarportData, new TypeToken<List<CarportApplyEntity>>() {
                        }.getType());
                        if (originalCarportApplyEntity != null && originalCarportApplyEntity.size() > 0) {
                            for (int i = 0; i < originalCarportApplyEntity.size(); i++) {
                                // The first stored draft for this community is copied into the
                                // row: material, the three picture groups, names, house number,
                                // garage id and buyer. Setting its isNew to 0 makes it removable
                                // by deletApplyData and saveApplyData.
                                if (listBean.getCommunityId().equals(originalCarportApplyEntity.get(i).getCommunityId())) {
                                    try {
                                        ApplyMaterialEntity applyMaterialEntity = new ApplyMaterialEntity();
                                        applyMaterialEntity.setApplyMaterial(originalCarportApplyEntity.get(i).getApplyMaterial());
                                        communityEntity.setApplyMaterialEntity(applyMaterialEntity);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    RelationCarportEntity relationCarportEntity = new RelationCarportEntity();
                                    relationCarportEntity.setAgreementPic(originalCarportApplyEntity.get(i).getAgreementPic());
                                    relationCarportEntity.setIDCardPic(originalCarportApplyEntity.get(i).getIDCardPic());
                                    relationCarportEntity.setOthersPic(originalCarportApplyEntity.get(i).getOtherPic());
                                    communityEntity.setRelationCarportEntity(relationCarportEntity);
                                    communityEntity.setCarportName(originalCarportApplyEntity.get(i).getCarportName());
                                    communityEntity.setGarageName(originalCarportApplyEntity.get(i).getGarageName());
                                    communityEntity.setHouseNum(originalCarportApplyEntity.get(i).getHouseNum());
                                    communityEntity.setGarageId(originalCarportApplyEntity.get(i).getGarageId());
                                    communityEntity.setCarportBuyPeople(originalCarportApplyEntity.get(i).getCarportBuyPeople());
                                    originalCarportApplyEntity.get(i).setIsNew(0);
                                    break;
                                }
                            }
                            // The list is written back even when no draft matched, so stored
                            // drafts pass through a Gson round trip on each load.
                            USSPUtil.putString("applycarportdata", "");
                            USSPUtil.putString("applycarportdata", new Gson().toJson(originalCarportApplyEntity));
                        }
                    }
                }

                communityEntityList.add(communityEntity);
                pos++;
            }
            // The adapter gets the refilled list only after every row is built; an empty input
            // leaves communityEntityList cleared without notifying the adapter.
            carportManagerAdapter.setList(communityEntityList);
        }
    }

    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null)
            mLoadingLayout = findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyImage(R.mipmap.carport_no_data);
            mLoadingLayout.setEmptyText("暂无车位信息").showEmpty();
        }
    }

    @Override
    protected void retryLoad() {
        getData();
    }

    /**
     * Both event-bus tags just reload the list on the main thread; the string payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_carport_refresh_list")
    private void refreshData(String value) {
        getData();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_carport_refresh_detail")
    private void refreshData1(String value) {
        getData();
    }

    @Override
    public void getUserEstatesSuc(EstateBuildTreeEntity estateBuildTreeEntity, int pos) {
        if (estateBuildTreeEntity != null && estateBuildTreeEntity.getResult() != null && estateBuildTreeEntity.getResult().size() > 0) {
            HouseTreeDialog dialog = new HouseTreeDialog(this, estateBuildTreeEntity, new HouseTreeDialog.Callback() {
                @Override
                public void confirm(String housePath, String houseId) {
                    String[] split = housePath.split("-");
                    try {
                        carportManagerAdapter.getData().get(pos).setHouseNum(split[0] + "-" + split[1] + "-" + split[2] + split[3]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    carportManagerAdapter.getData().get(pos).setHouseId(houseId);
                    carportManagerAdapter.notifyDataSetChanged();
                }
            });
            dialog.show();
        } else {
            HouseNumberDialog dialog = new HouseNumberDialog(this, new HouseNumberDialog.Callback() {
                @Override
                public void confirm(String districtName, String streetName, String buildingNum, String houseNum) {
                    carportManagerAdapter.getData().get(pos).setHouseNum(districtName + "-" + streetName + "-" + buildingNum + houseNum);
                    carportManagerAdapter.notifyDataSetChanged();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void getUserEstatesFail(int pos) {
        HouseNumberDialog dialog = new HouseNumberDialog(this, new HouseNumberDialog.Callback() {
            @Override
            public void confirm(String districtName, String streetName, String buildingNum, String houseNum) {
                carportManagerAdapter.getData().get(pos).setHouseNum(districtName + "-" + streetName + "-" + buildingNum + "-" + houseNum);
                carportManagerAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    @Override
    public void cardRecognitionSuc(CardRecognitionEntity cardRecognitionEntity) {
        RelationCarportEntity relationCarportEntity = carportManagerAdapter.getData().get(pos).getRelationCarportEntity();
        RelationPicEntity relationPicEntity = new RelationPicEntity();
        relationPicEntity.setFile(cardRecognitionEntity.getUrl());
        relationPicEntity.setUrl(cardRecognitionEntity.getUrl());
        if (relationCarportEntity == null)
            relationCarportEntity = new RelationCarportEntity();
        relationCarportEntity.setIDCardPic(relationPicEntity);
        carportManagerAdapter.getData().get(pos).setRelationCarportEntity(relationCarportEntity);
        carportManagerAdapter.getData().get(pos).setCarportBuyPeople(cardRecognitionEntity.getResult().getName());
        carportManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void cardRecognitionFail() {
        dialogSure(3, "", "", "");
    }

    /**
     * Configures the shared recognition settings, then runs recognition of the image on a pool
     * thread so the UI thread is not blocked. This activity is passed as the second argument to
     * ImportRecog and implements IBaseReturnMessage, whose scan callbacks follow.
     */
    private void getIdCardAlbum(final String picPath) {
        CardOcrRecogConfigure.getInstance()
                .initLanguage(getApplicationContext())
                .setnMainId(2)
                .setnSubID(0)
                .setFlag(1)
                .setSaveCut(true)
                .setSavePath(new DefaultPicSavePath(this, false));
        final ImportRecog importRecog = new ImportRecog(CarportManagerListActivity.this, this);
        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                importRecog.startImportRecogService(picPath);
            }
        });
    }

    @Override
    public void scanOCRIdCardSuccess(ResultMessage resultMessage, String[] picPaths) {
        String idCardNumber = "";
        String avatar = "";
        if (resultMessage != null && resultMessage.GetRecogResult != null && !StringUtils.isEmpty(resultMessage.GetRecogResult[1]) && !StringUtils.isEmpty(resultMessage.GetRecogResult[6])) {
            idCardNumber = resultMessage.GetRecogResult[1];
            if (picPaths != null && picPaths.length > 0)
                avatar = picPaths[0];
            if (mPresenter != null)
                mPresenter.uploadPic(avatar, picType, idCardNumber);
            return;
        }
        dialogSure(3, "", "", "");
    }

    @Override
    public void scanOCRIdCardError(String s, String[] strings) {
        dialogSure(3, "", "", "");
    }

    @Override
    public void authOCRIdCardError(String s) {

    }

    @Override
    public void authOCRIdCardSuccess(String s) {

    }
}
