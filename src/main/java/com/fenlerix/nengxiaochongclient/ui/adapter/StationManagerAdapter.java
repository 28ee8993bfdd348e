/*
 * Binds the user's station list with load-more support. Each row shows the name, either the detail
 * address or a no-address placeholder, the device total, a cover image, and an arrow shown only
 * when the current user owns the station. The owner check reads the stored user id from MMKV on
 * every bind.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.base.MMKVBase;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;

import java.util.List;

public class StationManagerAdapter extends BaseQuickAdapter<ResponseStationInfoList.StationData, BaseViewHolder> implements LoadMoreModule {

    public StationManagerAdapter() {
        super(R.layout.item_device_manage);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResponseStationInfoList.StationData item) {
        holder.setText(R.id.tvName, TextUtils.isEmpty(item.getName())?"":item.getName());
        // Exactly one of the two address views is shown, and both are set on every bind because a
        // recycled row may carry the opposite state.
        if(TextUtils.isEmpty(item.getDetailAddress())){
            holder.setVisible(R.id.tvNoAddress,true);
            holder.setGone(R.id.tvAddress,true);
        }else{
            holder.setVisible(R.id.tvAddress,true);
            holder.setGone(R.id.tvNoAddress,true);
            holder.setText(R.id.tvAddress, TextUtils.isEmpty(item.getDetailAddress())?"":item.getDetailAddress());
        }

        ResponseStationInfoList.StationData.DeviceStats deviceStats = item.getDeviceStats();
        // Missing device stats count as zero, so the row reads "0" followed by the localized unit
        // text.
        int deviceCount = 0;
        if(deviceStats != null){
            deviceCount = deviceStats.getTotal();
        }
        holder.setText(R.id.tvDeviceCount,deviceCount + getContext().getString(R.string.个设备)); // 使用国际化资源
        QMUIRadiusImageView ivHead = holder.getView(R.id.iv_head);
        List<String> pictures = item.getPictures();
        // Only the first picture becomes the cover. A null or empty list loads the default image
        // directly instead of relying on Glide's error path.
        if (pictures == null || pictures.isEmpty()) {
            // 加载默认图片
            Glide.with(getContext())
                    .load(R.mipmap.icon_device_default)
                    .into(ivHead);
        } else {
            Glide.with(getContext())
                    .load(pictures.get(0))
                    .error(R.mipmap.icon_device_default) // 加载失败时显示默认图片
                    .into(ivHead);
        }

        // BaseViewHolder's setVisible uses INVISIBLE for false, so non-owners keep the arrow's
        // space without seeing it.
        holder.setVisible(R.id.ivArrowRight,isStationOwner(item));
    }

    private boolean isStationOwner(ResponseStationInfoList.StationData item){
        // The empty default keeps userId non-null, so equals can be called without a null check.
        String userId = MMKVBase.getInstance().getString("userId", "");
        return userId.equals(item.getOwnerID());
    }
}
