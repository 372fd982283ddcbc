/*
 * Collects a complaint or suggestion: a text whose length is shown against 100, a category from a
 * radio group and, when the launch extra type is 2, up to three pictures in a grid. The grid's
 * list, picList, ends with an add tile while fewer than three pictures are held. Tapping the add
 * tile opens the image picker, whose result returns through onSelectImageSuccessMultiple. Tapping
 * a picture opens a preview whose close button removes it. Each text change, deletion or selection
 * calls updateSubmit, which greys out or enables the submit label, and submitting hands the text,
 * the category and, for type 2, picList to the presenter.
 */
package com.obvodor.app.complaint.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.widget.imagepickermanager.ImagePicker;
import com.obvodor.app.app.widget.imagepickermanager.PASImage;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.carport.mvp.model.entity.RelationPicEntity;
import com.obvodor.app.complaint.di.component.DaggerComplaintAddComponent;
import com.obvodor.app.complaint.mvp.contract.ComplaintAddContract;
import com.obvodor.app.complaint.mvp.presenter.ComplaintAddPresenter;
import com.obvodor.app.complaint.mvp.ui.adapter.ComplaintAddPicAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAddActivity extends PASelectImageActivity<ComplaintAddPresenter> implements ComplaintAddContract.View {
    /**
     * Mode read from the launch intent: 1 hides the picture grid and submits text only, 2 also
     * needs a picture; any other value leaves submit in its initial disabled state.
     */
    int type;
    TextView tvRight;
    EditText etContent;
    TextView tvLength;
    /**
     * Most pictures held at once; the picker request subtracts the pictures already held from it.
     */
    final int maxPic = 3;
    TextView tvCommunity;
    RadioGroup rgType;
    RecyclerView picRecyclerView;

    ComplaintAddPicAdapter picAdapter;

    /**
     * Pictures shown in the grid, in order, plus a trailing entry with isAdd set that draws the
     * add tile; each edit to it is followed by notifyDataSetChanged to redraw the grid.
     */
    private List<RelationPicEntity> picList = new ArrayList<>();

    /**
     * Pictures passed with the launch intent, or null when that extra is absent; read once to seed
     * picList.
     */
    List<PASImage> pathList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's component from the app component with this activity as the view,
        // then injects the activity's fields, including the presenter.
        DaggerComplaintAddComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.complaint_activity_complaint_add; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("投诉建议");

        // Defaults to 2, the picture mode, when the extra is absent.
        type = getIntent().getIntExtra("type", 2);
        // Unchecked cast of the serialized extra; null when it is missing, which initPicRecy
        // tolerates.
        pathList = (List<PASImage>) getIntent().getSerializableExtra("pathList");

        if (type == 1) {
            // Text-only mode hides the grid, though initPicRecy still fills it below.
            picRecyclerView.setVisibility(View.GONE);

        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
        // Submit starts grey and unclickable until updateSubmit finds the inputs complete.
        tvRight.setTextColor(getResources().getColor(R.color.app_grayc7));
        tvRight.setClickable(false);
        tvCommunity.setText(LoginInfoManager.INSTANCE.getCommunityName());
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 typed characters render as 12/100 with the 12 coloured, while an
                // empty field shows plain 0/100.
                if (s.length() == 0) {
                    tvLength.setText("0/100");
                } else {
                    tvLength.setText(new SpanUtils()
                            .append("" + s.length())
                            .setForegroundColor(getResources().getColor(R.color.app_primay_5dd5c8))
                            .append("/100")
                            .create()
                    );
                }
                updateSubmit();
            }
        });
        // Preselects a category so onClick finds a checked radio button and its tag.
        rgType.check(R.id.rbSuggest);
        initPicRecy();
    }

    /**
     * In type 2, picList.size() > 1 counts the add tile: [picture, +] has size 2 and passes once
     * text is entered, [+] alone has size 1 and fails, and three pictures with no tile give size
     * 3.
     */
    void updateSubmit() {
        if (type == 1) {
            if (etContent.length() > 0) {
                tvRight.setTextColor(getResources().getColor(R.color.app_gray4e));
                tvRight.setClickable(true);
            } else {
                tvRight.setTextColor(getResources().getColor(R.color.app_grayc7));
                tvRight.setClickable(false);
            }
        }

        if (type == 2) {
            if (picList.size() > 1 && etContent.length() > 0) {
                tvRight.setTextColor(getResources().getColor(R.color.app_gray4e));
                tvRight.setClickable(true);
            } else {
                tvRight.setTextColor(getResources().getColor(R.color.app_grayc7));
                tvRight.setClickable(false);
            }
        }
    }

    /**
     * Sets up a three-column grid, seeds picList from pathList when it is empty and wires the
     * taps. Seeding maps each picture to its compressed path and appends the add tile only below
     * three entries, so two launch pictures give [a, b, +] and three give [a, b, c].
     */
    private void initPicRecy() {
        picAdapter = new ComplaintAddPicAdapter();
        ArmsUtils.configRecyclerView(picRecyclerView, new GridLayoutManager(this, 3));
        picRecyclerView.setAdapter(picAdapter);
        if (picList == null || picList.size() <= 0) {
            picList = new ArrayList<>();
            if (pathList != null) {
                for (PASImage paImage : pathList) {
                    RelationPicEntity relationPicEntity = new RelationPicEntity();
                    relationPicEntity.setFile(paImage.getCompressPath());
                    picList.add(relationPicEntity);
                }
            }

            if (picList.size() < 3) {
                RelationPicEntity relationPicEntity = new RelationPicEntity();
                relationPicEntity.setAdd(true);
                picList.add(relationPicEntity);
            }
        }
        picAdapter.setNewData(picList);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The picker is asked for maxPic minus the pictures held, since picList.size() - 1
                // leaves out the tile: [a, +] asks for 3 - 1 = 2.
                if (picAdapter.getData().get(position).isAdd()) {
                    //打开图片选择，数量为剩余可选张数
                    ImagePicker.INSTANCE.initMultiple(ComplaintAddActivity.this, maxPic - (picList.size() - 1));
                } else {
                    // The preview list holds only picture paths; because the tile is last, a
                    // preview position is the same index in picList.
                    List<String> list = new ArrayList<>();
                    for (RelationPicEntity relationPicEntity : picList) {
                        if (!relationPicEntity.isAdd()) {
                            list.add(relationPicEntity.getFile());
                        }
                    }
                    ImagePreview.getInstance()
                            .setContext(ComplaintAddActivity.this)
                            //下载按钮
                            .setShowDownButton(false)
                            // 是否开启下拉关闭
                            .setEnableDragClose(true)
                            // 是否开启上拉关闭
                            .setEnableUpDragClose(true)
                            .setImageList(list)

                            //显示关闭按钮
                            .setShowCloseButton(true)
                            .setBigImageClickListener(new OnBigImageClickListener() {
                                @Override
                                public void onClick(Activity activity, View view, int position) {
                                    if (view.getId() == R.id.imgCloseButton) {
                                        // Removes by preview position: with [a, b, c], closing b
                                        // leaves [a, c], whose last entry is not the tile, so one
                                        // is appended to give [a, c, +].
                                        picList.remove(position);
                                        //如果倒数第一张不是“+”就添加一个加号
                                        if (!picList.get(picList.size() - 1).isAdd()) {
                                            RelationPicEntity entity = new RelationPicEntity();
                                            entity.setAdd(true);
                                            picList.add(entity);
                                        }
                                        picAdapter.notifyDataSetChanged();
                                        updateSubmit();
                                    }
                                }
                            })
                            .start();
                }
            }
        });
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDel) {
                    // Same removal as the preview close button, using the grid position of the
                    // tapped delete icon.
                    picList.remove(position);
                    //如果倒数第一张不是“+”就添加一个加号
                    if (!picList.get(picList.size() - 1).isAdd()) {
                        RelationPicEntity entity = new RelationPicEntity();
                        entity.setAdd(true);
                        picList.add(entity);
                    }
                    picAdapter.notifyDataSetChanged();
                    updateSubmit();
                }
            }
        });
    }

    /**
     * Inserts each selected picture before the add tile, and replaces the tile once the list holds
     * three entries. From [a, +], selecting b and c inserts b at index 1 to give [a, b, +]; size 3
     * then makes c replace the tile, giving [a, b, c].
     */
    @Override
    public void onSelectImageSuccessMultiple(List<PASImage> list) {
        for (PASImage entity : list) {
            RelationPicEntity relationPicEntity = new RelationPicEntity();
            relationPicEntity.setFile(entity.getCompressPath());
            if (picList.size() == 3) {
                //删除“+”
                picList.remove(picList.size() - 1);
                //添加一张进入
                picList.add(relationPicEntity);
            } else {
                //add 前添加一张
                picList.add(picList.size() - 1, relationPicEntity);
            }
        }
        // Submit state is refreshed here as well as on text change or delete.
        picAdapter.notifyDataSetChanged();
        updateSubmit();
    }

    /**
     * Handles clicks on the submit label; the listener is attached by the view binding. The
     * checked button's tag is parsed as an integer category id. Type 1 sends the text with an
     * empty second argument, and type 2 passes picList, including any add tile, for upload.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tvRight) {
            if (type == 1) {
                int id = rgType.getCheckedRadioButtonId();
                RadioButton rb = findViewById(id);
                int typeId = Integer.valueOf(rb.getTag().toString());
                mPresenter.complaintAdd(etContent.getText().toString(), "", typeId);
            } else if (type == 2) {
                int id = rgType.getCheckedRadioButtonId();
                RadioButton rb = findViewById(id);
                int typeId = Integer.valueOf(rb.getTag().toString());
                mPresenter.uploadPic(picList, etContent.getText().toString(), typeId);
            }
        }
    }
}
