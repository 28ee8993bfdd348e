/*
 * Renders past feedback entries: the description, the category, the creation time reformatted for
 * display, and a nested three-column grid of the entry's pictures. Each row's picture RecyclerView
 * keeps its own FeedItemAdapter. That adapter is created and decorated on the first bind and
 * refilled with the entry's pictures on every bind.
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
import com.fenlerix.nengxiaochongclient.bean.HistoryRepairBean;

public class HistoryRepairAdapter extends BaseQuickAdapter<HistoryRepairBean.DataBean, BaseViewHolder> {
  private String sourceFormat = "yyyy-MM-dd'T'HH:mm:ss";
  /**
   * Holds the nested adapter of whichever row was bound last. convert reassigns it before each
   * use.
   */
  private FeedItemAdapter adapter;

  public HistoryRepairAdapter() {
    super(R.layout.item_history_feed_back);
  }

  @Override
  protected void convert(BaseViewHolder helper, HistoryRepairBean.DataBean item) {
    QMUIRadiusImageView ivHead = (QMUIRadiusImageView) helper.findView(R.id.iv_head);
    TextView tvFeedbackContent = (TextView) helper.findView(R.id.tv_feedback_content);
    RecyclerView rvPicture = (RecyclerView) helper.findView(R.id.imgRecyclerView);
    TextView tvType = (TextView) helper.findView(R.id.tv_type);
    TextView tvTime = (TextView) helper.findView(R.id.tv_time);
    TextView tvPlatformReply = (TextView) helper.findView(R.id.tv_platform_reply);
    tvFeedbackContent.setText(item.getDescribe());
    tvType.setText(getContext().getString(R.string.feedbackType) + ":" + item.getKind());
    String time = null;
    // If the date cannot be converted, the time text is left empty.
    tvTime.setText("");
    try {
      time = TimeUtil.convertDateFormat(item.getCreatedAt(), "yyyy-MM-dd HH:mm:ss");
      tvTime.setText(getContext().getString(R.string.反馈时间) + ":" + time);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // 每个条目的图片列表使用各自的适配器
    adapter = (FeedItemAdapter) rvPicture.getAdapter();
    // The layout manager and spacing decoration are added only when no adapter is attached yet, so
    // a recycled row does not stack a second decoration.
    if (adapter == null) {
      adapter = new FeedItemAdapter();
      rvPicture.setAdapter(adapter);
      GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
      gridLayoutManager.setAutoMeasureEnabled(true);
      // Three columns with 10dp of spacing on both axes, converted to pixels for the screen
      // density.
      rvPicture.addItemDecoration(new GridSpaceItemDecoration(3, Utils.dip2px(getContext(), 10), Utils.dip2px(getContext(), 10)));
      rvPicture.setLayoutManager(gridLayoutManager);
    }
    // Replacing the list on every bind means a recycled row shows only the current entry's
    // pictures.
    adapter.setList(item.getPictures());
  }
}
