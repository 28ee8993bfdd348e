/*
 * Holds typed references to the PDFView and the top bar of the activity_pdf layout. bind finds
 * pdfView and then topBar by id, and creates the binding only when both exist. Otherwise it throws
 * a NullPointerException naming the first missing id, so when both are absent the message names
 * pdfView. The inflate methods build the tree and delegate to bind.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * A view binding for R.layout.activity_pdf.
 */
public final class ActivityPdfBinding implements ViewBinding {
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final QMUITopBarLayout topBar;

    private ActivityPdfBinding(@NonNull QMUIWindowInsetLayout rootView, @NonNull PDFView pdfView,
            @NonNull QMUITopBarLayout topBar) {
        this.rootView = rootView;
        this.pdfView = pdfView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the root itself; attaching is done on
        // the next lines.
        View root = inflater.inflate(R.layout.activity_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdfBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // A break here leaves id holding the failed lookup, so a missing topBar is reported even
        // though pdfView was found.
        missingId: {
            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.topBar;
            QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // A root of any type other than QMUIWindowInsetLayout throws ClassCastException on
            // this cast.
            return new ActivityPdfBinding((QMUIWindowInsetLayout) rootView, pdfView, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
