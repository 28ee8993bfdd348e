/*
 * Builds the device-settings screen's view holder by inflating R.layout.activity_acdevice_setting
 * and collecting its child views by id into final public fields. inflate optionally attaches the
 * new root to a parent and then passes it to bind. bind checks each required id in a fixed order
 * and either returns an instance whose fields are all non-null or throws NullPointerException
 * naming the first id it could not find. Once built, the object only holds references; callers
 * read and change the views through the fields or through getRoot.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

// 布局文件自动生成
public final class ActivityAcdeviceSettingBinding implements ViewBinding {

    // 根布局
    @NonNull
    private final QMUIWindowInsetLayout rootView;

    // 接地勾选框
    @NonNull
    public final AppCompatCheckBox cbGround;

    // 地址栏
    @NonNull
    public final ConstraintLayout clAddress;

    // 设备信息
    @NonNull
    public final ConstraintLayout clDeviceInfo;

    // 消音
    @NonNull
    public final ConstraintLayout clSilence;

    // 更多图标
    @NonNull
    public final ImageView ivSoftwareMore;

    // 标题栏
    @NonNull
    public final QMUITopBarLayout topBar;

    // 地址
    @NonNull
    public final TextView tvAddress;

    // 设备具体地址
    @NonNull
    public final TextView tvDeviceAddress;

    // 设备名称
    @NonNull
    public final TextView tvDeviceName;

    // 设备名称值
    @NonNull
    public final TextView tvDeviceNameValue;

    // 接地
    @NonNull
    public final TextView tvGround;

    // 绑定上述控件
    private ActivityAcdeviceSettingBinding(@NonNull QMUIWindowInsetLayout rootView,
                                           @NonNull AppCompatCheckBox cbGround, @NonNull ConstraintLayout clAddress,
                                           @NonNull ConstraintLayout clDeviceInfo, @NonNull ConstraintLayout clSilence,
                                           @NonNull ImageView ivSoftwareMore, @NonNull QMUITopBarLayout topBar,
                                           @NonNull TextView tvAddress, @NonNull TextView tvDeviceAddress,
                                           @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNameValue,
                                           @NonNull TextView tvGround) {
        // Only bind calls this private constructor, and only after every lookup succeeded, so none
        // of these final fields can be null.
        this.rootView = rootView;
        this.cbGround = cbGround;
        this.clAddress = clAddress;
        this.clDeviceInfo = clDeviceInfo;
        this.clSilence = clSilence;
        this.ivSoftwareMore = ivSoftwareMore;
        this.topBar = topBar;
        this.tvAddress = tvAddress;
        this.tvDeviceAddress = tvDeviceAddress;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceNameValue = tvDeviceNameValue;
        this.tvGround = tvGround;
    }

    /**
     * Returning QMUIWindowInsetLayout instead of View lets callers use the root's own type without
     * casting.
     */
    @Override
    @NonNull
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAcdeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams, and the view is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAcdeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies LayoutParams and inflate returns the
        // layout root itself; passing true would return the parent, which bind could not use as
        // this layout's root.
        View root = inflater.inflate(R.layout.activity_acdevice_setting, parent, false);
        if (attachToParent) {
            // This requires a non-null parent whenever attachToParent is true, and the root is
            // added before bind checks its children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAcdeviceSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step records id before its lookup and leaves the block on the first null, so id
        // always names the view that failed; for example, if every view up to tv_device_name is
        // found but tv_device_name_value is missing, id is R.id.tv_device_name_value and tv_ground
        // is never looked up.
        missingId: {
            id = R.id.cb_ground;
            // The layout's cb_ground must be an AppCompatCheckBox or a subclass; a view of another
            // class fails this cast with ClassCastException rather than taking the missing-id
            // path.
            AppCompatCheckBox cbGround = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbGround == null) {
                break missingId;
            }

            id = R.id.cl_address;
            ConstraintLayout clAddress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAddress == null) {
                break missingId;
            }

            id = R.id.cl_device_info;
            ConstraintLayout clDeviceInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clDeviceInfo == null) {
                break missingId;
            }

            id = R.id.cl_silence;
            ConstraintLayout clSilence = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSilence == null) {
                break missingId;
            }

            id = R.id.iv_software_more;
            ImageView ivSoftwareMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSoftwareMore == null) {
                break missingId;
            }

            id = R.id.topBar;
            // R.id.topBar also appears in other screens' layouts, which causes no clash because
            // the search only covers this rootView's subtree.
            QMUITopBarLayout topBar = (QMUITopBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_device_address;
            TextView tvDeviceAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceAddress == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_name_value;
            TextView tvDeviceNameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceNameValue == null) {
                break missingId;
            }

            id = R.id.tv_ground;
            TextView tvGround = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGround == null) {
                break missingId;
            }

            // The root is cast only after all child lookups pass, so a root of another type throws
            // ClassCastException here. Four TextView arguments sit next to each other, so they
            // must keep the constructor's order, or views would land in the wrong fields without
            // any compile error.
            return new ActivityAcdeviceSettingBinding((QMUIWindowInsetLayout) rootView, cbGround,
                    clAddress, clDeviceInfo, clSilence, ivSoftwareMore, topBar, tvAddress,
                    tvDeviceAddress, tvDeviceName, tvDeviceNameValue, tvGround);
        }
        // This is reached only through a break. The message names the first missing view, for
        // example com.fenlerix.nengxiaochongclient:id/tv_ground.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
