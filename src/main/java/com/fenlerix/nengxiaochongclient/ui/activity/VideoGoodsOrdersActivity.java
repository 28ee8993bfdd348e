/*
 * Shows a paged list of goods orders for one device, chosen by a part number passed in the
 * launching intent. initView reads the extras, sets the title and makes the first query.
 * Pull-to-refresh and load-more both go through queryData, which moves the shared page counter and
 * asks the presenter for that page. The presenter's reply comes back through updateData, which
 * uses the same counter to decide whether to replace or extend orderList, the one list the adapter
 * is given.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;
import com.fenlerix.nengxiaochongclient.databinding.ActivityVideoGoodsOrdersBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.VideoGoodsOrdersListAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.VideoGoodsOrdersModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.VideoGoodsOrdersPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 云查看订单、云存储订单
 */
public class VideoGoodsOrdersActivity extends BaseActivity<VideoGoodsOrdersPresenter, VideoGoodsOrdersModel> implements View.OnClickListener {

    private static final String TAG = "VideoRecordActivity";
    private ActivityVideoGoodsOrdersBinding mBinding;

    private String uid;   //设备id
    private String partNumber;  //料号

    /**
     * One-based number of the last requested page: reset to 1 on refresh and raised by one on
     * load-more, then read by updateData to tell the two cases apart.
     */
    private int page = 1;
    private List<VideoGoodsOrdersListResp.GoodsOrder> orderList = new ArrayList<>();
    private VideoGoodsOrdersListAdapter adapter;

    /**
     * uid and partNumber travel as intent extras under the same keys initView reads back.
     */
    public static void startActivity(Context context, String uid, String partNumber) {
        Intent activity = new Intent(context, VideoGoodsOrdersActivity.class);
        activity.putExtra("uid", uid);
        activity.putExtra("partNumber", partNumber);
        context.startActivity(activity);
    }

    @Override
    public ActivityVideoGoodsOrdersBinding getBinding() {
        // The binding is kept in mBinding, which initListener, initView and updateData read, so
        // those calls rely on this having run first.
        mBinding = ActivityVideoGoodsOrdersBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initListener() {
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> queryData(true));
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> queryData(false));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        uid = getIntent().getStringExtra("uid");
        partNumber = getIntent().getStringExtra("partNumber");

        // Calling equals on the literal means a null partNumber does not throw; any other or
        // missing value picks the 云查看订单 title.
        QMUIQQFaceView view = mBinding.topBar.setTitle(getString("WSS30-0S302".equals(partNumber) ? R.string.云存储订单 : R.string.云查看订单));
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setTextColor(ContextCompat.getColor(this, R.color.color333));
        view.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton button = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        button.setPadding(30, 30, 30, 30);
        button.setOnClickListener(v -> finish());

        initAdapter();
        queryData(true);
    }

    private void initAdapter() {
        // The guard keeps a second call from replacing the adapter and layout manager already
        // bound to the RecyclerView.
        if (adapter == null) {
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new VideoGoodsOrdersListAdapter();
            mBinding.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Example: a refresh requests page 1, and two load-mores then request pages 2 and 3. The
     * counter changes before the request, so updateData sees the page that the response belongs
     * to.
     */
    private void queryData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        mPresenter.getGoodsOrdersList(page, partNumber);
    }

    @Override
    public void onClick(View v) {

    }

    public void updateData(List<VideoGoodsOrdersListResp.GoodsOrder> list) {
        // Load-more stays enabled only while a response holds 20 or more items. A reply of 7
        // items, or null, turns it off and the list is treated as finished.
        mBinding.refreshLayout.setEnableLoadMore(list != null && list.size() >= 20);

        // A first page replaces everything: the old orders are cleared, the empty-state view is
        // shown or hidden, and the refresh spinner stops. Later pages only stop the load-more
        // spinner.
        if (page == 1) {
            orderList.clear();

            if (list == null || list.isEmpty()) {
                adapter.setList(orderList);
                mBinding.rlNoData.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlNoData.setVisibility(View.GONE);
            }

            mBinding.refreshLayout.finishRefresh();
        } else {
            mBinding.refreshLayout.finishLoadMore();
        }

        // An empty first page empties the adapter above; otherwise the adapter is only handed the
        // list when this response brought new items.
        if (list != null && !list.isEmpty()) {
            orderList.addAll(list);

            adapter.setList(orderList);
        }
    }

}
