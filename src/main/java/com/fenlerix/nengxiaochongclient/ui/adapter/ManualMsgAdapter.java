/*
 * Shows each manual item as its avatar, loaded by Glide with R.mipmap.user_manual as the error
 * image, beside its name. The row layout id comes from the caller and must contain iv_left and
 * tv_name.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ManualsBean;

public class ManualMsgAdapter extends BaseQuickAdapter<ManualsBean.DataBean.ItemsBean, BaseViewHolder> {

    public ManualMsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManualsBean.DataBean.ItemsBean item) {
        QMUIRadiusImageView iv_left = helper.getView(R.id.iv_left);
        Glide.with(getContext()).load(item.getAvatar()).error(R.mipmap.user_manual).into(iv_left);
        helper.setText(R.id.tv_name, item.getName());
    }
}
