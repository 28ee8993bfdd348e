/*
 * Holds Wi-Fi info beans for a list using the item_wifi_info_list layout. convert binds nothing,
 * so every row shows the layout exactly as inflated, whatever its bean.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.WifiInfoBean;

public class WIFIListAdapter extends BaseQuickAdapter<WifiInfoBean, BaseViewHolder> {

    public WIFIListAdapter() {
        super(R.layout.item_wifi_info_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WifiInfoBean s) {

    }

}
