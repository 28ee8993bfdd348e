/*
 * Shows the user's past feedback as a paged list with pull-to-refresh and load-more. `page` starts
 * at 1; a refresh clears the accumulated `list` and requests page 1 again, and a load-more raises
 * `page` before requesting. `refreshFeedbackList` appends each page it receives and decides from
 * that page's size whether more can load. It then ends whichever gesture matches the page number
 * and gives the adapter a copy of everything loaded so far.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback;

import android.graphics.Typeface;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ProblemFeedBackBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityProblemFeedbackListBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.ProblemFeedBackHistoryAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.ProblemFeedBackListModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ProblemFeedBackListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProblemFeedBackListActivity extends BaseActivity<ProblemFeedBackListPresenter, ProblemFeedBackListModel> {

    private ActivityProblemFeedbackListBinding mBinding;
    private ProblemFeedBackHistoryAdapter adapter;
    /**
     * Current page number; 1 after the first load or a refresh, and increased by each load-more.
     */
    private int page;
    /**
     * Every row loaded since the last refresh; the adapter receives copies of it.
     */
    private List<ProblemFeedBackBean.DataBean> list=new ArrayList<>();

    @Override
    public ActivityProblemFeedbackListBinding getBinding() {
        mBinding = ActivityProblemFeedbackListBinding.inflate(getLayoutInflater());
        return  mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.historyFeedBack));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        //创建一个透明imagebutton
        QMUIAlphaImageButton alphaBtn = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        alphaBtn.setPadding(30, 30, 30, 30);
        alphaBtn.setOnClickListener(v -> finish());
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        adapter=new ProblemFeedBackHistoryAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(adapter);
        // First request on opening; its result is treated like a refresh because `page` is 1.
        page=1;
        mPresenter.getFeedbackList(page);
        setListeners();
    }

    private void setListeners(){
        mBinding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Cleared before page 1 is requested again, so reloaded rows are not duplicated.
            list.clear();
            page=1;
            mPresenter.getFeedbackList(page);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Raised before the request, so the response is handled as a later page.
            page++;
            mPresenter.getFeedbackList(page);
        });
    }

    public void refreshFeedbackList(List<ProblemFeedBackBean.DataBean> data){
        Log.e("TAG", "refreshFeedbackList: ====data======="+data.size() );
        list.addAll(data);
        // 本页不足一页时，没有更多数据
        if (data.size() < 20){
            mBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true);
        }
        // Page 1 ends the refresh animation, including for the first load; any other page ends
        // load-more.
        if (page==1){
            mBinding.refreshLayout.finishRefresh();
        }else{
            mBinding.refreshLayout.finishLoadMore();
        }

        // Passes a new list so the adapter never holds `list` itself.
        adapter.setNewInstance(new ArrayList<>(list));
    }
}
