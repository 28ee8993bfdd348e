/*
 * Gives typed access to the activity_wechat_qrcode layout, a CameraX PreviewView, a ViewfinderView
 * and two ImageViews. Its root is a FrameLayout rather than the QMUIWindowInsetLayout of the other
 * bindings here, so getRoot returns a FrameLayout and bind casts to that type. The inflate
 * overloads lead into bind. bind returns an instance only once all four ids are found.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.viewfinderview.ViewfinderView;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityWechatQrcodeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match this layout's root, and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ActivityWechatQrcodeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFlashlight, @NonNull ImageView ivPhoto, @NonNull PreviewView previewView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivFlashlight = ivFlashlight;
    this.ivPhoto = ivPhoto;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but attaches by hand; with attachToParent true,
   * parent must be non-null.
   */
  @NonNull
  public static ActivityWechatQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wechat_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches ivFlashlight, ivPhoto, previewView and viewfinderView in that order and stops at the
   * first one not found.
   */
  @NonNull
  public static ActivityWechatQrcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, which includes its subclasses; any other type makes this
      // cast throw ClassCastException.
      return new ActivityWechatQrcodeBinding((FrameLayout) rootView, ivFlashlight, ivPhoto,
          previewView, viewfinderView);
    }
    // The failing id is turned into its resource name so the exception text says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
