/*
 * Fragment lifecycle callbacks that set up each fragment's toolbar on start, guarded by a flag in
 * its arguments bundle. They also report page start and end to Umeng analytics, keyed by the
 * fragment's simple class name.
 */
package cn.com.daltator.middleware.core;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import cn.com.daltator.middleware.utils.ToolBarUtil;

import com.umeng.analytics.MobclickAgent;

import timber.log.Timber;

public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    private static final String FRAGMENT_TITLE = "fragment_title";

    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Timber.w(f + " - onFragmentStarted");
        // Gives fragments without arguments an empty bundle so the flag can be stored and read.
        if(f.getArguments() == null){
            f.setArguments(new Bundle());
        }
        // The flag keeps the toolbar from being set up again on every start; it is cleared when
        // a new view is created or the fragment is destroyed.
        if(!f.getArguments().getBoolean("isInitToolbar", false)){
            f.getArguments().putBoolean("isInitToolbar", true);
            ToolBarUtil.initToolBar(f);
        }

        // Applied on every start, so each fragment seen by these callbacks is kept across
        // configuration changes.
        f.setRetainInstance(true);
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        if(f.getArguments()!=null){
            f.getArguments().remove("isInitToolbar");
        }
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Timber.w(f + " - onFragmentDestroyed");
        if(f.getArguments()!=null){
            f.getArguments().remove("isInitToolbar");
        }

    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentResumed(fm, f);
        // Paired with onPageEnd in onFragmentPaused under the same name, so each resumed span is
        // reported as one page view.
        MobclickAgent.onPageStart(f.getClass().getSimpleName());
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentPaused(fm, f);
        MobclickAgent.onPageEnd(f.getClass().getSimpleName());
    }
}
