/*
 * Shows the "me" screen and turns taps on its entries into activity launches. The seven clickable
 * views are bound in initView to this fragment's single onClick, which picks the target activity
 * by the tapped view's id.
 */
package com.fenlerix.nengxiaochongclient.ui.me.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.fragment.BaseFragment;
import com.fenlerix.nengxiaochongclient.databinding.FragmentMeBinding;
import com.fenlerix.nengxiaochongclient.ui.activity.DeviceFirmwareUpdateActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.HelpFeedBackActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.RechargeRecordActivity;
import com.fenlerix.nengxiaochongclient.ui.activity.UserManualActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.ShareManageActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.PersonalDataActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.SettingActivity;
import com.fenlerix.nengxiaochongclient.ui.model.MeModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.MePresenter;

public class MeFragment extends BaseFragment<MePresenter, MeModel, FragmentMeBinding> implements View.OnClickListener {
    @Override
    public FragmentMeBinding getBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Passes false in place of the received attachToRoot flag, so inflate never adds the
        // layout to container itself.
        return FragmentMeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // Every listener below routes to the same onClick. A new entry needs both a listener here
        // and a matching id branch in onClick, or taps on it do nothing.
        mBinding.clHead.setOnClickListener(this::onClick);
        mBinding.clShareManage.setOnClickListener(this::onClick);
        mBinding.llRechargeRecord.setOnClickListener(this::onClick);
        mBinding.llUserManual.setOnClickListener(this::onClick);
        mBinding.clDeviceFirmwareUpdate.setOnClickListener(this::onClick);
        mBinding.llSetting.setOnClickListener(this::onClick);
        mBinding.clHelpFeedback.setOnClickListener(this::onClick);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        // The id is compared against each resource id in turn. A view whose id matches no branch
        // falls through without starting anything.
        int id = v.getId();
        if (id == R.id.cl_head) {//头像
            startActivity(new Intent(mContext, PersonalDataActivity.class));
        } else if (id == R.id.cl_share_manage) {//共享管理
            startActivity(new Intent(mContext, ShareManageActivity.class));
        } else if (id == R.id.llRechargeRecord) {//充值记录
            startActivity(new Intent(mContext, RechargeRecordActivity.class));
        } else if (id == R.id.llUserManual) {//用户手册
            startActivity(new Intent(mContext, UserManualActivity.class));
        } else if (id == R.id.cl_device_firmware_update) {//设备升级
            startActivity(new Intent(mContext, DeviceFirmwareUpdateActivity.class));
        } else if (id == R.id.llSetting) {//设置
            // Unlike the branches above, this one and the next call a startActivity overload that
            // takes the activity class directly instead of an Intent built from mContext.
            startActivity(SettingActivity.class);
        } else if (id == R.id.cl_help_feedback) {//帮助反馈
            startActivity(HelpFeedBackActivity.class);
        }
    }
}
