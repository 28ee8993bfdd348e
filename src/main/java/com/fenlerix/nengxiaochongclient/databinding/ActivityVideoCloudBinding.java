/*
 * Binds the activity_video_cloud layout's thirteen child views to final typed fields behind one
 * ViewBinding object. The inflate methods create the layout and then call bind, which looks up
 * each id in a set order. It builds the binding only after every lookup succeeds, and otherwise it
 * throws a NullPointerException carrying the first missing id's resource name.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

/**
 * Instances are built only by bind, so each public field holds a view that was found and checked
 * against null.
 */
public final class ActivityVideoCloudBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * Typed as AppCompatButton; the result of findChildViewById is assigned to this type, so a plain
   * view under the same id would fail at that assignment.
   */
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set in this file.
   */
  @NonNull
  public final RecyclerView cloudRecyclerView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tv7Date;

  @NonNull
  public final TextView tv7DateTip;

  @NonNull
  public final TextView tvAgreementText;

  @NonNull
  public final TextView tvMoneyText;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipText;

  /**
   * Stores the checked views in the same order bind passes them; it adds no checks of its own.
   */
  private ActivityVideoCloudBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clHeader, @NonNull RecyclerView cloudRecyclerView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTip, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tv7Date, @NonNull TextView tv7DateTip, @NonNull TextView tvAgreementText,
      @NonNull TextView tvMoneyText, @NonNull TextView tvTip, @NonNull TextView tvTipText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clBottom = clBottom;
    this.clHeader = clHeader;
    this.cloudRecyclerView = cloudRecyclerView;
    this.ivIcon = ivIcon;
    this.ivTip = ivTip;
    this.topBar = topBar;
    this.tv7Date = tv7Date;
    this.tv7DateTip = tv7DateTip;
    this.tvAgreementText = tvAgreementText;
    this.tvMoneyText = tvMoneyText;
    this.tvTip = tvTip;
    this.tvTipText = tvTipText;
  }

  /**
   * Hands back the QMUIWindowInsetLayout root given to bind, unchanged on every call.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root is neither attached nor given parent-based layout
   * params.
   */
  @NonNull
  public static ActivityVideoCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it by an
   * explicit addView call.
   */
  @NonNull
  public static ActivityVideoCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that this method, not LayoutInflater, decides about
    // attaching and can still return the root to bind.
    View root = inflater.inflate(R.layout.activity_video_cloud, parent, false);
    // The add happens before bind, so a failed lookup leaves the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view given must be a QMUIWindowInsetLayout holding all thirteen ids; otherwise a
   * ClassCastException or the missing-view exception follows.
   */
  @NonNull
  public static ActivityVideoCloudBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any null lookup breaks out with id still set to the id just tried; the last statement inside
    // returns, so the throw below runs only after a break.
    missingId: {
      // Order matters for error reporting: if btnSubmit and tvTipText are both absent, the message
      // names btnSubmit, because it is checked first.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cloudRecyclerView;
      RecyclerView cloudRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv7Date;
      TextView tv7Date = ViewBindings.findChildViewById(rootView, id);
      if (tv7Date == null) {
        break missingId;
      }

      id = R.id.tv7DateTip;
      TextView tv7DateTip = ViewBindings.findChildViewById(rootView, id);
      if (tv7DateTip == null) {
        break missingId;
      }

      id = R.id.tvAgreementText;
      TextView tvAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementText == null) {
        break missingId;
      }

      id = R.id.tvMoneyText;
      TextView tvMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTipText;
      TextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type fails here
      // with ClassCastException.
      return new ActivityVideoCloudBinding((QMUIWindowInsetLayout) rootView, btnSubmit, clBottom,
          clHeader, cloudRecyclerView, ivIcon, ivTip, topBar, tv7Date, tv7DateTip, tvAgreementText,
          tvMoneyText, tvTip, tvTipText);
    }
    // getResourceName gives the full package:type/entry form of the id, which is easier to trace
    // back to the layout than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
