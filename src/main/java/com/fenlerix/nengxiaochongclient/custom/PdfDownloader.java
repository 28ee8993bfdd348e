/*
 * Downloads a PDF with a blocking OkHttp call and saves it in the pdf folder of the app cache. The
 * file name comes from the URL's hash, so the same URL maps to the same file and a new download
 * replaces it.
 */
package com.fenlerix.nengxiaochongclient.custom;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载 PDF 到缓存目录（同步，调用方在后台线程调用）；同一 url 下载到同一个文件，已有的会被替换
 */
public class PdfDownloader {
    private final Context context;
    private final OkHttpClient client = new OkHttpClient();

    public PdfDownloader(Context context) {
        this.context = context;
    }

    public File downloadPdf(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // Try-with-resources closes the response, and with it the body, on every path.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            // A failed status or a missing body throws IOException with the status code, such as
            // HTTP 404, before any file is written.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            File dir = new File(context.getCacheDir(), "pdf");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // Name is url.hashCode() in hex; a hash of -1 gives ffffffff.pdf.
            File file = new File(dir, Integer.toHexString(url.hashCode()) + ".pdf");
            try (InputStream in = body.byteStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return file;
        }
    }
}
