/*
 * Binds each community row of a house-management list and carries out the owner's request to link
 * a property to a room. convert picks one of three layouts from the row's type: an invitation
 * card, a linking form with three picture grids, an ID-card photo and owner fields, or a list of
 * rooms already linked. The form's grids and text fields write straight into the row's entity.
 * commitHouse reads them back, checks only the sections that the row's config made visible, and
 * passes comma-joined picture URLs to the listener. Every user action goes out through the
 * listener interface, which must be set before the first tap.
 */
package com.obvodor.app.house.mvp.ui.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.carport.mvp.model.entity.RelationPicEntity;
import com.obvodor.app.carport.mvp.ui.adapter.CarportOthersPicAdapter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportPicAdapter;
import com.obvodor.app.house.mvp.model.entity.AuthenticateConfigEntity;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is one ResultBean. The nested grids and room lists get new adapters on every bind, so
 * the picture lists and owner values that must outlive scrolling are kept in the entity, not in
 * the views.
 */
public class HouseManagerAdapter extends BaseQuickAdapter<EstateListEntity.ResultBean, BaseViewHolder> {
    /**
     * Held apart from the adapter's own data. The divider rules in convert compare the bound
     * position with its last index and read its first element, so it is expected to hold the same
     * rows in the same order.
     */
    private List<EstateListEntity.ResultBean> resultBeans;
    /**
     * Null until the setter is called. No click path checks it before calling, so a tap that
     * reaches it first would fail.
     */
    private onHouseManagerAdapterClickListener onHouseManagerAdapterClickListener;


    /**
     * Registers the single row layout. All three row kinds share it and are told apart only by
     * which container convert leaves visible.
     */
    public HouseManagerAdapter(List<EstateListEntity.ResultBean> resultBeans) {
        super(R.layout.house_manager_adapter_item);
        this.resultBeans = resultBeans;
        // Taps on these four views go to the item-child listener that a caller sets on this
        // adapter, not to any handler in this class. The room label and phone can therefore open
        // pickers or dialogs that live elsewhere.
        addChildClickViewIds(R.id.llPic, R.id.tvAddHouseSpace, R.id.tvHouseName, R.id.tvPhone);
    }

    /**
     * Must be called before the list can be tapped, because the bound click handlers call the
     * listener without a null check.
     */
    public void setOnHouseManagerAdapterClickListener(onHouseManagerAdapterClickListener onHouseManagerAdapterClickListener){
        this.onHouseManagerAdapterClickListener = onHouseManagerAdapterClickListener;
    }

    /**
     * Runs on every bind, including rebinds of recycled holders. For that reason each branch
     * resets every view it uses: visibility, text, images and nested adapters are all set again
     * instead of trusting what the holder showed last.
     */
    @Override
    protected void convert(BaseViewHolder helper, EstateListEntity.ResultBean item) {
        // A type other than 1, 2 or 3 matches no case, so the holder keeps whatever visibility and
        // text it had from an earlier bind.
        switch (item.getType()){
            case 1:
                //未关联过房产的分期小区
                helper.setGone(R.id.llHouseNotRelation,false);
                helper.setGone(R.id.llHouseCanRelation,true);
                helper.setGone(R.id.llHouseManagerItem,true);
                // The divider rule: the last row hides both lines. Any other row hides both when
                // the first row in the list is type 3, and otherwise shows line1 only. Example
                // with types [1, 1, 2]: positions 0 and 1 show line1 and position 2 shows none.
                // With [3, 1, 1], no row shows a line.
                if (resultBeans.size() -1 == helper.getAdapterPosition()){
                    helper.setGone(R.id.line1,true);
                    helper.setGone(R.id.line11,true);
                }else {
                    // The check reads the list's first row, not this row, so a single leading
                    // type-3 row turns dividers off for the whole list.
                    if(resultBeans.get(0).getType() == 3){
                        helper.setGone(R.id.line1,true);
                        helper.setGone(R.id.line11,true);
                    }else {
                        helper.setGone(R.id.line1,false);
                        helper.setGone(R.id.line11,true);
                    }
                }
                helper.setText(R.id.tvCommunity1,item.getCommunityName());
                helper.setText(R.id.tvPhone,item.getPhone());
                // The description is the community name followed by a fixed invitation phrase. An
                // empty name leaves only the phrase.
                helper.setText(R.id.tvCommunityDescribe1,item.getCommunityName() + "诚恳邀请业主关联房产");
                ImageView ivCommunityPic1 = helper.getView(R.id.ivCommunityPic1);
                // A missing or empty URL shows the default image right away. A URL that fails to
                // load falls back to the same image through errorPic.
                if (!TextUtils.isEmpty(item.getImgUrl())){
                    ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder().url(item.getImgUrl()).errorPic(R.drawable.default_img).imageView(ivCommunityPic1).build());
                }else {
                    ivCommunityPic1.setImageResource(R.drawable.default_img);
                }
                break;
            case 2:
                //未关联房产
                helper.setGone(R.id.llHouseNotRelation,true);
                helper.setGone(R.id.llHouseCanRelation,false);
                helper.setGone(R.id.llHouseManagerItem,true);
                // Same divider rule as type 1, applied to this container's own two lines.
                if (resultBeans.size() -1 == helper.getAdapterPosition()){
                    helper.setGone(R.id.line,true);
                    helper.setGone(R.id.lines,true);
                }else {
                    if(resultBeans.get(0).getType() == 3){
                        helper.setGone(R.id.line,true);
                        helper.setGone(R.id.lines,true);
                    }else {
                        helper.setGone(R.id.line,false);
                        helper.setGone(R.id.lines,true);
                    }
                }
                helper.setText(R.id.tvCommunity,item.getCommunityName());
                helper.setText(R.id.tvCommunityDescribe,item.getCommunityName() + "诚恳邀请业主关联房产");
                ImageView ivCommunityPic = helper.getView(R.id.ivCommunityPic);
                if (!TextUtils.isEmpty(item.getImgUrl())){
                    ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder().url(item.getImgUrl()).errorPic(R.drawable.default_img).imageView(ivCommunityPic).build());
                }else {
                    ivCommunityPic.setImageResource(R.drawable.default_img);
                }
                //房间号
                if (!TextUtils.isEmpty(item.getHouseNum())){
                    helper.setText(R.id.tvHouseName,item.getHouseNum());
                    helper.setGone(R.id.llCarportInfo,false);
                    helper.setGone(R.id.vLine,true);
                }else {
                    helper.setText(R.id.tvHouseName,"");
                    helper.setGone(R.id.llCarportInfo,true);
                    helper.setGone(R.id.vLine,false);
                }
                // A new grid adapter is made for each bind and also captured by the submit
                // handler, so commitHouse reads the pictures from the grid built in this bind.
                CarportPicAdapter agreementAdapter = new CarportPicAdapter();
                initAgreement(helper,helper.getAdapterPosition(),item,agreementAdapter);
                // Removes the watcher the previous bind left on each field. Without this, the
                // setText calls in initIDCard would fire the old watchers and write this row's
                // owner values into the row bound before.
                detachOwnerWatcher((EditText) helper.getView(R.id.evHousePeopleName));
                detachOwnerWatcher((EditText) helper.getView(R.id.evIDNum));
                detachOwnerWatcher((EditText) helper.getView(R.id.evAddress));
                // Fills the owner fields from the item while no watcher is attached, so the
                // setText calls change only the views.
                initIDCard(helper,helper.getAdapterPosition(),item);
                HouseReceiptAdapter receiptAdapter = new HouseReceiptAdapter();
                initReceipt(helper,helper.getAdapterPosition(),item,receiptAdapter);
                CarportOthersPicAdapter othersAdapter =new CarportOthersPicAdapter();
                initOthers(helper,helper.getAdapterPosition(),item,othersAdapter);
                // Runs after initIDCard on purpose. When the config turns the ID-card section off,
                // it shows the owner fields that initIDCard may have hidden for lack of a photo.
                initAuthenticateConfig(helper,item);
                QMUIRoundButton tvRelationSure = helper.getView(R.id.tvRelationSure);
                EditText evHousePeopleName = helper.getView(R.id.evHousePeopleName);
                // A new watcher is added on each bind. The one from the previous bind is removed
                // before initIDCard, so edits only write into the item bound now. The setText
                // calls in the ID-card delete paths fire these watchers as well.
                TextWatcher nameWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Copies the whole field text into the item on every change, so the item
                        // always holds what the user typed, even if the row scrolls away before
                        // submit.
                        if (s.toString() != null){
                            item.setOwnerName(s.toString());
                        }else {
                            item.setOwnerName("");
                        }
                    }
                };
                evHousePeopleName.addTextChangedListener(nameWatcher);
                // Stores the watcher on the view so the next bind's detachOwnerWatcher can find
                // and remove it.
                evHousePeopleName.setTag(R.id.evHousePeopleName, nameWatcher);
                EditText evIDNum = helper.getView(R.id.evIDNum);
                TextWatcher idNumWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.toString() != null){
                            item.setOwnerIdNo(s.toString());
                        }else {
                            item.setOwnerIdNo("");
                        }
                    }
                };
                evIDNum.addTextChangedListener(idNumWatcher);
                // All three fields store their watcher under the same key. Each view keeps its own
                // tags, so the keys do not clash, and detachOwnerWatcher reads only this key.
                evIDNum.setTag(R.id.evHousePeopleName, idNumWatcher);
                EditText evAddress = helper.getView(R.id.evAddress);
                TextWatcher addressWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.toString() != null){
                            item.setOwnerAddress(s.toString());
                        }else {
                            item.setOwnerAddress("");
                        }
                    }
                };
                evAddress.addTextChangedListener(addressWatcher);
                evAddress.setTag(R.id.evHousePeopleName, addressWatcher);

                // 提交关联房产申请
                tvRelationSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row whose status is false blocks submitting with the stop-using toast.
                        // The same check guards every grid, photo and room tap in this adapter.
                        if (item.isStatus()) {
                            commitHouse(helper,item,agreementAdapter,receiptAdapter,othersAdapter);
                        }else{
                            ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips),3);
                        }
                    }
                });
                break;
            case 3:
                //已关联过房产的分期小区
                helper.setGone(R.id.llHouseNotRelation,true);
                helper.setGone(R.id.llHouseCanRelation,true);
                helper.setGone(R.id.llHouseManagerItem,false);
                if (resultBeans.size() -1 == helper.getAdapterPosition()){
                    helper.setGone(R.id.line2,true);
                    helper.setGone(R.id.line22,true);
                }else {
                    if(resultBeans.get(0).getType() == 3){
                        helper.setGone(R.id.line2,true);
                        helper.setGone(R.id.line22,true);
                    }else {
                        helper.setGone(R.id.line2,false);
                        helper.setGone(R.id.line22,true);
                    }
                }
                helper.setText(R.id.tvCommunity2,item.getCommunityName());
                //是否需要显示添加房间号
                if (item.getIsAuthenticate() == 1){
                    helper.setGone(R.id.tvAddHouseSpace,false);
                }else {
                    helper.setGone(R.id.tvAddHouseSpace,true);
                }
                //房间号RecyclerView
                RecyclerView rvHouse = helper.getView(R.id.rvHouse);
                // A new inner adapter is made on each bind. It takes the entity's room list
                // directly, so the rooms follow whatever the row was bound with.
                HouseManagerItemAdapter houseManagerItemAdapter = new HouseManagerItemAdapter();
                ArmsUtils.configRecyclerView(rvHouse,new LinearLayoutManager(getContext()));
                rvHouse.setAdapter(houseManagerItemAdapter);
                houseManagerItemAdapter.setNewInstance(item.getEstateList());
                //房间号Item监听
                houseManagerItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Even opening a room's details is blocked for a stopped row, not only
                        // changes to it.
                        if (!item.isStatus()) {
                            ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips),3);
                            return;
                        }
                        // Sends the tapped room together with the parent row's community id, image
                        // and name, because the room entry alone does not carry them.
                        onHouseManagerAdapterClickListener.onHouseDetailclick(houseManagerItemAdapter.getData().get(position),item.getCommunityId(),item.getImgUrl(),item.getCommunityName());
                    }
                });
                //房间号删除、已撤回
                houseManagerItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the tvDelete child is handled. It serves as both the delete and the
                        // recall control, and the room's state decides which one runs.
                        if (view.getId()==R.id.tvDelete){
                            if (!item.isStatus()) {
                                ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips),3);
                                return;
                            }
                            // All three values come from the tapped room entry, not from the
                            // parent row.
                            int type = houseManagerItemAdapter.getData().get(position).getType();
                            int tenantStatus = houseManagerItemAdapter.getData().get(position).getTenantStatus();
                            int auditStatus = houseManagerItemAdapter.getData().get(position).getAuditStatus();
                            // Type 2 with tenantStatus 3 asks to delete the link. Type 4 with
                            // auditStatus 4 asks to recall the application. Example: type 2 with
                            // tenantStatus 1 matches neither rule, so the tap does nothing.
                            if (type == 2){
                                if (tenantStatus == 3){
                                    onHouseManagerAdapterClickListener.onDeletHouseClick(houseManagerItemAdapter.getData().get(position).getRelatedId(),item.getCommunityId());
                                }
                            }else if (type == 4){
                                if (auditStatus == 4){
                                    onHouseManagerAdapterClickListener.onRecallApplyClick(item.getCommunityId(),item.getCommunityName(),item.getImgUrl(),houseManagerItemAdapter.getData().get(position).getRelatedId());
                                }
                            }

                        }
                    }
                });
                break;
        }
    }


    /**
     * Looks up the watcher that convert stored under the shared tag key and removes it. A view
     * with no stored watcher, such as one on its first bind, is left unchanged.
     */
    private void detachOwnerWatcher(EditText editText){
        Object oldWatcher = editText.getTag(R.id.evHousePeopleName);
        if (oldWatcher instanceof TextWatcher){
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
    }

    /**
     * 根据认证配置项展示不同item
     */
    private void initAuthenticateConfig(BaseViewHolder helper, EstateListEntity.ResultBean item){
        // With no config entity, none of the sections change, so they keep the visibility they had
        // from the layout or an earlier bind. commitHouse reads exactly that visibility when it
        // decides what is required.
        AuthenticateConfigEntity configEntity = item.getConfigEntity();
        if (configEntity != null) {
            // A value of 1 shows the deed/contract label and grid, and any other value hides both.
            // commitHouse requires pictures only while this label is visible.
            if (configEntity.getIsOwnershipCertificate() == 1){
                helper.setGone(R.id.tvAgreement,false);
                helper.setGone(R.id.rvAgreementPic,false);
            }else {
                helper.setGone(R.id.tvAgreement,true);
                helper.setGone(R.id.rvAgreementPic,true);
            }

            int idCard = configEntity.getIsIdCard();
            LogUtils.i("身份证人像面","" + idCard + "  pp");
            // A value of 1 shows the ID-card label and photo area, and leaves the owner fields as
            // initIDCard set them, which is hidden until a photo exists.
            if (idCard == 1){
                helper.setGone(R.id.tvIDCard,false);
                helper.setGone(R.id.llPic,false);
            }else {
                // Without the ID-card section, the owner fields are still shown, so the name can
                // be typed and checked by commitHouse without a photo.
                helper.setGone(R.id.tvIDCard,true);
                helper.setGone(R.id.llPic,true);
                helper.setGone(R.id.rlHousePeople,false);
            }

            // Controls the receipt section the same way. Its label visibility later decides
            // whether commitHouse asks for receipt pictures.
            if (configEntity.getIsReceipt() == 1){
                helper.setGone(R.id.tvReceipt,false);
                helper.setGone(R.id.rvReceipt,false);
            }else {
                helper.setGone(R.id.tvReceipt,true);
                helper.setGone(R.id.rvReceipt,true);
            }

            if (configEntity.getIsOthers() == 1){
                helper.setGone(R.id.tvOthers,false);
                // The label is the config's description plus a full-width colon. commitHouse
                // reuses this label text in its missing-picture toast, colon included.
                helper.setText(R.id.tvOthers,configEntity.getOtherDesc() + "：");
                helper.setGone(R.id.rvOthersPic,false);
            }else {
                helper.setGone(R.id.tvOthers,true);
                helper.setGone(R.id.rvOthersPic,true);
            }
        }
    }

    /**
     * Builds the deed/contract grid: the entity's pictures plus one trailing add tile while there
     * are fewer than five. It wires three actions: add, preview with delete, and delete through a
     * confirm dialog.
     */
    private void initAgreement(BaseViewHolder helper, int pos, EstateListEntity.ResultBean item, CarportPicAdapter carportPicAdapter){
        //房产证等Item
        RecyclerView rvAgreementPic = helper.getView(R.id.rvAgreementPic);
        ArmsUtils.configRecyclerView(rvAgreementPic,new GridLayoutManager(getContext(),3));
        rvAgreementPic.setAdapter(carportPicAdapter);
        // The grid gets its own list and does not share the entity's list, so the add tile can sit
        // in the grid without being one of the entity's pictures.
        List<RelationPicEntity> finalList = new ArrayList<>();
        if (item.getRelationCarportEntity() != null){
            // Drops add tiles that an earlier delete may have put into the entity's list, so the
            // list holds pictures only before it is copied.
            if (item.getRelationCarportEntity().getAgreementPic() != null && item.getRelationCarportEntity().getAgreementPic().size() > 0){
                for (int i = 0; i < item.getRelationCarportEntity().getAgreementPic().size(); i++) {
                    if (item.getRelationCarportEntity().getAgreementPic().get(i).isAdd()){
                        item.getRelationCarportEntity().getAgreementPic().remove(i);
                    }
                }
            }
            if (item.getRelationCarportEntity().getAgreementPic() != null){
                finalList.addAll(item.getRelationCarportEntity().getAgreementPic());
            }
        }
        // Caps the grid at five pictures. Example: 3 pictures give 4 tiles with the add tile at
        // index 3, while 5 pictures give 5 tiles and no add tile, so nothing more can be added.
        if (finalList.size() < 5){
            RelationPicEntity relationPicEntity = new RelationPicEntity();
            relationPicEntity.setAdd(true);
            finalList.add(relationPicEntity);
        }
        // From here on, the grid's data is the list that the delete handlers change, and the list
        // commitHouse later reads.
        carportPicAdapter.setNewInstance(finalList);
        //浏览网络图片并可删除
        List<String> listRelation = new ArrayList<>();
        // Filled on each tap with only the real picture files, in grid order. Because the add tile
        // is always last, a grid position and a preview index point to the same picture.
        carportPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A stopped row can neither add nor preview pictures.
                if (!item.isStatus()) {
                    ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips),3);
                    return;
                }
                if (carportPicAdapter.getData().get(position).isAdd()){
                    // The last argument is the grid size minus the add tile, which is the count of
                    // pictures already present. Example: 3 pictures plus the add tile pass 3. The
                    // first argument is this grid's code 1.
                    onHouseManagerAdapterClickListener.onAgreementPicClick(1,pos,carportPicAdapter.getData().size()-1);
                }else {
                    //浏览房产证/购买合同
                    RelationPicEntity.fillPreviewList(listRelation, carportPicAdapter.getData());
                    // An empty preview list opens nothing.
                    if(listRelation.size()>0){
                        // Opens a full-screen preview at the tapped picture. A tap on the large
                        // image deletes that picture right away, with no confirm dialog, unlike
                        // the grid's delete icon.
                        ImagePreview.getInstance()
                                .setContext(getContext())
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(position)
                                //不显示下载按钮
                                .setShowDownButton(false)
                                //是否开启下拉图片退出（类微信）
                                .setEnableDragClose(true)
                                //是否开启上拉图片退出（类支付宝）
                                .setEnableUpDragClose(true)
                                // 把需要预览的图片赋值给imageList
                                .setImageList(listRelation)
                                .setShowCloseButton(true)
                                .setBigImageClickListener(new OnBigImageClickListener() {
                                    //点击大图删除该图片
                                    @Override
                                    public void onClick(Activity activity, View view, int position) {
                                        // The index removes from three lists at once: the entity's
                                        // list, the preview list and the grid list. All three must
                                        // share the same order for the indexes to line up. The
                                        // preview list is rebuilt from the grid on each tap.
                                        item.getRelationCarportEntity().getAgreementPic().remove(position);
                                        listRelation.remove(position);
                                        finalList.remove(position);
                                        // Puts back the add tile when a full grid drops to four.
                                        // Example: 5 pictures and no add tile; one is deleted,
                                        // leaving 4, and an add tile goes into both the entity's
                                        // list and the grid. With 4 pictures and an add tile, a
                                        // delete leaves 3 and adds nothing.
                                        if (item.getRelationCarportEntity().getAgreementPic().size() == 4){
                                            boolean isNeedAddPic = false;
                                            for (int i = 0; i < item.getRelationCarportEntity().getAgreementPic().size(); i++) {
                                                if (item.getRelationCarportEntity().getAgreementPic().get(i).isAdd()) {
                                                    isNeedAddPic = true;
                                                    break;
                                                }
                                            }
                                            if (!isNeedAddPic) {
                                                RelationPicEntity relationPicEntityAgreement = new RelationPicEntity();
                                                relationPicEntityAgreement.setAdd(true);
                                                item.getRelationCarportEntity().getAgreementPic().add(relationPicEntityAgreement);
                                                finalList.add(relationPicEntityAgreement);
                                            }
                                        }
                                        // Redraws the grid after the lists are edited in place.
                                        // Without this call, the grid would still show the deleted
                                        // tile.
                                        carportPicAdapter.notifyDataSetChanged();
                                    }
                                })
                                // 开始预览
                                .start();
                    }
                }
            }
        });
        carportPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon on a tile is handled. It goes through the confirm dialog
                // with this grid's code 1 and its list.
                if (view.getId()==R.id.ivDelet){
                    if (!item.isStatus()) {
                        ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips),3);
                        return;
                    }
                    // Only the deed/contract grid adapter is passed; the other two adapter
                    // arguments stay null because dialog code 1 never touches them.
                    deletPicDialog(helper, 1,item, position,carportPicAdapter,finalList,null,null);
                }
            }
        });
    }

    /**
     * Shows either the ID-card photo with the owner fields or the "add" prompt, depending on
     * whether a photo file is stored. The owner fields are filled from the item, or cleared when
     * its values are empty.
     */
    private void initIDCard(BaseViewHolder helper, int pos, EstateListEntity.ResultBean item){
        // Checks the file of the stored photo, not its URL. Either a missing photo entity or an
        // empty file shows the add prompt and hides the owner fields.
        ImageView ivIDCard = helper.getView(R.id.ivPic);
        if (item.getRelationCarportEntity() != null && item.getRelationCarportEntity().getIDCardPic() != null){
            if (!TextUtils.isEmpty(item.getRelationCarportEntity().getIDCardPic().getFile())){
                helper.setGone(R.id.llAddPic,true);
                helper.setGone(R.id.flPic,false);
                // With a photo present, the owner fields are shown under it so the owner's details
                // can be entered.
                helper.setGone(R.id.rlHousePeople,false);
                ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder().url(item.getRelationCarportEntity().getIDCardPic().getFile()).errorPic(R.mipmap.ic_launcher).imageView(ivIDCard).build());
            }else {
                helper.setGone(R.id.llAddPic,false);
                helper.setGone(R.id.flPic,true);
                helper.setGone(R.id.rlHousePeople,true);
            }
        }else {
            helper.setGone(R.id.llAddPic,false);
            helper.setGone(R.id.flPic,true);
            helper.setGone(R.id.rlHousePeople,true);
        }
        // Empty values are set to "" explicitly, so that a recycled holder never keeps another
        // row's owner text.
        if (!TextUtils.isEmpty(item.getOwnerName())){
            helper.setText(R.id.evHousePeopleName,item.getOwnerName());
        }else {
            helper.setText(R.id.evHousePeopleName,"");
        }
        if (!TextUtils.isEmpty(item.getOwnerIdNo())){
            helper.setText(R.id.evIDNum,item.getOwnerIdNo());
        }else {
            helper.setText(R.id.evIDNum,"");
        }
        if (!TextUtils.isEmpty(item.getOwnerAddress())){
            helper.setText(R.id.evAddress,item.getOwnerAddress());
        }else {
            helper.setText(R.id.evAddress,"");
        }
        ((ImageView) helper.getView(R.id.ivDelet)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isStatus()) {
                    ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips),3);
                    return;
                }
                // Code 4 reaches the dialog's final branch, which clears the photo and the owner
                // fields. The position 0 and the null lists are not read on that path.
                deletPicDialog(helper,4,item,0,null,null,null,null);
            }
        });
        ivIDCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //浏览身份证人像照
                List<String> list = new ArrayList<>();
                // Reads the photo's file. The photo view is visible only when that file is
                // non-empty, so a tap here has a file to show.
                list.add(item.getRelationCarportEntity().getIDCardPic().getFile());
                if(list.size()>0){
                    ImagePreview.getInstance()
                            .setContext(getContext())
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(0)
                            //不显示下载按钮
                            .setShowDownButton(false)
                            //是否开启下拉图片退出（类微信）
                            .setEnableDragClose(true)
                            //是否开启上拉图片退出（类支付宝）
                            .setEnableUpDragClose(true)
                            // 把需要预览的图片赋值给imageList
                            .setImageList(list)
                            .setShowCloseButton(true)
                            .setBigImageClickListener(new OnBigImageClickListener() {
                                //点击大图删除身份证照片
                                @Override
                                public void onClick(Activity activity, View view, int position) {
                                    // A tap on the large image removes the ID card at once, with
                                    // no confirm dialog, and puts back the add prompt.
                                    helper.setGone(R.id.llAddPic,false);
                                    helper.setGone(R.id.flPic,true);
                                    helper.setGone(R.id.rlHousePeople,true);
                                    // Through the watchers added in convert, clearing these fields
                                    // also empties the item's owner name, ID number and address.
                                    helper.setText(R.id.evHousePeopleName,"");
                                    helper.setText(R.id.evIDNum,"");
                                    helper.setText(R.id.evAddress,"");
                                    // Clearing the photo entity makes commitHouse reject the form
                                    // until a new photo with a URL is added, while the ID-card
                                    // section is visible.
                                    item.getRelationCarportEntity().setIDCardPic(null);
                                }
                            })
                            // 开始预览
                            .start();
                }
            }
        });
    }

    /**
     * Works like the deed/contract grid, but on the entity's receipt pictures. It sends code 3 to
     * the listener for adds and code 2 to the delete dialog.
     */
    private void initReceipt(BaseViewHolder helper, int pos, EstateListEntity.ResultBean item, HouseReceiptAdapter receiptAdapter){
        RecyclerView rvReceiptPic = helper.getView(R.id.rvReceipt);
        ArmsUtils.configRecyclerView(rvReceiptPic,new GridLayoutManager(getContext(),3));
        rvReceiptPic.setAdapter(receiptAdapter);
        List<RelationPicEntity> finalReceiptPicList = new ArrayList<>();
        if (item.getRelationCarportEntity() != null) {
            if (item.getRelationCarportEntity().getReceiptPic() != null && item.getRelationCarportEntity().getReceiptPic().size() > 0) {
                for (int i = 0; i < item.getRelationCarportEntity().getReceiptPic().size(); i++) {
                    if (item.getRelationCarportEntity().getReceiptPic().get(i).isAdd()) {
                        item.getRelationCarportEntity().getReceiptPic().remove(i);
                    }
                }
            }
            if (item.getRelationCarportEntity().getReceiptPic() != null) {
                finalReceiptPicList.addAll(item.getRelationCarportEntity().getReceiptPic());
            }
        }
        // Same five-picture cap: the add tile is appended only while fewer than five receipts
        // exist.
        if (finalReceiptPicList.size() < 5) {
            RelationPicEntity relationPicEntity = new RelationPicEntity();
            relationPicEntity.setAdd(true);
            finalReceiptPicList.add(relationPicEntity);
        }
        receiptAdapter.setNewInstance(finalReceiptPicList);
        //查看收据
        List<String> listEnable = new ArrayList<>();
        receiptAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!item.isStatus()) {
                    ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips),3);
                    return;
                }
                if (receiptAdapter.getData().get(position).isAdd()) {
                    // Reports code 3 for receipts together with the number of receipts already
                    // present. Example: 2 receipts plus the add tile pass 2.
                    onHouseManagerAdapterClickListener.onAgreementPicClick(3,pos,receiptAdapter.getData().size()-1);
                }else {
                    // The preview list is created once per bind and refilled on each tap, so the
                    // delete below removes from the list the preview is showing.
                    RelationPicEntity.fillPreviewList(listEnable, receiptAdapter.getData());
                    if(listEnable.size()>0){
                        ImagePreview.getInstance()
                                .setContext(getContext())
                                .setIndex(position)
                                .setShowDownButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setImageList(listEnable)
                                .setShowCloseButton(true)
                                .setBigImageClickListener(new OnBigImageClickListener() {
                                    //点击大图删除该图片
                                    @Override
                                    public void onClick(Activity activity, View view, int position) {
                                        // Removes the same index from the entity's receipts, the
                                        // preview list and the grid list, which all keep one
                                        // order.
                                        item.getRelationCarportEntity().getReceiptPic().remove(position);
                                        listEnable.remove(position);
                                        finalReceiptPicList.remove(position);
                                        // When a full grid of five drops to four, an add tile goes
                                        // back at the end of both the entity's list and the grid.
                                        if (item.getRelationCarportEntity().getReceiptPic().size() == 4){
                                            boolean isNeedAddPic = false;
                                            for (int i = 0; i < item.getRelationCarportEntity().getReceiptPic().size(); i++) {
                                                if (item.getRelationCarportEntity().getReceiptPic().get(i).isAdd()) {
                                                    isNeedAddPic = true;
                                                    break;
                                                }
                                            }
                                            if (!isNeedAddPic) {
                                                RelationPicEntity relationPicEntityReceipt = new RelationPicEntity();
                                                relationPicEntityReceipt.setAdd(true);
                                                item.getRelationCarportEntity().getReceiptPic().add(relationPicEntityReceipt);
                                                finalReceiptPicList.add(relationPicEntityReceipt);
                                            }
                                        }
                                        // Redraws the receipt grid so the removed tile disappears.
                                        receiptAdapter.notifyDataSetChanged();
                                    }
                                })
                                .start();
                    }
                }
            }
        });
        receiptAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelet) {
                    if (!item.isStatus()) {
                        ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips),3);
                        return;
                    }
                    // Passes the receipt list and adapter. The dialog's code 2 branch edits these
                    // two and the entity's receipt list.
                    deletPicDialog(helper, 2,item, position,null,finalReceiptPicList,null,receiptAdapter);
                }
            }
        });
    }

    /**
     * Works like the other two grids, but on the entity's "others" pictures. It sends code 4 to
     * the listener for adds and code 3 to the delete dialog.
     */
    private void initOthers(BaseViewHolder helper, int pos, EstateListEntity.ResultBean item, CarportOthersPicAdapter othersPicAdapter){
        RecyclerView rvOthersPic = helper.getView(R.id.rvOthersPic);
        ArmsUtils.configRecyclerView(rvOthersPic,new GridLayoutManager(getContext(),3));
        rvOthersPic.setAdapter(othersPicAdapter);
        List<RelationPicEntity> finalOtherPicList = new ArrayList<>();
        if (item.getRelationCarportEntity() != null){
            if (item.getRelationCarportEntity().getOthersPic() != null && item.getRelationCarportEntity().getOthersPic().size() > 0){
                for (int i = 0; i < item.getRelationCarportEntity().getOthersPic().size(); i++) {
                    if (item.getRelationCarportEntity().getOthersPic().get(i).isAdd()){
                        item.getRelationCarportEntity().getOthersPic().remove(i);
                    }
                }
            }
            if (item.getRelationCarportEntity().getOthersPic() != null){
                finalOtherPicList.addAll(item.getRelationCarportEntity().getOthersPic());
            }
        }
        if (finalOtherPicList.size() < 5){
            RelationPicEntity relationPicEntity = new RelationPicEntity();
            relationPicEntity.setAdd(true);
            finalOtherPicList.add(relationPicEntity);
        }
        othersPicAdapter.setNewInstance(finalOtherPicList);
        //点击查看
        List<String> listEnable = new ArrayList<>();
        othersPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!item.isStatus()) {
                    ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips),3);
                    return;
                }
                if (othersPicAdapter.getData().get(position).isAdd()) {
                    // Reports code 4 for the others grid, with the number of pictures already
                    // present.
                    onHouseManagerAdapterClickListener.onAgreementPicClick(4,pos,othersPicAdapter.getData().size()-1);
                }else {
                    RelationPicEntity.fillPreviewList(listEnable, othersPicAdapter.getData());
                    if(listEnable.size()>0){
                        ImagePreview.getInstance()
                                .setContext(getContext())
                                .setIndex(position)
                                //不显示下载按钮
                                .setShowDownButton(false)
                                //是否开启下拉图片退出（类微信）
                                .setEnableDragClose(true)
                                //是否开启上拉图片退出（类支付宝）
                                .setEnableUpDragClose(true)
                                // 把需要预览的图片赋值给imageList
                                .setImageList(listEnable)
                                .setShowCloseButton(true)
                                .setBigImageClickListener(new OnBigImageClickListener() {
                                    //点击大图删除该图片
                                    @Override
                                    public void onClick(Activity activity, View view, int position) {
                                        // Deletes from the entity, the preview list and the grid
                                        // list at the same index, which keeps the three in step.
                                        item.getRelationCarportEntity().getOthersPic().remove(position);
                                        listEnable.remove(position);
                                        finalOtherPicList.remove(position);
                                        // The rule is the same as in the other grids: dropping
                                        // from five to four puts one add tile back in both lists.
                                        if (item.getRelationCarportEntity().getOthersPic().size() == 4){
                                            boolean isNeedAddPic = false;
                                            for (int i = 0; i < item.getRelationCarportEntity().getOthersPic().size(); i++) {
                                                if (item.getRelationCarportEntity().getOthersPic().get(i).isAdd()) {
                                                    isNeedAddPic = true;
                                                    break;
                                                }
                                            }
                                            if (!isNeedAddPic) {
                                                RelationPicEntity relationPicEntityReceipt = new RelationPicEntity();
                                                relationPicEntityReceipt.setAdd(true);
                                                item.getRelationCarportEntity().getOthersPic().add(relationPicEntityReceipt);
                                                finalOtherPicList.add(relationPicEntityReceipt);
                                            }
                                        }
                                        othersPicAdapter.notifyDataSetChanged();
                                    }
                                })
                                .start();
                    }
                }
            }
        });
        othersPicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.ivDelet){
                    if (!item.isStatus()) {
                        ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips),3);
                        return;
                    }
                    // Only the others adapter and its grid list are passed. The dialog's code 3
                    // branch uses them and ignores the other adapter arguments.
                    deletPicDialog(helper, 3,item, position,null,finalOtherPicList,othersPicAdapter,null);
                }
            }
        });
    }

    /**
     * 删除图片弹窗
     * type：1房产证/购买合同 2购买收据 3其他上传项 其余为身份证
     */
    private void deletPicDialog(BaseViewHolder helper,int type, EstateListEntity.ResultBean item,int adapterPosition, CarportPicAdapter carportPicAdapter, List<RelationPicEntity> finalList, CarportOthersPicAdapter othersPicAdapter, HouseReceiptAdapter receiptAdapter){
        // Only the confirm button acts. Dismissing the dialog leaves every list and view
        // unchanged.
        new CommonDialog.Builder(getContext())
                .setContent("是否删除该照片")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Codes 1 to 3 delete a grid picture at the given position from the
                        // entity's list and from the grid list. Any other code, in practice 4,
                        // clears the ID card instead.
                        if (type == 1){
                            // Relies on the entity's list and the grid list sharing order and
                            // index. A position that falls on the add tile cannot come here,
                            // because the add tile has no delete icon tap handled with a picture
                            // position.
                            item.getRelationCarportEntity().getAgreementPic().remove(adapterPosition);
                            finalList.remove(adapterPosition);
                            // Example: 5 agreements and no add tile; after the delete, 4 remain
                            // and none is an add tile, so one is appended to both lists and the
                            // grid can take a new picture.
                            if (item.getRelationCarportEntity().getAgreementPic().size() == 4){
                                boolean isNeedAddPic = false;
                                for (int i = 0; i < item.getRelationCarportEntity().getAgreementPic().size(); i++) {
                                    if (item.getRelationCarportEntity().getAgreementPic().get(i).isAdd()) {
                                        isNeedAddPic = true;
                                        break;
                                    }
                                }
                                if (!isNeedAddPic) {
                                    RelationPicEntity relationPicEntityAgreement = new RelationPicEntity();
                                    relationPicEntityAgreement.setAdd(true);
                                    item.getRelationCarportEntity().getAgreementPic().add(relationPicEntityAgreement);
                                    finalList.add(relationPicEntityAgreement);
                                }
                            }
                            // Uses the adapter passed for code 1. The caller for code 1 passes
                            // that grid's adapter and nulls for the other two.
                            carportPicAdapter.notifyDataSetChanged();
                        }else if (type == 2){
                            // Same steps as code 1, applied to the receipt list. The receipt
                            // grid's adapter is refreshed at the end.
                            item.getRelationCarportEntity().getReceiptPic().remove(adapterPosition);
                            finalList.remove(adapterPosition);
                            if (item.getRelationCarportEntity().getReceiptPic().size() == 4){
                                boolean isNeedAddPic = false;
                                for (int i = 0; i < item.getRelationCarportEntity().getReceiptPic().size(); i++) {
                                    if (item.getRelationCarportEntity().getReceiptPic().get(i).isAdd()) {
                                        isNeedAddPic = true;
                                        break;
                                    }
                                }
                                if (!isNeedAddPic) {
                                    RelationPicEntity relationPicEntityReceipt = new RelationPicEntity();
                                    relationPicEntityReceipt.setAdd(true);
                                    item.getRelationCarportEntity().getReceiptPic().add(relationPicEntityReceipt);
                                    finalList.add(relationPicEntityReceipt);
                                }
                            }
                            // The receipt adapter is non-null only on the code 2 call from
                            // initReceipt.
                            receiptAdapter.notifyDataSetChanged();
                        }else if (type == 3){
                            // Same steps applied to the others list, with the others adapter
                            // refreshed at the end.
                            item.getRelationCarportEntity().getOthersPic().remove(adapterPosition);
                            finalList.remove(adapterPosition);
                            if (item.getRelationCarportEntity().getOthersPic().size() == 4){
                                boolean isNeedAddPic = false;
                                for (int i = 0; i < item.getRelationCarportEntity().getOthersPic().size(); i++) {
                                    if (item.getRelationCarportEntity().getOthersPic().get(i).isAdd()) {
                                        isNeedAddPic = true;
                                        break;
                                    }
                                }
                                if (!isNeedAddPic) {
                                    RelationPicEntity relationPicEntityOthers = new RelationPicEntity();
                                    relationPicEntityOthers.setAdd(true);
                                    item.getRelationCarportEntity().getOthersPic().add(relationPicEntityOthers);
                                    finalList.add(relationPicEntityOthers);
                                }
                            }
                            // The others adapter is non-null only on the code 3 call from
                            // initOthers.
                            othersPicAdapter.notifyDataSetChanged();
                        } else {
                            // Resets the ID-card area just as the large-image tap in initIDCard
                            // does. The field resets also empty the item's owner values through
                            // the bound watchers.
                            helper.setGone(R.id.llAddPic,false);
                            helper.setGone(R.id.flPic,true);
                            helper.setGone(R.id.rlHousePeople,true);
                            helper.setText(R.id.evHousePeopleName,"");
                            helper.setText(R.id.evIDNum,"");
                            helper.setText(R.id.evAddress,"");
                            // After this, commitHouse rejects the form while the ID-card section
                            // is visible, until a new photo is added.
                            item.getRelationCarportEntity().setIDCardPic(null);
                        }
                    }
                }).create().show();
    }

    /**
     * 提交关联房产申请
     */
    private void commitHouse(BaseViewHolder helper, EstateListEntity.ResultBean item, CarportPicAdapter carportPicAdapter, HouseReceiptAdapter receiptAdapter, CarportOthersPicAdapter othersPicAdapter){
        // Checks in a fixed order and stops at the first failure with a toast: room,
        // deed/contract, ID card, owner name, receipts, others. Only sections whose labels are
        // visible are required. ID number and address are never checked and are passed even when
        // empty.
        String houseSpace = ((TextView) helper.getView(R.id.tvHouseName)).getText().toString().trim();
        // The house id comes from the item, while the room check below reads the label. The item
        // is expected to carry the id that matches the chosen room.
        String houseId = item.getHouseId();
        // The room check reads the label text rather than the item. convert clears the label when
        // the item has no room number.
        if (TextUtils.isEmpty(houseSpace)){
            ToasCustUtils.showText("请选择房间号",3);
            return;
        }
        //房产证/购买合同
        StringBuffer agreementUrl = new StringBuffer();
        List<RelationPicEntity> agreementPicList = carportPicAdapter.getData();
        List<String> listReqult = new ArrayList<>();
        int gone1 = ((TextView) helper.getView(R.id.tvAgreement)).getVisibility();
        // Visibility was set by initAuthenticateConfig, so the row's config decides whether this
        // section is required.
        if (gone1 == View.VISIBLE){
            // A grid of one entry is skipped as empty. The bind appends the add tile whenever
            // there are fewer than five pictures, so one entry is the add tile alone.
            if (agreementPicList != null && agreementPicList.size() > 1){
                for (RelationPicEntity picEntity : agreementPicList) {
                    if (!picEntity.isAdd()){
                        listReqult.add(picEntity.getUrl());
                    }
                }
                // Joins the URLs with commas and no trailing comma. Example: URLs a, b and c give
                // "a,b,c"; a single URL a gives "a".
                for (int i = 0; i < listReqult.size(); i++) {
                    if (i == listReqult.size() - 1){
                        agreementUrl.append(listReqult.get(i));
                    }else {
                        agreementUrl.append(listReqult.get(i));
                        agreementUrl.append(",");
                    }
                }
            }
            // An empty result fails when there are no pictures. It also fails when the URLs
            // themselves are empty strings.
            if(TextUtils.isEmpty(agreementUrl.toString())){
                ToasCustUtils.showText("请上传房产证/购买合同",3);
                return;
            }
        }
        //身份证人像照
        StringBuffer IDCardUrl = new StringBuffer();
        int gone = ((TextView) helper.getView(R.id.tvIDCard)).getVisibility();
        if (gone == View.VISIBLE){
            // Requires a non-null URL on the stored photo. A photo shown from its file alone but
            // not yet given a URL still fails here.
            if (item.getRelationCarportEntity() != null && item.getRelationCarportEntity().getIDCardPic() != null && item.getRelationCarportEntity().getIDCardPic().getUrl() != null){
                IDCardUrl.append(item.getRelationCarportEntity().getIDCardPic().getUrl());
            }
            if(TextUtils.isEmpty(IDCardUrl.toString())){
                ToasCustUtils.showText("请上传房产所有人身份证",3);
                return;
            }
        }
        // Read from the field, not from the item, though the watchers keep both the same.
        // Surrounding spaces are trimmed, so a name of only spaces is rejected.
        String housePeopleName = ((EditText) helper.getView(R.id.evHousePeopleName)).getText().toString().trim();
        if (TextUtils.isEmpty(housePeopleName)){
            ToasCustUtils.showText("请输入房产所有人",3);
            return;
        }
        // Trimmed but not checked. An empty ID number or address is passed on as "".
        String IDNum = ((EditText) helper.getView(R.id.evIDNum)).getText().toString().trim();
        String address = ((EditText) helper.getView(R.id.evAddress)).getText().toString().trim();
        //购买收据
        StringBuffer receiptUrl = new StringBuffer();
        // Same rule as the deed/contract section: required only while its label is visible, URLs
        // comma-joined, and the add tile skipped.
        int gone2 = ((TextView) helper.getView(R.id.tvReceipt)).getVisibility();
        if (gone2 == View.VISIBLE){
            List<RelationPicEntity> receiptlist = receiptAdapter.getData();
            List<String> listReceipt = new ArrayList<>();
            if (receiptlist != null && receiptlist.size() > 1){
                for (RelationPicEntity picEntity : receiptlist) {
                    if (!picEntity.isAdd()){
                        listReceipt.add(picEntity.getUrl());
                    }
                }
                for (int i = 0; i < listReceipt.size(); i++) {
                    if (i == listReceipt.size() - 1){
                        receiptUrl.append(listReceipt.get(i));
                    }else {
                        receiptUrl.append(listReceipt.get(i));
                        receiptUrl.append(",");
                    }
                }
            }
            if(TextUtils.isEmpty(receiptUrl.toString())){
                ToasCustUtils.showText("请上传购买收据",3);
                return;
            }
        }
        //其他上传项
        StringBuffer otherUrl = new StringBuffer();
        TextView tvOthers = helper.getView(R.id.tvOthers);
        int gone3 = tvOthers.getVisibility();
        // The toast reuses the label text. Example: a config description "Parking permit" sets the
        // label "Parking permit：", and the toast asks to upload "Parking permit：".
        if (gone3 == View.VISIBLE){
            List<RelationPicEntity> otherlist = othersPicAdapter.getData();
            List<String> listOther = new ArrayList<>();
            if (otherlist != null && otherlist.size() > 1){
                for (RelationPicEntity picEntity : otherlist) {
                    if (!picEntity.isAdd()){
                        listOther.add(picEntity.getUrl());
                    }
                }
                for (int i = 0; i < listOther.size(); i++) {
                    if (i == listOther.size() - 1){
                        otherUrl.append(listOther.get(i));
                    }else {
                        otherUrl.append(listOther.get(i));
                        otherUrl.append(",");
                    }
                }
            }
            if(TextUtils.isEmpty(otherUrl.toString())){
                ToasCustUtils.showText("请上传" + tvOthers.getText().toString().trim(),3);
                return;
            }
        }
        // The four URL strings go in the order the presenter's commitHouse takes them: ID card,
        // agreement, receipt, others. A section that is hidden is sent as an empty string.
        onHouseManagerAdapterClickListener.onRelationSureClick(housePeopleName,IDNum,address,IDCardUrl.toString(),agreementUrl.toString(),receiptUrl.toString(),otherUrl.toString(),houseId,item.getCommunityId(),item.getCommunityName(),item.getImgUrl());
    }

    /**
     * Callbacks for every user action in a row. The adapter itself sends no requests; the listener
     * carries out deletes, recalls, picture picking and submission.
     */
    public interface onHouseManagerAdapterClickListener{
        /**
         * Receives the tapped room entry of a type-3 row together with its parent community's id,
         * image and name.
         */
        void onHouseDetailclick(EstateListEntity.ResultBean.EstateListBean bean, String communityId, String imgUrl,String communityName);
        /**
         * Called only for a room entry of type 2 whose tenantStatus is 3.
         */
        void onDeletHouseClick(String relatedId,String communityId);
        /**
         * The type codes differ from the ones the delete dialog uses: adds send 1, 3 and 4, while
         * deletes use 1, 2 and 3. The size argument is the number of pictures already in that
         * grid, add tile excluded.
         */
        void onAgreementPicClick(int type,int pos, int agreementPicListSize); //1房产证/购买合同 3购买收据 4其他上传项
        /**
         * The four URL arguments are comma-joined picture URLs, and each one is empty when its
         * section is hidden. Every non-empty one was checked by commitHouse before the call.
         */
        void onRelationSureClick(String ownerName, String ownerIdNo, String ownerAddress, String url1, String url2,
                                 String url3, String url4, String houseId,String communityId, String communityName, String imgUrl);
        /**
         * Called only for a room entry of type 4 whose auditStatus is 4, with the parent
         * community's details and the room's related id.
         */
        void onRecallApplyClick(String communityId, String communityName, String imgUrl,String relatedId);

    }
}
