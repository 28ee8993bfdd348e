/*
 * Lists stations by name in a popup and marks one as selected. The selected id lives in
 * selectedStationId and is set by moveTargetToFirst or setSelectStationId. convert compares each
 * row's id with it to show tvArrow and the theme colour on the matching row. moveTargetToFirst
 * only reorders the list it is given, so the caller must hand that list to the adapter afterwards
 * for the new order to appear.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;

import java.util.Collections;
import java.util.List;

public class MeStationAdapter extends BaseQuickAdapter<ResponseStationInfoList.StationData, BaseViewHolder> {
    /**
     * Empty means no row is marked; convert checks for emptiness before comparing ids.
     */
    private String selectedStationId = "";

    public MeStationAdapter() {
        super(R.layout.pop_item_station_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseStationInfoList.StationData item) {
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }

        // 安全比较
        if (!TextUtils.isEmpty(selectedStationId) && selectedStationId.equals(item.getId())) {
            helper.setGone(R.id.tvArrow, false);
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.theme));
        } else {
            helper.setGone(R.id.tvArrow, true);
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.mainFont));
        }
    }

    /**
     * 将目标 id 项移动到列表第一位
     *
     * @param data      新的数据列表
     * @param targetId  需要移动到最前的 id
     */
    public void moveTargetToFirst(List<ResponseStationInfoList.StationData> data, String targetId) {
        this.selectedStationId = targetId;
        int targetIndex = -1;
        // Finds the first row whose id equals targetId. An empty or null targetId matches nothing,
        // so the order is unchanged and no row is marked.
        for (int i = 0; i < data.size(); i++) {
            // 安全比较
            if (!TextUtils.isEmpty(targetId) && targetId.equals(data.get(i).getId())) {
                targetIndex = i;
                break;
            }
        }
        // The item is swapped into place, not shifted: for [A, B, C] with target C the result is
        // [C, B, A]. A match at index 0, or no match, leaves the order as it is.
        if (targetIndex > 0) {
            Collections.swap(data, 0, targetIndex);
        }
    }

    public void setSelectStationId(String id){
        selectedStationId = id;
    }
}
