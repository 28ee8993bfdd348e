/*
 * Adapter for RechargeDeviceBean rows that inflates R.layout.item_home_device_recharge; convert
 * binds no item data, so each row shows the layout as inflated.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.RechargeDeviceBean;

public class HomeDeviceRechargeAdapter extends BaseQuickAdapter<RechargeDeviceBean, BaseViewHolder> {

    public HomeDeviceRechargeAdapter() {
        super(R.layout.item_home_device_recharge);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechargeDeviceBean item) {
    }

}
