/*
 * Connects the activity_ad_management layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up nine required child views by id and hands
 * them, with the root, to the private constructor. Callers use inflate, or call bind directly when
 * the tree already exists, and getRoot then returns the root bind received. A binding is returned
 * only after every listed view was found, so each public field is non-null; otherwise a
 * NullPointerException naming the missing id is thrown.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityAdManagementBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the ViewBinding accessor an activity passes to
   * setContentView or similar.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbActivityNotify;

  @NonNull
  public final ConstraintLayout clActivityNotify;

  @NonNull
  public final ConstraintLayout clNotifyId;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvActivityNotify;

  @NonNull
  public final TextView tvActivityNotifyHint;

  @NonNull
  public final TextView tvAppOpen;

  @NonNull
  public final TextView tvJPushId;

  @NonNull
  public final TextView tvNotifyText;

  /**
   * Called only from bind after all nine lookups succeeded, so no argument arriving here is null.
   */
  private ActivityAdManagementBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatCheckBox cbActivityNotify, @NonNull ConstraintLayout clActivityNotify,
      @NonNull ConstraintLayout clNotifyId, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvActivityNotify, @NonNull TextView tvActivityNotifyHint,
      @NonNull TextView tvAppOpen, @NonNull TextView tvJPushId, @NonNull TextView tvNotifyText) {
    this.rootView = rootView;
    this.cbActivityNotify = cbActivityNotify;
    this.clActivityNotify = clActivityNotify;
    this.clNotifyId = clNotifyId;
    this.topBar = topBar;
    this.tvActivityNotify = tvActivityNotify;
    this.tvActivityNotifyHint = tvActivityNotifyHint;
    this.tvAppOpen = tvAppOpen;
    this.tvJPushId = tvJPushId;
    this.tvNotifyText = tvNotifyText;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false and handled below, so inflate returns the layout's
    // own root for bind. When LayoutInflater attaches, it returns the parent instead. Passing
    // parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_ad_management, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdManagementBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so when several views are absent only
    // the earliest one in this sequence is reported.
    missingId: {
      id = R.id.cbActivityNotify;
      // findChildViewById searches the views below rootView, so an id carried by the root itself
      // would not count as found here.
      AppCompatCheckBox cbActivityNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbActivityNotify == null) {
        break missingId;
      }

      id = R.id.clActivityNotify;
      ConstraintLayout clActivityNotify = ViewBindings.findChildViewById(rootView, id);
      if (clActivityNotify == null) {
        break missingId;
      }

      id = R.id.clNotifyId;
      ConstraintLayout clNotifyId = ViewBindings.findChildViewById(rootView, id);
      if (clNotifyId == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvActivityNotify;
      TextView tvActivityNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityNotify == null) {
        break missingId;
      }

      id = R.id.tvActivityNotifyHint;
      TextView tvActivityNotifyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityNotifyHint == null) {
        break missingId;
      }

      // This id is spelled tv_app_open, unlike its camel-case neighbours, and the layout must use
      // exactly that spelling for the lookup to succeed.
      id = R.id.tv_app_open;
      TextView tvAppOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvAppOpen == null) {
        break missingId;
      }

      id = R.id.tvJPushId;
      TextView tvJPushId = ViewBindings.findChildViewById(rootView, id);
      if (tvJPushId == null) {
        break missingId;
      }

      id = R.id.tvNotifyText;
      TextView tvNotifyText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a QMUIWindowInsetLayout; any other root
      // type throws ClassCastException here, even after every child was found.
      return new ActivityAdManagementBinding((QMUIWindowInsetLayout) rootView, cbActivityNotify,
          clActivityNotify, clNotifyId, topBar, tvActivityNotify, tvActivityNotifyHint, tvAppOpen,
          tvJPushId, tvNotifyText);
    }
    // getResourceName gives "package:type/entry", e.g. "com.fenlerix.nengxiaochongclient:id/topBar"
    // when topBar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
