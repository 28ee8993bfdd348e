/*
 * Shows tags as a single-choice list: the selected tag is drawn blue and the others gray. Helpers
 * move the selection and read it back.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.TagBean;

public class TagAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    public TagAdapter() {
        super(R.layout.tag_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, TagBean item) {
        TextView tvTag = holder.getView(R.id.tvTag);
        tvTag.setText(item.getTagText());
        if (item.isSelected()) {
            tvTag.setTextColor(getContext().getResources().getColor(R.color.subBg));
            tvTag.setBackground(getContext().getDrawable(R.drawable.bg_feedback_blue));
        } else {
            tvTag.setTextColor(getContext().getResources().getColor(R.color.color59));
            tvTag.setBackground(getContext().getDrawable(R.drawable.bg_feedback_gray));
        }
    }

    /**
     * Clears every tag and then selects the one at position, so at most one tag stays selected;
     * position must be inside the data range.
     */
    public void updateSelected(int position) {
        for (TagBean bean : getData()) {
            bean.setSelected(false);
        }
        getData().get(position).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected tag, or the first tag when none is selected; with empty data,
     * get(0) throws.
     */
    public TagBean getSelectedTagBean() {
        for (TagBean bean : getData()) {
            if (bean.isSelected()) {
                return bean;
            }
        }
        return getData().get(0);
    }
}
