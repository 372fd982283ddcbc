/*
 * Lists system permission entries and opens a detail screen for the tapped entry.
 * setupActivityComponent injects the presenter, initView supplies the layout, and initData builds
 * the list and wires both click handlers. The right-hand "提示" button opens an explanation dialog
 * through showTip. The list is not filled in initData: onResume asks the presenter for the entries
 * each time the screen comes to the front and replaces the adapter data. onResume therefore relies
 * on authorityAdapter having already been created in initData.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.aboratory.di.component.DaggerSystemAuthorityComponent;
import com.obvodor.app.aboratory.mvp.contract.SystemAuthorityContract;
import com.obvodor.app.aboratory.mvp.model.entity.SystemAuthorityEntity;
import com.obvodor.app.aboratory.mvp.presenter.SystemAuthorityPresenter;
import com.obvodor.app.aboratory.mvp.ui.adapter.SystemAuthorityAdapter;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.QMUIDialogBuilderShow;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 系统权限
 */
public class SystemAuthorityActivity extends USBaseActivity<SystemAuthorityPresenter> implements SystemAuthorityContract.View {

    /**
     * Assigned by SystemAuthorityActivity_ViewBinding from R.id.rvAuthority; it is null once
     * unbind has run.
     */
    @BindView(R.id.rvAuthority)
    RecyclerView rvAuthority;

    @BindView(R.id.tvRight)
    TextView tvRight;

    private SystemAuthorityAdapter authorityAdapter;
    /**
     * Holds the list most recently returned by the presenter; onResume replaces it on every call.
     */
    List<SystemAuthorityEntity> authorityEntityList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds a component from the app component and this view, then injects this activity,
        // which sets mPresenter through SystemAuthorityActivity_MembersInjector.
        DaggerSystemAuthorityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.laboratory_activity_system_authority; //设置界面布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("系统权限");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提示");
        // Gives the RecyclerView a vertical LinearLayoutManager before the adapter is attached.
        ArmsUtils.configRecyclerView(rvAuthority, new LinearLayoutManager(this));
        authorityAdapter = new SystemAuthorityAdapter();
        rvAuthority.setAdapter(authorityAdapter);
        authorityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the tapped item under the extra key "list", which is the key
                // SystemAuthorityDetailActivity.initData reads. The cast to Serializable only
                // succeeds if SystemAuthorityEntity implements it; otherwise the tap throws
                // ClassCastException.
                ARouter.getInstance().build("/laboratory/systemauthoritydetail")
                        .withSerializable("list", (Serializable) authorityAdapter.getData().get(position))
                        .navigation();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTip();
            }
        });
    }

    /**
     * Shows a dialog with one "确定" action that only dismisses it; the title and message come from
     * string resources.
     */
    private void showTip() {
        QMUIDialogBuilderShow builder = new QMUIDialogBuilderShow(this);
        builder.setActionDivider(1, R.color.qmui_divider, 0, 0);
        builder.addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.setTitle(getResources().getString(R.string.system_authority_tip_title));
        builder.setMessage(getResources().getString(R.string.system_authority_tip_content));
        // The dialog is built with the DialogTheme2 style and shown at once; nothing keeps a
        // reference to it.
        builder.create(R.style.DialogTheme2).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the entries again on every resume rather than once, and setNewInstance replaces
        // the adapter's whole data set with the returned list.
        authorityEntityList = mPresenter.getAuthorityEntity();
        authorityAdapter.setNewInstance(authorityEntityList);
    }
}
