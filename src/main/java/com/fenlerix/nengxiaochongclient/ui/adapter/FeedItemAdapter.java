/*
 * Loads each image address string into a rounded image view of a picture grid, using Glide.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;

public class FeedItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public FeedItemAdapter() {
    super(R.layout.feed_item_pic_z);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    QMUIRadiusImageView headImg = (QMUIRadiusImageView) helper.findView(R.id.item_head);
    // The placeholder shows until Glide finishes loading, and loading into a recycled view
    // replaces that view's earlier request.
    Glide.with(getContext()).load(item).placeholder(R.mipmap.feed_item_pic).into(headImg);

  }
}
