/*
 * Builds the phone-verification screen's view holder by inflating R.layout.activity_account_phone
 * and collecting its child views by id. inflate attaches to a parent when asked and then hands the
 * root to bind. bind looks up each id in a fixed order and either returns an instance with every
 * field non-null or throws NullPointerException naming the first id it could not find.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.widget.PasswordEditText;

/**
 * Instances are created only through bind, because the constructor is private.
 */
public final class ActivityAccountPhoneBinding implements ViewBinding {
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    @NonNull
    public final AppCompatButton confirm;

    /**
     * The layout's ed_pwd_msg_code must be this app's PasswordEditText or a subclass, or the cast
     * in bind throws ClassCastException.
     */
    @NonNull
    public final PasswordEditText edPwdMsgCode;

    @NonNull
    public final QMUITopBarLayout topBar;

    @NonNull
    public final TextView tvObtainVerifyMsgCode;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvVerifyCurrentPhone;

    /**
     * This field has the plain View type, and bind applies no cast to it, so any kind of view with
     * id viewLine1 satisfies the lookup.
     */
    @NonNull
    public final View viewLine1;

    private ActivityAccountPhoneBinding(@NonNull QMUIWindowInsetLayout rootView,
                                        @NonNull AppCompatButton confirm, @NonNull PasswordEditText edPwdMsgCode,
                                        @NonNull QMUITopBarLayout topBar, @NonNull TextView tvObtainVerifyMsgCode,
                                        @NonNull TextView tvPhone, @NonNull TextView tvVerifyCurrentPhone,
                                        @NonNull View viewLine1) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.edPwdMsgCode = edPwdMsgCode;
        this.topBar = topBar;
        this.tvObtainVerifyMsgCode = tvObtainVerifyMsgCode;
        this.tvPhone = tvPhone;
        this.tvVerifyCurrentPhone = tvVerifyCurrentPhone;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means no LayoutParams are built for the root, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies LayoutParams and the layout's own
        // root comes back for bind; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_account_phone, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; since bind runs afterwards, a
            // missing view throws after the root has already been added.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountPhoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so after a break it names the first missing view; for
        // example, if confirm and ed_pwd_msg_code are found but topBar is not, id is R.id.topBar
        // and no later lookup runs.
        missingId: {
            id = R.id.confirm;
            AppCompatButton confirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.ed_pwd_msg_code;
            PasswordEditText edPwdMsgCode = (PasswordEditText) ViewBindings.findChildViewById(rootView, id);
            if (edPwdMsgCode == null) {
                break missingId;
            }

            id = R.id.topBar;
            QMUITopBarLayout topBar = (QMUITopBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_obtain_verify_msg_code;
            TextView tvObtainVerifyMsgCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvObtainVerifyMsgCode == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_verify_current_phone;
            TextView tvVerifyCurrentPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyCurrentPhone == null) {
                break missingId;
            }

            id = R.id.viewLine1;
            // This is the only lookup without a cast, because the field is a plain View.
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            // rootView is cast only after every child is found, so a root of another type throws
            // ClassCastException here. Several arguments are TextViews in a row, so their order
            // must match the constructor's parameters exactly.
            return new ActivityAccountPhoneBinding((QMUIWindowInsetLayout) rootView, confirm,
                    edPwdMsgCode, topBar, tvObtainVerifyMsgCode, tvPhone, tvVerifyCurrentPhone,
                    viewLine1);
        }
        // This is reached only through a break, and the message carries the resource name, for
        // example com.fenlerix.nengxiaochongclient:id/viewLine1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
