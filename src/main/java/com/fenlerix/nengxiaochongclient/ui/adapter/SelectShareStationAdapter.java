/*
 * Lists stations to pick for sharing, showing the name and address, with empty text when either is
 * missing. Implementing LoadMoreModule turns on the library's load-more support, so more pages of
 * stations can be appended.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;

public class SelectShareStationAdapter extends BaseQuickAdapter<ResponseStationInfoList.StationData, BaseViewHolder> implements LoadMoreModule {

    public SelectShareStationAdapter() {
        super(R.layout.item_select_share_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseStationInfoList.StationData item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        TextView tvStation = helper.getView(R.id.tv_station);
        tvStation.setText(!TextUtils.isEmpty(item.getAddress()) ? item.getAddress() : "");
    }
}
