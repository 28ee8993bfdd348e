/*
 * Binds recorded events for playback: time of day, a duration taken from bits of the event id, a
 * thumbnail, and, in selection mode, a check mark reflecting each event's selected flag. Switching
 * selection mode refreshes every row, and taps on the cover and the select dot are delivered as
 * child clicks.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.base.utils.TimeUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.TutkEventBean;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class VideoPlaybackAdapter extends BaseQuickAdapter<TutkEventBean, BaseViewHolder> {
    /**
     * While false, the select dot is hidden on every row and the check icons are not updated.
     */
    private boolean inSelected = false;

    public boolean isInSelected() {
        return inSelected;
    }

    /**
     * A full refresh is needed because every visible row must show or hide its dot.
     */
    public void setInSelected(boolean inSelected) {
        this.inSelected = inSelected;
        notifyDataSetChanged();
    }

    private static final String TAG = "VideoPlaybackAdapter";

    public VideoPlaybackAdapter() {
        super(R.layout.item_video_playback);
        
        // 设置子view点击监听
        addChildClickViewIds(R.id.ivCover, R.id.ivDotSelect);
    }

    @Override
    protected void convert(BaseViewHolder holder, TutkEventBean item) {
        // Any exception while binding is logged and swallowed, which leaves the row partly bound
        // instead of crashing the list.
        try {
            // 将时间格式化为 HH:mm 格式并显示
            String formattedTime = TimeUtil.convertDateFormat(item.getCreated(),"HH:mm");
            holder.setText(R.id.tvTime, formattedTime);
            
            // 设置时长
            int duration = getDuration(item);
            // A 30-second event shows the localized label, a colon, then "30s".
            holder.setText(R.id.tvDurationTime, getContext().getString(R.string.时长)+"："+duration + "s");
            
            // 加载封面图
            QMUIRadiusImageView ivCover = holder.getView(R.id.ivCover);
            Glide.with(getContext())
                    .load(item.getThumbnailUrl())
                    .error(R.mipmap.icon_device_default)
                    .into(ivCover);
            
            // 根据选择状态显示/隐藏选择按钮
            holder.setGone(R.id.ivDotSelect, !inSelected);
            
            // 设置选择状态
            if (inSelected) {
                boolean isSelected = item.isSelected();
                holder.setImageResource(R.id.ivDotSelect, 
                    isSelected ? R.mipmap.check_video : R.mipmap.uncheck_video);
            }
            
        } catch (Exception e) {
            Log.e(TAG, "事件回放列表异常: " + e.getMessage());
            e.printStackTrace();
        }
    }

    // 按指定格式提取时间
    public static String extractHourMinute(String dateTime, String pattern) {
        // 定义输入的日期时间格式
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // 解析输入的日期时间字符串
        LocalDateTime dateTimeObj = LocalDateTime.parse(dateTime, inputFormatter);
        // 定义输出的日期时间格式
        DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern(pattern);
        // 格式化输出
        return outputFormatter.format(dateTimeObj);
    }

    // 时长取自 eventId 的第 24~31 位
    public int getDuration(TutkEventBean bean) {
        // Shifts right by 24 and masks to 8 bits, so the result is always 0–255 even for a
        // negative id; for example, eventId 0x1E000000 gives 0x1E, which is 30 seconds.
        return (bean.getEventId() >> 24) & 0xFF;
    }
}
