/*
 * Wraps the recharge-record screen's layout so callers get typed, non-null references to its views
 * without looking them up one by one. Both inflate overloads inflate
 * R.layout.activity_recharge_record and pass the resulting root to bind. bind can also be called
 * directly on a view that was already inflated from this layout. It looks up 23 child views by id
 * in a fixed order and builds the object only when every lookup succeeds. Otherwise it throws,
 * naming the first id it could not find. The root must be a QMUIWindowInsetLayout, and getRoot
 * returns it.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once an object exists; the fields are final, so a binding never points at a different view
 * later.
 */
public final class ActivityRechargeRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * QMUIWindowInsetLayout.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDateRange;

  @NonNull
  public final ConstraintLayout clDateSelect;

  @NonNull
  public final ConstraintLayout clFilterBtn;

  @NonNull
  public final ConstraintLayout clFilterWrap;

  @NonNull
  public final ConstraintLayout clOrderType;

  /**
   * Typed as plain View rather than a subclass, so only View methods are available on it without a
   * cast; tvSplitLine is typed the same way despite its name.
   */
  @NonNull
  public final View dateMaskView;

  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llFilterContent;

  @NonNull
  public final RecyclerView orderTypeRecyclerView;

  /**
   * Distinct from dateRecyclerView and orderTypeRecyclerView: each of the three has its own id and
   * its own lookup in bind, so none stands in for another.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvDateRangeTitle;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvOrderTypeTitle;

  @NonNull
  public final View tvSplitLine;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Stores its arguments with no checks of its own; it relies on bind having already rejected any
   * null lookup before calling it.
   */
  private ActivityRechargeRecordBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull TextView btnReset, @NonNull TextView btnSure, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clDateRange, @NonNull ConstraintLayout clDateSelect,
      @NonNull ConstraintLayout clFilterBtn, @NonNull ConstraintLayout clFilterWrap,
      @NonNull ConstraintLayout clOrderType, @NonNull View dateMaskView,
      @NonNull RecyclerView dateRecyclerView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llFilterContent, @NonNull RecyclerView orderTypeRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlNoData, @NonNull QMUITopBarLayout topBar,
      @NonNull TextView tvDateRangeTitle, @NonNull TextView tvDateTitle,
      @NonNull TextView tvEndDate, @NonNull TextView tvOrderTypeTitle, @NonNull View tvSplitLine,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.clContent = clContent;
    this.clDateRange = clDateRange;
    this.clDateSelect = clDateSelect;
    this.clFilterBtn = clFilterBtn;
    this.clFilterWrap = clFilterWrap;
    this.clOrderType = clOrderType;
    this.dateMaskView = dateMaskView;
    this.dateRecyclerView = dateRecyclerView;
    this.ivNoData = ivNoData;
    this.llFilterContent = llFilterContent;
    this.orderTypeRecyclerView = orderTypeRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlNoData = rlNoData;
    this.topBar = topBar;
    this.tvDateRangeTitle = tvDateRangeTitle;
    this.tvDateTitle = tvDateTitle;
    this.tvEndDate = tvEndDate;
    this.tvOrderTypeTitle = tvOrderTypeTitle;
    this.tvSplitLine = tvSplitLine;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. When LayoutInflater attaches, it returns the
    // parent rather than the inflated root, and bind needs the layout's own root. The parent, when
    // given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_recharge_record, parent, false);
    // If attachToParent is true, parent must be non-null; a null parent here throws
    // NullPointerException at addView, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout as well as the one inflate produces; each
   * call does a fresh lookup of every id and returns a new binding object.
   */
  @NonNull
  public static ActivityRechargeRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // findChildViewById searches below rootView and returns null when the id is absent. Only when
    // all 23 lookups succeed does control reach the return. Example: btnReset is found but btnSure
    // is not; id then holds R.id.btnSure, no later lookup runs, and the thrown message names
    // btnSure.
    missingId: {
      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clDateRange;
      ConstraintLayout clDateRange = ViewBindings.findChildViewById(rootView, id);
      if (clDateRange == null) {
        break missingId;
      }

      id = R.id.clDateSelect;
      ConstraintLayout clDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (clDateSelect == null) {
        break missingId;
      }

      id = R.id.clFilterBtn;
      ConstraintLayout clFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (clFilterBtn == null) {
        break missingId;
      }

      id = R.id.clFilterWrap;
      ConstraintLayout clFilterWrap = ViewBindings.findChildViewById(rootView, id);
      if (clFilterWrap == null) {
        break missingId;
      }

      id = R.id.clOrderType;
      ConstraintLayout clOrderType = ViewBindings.findChildViewById(rootView, id);
      if (clOrderType == null) {
        break missingId;
      }

      id = R.id.dateMaskView;
      View dateMaskView = ViewBindings.findChildViewById(rootView, id);
      if (dateMaskView == null) {
        break missingId;
      }

      id = R.id.dateRecyclerView;
      RecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.llFilterContent;
      LinearLayout llFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContent == null) {
        break missingId;
      }

      id = R.id.orderTypeRecyclerView;
      RecyclerView orderTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.tvDateRangeTitle;
      TextView tvDateRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangeTitle == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvOrderTypeTitle;
      TextView tvOrderTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvSplitLine;
      View tvSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitLine == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a QMUIWindowInsetLayout, so a view
      // from another layout can fail here even if every id was found.
      return new ActivityRechargeRecordBinding((QMUIWindowInsetLayout) rootView, btnReset, btnSure,
          clContent, clDateRange, clDateSelect, clFilterBtn, clFilterWrap, clOrderType, dateMaskView,
          dateRecyclerView, ivNoData, llFilterContent, orderTypeRecyclerView, recyclerView,
          refreshLayout, rlNoData, topBar, tvDateRangeTitle, tvDateTitle, tvEndDate,
          tvOrderTypeTitle, tvSplitLine, tvStartDate);
    }
    // Turns the int id into its full resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull
    // contract of bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
