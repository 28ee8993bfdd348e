/*
 * Shows each device entry with a heading and the device name. The heading is the alias, or the
 * product's name when the alias is empty.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;

public class DeviceListAdapter extends BaseQuickAdapter<ResponseDeviceListBean.Data, BaseViewHolder> {
  public DeviceListAdapter() {
    super(R.layout.item_device_list);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, ResponseDeviceListBean.Data item) {
    String productKey = "";
    // A null or empty alias falls back to the product name. In that case the product object is
    // dereferenced, so it has to be present.
    if (TextUtils.isEmpty(item.getAlias())) {
      productKey = item.getProduct().getName();
    } else {
      productKey = item.getAlias();
    }
    helper.setText(R.id.tvProductKey, productKey);
    helper.setText(R.id.tvDeviceName, item.getName());
  }
}
