/*
 * Provides one lazily created instance with a shared OkHttp client that has 30-second timeouts. It
 * also offers a toast helper that can be called from any thread.
 */
package com.quasalin.zhiwen.api;

import android.os.Handler;
import android.os.Looper;

import com.quasalin.zhiwen.MyApplication;
import com.quasalin.zhiwen.view.MyToast;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiUtil {
    private static ApiUtil instance;
    /**
     * Shared base client; clients with another timeout are derived from it and share its pool.
     */
    private static final OkHttpClient baseClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static ApiUtil getInstance() {
        if (instance == null) {
            instance = new ApiUtil();
        }
        return instance;
    }

    public void toast(String msg) {
        // On the main thread the toast shows at once. From any other thread it is posted to the
        // main looper, because a toast needs a thread with a looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            MyToast.show(MyApplication.app, msg);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> MyToast.show(MyApplication.app, msg));
        }
    }

    public OkHttpClient getBaseOkHttpClient() {
        return baseClient;
    }

    /**
     * The timeout is in milliseconds, unlike the base client's seconds, so 5000 gives 5 s each for
     * connect, read and write. Each call builds a new client.
     */
    public OkHttpClient getBaseOkHttpClient(long timeout) {
        return baseClient.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
    }
}
