/*
 * Opens the system gallery to pick an image from external storage, from either an activity or a
 * fragment. The picked image comes back to that caller's onActivityResult with the given request
 * code. Any exception while starting the picker, such as no app handling ACTION_PICK, is caught
 * and shown as an error toast instead of crashing.
 */
package cn.com.daltator.oa.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import bluemoon.com.cn.libsdk.LibImageUtil;

/**
 * 图片相关工具类
 */
public class ImageUtil extends LibImageUtil {

    /**
     * 选择照片
     *
     * @param act         activity
     * @param requestCode 请求码
     */
    public static void pickPhoto(Activity act, int requestCode) {
        try {
            // 开图库
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            act.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            PublicUtil.showToastErrorData(act);
        }
    }

    /**
     * 选择相片到frag
     *
     * @param cxt         上下文
     * @param frag        fragment
     * @param requestCode 请求码
     */
    public static void pickPhoto(Context cxt, Fragment frag, int requestCode) {
        try {
            // 开图库
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Started through the fragment so the result reaches the fragment's onActivityResult;
            // cxt is only used for the error toast.
            frag.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            PublicUtil.showToastErrorData(cxt);
        }
    }

}
