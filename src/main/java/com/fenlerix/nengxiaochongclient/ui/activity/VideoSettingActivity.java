/*
 * Acts as a hub of camera settings for one device. Each row opens another screen and passes along
 * the uid, licenseKey or bitmapPath read from the launching intent. The notification row and
 * checkbox open the system settings for the camera notification channel. The checkbox only mirrors
 * that channel's state, which onResume reads each time the screen returns to the foreground, so it
 * updates after the user comes back from system settings.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivitySettingVideoBinding;
import com.fenlerix.nengxiaochongclient.jpush.NotificationCompatUtil;
import com.fenlerix.nengxiaochongclient.ui.model.SettingVideoModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.SettingVideoPresenter;

/**
 * 摄像头相关设置
 */
public class VideoSettingActivity extends BaseActivity<SettingVideoPresenter, SettingVideoModel> implements View.OnClickListener {

    private static final String TAG = "SettingVideoActivity";
    private ActivitySettingVideoBinding mBinding;
    private String uid;
    private String licenseKey;
    private String bitmapPath;

    /**
     * bitmapPath is carried through to VideoRectActivity when the rectangle row is clicked.
     */
    public static void startActivity(Context context, String uid, String bitmapPath) {
        Intent activity = new Intent(context, VideoSettingActivity.class);

        activity.putExtra("uid", uid);
        activity.putExtra("bitmapPath", bitmapPath);
        context.startActivity(activity);
    }

    @Override
    public ActivitySettingVideoBinding getBinding() {
        mBinding = ActivitySettingVideoBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView view = mBinding.topBar.setTitle(getString(R.string.setting));
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setTextColor(ContextCompat.getColor(this, R.color.color333));
        view.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton button = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        button.setPadding(30, 30, 30, 30);
        button.setOnClickListener(v -> finish());

        // These fields are read only when a row is clicked, so they hold whatever the intent
        // carried at start.
        uid = getIntent().getStringExtra("uid");
        licenseKey = getIntent().getStringExtra("licenseKey");
        bitmapPath = getIntent().getStringExtra("bitmapPath");

        mBinding.clNotify.setOnClickListener(this::onClick);

        mBinding.cbNotify.setOnClickListener(this::onClick);
        // A user tap flips the checkbox, and the tap is undone here because isPressed is true
        // while the user is touching it. The setChecked call in onResume arrives with isPressed
        // false and is kept, so only the real channel state decides the box.
        mBinding.cbNotify.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                mBinding.cbNotify.setChecked(!isChecked);
            }
        });

        mBinding.clTraffic.setOnClickListener(this::onClick);
        mBinding.clCloud.setOnClickListener(this::onClick);
        mBinding.clRecord.setOnClickListener(this::onClick);
        mBinding.clCamera.setOnClickListener(this::onClick);
        mBinding.clRectangle.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Both the checkbox and its row open the channel settings rather than changing anything
        // inside the app.
        if (id == R.id.cbNotify || id == R.id.clNotify) {
            NotificationCompatUtil.openNotificationChannelSetting(this,NotificationCompatUtil.ChannelType.CAMERA);

        } else if (id == R.id.clTraffic) {
            VideoTrafficActivity.startActivity(this, uid);

        } else if (id == R.id.clCloud) {
            VideoCloudDetailActivity.startActivity(this, uid, licenseKey);

        } else if (id == R.id.clRecord) {
            VideoRecordActivity.startActivity(this, uid, licenseKey);

        } else if (id == R.id.clCamera) {
            VideoCameraActivity.startActivity(this, uid, licenseKey);

        } else if (id == R.id.clRectangle) {
            VideoRectActivity.startActivity(this, bitmapPath);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on every resume: if the user switches the channel off in system settings and
        // comes back, the checkbox turns unchecked here.
        boolean isEnable = NotificationCompatUtil.isNotificationChannelEnabled(getApplicationContext(), NotificationCompatUtil.ChannelType.CAMERA);
        Log.e("TAG", "initView: ====isEnable========" + isEnable);
        mBinding.cbNotify.setChecked(isEnable);

    }
}
