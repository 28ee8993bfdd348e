/*
 * Binds each scanned Bluetooth device entry to a row. The row's background and action text depend
 * on the entry's connected flag, and the row also shows the entry's name, address and signal
 * strength.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.DeviceBean;

public class BleConnAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {

    public BleConnAdapter() {
        super(R.layout.item_ble_scan_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean item) {
        TextView tvBleConn = helper.getView(R.id.tvBleConn);
        // Connected entries get the highlighted background and the disconnect text. Every other
        // entry gets the card background and the connect prompt.
        if (item.isBleConn) {
            helper.setBackgroundResource(R.id.cl_content, R.mipmap.bg_device_conn);
            tvBleConn.setText(getContext().getString(R.string.断开连接));
        } else {
            helper.setBackgroundResource(R.id.cl_content, R.drawable.shape_bg_me_card_12);
            tvBleConn.setText("点击连接");
        }
        // Name and address are set only when they are non-empty, so a recycled row can keep the
        // previous device's text when these are blank.
        if (!TextUtils.isEmpty(item.name)) {
            helper.setText(R.id.tv_device_name, item.getName());
        }
        if (!TextUtils.isEmpty(item.getDeviceAddress())) {
            helper.setText(R.id.tv_device_add, item.getDeviceAddress());
        }
        // Concatenating with an empty string passes the signal value to setText as text.
        helper.setText(R.id.tv_rssi, item.getRssi() + "");
    }
}
