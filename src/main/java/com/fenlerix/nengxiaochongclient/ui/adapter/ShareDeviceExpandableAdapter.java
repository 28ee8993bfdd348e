/*
 * Shows devices in an expandable list with two fixed groups: group 0 for the devices shared out
 * (shareList) and group 1 for the devices received (receiveList). The setters replace one list and
 * trigger a redraw. getChildrenCount, getChild, getChildView and the get…Item helpers all choose
 * the list by group index. Group and child views are recycled through view holders kept in each
 * view's tag. Taps on a row or on its delete view go to a single OnChildItemClickListener, which
 * tells them apart by the view id it receives.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ShareDevicesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享/接收设备 ExpandableListView 适配器
 */
public class ShareDeviceExpandableAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Indexed by group position, so its length must stay in step with getGroupCount.
     */
    private final String[] groupTitles;

    private List<ShareDevicesBean.DataBean> shareList = new ArrayList<>();
    private List<ShareDevicesBean.DataBean> receiveList = new ArrayList<>();

    /** 子项点击回调 */
    public interface OnChildItemClickListener {
        /**
         * id is the id of the tapped view, R.id.cl_content or R.id.tv_delete, so one callback can
         * handle both actions.
         */
        void onChildClick(long id,int groupPosition, int childPosition, ShareDevicesBean.DataBean item);
    }
    /**
     * Optional; while it is null, taps on child rows are ignored.
     */
    private OnChildItemClickListener onChildItemClickListener;
    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.onChildItemClickListener = listener;
    }
    public ShareDeviceExpandableAdapter(Context context) {
        this.context = context;
        groupTitles = new String[]{context.getString(R.string.meShare), context.getString(R.string.meReceive)};
    }

    /** 设置分享列表数据 */
    public void setShareList(List<ShareDevicesBean.DataBean> data) {
        // A null list is replaced by an empty one, so size and get calls never see null. A
        // non-null list is kept as given, not copied.
        this.shareList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** 设置接收列表数据 */
    public void setReceiveList(List<ShareDevicesBean.DataBean> data) {
        this.receiveList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** 获取分组标题 */
    @Override
    public String getGroup(int i) {
        return groupTitles[i];
    }

    @Override
    public int getGroupCount() {
        // Fixed at two, and elsewhere every group index other than 0 is read as the receive group.
        return 2;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public int getChildrenCount(int i) {
        return i == 0 ? shareList.size() : receiveList.size();
    }

    @Override
    public Object getChild(int i, int i1) {
        return i == 0 ? shareList.get(i1) : receiveList.get(i1);
    }

    @Override
    public long getChildId(int i, int i1) {
        // Ids are just child positions and change when a list changes; hasStableIds returns false
        // to match.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /** 分组项 view 复用 */
    private static class GroupViewHolder {
        TextView tvTitle;
        ImageView ivExpand;
    }

    /** 子项 view 复用 */
    private static class ChildViewHolder {
        ConstraintLayout clContent;
        QMUIRadiusImageView ivHead;
        TextView tvName;
        TextView tvStation;
        TextView tv_delete;
        ImageView ivArrowRight;
    }

    /** 分组view */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            // Inflation and view lookups happen only for a new view; a recycled view reuses the
            // holder stored in its tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_group_header, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_group_title);
            holder.ivExpand = convertView.findViewById(R.id.ivExpand);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(groupTitles[groupPosition]);
        // ivExpand's selected state follows whether the group is expanded, so its drawable can
        // reflect that state.
        holder.ivExpand.setSelected(isExpanded);
        return convertView;
    }

    /** 子view */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_child, parent, false);
            holder = new ChildViewHolder();
            // This view is hidden once, at inflation, and nothing here shows it again, so recycled
            // views keep it hidden.
            convertView.findViewById(R.id.gr_device_count).setVisibility(View.GONE);
            holder.ivHead = convertView.findViewById(R.id.iv_head);
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvStation = convertView.findViewById(R.id.tvStation);
            holder.clContent = convertView.findViewById(R.id.cl_content);
            holder.tv_delete = convertView.findViewById(R.id.tv_delete);
            holder.ivArrowRight = convertView.findViewById(R.id.ivArrowRight);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // 设置数据
        ShareDevicesBean.DataBean item;
        if (groupPosition == 0) {
            item = shareList.get(childPosition);
            holder.ivArrowRight.setVisibility(View.VISIBLE);
        } else {
            item = receiveList.get(childPosition);
            // INVISIBLE rather than GONE keeps the arrow's space in the layout for received rows.
            holder.ivArrowRight.setVisibility(View.INVISIBLE);
        }
        holder.tvName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        holder.tvStation.setText(item.getBtMac() != null ? item.getBtMac() : "");
        // 图片加载
        if (item.getProduct() != null && item.getProduct().getAvatar() != null) {
            Glide.with(context).load(item.getProduct().getAvatar())
                    .error(R.mipmap.icon_device_default)
                    .into(holder.ivHead);
        } else {
            Glide.with(context).load(R.mipmap.icon_device_default).into(holder.ivHead);
        }
        // 事件回调
        final ChildViewHolder finalHolder = holder;
        final ShareDevicesBean.DataBean finalItem = item;
        // Listeners are set again on every bind, so a recycled view reports the positions and item
        // of its current row, not those of the row it was first bound to.
        holder.clContent.setOnClickListener(v -> {
            if (onChildItemClickListener != null) {
                onChildItemClickListener.onChildClick(finalHolder.clContent.getId(),groupPosition, childPosition, finalItem);
            }
        });
        holder.tv_delete.setOnClickListener(v -> {
            if (onChildItemClickListener != null) {
                onChildItemClickListener.onChildClick(finalHolder.tv_delete.getId(),groupPosition, childPosition, finalItem);
            }
        });
        return convertView;
    }

    /** 获取分享项 */
    public ShareDevicesBean.DataBean getShareItem(int position) {
        // An out-of-range position returns null, where getChild would throw from List.get.
        if (position >= 0 && position < shareList.size()) {
            return shareList.get(position);
        }
        return null;
    }

    /** 获取接收项 */
    public ShareDevicesBean.DataBean getReceiveItem(int position) {
        // Same bounds check as getShareItem, applied to the receive list.
        if (position >= 0 && position < receiveList.size()) {
            return receiveList.get(position);
        }
        return null;
    }
}
