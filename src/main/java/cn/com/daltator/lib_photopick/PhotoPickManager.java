package cn.com.daltator.lib_photopick;

import android.app.Activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * Picking photos for a screen: opens the picker for images; the picked ones come back to the
 * activity's onActivityResult with requestCode, read with Matisse.obtainResult(data).
 */
public final class PhotoPickManager {

    private PhotoPickManager() {
    }

    public static void open(Activity activity, int maxCount, int requestCode) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .maxSelectable(Math.max(1, maxCount))
                .forResult(requestCode);
    }
}
