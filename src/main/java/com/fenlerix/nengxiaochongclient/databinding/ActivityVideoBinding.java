/*
 * Exposes the eighteen child views of the activity_video layout as typed final fields, plus the
 * root as a QMUIWindowInsetLayout. These include two video views from the app's ijkplayer package,
 * a RecyclerView, a SmartRefreshLayout, several containers and a top bar. The two inflate
 * overloads build the tree from the layout and pass the root to bind. Bind can also be given an
 * existing tree. It checks the ids one by one in a fixed order and exits early on the first absent
 * one. Only when all eighteen are found does it cast the root and call the private constructor, so
 * each field of a live binding refers to a real view.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.videoview.IjkVideoView;
import com.fenlerix.nengxiaochongclient.ijkplayer.widget.videoview.WsVideoView;

/**
 * Field order, constructor parameters and the lookup sequence in bind all follow the same order.
 * Adding or removing a view means changing all three together.
 */
public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clParentContainer;

  @NonNull
  public final FrameLayout flDateLeft;

  @NonNull
  public final FrameLayout flDateRight;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llEmptyContainer;

  @NonNull
  public final LinearLayout llSelectContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvDateSelect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelect;

  /**
   * The two video views have separate ids and are both required. A layout that holds only one of
   * them fails in bind.
   */
  @NonNull
  public final IjkVideoView videoView;

  @NonNull
  public final WsVideoView wsVideoView;

  /**
   * Private and positional: eighteen views plus the root are passed in the exact order bind
   * gathers them. Two arguments of the same type swapped here would still compile, so order must
   * be kept by hand.
   */
  private ActivityVideoBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clParentContainer,
      @NonNull FrameLayout flDateLeft, @NonNull FrameLayout flDateRight,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llEmptyContainer,
      @NonNull LinearLayout llSelectContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlNoData,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvDateSelect, @NonNull TextView tvDelete,
      @NonNull TextView tvSelect, @NonNull IjkVideoView videoView,
      @NonNull WsVideoView wsVideoView) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clParentContainer = clParentContainer;
    this.flDateLeft = flDateLeft;
    this.flDateRight = flDateRight;
    this.flVideoContainer = flVideoContainer;
    this.ivNoData = ivNoData;
    this.llDateContainer = llDateContainer;
    this.llEmptyContainer = llEmptyContainer;
    this.llSelectContainer = llSelectContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlNoData = rlNoData;
    this.topBar = topBar;
    this.tvDateSelect = tvDateSelect;
    this.tvDelete = tvDelete;
    this.tvSelect = tvSelect;
    this.videoView = videoView;
    this.wsVideoView = wsVideoView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root gets no parent layout params and stays detached until
    // the caller adds it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater does not attach, while a non-null parent still provides
    // layout params. attachToParent is honoured on the next line instead.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // A true value needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so inflated and pre-built trees go through the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each of the eighteen lookups sets id first and breaks to the throw after this block when it
    // gets null. Later lookups are then skipped, so only the first missing view is reported.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clParentContainer;
      ConstraintLayout clParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clParentContainer == null) {
        break missingId;
      }

      id = R.id.flDateLeft;
      FrameLayout flDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (flDateLeft == null) {
        break missingId;
      }

      id = R.id.flDateRight;
      FrameLayout flDateRight = ViewBindings.findChildViewById(rootView, id);
      if (flDateRight == null) {
        break missingId;
      }

      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.llDateContainer;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.llEmptyContainer;
      LinearLayout llEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyContainer == null) {
        break missingId;
      }

      id = R.id.llSelectContainer;
      LinearLayout llSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectContainer == null) {
        break missingId;
      }

      // recyclerView and refreshLayout are looked up independently under the root, so their
      // nesting in the layout does not matter to bind, only their presence.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlNoData;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvDateSelect;
      TextView tvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSelect == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The field is typed IjkVideoView, so the view found under this id is used through that
      // type.
      id = R.id.videoView;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.wsVideoView;
      WsVideoView wsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (wsVideoView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups return non-null. The root cast to
      // QMUIWindowInsetLayout happens here, so a root of another type throws ClassCastException
      // only after the child checks pass.
      return new ActivityVideoBinding((QMUIWindowInsetLayout) rootView, clContainer,
          clParentContainer, flDateLeft, flDateRight, flVideoContainer, ivNoData, llDateContainer,
          llEmptyContainer, llSelectContainer, recyclerView, refreshLayout, rlNoData, topBar,
          tvDateSelect, tvDelete, tvSelect, videoView, wsVideoView);
    }
    // id holds the value from the failed lookup. getResourceName turns it into a
    // package:type/entry name, so the message shows which view the layout lacks. A missing
    // wsVideoView, for instance, ends the message with id/wsVideoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
