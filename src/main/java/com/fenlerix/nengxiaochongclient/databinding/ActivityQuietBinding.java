/*
 * Maps the quiet-mode settings layout onto typed fields: a row container, a setting option view,
 * the top bar and a time text view. inflate creates the view tree and defers to bind, which
 * resolves the four children by id and constructs the instance only when every lookup succeeds. A
 * missing child is reported by resource name in a NullPointerException, and a root of the wrong
 * type fails the cast in bind.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;

public final class ActivityQuietBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final LinearLayout rlQuietTime;

  @NonNull
  public final SettingOptionView sovQuiet;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvQuietTime;

  private ActivityQuietBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull LinearLayout rlQuietTime, @NonNull SettingOptionView sovQuiet,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvQuietTime) {
    this.rootView = rootView;
    this.rlQuietTime = rlQuietTime;
    this.sovQuiet = sovQuiet;
    this.topBar = topBar;
    this.tvQuietTime = tvQuietTime;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuietBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and attachToParent false, so the returned root is not
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's root, not parent; when
    // attachToParent is set, that root is added to parent just after, before bind runs.
    View root = inflater.inflate(R.layout.activity_quiet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuietBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the one that was not found.
    int id;
    // The labeled block lets one exit path serve every lookup: the first null among rlQuietTime,
    // sovQuiet, topBar and tvQuietTime breaks out with id still set to it, so a tree lacking
    // sovQuiet and tvQuietTime reports sovQuiet.
    missingId: {
      id = R.id.rlQuietTime;
      LinearLayout rlQuietTime = ViewBindings.findChildViewById(rootView, id);
      if (rlQuietTime == null) {
        break missingId;
      }

      id = R.id.sovQuiet;
      SettingOptionView sovQuiet = ViewBindings.findChildViewById(rootView, id);
      if (sovQuiet == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvQuietTime;
      TextView tvQuietTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuietTime == null) {
        break missingId;
      }

      // All four children were found; casting the root throws ClassCastException if it is not a
      // QMUIWindowInsetLayout.
      return new ActivityQuietBinding((QMUIWindowInsetLayout) rootView, rlQuietTime, sovQuiet,
          topBar, tvQuietTime);
    }
    // Converts the integer id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
