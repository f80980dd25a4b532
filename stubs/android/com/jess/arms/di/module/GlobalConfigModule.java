package com.jess.arms.di.module;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/** Stand-in for MVPArms (com.jess.arms), written from this app's callers. */
public class GlobalConfigModule {
    private final Builder builder;

    private GlobalConfigModule(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String baseUrl() {
        return builder.baseUrl;
    }

    public BaseImageLoaderStrategy imageLoaderStrategy() {
        return builder.imageLoaderStrategy;
    }

    public ResponseErrorListener responseErrorListener() {
        return builder.responseErrorListener;
    }

    public static final class Builder {
        private String baseUrl = "https://api.github.com/";
        private BaseImageLoaderStrategy imageLoaderStrategy;
        private ResponseErrorListener responseErrorListener = ResponseErrorListener.EMPTY;

        private Builder() {
        }

        /**
         * Accepts any string, including null or empty; MVPArms instead throws NullPointerException
         * on an empty URL and parses it into an HttpUrl.
         */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy imageLoaderStrategy) {
            this.imageLoaderStrategy = imageLoaderStrategy;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
