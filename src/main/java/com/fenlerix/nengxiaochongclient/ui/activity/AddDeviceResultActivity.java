/*
 * Shows the outcome of adding a device from the boolean "result" extra. On success it shows a
 * success image. On failure it hides the success layout and opens a connection-timeout dialog that
 * can only be closed with its confirm button. Event-bus use is switched on, but the handler does
 * nothing.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.base.EventMsg;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityAddDeviceSuccessBinding;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDeviceResultActivity extends BaseActivity {

    private ActivityAddDeviceSuccessBinding mBinding;
    /**
     * Kept in a field so the confirm listener can dismiss it; the listener only runs after the
     * assignment has finished.
     */
    private Dialog dialog;

    @Override
    public ActivityAddDeviceSuccessBinding getBinding() {
        mBinding = ActivityAddDeviceSuccessBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView commonTitleCenter = mBinding.topBar.setTitle(getString(R.string.提示));
        commonTitleCenter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        commonTitleCenter.setTextColor(ContextCompat.getColor(this, R.color.color333));
        commonTitleCenter.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton imgbtn_left = mBinding.topBar.addLeftImageButton(
                R.mipmap.icon_back, R.mipmap.icon_back);
        imgbtn_left.setPadding(30, 30, 30, 30);
        imgbtn_left.setOnClickListener(v -> AddDeviceResultActivity.this.finish());

        // A missing extra defaults to false, so the timeout path is taken.
        boolean result = getIntent().getBooleanExtra("result", false);
        if (result) {
            mBinding.ivSuccess.setVisibility(View.VISIBLE);
            mBinding.ivSuccess.setImageResource(R.mipmap.icon_submit_success);
        } else {
            mBinding.clUpdateSuccess.setVisibility(View.GONE);
            // cancelEnable(false) blocks back and outside-touch dismissal; closing the dialog
            // leaves the activity showing with its success layout hidden.
            dialog = new CommonDialog.Builder(mContext).setTitle(getString(R.string.连接超时))
                    .setContent(getString(R.string.连接超时稍后重试)).cancelEnable(false)
                    .setEnsureColor(R.color.color333)
                    .setEnsureClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void initPresenter() {

    }

    //接收到分发到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg event) {

    }

    @Override
    protected boolean useEvent(boolean registerFlag) {
        return true;
    }

}
