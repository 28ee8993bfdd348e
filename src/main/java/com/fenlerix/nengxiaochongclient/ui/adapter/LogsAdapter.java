/*
 * Renders log entries as numbered cards of hex values, where each entry's own 1-based position,
 * not its adapter index, picks the top, bottom or plain background and whether the divider view
 * shows. Content shorter than eight characters is left-padded with zeros by addZero before "0x" is
 * added.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.LogsBean;

public class LogsAdapter extends BaseQuickAdapter<LogsBean, BaseViewHolder> {

    public LogsAdapter() {
        super(R.layout.item_logs);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LogsBean item) {

        Integer position = item.getPosition();
        ConstraintLayout cl_content = helper.getView(R.id.cl_content);
        View view = helper.getView(R.id.view);
        // Position 1 is tested first, so a one-entry list gets the top shape with its divider
        // visible rather than the bottom shape.
        if (position == 1) {
            cl_content.setBackgroundResource(R.drawable.shape_bg_top_12);
            view.setVisibility(View.VISIBLE);
        } else if (position == getData().size()) {
            cl_content.setBackgroundResource(R.drawable.shape_bg_bottom_12);
            view.setVisibility(View.GONE);
        } else {
            cl_content.setBackgroundResource(R.color.color_white);
            view.setVisibility(View.VISIBLE);
        }

        TextView textView = helper.getView(R.id.tvPosition);
        textView.setText(position + "");
        TextView textView1 = helper.getView(R.id.tvData);
        String content = item.getContent();
        if (content.length() < 8) {
            textView1.setText("0x" + addZero(content,8));
        } else {
            textView1.setText("0x" + item.getContent());
        }
    }

    /**
     * Inserts zeros at the front until the length reaches count; strings of count or more
     * characters come back unchanged. Example: "1A" with count 8 becomes "0000001A".
     */
    private static String addZero(String content, int count){
        StringBuilder sb = new StringBuilder(content);
        for (int i=sb.length();i<count;i++) {
            sb.insert(0, "0");
        }
        return sb.toString();
    }

}
