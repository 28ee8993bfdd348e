// Stand-in for Glide (com.github.bumptech.glide:glide, an AAR).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One picture request. Resources and bitmaps are shown as they are. An http(s) URL is fetched
 * with OkHttp, any other text is read as a local file; the picture is decoded off the main thread
 * and set on it, with the requested transformation. While it loads the view shows the
 * placeholder; a failed load shows the error picture, else the placeholder, else nothing.
 */
public class RequestBuilder<T> {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "glide-load");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request of each view: an older one that ends later is not shown. */
    private static final Map<ImageView, RequestBuilder<?>> LATEST = new WeakHashMap<>();

    private final Context context;
    private Object model;
    private int placeholder, error;
    private Transformation transformation;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder<T> load(String url) {
        model = url;
        return this;
    }

    /** Takes the options' placeholder and error pictures and transformation. */
    public RequestBuilder<T> apply(RequestOptions options) {
        if (options.placeholder != 0) placeholder = options.placeholder;
        if (options.error != 0) error = options.error;
        if (options.transformation != null) transformation = options.transformation;
        return this;
    }

    /** A bitmap is ready at once; a URL or file is loaded, then handed over on the main thread. */
    public void into(SimpleTarget<T> target) {
        if (model instanceof Bitmap) {
            @SuppressWarnings("unchecked") T resource = (T) transform((Bitmap) model);
            target.onResourceReady(resource, null);
            return;
        }
        WORKERS.execute(() -> {
            Bitmap bitmap = fetch();
            MAIN.post(() -> {
                if (bitmap == null) {
                    target.onLoadFailed(error != 0 ? context.getDrawable(error) : null);
                    return;
                }
                @SuppressWarnings("unchecked") T resource = (T) bitmap;
                target.onResourceReady(resource, null);
            });
        });
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public RequestBuilder<T> error(int resourceId) {
        error = resourceId;
        return this;
    }

    public RequestBuilder<T> fitCenter() {
        return this;
    }

    public RequestBuilder<T> centerCrop() {
        return this;
    }

    /** Nothing is cached here. */
    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(ImageView view) {
        LATEST.put(view, this);
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (model instanceof Bitmap) {
            view.setImageBitmap(transform((Bitmap) model));
        } else if (model == null || model.toString().isEmpty()) {
            failed(view);
        } else {
            if (placeholder != 0) view.setImageResource(placeholder);
            else view.setImageDrawable(null);
            WORKERS.execute(() -> {
                Bitmap bitmap = fetch();
                MAIN.post(() -> {
                    if (LATEST.get(view) != this) return;
                    if (bitmap != null) view.setImageBitmap(bitmap);
                    else failed(view);
                });
            });
        }
    }

    private void failed(ImageView view) {
        int shown = error != 0 ? error : placeholder;
        if (shown != 0) view.setImageResource(shown);
        else view.setImageDrawable(null);
    }

    /** The decoded, transformed picture of the URL or file, or null when it can't be had. */
    private Bitmap fetch() {
        String source = String.valueOf(model);
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                try (Response response = HTTP.newCall(new Request.Builder().url(source).build()).execute()) {
                    if (!response.isSuccessful()) return null;
                    return transform(BitmapFactory.decodeStream(response.body().byteStream()));
                }
            }
            try (InputStream in = new FileInputStream(source.startsWith("file://") ? source.substring(7) : source)) {
                return transform(BitmapFactory.decodeStream(in));
            }
        } catch (Exception e) {
            return null;
        }
    }

    private Bitmap transform(Bitmap bitmap) {
        return bitmap == null || transformation == null ? bitmap : transformation.transform(bitmap);
    }
}
