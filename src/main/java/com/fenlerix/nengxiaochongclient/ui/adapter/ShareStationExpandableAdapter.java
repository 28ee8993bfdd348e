/*
 * Feeds an expandable list with two fixed groups, titled from string resources: group 0 shows
 * stations from the share list and every other group index shows stations from the receive list.
 * Callers push data through setShareList and setReceiveList, and each call replaces the backing
 * list and triggers a full refresh. Group and child views reuse recycled views through holders
 * stored in the view tag. Each child bind rebinds click handlers that report the tapped view's id,
 * the group position and the child position to one optional listener, which can resolve those
 * positions back to beans through getShareItem and getReceiveItem without risking an out-of-range
 * access.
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
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.bean.ShareStationBean;

import java.util.ArrayList;
import java.util.List;

public class ShareStationExpandableAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Two titles, so getGroupCount is always 2 and index 1 is the receive group.
     */
    private final String[] groupTitles;
    /**
     * Starts empty so counts and binds work before any data arrives, and the setters put an empty
     * list in place of null, so it is never null.
     */
    private List<ShareStationBean.DataBean> shareList = new ArrayList<>();
    private List<ResponseStationInfoList.StationData> receiveList = new ArrayList<>();

    public ShareStationExpandableAdapter(Context context) {
        this.context = context;
        groupTitles = new String[]{
            context.getString(R.string.meShare),
            context.getString(R.string.meReceive)
        };
    }

    /**
     * One optional receiver for both content and delete taps; while it is null, taps do nothing.
     */
    private OnChildItemClickListener onChildItemClickListener;

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.onChildItemClickListener = listener;
    }

    public void setShareList(List<ShareStationBean.DataBean> data) {
        // The given list is kept by reference rather than copied, so later changes the caller
        // makes to it appear on the next refresh.
        this.shareList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setReceiveList(List<ResponseStationInfoList.StationData> data) {
        this.receiveList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupTitles.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Any group index other than 0 falls to the receive list, matching getChild and
        // getChildView.
        return groupPosition == 0 ? shareList.size() : receiveList.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return groupTitles[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupPosition == 0 ? shareList.get(childPosition) : receiveList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_group_header, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_group_title);
            holder.ivExpand = convertView.findViewById(R.id.ivExpand);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(groupTitles[groupPosition]);
        // The indicator is marked selected while the group is expanded, so a state-dependent
        // drawable can switch with expansion.
        holder.ivExpand.setSelected(isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_child, parent, false);
            holder = new ChildViewHolder();
            // The device-count view is hidden once, at inflation; rows are only created through
            // this branch, so it stays hidden on every recycled child row.
            convertView.findViewById(R.id.gr_device_count).setVisibility(View.GONE);
            holder.ivHead = convertView.findViewById(R.id.iv_head);
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvStation = convertView.findViewById(R.id.tvStation);
            holder.clContent = convertView.findViewById(R.id.cl_content);
            holder.tvDelete = convertView.findViewById(R.id.tv_delete);
            holder.ivArrowRight = convertView.findViewById(R.id.ivArrowRight);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        if (groupPosition == 0) {
            // 我分享
            ShareStationBean.DataBean item = shareList.get(childPosition);
            holder.tvName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            holder.tvStation.setText(item.getMapAddress() != null ? item.getMapAddress() : "");
            holder.ivArrowRight.setVisibility(View.VISIBLE);
            String headUrl = "";
            // Takes the avatar of the first user whose id matches the station's owner id,
            // comparing both as strings, so an owner id of 42 matches a user id of "42"; with a
            // null user list or no match, headUrl stays empty.
            if (item.getUsers() != null) {
                for (ShareStationBean.DataBean.UsersBean u : item.getUsers()) {
                    if (TextUtils.equals(String.valueOf(item.getOwnerID()), String.valueOf(u.getId()))) {
                        headUrl = u.getAvatar();
                        break;
                    }
                }
            }
            Glide.with(context)
                .load(headUrl)
                .error(R.mipmap.icon_device_default)
                .into(holder.ivHead);
        } else {
            // 我接收
            ResponseStationInfoList.StationData item = receiveList.get(childPosition);
            holder.tvName.setText(item.getName() != null ? item.getName() : "");
            holder.tvStation.setText(item.getMapAddress() != null ? item.getMapAddress() : "");
            // INVISIBLE rather than GONE keeps the arrow's space, so received rows line up with
            // shared rows that show the arrow.
            holder.ivArrowRight.setVisibility(View.INVISIBLE);
            String headUrl = "";
            // Same owner-avatar lookup as the share branch, over the receive bean's user type.
            if (item.getUsers() != null) {
                for (ResponseStationInfoList.StationData.Users u : item.getUsers()) {
                    if (TextUtils.equals(String.valueOf(item.getOwnerID()), String.valueOf(u.getId()))) {
                        headUrl = u.getAvatar();
                        break;
                    }
                }
            }
            Glide.with(context)
                .load(headUrl)
                .error(R.mipmap.icon_device_default)
                .into(holder.ivHead);
        }
        // 内容点击
        final ChildViewHolder clickHolder = holder;
        // Handlers are rebound on every bind so a recycled row reports the positions it currently
        // shows, and passing the view id lets the listener tell a content tap from a delete tap.
        holder.clContent.setOnClickListener(v -> {
            if (onChildItemClickListener != null) {
                onChildItemClickListener.onChildClick(clickHolder.clContent.getId(), groupPosition, childPosition);
            }
        });
        // 删除按钮点击
        holder.tvDelete.setOnClickListener(v -> {
            if (onChildItemClickListener != null) {
                onChildItemClickListener.onChildClick(clickHolder.tvDelete.getId(), groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class GroupViewHolder {
        TextView tvTitle;
        ImageView ivExpand;
    }

    private static class ChildViewHolder {
        QMUIRadiusImageView ivHead;
        TextView tvName;
        TextView tvStation;
        ConstraintLayout clContent;
        TextView tvDelete;
        ImageView ivArrowRight;
    }

    public interface OnChildItemClickListener {
        void onChildClick(long id, int groupPosition, int childPosition);
    }

    // 获取分享item
    public ShareStationBean.DataBean getShareItem(int childPosition) {
        // Returns null instead of throwing for a position outside the share list, e.g. -1 or the
        // list size.
        if (childPosition >= 0 && childPosition < shareList.size()) {
            return shareList.get(childPosition);
        }
        return null;
    }
    // 获取接收item
    public ResponseStationInfoList.StationData getReceiveItem(int childPosition) {
        // Same bounds check as getShareItem, applied to the receive list.
        if (childPosition >= 0 && childPosition < receiveList.size()) {
            return receiveList.get(childPosition);
        }
        return null;
    }
}
