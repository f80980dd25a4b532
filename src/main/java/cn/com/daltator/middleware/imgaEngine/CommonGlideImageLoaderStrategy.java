/*
 * Image-loader strategy: each call gets a Glide request manager for the context and works on the
 * config's target view.
 */
package cn.com.daltator.middleware.imgaEngine;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import cn.com.daltator.middleware.imgaEngine.config.CommonImageConfigImpl;

/**
 * Loads a CommonImageConfigImpl with Glide.
 */
public class CommonGlideImageLoaderStrategy implements BaseImageLoaderStrategy<CommonImageConfigImpl> {

    @Override
    public void loadImage(Context ctx, CommonImageConfigImpl config) {
        Glide.with(ctx).load(config.getUrl()).into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, CommonImageConfigImpl config) {
        // Cancels any pending load for that view and releases what Glide holds for it.
        Glide.with(ctx).clear(config.getImageView());
    }
}
