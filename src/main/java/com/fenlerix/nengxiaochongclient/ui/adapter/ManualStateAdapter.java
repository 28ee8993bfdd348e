/*
 * Lists manual topics and marks the selected one from the bean's isSele flag: a selected row shows
 * the left indicator with highlighted text and background, other rows hide it and use color333
 * text on white. The adapter only reads the flag, so the caller sets isSele and refreshes.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ManualsBean;

public class ManualStateAdapter extends BaseQuickAdapter<ManualsBean.DataBean, BaseViewHolder> {
    public ManualStateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManualsBean.DataBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_left = helper.getView(R.id.iv_left);
        RelativeLayout relative_item = helper.getView(R.id.relative_item);
        tv_name.setText(item.getTopic());
        // Both branches set all three properties, so a recycled row never keeps the look of the
        // item bound before it.
        if (item.isSele()) {
            iv_left.setVisibility(View.VISIBLE);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.color_3B87F7));
            relative_item.setBackgroundColor(getContext().getResources().getColor(R.color.color_background));
        } else {
            iv_left.setVisibility(View.GONE);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.color333));
            relative_item.setBackgroundColor(getContext().getResources().getColor(R.color.color_white));
        }


    }
}
