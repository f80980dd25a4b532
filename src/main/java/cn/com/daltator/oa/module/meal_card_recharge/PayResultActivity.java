/*
 * Shows the outcome of a meal card recharge, then moves on by itself. The success flag and amount
 * come from the intent, and initData chooses the icon and texts from them. It also starts a
 * background thread that sleeps 15 seconds and then posts a message to MyHandler. The handler
 * holds the activity only weakly; it opens RechargeHistoryActivity and finishes this screen unless
 * the screen is already finishing. onDestroy interrupts the thread, so a screen closed during the
 * wait gets no message.
 */
package cn.com.daltator.oa.module.meal_card_recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bluemoon.com.cn.libasynchttp.ResultBase;

import butterknife.Bind;

import cn.com.daltator.libbase.BaseFragmentActivity;
import cn.com.daltator.libbase.view.CommonActionBar;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.module.meal_card_recharge.util.ChangeActionBarStyleUtil;
import cn.com.daltator.oa.utils.StatusBarUtil;
import cn.com.daltator.oa.utils.StringUtil;

import java.lang.ref.WeakReference;

public class PayResultActivity extends BaseFragmentActivity {

    /**
     * Message code that the timer thread sends and MyHandler matches.
     */
    private static final int DELAYED_ACTION = 0x111;

    @Bind(R.id.result_icon)
    ImageView resultIcon;
    @Bind(R.id.txt_result)
    TextView txtResult;
    @Bind(R.id.txt_hint)
    TextView txtHint;

    private boolean isSuccess;
    /**
     * Read as a long with a default of 0, and formatted through StringUtil.getPriceInteger only on
     * success.
     */
    private long amount;
    private Thread thread;
    /**
     * Built in initData before the thread starts, so the thread never sees it null. It is bound to
     * the looper of the thread running initData, and that looper runs handleMessage.
     */
    private MyHandler handler;

    public static void actionStart(Context context, boolean isSuccess, long amount) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    @Override
    protected void onBeforeSetContentLayout(Bundle savedInstanceState) {
        // Missing extras fall back to failure and an amount of 0.
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        amount = getIntent().getLongExtra("amount", 0);
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.meal_card_recharge);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void setActionBar(CommonActionBar titleBar) {
        ChangeActionBarStyleUtil.changeActionBarStyle(titleBar, PayResultActivity.this);
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.immersive(this);
    }

    @Override
    public void initData() {
        handler = new MyHandler(this);
        resultIcon.setImageResource(isSuccess ? R.mipmap.pay_succeed : R.mipmap.pay_failure);
        txtResult.setText(isSuccess ? String.format(getString(R.string.recharge_success_result), StringUtil.getPriceInteger(amount)) : getString(R.string.recharge_failure_result));
        txtHint.setText(getString(isSuccess ? R.string.recharge_success_hint : R.string.recharge_failure_hint));
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits 15 × 1000 ms before switching screens.
                    Thread.sleep(1000 * 15);
                    handler.sendEmptyMessage(DELAYED_ACTION);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase result) {

    }

    @Override
    protected void onDestroy() {
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }

    private static class MyHandler extends Handler {
        /**
         * A weak reference, so a pending message does not keep a destroyed activity in memory.
         */
        private WeakReference<PayResultActivity> act;

        public MyHandler(PayResultActivity activity) {
            act = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DELAYED_ACTION:
                    PayResultActivity activity = act.get();
                    // Skips the switch if the activity has been collected or is already finishing,
                    // for example when the user left during the 15 seconds.
                    if (activity != null && !activity.isFinishing()) {
                        RechargeHistoryActivity.actionStart(activity);
                        activity.finish();
                    }
                    break;
            }
        }

    }
}
