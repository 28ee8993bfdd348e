/*
 * Lists stations page by page in a pull-to-refresh layout and opens the station share screen for
 * the tapped row. The no-argument refreshStationList resets page to 1 and requests it, and
 * load-more raises page first. The list-taking refreshStationList handles each result according to
 * the current page value: page 1 replaces the rows, later pages append. dataList is both the
 * adapter's list and the list that item clicks index into.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.databinding.ActivityStationManageBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.SelectShareStationAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.ShareStationListModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ShareStationListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShareStationListActivity extends BaseActivity<ShareStationListPresenter, ShareStationListModel> {
    private ActivityStationManageBinding mBinding;
    private SelectShareStationAdapter adapter;
    /**
     * The last page requested. The result handler reads it to choose between replacing and
     * appending.
     */
    private int page;
    private List<ResponseStationInfoList.StationData> dataList = new ArrayList<>();

    @Override
    public ActivityStationManageBinding getBinding() {
        mBinding = ActivityStationManageBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.选择场站));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton imageBtn = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageBtn.setPadding(30, 30, 30, 30);
        imageBtn.setOnClickListener(v -> finish());

        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        // Hides the add-station button that comes with the station-manage layout.
        mBinding.ivAddStation.setVisibility(View.GONE);

        if (adapter == null) {
            adapter = new SelectShareStationAdapter();
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    // Opens the share screen for the tapped station. Type 1 means station share.
                    String stationId = dataList.get(position).getId();
                    HomeShareStationActivity.startActivity(mContext, stationId, 1);
                }
            });

        }

        refreshStationList();
        setListeners();
    }

    private void setListeners() {
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshStationList());
        mBinding.refreshLayout.setOnLoadMoreListener(layout -> {
            // page is raised before the request so that the result is handled as an append.
            page = page + 1;
            mPresenter.getStationList(page);
        });
    }


    private void refreshStationList() {
        page = 1;
        mPresenter.getStationList(page);
    }

    public void refreshStationList(List<ResponseStationInfoList.StationData> list) {
        // A page with fewer than 20 rows is taken as the last one: 7 rows turn load-more off,
        // while 20 rows keep it on.
        if (list.size() < 20) {
            mBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true);
        }

        // An empty first page only ends the refresh and leaves the rows already shown.
        if (page == 1) {
            mBinding.refreshLayout.finishRefresh();
            if (list.size() > 0) {
                // clear empties the old list object. dataList then points at the received list,
                // and later pages are appended to that list.
                dataList.clear();
                dataList = list;
                adapter.setList(dataList);
            }
        } else {
            mBinding.refreshLayout.finishLoadMore();
            if (list.size() > 0) {
                // Appended rows keep the position order that item clicks use.
                dataList.addAll(list);
                adapter.setList(dataList);
            }
        }
    }
}
