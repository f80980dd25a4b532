/*
 * Loads remote images into ImageView widgets with Glide, showing a loading placeholder. It falls
 * back to the icon image on a load error or when the URL is null or empty. Both methods share this
 * flow; skipBigImage also bypasses Glide's memory cache. A null view, or a view whose context is
 * null, is left untouched.
 */
package cn.com.daltator.oa.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.daltator.oa.R;

import com.bumptech.glide.Glide;

/**
 * 加载图片工具
 * 使用标准：
 * 1.【普通】 图片使用 displayNormalImage
 * 2.【显示大图】 使用 skipBigImage，跳过内存缓存
 */
public class ImageGlideUtil {

    /**
     * 普通展示 ,含有缓存
     *
     * @param url       图片网址
     * @param mImageIcon 要展示的ImageView
     */
    public static void displayNormalImage(String url, ImageView mImageIcon) {
        if (mImageIcon == null || mImageIcon.getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            mImageIcon.setImageResource(R.mipmap.icon);
        } else {
            Glide.with(mImageIcon.getContext()).load(url).placeholder(R.mipmap.loading).error(R.mipmap.icon).crossFade().into(mImageIcon);
        }
    }

    /**
     * 显示大图，跳过内存缓存
     */
    public static void skipBigImage(String url, ImageView imageView) {
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.icon);
        } else {
            // Only the memory cache is skipped here; this call does not change disk caching.
            Glide.with(imageView.getContext()).load(url).placeholder(R.mipmap.loading).error(R.mipmap.icon).skipMemoryCache(true).crossFade().into(imageView);
        }

    }

}
