/*
 * Reads and changes a device's playback duration through the shared Client singleton. On start it
 * registers its listener and asks for the current value, but only when the client reports a
 * session in progress. The reply arrives in onPlaybackDuration, which shows the seconds and marks
 * which of the two choices, 10 or 15, matches. Clicking either choice sends the matching set
 * request.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityVideoRecordBinding;
import com.fenlerix.nengxiaochongclient.ijkplayer.Client;
import com.fenlerix.nengxiaochongclient.ijkplayer.listener.OnTutkOperatorListener;
import com.fenlerix.nengxiaochongclient.ui.model.VideoRecordModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.VideoRecordPresenter;

/**
 * 录像设置页
 */
public class VideoRecordActivity extends BaseActivity<VideoRecordPresenter, VideoRecordModel> implements View.OnClickListener {

    private static final String TAG = "VideoRecordActivity";
    private ActivityVideoRecordBinding mBinding;

    public static void startActivity(Context context, String uid, String licenseKey) {
        Intent activity = new Intent(context, VideoRecordActivity.class);

        activity.putExtra("uid", uid);
        activity.putExtra("licenseKey", licenseKey);
        context.startActivity(activity);
    }

    @Override
    public ActivityVideoRecordBinding getBinding() {
        mBinding = ActivityVideoRecordBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView view = mBinding.topBar.setTitle(getString(R.string.录像设置));
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setTextColor(ContextCompat.getColor(this, R.color.color333));
        view.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton button = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        button.setPadding(30, 30, 30, 30);
        button.setOnClickListener(v -> finish());

        query();
    }

    private void query() {
        // Without an active session nothing is registered or requested, so the duration text and
        // both markers keep their layout defaults.
        if (!Client.getInstance().IsInProgress()) return;

        // The listener is set before the request so it is in place when the reply comes back.
        Client.getInstance().setTutkOperatorListener(listener);
        Client.getInstance().getPlaybackDurationResp(0);
    }

    OnTutkOperatorListener listener = new OnTutkOperatorListener() {
        @Override
        public void onPlaybackDuration(int channelIndex, int value) {
            // View updates are posted with runOnUiThread because they touch the views. Example:
            // value 15 shows "15s", selects ivGroup2 and unselects ivGroup1; a value such as 20
            // leaves both unselected.
            runOnUiThread(() -> {
                mBinding.tvDuration.setText(value + "s");
                mBinding.ivGroup1.setImageResource(value == 10 ? R.mipmap.sele_es : R.mipmap.sele_no);
                mBinding.ivGroup2.setImageResource(value == 15 ? R.mipmap.sele_es : R.mipmap.sele_no);
            });
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The markers are not changed on click; they are redrawn only from onPlaybackDuration.
        if (id == R.id.ivGroup1) {
            Client.getInstance().setPlaybackDurationReq(10);

        } else if (id == R.id.ivGroup2) {
            Client.getInstance().setPlaybackDurationReq(15);

        }
    }

}
