/*
 * Adapter for MapAddressBean rows that inflates R.layout.item_location_address; convert sets no
 * views, so each row shows only what the layout itself defines.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.MapAddressBean;

public class LocationAddressAdapter extends BaseQuickAdapter<MapAddressBean, BaseViewHolder> {
    public LocationAddressAdapter() {
        super(R.layout.item_location_address);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MapAddressBean item) {
    }
}
