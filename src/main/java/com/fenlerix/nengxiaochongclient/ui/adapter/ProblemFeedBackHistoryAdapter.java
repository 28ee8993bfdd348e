/*
 * Binds each feedback history entry: its description, its topic after the feedbackMotif label, its
 * creation time and its pictures. The pictures go to a nested RecyclerView in the row. The first
 * time a row view is bound, that RecyclerView gets its own FeedItemAdapter and a three-column
 * grid. Later binds of the recycled view only swap that adapter's list.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.base.utils.TimeUtil;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.alvevik.quickstart.widget.recyclerview.GridSpaceItemDecoration;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ProblemFeedBackBean;

public class ProblemFeedBackHistoryAdapter extends BaseQuickAdapter<ProblemFeedBackBean.DataBean, BaseViewHolder> {

    public ProblemFeedBackHistoryAdapter() {
        super(R.layout.item_history_feed_back);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemFeedBackBean.DataBean item) {
        QMUIRadiusImageView ivHead = helper.findView(R.id.iv_head);
        TextView tv_feedback_content = helper.findView(R.id.tv_feedback_content);
        RecyclerView imgRecyclerView = helper.findView(R.id.imgRecyclerView);
        TextView tv_type = helper.findView(R.id.tv_type);
        TextView tv_time = helper.findView(R.id.tv_time);
        TextView tv_platform_reply = helper.findView(R.id.tv_platform_reply);

        tv_feedback_content.setText(item.getDescribe());
        tv_type.setText(getContext().getString(R.string.feedbackMotif) + ":" + item.getTopic());

        // A time that fails to convert is logged and tv_time is cleared, so the rest of the row
        // still binds.
        try {
            String fmTime = TimeUtil.convertDateFormat(item.getCreatedAt(), "yyyy-MM-dd HH:mm:ss");
            tv_time.setText(getContext().getString(R.string.反馈时间) + ":" + fmTime);
        } catch (Exception e) {
            e.printStackTrace();
            tv_time.setText("");
        }
        // 每个条目的图片列表使用各自的适配器
        FeedItemAdapter adapter = (FeedItemAdapter) imgRecyclerView.getAdapter();
        // Setup runs once per row view. Running it on every bind would add another
        // GridSpaceItemDecoration each time and stack the spacing.
        if(adapter == null) {
            adapter = new FeedItemAdapter();
            imgRecyclerView.setAdapter(adapter);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            layoutManager.setAutoMeasureEnabled(true);
            // Three columns with two 10dp gaps, converted to pixels for the current screen
            // density.
            GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration
                    (3, Utils.dip2px(getContext(), 10.0f), Utils.dip2px(getContext(), 10.0f));

            imgRecyclerView.addItemDecoration(itemDecoration);
            imgRecyclerView.setLayoutManager(layoutManager);
        }
        // Replaces the previous entry's pictures, so a recycled view never shows another entry's
        // images.
        adapter.setList(item.getPictures());
    }
}
