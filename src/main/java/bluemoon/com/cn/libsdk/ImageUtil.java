/*
 * Loads images into ImageViews with Glide, using the view's own context, a placeholder while
 * loading and an error drawable on failure. Each method does nothing if the view or its context is
 * null.
 */
package bluemoon.com.cn.libsdk;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtil {
    /**
     * load round image
     *
     * @param resDrawableId
     * @param defaultResId
     * @param errorResId
     * @param roundedImageView
     */
    public static void displayHeadImage(int resDrawableId, int defaultResId, int errorResId, ImageView roundedImageView) {
        if (roundedImageView == null || roundedImageView.getContext() == null) return;
        // Head images are center-cropped and shown without animation; this overload loads a
        // drawable resource id instead of a URL.
        Glide.with(roundedImageView.getContext())
                .load(resDrawableId)
                .placeholder(defaultResId)
                .error(errorResId)
                .centerCrop()
                .dontAnimate()
                .into(roundedImageView);
    }

    /**
     * load round image
     *
     * @param url
     * @param defaultResId
     * @param errorResId
     * @param roundedImageView
     */
    public static void displayHeadImage(String url, int defaultResId, int errorResId, ImageView roundedImageView) {
        if (roundedImageView == null || roundedImageView.getContext() == null) return;
        // Same head-image chain as the resource overload, but the source is a URL string.
        Glide.with(roundedImageView.getContext())
                .load(url)
                .placeholder(defaultResId)
                .error(errorResId)
                .centerCrop()
                .dontAnimate()
                .into(roundedImageView);
    }

    public static void displayNormalImage(String url, int defaultResId, int errorResId, ImageView imageView) {
        if (imageView == null || imageView.getContext() == null) return;
        // A null or empty URL skips Glide and sets the error drawable at once.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(errorResId);
        } else {
            // Unlike the head-image loaders, no centerCrop is applied here.
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(defaultResId)
                    .error(errorResId)
                    .crossFade()
                    .dontAnimate()
                    .into(imageView);
        }
    }
}
