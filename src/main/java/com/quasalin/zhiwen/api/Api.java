/*
 * Sends HTTP requests through OkHttp in two styles. post, newPost, getNoCache and getNoCacheHeader
 * block the calling thread and return the response body as a string, or a fixed error JSON with
 * success false when the call throws IOException. request and get enqueue the call instead, and
 * the instance's shared callback judges the body by its code. That callback delivers the result on
 * the main thread to the listeners last stored in this instance. A timeout field, set through
 * setTimeout, decides which ApiUtil client some of these methods use.
 */
package com.quasalin.zhiwen.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quasalin.zhiwen.util.AppConst;
import com.quasalin.zhiwen.util.JsonHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class Api {
    public interface SucListen {
        void onSuc(String data);
    }

    public interface ErrListen {
        void onErr(String err);
    }

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public static final MediaType Html = MediaType.get("text/html; charset=utf-8");
    /**
     * No core threads and a SynchronousQueue: each submitted task starts at once on an idle or new
     * thread, with no queueing and no thread limit. Threads idle for 60 s are ended.
     */
    public static ExecutorService executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
            new SynchronousQueue<>());

    /**
     * The returned Future is discarded, so the caller cannot wait on or cancel the task.
     */
    public static void run(Runnable runnable) {
        executorService.submit(runnable);
    }

    /**
     * The callback reads these when a response arrives, so whichever listeners were set last on
     * this instance receive the result.
     */
    private SucListen sucListen;
    private ErrListen errListen;
    /**
     * Default timeout in ms: post(url, json) and newPost use it when timeout is 0, getNoCache(url) and
     * get always. request() and post(url, json, key, token) take ApiUtil's 30 s client instead.
     */
    private static long DEFAULT_TIMEOUT = 100000;

    /**
     * Zero means unset. setTimeout assigns it, and post(url, json) and newPost write
     * DEFAULT_TIMEOUT into it when it is zero.
     */
    private long timeout;


    public Api() {
        super();
    }



    /**
     * Blocking: call it from a worker thread such as one started by run(). Any body is returned
     * whatever the HTTP status; only an IOException yields the error JSON.
     */
    public String post(String url, String json) {
        printGet(url, json);

        // The default is written back into the field, so later calls on this instance, including
        // enqueue and the token post, take the timed client instead of ApiUtil's no-argument one.
        if (timeout == 0) {
            timeout = DEFAULT_TIMEOUT;
        }
        OkHttpClient client = new ApiUtil().getBaseOkHttpClient(timeout);
        RequestBody body = RequestBody.create(json, JSON);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        String responseText = "";
        try (Response response = client.newCall(request).execute()) {
            responseText = Objects.requireNonNull(response.body()).string();

        } catch (IOException e) {
            e.printStackTrace();
            responseText = new JsonHelper().put("msg", "网络异常").put("success", false).put("code", -10086).getJson().toString();

        }
        return responseText;
    }


    /**
     * Like post(url, json), plus a fixed browser user-agent, a referer taken from headJson and a
     * serviceToken cookie taken from cookieJson. A missing key sends an empty value; for example,
     * an empty cookieJson gives the header cookie: serviceToken=.
     */
    public String newPost(String url, String json, JSONObject headJson, JSONObject cookieJson) {
        printGet(url, json);

        if (timeout == 0) {
            timeout = DEFAULT_TIMEOUT;
        }
        OkHttpClient client = new ApiUtil().getBaseOkHttpClient(timeout);
        RequestBody body = RequestBody.create(json, JSON);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("referer", headJson.optString("referer", ""))
                .addHeader("user-agent", "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1")
                .addHeader("cookie", "serviceToken=" + cookieJson.optString("serviceToken", ""))
                .build();
        String responseText = "";
        try (Response response = client.newCall(request).execute()) {
            responseText = Objects.requireNonNull(response.body()).string();

        } catch (IOException e) {
            e.printStackTrace();
            responseText = new JsonHelper().put("msg", "网络异常").put("success", false).put("code", -10086).getJson().toString();

        }
        return responseText;
    }

    // Logs the request parameters as a query string for debugging
    private void printGet(String url, String json) {

        String query = "";
        Gson gson = new Gson();
        // An empty json string gives null here, so nothing is logged.
        HashMap<String, Object> map = gson.fromJson(json, HashMap.class);
        if (map == null || map.isEmpty()) {
            return;
        }
        Set<String> keys = map.keySet();
        StringBuffer p = new StringBuffer();
        for (String key : keys) {

            // Gson reads numbers as Double, so {"page":1} logs as url?page=1.0. A JSON null value
            // logs as null.
            p.append((key + "=" + map.get(key) + "&"));
        }

        query = p.toString();
        // Drops the trailing &, so {"a":"x","b":"y"} logs as url?a=x&b=y, in HashMap iteration
        // order.
        Log.d("JIGUODebug", url + "?" + query.substring(0, query.lastIndexOf("&")));

    }

    /**
     * Adds one header named by the caller, for example key "token" with its value.
     */
    public String post(String url, String json, String key, String token) {
        OkHttpClient client;
        if (timeout == 0) {
            client = new ApiUtil().getBaseOkHttpClient();
        } else {
            client = new ApiUtil().getBaseOkHttpClient(timeout);
        }
        RequestBody body = RequestBody.create(json, JSON);
        Request request = new Request.Builder()
                .addHeader(key, token)
                .url(url)
                .post(body)
                .build();
        String responseText = "";
        try (Response response = client.newCall(request).execute()) {
            responseText = Objects.requireNonNull(response.body()).string();

        } catch (IOException e) {
            e.printStackTrace();
            responseText = new JsonHelper().put("msg", "网络异常").put("success", false).put("code", -10086).getJson().toString();

        }
        return responseText;
    }


    public String getNoCache(String url) {
        return getNoCache(url, DEFAULT_TIMEOUT);
    }

    /**
     * noCache makes the client revalidate instead of serving a cached copy, and noStore keeps the
     * response out of the cache.
     */
    public String getNoCache(String url, Long timeout) {
        OkHttpClient client = new ApiUtil().getBaseOkHttpClient(timeout);
        Request request = new Request.Builder()
                .url(url)
                .cacheControl(new CacheControl.Builder().noCache().noStore().build())
                .get()
                .build();
        String responseText = "";
        try (Response response = client.newCall(request).execute()) {
            responseText = Objects.requireNonNull(response.body()).string();
        } catch (IOException e) {
            e.printStackTrace();
            responseText = new JsonHelper().put("msg", "网络异常").put("success", false).put("code", -10086).getJson().toString();

        }
        return responseText;
    }

    /**
     * Like getNoCache, but with one extra header and ApiUtil's no-argument client, so neither the
     * timeout field nor DEFAULT_TIMEOUT applies.
     */
    public String getNoCacheHeader(String url, String key, String header) {
        OkHttpClient client = new ApiUtil().getBaseOkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .addHeader(key, header)
                .cacheControl(new CacheControl.Builder().noCache().noStore().build())
                .get()
                .build();
        String responseText = "";
        try (Response response = client.newCall(request).execute()) {
            responseText = Objects.requireNonNull(response.body()).string();
        } catch (IOException e) {
            e.printStackTrace();
            responseText = new JsonHelper().put("msg", "网络异常").put("success", false).put("code", -10086).getJson().toString();

        }
        return responseText;
    }


    /**
     * Shared by every asynchronous call of this instance. It runs on an OkHttp thread and routes
     * results through onSuc and onErr, which post them to the main thread.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // Connection failures, timeouts and cancellations arrive here, with the exception text
            // as the message.
            onErr(e.toString());
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            try {
                String responseText = Objects.requireNonNull(response.body()).string();
                Log.d(AppConst.TAG, "onResponse: resStr = " + responseText);

                // An empty body counts as an error with an empty message.
                if (TextUtils.isEmpty(responseText)) {
                    onErr("");
                } else {
                    JSONObject json = new JsonHelper(responseText).getJson();

                    // Success means a body code of 200, or HTTP 200 on a GET whatever the body
                    // holds. For example, a POST returning {"code":200,"result":"ok"} succeeds,
                    // while one with code 500 fails.
                    if (json.optInt("code") == 200 || (response.code() == 200 && response.request().method().equals("GET"))) {
                        try {
                            // A GET passes the whole body; other successes pass only the result
                            // field as a string, or an empty string if that field is absent.
                            if (response.code() == 200 && response.request().method().equals("GET")) {
                                onSuc(responseText);
                            } else {
                                onSuc(json.optString("result"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Code -2 also shows a toast through ApiUtil before the error is reported.
                        if (json.optInt("code") == -2) {
                            ApiUtil.getInstance().toast("请先登录");
                        }

                        String msg = "";
                        try {
                            // The body is parsed again only for its msg field; a failure here
                            // leaves msg empty.
                            msg = new JsonHelper(responseText).getJson().optString("msg");
                        } catch (Exception e) {
                        }

                        onErr(msg);
                    }
                }
            } catch (Exception e) {
                // Any exception while reading or parsing the body is reported as an error carrying
                // the exception text.
                onErr(e.toString());
                e.printStackTrace();
            }
        }
    };

    /**
     * Does nothing when no error listener is set. Otherwise it delivers on the main thread, turns
     * a null message into an empty string, and catches exceptions thrown by the listener.
     */
    private void onErr(String err) {
        if (errListen != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    String msg = err;
                    if (TextUtils.isEmpty(msg)) {
                        msg = "";
                    }
                    errListen.onErr(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    private void onSuc(String resp) {

        if (sucListen != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    sucListen.onSuc(resp);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * errListen stays as previously set on this instance, so an earlier error listener still
     * receives errors from this request.
     */
    public void request(String url, String json, SucListen listen) {
        sucListen = listen;
        enqueue(url, json);
    }

    public void request(String url, String json, SucListen sListen, ErrListen eListen) {
        sucListen = sListen;
        errListen = eListen;
        enqueue(url, json);
    }

    public Api setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * printGet runs before the empty-json substitution below, so the signed default parameters
     * from ParamBuilder are never logged.
     */
    private void enqueue(String url, String json) {

        printGet(url, json);
        if (TextUtils.isEmpty(json)) {
            json = new ParamBuilder().signParam();
        }
        OkHttpClient client;
        // A zero timeout selects ApiUtil's no-argument client. A prior post(url, json) or newPost
        // on this instance may already have set the field to DEFAULT_TIMEOUT.
        if (timeout == 0) {
            client = new ApiUtil().getBaseOkHttpClient();
        } else {
            client = new ApiUtil().getBaseOkHttpClient(timeout);
        }
        RequestBody body = RequestBody.create(json, JSON);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(callback);
    }

    /**
     * Keeps any errListen set earlier on this instance. The timeout set through setTimeout is not
     * passed on.
     */
    public void get(String url, SucListen listen) {
        sucListen = listen;
        get(url, DEFAULT_TIMEOUT);
    }

    public void get(String url, SucListen listen, ErrListen err) {
        sucListen = listen;
        errListen = err;
        get(url, DEFAULT_TIMEOUT);
    }

    /**
     * Bypasses the HTTP cache as getNoCache does, then reports through the shared callback, where
     * an HTTP 200 passes the whole body to onSuc.
     */
    private void get(String url, long time) {
        if (time == 0) {
            time = DEFAULT_TIMEOUT;
        }
        OkHttpClient httpClient = new ApiUtil().getBaseOkHttpClient(time);
        Call call = httpClient.newCall(new Request.Builder().url(url)
                .cacheControl(new CacheControl.Builder().noCache().noStore().build()).get()
                .build());
        call.enqueue(callback);
    }

}
