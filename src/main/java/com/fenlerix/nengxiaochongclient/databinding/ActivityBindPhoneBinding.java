/*
 * Gives typed, non-null access to nine views of the activity_bind_phone layout: two buttons, two
 * edit fields, an image view and a row layout, the top bar and two text views. The inflate
 * overloads build the tree and pass it to bind, which can also be called on an existing tree and
 * is the only way to get an instance. Lookups run in a fixed order, and the first missing ID
 * aborts with a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
   /**
    * Returned by getRoot. bind casts the given view to this class only after all nine lookups
    * succeed.
    */
   @NonNull
   private final QMUIWindowInsetLayout rootView;
   @NonNull
   public final AppCompatButton btnBack;
   @NonNull
   public final AppCompatButton confirm;
   @NonNull
   public final AppCompatEditText etCode;
   @NonNull
   public final AppCompatEditText etNewPhone;
   @NonNull
   public final ImageView ivAgreement;
   @NonNull
   public final LinearLayout llAgreement;
   @NonNull
   public final QMUITopBarLayout topBar;
   @NonNull
   public final TextView tvAgree;
   @NonNull
   public final TextView tvGetVerifyCode;

   /**
    * Private, so only bind constructs instances, and it supplies only views it has already checked
    * for null.
    */
   private ActivityBindPhoneBinding(@NonNull QMUIWindowInsetLayout rootView, @NonNull AppCompatButton btnBack, @NonNull AppCompatButton confirm, @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etNewPhone, @NonNull ImageView ivAgreement, @NonNull LinearLayout llAgreement, @NonNull QMUITopBarLayout topBar, @NonNull TextView tvAgree, @NonNull TextView tvGetVerifyCode) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.confirm = confirm;
      this.etCode = etCode;
      this.etNewPhone = etNewPhone;
      this.ivAgreement = ivAgreement;
      this.llAgreement = llAgreement;
      this.topBar = topBar;
      this.tvAgree = tvAgree;
      this.tvGetVerifyCode = tvGetVerifyCode;
   }

   @Override
   @NonNull
   public QMUIWindowInsetLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root's XML layout params are not resolved, and the
      // caller attaches getRoot itself.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates unattached, passing parent only so the root gets proper layout params,
      // then adds it with addView if asked. attachToParent true with a null parent fails on that
      // addView call.
      View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
      // Each lookup first stores its ID in id, so a null result leaves id naming the missing view.
      // For example, if llAgreement is missing, the five earlier lookups succeed, id is
      // R.id.llAgreement, and the later views are not searched.
      int id = R.id.btnBack;
      AppCompatButton btnBack = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
      if (btnBack != null) {
         id = R.id.confirm;
         AppCompatButton confirm = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
         if (confirm != null) {
            id = R.id.etCode;
            AppCompatEditText etCode = (AppCompatEditText)ViewBindings.findChildViewById(rootView, id);
            if (etCode != null) {
               id = R.id.etNewPhone;
               AppCompatEditText etNewPhone = (AppCompatEditText)ViewBindings.findChildViewById(rootView, id);
               if (etNewPhone != null) {
                  id = R.id.ivAgreement;
                  ImageView ivAgreement = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (ivAgreement != null) {
                     id = R.id.llAgreement;
                     LinearLayout llAgreement = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                     if (llAgreement != null) {
                        id = R.id.topBar;
                        QMUITopBarLayout topBar = (QMUITopBarLayout)ViewBindings.findChildViewById(rootView, id);
                        if (topBar != null) {
                           id = R.id.tvAgree;
                           TextView tvAgree = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (tvAgree != null) {
                              id = R.id.tvGetVerifyCode;
                              TextView tvGetVerifyCode = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (tvGetVerifyCode != null) {
                                 // Only reachable once all nine views were found; each cast also
                                 // requires the found view to match its declared class.
                                 return new ActivityBindPhoneBinding((QMUIWindowInsetLayout)rootView, btnBack, confirm, etCode, etNewPhone, ivAgreement, llAgreement, topBar, tvAgree, tvGetVerifyCode);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric ID into its "package:id/name" form, so the message shows
      // the name used in the layout XML.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
