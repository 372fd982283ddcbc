/*
 * Shows the user's points page in a bridged web view, plus a bottom dialog that lists balance
 * tasks fetched through the presenter. initData builds the page URL from the logged-in user id and
 * token, loads it, wires the detail button and task icon, then requests type 1 tasks. A result
 * marked first sets isDaily: if every returned task has status 1, type 3 tasks are requested
 * instead. The dialog reads isDaily to choose its highlighted tab and request type, and all
 * results refill taskList, which the shared adapter displays. refreshIntegralUI shows or hides the
 * two buttons from flags in a JSON object.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.widget.CustomDialog;
import com.obvodor.app.mine.di.component.DaggerMyBalancesComponent;
import com.obvodor.app.mine.mvp.contract.MyBalancesContract;
import com.obvodor.app.mine.mvp.model.entity.BalanceTaskListEntity;
import com.obvodor.app.mine.mvp.presenter.MyBalancesPresenter;
import com.obvodor.app.mine.mvp.ui.adapter.BalanceTaskAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的余额
 */
public class MyBalancesActivity extends TBSWebViewActivity<MyBalancesPresenter> implements MyBalancesContract.View{
    /**
     * Created once in initData and reused by every dialog opening, so its list, type and click
     * listener carry over between dialogs.
     */
    private BalanceTaskAdapter balanceTaskAdapter;
    /**
     * These three views are assigned directly by MyBalancesActivity_ViewBinding, so they cannot be
     * private.
     */
    ImageView ivlingjife;
    TextView tvRight;
    private String url;
    TbsBridgeWebView webView;

    /**
     * The backing list is cleared and refilled on each result, then handed to the adapter with
     * setList.
     */
    private List<BalanceTaskListEntity> taskList = new ArrayList<>();

    /**
     * Set only in getBalanceTaskSuc on a first result: true when all new tasks are finished, so
     * the dialog opens on the daily tab with type 3.
     */
    private boolean isDaily = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyBalancesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When isLoginAndToOneLogin returns false, killMyself is called to finish the activity.
        if (!isLoginAndToOneLogin()) {
            killMyself();
        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("明细");
        // The token travels as a query parameter, so the page receives both user id and token.
        url = Api.INTEGRAL_URL + "/index?userId=" + LoginInfoManager.INSTANCE.getUserId() + "&token=" + LoginInfoManager.INSTANCE.getToken();
        // the token is left out of the log
        LogUtils.i("我的积分url", Api.INTEGRAL_URL + "/index?userId=" + LoginInfoManager.INSTANCE.getUserId() + " --");
        webView.loadUrl(url);
        // The adapter must exist before getData at the end of this method, because the result
        // callbacks call setList on it.
        balanceTaskAdapter = new BalanceTaskAdapter();
        initWebView();
        initBridge();
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the main page, the detail URL carries only the user id, and it opens
                // without sharing.
                String url = Api.INTEGRAL_URL + "/integralDetail?userId=" + LoginInfoManager.INSTANCE.getUserId();
                WebManager.INSTANCE.toWebViewNoShare(url, "积分明细");
            }
        });
        ivlingjife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addAdviceTitleDialog();
            }
        });
        // First load: type 1 with refresh true; its result decides isDaily.
        getData(1, true);
    }

    /**
     * No request is made if injection left mPresenter null, so no callback arrives either.
     */
    private void getData(int type, boolean isRefresh) {
        if (null != mPresenter)
            mPresenter.getBalanceTaskList(this, this, type, isRefresh);
    }

    /**
     * A new dialog is built on each tap. The initial tab follows isDaily; for example, once every
     * new task has status 1, the daily tab is coloured and type 3 is requested.
     */
    private void addAdviceTitleDialog() {
        CustomDialog mDialog = new CustomDialog(this,
                R.layout.my_balance_dialog,
                new int[]{R.id.tvNewTask, R.id.tvDailyTask},
                -1,
                false,
                true,
                Gravity.BOTTOM,
                true);
        mDialog.safetyShowDialog();
        TextView tvNewTask = mDialog.findViewById(R.id.tvNewTask);
        TextView tvDailyTask = mDialog.findViewById(R.id.tvDailyTask);
        if (isDaily) {
            tvDailyTask.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            tvNewTask.setTextColor(getResources().getColor(R.color.app_grayc7));
            balanceTaskAdapter.setType(3);
            getData(3, false);
        } else {
            tvNewTask.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            tvDailyTask.setTextColor(getResources().getColor(R.color.app_grayc7));
            balanceTaskAdapter.setType(1);
            getData(1, false);
        }
        // The list inside the dialog layout is attached to the shared adapter, so it shows
        // whatever the latest result put in taskList.
        RecyclerView rvTask = mDialog.findViewById(R.id.rvTask);
        ArmsUtils.configRecyclerView(rvTask, new LinearLayoutManager(this));
        rvTask.setAdapter(balanceTaskAdapter);
        // Re-set on each opening so that it captures this dialog. Tasks with status 1 ignore taps;
        // any other task routes by its remark, then closes the dialog and the activity.
        balanceTaskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (balanceTaskAdapter.getData().get(position).getTaskStatus() != 1) {
                    USCommUtil.routerJump(mContext, balanceTaskAdapter.getData().get(position).getRemark(), 2);
                    mDialog.safetyHideDialog();
                    killMyself();
                }
            }
        });
        tvNewTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tab tap colours it with the skin attribute, while the initial highlight uses a
                // fixed colour resource.
                SkinUtils.setTextColorSkin(tvNewTask, R.attr.ctzh__skin_main_color);
                tvDailyTask.setTextColor(getResources().getColor(R.color.app_grayc7));
                balanceTaskAdapter.setType(1);
                getData(1, false);
            }
        });
        tvDailyTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkinUtils.setTextColorSkin(tvDailyTask, R.attr.ctzh__skin_main_color);
                tvNewTask.setTextColor(getResources().getColor(R.color.app_grayc7));
                balanceTaskAdapter.setType(3);
                getData(3, false);
            }
        });
        mDialog.show();
    }

    @Override
    public void getBalanceTaskSuc(List<BalanceTaskListEntity> taskListEntities, boolean isFirst) {
        // On a first result, a null or empty list leaves taskList and the adapter unchanged.
        // Statuses [1,1] give isFinish true and a type 3 request; [1,0] stop at the second item
        // and show the list.
        if (isFirst) {
            if (null != taskListEntities && taskListEntities.size() > 0) {
                // all new tasks done: switch to the daily tasks
                boolean isFinish = true;
                for (BalanceTaskListEntity balanceTaskListEntity : taskListEntities) {
                    if (balanceTaskListEntity.getTaskStatus() != 1) {
                        isFinish = false;
                        break;
                    }
                }
                if (isFinish) {
                    isDaily = true;
                    // Requested with false, so this result is not treated as first and does not
                    // re-run the check.
                    getData(3, false);
                } else {
                    isDaily = false;
                    taskList.clear();
                    taskList.addAll(taskListEntities);
                    balanceTaskAdapter.setList(taskList);
                }
            }
        } else {
            // Results not marked first replace the list without any status check.
            taskList.clear();
            taskList.addAll(taskListEntities);
            balanceTaskAdapter.setList(taskList);
        }
    }

    @Override
    public void getBalanceTaskFail() {
        // On failure the list is emptied, so the dialog shows no stale tasks.
        taskList.clear();
        balanceTaskAdapter.setList(taskList);
    }

    @Override
    public void refreshIntegralUI(JSONObject jsonObject) {
        try {
            // Only the string "0" hides the icon and any other value shows it. A missing key
            // throws and is caught, leaving visibility as it was.
            if (jsonObject.getString("showTaskButton").equals("0")) {
                ivlingjife.setVisibility(View.GONE);
            } else {
                ivlingjife.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A separate try lets a missing showTaskButton key still apply showDetailButton.
        try {
            if (jsonObject.getString("showDetailButton").equals("0")) {
                tvRight.setVisibility(View.GONE);
            } else {
                tvRight.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource for this screen.
        return R.layout.mine_activity_my_balance;
    }
}
