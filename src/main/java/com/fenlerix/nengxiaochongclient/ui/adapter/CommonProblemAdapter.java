/*
 * Fills each row of a question-and-answer list with one entry's question and answer text.
 */
package com.fenlerix.nengxiaochongclient.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.CommonProblemBean;

public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemBean.DataBean, BaseViewHolder> {

    public CommonProblemAdapter() {
        super(R.layout.common_problem_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommonProblemBean.DataBean item) {
        // Both texts are written on every bind, so a recycled row always shows the current entry.
        helper.setText(R.id.tv_question,item.getQuestion());
        helper.setText(R.id.tv_answer,item.getAnswer());
    }
}
