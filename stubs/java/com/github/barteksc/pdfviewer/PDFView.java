// Stand-in for android-pdf-viewer (com.github.barteksc, an AAR over native pdfium that no registry serves as a jar).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Renders nothing: loading reads the document, counts its pages (its "/Type /Page" objects) and
 * reports them to the render listener on the main thread; a file that is no PDF loads no pages.
 */
public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private int pageCount;
    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** The document shown, null when none is. */
    public File getFile() {
        return file;
    }

    public void recycle() {
        pageCount = 0;
        file = null;
    }

    public class Configurator {
        private final File source;
        private OnRenderListener onRender;

        Configurator(File source) {
            this.source = source;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        public void load() {
            recycle();
            try {
                String text = new String(Files.readAllBytes(source.toPath()), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF-")) return;
                int pages = 0;
                for (Matcher m = PAGE.matcher(text); m.find(); ) pages++;
                pageCount = pages;
                file = source;
            } catch (IOException e) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onRender != null && file == source) onRender.onInitiallyRendered(pageCount);
            });
        }
    }
}
