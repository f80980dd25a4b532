/*
 * Settings screen that shows a fixed version string and the app's cache size. It also lets the
 * user clear the cache after a confirmation dialog. The size is worked out off the main thread by
 * CacheAsyncTask and written to txtCache in onPostExecute. After the cache is cleared,
 * setCacheSize runs again so the shown size updates.
 */
package cn.com.daltator.oa.module.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bluemoon.com.cn.libasynchttp.ResultBase;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.daltator.lib_widget.module.other.CommonAlertDialog;
import cn.com.daltator.lib_widget.utils.WidgeUtil;
import cn.com.daltator.libbase.BaseFragmentActivity;
import cn.com.daltator.libbase.view.CommonActionBar;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.conf.FileManager;
import cn.com.daltator.oa.utils.StatusBarUtil;

/**
 * 设置界面
 */
public class SettingActivity extends BaseFragmentActivity {

    @Bind(R.id.txt_cache)
    TextView txtCache;
    @Bind(R.id.txt_version)
    TextView txtVersion;

    public static void startAction(Activity context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.oa_setting);
    }

    @Override
    public void initView(View contentView) {
        // Makes the status bar immersive. setActionBar then adds padding to the title and back
        // views and sets the bar height through StatusBarUtil so they line up with it.
        StatusBarUtil.immersive(this);

    }

    @Override
    public void initData() {
        // The version shown is this literal string and is not read from the package information.
        String version = "1.4.0";
        txtVersion.setText(version);
        setCacheSize();
    }

    @Override
    protected void setActionBar(CommonActionBar titleBar) {
        super.setActionBar(titleBar);
        ImageView backView = titleBar.getImgLeftView();
        StatusBarUtil.setPadding(this, titleBar.getTitleView());
        StatusBarUtil.setPadding(this, backView);
        StatusBarUtil.setHeight(this, titleBar);

        backView.setImageResource(R.mipmap.back_white);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backView.getLayoutParams();
        // The back view's width is set to 38dp, which dip2px converts to pixels for the screen
        // density.
        params.width = WidgeUtil.dip2px(this, 38f);
        titleBar.getImgTitle().setImageDrawable(getResources().getDrawable(R.drawable.gradient_blue));
        titleBar.getTitleView().setTypeface(Typeface.DEFAULT);
        titleBar.getTitleView().setTextSize(17f);
        titleBar.getLineBottom().setVisibility(View.GONE);
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase result) {

    }

    /**
     * 设置获取应用缓存大小并显示
     */
    private void setCacheSize() {
        // A new task is created on every call because an AsyncTask instance can run only once.
        CacheAsyncTask cacheAsyncTask = new CacheAsyncTask();
        cacheAsyncTask.execute();
    }

    @OnClick({R.id.layout_cache})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_cache:
                // In this dialog the negative button, labelled OK, clears the cache. The positive
                // button, labelled cancel, has no listener and only closes the dialog.
                new CommonAlertDialog.Builder(SettingActivity.this)
                        .setNegativeButton(R.string.btn_ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The clear runs on the main thread, and the size is then
                                // recomputed in the background. The toast appears straight away,
                                // before the new size is shown.
                                FileManager.clearBlueMoonCacheSize(SettingActivity.this);
                                setCacheSize();
                                toast(getString(R.string.cache_clear_success));
                            }

                        })
                        .setPositiveButton(R.string.btn_cancel, null)
                        .setMessage(getString(R.string.dialog_clear_cache))
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * 获取应用缓存大小,执行异步任务
     */
    private class CacheAsyncTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            // If the size lookup throws, the default "0.0B" is returned, so the cache row still
            // shows a value.
            String size = "0.0B";
            try {
                size = FileManager.getBlueMoonCacheSize(SettingActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return size;
        }

        @Override
        protected void onPostExecute(String size) {
            super.onPostExecute(size);
            // onPostExecute runs on the main thread, so the TextView can be updated here.
            txtCache.setText(size);
        }

    }

}
