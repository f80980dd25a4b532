/*
 * Shows a user's profile data in a sliding menu and opens the password, settings and basic-info
 * screens. setupFragmentComponent injects the dependencies through DaggerSlidingMenuComponent and
 * passes in the page callback from getCallback, whose onBMInitContentView binds the views.
 * onBMInitData then asks the presenter for user info, and the contract method setMenuData fills
 * the views and keeps the data for later clicks. A RefreshMenu event on the event bus repeats the
 * query, and onDestroy releases the view bindings.
 */
package cn.com.daltator.module_person.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.daltator.lib_blueplus.widget.DinCondensendTextView;
import cn.com.daltator.middleware.base.BaseMultiViewFragment;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.middleware.imgaEngine.config.CommonImageConfigImpl;
import cn.com.daltator.module_person.R;
import cn.com.daltator.module_person.R2;
import cn.com.daltator.module_person.di.component.DaggerSlidingMenuComponent;
import cn.com.daltator.module_person.mvp.contract.SlidingMenuContract;
import cn.com.daltator.module_person.mvp.model.entity.event.RefreshMenu;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultQueryUserInfoBean;
import cn.com.daltator.module_person.mvp.presenter.SlidingMenuPresenter;
import cn.com.daltator.module_person.mvp.ui.activity.ChangeBasicInfoActivity;
import cn.com.daltator.module_person.mvp.ui.activity.ChangePasswordActivity;
import cn.com.daltator.module_person.mvp.ui.activity.SettingActivity;
import cn.com.daltator.module_person.mvp.ui.widget.InformationChangeView;
import cn.com.daltator.module_person.mvp.ui.widget.InformationShowView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the fragment with ARouter under this path, so other modules can build it from the path
 * string without referring to the class.
 */
@Route(path = "/person/SlidingMenuFragment")
public class SlidingMenuFragment extends BaseMultiViewFragment<DefaultPageImpl, SlidingMenuPresenter> implements SlidingMenuContract.View {
    private static final String TAG = SlidingMenuFragment.class.getCanonicalName();
    @BindView(R2.id.head_portrait)
    CircleImageView headPortrait;
    @BindView(R2.id.txt_name)
    TextView txtName;
    @BindView(R2.id.txt_emp_no)
    DinCondensendTextView txtEmpNo;
    @BindView(R2.id.txt_departments_and_positions)
    TextView txtDepartmentsAndPositions;
    @BindView(R2.id.txt_change)
    TextView txtChange;
    @BindView(R2.id.info_show_mailbox)
    InformationShowView infoShowMailbox;
    @BindView(R2.id.info_show_mobile)
    InformationShowView infoShowMobile;
    @BindView(R2.id.info_show_office_extension)
    InformationShowView infoShowOfficeExtension;
    @BindView(R2.id.info_show_office_seat)
    InformationShowView infoShowOfficeSeat;
    @BindView(R2.id.info_change_change_more_personal_info)
    InformationChangeView infoChangeChangeMorePersonalInfo;
    @BindView(R2.id.info_change_change_password)
    InformationChangeView infoChangeChangePassword;
    @BindView(R2.id.info_change_setup)
    InformationChangeView infoChangeSetup;

    /**
     * Holds the binding created in onBMInitContentView. It is null before the content view is
     * bound and again after onDestroy.
     */
    private Unbinder mUnbinder;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Holds the last data passed to setMenuData. While it is still null, a txtChange click opens
     * ChangeBasicInfoActivity without any extras.
     */
    private ResultQueryUserInfoBean.Data data;

    public static SlidingMenuFragment newInstance() {
        SlidingMenuFragment fragment = new SlidingMenuFragment();
        return fragment;
    }

    /**
     * Returns a new callback object on each call. The component built in setupFragmentComponent
     * receives one, so the page's layout id and its view-binding step both come from here.
     */
    @Override
    public DefaultPageCallBack getCallback() {
        return new DefaultPageCallBack() {
            @Override
            public void onBMInitContentView(View contentView) {
                // The fields marked with BindView stay null until this runs with the content view.
                // The returned Unbinder is kept so that onDestroy can release it.
                mUnbinder = ButterKnife.bind(SlidingMenuFragment.this, contentView);
            }

            @Override
            public int getContentLayout() {
                return R.layout.person_fragment_sliding_menu;
            }
        };
    }

    @Override
    public void onBMInitData(@Nullable Bundle savedInstanceState) {
        super.onBMInitData(savedInstanceState);
        // Starts the first load of the user info. Nothing is shown in the menu until setMenuData
        // is called.
        mPresenter.queryUserInfo();
    }

    @Override
    public void setMenuData(ResultQueryUserInfoBean.Data data) {
        this.data = data;
        txtName.setText(data.empName);
        if (!TextUtils.isEmpty(data.empPicture))
            mImageLoader.loadImage(getContext(), CommonImageConfigImpl.builder().url(data.empPicture).imageView(headPortrait).build());
        txtEmpNo.setText(data.empCode);
        // The string resource takes two format arguments, the department first and the station
        // second.
        txtDepartmentsAndPositions.setText(getString(R.string.person_menu_departments_and_positions, data.deptName, data.station));
        infoShowMailbox.setContent(data.empEmail);
        infoShowMobile.setContent(data.empMobile);
        infoShowOfficeExtension.setContent(data.ext);
        infoShowOfficeSeat.setContent(data.officeAddress);
    }

    /**
     * Only these three views are routed to this handler. infoChangeChangeMorePersonalInfo is bound
     * but is not in the list.
     */
    @OnClick({R2.id.info_change_change_password, R2.id.info_change_setup, R2.id.txt_change})
    public void onClick(View view) {
        // Matches the clicked view by identity against the bound fields, so this works only while
        // the bindings are live.
        if (view == infoChangeChangePassword) {
            ArmsUtils.startActivity(ChangePasswordActivity.class);
        } else if (view == infoChangeSetup) {
            ArmsUtils.startActivity(SettingActivity.class);
        } else if (view == txtChange) {
            Intent intent = new Intent(getContext(), ChangeBasicInfoActivity.class);
            // The extras use the keys empMobile, ext and officeAddress, and the receiving activity
            // has to read the same keys.
            if (data != null) {
                intent.putExtra("empMobile", data.empMobile);
                intent.putExtra("ext", data.ext);
                intent.putExtra("officeAddress", data.officeAddress);
            }
            launchActivity(intent);
        }
    }

    @Override
    public boolean isShowLeft() {
        return false;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Supplies the app component, this fragment as both contract view and lifecycle owner, and
        // a new page callback. It then injects the presenter, page implementation, managers and
        // mImageLoader into this fragment.
        DaggerSlidingMenuComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .lifecycleOwner(this)
                .pageCallBack(getCallback())
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is skipped because it has nothing to release. Setting the field to null
        // afterwards stops a second unbind, which SlidingMenuFragment_ViewBinding.unbind rejects
        // with IllegalStateException.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        this.mUnbinder = null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread and reloads the user info each time a RefreshMenu event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMenu refreshMenu) {
        mPresenter.queryUserInfo();
    }

}
