/*
 * Shows feedback categories as chips whose text colour and background follow each item's selection
 * flag. Selected chips use a blue style and the others use a grey style.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.FeedbackBean;

public class FeedbackTypeAdapter extends BaseQuickAdapter<FeedbackBean, BaseViewHolder> {
  public FeedbackTypeAdapter() {
    super(R.layout.feedback_item_z);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, FeedbackBean item) {
    TextView tvFeedType = helper.getView(R.id.tv_feed_type);
    tvFeedType.setText(item.getClassifyName());
    // Both branches set the colour and the background, so a recycled chip never keeps the other
    // state's style.
    if (item.isSele()) {
      tvFeedType.setTextColor(getContext().getResources().getColor(R.color.color_3B87F7));
      tvFeedType.setBackground(getContext().getDrawable(R.drawable.bg_feedback_blue));
    } else {
      tvFeedType.setTextColor(getContext().getResources().getColor(R.color.color_999999));
      tvFeedType.setBackground(getContext().getDrawable(R.drawable.bg_feedback_gray));
    }
  }
}
