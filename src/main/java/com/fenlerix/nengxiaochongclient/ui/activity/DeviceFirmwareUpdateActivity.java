/*
 * Shows a device list in which each row has an update button; tapping it opens a CommonDialog, and
 * only its ensure button opens DeviceFirmwareUpdatingActivity. initView sets up the top bar and,
 * on the first call only, the adapter together with its child-click handling. A tap on a row's
 * content area calls getDeleteAllType, which looks only at the tvRight field.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityDeviceFirmwareUpdateBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.DeviceFirmwareUpdateAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.DeviceFirmwareUpdateModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.DeviceFirmwareUpdatePresenter;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;

public class DeviceFirmwareUpdateActivity extends BaseActivity<DeviceFirmwareUpdatePresenter, DeviceFirmwareUpdateModel> {
    private ActivityDeviceFirmwareUpdateBinding mBinding;
    /**
     * Read by getDeleteAllType, which treats null the same as blank text.
     */
    private TextView tvRight;

    @Override
    public ActivityDeviceFirmwareUpdateBinding getBinding() {
        return mBinding = ActivityDeviceFirmwareUpdateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Created once in initView, so a repeated call adds neither another adapter nor another
     * listener.
     */
    private DeviceFirmwareUpdateAdapter adapter;

    @Override
    public void initView() {
        initTopBar();

        if (adapter == null) {
            adapter = new DeviceFirmwareUpdateAdapter();
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerView.setAdapter(adapter);

            // Only views registered here reach onItemChildClick, so a new clickable child id has
            // to be added here as well as to the branches below.
            adapter.addChildClickViewIds(R.id.btn_update, R.id.cl_content);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // One listener serves both children of every row and tells them apart by view
                    // id; the position argument is not used.
                    if (view.getId() == R.id.btn_update) {
                        // The dialog shows the confirmation text with a cancel button and an
                        // ensure button coloured by resource; navigation happens only in the
                        // ensure callback.
                        new CommonDialog.Builder(mContext)
                                .setTitle(getString(R.string.固件升级提醒))
                                .setContent(getString(R.string.firmwareUpdateContent))
                                .setCancelStr(getString(R.string.cancel))
                                .setEnsureStr(getString(R.string.ensure))
                                .setEnsureColor(R.color.color1E96FF).setEnsureClick(v -> jumpUpdatingAct()).show();
                    } else if (view.getId() == R.id.cl_content) {
                        getDeleteAllType();
                    }
                }
            });
        }

    }

    /**
     * Sets the bottom divider to zero size with a transparent colour, styles the title in bold at
     * 18dp converted to pixels, and adds a back button with 30-pixel padding that finishes the
     * activity.
     */
    private void initTopBar() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.设备列表));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton backButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        backButton.setPadding(30, 30, 30, 30);
        backButton.setOnClickListener(view -> finish());
    }

    private void jumpUpdatingAct() {
        // This screen is not finished, so pressing back on the progress screen returns here.
        startActivity(new Intent(mContext, DeviceFirmwareUpdatingActivity.class));
    }

    /**
     * Returns 0 when tvRight is missing or blank after trimming, so text made only of spaces counts as empty.
     * Any other text gives 1.
     */
    private int getDeleteAllType() {
        if (tvRight == null || TextUtils.isEmpty(tvRight.getText().toString().trim())) {

            return 0;
        }
        return 1;
    }
}
