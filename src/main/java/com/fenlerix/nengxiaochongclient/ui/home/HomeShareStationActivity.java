/*
 * Shows a share code for one station or device as a QR image and lets the user send a snapshot of
 * it through WXSend. startActivity puts the id and a type in the intent; initView reads them,
 * labels the screen and asks the presenter for either a device code or a station code.
 * showShareCode turns a code string into the qrCode bitmap and an expiry line. The share buttons
 * do nothing until that bitmap exists, and what they send is getShareBitmap's capture of the whole
 * code layout, not the bare QR bitmap.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.example.base.utils.TimeUtil;
import com.king.zxing.util.CodeUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityHomeShareStationBinding;
import com.fenlerix.nengxiaochongclient.ui.model.ShareStationCodeModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ShareStationCodePresenter;
import com.fenlerix.nengxiaochongclient.utils.ViewUtil;
import com.fenlerix.nengxiaochongclient.wxapi.WXSend;

import java.util.Date;

public class HomeShareStationActivity extends BaseActivity<ShareStationCodePresenter, ShareStationCodeModel> {
    private ActivityHomeShareStationBinding mBinding;
    /**
     * Null until showShareCode runs; the share handlers use it only as a ready flag.
     */
    private Bitmap qrCode;

    public static void startActivity(Context context, String id, int type) {
        Intent intent = new Intent(context, HomeShareStationActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public ActivityHomeShareStationBinding getBinding() {
        mBinding = ActivityHomeShareStationBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // A missing type extra falls back to 2, so the device-code request is made.
        int type = getIntent().getIntExtra("type", 2);//1-场站分享，2-设备分享
        String id = getIntent().getStringExtra("id");

        QMUIAlphaImageButton imageBtn = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageBtn.setPadding(30, 30, 30, 30);
        imageBtn.setOnClickListener(v -> finish());

        mBinding.tvCodeType.setText(getString(type == 2 ? R.string.设备分享 : R.string.场站分享));
        if (type == 2) {
            mPresenter.getDeviceShareCode(id);
        } else {
            mPresenter.getStationShareCode(id);
        }

        // The two share buttons differ only in the second argument passed to WXSend.sendImage.
        mBinding.llWechatFriend.setOnClickListener(v -> {
            if (qrCode != null) {
                WXSend.sendImage(getShareBitmap(), 0);
            }
        });

        mBinding.llWechatShare.setOnClickListener(v -> {
            if (qrCode != null) {
                WXSend.sendImage(getShareBitmap(), 1);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e("TAG", "onResume: ==============");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("TAG", "onPause: ==============");
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.e("TAG", "onStop: ==============");
    }

    public void showShareCode(String str) {
        // Skips all work once the activity is finishing or destroyed, so a result that comes in
        // late touches no views of a closing screen.
        if (!isFinishing() && !isDestroyed()) {
            // The QR bitmap is square, and its side is the image view's current height in pixels.
            int height = mBinding.ivCode.getHeight();
            qrCode = CodeUtils.createQRCode(str, height);
            Glide.with(mContext).load(qrCode).into(mBinding.ivCode);

            // The expiry text is computed on the device from the current time through TimeUtil's
            // offset. It is not read from the code string.
            String currentDate = TimeUtil.getStringByOffset(new Date(), "yyyy-MM-dd HH:mm", 12, 30);
            String hint = "失效时间：" + currentDate;
            mBinding.tvExpireTime.setText(hint);
        }
    }

    public Bitmap getShareBitmap() {
        // Renders the llCode container onto a white background, with the QR image and its labels
        // included.
        return ViewUtil.viewToBitmap(mBinding.llCode, Color.WHITE);
    }
}
