/*
 * Lists the bills still waiting to be paid, starts payment for one of them, and then checks that
 * bill's status. The presenter's pendingList LiveData feeds the adapter, and pull-to-refresh, the
 * status view's retry, the "extra_pay_refresh_list" event and a confirmed payment all reload the
 * list. An "extra_pay_list_request" event stores the chosen bill in fields and pays through
 * PayManager. On each onResume, the static PayManager.isCreateOrderSuc flag decides whether to
 * query that bill's detail. The detail result either reloads the list or opens a retry dialog that
 * calls payOrder again with the same stored fields.
 */
package com.obvodor.app.pay.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.pay.di.component.DaggerPayPendingListComponent;
import com.obvodor.app.pay.mvp.contract.PayPendingListContract;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.obvodor.app.pay.mvp.model.entity.PayEvent;
import com.obvodor.app.pay.mvp.model.entity.PendingListEntity;
import com.obvodor.app.pay.mvp.presenter.PayPendingListPresenter;
import com.obvodor.app.pay.mvp.ui.adapter.PayPendingListAdapter;
import com.obvodor.app.paymanager.PayManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PayPendingListActivity extends USBaseActivity<PayPendingListPresenter> implements PayPendingListContract.View {
    TextView tvRight;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultipleStatusView multipleStatusView;
    PayPendingListAdapter mAdapter;

    /**
     * page and limit are never changed in this class, so every reload asks for page 1 with 10
     * bills.
     */
    int page = 1;
    int limit = 10;
    /**
     * billId, payType, startDate and periodNum hold the bill from the last pay event; payOrder and
     * getPayBillDetail read them, so a retry or a status query always uses that same bill.
     */
    String billId = "";
    String payType;
    /**
     * Only set in initData, so payOrder needs initData to have run first.
     */
    private PayManager payManager;
    String startDate = "";
    int position;
    int periodNum;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.pay_activity_pending_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPayPendingListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("生活缴费");
        tvRight.setText("缴费记录");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/pay/recordlist").navigation();
            }
        });
        // initRecy issues the first list request and registers the observer before the refresh
        // listener exists.
        initRecy();
        setMultipleStatusView();
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.pendingList(page, limit);
            }
        });
        payManager = new PayManager(this);
    }

    private void setMultipleStatusView() {
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.pendingList(page, limit);
            }
        });
        multipleStatusView.setEmptyText("暂无待缴账单");
    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        mAdapter = new PayPendingListAdapter(this, mPresenter);
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
        mPresenter.pendingList(page, limit);
        // Runs on every new list value while this activity is at least started, and the adapter's
        // data is replaced as a whole each time.
        mPresenter.pendingList.observe(this, new Observer<List<PendingListEntity.ListBean>>() {
            @Override
            public void onChanged(List<PendingListEntity.ListBean> listBeans) {
                // A null or empty list skips the marking but still reaches setNewInstance. Only
                // the first item of the first group is checked, so two leading items with status 2
                // give only the first one item type 1.
                if (listBeans != null && listBeans.size() > 0) {
                    // the first bill gets its own item layout when its status is 2
                    if (listBeans.get(0).getList() != null && listBeans.get(0).getList().size() > 0) {
                        if (listBeans.get(0).getList().get(0).getStatus() == 2) {
                            listBeans.get(0).getList().get(0).setItemType(1);
                        }
                    }
                }
                mAdapter.setNewInstance(listBeans);
            }
        });
    }

    /**
     * The refresh spinner is stopped together with the base loading state, so a pull-to-refresh
     * ends whenever the view's loading is hidden.
     */
    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        super.hideLoading();
    }

    @Override
    public void showContentLayout() {
        if (multipleStatusView != null) multipleStatusView.showContentLayout();

    }

    @Override
    public void showEmptyLayout() {
        if (multipleStatusView != null) multipleStatusView.showEmptyLayout();
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) multipleStatusView.showErrorLayout();
    }

    /**
     * Delivered on the main thread for this tag; the fields must be copied before payOrder reads
     * them.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_pay_list_request")
    private void listPayRequest(PayEvent payEvent) {
        billId = payEvent.billNo;
        payType = payEvent.type;
        position = payEvent.position;
        startDate = payEvent.startDate;
        periodNum = payEvent.periodNum;
        payOrder();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag makes a resume after a created order query the stored bill; both detail
        // callbacks and onDestroy clear it, so one order leads to one query.
        if (PayManager.isCreateOrderSuc) {
            getPayBillDetail();
        }
    }

    //缴费
    private void payOrder() {
        // Every slash in startDate becomes a dash, and a null startDate or a periodNum of 0 or
        // less leaves that key out of the request.
        Map<String, Object> map = new HashMap<>();
        map.put("payType", payType);
        map.put("billId", billId);
        if (startDate != null) {
            map.put("startDate", startDate.replaceAll("/", "-"));
        }
        if (periodNum > 0) {
            map.put("periodNum", periodNum);
        }
        // Integer.parseInt throws NumberFormatException when payType is null or not numeric, so
        // the pay event must carry a numeric type string.
        payManager.setPayType(Integer.parseInt(payType));
        payManager.payOrder("pay/app/bill/pay", map);

    }

    private void getPayBillDetail() {
        if (mPresenter != null) {
            mPresenter.payBillDetail(billId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both static flags are reset on exit, so the next screen that uses PayManager starts with
        // isCreateOrderSuc false and isBillPay true.
        PayManager.isCreateOrderSuc = false;
        PayManager.isBillPay = true;
    }

    @Override
    public void payBillDetailSuc(BaseResponse<BillEntity> response) {
        PayManager.isCreateOrderSuc = false;
        if (response.getData() != null) {
            // Only status 3 reloads the list; any other status, or a response with no data, opens
            // the retry dialog.
            if (response.getData().getStatus() == 3) {
                mPresenter.pendingList(page, limit);
            } else {
                payFailDialog("查询支付结果失败");
            }
        } else {
            payFailDialog("查询支付结果失败");
        }
    }

    @Override
    public void payBillDetailFail(String msg) {
        PayManager.isCreateOrderSuc = false;
        payFailDialog("查询支付结果失败");
    }

    /**
     * The confirm button calls payOrder, so a retry starts a new payment for the stored bill
     * rather than repeating the status query.
     */
    private void payFailDialog(String content) {
        new CommonDialog.Builder(this)
                .setTitle("提示")
                .setContent(content)
                .setConfirmButton("重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payOrder();
                    }
                })
                .create()
                .show();
    }

    /**
     * The string payload is ignored, and any post with this tag reloads page 1.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_pay_refresh_list")
    private void refreshList(String str) {
        mPresenter.pendingList(page, limit);
    }
}
