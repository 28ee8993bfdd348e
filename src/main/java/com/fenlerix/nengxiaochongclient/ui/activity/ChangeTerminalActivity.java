/*
 * Shows a paged list of stations requested through the presenter and opens
 * ChangeTerminalTypeActivity for the tapped one. initView sets up the top bar and the adapter,
 * requests page 0, and registers a load-more listener that increments page before asking for the
 * next page. Results are handled by the public refreshStationList(List), which reads the shared
 * page field to choose between replacing and appending, so page must already hold the number of
 * the page being delivered.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.databinding.ActivityChangeTerminalBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.ChangeTerminalAdapter;
import com.fenlerix.nengxiaochongclient.ui.me.activity.helpFeedback.ChangeTerminalTypeActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ChangeTerminalModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ChangeTerminalPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChangeTerminalActivity extends BaseActivity<ChangeTerminalPresenter, ChangeTerminalModel> {

    private ActivityChangeTerminalBinding mBinding;
    private ChangeTerminalAdapter adapter;
    /**
     * Zero-based index of the most recently requested page; the value 0 makes refreshStationList
     * replace the rows instead of appending to them.
     */
    private int page = 0;
    /**
     * Holds the rows gathered across pages; after a first page arrives it refers to the delivered
     * list itself, and later pages are appended to it.
     */
    private List<ResponseStationInfoList.StationData> dataList = new ArrayList<>();

    @Override
    public ActivityChangeTerminalBinding getBinding() {
        return mBinding = ActivityChangeTerminalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        // Hands this activity and the model to the presenter so that it can reach both.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.切换场站));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton backButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        backButton.setPadding(30, 30, 30, 30);
        backButton.setOnClickListener(view -> finish());

        // The null check stops a repeated initView from creating another adapter, but the
        // listeners below are set again each time.
        if (adapter == null) {
            adapter = new ChangeTerminalAdapter();
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerView.setAdapter(adapter);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is cast straight to StationData, and its id is sent as a String extra,
                // so the next screen receives both extras as strings.
                ResponseStationInfoList.StationData bean = (ResponseStationInfoList.StationData) adapter.getItem(position);
                Intent intent = new Intent(mContext, ChangeTerminalTypeActivity.class);
                intent.putExtra("stationName", bean.getName());
                intent.putExtra("stationId", String.valueOf(bean.getId()));
                startActivity(intent);

            }
        });

        refreshStationList();

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Utils.addLog("onLoadMore>>> " + page);
                // The page is incremented before the request, so after pages 0 and 1 the next
                // scroll asks for 2, and refreshStationList then sees page 2 and appends.
                page++;
                mPresenter.getStationList(page);
            }
        });
        // Load-more does not fire when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

    }

    private void refreshStationList() {
        // Resetting page to 0 makes the next delivered list replace the current rows.
        page = 0;
        mPresenter.getStationList(page);
    }

    public void refreshStationList(List<ResponseStationInfoList.StationData> stationList) {
        // Twenty rows count as a full page: a short page of 7 ends loading so no further load-more
        // calls fire, while exactly 20 re-arms loading for the next page.
        if (stationList.size() < 20) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

        // An empty result leaves the shown rows untouched in both branches; only the load-more
        // state set above changes.
        if (page == 0) {
            if (stationList.size() > 0) {
                // Clearing empties the previous list object, then dataList becomes the delivered
                // list so that later pages append onto it.
                dataList.clear();
                dataList = stationList;
                adapter.setList(stationList);
            }
        } else {
            if (stationList.size() > 0) {
                dataList.addAll(stationList);
                // The whole accumulated list is handed to the adapter again, not just the new
                // rows.
                adapter.setList(dataList);
            }
        }
    }
}
