/*
 * Shows one meal card recharge record, fetched by its order id. actionStart puts the order id into
 * the launch intent, and onBeforeSetContentLayout reads it back into orderId before the layout
 * exists. initData sends it with the token to the detail request. onSuccessResponse then copies
 * the returned record into the seven bound views.
 */
package cn.com.daltator.oa.module.meal_card_recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bluemoon.com.cn.libasynchttp.ResultBase;
import bluemoon.com.cn.libsdk.DateUtil;

import butterknife.Bind;

import cn.com.daltator.lib_widget.module.form.BMPrefixTextView;
import cn.com.daltator.libbase.BaseFragmentActivity;
import cn.com.daltator.libbase.view.CommonActionBar;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.api.Api1_4_0;
import cn.com.daltator.oa.api.model.meal_card_recharge.ResultGetHistoryDetail;
import cn.com.daltator.oa.module.meal_card_recharge.util.ChangeActionBarStyleUtil;
import cn.com.daltator.oa.utils.StatusBarUtil;
import cn.com.daltator.oa.utils.StringUtil;

public class RechargeDetailActivity extends BaseFragmentActivity {
    @Bind(R.id.recharge_amount)
    TextView rechargeAmount;
    @Bind(R.id.meal_card_id)
    BMPrefixTextView mealCardId;
    @Bind(R.id.state)
    TextView state;
    @Bind(R.id.pay_way)
    TextView payWay;
    @Bind(R.id.recharge_time)
    TextView rechargeTime;
    @Bind(R.id.running_tab)
    TextView runningTab;
    @Bind(R.id.recharge_order_id)
    TextView rechargeOrderId;
    private String orderId;

    @Override
    protected String getTitleString() {
        return getString(R.string.recharge_detail);
    }

    /**
     * The extra key must match the one read in onBeforeSetContentLayout; without the extra,
     * orderId stays null.
     */
    public static void actionStart(Context context, String orderId) {
        Intent intent = new Intent(context, RechargeDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onBeforeSetContentLayout(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_detail;
    }

    @Override
    protected void setActionBar(CommonActionBar titleBar) {
        ChangeActionBarStyleUtil.changeActionBarStyle(titleBar, this);
    }

    @Override
    public void initView(View contentView) {
        StatusBarUtil.immersive(this);
    }

    @Override
    public void initData() {
        // The handler is given request code 0 and the result class; the cast in onSuccessResponse
        // relies on the class passed here.
        showWaitDialog();
        Api1_4_0.getHistoryDetail(getToken(), orderId, getNewHandler(0, ResultGetHistoryDetail.class));
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase result) {
        ResultGetHistoryDetail ret = (ResultGetHistoryDetail) result;
        // The amount is followed by a space and the unit 元. The history list rows use the same
        // formatting but without the space.
        rechargeAmount.setText(StringUtil.getPriceInteger(ret.rechargeDetail.payAmount) + " 元");
        mealCardId.setContentText(ret.rechargeDetail.cardNo);
        // Both the text and the selected state follow rechargeFlag, so any styling tied to the
        // selected state tracks whether the recharge succeeded.
        state.setText(ret.rechargeDetail.rechargeFlag ? R.string.recharge_success : R.string.recharge_failure);
        state.setSelected(ret.rechargeDetail.rechargeFlag);
        payWay.setText(ret.rechargeDetail.platform);
        rechargeTime.setText(DateUtil.getOrderTime(ret.rechargeDetail.payTime));
        runningTab.setText(ret.rechargeDetail.serialNo);
        rechargeOrderId.setText(ret.rechargeDetail.outerCode);

    }

}
