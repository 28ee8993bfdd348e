/*
 * Downloads a URL into a file through one shared OkHttpClient. get() returns the lazily created
 * singleton; download() builds the request and enqueues it, and the response callback streams the
 * body to disk while reporting percent progress. A download ends with onDownloadSuccess or
 * onDownloadFailed, possibly after progress calls.
 */
package com.fenlerix.nengxiaochongclient.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：把 url 下载到 dir/fileName，回调在下载线程上（调用方自行切回主线程）
 */
public class DownloadUtil {
    /**
     * volatile lets the double-checked locking in get() hand other threads a fully built instance.
     */
    private static volatile DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            synchronized (DownloadUtil.class) {
                if (downloadUtil == null) {
                    downloadUtil = new DownloadUtil();
                }
            }
        }
        return downloadUtil;
    }

    /**
     * fileName may hold sub-directories ("fw/a.bin"); they are created under dir. An existing file
     * is replaced.
     */
    public void download(String url, String dir, String fileName, OnDownloadListener listener) {
        Request request;
        try {
            // OkHttp rejects a malformed or non-HTTP(S) URL here; that failure reaches the
            // listener at once on the caller's thread.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed(e);
            return;
        }
        // enqueue returns right away; onFailure or onResponse then runs on an OkHttp worker
        // thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, fileName);
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body becomes a failure such as "HTTP 404"
                    // before anything is written to the file.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File parent = file.getParentFile();
                    // Creates any missing parent directories, including those named inside
                    // fileName.
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        throw new IOException("cannot create " + parent);
                    }
                    // contentLength is -1 when the server sends no length; progress is then
                    // skipped but the download still completes.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            done += len;
                            if (total > 0) {
                                // Computed in long before the cast so large files don't overflow:
                                // 4096 of 16384 bytes gives 409600 / 16384 = 25.
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    // A read or write error after some bytes have been written may leave a partial
                    // file at that path.
                    listener.onDownloadFailed(e);
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**
         * @param progress 0 to 100
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
