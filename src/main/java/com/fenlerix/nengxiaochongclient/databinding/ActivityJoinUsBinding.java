/*
 * Holds typed references to seven views of the activity_join_us layout, three of them the app's
 * own SettingOptionView. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves every child in field order and only then calls the private constructor. A missing child
 * ends binding with a NullPointerException that names the first absent resource.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;

public final class ActivityJoinUsBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * sovCca, sovCpa and sovMiniPro share this type; bind throws ClassCastException if the view
   * under one of those ids is another class.
   */
  @NonNull
  public final SettingOptionView sovCca;

  @NonNull
  public final SettingOptionView sovCpa;

  @NonNull
  public final SettingOptionView sovMiniPro;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvCopyUrl;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private ActivityJoinUsBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull LinearLayout llRegister, @NonNull NestedScrollView scrollView,
      @NonNull SettingOptionView sovCca, @NonNull SettingOptionView sovCpa,
      @NonNull SettingOptionView sovMiniPro, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvCopyUrl) {
    this.rootView = rootView;
    this.llRegister = llRegister;
    this.scrollView = scrollView;
    this.sovCca = sovCca;
    this.sovCpa = sovCpa;
    this.sovMiniPro = sovMiniPro;
    this.topBar = topBar;
    this.tvCopyUrl = tvCopyUrl;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when not attached; the root is added by hand only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityJoinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_join_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run from llRegister to tvCopyUrl, and only the first absent one is reported. For
   * example, a layout lacking both scrollView and tvCopyUrl throws naming scrollView.
   */
  @NonNull
  public static ActivityJoinUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so the code after the block can still name the failed
      // view.
      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sovCca;
      // findChildViewById is generic, so the cast to SettingOptionView happens at this assignment,
      // not inside the library.
      SettingOptionView sovCca = ViewBindings.findChildViewById(rootView, id);
      if (sovCca == null) {
        break missingId;
      }

      id = R.id.sovCpa;
      SettingOptionView sovCpa = ViewBindings.findChildViewById(rootView, id);
      if (sovCpa == null) {
        break missingId;
      }

      id = R.id.sovMiniPro;
      SettingOptionView sovMiniPro = ViewBindings.findChildViewById(rootView, id);
      if (sovMiniPro == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCopyUrl;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a
      // QMUIWindowInsetLayout.
      return new ActivityJoinUsBinding((QMUIWindowInsetLayout) rootView, llRegister, scrollView,
          sovCca, sovCpa, sovMiniPro, topBar, tvCopyUrl);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
