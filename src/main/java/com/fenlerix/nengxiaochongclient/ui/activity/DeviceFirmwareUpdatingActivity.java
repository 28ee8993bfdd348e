/*
 * Shows firmware update progress; if the progress bar is already at its maximum during setup, it
 * switches to the success group and starts a countdown that closes the screen. The countdown keeps
 * no counter of its own: each tick parses the number in front of the first 's' in tvBackUpdateUi,
 * decrements it, writes it back and schedules the next tick. onDestroy drops any pending ticks,
 * and the back button opens MainActivity.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.example.base.utils.ValidationUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityDeviceFirmwareUpdatingBinding;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceFirmwareUpdatingModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.DeviceFirmwareUpdatingPresenter;

public class DeviceFirmwareUpdatingActivity extends BaseActivity<DeviceFirmwareUpdatingPresenter, DeviceFirmwareUpdatingModel> implements View.OnClickListener {

    private ActivityDeviceFirmwareUpdatingBinding mBinding;
    /**
     * Message code for one countdown tick; the callback ignores messages with any other what
     * value.
     */
    private static final int COUNTDOWN_FINISH = 3;
    // Counts down the seconds shown in tvBackUpdateUi and closes the screen when it reaches zero
    private Handler mHanlder = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == COUNTDOWN_FINISH) {
                // The label text is the countdown state: the part before the first 's' is read as
                // the remaining seconds, and split[1] is the text that follows it.
                String[] split = mBinding.tvBackUpdateUi.getText().toString().trim().split("s");
                if (split.length > 0) {
                    String time = split[0];
                    if (ValidationUtils.isInteger(time)) {
                        // A leading value of 1 gives currentTime 0, so the screen closes on that
                        // tick instead of showing 0.
                        int currentTime = Integer.parseInt(time) - 1;
                        if (currentTime <= 0) {
                            finish();
                        } else {
                            if (split.length > 1) {
                                mBinding.tvBackUpdateUi.setText(currentTime + split[1]);
                            }
                            // A new tick is scheduled only while the value stays above zero, which
                            // is what ends the chain.
                            mHanlder.sendEmptyMessageDelayed(COUNTDOWN_FINISH, 1000);
                        }
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    @Override
    public ActivityDeviceFirmwareUpdatingBinding getBinding() {
        return mBinding = ActivityDeviceFirmwareUpdatingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIAlphaImageButton backButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        backButton.setPadding(30, 30, 30, 30);
        backButton.setOnClickListener(view -> finish());

        mBinding.btnBack.setOnClickListener(this);

        // The success view and the countdown are chosen only from the bar's state at setup;
        // nothing in this class moves the progress afterwards.
        if (mBinding.progressBar.getProgress() == mBinding.progressBar.getMax()) {
            mBinding.groupUpdateSuccess.setVisibility(View.VISIBLE);
            mBinding.clUpdateContent.setVisibility(View.GONE);

            // The first tick runs one second after the success view appears.
            mHanlder.sendEmptyMessageDelayed(COUNTDOWN_FINISH, 1000);

        } else {
            mBinding.groupUpdateSuccess.setVisibility(View.GONE);
            mBinding.clUpdateContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Removing every queued tick stops the callback from touching the binding or calling
        // finish after the activity is destroyed.
        mHanlder.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            // finish only schedules the closing, so the startActivity call right after it still
            // runs.
            finish();
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }
}
