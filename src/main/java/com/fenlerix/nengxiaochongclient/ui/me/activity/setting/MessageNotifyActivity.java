/*
 * Shows and toggles push delivery through JPushInterface, shows whether the system lets the app
 * post notifications, and displays the push registration ID. The switch is read once in initView.
 * The system state is read again in every onResume, so coming back from system settings refreshes
 * its label.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.setting;

import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityMessageNotifyBinding;
import com.fenlerix.nengxiaochongclient.ui.model.MessageNotifyModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.MessageNotifyPresenter;

import cn.jpush.android.api.JPushInterface;

/**
 * 消息通知：新消息通知开关（停止/恢复推送），系统通知是否开启，推送注册 ID。
 */
public class MessageNotifyActivity extends BaseActivity<MessageNotifyPresenter, MessageNotifyModel> {
    private ActivityMessageNotifyBinding mBinding;

    @Override
    public ViewBinding getBinding() {
        mBinding = ActivityMessageNotifyBinding.inflate(getLayoutInflater());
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
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle(getString(R.string.消息通知));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));
        //返回
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> finish());

        // The checked state is set before the listener is attached, so opening the screen does not
        // call stopPush or resumePush.
        mBinding.cbNewMessageNotify.setChecked(!JPushInterface.isPushStopped(this));
        mBinding.cbNewMessageNotify.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The application context is passed rather than this activity.
                JPushInterface.resumePush(getApplicationContext());
            } else {
                JPushInterface.stopPush(getApplicationContext());
            }
        });
        // 去系统设置里开启本应用的通知
        mBinding.tvAppOpen.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())));

        String registrationId = JPushInterface.getRegistrationID(this);
        // A null or empty registration ID shows the 暂无 placeholder instead.
        mBinding.tvJPushId.setText(TextUtils.isEmpty(registrationId) ? getString(R.string.暂无) : registrationId);
    }

    /**
     * 从系统设置返回时刷新系统通知的开启状态。
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first show, so the label is never left at its layout default.
        boolean enabled = ((android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE)).areNotificationsEnabled();
        mBinding.tvAppOpen.setText(getString(enabled ? R.string.已开启 : R.string.去开启));
    }
}
