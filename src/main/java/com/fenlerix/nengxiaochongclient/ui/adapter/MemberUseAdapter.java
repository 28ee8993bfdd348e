/*
 * Shows the users a station is shared with, each with an avatar, a display name and a delete
 * control. The row at position 0 hides the delete control and every other row shows it.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;

public class MemberUseAdapter extends BaseQuickAdapter<StationShareUsers.Data, BaseViewHolder> {

    public MemberUseAdapter() {
        super(R.layout.item_station_users);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationShareUsers.Data item) {
        QMUIRadiusImageView ivHead = helper.findView(R.id.ivHead);
        // An empty avatar loads the round logo directly; a failed avatar load also falls back to
        // it.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            Glide.with(getContext()).load(item.getAvatar())
                    .error(R.mipmap.ic_logo_round)
                    .into(ivHead);
        } else {
            Glide.with(getContext()).load(R.mipmap.ic_logo_round).into(ivHead);
        }

        if (!TextUtils.isEmpty(item.getName())) {
            String str = item.getName().trim();
            // Drops the +86- prefix from names without @, so +86-123 becomes 123, while a@b keeps
            // its text.
            if (!str.contains("@") && str.startsWith("+86-")) {
                str = str.substring(4);
            }
            helper.setText(R.id.tvName, str);
        } else {
            helper.setText(R.id.tvName, "");
        }
        // The position is looked up from the item, so only the first row hides tv_delete.
        int pos = getItemPosition(item);
        helper.setGone(R.id.tv_delete, pos == 0);
    }
}
