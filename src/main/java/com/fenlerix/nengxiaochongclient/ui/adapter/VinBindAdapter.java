/*
 * Lists devices bound to a VIN, showing each device type with a delete button. Delete taps go to
 * one optional callback along with the item and its current position.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.HomeDeviceBean;

/**
 * VIN码绑定设备列表
 */
public class VinBindAdapter extends BaseQuickAdapter<HomeDeviceBean, BaseViewHolder> {

    public VinBindAdapter() {
        super(R.layout.item_vin_bind_device);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeDeviceBean homeDeviceBean) {

        TextView tvDelete = (TextView) baseViewHolder.getView(R.id.tv_delete);
        TextView tvDeviceName = (TextView) baseViewHolder.getView(R.id.tv_deviceName);

        tvDeviceName.setText(homeDeviceBean.getDeviceType());
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up at tap time rather than captured at bind time, so
                // removals made since binding don't give a stale index; it is -1 if the item is no
                // longer in the data.
                int deviceIndex = getItemPosition(homeDeviceBean);
                if (onClickDelete != null) {
                    onClickDelete.onClickDelete(deviceIndex, homeDeviceBean);
                }
            }
        });

    }

    /**
     * Null until setOnClickDelete is called, and delete taps do nothing meanwhile.
     */
    private onClickDelete onClickDelete;

    public interface onClickDelete {
        void onClickDelete(int position, HomeDeviceBean homeDeviceBean);
    }

    public void setOnClickDelete(onClickDelete onClickDelete) {
        this.onClickDelete = onClickDelete;
    }
}
