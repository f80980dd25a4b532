/*
 * The activity wires itself to its settings presenter and fills a default content page. When the
 * page builds its content view, the activity looks up the cache and version rows, the version text
 * and the logout button, attaches click handlers and starts the first cache-size read. The cache
 * size is computed on the io scheduler and written back on the main thread; clearing runs inline
 * and then starts a new read. Logout goes to the presenter, which uses getActivity() for
 * navigation.
 */
package cn.com.daltator.module_person.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.com.daltator.middleware.base.BaseMultiViewActivity;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl;
import cn.com.daltator.middleware.core.FileManager;
import cn.com.daltator.middleware.utils.PackageUtil;
import cn.com.daltator.middleware.utils.ToastUtil;
import cn.com.daltator.module_person.R;
import cn.com.daltator.module_person.di.component.DaggerSettingComponent;
import cn.com.daltator.module_person.mvp.contract.SettingContract;
import cn.com.daltator.module_person.mvp.presenter.SettingPresenter;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Settings, opened from the drawer: the cache size (tap to clear it), the installed version (tap for
 * About) and logout.
 */
public class SettingActivity extends BaseMultiViewActivity<DefaultPageImpl, SettingPresenter> implements SettingContract.View {

    /**
     * This field is assigned in onBMInitContentView, and every cache-size result writes to it, so
     * no read may start before that assignment.
     */
    private TextView txtCache;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // pageCallBack receives the new callback from getCallback(); this activity serves as both
        // the view and the lifecycle owner.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .lifecycleOwner(this)
                .pageCallBack(getCallback())
                .build()
                .inject(this);
    }

    @Override
    public DefaultPageCallBack getCallback() {
        return new DefaultPageCallBack() {
            @Override
            public int getContentLayout() {
                return R.layout.person_activity_setting;
            }

            @Override
            public void onBMInitContentView(View contentView) {
                txtCache = contentView.findViewById(R.id.txt_cache);
                TextView txtVersion = contentView.findViewById(R.id.txt_version);
                // If the package lookup fails, the stack trace is printed and the version row
                // keeps whatever text the layout gave it.
                try {
                    txtVersion.setText(PackageUtil.getvVersionName(SettingActivity.this));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                contentView.findViewById(R.id.layout_cache).setOnClickListener(v -> clearCache());
                contentView.findViewById(R.id.layout_version).setOnClickListener(v ->
                        launchActivity(new Intent(SettingActivity.this, AboutActivity.class)));
                contentView.findViewById(R.id.btn_logout).setOnClickListener(v -> mPresenter.logout());
                // This runs last, after txtCache has been assigned.
                showCacheSize();
            }
        };
    }

    @Override
    public String getTitleText() {
        return getString(R.string.person_setting);
    }

    /** Adds up the cache folders off the main thread and shows the total. */
    private void showCacheSize() {
        Observable.fromCallable(() -> FileManager.singleton.getBlueMoonCacheSize(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(size -> txtCache.setText(size), Throwable::printStackTrace);
    }

    /** Clears on the main thread (the web view's cache must be), then shows the new size. */
    private void clearCache() {
        FileManager.singleton.clearBlueMoonCacheSize(getApplicationContext());
        ToastUtil.toast(R.string.person_cache_clear_success);
        // Two quick taps start two reads; each one overwrites txtCache with the size it computed.
        showCacheSize();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
