/*
 * Shows the detail of one red packet: the sender's name and avatar, its text, how many of its
 * shares have been claimed, and the list of claim records. initData sets up the list and takes the
 * packet id from the intent extra, or from the link's id query parameter when the activity is
 * opened through a link. It then asks the presenter for the detail. The callback fills the header
 * views and hands the record list to the adapter, and the back button finishes the activity.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.RedpackDetailEntity;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.RedpackAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class NeighborRedpackActivity extends USBaseActivity<NeighborPresenter> implements USBaseIView {
    @BindView(com.obvodor.app.R.id.recyclerView)
    RecyclerView recyclerView;
    RedpackAdapter mAdapter;

    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNeighborComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecy();
    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        mAdapter = new RedpackAdapter();
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);

        // A link's id overrides the extra. If the link has no id parameter, id becomes null even
        // when an extra was supplied.
        String id = getIntent().getStringExtra("id");
        if (getIntent().getData() != null){
            id = getIntent().getData().getQueryParameter("id");
        }
        // The presenter reports the result through this callback, not through a view method.
        mPresenter.redpackDetail(id, new NeighborPresenter.Callback() {

            @Override
            public void redpackDetailCallback(RedpackDetailEntity data) {
                // A null detail leaves every view as the layout defines it.
                if (data != null){
                    tvContent.setText(data.getDescription());
                    // The sender's nickname is shown with a fixed suffix appended.
                    tvName.setText(data.getNickname() + "的红包");
                    // The check and the avatar loaded are both the top-level one.
                    if (!StringUtils.isEmpty(data.getAvatarResUrl())){
                        USCommUtil.loadBorder(mContext, data.getAvatarResUrl(), 20, ivHeader);
                    }
                    // The claimed count is the size of the record list. For example, 3 records and
                    // a total of 10 show 已领取3/10个红包. When the list is null, neither the count nor
                    // the list is updated.
                    if (data.getRecordList() != null){
                        tvCount.setText("已领取" + data.getRecordList().size() + "/" + data.getTotalNum() + "个红包");
                        if (mAdapter != null){
                            mAdapter.setNewInstance(data.getRecordList());
                        }
                    }
                }
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout id holds the views that the binding looks up, including ivBack.
        return R.layout.neighbor_activity_redpack;// 加载的布局文件
    }

    @OnClick({R.id.ivBack})
    public void onClick(View view) {
        // Only ivBack is bound to this handler, so the id check is a guard and no other view
        // reaches finish.
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }


}
