/*
 * Lists device entries as single-choice rows that show each entry's name and a check mark
 * mirroring its select flag. Tapping the check mark moves the selection to that entry. The
 * selection is stored in the data items themselves, so the chosen entry is found by scanning the
 * items for the set flag.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ResponseDeviceListBean;

public class ChangeTerminalTypeAdapter extends BaseQuickAdapter<ResponseDeviceListBean.Data, BaseViewHolder> {

  public ChangeTerminalTypeAdapter() {
    super(R.layout.item_change_terminal_type);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, ResponseDeviceListBean.Data chargingPileTypeBean) {
    AppCompatCheckedTextView tv_select = (AppCompatCheckedTextView) helper.findView(R.id.tv_select);
    AppCompatImageView iv_image = (AppCompatImageView) helper.findView(R.id.iv_image);
    AppCompatTextView title = (AppCompatTextView) helper.findView(R.id.tv_typeName);
    title.setText(TextUtils.isEmpty(chargingPileTypeBean.getName()) ?"":chargingPileTypeBean.getName());
    tv_select.setChecked(chargingPileTypeBean.select);
    // A new listener is attached on every bind and captures this row's item rather than its
    // position.
    tv_select.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The position is looked up from the item at click time, because rows may have shifted
        // since this row was bound.
        int currentPosition = getItemPosition(chargingPileTypeBean);
        // Single selection: every row is cleared, then only this one is set and shown.
        for (ResponseDeviceListBean.Data data : getData()) {
          data.setSelect(false);
        }
        getData().get(currentPosition).setSelect(true);
        // A full refresh is needed because the previously checked row may be anywhere in the list
        // and must be redrawn unchecked.
        notifyDataSetChanged();
      }
    });
  }
}
