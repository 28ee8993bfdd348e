/*
 * Shows shared devices in two groups of an expandable list. Group 0 holds devices this user shares
 * with others, and group 1 holds devices others share with this user. initView requests both lists
 * from the presenter; refreshDeviceList fills group 0 and refreshDeviceDate fills group 1. After a
 * delete, deleteShareDevice or deleteDeviceSuccess asks again for the matching list.
 */
package com.fenlerix.nengxiaochongclient.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.fragment.BaseFragment;
import com.fenlerix.nengxiaochongclient.bean.ShareDevicesBean;
import com.fenlerix.nengxiaochongclient.databinding.FragmentShareStationBinding;
import com.fenlerix.nengxiaochongclient.ui.activity.ShareStationUserActivity;
import com.fenlerix.nengxiaochongclient.ui.adapter.ShareDeviceExpandableAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.ShareDeviceModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ShareDevicePresenter;

import java.util.List;

/**
 * 设备共享
 */
public class ShareDeviceFragment extends BaseFragment<ShareDevicePresenter, ShareDeviceModel, FragmentShareStationBinding> {

    private ShareDeviceExpandableAdapter expandableAdapter;
    private int removePosition;

    @Override
    public FragmentShareStationBinding getBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        return FragmentShareStationBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        expandableAdapter = new ShareDeviceExpandableAdapter(mContext);
        mBinding.expandableListView.setAdapter(expandableAdapter);
        // Both groups are expanded at once, so their children are visible without a tap.
        mBinding.expandableListView.expandGroup(0);
        mBinding.expandableListView.expandGroup(1);
        // In group 0, tapping the row content opens ShareStationUserActivity with the device alias
        // and id, and tapping delete removes that share. In group 1, only the delete button does
        // anything. A null device is ignored, and any exception is printed and swallowed, so a bad
        // row cannot crash the list.
        expandableAdapter.setOnChildItemClickListener((viewId, pPosition, cPosition, deviceBean)->{
            try {
                if(pPosition == 0){//分享给他人
                    if(viewId == R.id.cl_content){
                        if(deviceBean != null) ShareStationUserActivity.startActivity(getActivity(), deviceBean.getAlias(), String.valueOf(deviceBean.getId()), 2);
                    }
                    if(viewId == R.id.tv_delete){
                        if(deviceBean != null) {
                            String deviceId = "" + deviceBean.getId();
                            mPresenter.deleteSharedDevice(deviceId);
                        }
                    }
                }else {//他人分享
                    if(deviceBean != null){
                        if(viewId == R.id.tv_delete){
                            String deviceId = "" + deviceBean.getId();
                            mPresenter.deleteShareDeviceUser(deviceId);
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        mPresenter.getShareDevices(1);
        mPresenter.getAcceptDevices(1);
    }

    public void refreshDeviceList(List<ShareDevicesBean.DataBean> list) {
        // The null check covers results that arrive before initView has created the adapter.
        if (expandableAdapter != null) {
            expandableAdapter.setShareList(list);
        }
    }

    public void refreshDeviceDate(List<ShareDevicesBean.DataBean> list) {
        if (expandableAdapter != null) {
            expandableAdapter.setReceiveList(list);
        }
    }

    public void deleteShareDevice() {
        // Asks again for the shared-with-others list so that a deleted share leaves group 0.
        mPresenter.getShareDevices(1);
    }

    public void deleteDeviceSuccess (){
        // Asks again for the shared-by-others list after a delete in group 1.
        mPresenter.getAcceptDevices(1);
    }
    
}
