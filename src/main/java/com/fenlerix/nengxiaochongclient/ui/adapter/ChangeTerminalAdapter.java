/*
 * Shows each station entry's name in a row of a terminal list that supports paged loading through
 * the library's load-more module.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;

public class ChangeTerminalAdapter extends BaseQuickAdapter<ResponseStationInfoList.StationData, BaseViewHolder> implements LoadMoreModule {
  public ChangeTerminalAdapter() {
    super(R.layout.item_chang_terminal);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, ResponseStationInfoList.StationData item) {
    // A null or empty name is written as an empty string, so a recycled row never keeps an earlier
    // station's name.
    helper.setText(R.id.tv_terminal_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
  }
}
