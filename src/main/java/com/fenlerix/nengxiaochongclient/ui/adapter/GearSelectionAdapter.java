/*
 * Shows device gear options whose row background and trailing check icon follow each item's check
 * flag.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.DeviceGearBean;

public class GearSelectionAdapter extends BaseQuickAdapter<DeviceGearBean, BaseViewHolder> {
  public GearSelectionAdapter() {
    super(R.layout.item_device_gear);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, DeviceGearBean item) {
    ConstraintLayout clContent = helper.getView(R.id.cl_content);
    TextView tvDeviceGear = helper.getView(R.id.tv_device_gear);
    // A checked row gets the highlighted background and a check icon on the end side of the text,
    // which is the right in left-to-right layouts.
    if (item.isCheck) {
      clContent.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.bg_device_conn));
      tvDeviceGear.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.icon_gear_check), null);
    } else {
      clContent.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_me_card));
      // Clearing all four compound drawables removes a check icon left over from a recycled
      // checked row.
      tvDeviceGear.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }
  }
}
