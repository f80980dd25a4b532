/*
 * Checks under Robolectric that a fragment built on BaseX5Fragment requests the permissions that
 * getPermissions returns as soon as it is added. It also checks that a granted answer delivered to
 * the hosting activity reaches the fragment's onSuccessPermissions.
 */
package cn.com.daltator.module_h5;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.base.BaseX5Fragment;
import bluemoon.com.lib_x5.utils.X5PermissionsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A page fragment asks for the permissions it names, and the answer comes back to the fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageFragmentPermissionTest {

    /** A page fragment that needs the camera. */
    public static class CameraPage extends BaseX5Fragment {
        /**
         * Stays -1 until onSuccessPermissions runs, so if the callback never arrives the final
         * assertion fails.
         */
        int grantedCode = -1;

        @Override
        protected int getLayoutId() {
            // Any layout of the web library will do; the test never looks at the view.
            return R.layout.dialog_progress;
        }

        @Override
        protected void initView(View view) {
        }

        @Override
        protected void initData() {
        }

        @Override
        protected String[] getPermissions() {
            return X5PermissionsUtil.PERMISSION_CAMERA;
        }

        @Override
        protected void onSuccessPermissions(int requestCode) {
            grantedCode = requestCode;
        }
    }

    @Test
    public void grantedPermissionsReachTheFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CameraPage page = new CameraPage();
        // commitNow attaches the fragment at once, so its permission request is already recorded
        // on the activity when the next line reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Grants the camera in the shadow application as well, so the app's own permission state
        // agrees with the granted result passed next.
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        // The answer goes to the activity, as the system would send it, and the support library
        // routes it on to the fragment. The asserted 819 is the code the fragment sees, which need
        // not equal the activity's request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(819, page.grantedCode);
    }
}
