/*
 * Lets a user publish a new talent-service post or edit an existing one. The form collects a name,
 * a description, a price, one of up to two skill tags, and media from the picker inherited from
 * PASelectImageActivity. initData reads the intent extras, prefills the fields when an existing
 * post is passed, and loads tags either from an extra or from the presenter; onCreate then seeds
 * the media grid from that post. Text watchers keep the 400-character counter current and call
 * updateSubmit. Tapping the right title-bar button validates the form and hands the data to the
 * presenter as either a modify or a publish.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.R2;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.IsSkillUserEntity;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 *  达人服务发布与编辑
 *
 */
public class NeighborTalentActivity extends PASelectImageActivity<NeighborPresenter> implements USBaseIView {

    @BindView(R2.id.tvRight)
    TextView tvRight;
    @BindView(R2.id.etContent)
    EditText etContent;
    @BindView(R2.id.tvLength)
    TextView tvLength;
    @BindView(R2.id.etName)
    EditText etName;
    @BindView(R2.id.etPrice)
    EditText etPrice;
    @BindView(R2.id.rbTag1)
    RadioButton rbTag1;
    @BindView(R2.id.rbTag2)
    RadioButton rbTag2;
    @BindView(R2.id.rgTag)
    RadioGroup rgTag;

    /**
     * Tag options for the two radio buttons, taken from the intent extra or, if that is absent,
     * filled in by the presenter callback.
     */
    IsSkillUserEntity isSkillUserEntity;
    /**
     * Post being edited; when non-null the screen works in edit mode, with prefilled fields,
     * locked tags, and a modify call instead of a publish.
     */
    PostListEntity.RecordsBean recordsBean;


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
        // Runs only when recordsBean was already set by initData during super.onCreate and the
        // post has an image or a video; if both are present, the video is used and the images are
        // ignored.
        if (recordsBean != null && (!StringUtils.isEmpty(recordsBean.getImgUrl()) || !StringUtils.isEmpty(recordsBean.getVideoUrl()))) {
            if (!StringUtils.isEmpty(recordsBean.getVideoUrl())) {
                // A video post fills the single slot, so the grid allows only one item.
                picAdapter.setSelectMax(1);
                ArrayList<LocalMedia> localMedia = new ArrayList<>();
                LocalMedia media = new LocalMedia();
                // The grid gets a still frame, obtained by appending an OSS video-snapshot query
                // to the video URL, instead of the video itself.
                media.setPath(recordsBean.getVideoUrl() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto");
                localMedia.add(media);
                picAdapter.setList(localMedia);
            } else {
                // Spaces are stripped before splitting on commas, so "a.jpg, b.jpg" yields the two
                // paths a.jpg and b.jpg.
                String[] images = recordsBean.getImgUrl().replaceAll(" ", "").split(",");
                if (images.length > 0) {
                    ArrayList<LocalMedia> localMedia = new ArrayList<>();
                    for (String image : images) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(image);
                        localMedia.add(media);
                    }
                    picAdapter.setList(localMedia);
                }
            }

        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_talent_publish; //如果你不需要框架帮你设置 content view ,请 return 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("达人服务");
        // With no tag list in the intent, the list is requested from the presenter, and initTags
        // runs once the callback delivers it.
        isSkillUserEntity = (IsSkillUserEntity) getIntent().getSerializableExtra("isSkillUserEntity");
        recordsBean = (PostListEntity.RecordsBean) getIntent().getSerializableExtra("talentEntity");
        if (isSkillUserEntity != null) {
            initTags();
        } else {
            mPresenter.skillTagList(new NeighborPresenter.Callback() {
                @Override
                public void skillTagListCallback(IsSkillUserEntity entity) {
                    isSkillUserEntity = entity;
                    initTags();
                }
            });
        }
        if (recordsBean != null) {
            etName.setText(recordsBean.getContent());
            etContent.setText(recordsBean.getDetailVo().getSkillDesc());
            // The price is shown through USCommUtil.getDeciMoney rather than as the raw sellPrice
            // value.
            etPrice.setText("" + USCommUtil.getDeciMoney(recordsBean.getDetailVo().getSellPrice()));
            // The counter is set once here because the watcher below is attached later and so does
            // not fire for this prefilled text.
            tvLength.setText(new SpanUtils().append(etContent.length() + "").setForegroundColor(getResources().getColor(R.color.app_primay_5dd5c8)).append("/400").create());
        }

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows a plain "0/400"; otherwise only the count is coloured, so
                // 12 characters show "12" in the accent colour followed by "/400".
                if (s.length() == 0) {
                    tvLength.setText("0/400");
                } else {
                    tvLength.setText(new SpanUtils().append(s.length() + "").setForegroundColor(getResources().getColor(R.color.app_primay_5dd5c8)).append("/400").create());
                }
                updateSubmit();
            }
        });
        etName.addTextChangedListener(textChanged);
        etPrice.addTextChangedListener(textChanged);
    }

    @Override
    public void notifyPicList() {
        updateSubmit();
    }

    void updateSubmit() {

    }

    /**
     * Shared watcher for the name and price fields; it only refreshes the submit state.
     */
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

    /**
     * Only the first two list entries map to buttons; any further entries are not shown.
     */
    void initTags() {
        if (isSkillUserEntity != null && isSkillUserEntity.getList() != null) {
            for (int i = 0; i < isSkillUserEntity.getList().size(); i++) {
                if (i == 0) {
                    rbTag1.setVisibility(View.VISIBLE);
                    rbTag1.setText(isSkillUserEntity.getList().get(0).getValue());
                    rbTag1.setTag(isSkillUserEntity.getList().get(0).getCode());
                    // A tag whose code matches the edited post's tag code is pre-checked;
                    // otherwise a tag with its status flag set is disabled and given the disabled
                    // background.
                    if (recordsBean != null && recordsBean.getTagCode().equals(isSkillUserEntity.getList().get(0).getCode())) {
                        rbTag1.setChecked(true);
                    } else if (isSkillUserEntity.getList().get(0).isStatus()) {
                        rbTag1.setEnabled(false);
                        rbTag1.setBackgroundResource(R.mipmap.neighbor_enabel_bg);
                    }
                }
                if (i == 1) {
                    rbTag2.setVisibility(View.VISIBLE);
                    rbTag2.setText(isSkillUserEntity.getList().get(1).getValue());
                    rbTag2.setTag(isSkillUserEntity.getList().get(1).getCode());
                    if (recordsBean != null && recordsBean.getTagCode().equals(isSkillUserEntity.getList().get(1).getCode())) {
                        rbTag2.setChecked(true);
                    } else if (isSkillUserEntity.getList().get(1).isStatus()) {
                        rbTag2.setEnabled(false);
                        rbTag2.setBackgroundResource(R.mipmap.neighbor_enabel_bg);
                    }
                }
            }
        }
        // In edit mode both tags are locked, including the pre-checked one, so the post's tag
        // cannot be changed.
        if (recordsBean != null) {
            rbTag1.setEnabled(false);
            rbTag2.setEnabled(false);
        }
    }

    @OnClick({R.id.tvRight})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvRight) {
            String name = etName.getText().toString();
            if (name.isEmpty()) {
                ToasCustUtils.showText("请输入项目名称", 3);
                return;
            }
            if (name.length() < 2) {
                ToasCustUtils.showText("项目名称最少2个字", 3);
                return;
            }
            String price = etPrice.getText().toString();
            // Rejects an empty price or exactly "0"; the text is later parsed with
            // Integer.parseInt, so "15" is sent as 15.
            if (price.isEmpty() || price.equals("0")) {
                ToasCustUtils.showText("请输入最低价格", 3);
                return;
            }
            if (rgTag.getCheckedRadioButtonId() == -1) {
                ToasCustUtils.showText("请选择发布的标签", 3);
                return;
            }
            // The tag code that initTags stored on the checked button becomes the post type.
            View tag = findViewById(rgTag.getCheckedRadioButtonId());
            String type = tag.getTag().toString();
            // Edit mode modifies the existing post by its id; otherwise a new post is published.
            if (recordsBean != null) {
                mPresenter.talentModify(recordsBean.getId(), picAdapter.getData(), name, etContent.getText().toString(), Integer.parseInt(price), type);
            } else {
                mPresenter.talentPublish(picAdapter.getData(), name, etContent.getText().toString(), Integer.parseInt(price), type);
            }
        }
    }

}
