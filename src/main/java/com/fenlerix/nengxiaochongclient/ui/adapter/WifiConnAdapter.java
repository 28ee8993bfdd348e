/*
 * Binds Wi-Fi scan results to list rows that show the network name, the signal level and a connect
 * label. The row whose adapter position equals selectedPosition shows the connected text instead.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.net.wifi.ScanResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;

public class WifiConnAdapter extends BaseQuickAdapter<ScanResult,BaseViewHolder> {
    //列表中选中的item
    private int selectedPosition = -1;

    public WifiConnAdapter() {
        super(R.layout.item_wifi_scan_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanResult result) {
        helper.setText(R.id.tvWifiName, result.SSID);
        helper.setText(R.id.tvRssi, String.valueOf(result.level));
        if (getItemPosition(result) == selectedPosition) {
            helper.setText(R.id.tvWificonn, R.string.已连接);
        } else {
            helper.setText(R.id.tvWificonn, R.string.连接);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
