/*
 * Streams one HTTP response to a file and relays each step to a listener through a main-looper
 * Handler. download enqueues the request, and OkHttp's callback thread checks the status and
 * copies the body in 8 KB chunks. It posts progress after each chunk, then success once the file
 * is closed. A network error, a non-2xx status or an I/O error posts failure instead.
 */
package com.gallalia.creditcard;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file with OkHttp into a folder, reporting progress; the listener is called on the main thread.
 */
public class DownloadUtils {

    private static DownloadUtils downloadUtils;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static DownloadUtils getInstance() {
        if (downloadUtils == null) {
            downloadUtils = new DownloadUtils();
        }
        return downloadUtils;
    }

    public void download(String url, String destFileDir, String destFileName, OnDownloadListener listener) {
        // Posts on one handler run in order, so success always follows the last progress report.
        Handler handler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                long start = System.currentTimeMillis();
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // A non-2xx status takes the same failure path as an I/O error.
                        throw new IOException("HTTP " + r.code());
                    }
                    // contentLength is -1 when the server gives no length; in that case the
                    // completion flag below never turns true.
                    long total = r.body().contentLength();
                    long current = 0;
                    File dir = new File(destFileDir);
                    // If the folder can't be made, opening the file throws and the download fails.
                    dir.mkdirs();
                    byte[] buf = new byte[8192];
                    int len;
                    try (InputStream is = r.body().byteStream();
                         OutputStream os = new FileOutputStream(new File(dir, destFileName))) {
                        while ((len = is.read(buf)) != -1) {
                            os.write(buf, 0, len);
                            current += len;
                            // Average bytes per second since the response arrived; max(1, …)
                            // avoids dividing by zero when the first chunk lands in the same
                            // millisecond. For example, 300000 bytes after 1500 ms gives 200000.
                            long speed = current * 1000 / Math.max(1, System.currentTimeMillis() - start);
                            ProgressInfo info = new ProgressInfo(current, total, speed, current == total);
                            handler.post(() -> listener.onDownloading(info));
                        }
                    }
                    // Posted after the streams close, so the file is complete when the listener
                    // hears of it.
                    handler.post(listener::onDownloadSuccess);
                } catch (IOException e) {
                    handler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(ProgressInfo progressInfo);

        void onDownloadFailed();
    }
}
