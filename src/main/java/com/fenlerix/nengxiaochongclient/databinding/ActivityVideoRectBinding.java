/*
 * Gives typed access to the four views of the activity_video_rect layout, one of them the app's
 * own FixedRatioDrawView, under a QMUIWindowInsetLayout root. Both inflate overloads end in bind.
 * bind builds an instance only after finding every id, so each public field is set and non-null.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.component.FixedRatioDrawView;

public final class ActivityVideoRectBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton certainBtn;

  @NonNull
  public final TextView coordinatesText;

  @NonNull
  public final FixedRatioDrawView drawView;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private ActivityVideoRectBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton certainBtn, @NonNull TextView coordinatesText,
      @NonNull FixedRatioDrawView drawView, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.certainBtn = certainBtn;
    this.coordinatesText = coordinatesText;
    this.drawView = drawView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to resolve layout params, and the root is attached by hand.
   * Either way the returned binding wraps the same root, and with attachToParent true, parent must
   * not be null.
   */
  @NonNull
  public static ActivityVideoRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order certainBtn, coordinatesText, drawView, topBar. If drawView and topBar
   * were both absent, the error would name drawView, because the search stops there.
   */
  @NonNull
  public static ActivityVideoRectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.certainBtn;
      AppCompatButton certainBtn = ViewBindings.findChildViewById(rootView, id);
      if (certainBtn == null) {
        break missingId;
      }

      id = R.id.coordinatesText;
      TextView coordinatesText = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesText == null) {
        break missingId;
      }

      id = R.id.drawView;
      FixedRatioDrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to QMUIWindowInsetLayout, so binding a view of any other type throws
      // ClassCastException.
      return new ActivityVideoRectBinding((QMUIWindowInsetLayout) rootView, certainBtn,
          coordinatesText, drawView, topBar);
    }
    // Turns the failing id back into its resource name for the message, since the int alone would
    // not say which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
