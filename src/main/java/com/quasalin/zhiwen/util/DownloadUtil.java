/*
 * Streams the body of an HTTP GET to a file and reports progress, success or failure to a
 * listener. download enqueues the call. onResponse copies the body in 8 KB chunks and turns the
 * running byte count into a whole percent. Success is posted only after the streams are closed.
 * One lazily made instance holds the client and the main-thread handler.
 */
package com.quasalin.zhiwen.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file with OkHttp on its worker threads into dir/fileName. Every listener call is
 * posted to the main thread.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(String url, String dir, String fileName, OnDownloadListener listener) {
        try {
            Request request = new Request.Builder().url(url).build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // Connection errors and timeouts arrive here, before any file is opened.
                    handler.post(() -> listener.onDownloadFailed(e));
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    // The File is made before the try so the success callback can pass it on.
                    // Nothing is written yet.
                    File file = new File(dir, fileName);
                    // try-with-resources closes the response, and its body, on every path,
                    // including the status throw below.
                    try (Response res = response) {
                        // A non-2xx status such as 404 becomes an IOException with message "HTTP
                        // 404" and goes to onDownloadFailed before the file is opened.
                        if (!res.isSuccessful()) throw new IOException("HTTP " + res.code());
                        // The mkdirs result is not checked. If the directory can't be made,
                        // opening the FileOutputStream fails and reports the failure.
                        new File(dir).mkdirs();
                        long total = res.body().contentLength();
                        long sum = 0;
                        int last = -1;
                        byte[] buf = new byte[8192];
                        try (InputStream is = res.body().byteStream();
                             FileOutputStream fos = new FileOutputStream(file)) {
                            int len;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Only whole-percent changes are posted; an unknown length posts none.
                                int progress = total > 0 ? (int) (sum * 100 / total) : -1;
                                if (progress != last && progress >= 0) {
                                    last = progress;
                                    handler.post(() -> listener.onDownloading(progress));
                                }
                            }
                            fos.flush();
                        }
                    } catch (Exception e) {
                        // A failure during the copy leaves the partly written file on disk.
                        handler.post(() -> listener.onDownloadFailed(e));
                        return;
                    }
                    // Reached only after flush, close and the response close, so the file is
                    // complete when the listener sees it.
                    handler.post(() -> listener.onDownloadSuccess(file));
                }
            });
        } catch (Exception e) {
            // A null or malformed url fails here, before any request.
            handler.post(() -> listener.onDownloadFailed(e));
        }
    }

    public interface OnDownloadListener {
        void onDownloading(int progress);

        void onDownloadSuccess(File file);

        void onDownloadFailed(Exception e);
    }
}
