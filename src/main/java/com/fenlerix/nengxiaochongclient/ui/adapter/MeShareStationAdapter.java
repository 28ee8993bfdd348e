/*
 * Lists ShareStationBean entries with name, map address, the owner's avatar and a delete button
 * wired to the listener set through setOnClickDelete. The avatar URL comes from the entry in the
 * item's users whose id matches ownerID.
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
import com.fenlerix.nengxiaochongclient.bean.ShareStationBean;

public class MeShareStationAdapter extends BaseQuickAdapter<ShareStationBean.DataBean, BaseViewHolder> {

    public MeShareStationAdapter() {
        super(R.layout.item_share_station);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShareStationBean.DataBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());

        TextView tv_station = helper.getView(R.id.tv_station);
        tv_station.setText(item.getMapAddress());

        TextView tv_delete = helper.getView(R.id.tv_delete);
        // As in the device list, position and listener are read at click time, and a null listener
        // ignores the click.
        tv_delete.setOnClickListener(v -> {
            if (onClickDelete != null) {
                onClickDelete.onClickDelete(helper.getAdapterPosition(), item);
            }
        });

        String imageUrl = "";
        // Ids are compared as strings through String.valueOf, so a null id on either side becomes
        // "null"; the first match wins, and with no match imageUrl stays empty and Glide is given
        // an empty string, with icon_device_default as the error image.
        for (ShareStationBean.DataBean.UsersBean userBean : item.getUsers()) {
            if (TextUtils.equals(String.valueOf(item.getOwnerID()), String.valueOf(userBean.getId()))) {
                imageUrl = userBean.getAvatar();
                break;
            }
        }

        QMUIRadiusImageView iv_head = helper.getView(R.id.iv_head);
        Glide.with(getContext())
                .load(imageUrl)
                .error(R.mipmap.icon_device_default)
                .into(iv_head);

    }

    private onClickDelete onClickDelete;

    public void setOnClickDelete(onClickDelete onClickDelete) {
        this.onClickDelete = onClickDelete;
    }

    public interface onClickDelete {
        void onClickDelete(int position, ShareStationBean.DataBean item);
    }

}
