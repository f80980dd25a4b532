/*
 * Screen for binding a meal card number to the current employee. It receives a
 * ResultGetMealCardfInfo through the intent, shows the employee code and name from it, and enables
 * the save button only while the card number field has text. On click it sends the number to
 * Api1_4_0.bindCard, first asking for confirmation when the info's response code is 0. A
 * successful bind response opens RechargeActivity and closes this screen.
 */
package cn.com.daltator.oa.module.meal_card_recharge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bluemoon.com.cn.libasynchttp.ResultBase;

import butterknife.Bind;

import cn.com.daltator.libbase.BaseFragmentActivity;
import cn.com.daltator.libbase.view.CommonActionBar;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.api.Api1_4_0;
import cn.com.daltator.oa.api.model.meal_card_recharge.ResultGetMealCardfInfo;
import cn.com.daltator.oa.module.meal_card_recharge.util.ChangeActionBarStyleUtil;
import cn.com.daltator.oa.utils.DialogUtil;
import cn.com.daltator.oa.utils.StatusBarUtil;

public class MealCardBindingActivity extends BaseFragmentActivity {

    private static int RESULT_CODE_VALID_CARD = 0x111;    // 验证卡
    /**
     * Request code passed to getNewHandler and checked in onSuccessResponse to recognise the bind
     * response.
     */
    private static int RESULT_CODE_BIND_CARD = 0x222;     // 绑定卡

    @Bind(R.id.employee_id)
    TextView employeeId;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.meal_card_id)
    EditText mealCardId;
    @Bind(R.id.save)
    Button save;

    /**
     * Employee and card data from the starting intent. initData uses it without a null check, so
     * callers must start this screen through actionStart with a non-null info.
     */
    private ResultGetMealCardfInfo info;

    /**
     * info is sent as a Parcelable, which ResultGetMealCardfInfo implements.
     */
    public static void actionStart(Context context, ResultGetMealCardfInfo info) {
        Intent intent = new Intent(context, MealCardBindingActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    protected void onBeforeSetContentLayout(Bundle savedInstanceState) {
        // Uses the same "info" key that actionStart writes.
        info = getIntent().getParcelableExtra("info");
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.meal_card_binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meal_card_binding;
    }

    @Override
    protected void setActionBar(CommonActionBar titleBar) {
        ChangeActionBarStyleUtil.changeActionBarStyle(titleBar, MealCardBindingActivity.this);
    }

    @Override
    public void initView(View contentView) {
        StatusBarUtil.immersive(this);
        mealCardId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so clearing the field disables save and typing one
                // character enables it again.
                save.setEnabled(!TextUtils.isEmpty(s));
            }
        });
    }

    @Override
    public void initData() {
        employeeId.setText(info.empCode);
        name.setText(info.empName);
    }

    public void onBtnClick(View v) {
        // The same check is made here because this handler does not depend on whether the button
        // is enabled.
        if (mealCardId.getText().toString().isEmpty()) {
            toast(R.string.please_enter_the_meal_card_number);
            return;
        }
        // When the info's response code is 0, the bind request waits until the user presses the OK
        // button of a dialog. The cancel button has no listener, so cancelling sends nothing. Any
        // other code sends the request at once.
        if (info.getResponseCode() == 0) {
            DialogUtil.getCommonDialog(MealCardBindingActivity.this, null, getString(R.string.has_bean_bind_card), getString(R.string.btn_cancel)
                    , getString(R.string.btn_ok), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestBindCard();
                }
            }).setTxtGravity(Gravity.CENTER_HORIZONTAL).show();
            return;
        } else {
            requestBindCard();
        }
    }

    private void requestBindCard() {
        // 绑定卡请求
        showWaitDialog();
        // The number is read from the field when the request is made. The response comes back
        // through onSuccessResponse tagged with RESULT_CODE_BIND_CARD.
        Api1_4_0.bindCard(getToken(), mealCardId.getText().toString(), getNewHandler(RESULT_CODE_BIND_CARD, ResultBase.class));
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase result) {
        // Other request codes are ignored here. Starting RechargeActivity before finish replaces
        // this screen with the recharge screen.
        if (requestCode == RESULT_CODE_BIND_CARD) {
            toast(R.string.the_meal_card_was_successfully_bound);
            RechargeActivity.actionStart(this);
            finish();
        }
    }
}
