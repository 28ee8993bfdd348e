/*
 * Lists plain strings as device names, each with a delete button. A tap on delete passes the item
 * and its position to the onClickDelete callback set through setOnClickDelete. The adapter itself
 * removes nothing.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;

public class NfcBindAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private onClickDelete onClickDelete;

    public NfcBindAdapter() {
        super(R.layout.item_vin_bind_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 获取控件实例
        TextView tvDelete = helper.getView(R.id.tv_delete);  // 删除按钮
        TextView tvDeviceName = helper.getView(R.id.tv_deviceName);  // 设备名称
        tvDeviceName.setText(item);  // 设置设备名称

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除操作的逻辑
                int position = getItemPosition(item);
                // Without a registered callback the tap does nothing.
                if (onClickDelete != null) {
                    onClickDelete.onClickDelete(position, item);
                }
            }
        });
    }

    public interface onClickDelete {
        void onClickDelete(int position, String item);
    }

    public void setOnClickDelete(onClickDelete onClickDelete) {
        this.onClickDelete = onClickDelete;
    }
}
