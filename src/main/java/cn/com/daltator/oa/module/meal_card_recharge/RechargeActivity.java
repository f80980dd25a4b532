/*
 * Meal card recharge screen. initData fetches card info. On success it fills the amount picker,
 * the payment way picker and the card number, then enables confirm. Error codes 80101 or 80102
 * instead show a dialog leading to MealCardBindingActivity. Confirm requests a payment order, and
 * its payInfo goes to PayService either parsed with fastjson or as a raw string, depending on the
 * chosen way. PayService reports back through isSuccess, which opens PayResultActivity. resultPay
 * is kept between these steps so queryPayment can send one follow-up query for its outerCode,
 * either in isSuccess or on the next onResume.
 */
package cn.com.daltator.oa.module.meal_card_recharge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import bluemoon.com.cn.libasynchttp.ResultBase;

import butterknife.Bind;

import cn.com.daltator.lib_widget.module.form.BMPrefixTextView;
import cn.com.daltator.libbase.BaseFragmentActivity;
import cn.com.daltator.libbase.view.CommonActionBar;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.api.Api1_4_0;
import cn.com.daltator.oa.api.model.meal_card_recharge.ResultGetMealCardfInfo;
import cn.com.daltator.oa.api.model.meal_card_recharge.ResultPay;
import cn.com.daltator.oa.api.model.meal_card_recharge.ResultQueryPayment;
import cn.com.daltator.oa.module.meal_card_recharge.util.ChangeActionBarStyleUtil;
import cn.com.daltator.oa.module.meal_card_recharge.widget.PayAmountLayout;
import cn.com.daltator.oa.module.meal_card_recharge.widget.PayWayLayout;
import cn.com.daltator.oa.utils.DialogUtil;
import cn.com.daltator.oa.utils.StatusBarUtil;

import com.alibaba.fastjson.JSONObject;
import com.daltator.lib_pay.IPayOnlineResult;
import com.daltator.lib_pay.PayService;
import com.daltator.lib_pay.WXPayInfo;

public class RechargeActivity extends BaseFragmentActivity implements IPayOnlineResult, View.OnClickListener {

    /**
     * Request codes that tag the info and pay responses in onSuccessResponse and onErrorResponse.
     */
    private static final int RESULT_CODE_GET_MEAL_CARD_INFO = 0x777;
    private static final int RESULT_CODE_PAY = 0x888;

    private static final int PAY_REPAY = 0x111;
    private static final int PAY_UNIONPAY_CONFIRM = 0x333;
    private static final int PAY_ALIPAY_CONFIRM = 0x555;
    private static final int PAY_WX_CONFIRM = 0x666;

    @Bind(R.id.binding_meal_card)
    FrameLayout bindingMealCard;
    @Bind(R.id.pay_amount_layout)
    PayAmountLayout payAmountLayout;
    @Bind(R.id.pay_way_layout)
    PayWayLayout payWayLayout;
    @Bind(R.id.confirm_pay)
    Button confirmPay;
    @Bind(R.id.meal_card_id)
    BMPrefixTextView mealCardId;

    private ResultGetMealCardfInfo info;
    /**
     * Order from the last pay response; queryPayment clears it once its query has been sent.
     */
    private ResultPay resultPay;
    private PayService payService;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.meal_card_recharge);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void setActionBar(CommonActionBar titleBar) {
        ChangeActionBarStyleUtil.changeActionBarStyle(titleBar, RechargeActivity.this, R.mipmap.history);
    }

    @Override
    protected void onActionBarBtnRightClick() {
        RechargeHistoryActivity.actionStart(RechargeActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads card info when the activity receives a new intent instead of being recreated.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so an order that was not queried through isSuccess is still
        // queried when the user returns. With no pending order this does nothing.
        queryPayment();
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.immersive(this);
        payService = new PayService(RechargeActivity.this, this, "YOUR_WX_APP_ID", "YOUR_WX_PARTNER_ID"); // 2.传入appId和partnerId
        // Registered in initView and removed in onDestroy, so the two calls must stay paired.
        registerReceiver(payService.getWXResutReceiver(), payService.getWXIntentFilter()); //3.注册微信支付broadcast监听
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payService.getWXResutReceiver());
    }

    @Override
    public void initData() {
        showWaitDialog();
        // The response arrives in onSuccessResponse or onErrorResponse tagged with
        // RESULT_CODE_GET_MEAL_CARD_INFO.
        Api1_4_0.getMealCardfInfo(getToken(), getNewHandler(RESULT_CODE_GET_MEAL_CARD_INFO, ResultGetMealCardfInfo.class));
    }

    @Override
    public void onClick(View v) {
        // The listener is attached only after info has been assigned, so info is set whenever this
        // runs.
        MealCardBindingActivity.actionStart(RechargeActivity.this, info);
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase result) {

        if (RESULT_CODE_GET_MEAL_CARD_INFO == requestCode) {
            info = (ResultGetMealCardfInfo) result;
            payAmountLayout.setData(info.amountList);
            payWayLayout.setData(info.platformList);
            mealCardId.setContentText(info.cardNo);
            bindingMealCard.setOnClickListener(this);
            // Confirm becomes enabled only after card info loads successfully.
            confirmPay.setEnabled(true);
        } else if (RESULT_CODE_PAY == requestCode) {
            resultPay = (ResultPay) result;
            // A payment way other than the two handled here starts no payment. The order then
            // stays in resultPay until queryPayment uses it.
            switch (payWayLayout.getPayWay()) {
                case PayWayLayout.WXPAY:
                    // For this way payInfo is a JSON string parsed into WXPayInfo; the ALIPAY way
                    // passes the same field as text.
                    payService.wxPay(JSONObject.parseObject(resultPay.payInfo, WXPayInfo.class));
                    break;
                case PayWayLayout.ALIPAY:
                    payService.aliPay(resultPay.payInfo);
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(int requestCode, ResultBase result) {
        // Only these two codes on the info request get the binding dialog; every other error goes
        // to the base class. The error result is cast to the info type, which matches the class
        // given to getNewHandler for this request.
        if ((requestCode == RESULT_CODE_GET_MEAL_CARD_INFO && (result.getResponseCode() == 80101 || result.getResponseCode() == 80102))) {
            info = (ResultGetMealCardfInfo) result;
            bindingMealCard.setOnClickListener(this);
            DialogUtil.getCommonDialog(this, "提示", result.getResponseMsg(), "返回", "马上绑定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Pressing the return button closes the recharge screen.
                    finish();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MealCardBindingActivity.actionStart(RechargeActivity.this, info);
                }
            }).show();
        } else {
            super.onErrorResponse(requestCode, result);
        }
    }

    public void onBtnClick(View v) {
        showWaitDialog();
        // The amount and the way are read from the pickers when the button is clicked.
        Api1_4_0.pay(getToken()
                , payAmountLayout.getCheckAmount()
                , payWayLayout.getPayWay()
                , getNewHandler(RESULT_CODE_PAY, ResultPay.class));
    }

    @Override
    public void isSuccess(boolean is) {
        // Queries before the result screen opens. queryPayment then clears resultPay, so the
        // onResume call after returning sends nothing more.
        queryPayment();
        // The amount shown is read again from the picker, not taken from the order.
        PayResultActivity.actionStart(RechargeActivity.this, is, payAmountLayout.getCheckAmount());
    }

    private void queryPayment() {
        if (resultPay != null && resultPay.outerCode != null) {
            // Uses request code 0 with ResultQueryPayment. onSuccessResponse has no branch for 0,
            // so nothing in this class reacts to the result.
            Api1_4_0.queryPayment(getToken(), resultPay.outerCode, getNewHandler(0, ResultQueryPayment.class));
            resultPay = null; // 无论查询成功与否，标记置空，避免多次调用
        }
    }
}
