/*
 * Shows the add-device layout under a bold title, with a back button that finishes the screen;
 * initView only styles the top bar and loads no data.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityAddDeviceBinding;
import com.fenlerix.nengxiaochongclient.ui.model.AddDeviceSuccessModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.AddDeviceSuccessPresenter;

public class AddDeviceSuccessActivity extends BaseActivity<AddDeviceSuccessPresenter, AddDeviceSuccessModel> {
    /**
     * Inflated from the same add-device layout, so its view ids, such as topBar, are that
     * layout's.
     */
    private ActivityAddDeviceBinding mBinding;

    @Override
    public ActivityAddDeviceBinding getBinding() {
        mBinding = ActivityAddDeviceBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.添加设备));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton animImageView = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        // Thirty pixels of padding on each side keeps the icon small inside a larger touch area.
        animImageView.setPadding(30,30,30,30);
        animImageView.setOnClickListener(v -> finish());
    }
}
