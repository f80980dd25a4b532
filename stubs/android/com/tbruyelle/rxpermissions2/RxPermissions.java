/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): permissions already held are
 * granted at once (ContextCompat.checkSelfPermission); the others are asked of the system through
 * a headless support Fragment, and the answers come back as Observables.
 * Subscribe on the main thread. Written from this app's callers.
 */
package com.tbruyelle.rxpermissions2;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.subjects.Subject;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;
    private RxPermissionsFragment mFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
    }

    /** True when the permission is held (always true below Android 6 for declared permissions). */
    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when a device policy has revoked the permission, so it cannot be asked for. */
    private boolean isRevoked(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isRevokedByPolicy(permission);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean isRevokedByPolicy(String permission) {
        return mActivity.getPackageManager().isPermissionRevokedByPolicy(permission, mActivity.getPackageName());
    }

    /** One Permission per requested permission, in the order asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException(TAG + ".requestEach requires at least one permission"));
        }
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                return ask(permissions);
            }
        });
    }

    private Observable<Permission> ask(String[] permissions) {
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
            } else if (isRevoked(permission)) {
                answers.add(Observable.just(new Permission(permission, false, false)));
            } else {
                RxPermissionsFragment fragment = fragment();
                Subject<Permission> subject = fragment.getSubjectByPermission(permission);
                if (subject == null) {
                    subject = AsyncSubject.create();
                    fragment.setSubjectForPermission(permission, subject);
                    toAsk.add(permission);
                }
                answers.add(subject);
            }
        }
        if (!toAsk.isEmpty()) {
            fragment().requestPermissionsFromSystem(toAsk.toArray(new String[0]));
        }
        return Observable.concat(answers);
    }

    private RxPermissionsFragment fragment() {
        if (mFragment == null) {
            FragmentManager manager = mActivity.getSupportFragmentManager();
            RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
            mFragment = fragment;
        }
        return mFragment;
    }
}
