/*
 * Connects the activity_add_device layout to typed fields for its eighteen required child views:
 * containers, images, texts, a RecyclerView, a top bar and a ScanWaveView. inflate creates the
 * tree and delegates to bind, which resolves each view by id in a fixed order. bind then builds
 * the binding only if all eighteen exist. getRoot returns the root view bind was given, and every
 * public field refers to a view inside that tree. A missing id stops construction with a
 * NullPointerException carrying that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.ScanWaveView;

public final class ActivityAddDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, not a copy or wrapper.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout clScan;

  @NonNull
  public final ConstraintLayout clScanBtn;

  @NonNull
  public final ConstraintLayout clScanDevice;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivReScan;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivScanCode;

  @NonNull
  public final ImageView ivScanPhone;

  @NonNull
  public final LinearLayout llReScan;

  @NonNull
  public final LinearLayout llScanCode;

  /**
   * Only the view is bound here; adapter and layout manager must be set by whoever uses this
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final TextView tvReScan;

  @NonNull
  public final TextView tvScanCode;

  @NonNull
  public final TextView tvScanDesc;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final TextView tvScanTittle;

  /**
   * Typed as the app's ScanWaveView, so the layout must place that exact class, or a subclass, at
   * waveView.
   */
  @NonNull
  public final ScanWaveView waveView;

  /**
   * Private, so bind is the only way to obtain an instance with all nineteen views in place.
   */
  private ActivityAddDeviceBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout clScan, @NonNull ConstraintLayout clScanBtn,
      @NonNull ConstraintLayout clScanDevice, @NonNull ImageView ivGif,
      @NonNull ImageView ivReScan, @NonNull ImageView ivScan, @NonNull ImageView ivScanCode,
      @NonNull ImageView ivScanPhone, @NonNull LinearLayout llReScan,
      @NonNull LinearLayout llScanCode, @NonNull RecyclerView recyclerView,
      @NonNull QMUITopBarLayout topBar, @NonNull TextView tvReScan, @NonNull TextView tvScanCode,
      @NonNull TextView tvScanDesc, @NonNull TextView tvScanTip, @NonNull TextView tvScanTittle,
      @NonNull ScanWaveView waveView) {
    this.rootView = rootView;
    this.clScan = clScan;
    this.clScanBtn = clScanBtn;
    this.clScanDevice = clScanDevice;
    this.ivGif = ivGif;
    this.ivReScan = ivReScan;
    this.ivScan = ivScan;
    this.ivScanCode = ivScanCode;
    this.ivScanPhone = ivScanPhone;
    this.llReScan = llReScan;
    this.llScanCode = llScanCode;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvReScan = tvReScan;
    this.tvScanCode = tvScanCode;
    this.tvScanDesc = tvScanDesc;
    this.tvScanTip = tvScanTip;
    this.tvScanTittle = tvScanTittle;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, the usual form for an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned View is always the layout root.
    // Adding it afterwards keeps bind working on that root rather than on parent.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      // parent is annotated @Nullable, but it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // Each lookup writes id before the search, so after a break id still holds the id that failed.
    missingId: {
      id = R.id.clScan;
      // A null here means no view below rootView carries this id. A view of the wrong class would
      // instead throw ClassCastException at the assignment.
      ConstraintLayout clScan = ViewBindings.findChildViewById(rootView, id);
      if (clScan == null) {
        break missingId;
      }

      id = R.id.clScanBtn;
      ConstraintLayout clScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (clScanBtn == null) {
        break missingId;
      }

      // Several ids in this layout use snake case, such as cl_scan_device, iv_gif and iv_scan,
      // while the fields use camel case; the lookup depends on the id spelling.
      id = R.id.cl_scan_device;
      ConstraintLayout clScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (clScanDevice == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivReScan;
      ImageView ivReScan = ViewBindings.findChildViewById(rootView, id);
      if (ivReScan == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivScanCode;
      ImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCode == null) {
        break missingId;
      }

      id = R.id.ivScanPhone;
      ImageView ivScanPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivScanPhone == null) {
        break missingId;
      }

      id = R.id.llReScan;
      LinearLayout llReScan = ViewBindings.findChildViewById(rootView, id);
      if (llReScan == null) {
        break missingId;
      }

      id = R.id.llScanCode;
      LinearLayout llScanCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanCode == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Found the same way as the plain views; nothing is configured on the list during binding.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvReScan;
      TextView tvReScan = ViewBindings.findChildViewById(rootView, id);
      if (tvReScan == null) {
        break missingId;
      }

      id = R.id.tvScanCode;
      TextView tvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCode == null) {
        break missingId;
      }

      id = R.id.tvScanDesc;
      TextView tvScanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDesc == null) {
        break missingId;
      }

      id = R.id.tvScanTip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.tvScanTittle;
      TextView tvScanTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTittle == null) {
        break missingId;
      }

      id = R.id.waveView;
      // This is the last lookup; only when it succeeds does control reach the constructor call
      // below.
      ScanWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The root must itself be a QMUIWindowInsetLayout, or this cast throws ClassCastException
      // after all lookups have passed.
      return new ActivityAddDeviceBinding((QMUIWindowInsetLayout) rootView, clScan, clScanBtn,
          clScanDevice, ivGif, ivReScan, ivScan, ivScanCode, ivScanPhone, llReScan, llScanCode,
          recyclerView, topBar, tvReScan, tvScanCode, tvScanDesc, tvScanTip, tvScanTittle,
          waveView);
    }
    // The message names the missing view through its full resource name, e.g.
    // "com.fenlerix.nengxiaochongclient:id/waveView".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a checked exception, so callers need no try
    // block, and a broken layout fails at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
