package com.jess.arms.integration.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jess.arms.base.delegate.AppDelegate;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * Stand-in for MVPArms (com.jess.arms), written from this app's callers: pushes each lifecycle event into the
 * subject of every ActivityLifecycleable activity and FragmentLifecycleable fragment, for RxLifecycleUtils.
 */
public final class LifecycleForRx extends AppDelegate.ActivityCallbacksAdapter {
    /**
     * Nothing in this class registers these callbacks with a FragmentManager, so a fragment gets
     * events only where the caller registers them. In MVPArms, the activity-side callbacks
     * register the fragment ones themselves, on the support FragmentManager of each
     * ActivityLifecycleable FragmentActivity when it is created.
     */
    public final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            push(f, FragmentEvent.ATTACH);
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            push(f, FragmentEvent.CREATE);
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            push(f, FragmentEvent.CREATE_VIEW);
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            push(f, FragmentEvent.START);
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            push(f, FragmentEvent.RESUME);
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            push(f, FragmentEvent.PAUSE);
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            push(f, FragmentEvent.STOP);
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            push(f, FragmentEvent.DESTROY_VIEW);
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            push(f, FragmentEvent.DESTROY);
        }

        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment f) {
            push(f, FragmentEvent.DETACH);
        }
    };

    private static void push(Fragment fragment, FragmentEvent event) {
        if (fragment instanceof FragmentLifecycleable) {
            ((FragmentLifecycleable) fragment).provideLifecycleSubject().onNext(event);
        }
    }

    private static void push(Activity activity, ActivityEvent event) {
        if (activity instanceof ActivityLifecycleable) {
            ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        push(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        push(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        push(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        push(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        push(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        push(activity, ActivityEvent.DESTROY);
    }
}
