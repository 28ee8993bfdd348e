/*
 * Shows a device's firmware version, avatar, name and alias, and lets an owner rename it through a
 * DialogPlus popup. Version, alias and avatar come from intent extras, while the device id, name
 * and owner flag are read from MMKV, so those entries must be in place before the screen opens. A
 * submitted name waits in changeName until the presenter calls onChangeAliasSuccess, which then
 * writes it into the alias view.
 */
package com.fenlerix.nengxiaochongclient.ui;

import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.base.MMKVBase;
import com.example.base.utils.Utils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityDeviceInfoDetailsBinding;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceInfoDetailsModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.DeviceInfoDetailsPresenter;

public class DeviceInfoDetailsActivity extends BaseActivity<DeviceInfoDetailsPresenter, DeviceInfoDetailsModel>  {

    private ActivityDeviceInfoDetailsBinding mBinding;
    private String deviceId="";
    private String changeName="";

    @Override
    public ActivityDeviceInfoDetailsBinding getBinding() {
        mBinding = ActivityDeviceInfoDetailsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
      mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle(getString(R.string.设备信息));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton ibLeft = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back,
                R.mipmap.icon_back);
        ibLeft.setPadding(30, 30, 30, 30);
        ibLeft.setOnClickListener(view -> finish());


        String hardVer = getIntent().getStringExtra("hardVer");
        String alias = getIntent().getStringExtra("alias");
        String avatar = getIntent().getStringExtra("avatar");
        // The stored int id is turned into text here and sent with every rename request.
        deviceId = String.valueOf(MMKVBase.getInstance().getInt("id"));
        String name = MMKVBase.getInstance().getString("name");

        Glide.with(this).load(avatar).error(R.mipmap.icon_device_default).into(mBinding.ivDevice);
        mBinding.tvFirmwareVersionValue.setText(getString(R.string.版本) + hardVer);
        mBinding.tvDeviceName.setText(name);
        mBinding.tvDeviceAlias.setText(alias);

        mBinding.tvDeviceAlias.setOnClickListener(v -> {
            // The MMKV isOwner flag decides whether tapping opens the rename dialog or only shows
            // a message.
            if (MMKVBase.getInstance().getBoolean("isOwner")) {
                showChangeDeviceAlias();
            } else {
                showMsg(getString(R.string.当前场站不支持该功能));
            }

        });

    }
    /**
     * 修改昵称弹窗
     */
    private void showChangeDeviceAlias() {
        // The starting alias is read from the view, so after a successful rename the next dialog
        // starts from the new name and its duplicate check compares against it.
        String alias = mBinding.tvDeviceAlias.getText().toString();
        View inflate = View.inflate(mContext, R.layout.dialog_change_nikename, null);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText(getString(R.string.修改设备名));
        EditText sectionNo = inflate.findViewById(R.id.et_content);
        sectionNo.setHint(getString(R.string.请输入昵称));
        // The length filter caps typed or pasted input at 20 characters.
        sectionNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        if (!TextUtils.isEmpty(alias)) {
            sectionNo.setText(alias);
        }
        // One listener serves the whole dialog and branches on the view id. Taps on any view other
        // than cancel or ensure do nothing.
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                if (view.getId() == R.id.tv_cancel) {
                    dialog.dismiss();
                } else if (view.getId() == R.id.tv_ensure) {
                    // Trimmed, so input made only of spaces is rejected as empty. A rejected name
                    // only shows a toast and leaves the dialog open.
                    changeName = sectionNo.getText().toString().trim();
                    if (TextUtils.isEmpty(changeName)){
                        ToastUtil.showShortToast(mContext,getString(R.string.修改昵称内容不能为空));
                    }else if (alias.equals(changeName)){
                        ToastUtil.showShortToast(mContext,getString(R.string.新旧昵称重复));
                    }else {
                        dialog.dismiss();
                        mPresenter.putDeviceInfo(deviceId, changeName);
                    }
                }
            }
        };
        ViewHolder holder = new ViewHolder(inflate);
        DialogPlus.newDialog(mContext)
                .setContentHolder(holder)
                .setOnClickListener(clickListener)
                .setContentBackgroundResource(R.drawable.shape_bg_dialog)
                .setMargin(Utils.dip2px(mContext, 53), 0, Utils.dip2px(mContext, 53), 0)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }
    public void onChangeAliasSuccess() {
        // Shows the last submitted changeName. Nothing here checks which request succeeded.
        mBinding.tvDeviceAlias.setText(changeName);
        showMsg(getString(R.string.修改设备名) + getString(R.string.成功));
    }
}
