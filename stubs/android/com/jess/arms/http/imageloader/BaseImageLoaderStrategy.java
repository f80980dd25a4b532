package com.jess.arms.http.imageloader;

import android.content.Context;

/** Stand-in for MVPArms (com.jess.arms), written from this app's callers. */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context ctx, T config);

    void clear(Context ctx, T config);
}
