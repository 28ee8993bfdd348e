/*
 * Device details screen. initView reads the current device (name, MAC, id, plug number, tags,
 * owner flag) from MMKV and the version from the launch intent. It shows each optional row only
 * when the device type or tags allow it, and when the video row is shown it queries the
 * mobile-data contracts and the camera config. onClick opens the activity for each row, and the
 * video row asks for the camera config again. The public methods below fill the screen from those
 * results. isMobileDataInUse stays false until changeMobileDataContracts reports state 3, and
 * whatever it holds at that moment is passed to VideoActivity.
 */
package com.fenlerix.nengxiaochongclient.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.base.MMKVBase;
import com.example.base.utils.TimeUtil;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.renveto.sdk.bean.EWSDeviceType;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.DevInfoBean;
import com.fenlerix.nengxiaochongclient.bean.DeviceInfoBean;
import com.fenlerix.nengxiaochongclient.bean.MobileDataContract;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;
import com.fenlerix.nengxiaochongclient.bean.WSCameraConfigParam;
import com.fenlerix.nengxiaochongclient.databinding.ActivityDeviceDetailBinding;
import com.fenlerix.nengxiaochongclient.ijkplayer.VideoActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.DeviceSettingActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.LogsActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.NfcBindActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.PlateNumberActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.RechargeRecordActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.VinBindActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.WIFISetupActivity;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceDetailModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.DeviceDetailPresenter;
import com.fenlerix.nengxiaochongclient.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 设备详情（充电页“更多”）：设备信息、设备配置、充电记录、调试日志，以及按设备类型和标签显示的
 * NFC卡、车牌、VIN码、WIFI配置和视频监控
 */
public class DeviceDetailActivity extends BaseActivity<DeviceDetailPresenter, DeviceDetailModel> implements View.OnClickListener {
    private ActivityDeviceDetailBinding mBinding;
    private int versionInt;
    private String versionStr;
    private String deviceName;
    private String macAddress;
    private int id;
    private int plugNo;
    /** 有生效中的移动数据流量合约时，视频可走移动数据 */
    private boolean isMobileDataInUse;

    @Override
    public ActivityDeviceDetailBinding getBinding() {
        // Stores the binding in mBinding as well as returning it. initView, initListener and the
        // callbacks read mBinding, so this must run before them.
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
        // Padding is in pixels and enlarges the back button's touch area.
        ibLeft.setPadding(30, 30, 30, 30);
        ibLeft.setOnClickListener(view -> finish());

        // Defaults to -1 when the launch intent carries no version. Both version values go only to
        // DeviceInfoActivity.
        versionInt = getIntent().getIntExtra("versionInt", -1);
        versionStr = getIntent().getStringExtra("versionStr");
        deviceName = MMKVBase.getInstance().getString("name");
        macAddress = MMKVBase.getInstance().getString("macAddress");
        id = MMKVBase.getInstance().getInt("id");
        plugNo = MMKVBase.getInstance().getInt("plugNo");
        // Shows the stored name at once; getInfo later replaces it with the name from the server.
        mBinding.tvDeviceName.setText(deviceName);

        // 与充电页设备菜单相同的显示规则：VIN码只有直流桩，其余按产品标签
        String tags = MMKVBase.getInstance().getString("tags");
        // A missing or empty tag string gives an empty list, which hides every tag-based row. Tags
        // are split on commas and matched exactly: "WIFI,NFC" shows the WIFI and NFC rows, but
        // "WIFI, NFC" would not match "NFC".
        List<String> tagsList = TextUtils.isEmpty(tags) ? new ArrayList<>() : Arrays.asList(tags.split(","));
        boolean isOwner = MMKVBase.getInstance().getBoolean("isOwner", false);
        show(mBinding.sovVinBind, EWSDeviceType.getInstance(deviceName).isDCoDCB());
        show(mBinding.sovWIFIConfig, tagsList.contains("WIFI"));
        show(mBinding.sovNfcBind, tagsList.contains("NFC"));
        // The video row needs both the owner flag and the tag. The plate-number row also needs
        // Util.isChinese to be true.
        show(mBinding.sovVideoView, isOwner && tagsList.contains("视频监控"));
        show(mBinding.sovPlateNumBind, Util.isChinese(this) && tagsList.contains("车牌识别"));
        // Reads back the visibility just set, so both camera queries run only when the video row
        // is shown.
        if (mBinding.sovVideoView.getVisibility() == View.VISIBLE) {
            mPresenter.getMobileDataContracts(id);
            // Same query as the click handler, except that the third argument is 1 here and 0
            // there.
            mPresenter.getCameraConfigParam(id + "", cameraQuery(), 1, 0);
        }
    }

    private static void show(View view, boolean isShow) {
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.llDeviceInfo.setOnClickListener(this);
        mBinding.sovDeviceConfig.setOnClickListener(this);
        mBinding.sovChargeRecord.setOnClickListener(this);
        mBinding.sovDebug.setOnClickListener(this);
        mBinding.sovNfcBind.setOnClickListener(this);
        mBinding.sovPlateNumBind.setOnClickListener(this);
        mBinding.sovVinBind.setOnClickListener(this);
        mBinding.sovWIFIConfig.setOnClickListener(this);
        mBinding.sovVideoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.llDeviceInfo) {
            DeviceInfoActivity.startActivity(this, versionInt, versionStr, macAddress);
        } else if (viewId == R.id.sovDeviceConfig) {
            // Started for a result with request code 214.
            startActivityForResult(DeviceSettingActivity.class, 214);
        } else if (viewId == R.id.sovChargeRecord) {
            // Opens the charge records with type 0.
            startActivity(new Intent(mContext, RechargeRecordActivity.class).putExtra("type", 0));
        } else if (viewId == R.id.sovDebug) {
            startActivity(LogsActivity.class);
        } else if (viewId == R.id.sovNfcBind) {
            NfcBindActivity.startActivity(this, macAddress, id, plugNo, deviceName);
        } else if (viewId == R.id.sovPlateNumBind) {
            PlateNumberActivity.startActivity(this, macAddress, id, deviceName, plugNo);
        } else if (viewId == R.id.sovVinBind) {
            startActivity(VinBindActivity.class);
        } else if (viewId == R.id.sovWIFIConfig) {
            WIFISetupActivity.startActivity(this, macAddress);
        } else if (viewId == R.id.sovVideoView) {
            // The camera config is fetched again on every tap, so the video opens with the UID and
            // key current at that moment.
            mPresenter.getCameraConfigParam(id + "", cameraQuery(), 0, 0);
        }
    }

    //摄像头配置：UID、授权码、软硬件版本
    private static HashMap<String, Object> cameraQuery() {
        // Asks for four camera parameters, with 0 as the first argument.
        return WSCameraConfigParam.getQueryConfigParam(0, WSCameraConfigParam.DEVICE_UID,
                WSCameraConfigParam.DEVICE_AUTH_KEY, WSCameraConfigParam.SOFT_VERSION, WSCameraConfigParam.HARD_VERSION);
    }

    //设备信息
    public void getInfo(DeviceInfoBean.DataBean data) {
        // With no data, the views keep their current contents.
        if (data == null) {
            return;
        }
        // Uses the product name when the alias is empty. If both are missing, the name view is
        // left blank.
        String alias = data.getAlias();
        if (TextUtils.isEmpty(alias) && data.getProduct() != null) {
            alias = data.getProduct().getName();
        }
        mBinding.tvName.setText(alias);
        mBinding.tvDeviceName.setText(data.getName());
        if (data.getProduct() != null) {
            // The round logo shows while the product image loads; with no product, the image is
            // not changed.
            Glide.with(this).load(data.getProduct().getAvatar()).placeholder(R.mipmap.ic_logo_round).into(mBinding.ivDevice);
        }
    }

    // 站点共享用户：本页不列出成员
    public void refreshList(List<StationShareUsers.Data> items) {
    }

    /**
     * Does nothing on this screen.
     */
    public void refreshDeleteSuccess() {
    }

    //摄像头配置：记入摄像头参数，取到 UID 和授权码后，视频行显示时（codeParams 1）到云监控平台登记，点击时打开视频
    public void updateCameraConfigParams(int codeParams, DevInfoBean.DataBean data, int number) {
        WSCameraConfigParam.init();
        if (data != null && data.getParams() != null) {
            for (DevInfoBean.DataBean.ParamsBean param : data.getParams()) {
                // Parameters without a number are skipped; the rest are stored under their number.
                if (param.getNumber() != null) WSCameraConfigParam.put(param.getNumber(), param.getValue());
            }
        }
        String uid = String.valueOf(WSCameraConfigParam.get(WSCameraConfigParam.DEVICE_UID));
        String licenseKey = String.valueOf(WSCameraConfigParam.get(WSCameraConfigParam.DEVICE_AUTH_KEY));
        // A blank UID or key shows a retry toast and ends both paths.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(licenseKey)) {
            ToastUtil.showShortToast(mContext, getString(R.string.UID为空请重试));
            return;
        }
        // With codeParams 1, the screen only registers the camera through queryTutkDevice and
        // getBindingServer, without opening video. Any other value opens VideoActivity.
        if (codeParams == 1) {
            mPresenter.queryTutkDevice(uid, deviceName);
            mPresenter.getBindingServer(uid);
            return;
        }
        // Passes the UID, the key, the current mobile-data flag and the current time string.
        startActivity(new Intent(mContext, VideoActivity.class).putExtra("uid", uid).putExtra("licenseKey", licenseKey)
                .putExtra("isMobileDataInUse", isMobileDataInUse)
                .putExtra("timestamp", TimeUtil.getCurrentDate(TimeUtil.dateFormatYMDHMS_d)));
    }

    /**
     * 移动数据流量合约：3 为生效中，其余（0 无、2 已过期、6/7/8 查询或开通失败）都不能用移动数据看视频
     */
    public void changeMobileDataContracts(int state, MobileDataContract contract) {
        // Only state 3 sets the flag. Any later call with another state clears it again.
        isMobileDataInUse = state == 3;
    }
}
