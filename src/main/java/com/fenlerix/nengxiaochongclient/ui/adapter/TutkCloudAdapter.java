/*
 * Lists purchasable cloud-storage goods with name and price and highlights the chosen card. The
 * description is hidden unless the hosting activity's part number equals one specific value.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.GoodsInfosResp;
import com.fenlerix.nengxiaochongclient.ui.activity.VideoCloudActivity;

public class TutkCloudAdapter extends BaseQuickAdapter<GoodsInfosResp.GoodsInfo, BaseViewHolder> {
    /**
     * Selection is tracked by goods id, with -1 meaning none, so the highlight follows the item
     * carrying that id rather than a row index.
     */
    private int selectedId = -1;
    private int selectedPosition = -1;
    private VideoCloudActivity activity;
    public TutkCloudAdapter(VideoCloudActivity activity) {
        super(R.layout.item_tutk_cloud);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsInfosResp.GoodsInfo item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvPrice, "￥" + item.getPrice());
        View clCloudCard = holder.getView(R.id.clCloudCard);
        // Every bind recomputes the selected state, so the full refresh in setSelectedPosition
        // also clears the highlight from the previously chosen card.
        clCloudCard.setSelected(selectedId == item.getId());

        // The description shows only when partNumber equals that exact string; any other value,
        // including null, hides it.
        holder.setGone(R.id.tvDesc,"WSS30-0S302".equals(activity.partNumber)?false:true);
    }

    public void setSelectedPosition(int position) {
        selectedId = getData().get(position).getId();
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedId() {
        return selectedId;
    }

}
