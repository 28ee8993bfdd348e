/*
 * Renders firmware-update rows whose look depends on one adapter-wide mode flag rather than on
 * each item. In delete mode every row hides its device details and shows a delete marker. convert
 * does not read the bound item.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.DeviceFirmwareUpdateBean;

public class DeviceFirmwareUpdateAdapter extends BaseQuickAdapter<DeviceFirmwareUpdateBean, BaseViewHolder> {
  /**
   * One flag is shared by all rows. It starts false, so rows open in normal mode.
   */
  private boolean showAllDelete;

  public DeviceFirmwareUpdateAdapter() {
    super(R.layout.item_device_firmware_update);
  }

  @Override
  protected void convert(BaseViewHolder helper, DeviceFirmwareUpdateBean item) {
    Group groupDevice = (Group) helper.findView(R.id.group_device);
    ImageView deleteView = (ImageView) helper.findView(R.id.iv_select_delete);
    if (showAllDelete) {
      groupDevice.setVisibility(View.GONE);
      deleteView.setVisibility(View.VISIBLE);
    } else {
      groupDevice.setVisibility(View.VISIBLE);
      deleteView.setVisibility(View.GONE);
    }
  }

  public void setShowAllDelete(boolean showAllDelete) {
    this.showAllDelete = showAllDelete;
    // Every row's visibility depends on this flag, so the whole list is rebound rather than single
    // items.
    notifyDataSetChanged();
  }
}
