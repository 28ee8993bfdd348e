// Stand-in for Luban (top.zibin:Luban, an AAR no registry here serves).
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images: a file the filter passes and larger than ignoreBy KB is written again as
 * JPEG (quality 60) into the cache folder under the renamed name; any other is handed back as it
 * is.
 */
public final class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private OnRenameListener rename;
        private CompressionPredicate filter;
        private OnNewCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<Uri> uris) {
            for (Uri u : uris) paths.add(u.getPath());
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            rename = listener;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            filter = predicate;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Luban compresses on a background thread and posts its callbacks to the main thread, but
         * this stub compresses each file on the calling thread, so onStart and every onSuccess or
         * onError have run before launch returns.
         */
        public void launch() {
            listener.onStart();
            for (String path : paths) {
                File source = new File(path);
                try {
                    listener.onSuccess(path, compress(source));
                } catch (IOException e) {
                    listener.onError(path, e);
                }
            }
        }

        private File compress(File source) throws IOException {
            if ((filter != null && !filter.apply(source.getPath())) || source.length() <= ignoreKb * 1024L) return source;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
            if (bitmap == null) throw new IOException("not an image: " + source);
            File out = new File(context.getCacheDir(), rename != null ? rename.rename(source.getPath()) : source.getName());
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            return out;
        }
    }
}
