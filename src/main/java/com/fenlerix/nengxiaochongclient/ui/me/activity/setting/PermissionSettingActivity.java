/*
 * Shows whether the location, camera and storage permissions are granted, and requests one when
 * its row is tapped. onResume reads the current grant state into each label every time the screen
 * comes to the foreground. The request callbacks ignore their result, so the labels change only on
 * the next onResume.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.setting;

import android.Manifest;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityPermissionSettingBinding;
import com.fenlerix.nengxiaochongclient.ui.model.PermissionSettingModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.PermissionSettingPresenter;

public class PermissionSettingActivity extends BaseActivity<PermissionSettingPresenter, PermissionSettingModel> implements View.OnClickListener {
    private ActivityPermissionSettingBinding mBinding;
    /**
     * Created in initView and read in onResume, so it has to be assigned before the first
     * onResume.
     */
    private RxPermissions rxPermissions;

    @Override
    public ViewBinding getBinding() {
        mBinding = ActivityPermissionSettingBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        //标题
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle(getString(R.string.权限设置));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));
        //返回
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> {
            finish();
        });


        mBinding.tvLocationOff.setOnClickListener(this);
        mBinding.tvCameraOff.setOnClickListener(this);
        mBinding.tvStorageOff.setOnClickListener(this);

        // RxPermissions is bound to this activity, so its requests and checks use this screen's
        // context.
        rxPermissions = new RxPermissions(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so changes made in system settings show up when the user
        // comes back.
        boolean locationIsGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        mBinding.tvLocationOff.setText(getString(locationIsGranted ? R.string.已开启 : R.string.已关闭));
        boolean cameraISGranted = rxPermissions.isGranted(Manifest.permission.CAMERA);
        mBinding.tvCameraOff.setText(getString(cameraISGranted ? R.string.已开启 : R.string.已关闭));
        // Only WRITE_EXTERNAL_STORAGE is checked; a grant of read-only storage access does not
        // change this label.
        boolean storageISGranted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mBinding.tvStorageOff.setText(getString(storageISGranted ? R.string.已开启 : R.string.已关闭));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_location_off) {
            // 请求定位权限
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {

            });
        } else if (view.getId() == R.id.tv_camera_off) {
            // 请求相机权限
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {

            });
        } else if (view.getId() == R.id.tv_storage_off) {
            // 请求存储权限
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {

            });
        }
    }
}
