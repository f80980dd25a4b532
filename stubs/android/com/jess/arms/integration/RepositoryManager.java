package com.jess.arms.integration;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for MVPArms (com.jess.arms), written from this app's callers: Retrofit services (Gson, RxJava2) over the
 * base URL that a ConfigModule set, one instance per service interface.
 */
public class RepositoryManager implements IRepositoryManager {
    private final String mBaseUrl;
    private final Gson mGson;
    private final Map<String, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(String baseUrl, Gson gson) {
        this.mBaseUrl = baseUrl;
        this.mGson = gson;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        // Builds its own Retrofit on the first call, with fixed 10-second timeouts; MVPArms
        // instead injects the Retrofit its Dagger modules configure.
        if (mRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .build();
        }
        T instance = (T) mServices.get(service.getName());
        if (instance == null) {
            instance = mRetrofit.create(service);
            mServices.put(service.getName(), instance);
        }
        return instance;
    }
}
