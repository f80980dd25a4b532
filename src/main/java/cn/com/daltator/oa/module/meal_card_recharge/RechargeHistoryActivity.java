/*
 * Lists meal card recharge history grouped by month and opens the detail screen for a tapped
 * record. invokeGetDataDeliveryApi requests the history with the token. getGetDataList flattens
 * the monthly groups into header rows and record rows for RechargeHistoryAdapter. onItemClick
 * passes the record's orderId to RechargeDetailActivity. Refresh and load more are both switched
 * off, so a reload comes from tapping the empty view, which calls initData again.
 */
package cn.com.daltator.oa.module.meal_card_recharge;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bluemoon.com.cn.libasynchttp.ResultBase;

import cn.com.daltator.libbase.BaseRefreshLayoutRecyclerViewActivity;
import cn.com.daltator.libbase.view.CommonActionBar;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.api.Api1_4_0;
import cn.com.daltator.oa.api.model.meal_card_recharge.History;
import cn.com.daltator.oa.api.model.meal_card_recharge.ResultGetHistory;
import cn.com.daltator.oa.module.meal_card_recharge.adapter.RechargeHistoryAdapter;
import cn.com.daltator.oa.module.meal_card_recharge.adapter.RechargeHistoryItem;
import cn.com.daltator.oa.module.meal_card_recharge.util.ChangeActionBarStyleUtil;
import cn.com.daltator.oa.utils.StatusBarUtil;
import cn.com.daltator.oa.utils.StringUtil;
import cn.com.daltator.oa.view.empty.EmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RechargeHistoryActivity extends BaseRefreshLayoutRecyclerViewActivity<RechargeHistoryAdapter, RechargeHistoryItem> implements BaseQuickAdapter.OnItemClickListener {
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RechargeHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setActionBar(CommonActionBar titleBar) {
        ChangeActionBarStyleUtil.changeActionBarStyle(titleBar, this);
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.recharge_history);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the flattened list, so header rows must be skipped. They are built
        // without a History, which leaves t null, and reading orderId from them would fail.
        RechargeHistoryItem item = getAdapter().getData().get(position);
        if (!item.isHeader) {
            RechargeDetailActivity.actionStart(RechargeHistoryActivity.this, item.t.orderId);
        }
    }

    @Override
    protected void initPtr(SmartRefreshLayout ptr) {
        // Refresh and load more are both disabled before the base setup runs, which leaves the
        // list without pull gestures.
        ptr.setEnableLoadmore(false);
        ptr.setEnableRefresh(false);
        super.initPtr(ptr);
    }

    @Override
    protected void setEmptyView(View emptyView) {
        // Replaces the base empty view with an EmptyView whose click reruns initData, giving the
        // user a retry when the list is empty.
        EmptyView eView = new EmptyView(this);
        eView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        super.setEmptyView(eView);
    }

    @Override
    protected void initSetting(RecyclerView recyclerView, RechargeHistoryAdapter adapter) {
        StatusBarUtil.immersive(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected RechargeHistoryAdapter getNewAdapter() {
        return new RechargeHistoryAdapter();
    }

    @Override
    protected List<RechargeHistoryItem> getGetMoreList(ResultBase ret) {
        return null;
    }

    @Override
    protected List<RechargeHistoryItem> getGetDataList(ResultBase result) {
        ResultGetHistory ret = (ResultGetHistory) result;
        List<RechargeHistoryItem> list = new ArrayList<>();
        // Each month becomes one header row followed by its records. For example, two months with
        // two records and one record give five rows: header, record, record, header, record.
        for (ResultGetHistory.ParentHistory parentHistory : ret.historyList) {
            // The header text is the month, then 充值：, then the month total formatted by
            // getPriceInteger, then 元.
            list.add(new RechargeHistoryItem(true, new StringBuffer().append(parentHistory.month).append("充值：").append(StringUtil.getPriceInteger(parentHistory.total)).append("元").toString()));
            for (History history : parentHistory.rechargeList) {
                list.add(new RechargeHistoryItem(history));
            }
        }
        return list;
    }

    @Override
    protected void invokeGetMoreDeliveryApi(int requestCode) {
    }

    @Override
    protected void invokeGetDataDeliveryApi(int requestCode) {
        // The request code from the base class is passed through to the handler along with the
        // result class, which is what getGetDataList relies on when it casts to ResultGetHistory.
        Api1_4_0.getHistory(getToken(), getNewHandler(requestCode, ResultGetHistory.class));
    }
}
