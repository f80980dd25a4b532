/*
 * An image request that can be made only through its builder; the private constructor copies the
 * builder's url and view into the fields inherited from ImageConfig.
 */
package cn.com.daltator.middleware.imgaEngine.config;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

/**
 * An image load: the url and the view it goes into.
 */
public class CommonImageConfigImpl extends ImageConfig {

    private CommonImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters return the builder for chaining and check nothing, so build() accepts a null url or
     * view and the config carries them as given.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public CommonImageConfigImpl build() {
            return new CommonImageConfigImpl(this);
        }
    }
}
