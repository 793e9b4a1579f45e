/*
 * Caches one Retrofit per timeout and retry pair. getInstance builds each once with its own
 * OkHttpClient, and createApi makes service proxies from it.
 */
package com.frame.request;

import com.frame.config.AppConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * One Retrofit per timeout and retry choice. Calls pass whole URLs, so the base URL only
 * satisfies Retrofit.
 */
public class RetrofitWrapper {

    /**
     * Entries are never removed, so each distinct pair keeps its client for the life of the
     * process.
     */
    private static final Map<String, RetrofitWrapper> INSTANCES = new HashMap<>();

    private final Retrofit retrofit;

    private RetrofitWrapper(int timeoutSeconds, boolean retryOnConnectionFailure) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.getUrl())
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized, so two threads asking for the same pair can't both build a wrapper.
     */
    public static synchronized RetrofitWrapper getInstance(int timeoutSeconds, boolean retryOnConnectionFailure) {
        // For example, 15 seconds without retry gives the key "15:false".
        String key = timeoutSeconds + ":" + retryOnConnectionFailure;
        RetrofitWrapper wrapper = INSTANCES.get(key);
        if (wrapper == null) {
            wrapper = new RetrofitWrapper(timeoutSeconds, retryOnConnectionFailure);
            INSTANCES.put(key, wrapper);
        }
        return wrapper;
    }

    public <T> T createApi(Class<T> service) {
        return retrofit.create(service);
    }
}
