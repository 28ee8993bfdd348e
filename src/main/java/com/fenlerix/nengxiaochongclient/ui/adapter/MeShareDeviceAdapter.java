/*
 * Lists ShareDevicesBean entries, each with its name, its btMac in the tv_station view, a product
 * avatar and a delete button. The delete button reports to the listener set through
 * setOnClickDelete, passing the row's position and its bean.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ShareDevicesBean;

public class MeShareDeviceAdapter extends BaseQuickAdapter<ShareDevicesBean.DataBean, BaseViewHolder> {

    public MeShareDeviceAdapter() {
        super(R.layout.item_share_device);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShareDevicesBean.DataBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // A null or empty name is shown as an empty string.
        tv_name.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());

        TextView tv_station = helper.getView(R.id.tv_station);
        tv_station.setText(item.getBtMac());

        TextView tv_delete = helper.getView(R.id.tv_delete);
        // The position is read when the click happens, not at bind time, and so is the listener
        // field, so a listener set after binding still gets clicks; while it is null a click does
        // nothing.
        tv_delete.setOnClickListener(v -> {
            if (onClickDelete != null) {
                onClickDelete.onClickDelete(helper.getAdapterPosition(), item);
            }
        });

        QMUIRadiusImageView iv_head = helper.getView(R.id.iv_head);
        // A missing product loads no avatar. A failed avatar load shows the default device icon.
        Glide.with(getContext())
                .load(item.getProduct() == null ? null : item.getProduct().getAvatar())
                .error(R.mipmap.icon_device_default)
                .into(iv_head);

    }

    private onClickDelete onClickDelete;

    public void setOnClickDelete(onClickDelete onClickDelete) {
        this.onClickDelete = onClickDelete;
    }

    public interface onClickDelete {
         void onClickDelete(int position, ShareDevicesBean.DataBean item);
    }

}
