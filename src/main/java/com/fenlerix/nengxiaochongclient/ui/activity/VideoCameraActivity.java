/*
 * Read-only screen of camera system information, with a bold title and a back button that finishes
 * the activity. The device name comes from the stored "name" key. The serial number, soft version
 * and hard version come from WSCameraConfigParam, and each shows "--" when it is null or empty.
 * The static startActivity lets callers open it with uid and licenseKey passed as string extras.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.MMKVBase;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.WSCameraConfigParam;
import com.fenlerix.nengxiaochongclient.databinding.ActivityVideoCameraBinding;
import com.fenlerix.nengxiaochongclient.ui.model.VideoCameraModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.VideoCameraPresenter;

public class VideoCameraActivity extends BaseActivity<VideoCameraPresenter, VideoCameraModel> implements View.OnClickListener {
    private static final String TAG = "VideoCameraActivity";

    private ActivityVideoCameraBinding mBinding;

    /**
     * Puts uid and licenseKey under keys of the same names and starts the activity from the given
     * context.
     */
    public static void startActivity(Context context, String uid, String licenseKey) {
        Intent intent = new Intent(context, VideoCameraActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("licenseKey", licenseKey);
        context.startActivity(intent);
    }

    @Override
    public ActivityVideoCameraBinding getBinding() {
        mBinding = ActivityVideoCameraBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView title = mBinding.topBar.setTitle(getString(R.string.摄像头系统信息));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(ContextCompat.getColor(this, R.color.color333));
        title.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> finish());

        // "--" appears only when the key is absent. A stored empty string is shown as blank,
        // unlike the three fields below, which also replace an empty value with "--".
        String deviceName = MMKVBase.getInstance().getString("name", "--");
        mBinding.tvDeviceNameText.setText(deviceName);

        // get returns Object, so the cast to String assumes the stored value is a String.
        // TextUtils.isEmpty covers both null and "".
        String ipcSdId = (String) WSCameraConfigParam.get(WSCameraConfigParam.DEVICE_UID);
        mBinding.tvSerialNumberText.setText(TextUtils.isEmpty(ipcSdId) ? "--" : ipcSdId);

        String softVersion = (String) WSCameraConfigParam.get(WSCameraConfigParam.SOFT_VERSION);
        mBinding.tvSoftVersionText.setText(TextUtils.isEmpty(softVersion) ? "--" : softVersion);

        String hardVersion = (String) WSCameraConfigParam.get(WSCameraConfigParam.HARD_VERSION);
        mBinding.tvHardVersionText.setText(TextUtils.isEmpty(hardVersion) ? "--" : hardVersion);
    }

    @Override
    public void onClick(View v) {

    }

}
