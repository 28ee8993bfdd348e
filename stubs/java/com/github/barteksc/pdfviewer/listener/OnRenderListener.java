// Stand-in for android-pdf-viewer (com.github.barteksc, an AAR over native pdfium that no registry serves as a jar).
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
