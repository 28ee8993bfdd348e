/*
 * Holds typed references to the views of the activity_home_share_station layout. Either inflate
 * overload inflates the layout and hands the root to bind. bind finds the ten child views in a
 * fixed order and builds the binding through the private constructor. Callers that already have an
 * inflated root can call bind directly. A missing child stops binding with a NullPointerException
 * naming that child's resource, so a returned binding never has a null field.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityHomeShareStationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llWechatFriend;

  @NonNull
  public final LinearLayout llWechatShare;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvCodeType;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvShareChannel;

  @NonNull
  public final TextView tvShareCodeTip;

  private ActivityHomeShareStationBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivCode, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llWechatFriend, @NonNull LinearLayout llWechatShare,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvCodeType, @NonNull TextView tvExpireTime,
      @NonNull TextView tvShareChannel, @NonNull TextView tvShareCodeTip) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivCode = ivCode;
    this.llCode = llCode;
    this.llWechatFriend = llWechatFriend;
    this.llWechatShare = llWechatShare;
    this.topBar = topBar;
    this.tvCodeType = tvCodeType;
    this.tvExpireTime = tvExpireTime;
    this.tvShareChannel = tvShareChannel;
    this.tvShareCodeTip = tvShareCodeTip;
  }

  /**
   * Narrows ViewBinding's View return type, so callers get the QMUIWindowInsetLayout without a
   * cast.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to derive the root's layout params from, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityHomeShareStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always tells the inflater not to attach, then adds the root itself when attachToParent is
   * true; parent is still passed so the inflater can build the root's layout params from it.
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityHomeShareStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_share_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is looked up among rootView's descendants with ViewBindings.findChildViewById, which
   * does not match rootView itself and returns null when rootView is not a ViewGroup. Lookups run
   * from clBottom to tvShareCodeTip; if both ivCode and topBar are absent, the exception names
   * ivCode because it is checked first.
   */
  @NonNull
  public static ActivityHomeShareStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llWechatFriend;
      LinearLayout llWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (llWechatFriend == null) {
        break missingId;
      }

      id = R.id.llWechatShare;
      LinearLayout llWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (llWechatShare == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCodeType;
      TextView tvCodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeType == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvShareChannel;
      TextView tvShareChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareChannel == null) {
        break missingId;
      }

      id = R.id.tvShareCodeTip;
      TextView tvShareCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCodeTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a QMUIWindowInsetLayout, even when
      // all ten children were found.
      return new ActivityHomeShareStationBinding((QMUIWindowInsetLayout) rootView, clBottom,
          ivCode, llCode, llWechatFriend, llWechatShare, topBar, tvCodeType, tvExpireTime,
          tvShareChannel, tvShareCodeTip);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
