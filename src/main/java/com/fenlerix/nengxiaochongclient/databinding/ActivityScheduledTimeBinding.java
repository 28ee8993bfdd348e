/*
 * Keeps typed references to the seven child views of the activity_scheduled_time layout, three of
 * them SettingOptionView instances, together with its QMUIWindowInsetLayout root. The inflate
 * overloads create the tree and delegate to bind. bind looks up every view by id, rejects the
 * first one missing, and only then calls the private constructor. Every field is required, so a
 * built instance never holds a null reference.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.SettingOptionView;

public final class ActivityScheduledTimeBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llRepeat;

  /**
   * sovEnd, sovStart and sovType share one type, so only their ids tell them apart; if the ids
   * were exchanged in the layout, bind would still succeed and give each field the other view.
   */
  @NonNull
  public final SettingOptionView sovEnd;

  @NonNull
  public final SettingOptionView sovStart;

  @NonNull
  public final SettingOptionView sovType;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityScheduledTimeBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llRepeat, @NonNull SettingOptionView sovEnd,
      @NonNull SettingOptionView sovStart, @NonNull SettingOptionView sovType,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivDelete = ivDelete;
    this.llRepeat = llRepeat;
    this.sovEnd = sovEnd;
    this.sovStart = sovStart;
    this.sovType = sovType;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduledTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduledTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches separately with addView, so parent must be non-null when
    // attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scheduled_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduledTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the end of this block with id still holding the id just tried,
    // which the exception after the block then names.
    missingId: {
      id = R.id.btnConfirm;
      // If rootView is not a ViewGroup, every lookup returns null, so this first check fails and
      // btnConfirm is reported missing. A view found under this id that is not an AppCompatButton
      // raises ClassCastException here instead.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llRepeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.sovEnd;
      SettingOptionView sovEnd = ViewBindings.findChildViewById(rootView, id);
      if (sovEnd == null) {
        break missingId;
      }

      id = R.id.sovStart;
      SettingOptionView sovStart = ViewBindings.findChildViewById(rootView, id);
      if (sovStart == null) {
        break missingId;
      }

      id = R.id.sovType;
      SettingOptionView sovType = ViewBindings.findChildViewById(rootView, id);
      if (sovType == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // This cast requires the top-level view of the layout to be a QMUIWindowInsetLayout.
      return new ActivityScheduledTimeBinding((QMUIWindowInsetLayout) rootView, btnConfirm,
          ivDelete, llRepeat, sovEnd, sovStart, sovType, topBar);
    }
    // Example: with btnConfirm and ivDelete present but llRepeat absent, the third check breaks
    // with id equal to R.id.llRepeat and the message ends with id/llRepeat. The later views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
