/*
 * Gives typed, non-null access to eighteen views of the activity_bindnew_phone layout, including
 * three buttons, three edit fields, the top bar, seven text views and four grouping views of
 * differing kinds. A tree from either inflate overload, or one the caller inflated, goes through
 * bind, which is the only way to get an instance. bind finds every view by ID in a fixed order and
 * throws at the first absent one, so a partially filled binding never exists. All fields are final
 * and set once, and the object holds no other state.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityBindnewPhoneBinding implements ViewBinding {
   /**
    * Exposed through getRoot. bind casts the passed view to this class only after all eighteen
    * child lookups have succeeded.
    */
   @NonNull
   private final QMUIWindowInsetLayout rootView;
   @NonNull
   public final AppCompatButton btnConfirm;
   @NonNull
   public final AppCompatButton btnNext;
   @NonNull
   public final AppCompatButton btnSendCode;
   /**
    * Must be a ConstraintLayout in the XML; a view of another class under this ID makes the cast
    * in bind throw ClassCastException.
    */
   @NonNull
   public final ConstraintLayout clSwitchPhoneEmail;
   @NonNull
   public final AppCompatEditText etCode;
   @NonNull
   public final AppCompatEditText etEmail;
   /**
    * etPhone and etEmail are both required by bind. A view is found whatever its visibility, so a
    * hidden field still has to be declared in the layout.
    */
   @NonNull
   public final AppCompatEditText etPhone;
   /**
    * A full container, so hiding it hides its own children. The layout must declare this exact
    * class, as must groupSendCode's LinearLayout, or the casts in bind fail.
    */
   @NonNull
   public final ConstraintLayout groupEnterCode;
   /**
    * A ConstraintLayout helper that draws nothing itself. Visibility or elevation set on it is
    * applied to the views it references within the same ConstraintLayout, unlike the
    * container-type fields around it.
    */
   @NonNull
   public final Group groupPhone;
   @NonNull
   public final LinearLayout groupSendCode;
   @NonNull
   public final QMUITopBarLayout topBar;
   /**
    * tvGetVerifyCode and the five text views around it are required like the buttons; bind fails
    * if any one is absent, even if it is shown only in some states.
    */
   @NonNull
   public final TextView tvAreaCode;
   @NonNull
   public final TextView tvEnterCodeDesc;
   @NonNull
   public final TextView tvGetVerifyCode;
   @NonNull
   public final TextView tvSendCodeDesc;
   @NonNull
   public final TextView tvSendCodeTip;
   @NonNull
   public final TextView tvStep1;
   @NonNull
   public final TextView tvStep1Tip;

   private ActivityBindnewPhoneBinding(@NonNull QMUIWindowInsetLayout rootView, @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnSendCode, @NonNull ConstraintLayout clSwitchPhoneEmail, @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etPhone, @NonNull ConstraintLayout groupEnterCode, @NonNull Group groupPhone, @NonNull LinearLayout groupSendCode, @NonNull QMUITopBarLayout topBar, @NonNull TextView tvAreaCode, @NonNull TextView tvEnterCodeDesc, @NonNull TextView tvGetVerifyCode, @NonNull TextView tvSendCodeDesc, @NonNull TextView tvSendCodeTip, @NonNull TextView tvStep1, @NonNull TextView tvStep1Tip) {
      this.rootView = rootView;
      this.btnConfirm = btnConfirm;
      this.btnNext = btnNext;
      this.btnSendCode = btnSendCode;
      this.clSwitchPhoneEmail = clSwitchPhoneEmail;
      this.etCode = etCode;
      this.etEmail = etEmail;
      this.etPhone = etPhone;
      this.groupEnterCode = groupEnterCode;
      this.groupPhone = groupPhone;
      this.groupSendCode = groupSendCode;
      this.topBar = topBar;
      this.tvAreaCode = tvAreaCode;
      this.tvEnterCodeDesc = tvEnterCodeDesc;
      this.tvGetVerifyCode = tvGetVerifyCode;
      this.tvSendCodeDesc = tvSendCodeDesc;
      this.tvSendCodeTip = tvSendCodeTip;
      this.tvStep1 = tvStep1;
      this.tvStep1Tip = tvStep1Tip;
   }

   /**
    * Covariant override of ViewBinding.getRoot, returning the root as QMUIWindowInsetLayout so
    * callers need no cast.
    */
   @Override
   @NonNull
   public QMUIWindowInsetLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityBindnewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root's layout params from the XML are dropped, and the
      // caller must attach getRoot to a hierarchy.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityBindnewPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches; parent only supplies layout params. When attachToParent is
      // true, the root is then added with addView, which requires parent to be non-null.
      View root = inflater.inflate(R.layout.activity_bindnew_phone, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // Both inflate paths finish here, so a missing view in the inflated XML shows up as bind's
      // exception, not as a null field.
      return bind(root);
   }

   @NonNull
   public static ActivityBindnewPhoneBinding bind(@NonNull View rootView) {
      // Before each lookup, id takes the next view's ID. A null result skips every later lookup
      // and leaves id pointing at the first missing view.
      int id = R.id.btnConfirm;
      AppCompatButton btnConfirm = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm != null) {
         id = R.id.btnNext;
         AppCompatButton btnNext = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
         if (btnNext != null) {
            id = R.id.btnSendCode;
            AppCompatButton btnSendCode = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
            if (btnSendCode != null) {
               id = R.id.clSwitchPhoneEmail;
               ConstraintLayout clSwitchPhoneEmail = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
               if (clSwitchPhoneEmail != null) {
                  id = R.id.etCode;
                  AppCompatEditText etCode = (AppCompatEditText)ViewBindings.findChildViewById(rootView, id);
                  if (etCode != null) {
                     id = R.id.etEmail;
                     AppCompatEditText etEmail = (AppCompatEditText)ViewBindings.findChildViewById(rootView, id);
                     if (etEmail != null) {
                        id = R.id.etPhone;
                        AppCompatEditText etPhone = (AppCompatEditText)ViewBindings.findChildViewById(rootView, id);
                        if (etPhone != null) {
                           // Example: if groupEnterCode is absent, the seven lookups before it
                           // succeed, id stays R.id.groupEnterCode, and the exception names that
                           // entry; groupPhone and the views after it are never looked up.
                           id = R.id.groupEnterCode;
                           ConstraintLayout groupEnterCode = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                           if (groupEnterCode != null) {
                              id = R.id.groupPhone;
                              // The cast needs the view under this ID to be a constraintlayout
                              // Group itself, not a container, or ClassCastException is thrown.
                              Group groupPhone = (Group)ViewBindings.findChildViewById(rootView, id);
                              if (groupPhone != null) {
                                 id = R.id.groupSendCode;
                                 LinearLayout groupSendCode = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (groupSendCode != null) {
                                    id = R.id.topBar;
                                    QMUITopBarLayout topBar = (QMUITopBarLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (topBar != null) {
                                       id = R.id.tvAreaCode;
                                       TextView tvAreaCode = (TextView)ViewBindings.findChildViewById(rootView, id);
                                       if (tvAreaCode != null) {
                                          id = R.id.tvEnterCodeDesc;
                                          TextView tvEnterCodeDesc = (TextView)ViewBindings.findChildViewById(rootView, id);
                                          if (tvEnterCodeDesc != null) {
                                             id = R.id.tvGetVerifyCode;
                                             TextView tvGetVerifyCode = (TextView)ViewBindings.findChildViewById(rootView, id);
                                             if (tvGetVerifyCode != null) {
                                                id = R.id.tvSendCodeDesc;
                                                TextView tvSendCodeDesc = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (tvSendCodeDesc != null) {
                                                   id = R.id.tvSendCodeTip;
                                                   TextView tvSendCodeTip = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                   if (tvSendCodeTip != null) {
                                                      id = R.id.tvStep1;
                                                      TextView tvStep1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                      if (tvStep1 != null) {
                                                         id = R.id.tvStep1Tip;
                                                         TextView tvStep1Tip = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                         if (tvStep1Tip != null) {
                                                            // Reached only when all eighteen lookups returned
                                                            // views and every cast matched, so every constructor
                                                            // argument is non-null.
                                                            return new ActivityBindnewPhoneBinding((QMUIWindowInsetLayout)rootView, btnConfirm, btnNext, btnSendCode, clSwitchPhoneEmail, etCode, etEmail, etPhone, groupEnterCode, groupPhone, groupSendCode, topBar, tvAreaCode, tvEnterCodeDesc, tvGetVerifyCode, tvSendCodeDesc, tvSendCodeTip, tvStep1, tvStep1Tip);
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName gives the "package:id/name" form, so the message shows the XML name of the
      // one view that stopped bind.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing keeps bind's @NonNull return contract: callers receive either a complete binding
      // or this exception, never null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
