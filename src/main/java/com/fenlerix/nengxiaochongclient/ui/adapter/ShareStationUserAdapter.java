/*
 * Binds each user a station is shared with: an avatar from the bean's URL with the app logo as the
 * error image, the name or "--", and a single contact line.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.StationShareUsers;

public class ShareStationUserAdapter extends BaseQuickAdapter<StationShareUsers.Data, BaseViewHolder> {

    private int type;

    public ShareStationUserAdapter(int type) {
        super(R.layout.item_share_station);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, StationShareUsers.Data data) {
        QMUIRadiusImageView ivHead = holder.findView(R.id.iv_head);
        Glide.with(getContext())
                .load(data.getAvatar())
                .error(R.mipmap.ic_logo)
                .into(ivHead);

        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(TextUtils.isEmpty(data.getName())?"--":data.getName());

        TextView tvStation = holder.getView(R.id.tv_station);
        // The contact line prefers the phone number and falls back to the email; an empty phone
        // with a non-empty email shows the email, and if both are empty the line reads "--".
        String msg = "--";
        if(TextUtils.isEmpty(data.getPhone())){
            msg = data.getEmail();
        }else{
            msg = data.getPhone();
        }

        tvStation.setText(TextUtils.isEmpty(msg)?"--":msg);
    }

}
