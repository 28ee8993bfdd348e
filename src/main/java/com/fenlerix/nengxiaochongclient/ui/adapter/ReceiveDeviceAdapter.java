/*
 * Lists devices received from others, showing the name, the btMac value and the product avatar.
 * Each bind sets every field from the item alone, so a recycled row carries nothing over.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ShareDevicesBean;

public class ReceiveDeviceAdapter extends BaseQuickAdapter<ShareDevicesBean.DataBean, BaseViewHolder> {

    public ReceiveDeviceAdapter() {
        super(R.layout.item_receive_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareDevicesBean.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        // A null or empty name shows as empty text.
        tvName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        TextView tvStation = helper.getView(R.id.tv_station);
        // The tv_station field shows the device's btMac value rather than a station name.
        tvStation.setText(item.getBtMac());
        QMUIRadiusImageView ivHead = helper.getView(R.id.iv_head);
        // A missing product loads no avatar. The default device icon is shown when the avatar fails to
        // load.
        Glide.with(getContext()).load(item.getProduct() == null ? null : item.getProduct().getAvatar())
                .error(R.mipmap.icon_device_default)
                .into(ivHead);
    }
}
