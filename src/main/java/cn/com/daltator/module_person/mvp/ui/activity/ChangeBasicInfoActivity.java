/*
 * Screen for editing a user's mobile number, extension and office seat, with a button that
 * requests a verification code. setupActivityComponent builds the Dagger component from this view,
 * this lifecycle owner and the page callback, which gives the activity its presenter. The callback
 * binds the five views inside the content layout and sets their input types. Start values come
 * from the launching Intent's extras. The presenter reads the current entries back through
 * empMobile, etx, officeAddress and verifyCode, and it drives the verify button through
 * disableVerify and setVerifyMsg. The right-hand title action asks the presenter to save.
 */
package cn.com.daltator.module_person.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.daltator.middleware.base.BaseMultiViewActivity;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.module_person.R;
import cn.com.daltator.module_person.di.component.DaggerChangeBasicInfoComponent;
import cn.com.daltator.module_person.mvp.contract.ChangeBasicInfoContract;
import cn.com.daltator.module_person.mvp.presenter.ChangeBasicInfoPresenter;
import cn.com.daltator.module_person.mvp.ui.widget.EditView;

import com.jess.arms.di.component.AppComponent;

public class ChangeBasicInfoActivity extends BaseMultiViewActivity<DefaultPageImpl, ChangeBasicInfoPresenter> implements ChangeBasicInfoContract.View {
    private static final String TAG = ChangeBasicInfoActivity.class.getCanonicalName();

    /**
     * Holds the binding made against the content view in the page callback; onDestroy releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.edit_phone)
    EditView editPhone;
    @BindView(R.id.edit_verification_code)
    EditView editVerificationCode;
    @BindView(R.id.edit_extension)
    EditView editExtension;
    @BindView(R.id.edit_seat)
    EditView editSeat;
    @BindView(R.id.btn_get_verify)
    TextView btnGetVerify;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // mPresenter is only usable after inject(this) runs; pageCallBack receives a newly created
        // anonymous callback from getCallback().
        DaggerChangeBasicInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .lifecycleOwner(this)
                .pageCallBack(getCallback())
                .build()
                .inject(this);
    }


    @Override
    public void onBMInitView(View contentLayout) {

        super.onBMInitView(contentLayout);
    }


    @Override
    public void onBMInitData(@Nullable Bundle savedInstanceState) {
        super.onBMInitData(savedInstanceState);

        // A missing extra makes getStringExtra return null, and that null is passed to setContent;
        // the EditView fields must already be bound here, or this line throws a
        // NullPointerException.
        editPhone.setContent(getIntent().getStringExtra("empMobile"));
        editExtension.setContent(getIntent().getStringExtra("ext"));
        editSeat.setContent(getIntent().getStringExtra("officeAddress"));
    }

    @Override
    public boolean isShowRight() {
        return true;
    }

    @Override
    public int getRightText() {
        return R.string.person_save;
    }

    @Override
    public boolean onClickRight(@NonNull View currentView) {
        // Returns true to mark the click as handled; the presenter pulls the field values back
        // through the getters below.
        mPresenter.updateUserInfo();
        return true;
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public DefaultPageCallBack getCallback() {
        return new DefaultPageCallBack() {
            @Override
            public void onBMInitContentView(View contentView) {
                // Binding against contentView looks the ids up inside the page's content layout
                // rather than the whole window.
                unbinder = ButterKnife.bind(ChangeBasicInfoActivity.this, contentView);
                editPhone.editPhoneType();
                editExtension.editPhoneType();
                editVerificationCode.editNumberType();
                // The phone number is read when the button is tapped, so any edit made after
                // loading is what the presenter receives.
                btnGetVerify.setOnClickListener(v -> mPresenter.getVerifyCode(empMobile()));
            }


            @Override
            public int getContentLayout() {
                return R.layout.person_activity_change_basic_info;
            }
        };
    }

    @Override
    public String empMobile() {
        return editPhone.getContent();
    }

    @Override
    public String etx() {
        return editExtension.getContent();
    }


    @Override
    public String officeAddress() {
        return editSeat.getContent();
    }

    @Override
    public String verifyCode() {
        return editVerificationCode.getContent();
    }

    @Override
    public void disableVerify(boolean disable) {
        // The flag is inverted: disable=true turns the button off and false turns it back on.
        btnGetVerify.setEnabled(!disable);
    }

    @Override
    public void setVerifyMsg(String msg) {
        btnGetVerify.setText(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Skips unbinding when the callback never bound anything, or when ButterKnife returned its
        // no-op Unbinder.EMPTY.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the same fields against the activity window; the Unbinder from this call is not
        // kept, so onDestroy releases only the binding stored in unbinder.
        ButterKnife.bind(this);
    }
}
