/*
 * Shows the user's past repair records as a paged list with pull-to-refresh and pull-up load-more.
 * page is shared state: initView and the refresh listener reset it to 1, the load-more listener
 * increments it, and each change is followed by a request to the presenter for that page. Rows
 * come back through refreshRepairsList. It appends them to list, decides from the size of the page
 * whether more can be loaded, and checks page to close the matching refresh or load-more
 * animation.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.HistoryRepairBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityHistoryRepairBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.HistoryRepairAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.HistoryRepairModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.HistoryRepairPresenter;

import java.util.ArrayList;
import java.util.List;

public class HistoryRepairActivity extends BaseActivity<HistoryRepairPresenter, HistoryRepairModel> {

    private ActivityHistoryRepairBinding mBinding;
    private HistoryRepairAdapter adapter;
    /**
     * Accumulates rows over all loaded pages. After the first result, the adapter holds this same
     * list instance through setNewInstance.
     */
    private List<HistoryRepairBean.DataBean> list = new ArrayList<>();
    /**
     * 1-based number of the page last requested.
     */
    private int page;

    @NonNull
    @Override
    public ActivityHistoryRepairBinding getBinding() {
        mBinding = ActivityHistoryRepairBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //调整导航栏样式
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView qmuiqqFaceView = mBinding.topBar.setTitle(getString(R.string.historyRepairs));
        qmuiqqFaceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        qmuiqqFaceView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        qmuiqqFaceView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton btnBack = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        btnBack.setPadding(30, 30, 30, 30);
        btnBack.setOnClickListener(v -> finish());
        adapter = new HistoryRepairAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        page = 1;
        mPresenter.getRepairsList(page);
        setListeners();
    }

    private void setListeners() {

        //下拉刷新
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The adapter shares list, so clearing it and notifying empties the screen at once,
            // before page 1 arrives.
            list.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            mPresenter.getRepairsList(page);
        });
        //上拉加载
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request, so refreshRepairsList then sees a page
                // above 1 and finishes load-more. After one full first page, for example, page
                // becomes 2.
                page++;
                mPresenter.getRepairsList(page);
            }
        });
    }

    public void refreshRepairsList(List<HistoryRepairBean.DataBean> dataBeans) {
        // New rows are appended, so a fresh page 1 after a refresh relies on list having been
        // cleared in the refresh listener. dataBeans is read without a null check, so callers must
        // pass a list.
        this.list.addAll(dataBeans);
        // This counts only the rows of the latest page. For example, a page of 15 rows turns
        // load-more off, while a page of 20 rows keeps it on.
        if (dataBeans.size() < 20) {
            mBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true);
        }
        // page tells which gesture started the request: it is 1 after initView or pull-to-refresh,
        // and higher after load-more.
        if (page == 1) {
            mBinding.refreshLayout.finishRefresh();
        } else {
            mBinding.refreshLayout.finishLoadMore();

        }
        // The adapter is bound to list itself, not a copy, so later clear() calls in the refresh
        // listener act on the adapter's data.
        adapter.setNewInstance(list);
        adapter.notifyDataSetChanged();
    }
}
