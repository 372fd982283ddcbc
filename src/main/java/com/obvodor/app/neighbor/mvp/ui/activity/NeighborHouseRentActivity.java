/*
 * Lets the user write or edit a house-rental post and send it through the presenter. onCreate
 * reads an optional "entity" post and an "edit" flag. Given an entity, initEdit fills each field
 * from it; given only an id, the post is fetched first. The amenity checkboxes come from
 * dictionary type 2, read from the cached "dict_2" JSON when present and otherwise from the
 * presenter. Tapping tvRight validates the form and copies it into the parameter fields. It then
 * updates an existing post or creates a new one. When the inherited amount is positive, it opens
 * the pay screen instead and creates the post once the "extra_neighbor_pay" event arrives.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.HouseLevelDialog;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.DictListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPayEvent;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.android.material.internal.FlowLayout;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class NeighborHouseRentActivity extends NeighborAddPostBaseActivity<NeighborPresenter>
        implements USBaseIView {
    TextView tvRight;
    EditText etContent;

    TextView tvLength;
    NiceSpinner rentType;
    View llRoom;
    EditText etCommunity;
    EditText etPhone;
    NiceSpinner roomType;
    TextView tvLevel;
    EditText etPrice;
    NiceSpinner direction;
    NiceSpinner payType;
    NiceSpinner room;
    View llRedpack;
    FlowLayout floatLayout;


    /**
     * Codes of the checked amenity boxes, as strings. Each initTags call replaces it with an empty
     * list, and the checkbox listeners keep it in step; submission needs at least one entry.
     */
    List<String> tagList;


    /**
     * Floor picker, created on the first tvLevel tap and reused after that.
     */
    HouseLevelDialog dialog;

    //参数
    String content;
    /**
     * Filled from the form on submit and kept as fields so that paySubmit can send the same values
     * after the pay screen returns.
     */
    String communityName;
    String contactPhone;
    String allocation;
    /**
     * These int codes are spinner indexes plus one, so index 0 is code 1; initEdit subtracts one
     * when it restores them.
     */
    int rentMode;
    int houseType;
    int rental;
    int floor;
    int totalFloor;
    int payMode;
    int sharedRoomType;
    int toward;

    /**
     * The post being edited, or null for a new post. It is set from the intent extra or from the
     * detail callback in getData.
     */
    PostListEntity.RecordsBean entity;
    /**
     * When true and no entity was passed, only an "id" extra is given and the post must be
     * fetched.
     */
    boolean edit;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNeighborComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entity = (PostListEntity.RecordsBean) getIntent().getSerializableExtra("entity");
        edit = getIntent().getBooleanExtra("edit",false);
        // For a new post, amenity boxes are built at once from the cached dictionary JSON if any
        // exists.
        if (entity==null){
            String dictJson = SPUtils.getInstance().getString("dict_2");
            if (!StringUtils.isEmpty(dictJson)){
                List<DictListEntity.DictEntity> list = GsonUtils.fromJson(dictJson, GsonUtils.getListType(DictListEntity.DictEntity.class));
                initTags(list);
            }
            // The callback captures dictJson, so the presenter's list builds the boxes only when
            // there was no cached JSON when onCreate ran; otherwise the cached boxes stay.
            mPresenter.dictList(2, new NeighborPresenter.Callback() {
                @Override
                public void dictCallback(List<DictListEntity.DictEntity> list) {
                    if (StringUtils.isEmpty(dictJson)){
                        initTags(list);
                    }

                }
            });
        }
        // Runs in every case; for a new post without edit it does nothing.
        initEdit();

    }

    void initEdit(){
        if (entity!=null){
            etContent.setText(entity.getContent());
            // The counter shows the length in the accent color followed by "/400"; for example, 12
            // characters read "12/400".
            tvLength.setText(new SpanUtils().append(""+etContent.length()).setForegroundColor(getResources().getColor(R.color.app_primay_5dd5c8)).append("/400").create());
            if (!StringUtils.isEmpty(entity.getImgUrl())||!StringUtils.isEmpty(entity.getVideoUrl())){
                // A video URL takes priority over images, and the picker is limited to that single
                // item.
                if (!StringUtils.isEmpty(entity.getVideoUrl())){
                    picAdapter.setSelectMax(1);
                    List<LocalMedia> list = new ArrayList<>();
                    LocalMedia media = new LocalMedia();
                    media.setPath(entity.getVideoUrl());
                    media.setMimeType("video");
                    list.add(media);
                    picAdapter.setList(list);
                }else {

                    // Image URLs are comma separated, and spaces are removed first, so "a.jpg,
                    // b.jpg" gives two paths.
                    String[] pics = entity.getImgUrl().replaceAll(" ", "").split(",");
                    if (pics.length>0){
                        List<LocalMedia> list = new ArrayList<>();
                        for (int i = 0; i < pics.length; i++) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(pics[i]);
                            list.add(media);
                        }
                        picAdapter.setList(list);

                    }
                }
            }


            // A stored rentMode of 2 selects spinner index 1 and shows llRoom, matching the
            // rentType listener in initData.
            rentType.setSelectedIndex(entity.getRentMode()-1);
            if (entity.getRentMode()==2){
                llRoom.setVisibility(View.VISIBLE);
            }
            etCommunity.setText(entity.getCommunityText());
            etPhone.setText(entity.getContactPhone());
            roomType.setSelectedIndex(entity.getHouseType()-1);

            // Uses the "floor/total" form that onClick splits on submit.
            tvLevel.setText(entity.getFloor()+"/"+entity.getTotalFloor());

            etPrice.setText(entity.getRental());
            direction.setSelectedIndex(entity.getToward()-1);
            payType.setSelectedIndex(entity.getPayMode()-1);
            room.setSelectedIndex(entity.getSharedRoomType()-1);
            llRedpack.setVisibility(View.GONE);

            // Amenities are rebuilt now that entity is set, so initTags can pre-check the post's
            // allocation codes. The same cache-or-presenter rule applies as in onCreate.
            String dictJson = SPUtils.getInstance().getString("dict_2");
            if (!StringUtils.isEmpty(dictJson)){
                List<DictListEntity.DictEntity> list = GsonUtils.fromJson(dictJson, GsonUtils.getListType(DictListEntity.DictEntity.class));
                initTags(list);
            }
            mPresenter.dictList(2, new NeighborPresenter.Callback() {
                @Override
                public void dictCallback(List<DictListEntity.DictEntity> list) {
                    if (StringUtils.isEmpty(dictJson)){
                        initTags(list);
                    }

                }
            });
        }else {
            // No entity but edit is set: fetch the post by the "id" extra.
            if (edit){
                getData(getIntent().getStringExtra("id"));
            }
        }

    }

    void getData(String id){
        // On a non-null result, stores the post and runs initEdit again, which now takes the
        // entity branch. A null result leaves the form unchanged.
        mPresenter.detail(id, new NeighborPresenter.Callback() {
            @Override
            public void detailCallback(PostListEntity.RecordsBean data) {
                if (data!=null){
                    entity = data;
                    initEdit();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("房屋出租");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        // Live counter; empty text shows a plain "0/400" without the color span.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()==0){
                    tvLength.setText("0/400");
                }else {
                    tvLength.setText(new SpanUtils().append(""+s.length()).setForegroundColor(getResources().getColor(R.color.app_primay_5dd5c8)).append("/400").create());
                }

            }
        });
        // INVISIBLE hides llRoom but keeps its space. Spinner position 1, submitted as rentMode 2,
        // shows it.
        llRoom.setVisibility(View.INVISIBLE);
        rentType.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                if (position==1){
                    llRoom.setVisibility(View.VISIBLE);
                }else {
                    llRoom.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Extras from the house list. When both floor values are present they set floor and
        // totalFloor and the label; for example, "5" and "18" show "5/18".
        String communityName = getIntent().getStringExtra("communityName");
        String floor = getIntent().getStringExtra("floor");
        String floorAmount = getIntent().getStringExtra("floorAmount");
        if (!StringUtils.isEmpty(floor)&&!StringUtils.isEmpty(floorAmount)){
            this.floor = Integer.parseInt(floor);
            this.totalFloor = Integer.parseInt(floorAmount);
            tvLevel.setText(floor+"/"+floorAmount);
        }

        // A community name passed from the list makes the field unfocusable. Otherwise it is
        // filled with the logged-in user's community and stays editable.
        if (!StringUtils.isEmpty(communityName)){
            etCommunity.setText(communityName);
            etCommunity.setFocusable(false);
        }else {
            etCommunity.setText(LoginInfoManager.INSTANCE.getCommunityName());
        }
        // Prefills the phone only when the user name is 11 characters long.
        if (LoginInfoManager.INSTANCE.getUserName().length()==11){
            etPhone.setText(LoginInfoManager.INSTANCE.getUserName());
        }
        // The four fields share one watcher, which calls updateSubmit after each change.
        etCommunity.addTextChangedListener(textChanged);
        tvLevel.addTextChangedListener(textChanged);
        etPrice.addTextChangedListener(textChanged);
        etPhone.addTextChangedListener(textChanged);
        roomType.setGravity(Gravity.CENTER);
        // The default orientation is index 8, sent as toward 9 unless the user changes it.
        direction.setSelectedIndex(8);

    }

    TextWatcher textChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmit();
        }
    };
    void updateSubmit(){
    }

    /**
     * Builds one checkbox per dictionary entry, with the code as its tag and the value as its
     * text. Clearing tagList and floatLayout first keeps a second call from doubling the boxes or
     * the codes.
     */
    void initTags(List<DictListEntity.DictEntity> list){
        tagList = new ArrayList<>();
        floatLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            CheckBox radioButton = new CheckBox(this);
            radioButton.setTag(list.get(i).getCode());
            radioButton.setTextSize(13);
            radioButton.setEms(5);

            radioButton.setGravity(Gravity.CENTER);
            radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            radioButton.setBackgroundResource(R.drawable.type_rb_selector);
            radioButton.setText(list.get(i).getValue());
            radioButton.setTextColor(getResources().getColorStateList(R.drawable.radio_textcolor_grayc7_selector));
            // The listener is attached before the pre-check below, so setChecked(true) also adds
            // that code to tagList. Unchecking removes the code by its string value.
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        tagList.add(buttonView.getTag().toString());
                    }else {
                        tagList.remove(buttonView.getTag().toString());
                    }
                    updateSubmit();
                }
            });
            floatLayout.addView(radioButton);
            // Checks a box when its code, as a string, equals one of the comma-separated
            // allocation values; for example, "2,7" checks the boxes with codes 2 and 7.
            if (entity!=null&&!StringUtils.isEmpty(entity.getAllocation())){
                String[] split = entity.getAllocation().split(",");
                for (int j = 0; j < split.length; j++) {
                    if (split[j].equals(""+list.get(i).getCode())){
                        radioButton.setChecked(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialog = null;
    }

    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tvLevel) {
            // Created lazily. confirm parses both numbers into floor and totalFloor and writes the
            // label as "floor/total".
            if (dialog == null) {
                dialog = new HouseLevelDialog(this, new HouseLevelDialog.Callback() {
                    @Override
                    public void confirm(String floorNum, String totalNum) {
                        floor = Integer.parseInt(floorNum);
                        totalFloor = Integer.parseInt(totalNum);
                        tvLevel.setText(floorNum + "/" + totalNum);
                    }
                });
            }
            dialog.show();
        } else if (i == R.id.tvRight){
            // The checks run in order, and the first failure shows a toast and returns before any
            // parameter field is written.
            if (etCommunity.getText().toString().equals("")){
                ToasCustUtils.showText("请输入小区名称",3);
                return;
            }
            if (!USCommUtil.isCheckPhone(etPhone.getText().toString())){
                ToasCustUtils.showText("请输入联系电话",3);
                return;
            }
            String levels = tvLevel.getText().toString();
            if (levels.equals("")){
                ToasCustUtils.showText("请选择房屋所在楼层",3);
                return;
            }
            String prices = etPrice.getText().toString();
            if (prices.equals("")){
                ToasCustUtils.showText("请输入月租金",3);
                return;
            }
            if (tagList==null||tagList.size()==0){
                ToasCustUtils.showText("请选择房屋配置",3);
                return;
            }
            // From here on the parameter fields are overwritten, and paySubmit later reads them.
            content = etContent.getText().toString();
            communityName = etCommunity.getText().toString();
            contactPhone = etPhone.getText().toString();
            // Turns the list's string form, such as "[3, 5]", into "3,5", the form initTags splits
            // when editing.
            allocation = tagList.toString().replaceAll("\\[","").replaceAll("]","").replaceAll(" ","");
            rentMode = rentType.getSelectedIndex()+1;
            houseType = roomType.getSelectedIndex()+1;
            // Non-integer rent such as "1500.5" shows the rent toast and stops; fields already
            // written above keep their new values.
            try {
                rental = Integer.valueOf(prices);
            } catch (NumberFormatException e) {
                ToasCustUtils.showText("请输入月租金",3);
                return;
            }
            payMode = payType.getSelectedIndex()+1;
            sharedRoomType = room.getSelectedIndex()+1;
            toward = direction.getSelectedIndex()+1;
            // Reads the floors back from the label; "3/12" gives floor 3 and totalFloor 12.
            String[] split = levels.split("/");
            floor = Integer.parseInt(split[0]);
            totalFloor = Integer.parseInt(split[1]);
            // amount is inherited. A positive amount is passed as a string to the pay route, and
            // creation waits for paySubmit.
            if (amount.doubleValue()>0){
                ARouter.getInstance().build("/neighbor/pay")
                        .withString("money",amount.toString())
                        .navigation();
            }else {
                // With no payment due, an existing post is updated by its id; otherwise a new post
                // is created with the inherited payment fields.
                if (entity!=null){
                    mPresenter.houseRentUpdate(entity.getId(),picAdapter.getData(),content,communityName,contactPhone,allocation,rentMode,houseType,rental,floor,totalFloor,payMode,sharedRoomType,toward);
                }else {
                    mPresenter.houseRent(picAdapter.getData(),content,communityName,contactPhone,allocation,rentMode,houseType,rental,floor,totalFloor,payMode,sharedRoomType,toward,totalPay,balancePay,wxPay,payPassword,amount, totalNum, description);
                }
            }

        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_pay")
    private void paySubmit(NeighborPayEvent event){
        wxPay = event.getWxPay();
        balancePay = event.getBalancePay();
        payPassword = event.getPassword();
        totalPay = event.getTotalPay();
        mPresenter.houseRent(picAdapter.getData(),content,communityName,contactPhone,allocation,rentMode,houseType,rental,floor,totalFloor,payMode,sharedRoomType,toward,totalPay,balancePay,wxPay,payPassword,amount,totalNum,description);

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_wxpay_success")
    private void wxPaySuccess(String s){
        ToasCustUtils.showText("发布成功",1);
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_house_rent;
    }

}
