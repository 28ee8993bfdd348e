/*
 * Lists stations received from others, showing the name, the map address and the owner's avatar.
 * The avatar comes from the station's users list, from the first user whose id matches ownerID.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;

public class ReceiveStationAdapter extends BaseQuickAdapter<ResponseStationInfoList.StationData, BaseViewHolder> {

    public ReceiveStationAdapter() {
        super(R.layout.item_receive_station);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseStationInfoList.StationData item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_station, item.getMapAddress());
        String url = "";
        for (ResponseStationInfoList.StationData.Users users : item.getUsers()) {
            // Both ids are turned into strings, so ids of different numeric types still compare by
            // value: 12 and 12L both give "12".
            if (TextUtils.equals(String.valueOf(item.getOwnerID()), String.valueOf(users.getId()))) {
                url = users.getAvatar();
                break;
            }
        }
        QMUIRadiusImageView ivHead = helper.getView(R.id.iv_head);
        // If no user matches, url stays empty and icon_device_default serves as the error image.
        Glide.with(getContext()).load(url)
                .error(R.mipmap.icon_device_default)
                .into(ivHead);
    }
}
