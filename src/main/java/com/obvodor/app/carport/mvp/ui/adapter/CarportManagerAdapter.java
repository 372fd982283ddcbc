/*
 * Binds a mixed list of community rows into three layouts, chosen by item type 1, 2 or 3, and
 * wires the nested lists, picture grids and form fields inside each row. Type 3 rows hold a nested
 * carport list. Taps there either route with ARouter to an application or detail page or go to the
 * registered listener for deleting, recalling or locking. Type 1 and 2 rows show at most two rent
 * records, each of which opens a web page. Type 2 rows also carry a relation form, bound by
 * relationCarport, whose fields and picture grids write back into the row's CommunityEntity and
 * whose confirm button checks the visible sections before handing comma-joined picture URLs to the
 * listener. The listener must be registered before any delete, recall, lock, add-picture or
 * confirm tap, because those paths call it directly.
 */
package com.obvodor.app.carport.mvp.ui.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.utils.TextWatcherImpl;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.carport.mvp.model.entity.CarportEntity;
import com.obvodor.app.carport.mvp.model.entity.CommunityEntity;
import com.obvodor.app.carport.mvp.model.entity.GarageListEntity;
import com.obvodor.app.carport.mvp.model.entity.ParkingRentRecordEntity;
import com.obvodor.app.carport.mvp.model.entity.RelationPicEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Outer multi-type adapter whose rows are CommunityEntity items; it keeps its own reference to the
 * constructor list next to the one handed to the library base class.
 */
public class CarportManagerAdapter extends BaseMultiItemQuickAdapter<CommunityEntity, BaseViewHolder> {

    /**
     * Same reference as the constructor argument. Here it is only read: for the last-row check and
     * for the first row's type, which both drive divider visibility in every layout.
     */
    List<CommunityEntity> data;
    /**
     * Single listener for all row actions. The delete, recall, add-picture, confirm and lock paths
     * call it without a null check.
     */
    onCarportManagerAdapterClickListener adapterClickListener;

    /**
     * Registers the one listener used by every row callback, not only the delete callback its name
     * points to.
     */
    public void setOnDeletExpireSpaceClickListener(onCarportManagerAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * Builds the adapter, maps each item type to a layout and registers the child views whose taps
     * reach the adapter's item-child-click listener.
     */
    public CarportManagerAdapter(List<CommunityEntity> data) {
        super(data);
        this.data = data;
        // Type 1 uses carport_manager_not_relation, type 2 uses carport_manager_can_relation and
        // type 3 uses carport_manager_item. convert handles exactly these three codes.
        addItemType(1, R.layout.carport_manager_not_relation);
        addItemType(2, R.layout.carport_manager_can_relation);
        addItemType(3, R.layout.carport_manager_item);
        // Only views listed here report taps through the outer child-click listener. Taps inside
        // the nested lists and grids are handled by the listeners set in convert and
        // relationCarport.
        addChildClickViewIds(R.id.llPic, R.id.tvAddParkingSpace, R.id.tvCommunityNear, R.id.tvGarageName, R.id.tvHouseNum,
                R.id.tvRentCarport, R.id.tvMore, R.id.tvPhone, R.id.tvRentCarport1);
    }

    /**
     * Called on each bind. It dispatches on the holder's view type, which equals the item type
     * registered in the constructor, and rebuilds every nested adapter and listener, so a recycled
     * holder never keeps the previous item's handlers.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommunityEntity item) {
        switch (helper.getItemViewType()) {
            case 3:
                // Divider rule. The last row hides both lines. Any other row also hides both when
                // the first row is type 3, and otherwise shows line2 and hides line22. Example:
                // with three rows and the first of type 1, the middle row shows line2.
                if (data.size() - 1 == helper.getAdapterPosition()) {
                    helper.setGone(R.id.line2, true);
                    helper.setGone(R.id.line22, true);
                } else {
                    if (data.get(0).getType() == 3) {
                        helper.setGone(R.id.line2, true);
                        helper.setGone(R.id.line22, true);
                    } else {
                        helper.setGone(R.id.line2, false);
                        helper.setGone(R.id.line22, true);
                    }
                }
                // The add-parking-space button is shown only when the community permits relating a
                // space.
                if (item.isPermitRelate()) {
                    helper.setGone(R.id.tvAddParkingSpace, false);
                } else {
                    helper.setGone(R.id.tvAddParkingSpace, true);
                }
                helper.setText(R.id.tvCommunityName, item.getCommunityName());
                RecyclerView view = helper.getView(R.id.rvCarport);
                // A new nested adapter and layout manager are made on every bind, so the nested
                // list and the listeners below always refer to the item being bound.
                CarportManagerItemAdapter itemAdapter = new CarportManagerItemAdapter();
                ArmsUtils.configRecyclerView(view, new LinearLayoutManager(getContext()));
                view.setAdapter(itemAdapter);
                itemAdapter.setNewData(item.getCarportEntityList());
                // A nested carport tap first checks the row's status flag. A disabled community
                // only shows a toast.
                itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (!item.isStatus()) {
                            ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips), 3);
                        } else {
                            // parkingSpaceType and managerType are read from the row's carport
                            // list at the tapped nested position.
                            int parkingSpaceType = item.getCarportEntityList().get(position).getParkingSpaceType();
                            int managerType = item.getCarportEntityList().get(position).getManagerType();
                            // A pending application is one with parkingSpaceType 1, a managerType
                            // outside 1 to 4 and audit status "1". It reopens the application page
                            // in type 1 mode with its spaceApplyId. Example: type 1, managerType 0
                            // and status "1" route here.
                            if (parkingSpaceType == 1 && managerType != 1 && managerType != 2 && managerType != 3 && managerType != 4
                                    && item.getCarportEntityList().get(position).getAuditStatus().equals("1")) {
                                ARouter.getInstance().build("/carport/newparkingspace")
                                        .withString("communityId", item.getCommunityId())
                                        .withString("communityName", item.getCommunityName())
                                        .withString("communityPic", item.getImage())
                                        .withBoolean("nearRentSpace", item.isNearRentSpace())
                                        .withInt("type", 1)
                                        .withString("id", itemAdapter.getItem(position).getSpaceApplyId())
                                        .navigation();
                            } else {
                                // The nested entity receives the row's near-rent flag before it is
                                // passed as a Serializable extra, so the detail page gets that
                                // flag as well.
                                CarportEntity item1 = itemAdapter.getItem(position);
                                item1.setNearRentSpace(item.isNearRentSpace());
                                // Type 1 spaces with a managerType outside 1 to 4, but not in
                                // audit status "1", open the detail page with isVerified false.
                                // Everything else opens it with true. Example: managerType 2 gives
                                // true, and managerType 0 with status "2" gives false.
                                if (parkingSpaceType == 1 && managerType != 1 && managerType != 2 && managerType != 3 && managerType != 4) {
                                    ARouter.getInstance().build("/carport/detail")
                                            .withSerializable("carportEntity", item1)
                                            .withString("communityPic", item.getImage())
                                            .withBoolean("isVerified", false)
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build("/carport/detail")
                                            .withSerializable("carportEntity", item1)
                                            .withString("communityPic", item.getImage())
                                            .withBoolean("isVerified", true)
                                            .navigation();
                                }
                            }
                        }
                    }
                });
                itemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // parkingSpaceType comes from the nested adapter's data and managerType
                        // from the row's carport list, both at the same nested position.
                        int parkingSpaceType = itemAdapter.getData().get(position).getParkingSpaceType();
                        int managerType = item.getCarportEntityList().get(position).getManagerType();
                        boolean status = item.isStatus();
                        // Every action below is refused with a toast when the row's status flag is
                        // false.
                        if (view.getId() == R.id.ivDelet) {
                            if (!status) {
                                ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips), 3);
                            } else {
                                // The first matching branch decides the call. Space types 2 and 3
                                // always send an empty lessee id, even when a lessee record
                                // exists.
                                if (parkingSpaceType == 2 || parkingSpaceType == 3) {
                                    adapterClickListener.onDeletExpireSpaceClick("", itemAdapter.getData().get(position).getParkingSpaceId(), item.getCommunityId());
                                } else if (parkingSpaceType == 1 && managerType != 1 && managerType != 2 && managerType != 3 && managerType != 4 && item.getCarportEntityList().get(position).getAuditStatus().equals("1")) {
                                    // A pending application, matched by the same test as the
                                    // item-click route, is recalled instead of deleted. The flag
                                    // true and code 1 are fixed values.
                                    adapterClickListener.onRecallApplyClick(itemAdapter.getData().get(position).getSpaceApplyId(), true, 1);
                                } else if (itemAdapter.getData().get(position).getParkingSpaceLesseeVo() != null) {
                                    // When a lessee record is attached, its id is sent as lesseeId
                                    // together with the space and community ids.
                                    adapterClickListener.onDeletExpireSpaceClick(itemAdapter.getData().get(position).getParkingSpaceLesseeVo().getId(), itemAdapter.getData().get(position).getParkingSpaceId(), item.getCommunityId());
                                } else {
                                    // No lessee record, so lesseeId is sent as an empty string.
                                    adapterClickListener.onDeletExpireSpaceClick("", itemAdapter.getData().get(position).getParkingSpaceId(), item.getCommunityId());
                                }
                            }
                        } else if (view.getId() == R.id.tvSubmit) {
                            if (!status) {
                                ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips), 3);
                            } else {
                                // The submit button reopens the application page in type 1 mode
                                // with the same extras as the pending-application tap route.
                                ARouter.getInstance().build("/carport/newparkingspace")
                                        .withString("communityId", item.getCommunityId())
                                        .withString("communityName", item.getCommunityName())
                                        .withString("id", itemAdapter.getData().get(position).getSpaceApplyId())
                                        .withString("communityPic", item.getImage())
                                        .withInt("type", 1)
                                        .withBoolean("nearRentSpace", item.isNearRentSpace())
                                        .navigation();
                            }
                        } else if (view.getId() == R.id.llLock || view.getId() == R.id.btSwitch) {
                            if (!status) {
                                ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips), 3);
                            } else {
                                // Spaces with parkingSpaceType 2 ignore lock taps and show no
                                // message.
                                if (parkingSpaceType != 2) {
                                    String storageCar = itemAdapter.getData().get(position).getStorageCar();
                                    // Both a non-null lock state and a non-empty storageCar are
                                    // needed. Otherwise a fixed message is shown.
                                    if (itemAdapter.getData().get(position).getLockStatus() != null && !TextUtils.isEmpty(storageCar)) {
                                        // A true lock state sends the open request and false sends
                                        // the temporary lock request. helper.getAdapterPosition()
                                        // is read at tap time, so the outer position is the row's
                                        // current one, while position is the nested index.
                                        if (itemAdapter.getData().get(position).getLockStatus()) {
                                            //开锁
                                            adapterClickListener.onOpenLockCarportClick(storageCar, item.getCommunityId(), helper.getAdapterPosition(), position);

                                        } else {
                                            //临时锁定
                                            adapterClickListener.onTempLockCarportClick(storageCar, item.getCommunityId(), helper.getAdapterPosition(), position);

                                        }
                                    } else {
                                        ToasCustUtils.showText("车辆未入库", 3);
                                    }
                                }
                            }


                        } else if (view.getId() == R.id.llLock1 || view.getId() == R.id.btSwitch1) {
                            if (!status) {
                                ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips), 3);
                            } else {
                                // Same rules as the first lock control pair, applied to the
                                // llLock1 and btSwitch1 controls of the nested item.
                                if (parkingSpaceType != 2) {
                                    String storageCar = itemAdapter.getData().get(position).getStorageCar();
                                    if (itemAdapter.getData().get(position).getLockStatus() != null && !TextUtils.isEmpty(storageCar)) {
                                        if (itemAdapter.getData().get(position).getLockStatus()) {
                                            //开锁
                                            adapterClickListener.onOpenLockCarportClick(storageCar, item.getCommunityId(), helper.getAdapterPosition(), position);

                                        } else {
                                            //临时锁定
                                            adapterClickListener.onTempLockCarportClick(storageCar, item.getCommunityId(), helper.getAdapterPosition(), position);

                                        }
                                    } else {
                                        ToasCustUtils.showText("车辆未入库", 3);
                                    }

                                }
                            }
                        }
                    }
                });
                break;
            // Type 1 row: header, community picture, contact details, near-park section and a
            // short rent-record list.
            case 1:
                // Same divider rule as type 3, applied to line1 and line11.
                if (data.size() - 1 == helper.getAdapterPosition()) {
                    helper.setGone(R.id.line1, true);
                    helper.setGone(R.id.line11, true);
                } else {
                    if (data.get(0).getType() == 3) {
                        helper.setGone(R.id.line1, true);
                        helper.setGone(R.id.line11, true);
                    } else {
                        helper.setGone(R.id.line1, false);
                        helper.setGone(R.id.line11, true);
                    }
                }
                View line1 = helper.getView(R.id.line1);
                View line11 = helper.getView(R.id.line11);
                if (line11.getVisibility() == View.VISIBLE) {
                    line11.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.GONE);
                } else {
                    line11.setVisibility(View.GONE);
                    line1.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tvCommunityName, item.getCommunityName());
                ImageView ivCommunityPic1 = helper.getView(R.id.ivCommunityPic);
                // A null or empty image URL sets the default drawable directly. Otherwise the
                // loader shows the same drawable if loading fails.
                if (!TextUtils.isEmpty(item.getImage())) {
                    ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder()
                            .url(item.getImage()).errorPic(R.drawable.default_img).imageView(ivCommunityPic1).build());
                } else {
                    ivCommunityPic1.setImageResource(R.drawable.default_img);
                }

                // The description is the community name followed by a fixed suffix.
                helper.setText(R.id.tvCommunityDescribe, item.getCommunityName() + "诚恳邀请业主关联车位");

                helper.setText(R.id.tvCommunityNear, item.getCommunityName());
                helper.setText(R.id.tvPhone, item.getPhone());
                // When isHideNearPark is true, llNearPark is shown and llContent hidden, and false
                // does the reverse. setGone with false makes a view visible.
                if (item.isHideNearPark()) {
                    helper.setGone(R.id.llNearPark, false);
                    helper.setGone(R.id.llContent, true);
                } else {
                    helper.setGone(R.id.llNearPark, true);
                    helper.setGone(R.id.llContent, false);
                }
                // tvRentCarport1 is shown only for communities offering nearby rental spaces.
                if (item.isNearRentSpace()) {
                    helper.setGone(R.id.tvRentCarport1, false);
                } else {
                    helper.setGone(R.id.tvRentCarport1, true);
                }

                RecyclerView rvCheckMore = helper.getView(R.id.rvCheckMore);
                // A new check adapter is made on each bind and carries the community id it was
                // built with.
                CarportManagerNotRelationCheckAdapter checkAdapter = new CarportManagerNotRelationCheckAdapter(item.getCommunityId());
                rvCheckMore.setAdapter(checkAdapter);
                ArmsUtils.configRecyclerView(rvCheckMore, new LinearLayoutManager(getContext()));
                List<ParkingRentRecordEntity.RecordsBean> list = new ArrayList<ParkingRentRecordEntity.RecordsBean>();
                // Only the first two records are shown. Five records become records 0 and 1
                // through subList(0, 2), while one or two records are copied whole. With null or
                // empty records no data is set, so the new adapter stays empty.
                if (item.getParkingRentRecordEntity() != null && item.getParkingRentRecordEntity().getRecords() != null && item.getParkingRentRecordEntity().getRecords().size() > 0) {
                    if (item.getParkingRentRecordEntity().getRecords().size() > 2) {
                        list.addAll(item.getParkingRentRecordEntity().getRecords().subList(0, 2));
                    } else {
                        list.addAll(item.getParkingRentRecordEntity().getRecords());
                    }
                    checkAdapter.setNewData(list);
                }
                // A record tap is refused with a toast when the community is disabled.
                checkAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (!item.isStatus()) {
                            ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips), 3);
                        } else {
                            // The page path is the rent base URL, then "details/", the record id,
                            // the community id, Api.USER_NAME and the current login token, joined
                            // by slashes. Example: record 7 in community 9 gives details/7/9/
                            // followed by those last two parts.
                            WebManager.INSTANCE.toWebViewNoTitle(Api.PARK_RENT_URL + "details/" + checkAdapter.getData().get(position).getId() + "/" + item.getCommunityId() + "/" + Api.USER_NAME + "/" + LoginInfoManager.INSTANCE.getToken());
                        }
                    }
                });
                break;
            // Type 2 row: the type 1 header and record list without phone or rent link, plus the
            // relation form bound by relationCarport.
            case 2:
                // Same divider rule again, applied to line and lines.
                if (data.size() - 1 == helper.getAdapterPosition()) {
                    helper.setGone(R.id.line, true);
                    helper.setGone(R.id.lines, true);
                } else {
                    if (data.get(0).getType() == 3) {
                        helper.setGone(R.id.line, true);
                        helper.setGone(R.id.lines, true);
                    } else {
                        helper.setGone(R.id.line, false);
                        helper.setGone(R.id.lines, true);
                    }
                }
                helper.setText(R.id.tvCommunityName, item.getCommunityName());
                helper.setText(R.id.tvCommunityDescribe, item.getCommunityName() + "诚恳邀请业主关联车位");

                helper.setText(R.id.tvCommunityNear, item.getCommunityName());
                ImageView ivCommunityPic = helper.getView(R.id.ivCommunityPic);
                if (!TextUtils.isEmpty(item.getImage())) {
                    ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder()
                            .url(item.getImage()).errorPic(R.drawable.default_img).imageView(ivCommunityPic).build());
                } else {
                    ivCommunityPic.setImageResource(R.drawable.default_img);
                }
                // The bind-time adapter position is passed on. It becomes the position argument of
                // onAgreementPicClick and suppresses the focus toast on row 0.
                relationCarport(helper, item, helper.getAdapterPosition());
                // Same near-park switch as type 1: a true flag shows llNearPark and hides
                // llContent.
                if (item.isHideNearPark()) {
                    helper.setGone(R.id.llNearPark, false);
                    helper.setGone(R.id.llContent, true);
                } else {
                    helper.setGone(R.id.llNearPark, true);
                    helper.setGone(R.id.llContent, false);
                }
                RecyclerView rvCheckMore1 = helper.getView(R.id.rvCheckMore);
                // Same two-record preview as the type 1 layout, with a new adapter per bind.
                CarportManagerNotRelationCheckAdapter checkAdapter1 = new CarportManagerNotRelationCheckAdapter(item.getCommunityId());
                rvCheckMore1.setAdapter(checkAdapter1);
                ArmsUtils.configRecyclerView(rvCheckMore1, new LinearLayoutManager(getContext()));
                List<ParkingRentRecordEntity.RecordsBean> list1 = new ArrayList<ParkingRentRecordEntity.RecordsBean>();
                if (item.getParkingRentRecordEntity() != null && item.getParkingRentRecordEntity().getRecords() != null && item.getParkingRentRecordEntity().getRecords().size() > 0) {
                    if (item.getParkingRentRecordEntity().getRecords().size() > 2) {
                        list1.addAll(item.getParkingRentRecordEntity().getRecords().subList(0, 2));
                    } else {
                        list1.addAll(item.getParkingRentRecordEntity().getRecords());
                    }
                    checkAdapter1.setNewData(list1);
                }
                checkAdapter1.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (!item.isStatus()) {
                            ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips), 3);
                        } else {
                            // Same detail URL as in the type 1 row, built at tap time from the
                            // tapped record.
                            WebManager.INSTANCE.toWebViewNoTitle(Api.PARK_RENT_URL + "details/" + checkAdapter1.getData().get(position).getId() + "/" + item.getCommunityId() + "/" + Api.USER_NAME + "/" + LoginInfoManager.INSTANCE.getToken());
                        }
                    }
                });
                break;
            // Item types other than 1, 2 and 3 bind nothing.
            default:
                break;
        }
    }

    /**
     * Binds the relation form of a type 2 row. It detaches the previous bind's watchers, fills
     * fields and section visibility from the entity and its required materials, builds both
     * picture grids and the ID card view, then attaches new watchers and the confirm handler. pos
     * is the row's adapter position at bind time.
     */
    private void relationCarport(BaseViewHolder helper, CommunityEntity item, int pos) {
        EditText etCarName = helper.getView(R.id.etCarName);
        // Watchers are stored as view tags keyed by the view's own id. They are removed before any
        // setText below, so filling the fields cannot run the previous item's watcher and write
        // this row's text into that item.
        Object oldCarNameWatcher = etCarName.getTag(R.id.etCarName);
        if (oldCarNameWatcher instanceof TextWatcher) {
            etCarName.removeTextChangedListener((TextWatcher) oldCarNameWatcher);
        }
        EditText evGaragePeopleName = helper.getView(R.id.evGaragePeopleName);
        Object oldBuyPeopleWatcher = evGaragePeopleName.getTag(R.id.evGaragePeopleName);
        if (oldBuyPeopleWatcher instanceof TextWatcher) {
            evGaragePeopleName.removeTextChangedListener((TextWatcher) oldBuyPeopleWatcher);
        }
        // On a disabled row a tap switches the field to TYPE_NULL, which blocks keyboard input,
        // and shows a toast. On an enabled row plain text input is restored.
        etCarName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!item.isStatus()) {
                    etCarName.setInputType(InputType.TYPE_NULL);
                    ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips), 3);

                } else {
                    etCarName.setInputType(InputType.TYPE_CLASS_TEXT);

                }
            }
        });
        // Same input switch on gaining focus, so focus that arrives without a tap is handled too.
        etCarName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (!item.isStatus()) {
                        etCarName.setInputType(InputType.TYPE_NULL);
                        // The toast is skipped for the row at position 0, while the input block
                        // still applies there.
                        if (pos != 0)
                            ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips), 3);

                    } else {
                        etCarName.setInputType(InputType.TYPE_CLASS_TEXT);

                    }
                }
            }
        });
        // The info block is hidden only when carport name, garage name and house number are all
        // empty and there are no agreement pictures, no other pictures and no ID card picture. In
        // that case the rent link is shown only for near-rent communities. Any stored value
        // reveals the block and hides the rent link.
        if (TextUtils.isEmpty(item.getCarportName()) && TextUtils.isEmpty(item.getGarageName()) && TextUtils.isEmpty(item.getHouseNum()) && (item.getRelationCarportEntity() == null ||
                ((item.getRelationCarportEntity().getOthersPic() == null || item.getRelationCarportEntity().getOthersPic().size() <= 0) &&
                        item.getRelationCarportEntity().getIDCardPic() == null && (item.getRelationCarportEntity().getAgreementPic() == null || item.getRelationCarportEntity().getAgreementPic().size() <= 0)))) {
            helper.setGone(R.id.llCarportInfo, true);
            if (item.isNearRentSpace()) {
                helper.setGone(R.id.tvRentCarport, false);
            } else {
                helper.setGone(R.id.tvRentCarport, true);
            }
        } else {
            helper.setGone(R.id.llCarportInfo, false);
            helper.setGone(R.id.tvRentCarport, true);
        }


        // Fields are filled from the entity while no watcher is attached, so setting them writes
        // nothing back.
        if (!TextUtils.isEmpty(item.getCarportName())) {
            etCarName.setText(item.getCarportName());
            // The cursor goes to the trimmed length. For "A1 " the selection is 2, before the
            // trailing space.
            etCarName.setSelection(etCarName.getText().toString().trim().length());
        } else {
            etCarName.setText("");
        }
        if (!TextUtils.isEmpty(item.getGarageName())) {
            helper.setText(R.id.tvGarageName, item.getGarageName());
        } else {
            helper.setText(R.id.tvGarageName, "");
        }
        if (!TextUtils.isEmpty(item.getHouseNum())) {
            helper.setText(R.id.tvHouseNum, item.getHouseNum());
        } else {
            helper.setText(R.id.tvHouseNum, "");
        }
        // Same for the buyer name. The old watcher is already gone and the new one is added later,
        // so this setText does not touch the entity.
        if (!TextUtils.isEmpty(item.getCarportBuyPeople())) {
            helper.setText(R.id.evGaragePeopleName, item.getCarportBuyPeople());
        } else {
            helper.setText(R.id.evGaragePeopleName, "");
        }


        CarportPicAdapter carportPicAdapter;
        LinearLayout llCarportInfo = helper.getView(R.id.llCarportInfo);
        TextView tvRentCarport = helper.getView(R.id.tvRentCarport);
        RecyclerView agreementPic = helper.getView(R.id.rvAgreementPic);
        // Set only when materials are configured and no ID card is required
        boolean needGaragePeople = false;
        // Without a configured material list, none of the visibility calls in this block run, and
        // those sections keep the state from the layout or from this holder's previous bind.
        if (item.getApplyMaterialEntity() != null && !TextUtils.isEmpty(item.getApplyMaterialEntity().getApplyMaterial())) {
            // A string of only commas, such as ",", splits to an empty array because split drops
            // trailing empty strings. "1,2" gives two entries.
            String[] split = item.getApplyMaterialEntity().getApplyMaterial().split(",");
            // When the material list has no entries, the method stops here, so none of the
            // pictures, the ID card view, the delete handlers, the name watcher or the confirm
            // button below are bound for this row.
            if (split.length <= 0) {
                return;
            }

            // Material code "1" shows the agreement label and grid. Its absence hides both.
            if (Arrays.asList(split).contains("1")) {
                helper.setGone(R.id.tvAgreement, false);
                helper.setGone(R.id.rvAgreementPic, false);
            } else {
                helper.setGone(R.id.tvAgreement, true);
                helper.setGone(R.id.rvAgreementPic, true);
            }
            // Code "2" shows the ID card label and picture area and hides the buyer name row.
            // Without it the buyer row is shown, and needGaragePeople tells the ID card logic
            // below to keep it shown.
            if (Arrays.asList(split).contains("2")) {
                helper.setGone(R.id.tvIDCard, false);
                helper.setGone(R.id.llPic, false);
                helper.setGone(R.id.rlGaragePeople, true);
            } else {
                helper.setGone(R.id.tvIDCard, true);
                helper.setGone(R.id.llPic, true);
                helper.setGone(R.id.rlGaragePeople, false);
                needGaragePeople = true;
            }
            // The "others" section is shown whenever some entry in the list is neither "1" nor
            // "2". For example, "1,2,X" (three or more entries), "1,X" (two entries without both
            // codes) or "X" (one entry) all show it, while "1", "2" and "1,2" hide it.
            if (split.length >= 3 || (split.length == 2 && (!Arrays.asList(split).contains("1") || !Arrays.asList(split).contains("2"))) || (split.length == 1 && (!Arrays.asList(split).contains("1") && !Arrays.asList(split).contains("2")))) {
                helper.setGone(R.id.tvOthers, false);
                // The label takes the last entry that is neither "1" nor "2", followed by a colon.
                // Example: "1,A,B" ends with the label for B.
                for (String s : split) {
                    if (!s.equals("1") && !s.equals("2")) {
                        helper.setText(R.id.tvOthers, s + "：");

                    }
                }
                helper.setGone(R.id.rvOthersPic, false);
                helper.setGone(R.id.tvOthers, false);
            } else {
                helper.setGone(R.id.tvOthers, true);
                helper.setGone(R.id.rvOthersPic, true);
            }
        }

        // Agreement grid with three columns, rebuilt on every bind.
        carportPicAdapter = new CarportPicAdapter();
        ArmsUtils.configRecyclerView(agreementPic, new GridLayoutManager(getContext(), 3));
        agreementPic.setAdapter(carportPicAdapter);

        // finalList1 is what the grid shows. The entity's list is first cleared of add-tile
        // entries, which the delete paths append to it, so that only real pictures are copied.
        List<RelationPicEntity> finalList1 = new ArrayList<>();
        if (item.getRelationCarportEntity() != null) {
            if (item.getRelationCarportEntity().getAgreementPic() != null && item.getRelationCarportEntity().getAgreementPic().size() > 0) {
                for (int j = 0; j < item.getRelationCarportEntity().getAgreementPic().size(); j++) {
                    if (item.getRelationCarportEntity().getAgreementPic().get(j).isAdd()) {
                        item.getRelationCarportEntity().getAgreementPic().remove(j);
                    }
                }
            }
            if (item.getRelationCarportEntity().getAgreementPic() != null) {
                finalList1.addAll(item.getRelationCarportEntity().getAgreementPic());
            }
        }
        // Four pictures or fewer get a trailing add tile, and five do not. Example: three pictures
        // give four tiles, with the add tile at index 3.
        if (finalList1.size() < 5) {
            RelationPicEntity entity = new RelationPicEntity();
            entity.setAdd(true);
            finalList1.add(entity);
        }
        // Filled on each tap with only the real pictures, so indexes into it match the adapter
        // positions only while the add tile stays last.
        List<String> listEnable = new ArrayList<>();

        carportPicAdapter.setNewData(finalList1);
        carportPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the add tile asks the listener for a new picture with type 1 for this
                // grid, the bind position and the add tile's index, which equals the picture
                // count.
                if (carportPicAdapter.getData().get(position).isAdd()) {
                    adapterClickListener.onAgreementPicClick(1, pos, carportPicAdapter.getData().size() - 1);
                } else {
                    RelationPicEntity.fillPreviewList(listEnable, finalList1);
                    if (listEnable.size() > 0) {

                        // The preview opens at the tapped position, hides the download button,
                        // closes on an up or down drag and shows a close button that deletes the
                        // picture.
                        ImagePreview.getInstance().setContext(getContext()).setIndex(position).setShowDownButton(false).setEnableDragClose(true).setEnableUpDragClose(true).setImageList(listEnable).setShowCloseButton(true)
                                .setBigImageClickListener(new OnBigImageClickListener() {
                                    @Override
                                    public void onClick(Activity activity, View view, int position) {
                                        // The close button deletes the picture at the preview
                                        // position from the entity list, the preview list and the
                                        // grid list at the same index, which keeps the three in
                                        // step.
                                        if (view.getId() == R.id.imgCloseButton) {
                                            // 删除集合中的数据
                                            item.getRelationCarportEntity().getAgreementPic().remove(position);
                                            listEnable.remove(position);
                                            finalList1.remove(position);
                                            // 当移除某一个小于上限的图片时，添加图片处显示.
                                            if (item.getRelationCarportEntity().getAgreementPic().size() == 4) {
                                                // Deleting from a full set of five leaves four. If
                                                // no add tile is there, one is appended to both the
                                                // entity list and the grid list, so the grid shows
                                                // four pictures and the add tile again.
                                                boolean has = false;
                                                for (int i = 0; i < item.getRelationCarportEntity().getAgreementPic().size(); i++) {
                                                    if (item.getRelationCarportEntity().getAgreementPic().get(i).isAdd()) {
                                                        has = true;
                                                        break;
                                                    }
                                                }
                                                if (!has) {
                                                    RelationPicEntity entity = new RelationPicEntity();
                                                    entity.setAdd(true);
                                                    item.getRelationCarportEntity().getAgreementPic().add(entity);
                                                    finalList1.add(entity);
                                                }
                                            }
                                            // Redraws the grid after the lists change.
                                            carportPicAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }).start();
                    }
                }
            }
        });
        carportPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ivDelet) {
                    // The delete icon on a tile asks for confirmation first. This grid uses dialog
                    // type 1.
                    deletPicDialog(helper, 1, item, position, carportPicAdapter, finalList1, null);
                }
            }
        });

        ImageView ivPic = helper.getView(R.id.ivPic);
        // An ID card picture with a non-empty file hides the add button, shows the picture frame
        // and shows the buyer row whatever the materials say. Example: materials "1,2" hide the
        // buyer row earlier, but a stored picture shows it again.
        if (item.getRelationCarportEntity() != null && item.getRelationCarportEntity().getIDCardPic() != null) {
            if (!TextUtils.isEmpty(item.getRelationCarportEntity().getIDCardPic().getFile())) {
                helper.setGone(R.id.llAddPic, true);
                helper.setGone(R.id.flPic, false);
                helper.setGone(R.id.rlGaragePeople, false);
                ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder()
                        .url(item.getRelationCarportEntity().getIDCardPic().getFile()).errorPic(R.mipmap.ic_launcher).imageView(ivPic).build());
                // Logs a fixed tag and message each time a stored ID card picture is bound.
                LogUtils.i("身份证", "00000000000");
            } else {
                helper.setGone(R.id.llAddPic, false);
                helper.setGone(R.id.flPic, true);

                // Without a picture file the buyer row follows needGaragePeople. It is shown when
                // the materials leave out code "2".
                if (needGaragePeople) {
                    helper.setGone(R.id.rlGaragePeople, false);
                } else {
                    helper.setGone(R.id.rlGaragePeople, true);
                }
            }
        } else {
            helper.setGone(R.id.llAddPic, false);
            helper.setGone(R.id.flPic, true);

            if (needGaragePeople) {
                helper.setGone(R.id.rlGaragePeople, false);
            } else {
                helper.setGone(R.id.rlGaragePeople, true);
            }
        }
        ImageView ivDelet = helper.getView(R.id.ivDelet);
        ivDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ID card uses dialog type 3, so the position and list arguments are not read.
                deletPicDialog(helper, 3, item, 0, null, null, null);
            }
        });
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 查看大图方法.
                List<String> list = new ArrayList<>();
                // The preview reads the entity's ID card file at tap time, so it relies on that
                // picture still being set while the frame is visible.
                list.add(item.getRelationCarportEntity().getIDCardPic().getFile());
                if (list.size() > 0) {
                    ImagePreview.getInstance().setContext(getContext()).setIndex(0).setShowDownButton(false).setEnableDragClose(true).setEnableUpDragClose(true).setImageList(list).setShowCloseButton(true)
                            .setBigImageClickListener(new OnBigImageClickListener() {
                                @Override
                                public void onClick(Activity activity, View view, int position) {
                                    if (view.getId() == R.id.imgCloseButton) {
                                        // 删除集合中的数据
                                        helper.setGone(R.id.llAddPic, false);
                                        // Closing from this preview resets the ID card area the
                                        // same way as dialog type 3, but without a confirmation:
                                        // add button shown, frame and buyer row hidden, buyer name
                                        // cleared and the picture removed from the entity.
                                        helper.setGone(R.id.flPic, true);
                                        helper.setGone(R.id.rlGaragePeople, true);
                                        // Clearing the text runs the buyer watcher attached at
                                        // bind, which stores an empty buyer name in the entity.
                                        helper.setText(R.id.evGaragePeopleName, "");
                                        item.getRelationCarportEntity().setIDCardPic(null);
                                    }
                                }
                            }).start();
                }
            }
        });

        RecyclerView rvOthersPic = helper.getView(R.id.rvOthersPic);

        // Other-materials grid with three columns, built by the same rules as the agreement grid.
        CarportOthersPicAdapter othersPicAdapter = new CarportOthersPicAdapter();
        ArmsUtils.configRecyclerView(rvOthersPic, new GridLayoutManager(getContext(), 3));
        rvOthersPic.setAdapter(othersPicAdapter);

        // Same strip-and-copy step as the agreement grid, applied to the entity's othersPic list.
        List<RelationPicEntity> finalOtherPicList1 = new ArrayList<>();
        if (item.getRelationCarportEntity() != null) {
            if (item.getRelationCarportEntity().getOthersPic() != null && item.getRelationCarportEntity().getOthersPic().size() > 0) {
                for (int j = 0; j < item.getRelationCarportEntity().getOthersPic().size(); j++) {
                    if (item.getRelationCarportEntity().getOthersPic().get(j).isAdd()) {
                        item.getRelationCarportEntity().getOthersPic().remove(j);
                    }
                }
            }
            if (item.getRelationCarportEntity().getOthersPic() != null) {
                finalOtherPicList1.addAll(item.getRelationCarportEntity().getOthersPic());
            }
        }
        // Same limit of five pictures before the add tile disappears.
        if (finalOtherPicList1.size() < 5) {
            RelationPicEntity entity = new RelationPicEntity();
            entity.setAdd(true);
            finalOtherPicList1.add(entity);
        }
        othersPicAdapter.setNewData(finalOtherPicList1);

        List<String> listEnableOther = new ArrayList<>();
        othersPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (othersPicAdapter.getData().get(position).isAdd()) {
                    // Here type 3 marks the other-materials grid for onAgreementPicClick, while
                    // deletPicDialog uses 2 for this same grid.
                    adapterClickListener.onAgreementPicClick(3, pos, othersPicAdapter.getData().size() - 1);
                } else {
                    RelationPicEntity.fillPreviewList(listEnableOther, finalOtherPicList1);
                    if (listEnableOther.size() > 0) {
                        ImagePreview.getInstance().setContext(getContext()).setIndex(position).setShowDownButton(false).setEnableDragClose(true).setEnableUpDragClose(true).setImageList(listEnableOther).setShowCloseButton(true)
                                .setBigImageClickListener(new OnBigImageClickListener() {
                                    @Override
                                    public void onClick(Activity activity, View view, int position) {
                                        if (view.getId() == R.id.imgCloseButton) {
                                            // 删除集合中的数据
                                            item.getRelationCarportEntity().getOthersPic().remove(position);
                                            // Removes the same index from all three lists, as in
                                            // the agreement preview.
                                            listEnableOther.remove(position);
                                            finalOtherPicList1.remove(position);
                                            // 当移除某一个小于上限的图片时，添加图片处显示.
                                            if (item.getRelationCarportEntity().getOthersPic().size() == 4) {
                                                // Restores the add tile once the entity list drops
                                                // to four without one.
                                                boolean has = false;
                                                for (int i = 0; i < item.getRelationCarportEntity().getOthersPic().size(); i++) {
                                                    if (item.getRelationCarportEntity().getOthersPic().get(i).isAdd()) {
                                                        has = true;
                                                        break;
                                                    }
                                                }
                                                if (!has) {
                                                    RelationPicEntity entity = new RelationPicEntity();
                                                    entity.setAdd(true);
                                                    item.getRelationCarportEntity().getOthersPic().add(entity);
                                                    finalOtherPicList1.add(entity);
                                                }
                                            }
                                            othersPicAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }).start();
                    }
                }
            }
        });
        othersPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ivDelet) {
                    // Dialog type 2 redraws only othersPicAdapter. The agreement adapter passed
                    // alongside is not used for this type.
                    deletPicDialog(helper, 2, item, position, carportPicAdapter, finalOtherPicList1, othersPicAdapter);
                }
            }
        });


        // The watcher is added on every bind, replacing the one from the previous bind. Typing
        // writes straight back into the entity, and any non-empty text reveals the info block and
        // hides the rent button.
        TextWatcher carNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit is stored in the entity, so a later bind shows the typed name.
                if (s.toString() != null) {
                    item.setCarportName(s.toString());
                } else {
                    item.setCarportName("");
                }
                // Clearing the field does not hide the block again. Only the emptiness check on
                // the next bind does that.
                if (s.toString().length() > 0) {
                    llCarportInfo.setVisibility(View.VISIBLE);
                    tvRentCarport.setVisibility(View.GONE);
                }
            }
        };
        etCarName.addTextChangedListener(carNameWatcher);
        // Stored under the field's own id so that the next bind can find and remove this watcher
        // before it sets text.
        etCarName.setTag(R.id.etCarName, carNameWatcher);
        // The buyer name is written back into the entity too, so a rebind shows what was typed.
        TextWatcher buyPeopleWatcher = new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                item.setCarportBuyPeople(s.toString());
            }
        };
        evGaragePeopleName.addTextChangedListener(buyPeopleWatcher);
        // Tagged the same way so the next bind removes it before filling the buyer name.
        evGaragePeopleName.setTag(R.id.evGaragePeopleName, buyPeopleWatcher);
        TextView tvRelationSure = helper.getView(R.id.tvRelationSure);
        // Validation runs in a fixed order and stops at the first failure with a toast: carport
        // name, garage, agreement pictures, ID card, buyer name, then other pictures.
        tvRelationSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("房间号", item.getHouseNum() + " --");

                // The carport name is read from the field and trimmed, not taken from the entity.
                String carName = ((EditText) helper.getView(R.id.etCarName)).getText().toString().trim();
                if (TextUtils.isEmpty(carName)) {
                    ToasCustUtils.showText("请输入车位名称", 3);
                    return;
                }
                TextView tvGarageName = helper.getView(R.id.tvGarageName);
                String garageName = tvGarageName.getText().toString().trim();
                // An empty garage text, or text equal to the fixed literal, counts as no garage
                // chosen.
                if (TextUtils.isEmpty(garageName) || garageName.equals("请选择车库")) {
                    ToasCustUtils.showText("请选择所属车库", 3);
                    return;
                }

                String garageId = "";
                // With a garage list, the id of the first entry whose name equals the trimmed text
                // is used, and it stays empty when none matches. Without a list, the row's own
                // garageId is used. Example: entries A with g1 and B with g2, text B, gives g2.
                if (item.getGarageList() != null && item.getGarageList().size() > 0) {
                    for (GarageListEntity.ListBean bean : item.getGarageList()) {
                        if (bean.getGarageName().equals(tvGarageName.getText().toString().trim())) {
                            garageId = bean.getGarageId();
                            break;
                        }
                    }
                } else {
                    garageId = item.getGarageId();
                }

                StringBuffer agreementProof = new StringBuffer();
                List<RelationPicEntity> data = carportPicAdapter.getData();
                List<String> listAgree = new ArrayList<>();
                TextView tvAgreement = helper.getView(R.id.tvAgreement);


                // Agreement pictures are required only while their label is visible.
                if (tvAgreement.getVisibility() == View.VISIBLE) {
                    // A grid holding only the add tile has size 1 and yields no URLs, so the
                    // emptiness check below fails.
                    if (data != null && data.size() > 1) {
                        for (RelationPicEntity entity : data) {
                            if (!entity.isAdd()) {
                                listAgree.add(entity.getUrl());
                            }
                        }
                        // URLs are joined with commas and no trailing comma. Example: a, b and c
                        // give "a,b,c".
                        for (int i = 0; i < listAgree.size(); i++) {
                            if (i == listAgree.size() - 1) {
                                agreementProof.append(listAgree.get(i));
                            } else {
                                agreementProof.append(listAgree.get(i));
                                agreementProof.append(",");
                            }
                        }
                    }
                    if (TextUtils.isEmpty(agreementProof.toString())) {
                        ToasCustUtils.showText("请上传车位购买合同", 3);
                        return;
                    }
                }

                StringBuffer idCard = new StringBuffer();
                TextView tvIDCard = helper.getView(R.id.tvIDCard);

                // The ID card is checked only when its label is visible.
                if (tvIDCard.getVisibility() == View.VISIBLE) {
                    // The ID card URL comes from the entity. A missing picture leaves the buffer
                    // empty and fails the check.
                    if (item.getRelationCarportEntity() != null && item.getRelationCarportEntity().getIDCardPic() != null) {
                        idCard.append(item.getRelationCarportEntity().getIDCardPic().getUrl());
                    }
                    if (TextUtils.isEmpty(idCard.toString())) {
                        ToasCustUtils.showText("请上传身份证人像面", 3);
                        return;
                    }
                }

                // The buyer name is required whether or not its row is visible.
                String carportPeopleName = ((EditText) helper.getView(R.id.evGaragePeopleName)).getText().toString().trim();
                if (TextUtils.isEmpty(carportPeopleName)) {
                    ToasCustUtils.showText("请输入车位购买人", 3);
                    return;
                }


                StringBuffer otherAttch = new StringBuffer();
                TextView tvOthers = helper.getView(R.id.tvOthers);
                // Other materials are checked only while their label is visible and are joined
                // exactly like the agreement URLs.
                if (tvOthers.getVisibility() == View.VISIBLE) {
                    List<RelationPicEntity> otherPicData = othersPicAdapter.getData();
                    List<String> listOther = new ArrayList<>();
                    if (otherPicData != null && otherPicData.size() > 1) {
                        for (RelationPicEntity entity : otherPicData) {
                            if (!entity.isAdd()) {
                                listOther.add(entity.getUrl());
                            }
                        }
                        for (int i = 0; i < listOther.size(); i++) {
                            if (i == listOther.size() - 1) {
                                otherAttch.append(listOther.get(i));
                            } else {
                                otherAttch.append(listOther.get(i));
                                otherAttch.append(",");
                            }
                        }
                    }
                    if (TextUtils.isEmpty(otherAttch.toString())) {
                        // The message is built from the label text that names the required
                        // material.
                        ToasCustUtils.showText("请上传" + tvOthers.getText().toString().trim(), 3);
                        return;
                    }
                }

                // Every check has passed. The listener gets the community id, the garage id and
                // name, the trimmed carport and buyer names, three comma-joined picture strings
                // (empty when their section is hidden), and the row's house id, house number and
                // image.
                adapterClickListener.onRelationSureClick(item.getCommunityId(), garageId, garageName, carName,
                        carportPeopleName, agreementProof.toString(), idCard.toString(), otherAttch.toString(), item.getHouseId(), item.getHouseNum(), item.getImage());
            }
        });
    }

    /**
     * Shows a confirmation dialog and deletes only on confirm. Type 1 removes an agreement
     * picture, type 2 an other-materials picture, and any other type clears the ID card. For the
     * grid types, position indexes both the entity list and finalList, which must hold the same
     * pictures in the same order.
     */
    private void deletPicDialog(BaseViewHolder helper, int type, CommunityEntity
            item, int position, CarportPicAdapter carportPicAdapter, List<RelationPicEntity> finalList, CarportOthersPicAdapter othersPicAdapter) {
        new CommonDialog.Builder(getContext())
                .setContent("是否删除该照片")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Agreement branch: the same removal and add-tile restore as the preview
                        // close button, then a redraw of carportPicAdapter.
                        if (type == 1) {
                            // 删除集合中的数据
                            item.getRelationCarportEntity().getAgreementPic().remove(position);
                            finalList.remove(position);
                            // 当移除某一个小于上限的图片时，添加图片处显示.
                            if (item.getRelationCarportEntity().getAgreementPic().size() == 4) {
                                // Once four pictures remain and no add tile is present, one is
                                // appended to both lists, so five can be reached again.
                                boolean has = false;
                                for (int i = 0; i < item.getRelationCarportEntity().getAgreementPic().size(); i++) {
                                    if (item.getRelationCarportEntity().getAgreementPic().get(i).isAdd()) {
                                        has = true;
                                        break;
                                    }
                                }
                                if (!has) {
                                    RelationPicEntity entity = new RelationPicEntity();
                                    entity.setAdd(true);
                                    item.getRelationCarportEntity().getAgreementPic().add(entity);
                                    finalList.add(entity);
                                }
                            }
                            // The grid adapter passed in must be the one showing finalList.
                            carportPicAdapter.notifyDataSetChanged();
                        } else if (type == 2) {
                            // 删除集合中的数据
                            item.getRelationCarportEntity().getOthersPic().remove(position);
                            finalList.remove(position);
                            // 当移除某一个小于上限的图片时，添加图片处显示.
                            if (item.getRelationCarportEntity().getOthersPic().size() == 4) {
                                boolean has = false;
                                for (int i = 0; i < item.getRelationCarportEntity().getOthersPic().size(); i++) {
                                    if (item.getRelationCarportEntity().getOthersPic().get(i).isAdd()) {
                                        has = true;
                                        break;
                                    }
                                }
                                if (!has) {
                                    RelationPicEntity entity = new RelationPicEntity();
                                    entity.setAdd(true);
                                    item.getRelationCarportEntity().getOthersPic().add(entity);
                                    finalList.add(entity);
                                }
                            }
                            // The others branch redraws the adapter passed as the last argument.
                            othersPicAdapter.notifyDataSetChanged();
                        } else {
                            // Resets the ID card area: add button shown, frame and buyer row
                            // hidden.
                            helper.setGone(R.id.llAddPic, false);
                            helper.setGone(R.id.flPic, true);
                            helper.setGone(R.id.rlGaragePeople, true);
                            // Clearing this field runs the buyer watcher, so the entity's buyer
                            // name becomes empty as well.
                            helper.setText(R.id.evGaragePeopleName, "");
                            item.getRelationCarportEntity().setIDCardPic(null);
                        }
                    }
                }).create().show();
    }

    /**
     * Actions the adapter hands to its host. The adapter only collects the arguments and performs
     * none of the requests itself.
     */
    public interface onCarportManagerAdapterClickListener {
        /**
         * lesseeId is empty when no lessee record is attached or when the space type is 2 or 3.
         */
        void onDeletExpireSpaceClick(String lesseeId, String parkingId, String communityId);

        /**
         * From this adapter, check is always true and type is always 1.
         */
        void onRecallApplyClick(String id, boolean check, int type);

        /**
         * type is 1 for the agreement grid and 3 for the other-materials grid. position is the
         * row's bind-time adapter position, and lastIndex is the add tile's index, which equals
         * the picture count.
         */
        void onAgreementPicClick(int type, int position, int lastIndex);

        /**
         * Picture arguments are comma-joined URLs. Each one is empty when its section's label is
         * hidden.
         */
        void onRelationSureClick(String communityId, String garageId, String garageName, String carName,
                                 String carportPeopleName, String agreementProof, String idCard, String otherAttach, String houseId, String houseNo, String communityPic);

        /**
         * carNo is the nested entity's storageCar. postion is the outer row read at tap time and
         * carportPostion the nested index.
         */
        void onOpenLockCarportClick(String carNo, String communityId, int postion, int carportPostion);

        /**
         * Same arguments as the open request, sent when the lock state is false.
         */
        void onTempLockCarportClick(String carNo, String communityId, int postion, int carportPostion);
    }
}
