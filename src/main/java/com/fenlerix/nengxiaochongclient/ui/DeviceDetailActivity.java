package com.fenlerix.nengxiaochongclient.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;
import com.fenlerix.nengxiaochongclient.bean.MobileDataContract;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;
import com.fenlerix.nengxiaochongclient.databinding.ActivityDeviceDetailBinding;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceDetailModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.DeviceDetailPresenter;

import java.util.List;

/**
 * 设备详情（“更多”菜单）：设备信息、常用设置、使用帮助
 */
public class DeviceDetailActivity extends BaseActivity<DeviceDetailPresenter, DeviceDetailModel> implements View.OnClickListener {
    private ActivityDeviceDetailBinding mBinding;
    private int versionInt;
    private String versionStr;

    @Override
    public ActivityDeviceDetailBinding getBinding() {
        mBinding = ActivityDeviceDetailBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle(getString(R.string.设备详情));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton ibLeft = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        ibLeft.setPadding(30, 30, 30, 30);
        ibLeft.setOnClickListener(view -> finish());

        versionInt = getIntent().getIntExtra("versionInt", -1);
        versionStr = getIntent().getStringExtra("versionStr");
    }

    @Override
    public void onClick(View view) {
    }

    //设备信息
    public void getInfo(DeviceInfoBean.DataBean data) {
        mBinding.tvName.setText(data.getProduct() == null ? "" : data.getProduct().getName());
        mBinding.tvDeviceName.setText(data.getName());
    }

    //站点共享用户
    public void refreshList(List<StationShareUsers.Data> items) {
    }

    public void refreshDeleteSuccess() {
    }

    public void updateCameraConfigParams(int codeParams, DevInfoBean.DataBean data, int number) {
    }

    public void changeMobileDataContracts(int state, MobileDataContract contract) {
    }
}
