/*
 * Builds the account-center screen's view holder by inflating R.layout.activity_account_center and
 * collecting its child views by id into final public fields. Both inflate overloads end in bind,
 * which looks up every required id in a fixed order. bind either returns a fully populated
 * instance or throws NullPointerException naming the first id it could not find, so callers never
 * see a half-filled object. The only shared state is the root view and the child references, set
 * once in the private constructor. After that, callers reach the views directly through the fields
 * or through getRoot.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

// 布局文件自动生成
public final class ActivityAccountCenterBinding implements ViewBinding {

    // 根布局
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    // 账号与安全布局
    @NonNull
    public final ConstraintLayout clAccountSecurity;

    // 绑定手机布局
    @NonNull
    public final ConstraintLayout clBindPhone;

    // 绑定邮箱布局
    @NonNull
    public final ConstraintLayout clEmail;

    // 头像栏布局
    @NonNull
    public final ConstraintLayout clHead;

    // 其他账户布局
    @NonNull
    public final ConstraintLayout clOtherAccount;

    // 密码设置布局
    @NonNull
    public final ConstraintLayout clPwd;

    // 账号与安全图标
    @NonNull
    public final ImageView ivAccountMore;

    // 添加头像
    @NonNull
    public final QMUIRadiusImageView ivAddHead;

    // 绑定手机的箭头
    @NonNull
    public final ImageView ivBindPhoneValue;

    // 邮箱地址的图标
    @NonNull
    public final ImageView ivEmailAddress;

    // 邮箱地址的箭头
    @NonNull
    public final ImageView ivEmailAddressValue;

    // 其他账户的图标
    @NonNull
    public final ImageView ivOtherAccount;

    // 其他账户的箭头
    @NonNull
    public final ImageView ivOtherAccountValue;

    // 绑定的手机图标
    @NonNull
    public final ImageView ivPhone;

    // 密码设置图标
    @NonNull
    public final ImageView ivPwdSetting;

    // 顶部导航栏
    @NonNull
    public final QMUITopBarLayout topBar;

    // 账号值显示
    @NonNull
    public final TextView tvAccountNumber;

    // 账号与安全文本
    @NonNull
    public final TextView tvAccountSecurity;

    // 绑定手机文本
    @NonNull
    public final TextView tvBindPhone;

    // 绑定手机值显示
    @NonNull
    public final TextView tvBindPhoneValue;

    // 邮箱文本
    @NonNull
    public final TextView tvEmailAddress;

    // 邮箱地址值显示
    @NonNull
    public final TextView tvEmailAddressValue;

    // 昵称显示
    @NonNull
    public final TextView tvName;

    // 其他账户文本
    @NonNull
    public final TextView tvOtherAccount;

    // 其他账户值显示
    @NonNull
    public final TextView tvOtherAccountValue;

    // 密码设置文本
    @NonNull
    public final TextView tvPwdSetting;

    // 密码设置的箭头
    @NonNull
    public final ImageView tvPwdSettingMore;

    // 密码设置值显示
    @NonNull
    public final TextView tvPwdSettingValue;

    // 绑定上述控件
    private ActivityAccountCenterBinding(@NonNull QMUIWindowInsetLayout rootView,
                                         @NonNull ConstraintLayout clAccountSecurity, @NonNull ConstraintLayout clBindPhone,
                                         @NonNull ConstraintLayout clEmail, @NonNull ConstraintLayout clHead,
                                         @NonNull ConstraintLayout clOtherAccount, @NonNull ConstraintLayout clPwd,
                                         @NonNull ImageView ivAccountMore, @NonNull QMUIRadiusImageView ivAddHead,
                                         @NonNull ImageView ivBindPhoneValue, @NonNull ImageView ivEmailAddress,
                                         @NonNull ImageView ivEmailAddressValue, @NonNull ImageView ivOtherAccount,
                                         @NonNull ImageView ivOtherAccountValue, @NonNull ImageView ivPhone,
                                         @NonNull ImageView ivPwdSetting, @NonNull QMUITopBarLayout topBar,
                                         @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountSecurity,
                                         @NonNull TextView tvBindPhone, @NonNull TextView tvBindPhoneValue,
                                         @NonNull TextView tvEmailAddress, @NonNull TextView tvEmailAddressValue,
                                         @NonNull TextView tvName, @NonNull TextView tvOtherAccount,
                                         @NonNull TextView tvOtherAccountValue, @NonNull TextView tvPwdSetting,
                                         @NonNull ImageView tvPwdSettingMore, @NonNull TextView tvPwdSettingValue) {
        // Only bind reaches this private constructor, and bind calls it only after every lookup
        // returned non-null, so each final field here is non-null for the life of the object.
        this.rootView = rootView;
        this.clAccountSecurity = clAccountSecurity;
        this.clBindPhone = clBindPhone;
        this.clEmail = clEmail;
        this.clHead = clHead;
        this.clOtherAccount = clOtherAccount;
        this.clPwd = clPwd;
        this.ivAccountMore = ivAccountMore;
        this.ivAddHead = ivAddHead;
        this.ivBindPhoneValue = ivBindPhoneValue;
        this.ivEmailAddress = ivEmailAddress;
        this.ivEmailAddressValue = ivEmailAddressValue;
        this.ivOtherAccount = ivOtherAccount;
        this.ivOtherAccountValue = ivOtherAccountValue;
        this.ivPhone = ivPhone;
        this.ivPwdSetting = ivPwdSetting;
        this.topBar = topBar;
        this.tvAccountNumber = tvAccountNumber;
        this.tvAccountSecurity = tvAccountSecurity;
        this.tvBindPhone = tvBindPhone;
        this.tvBindPhoneValue = tvBindPhoneValue;
        this.tvEmailAddress = tvEmailAddress;
        this.tvEmailAddressValue = tvEmailAddressValue;
        this.tvName = tvName;
        this.tvOtherAccount = tvOtherAccount;
        this.tvOtherAccountValue = tvOtherAccountValue;
        this.tvPwdSetting = tvPwdSetting;
        // This field is typed ImageView despite its tv prefix, matching the cast in bind, so the
        // layout view with id tv_pwd_setting_more must be an ImageView or a subclass.
        this.tvPwdSettingMore = tvPwdSettingMore;
        this.tvPwdSettingValue = tvPwdSettingValue;
    }

    /**
     * The return type narrows the interface's View to QMUIWindowInsetLayout, so callers can use
     * that layout's own methods without a cast.
     */
    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no parent to build LayoutParams from, so
        // the root element's layout_ attributes are not turned into params; this overload also
        // never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false even when a parent is given, so the parent only supplies
        // LayoutParams and inflate returns the layout's own root rather than the parent, which is
        // the view bind needs.
        View root = inflater.inflate(R.layout.activity_account_center, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent the addView
        // call throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so if a required view is missing the
        // exception is thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * rootView must be a QMUIWindowInsetLayout whose subtree contains every id looked up below,
     * each with a type compatible with its cast; any view already built from this layout can be
     * passed, not only one from inflate.
     */
    @NonNull
    public static ActivityAccountCenterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step assigns id before its lookup and leaves the block on the first null, so after
        // a break id holds exactly that missing id; for example, if cl_account_security and
        // clBindPhone are found but clEmail is not, id equals R.id.clEmail and the later lookups
        // never run.
        missingId: {
            id = R.id.cl_account_security;
            // The lookup is scoped to rootView's children, so the same id elsewhere in the window
            // cannot be picked up; a view that exists but has the wrong class fails this cast with
            // ClassCastException instead of reaching the missing-id path.
            ConstraintLayout clAccountSecurity = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAccountSecurity == null) {
                break missingId;
            }

            id = R.id.clBindPhone;
            ConstraintLayout clBindPhone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBindPhone == null) {
                break missingId;
            }

            id = R.id.clEmail;
            ConstraintLayout clEmail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clEmail == null) {
                break missingId;
            }

            id = R.id.clHead;
            ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHead == null) {
                break missingId;
            }

            id = R.id.clOtherAccount;
            ConstraintLayout clOtherAccount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clOtherAccount == null) {
                break missingId;
            }

            id = R.id.clPwd;
            ConstraintLayout clPwd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPwd == null) {
                break missingId;
            }

            id = R.id.iv_account_more;
            ImageView ivAccountMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAccountMore == null) {
                break missingId;
            }

            id = R.id.iv_add_head;
            // The layout's iv_add_head must be a QMUIRadiusImageView or a subclass; a plain
            // ImageView there would fail this cast.
            QMUIRadiusImageView ivAddHead = (QMUIRadiusImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAddHead == null) {
                break missingId;
            }

            id = R.id.iv_bind_phone_value;
            ImageView ivBindPhoneValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBindPhoneValue == null) {
                break missingId;
            }

            id = R.id.ivEmailAddress;
            ImageView ivEmailAddress = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmailAddress == null) {
                break missingId;
            }

            id = R.id.iv_email_address_value;
            ImageView ivEmailAddressValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmailAddressValue == null) {
                break missingId;
            }

            id = R.id.ivOtherAccount;
            ImageView ivOtherAccount = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOtherAccount == null) {
                break missingId;
            }

            id = R.id.iv_other_account_value;
            ImageView ivOtherAccountValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOtherAccountValue == null) {
                break missingId;
            }

            id = R.id.ivPhone;
            ImageView ivPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.ivPwdSetting;
            ImageView ivPwdSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPwdSetting == null) {
                break missingId;
            }

            id = R.id.topBar;
            // R.id.topBar is also used by other screens' layouts, which causes no clash because
            // the search only covers this rootView's subtree.
            QMUITopBarLayout topBar = (QMUITopBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvAccountNumber;
            TextView tvAccountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccountNumber == null) {
                break missingId;
            }

            id = R.id.tv_account_security;
            TextView tvAccountSecurity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccountSecurity == null) {
                break missingId;
            }

            id = R.id.tv_bind_phone;
            TextView tvBindPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBindPhone == null) {
                break missingId;
            }

            id = R.id.tv_bind_phone_value;
            TextView tvBindPhoneValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBindPhoneValue == null) {
                break missingId;
            }

            id = R.id.tv_email_address;
            TextView tvEmailAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmailAddress == null) {
                break missingId;
            }

            id = R.id.tv_email_address_value;
            TextView tvEmailAddressValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmailAddressValue == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_other_account;
            TextView tvOtherAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtherAccount == null) {
                break missingId;
            }

            id = R.id.tv_other_account_value;
            TextView tvOtherAccountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOtherAccountValue == null) {
                break missingId;
            }

            id = R.id.tv_pwd_setting;
            TextView tvPwdSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPwdSetting == null) {
                break missingId;
            }

            id = R.id.tv_pwd_setting_more;
            // The view is fetched and cast as an ImageView although its name starts with tv, so
            // changing it to a TextView in the layout means changing this cast, the field and the
            // constructor parameter together.
            ImageView tvPwdSettingMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvPwdSettingMore == null) {
                break missingId;
            }

            id = R.id.tv_pwd_setting_value;
            TextView tvPwdSettingValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPwdSettingValue == null) {
                break missingId;
            }

            // The root is cast only after all child lookups succeed, so a root of another type
            // throws ClassCastException here even when every child was found. The argument order
            // must match the constructor's parameter order, and many neighbouring parameters share
            // a type, so swapping two of them, such as clEmail and clHead, would still compile but
            // store each view in the wrong field.
            return new ActivityAccountCenterBinding((QMUIWindowInsetLayout) rootView, clAccountSecurity,
                    clBindPhone, clEmail, clHead, clOtherAccount, clPwd, ivAccountMore, ivAddHead,
                    ivBindPhoneValue, ivEmailAddress, ivEmailAddressValue, ivOtherAccount,
                    ivOtherAccountValue, ivPhone, ivPwdSetting, topBar, tvAccountNumber,
                    tvAccountSecurity, tvBindPhone, tvBindPhoneValue, tvEmailAddress,
                    tvEmailAddressValue, tvName, tvOtherAccount, tvOtherAccountValue, tvPwdSetting,
                    tvPwdSettingMore, tvPwdSettingValue);
        }
        // This is reached only through a break. getResourceName turns the numeric id into a
        // readable name for the message; for example, a missing clPwd is reported as
        // com.fenlerix.nengxiaochongclient:id/clPwd.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
