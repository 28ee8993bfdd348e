/*
 * Gives typed access to the eleven views of the activity_video_traffic layout, held in final
 * public fields alongside a private QMUIWindowInsetLayout root. The inflate overloads inflate the
 * layout, optionally add it to a parent, and pass the root to bind. bind searches for each id in
 * turn and builds the binding through the private constructor only when none is missing; otherwise
 * it throws with the missing id's resource name. Callers reach the root through getRoot and the
 * child views through the fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityVideoTrafficBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns it with its layout type.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clCardWrapper;

  @NonNull
  public final ImageView iv4G;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipText;

  private ActivityVideoTrafficBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clCardWrapper,
      @NonNull ImageView iv4G, @NonNull ImageView ivTip, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvName, @NonNull TextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTipText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clBottom = clBottom;
    this.clCard = clCard;
    this.clCardWrapper = clCardWrapper;
    this.iv4G = iv4G;
    this.ivTip = ivTip;
    this.topBar = topBar;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTipText = tvTipText;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent for layout params but never lets the inflater attach; attachToParent
   * adds the root afterwards, and when it is true, parent has to be non-null.
   */
  @NonNull
  public static ActivityVideoTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a layout missing a view may already sit in parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Each lookup writes id before searching, so on the first null the labelled block is left with
   * id naming exactly that view.
   */
  @NonNull
  public static ActivityVideoTrafficBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // If the layout lacked btnSubmit, the block ends here with id equal to R.id.btnSubmit, and
      // none of the later ten ids are searched.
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

      id = R.id.clCard;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clCardWrapper;
      ConstraintLayout clCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clCardWrapper == null) {
        break missingId;
      }

      id = R.id.iv4G;
      ImageView iv4G = ViewBindings.findChildViewById(rootView, id);
      if (iv4G == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTipText;
      TextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      // Only reached when all eleven lookups found their views; the cast requires the root to be a
      // QMUIWindowInsetLayout and throws ClassCastException otherwise.
      return new ActivityVideoTrafficBinding((QMUIWindowInsetLayout) rootView, btnSubmit, clBottom,
          clCard, clCardWrapper, iv4G, ivTip, topBar, tvName, tvTag, tvTime, tvTipText);
    }
    // The resource name, rather than the int id, goes into the message so the missing view can be
    // told from the text alone.
    String missingId = rootView.getResources().getResourceName(id);
    // bind does not catch this, so it passes straight out to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
