/*
 * Runs the inherited request on a shared cached thread pool, so get and post return at once and
 * the request itself happens on a pool thread. One lazily built instance is shared through
 * getInstance.
 */
package com.talrivel.face.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 发送http/https请求
 */
public class AsyncHttpClient extends SyncHttpClient {
    /**
     * A cached pool creates threads as needed and reuses idle ones, so concurrent calls never wait
     * in a queue behind each other.
     */
    private final ExecutorService threadPool = Executors.newCachedThreadPool();
    private static volatile AsyncHttpClient singleton;

    private AsyncHttpClient() {

    }

    public static AsyncHttpClient getInstance() {
        if (singleton == null) {
            synchronized (AsyncHttpClient.class) {
                // Second check under the lock stops two threads that both saw null from each
                // building an instance; volatile makes the finished object visible to other
                // threads.
                if (singleton == null) {
                    singleton = new AsyncHttpClient();
                }
            }
        }
        return singleton;
    }

    @Override
    public void get(final String url, final ResponseHandler handler) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                request(url, Method.GET, null, handler);
            }
        });
    }

    @Override
    public void post(final String url, final String data, final ResponseHandler handler) {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                request(url, Method.POST, data, handler);
            }
        });
    }

}
