/*
 * Binds the entrance layout's four required children (a login button, a background image, the top
 * bar and a video player view) to typed fields. inflate builds the tree from
 * R.layout.activity_entrance and passes it to bind, which checks each child in order and creates
 * the binding only if all four exist; a missing one throws a NullPointerException with its
 * resource name.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityEntranceBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final ImageView ivBgImg;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * The player view from the xyz.doikki videoplayer library; the binding only holds the reference
   * and starts no playback.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityEntranceBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull ImageView ivBgImg,
      @NonNull QMUITopBarLayout topBar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivBgImg = ivBgImg;
    this.topBar = topBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root; attaching, when asked,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntranceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is set before each search, so a break leaves it on the failing lookup; for example, a
    // missing iv_bg_img exits with id equal to R.id.iv_bg_img after btnLogin was found.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_bg_img;
      ImageView ivBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImg == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast throws ClassCastException if the
      // root is not a QMUIWindowInsetLayout.
      return new ActivityEntranceBinding((QMUIWindowInsetLayout) rootView, btnLogin, ivBgImg,
          topBar, videoView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message is readable;
    // only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
