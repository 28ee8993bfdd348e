/*
 * Connects the activity_agreement layout to two typed fields, its top bar and a WebView. inflate
 * builds the tree and calls bind, which finds both by id and builds the binding only if both
 * exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Despite the tv prefix this field is a WebView, not a TextView, so content goes in through
   * WebView loading calls rather than setText.
   */
  @NonNull
  public final WebView tvHtmlContent;

  private ActivityAgreementBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull QMUITopBarLayout topBar, @NonNull WebView tvHtmlContent) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvHtmlContent = tvHtmlContent;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below, so the returned root is always the layout's own top view
    // and bind never receives parent.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // topBar is checked first, so if both views are missing the error names topBar.
      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_html_content;
      WebView tvHtmlContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHtmlContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a QMUIWindowInsetLayout.
      return new ActivityAgreementBinding((QMUIWindowInsetLayout) rootView, topBar, tvHtmlContent);
    }
    // The message names the first view not found, e.g. "com.fenlerix.nengxiaochongclient:id/topBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
