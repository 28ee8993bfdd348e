/*
 * Downloads a file on AsyncTask's background thread and reports the outcome with a toast.
 * doInBackground picks the target file, streams the response body into it, and returns the file,
 * or null on any failure. onPostExecute chooses the success or failure string from that null
 * check. Only urls[0] is used.
 */
package com.fenlerix.nengxiaochongclient.ijkplayer.server;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 云录像下载：execute(url) 在后台把文件存到应用的 Download 目录，完成后提示成功或失败。
 */
public class OkHttpDownloadTask extends AsyncTask<String, Void, File> {

    private final Context context;

    public OkHttpDownloadTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected File doInBackground(String... urls) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        String name = Uri.parse(urls[0]).getLastPathSegment();
        if (name != null) {
            name = new File(name).getName();
        }
        // A missing, empty, "." or ".." name falls back to video_<millis>.mp4. An existing file
        // with the same name is overwritten.
        File file = new File(dir, name == null || name.isEmpty() || name.equals(".") || name.equals("..") ? "video_" + System.currentTimeMillis() + ".mp4" : name);
        // try-with-resources closes the response. IllegalArgumentException covers a URL that
        // Request.Builder rejects.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(urls[0]).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            dir.mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the body.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            return file;
        } catch (IOException | IllegalArgumentException e) {
            // Removes a partly written file, so a failed download leaves nothing behind.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        ToastUtil.showShortToast(context, context.getString(file != null ? R.string.下载成功 : R.string.下载失败));
    }
}
