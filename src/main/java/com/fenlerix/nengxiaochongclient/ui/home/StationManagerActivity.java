/*
 * Lists the user's charging stations page by page in a pull-to-refresh list and lets the user
 * create, delete, transfer or open them. Paging runs through the page field: refreshStationList()
 * resets it to 1 and load-more bumps it, while the presenter's reply comes back through
 * refreshStationList(List), which either replaces or extends dataList. Taps and long presses on a
 * row read dataList at the adapter position, so that list must stay in step with what the adapter
 * shows. A long press opens a popup over a blurred window, and its dismiss callback undoes both
 * the blur and the row highlight.
 */
package com.fenlerix.nengxiaochongclient.ui.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.MMKVBase;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ResponseStationInfoList;
import com.fenlerix.nengxiaochongclient.databinding.ActivityStationManageBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.StationManagerAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.StationManagerModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.StationManagerPresenter;
import com.fenlerix.nengxiaochongclient.utils.BlurryUtils;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.util.ArrayList;
import java.util.List;

public class StationManagerActivity extends BaseActivity<StationManagerPresenter, StationManagerModel> {
    private ActivityStationManageBinding mBinding;
    private StationManagerAdapter adapter;
    /**
     * Backs the adapter; replaced by the first page's list and appended to by later pages.
     */
    private List<ResponseStationInfoList.StationData> dataList = new ArrayList<>();
    private BlurryUtils blurOverlay;    //模糊背景
    private QMUIPopup mNormalPopup;     //Operation Menu
    /**
     * One-based page index sent to the presenter; each reply is read against it to choose between
     * replace and append.
     */
    private int page = 1;

    @Override
    public ActivityStationManageBinding getBinding() {
        return mBinding = ActivityStationManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initListener() {
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshStationList());
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is incremented before the request, so the reply handler sees page > 1 and
            // appends.
            page += 1;
            mPresenter.getStationList(page);
        });
    }

    @Override
    public void initView() {
        QMUIQQFaceView qqFaceView = mBinding.topBar.setTitle(getString(R.string.场站管理));
        qqFaceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        qqFaceView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        qqFaceView.setTextSize(Utils.dip2px(this, 18));

        //返回
        QMUIAlphaImageButton backButton = mBinding.topBar.addLeftImageButton(com.fenlerix.nengxiaochongclient.R.mipmap.icon_back, com.fenlerix.nengxiaochongclient.R.mipmap.icon_back);
        backButton.setPadding(30, 30, 30, 30);
        backButton.setOnClickListener(v -> finish());

        ImageView ivAdd = new ImageView(this);
        ivAdd.setImageResource(R.mipmap.add_device);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Utils.dip2px(mContext, 32),
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.rightMargin = Utils.dip2px(mContext, 12);
        ivAdd.setLayoutParams(lp);
        ivAdd.setPadding(Utils.dip2px(mContext, 8), 0, Utils.dip2px(mContext, 8), 0);
        mBinding.topBar.addRightView(ivAdd, R.id.tv_right);
        ivAdd.setOnClickListener(v -> showCreateStationDialog());

        blurOverlay = new BlurryUtils(StationManagerActivity.this, getWindow().getDecorView());
        // Tapping the blurred backdrop closes the popup, and the popup's dismiss callback then
        // removes the blur.
        blurOverlay.setOnClickListener(v -> mNormalPopup.dismiss());

        // the layout's bottom "+" serves DeviceListActivity; here the top bar's "+" adds a station
        mBinding.ivAddStation.setVisibility(View.GONE);
        mBinding.refreshLayout.setEnableRefresh(true);//打开下拉刷新
        mBinding.refreshLayout.setEnableLoadMore(true);//打开加载更多
        // The null check keeps a second initView call from adding listeners twice to the same
        // adapter.
        if (adapter == null) {
            adapter = new StationManagerAdapter();
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerView.setAdapter(adapter);
            adapter.addChildClickViewIds(R.id.cl_content, R.id.tv_delete);
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                ResponseStationInfoList.StationData item = dataList.get(position);
                if (view.getId() == R.id.cl_content) {
                    //I am a station owner, jump to details
                    if (item != null && isStationOwner(item)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("stationId", item.getId());
                        startActivity(MyStationDetailsActivity.class, bundle);
                    }
                } else if (view.getId() == R.id.tv_delete) {
                    //Delete station
                    showDeleteTipDialog(item);
                }
            });

            adapter.addChildLongClickViewIds(R.id.cl_content);
            adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
                showModifyStationPop(view, dataList.get(position));
                return true;
            });

        }

    }

    /**
     * 长按，弹出PopWindow
     */
    private void showModifyStationPop(View targetView, ResponseStationInfoList.StationData item) {
        // Reads the row width now, before onPopupShow changes the row's background.
        int targetWidth = targetView.getWidth();

        onPopupShow(targetView);
        blurOverlay.showBlur(targetView, null);
        View mRootView = View.inflate(StationManagerActivity.this, R.layout.pop_modify_station, null);

        LinearLayout llShare = mRootView.findViewById(R.id.llShareStation);
        LinearLayout llDelete = mRootView.findViewById(R.id.llDeleteStation);
        //我是场站主人，可以转移场站
        llShare.setVisibility(isStationOwner(item) ? View.VISIBLE : View.GONE);

        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        QMUISkinHelper.setSkinValue(mRootView, builder);
        builder.release();
        int popWidth = QMUIDisplayHelper.dp2px(this, 170);
        // Half the width difference between the row and the popup, negated as the x offset; e.g. a
        // 1000 px row with a 510 px popup gives 245, passed as -245.
        int offsetX = (targetWidth - popWidth) / 2;
        int offsetX0 = -offsetX;
        mNormalPopup = QMUIPopups.popup(StationManagerActivity.this, popWidth)
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .view(mRootView)
                .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
                .offsetX(offsetX0)
                .offsetYIfBottom(QMUIDisplayHelper.dp2px(this, 10))
                .offsetYIfTop(QMUIDisplayHelper.dp2px(this, 10))
                .arrow(false)
                .animStyle(QMUIPopup.ANIM_GROW_FROM_LEFT)
                .skinManager(QMUISkinManager.defaultInstance(this))
                .shadow(true)
                .onDismiss(() -> {
                    // Undoes both effects set up when the popup opened: the blur and, below, the
                    // row's white rounded background.
                    blurOverlay.dismissBlur();//关闭模糊
                    mNormalPopup.dismiss();

                    onPopupHide(targetView);
                })
                .show(targetView);

        //场站转移分享
        llShare.setOnClickListener(v -> {
            HomeShareStationActivity.startActivity(mContext, item.getId(), 1);
        });
        //删除场站
        llDelete.setOnClickListener(v -> {
            showDeleteTipDialog(item);
        });

    }

    /**
     * Highlights the pressed row with a white fill and 20 dp corners while the popup is open.
     */
    private void onPopupShow(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(QMUIDisplayHelper.dpToPx(20));
        view.setBackground(drawable);
    }

    /**
     * Clearing the background drops the highlight; any background the row had before is not
     * restored.
     */
    private void onPopupHide(View view) {
        view.setBackground(null);
    }

    private void showCreateStationDialog() {
        WSModalDialog.builder(this)
                .setTitle("新建场站")
                .setEditable(true)
                .setMaxLength(20)
                .setPlaceholder("请输入新建场站名字")
                .setOnConfirmListener((dialog, value) -> {
                    // An empty name keeps the dialog open and only shows a toast; the dialog
                    // closes and the create request goes out only once a name is entered.
                    if (TextUtils.isEmpty(value)) {
                        ToastUtil.showShortToast(mContext, "新建场站名字不能为空");
                        return;
                    }
                    dialog.dismiss();
                    // The two other creation fields are sent as empty strings.
                    mPresenter.createStation(value, "", "");

                })
                .show();
    }

    /**
     * 删除场站提示弹窗
     */
    private void showDeleteTipDialog(ResponseStationInfoList.StationData item) {
        WSModalDialog.builder(this)
                .setTitle(getString(R.string.删除场站))
                .setMessage(getString(R.string.deleteStationContent))
                .setConfirmText(getString(R.string.delete))
                .setConfirmColor(R.color.delete)
                .setConfirmBgColor(R.color.colorF2)
                .setOnConfirmListener((dialog, value) -> {
                    // Confirming sends the delete request for this row's id.
                    mPresenter.deleteStation(item.getId());
                })
                .show();
    }

    private boolean isStationOwner(ResponseStationInfoList.StationData item) {
        // The stored user id (default "") is compared with the row's owner id, and equals gives
        // false when the owner id is null.
        return MMKVBase.getInstance().getString("userId", "").equals(item.getOwnerID());
    }

    @Override
    protected void onResume() {
        // Reloads from page 1 each time the screen returns, for example after a detail or transfer
        // screen.
        super.onResume();
        //每次获取最新刷新
        refreshStationList();
    }

    /**
     * Used by resume, pull-to-refresh and changeStationSuccess; resetting page makes the next
     * reply replace the list.
     */
    private void refreshStationList() {
        page = 1;
        mPresenter.getStationList(page);
    }

    /**
     * 刷新当前列表
     *
     * @param stationDataList
     */
    public void refreshStationList(List<ResponseStationInfoList.StationData> stationDataList) {
        // A null reply clears every row whatever the page and returns before the paging checks.
        if (stationDataList == null) {
            dataList.clear();
            adapter.setList(dataList);
            return;
        }

        //是否加载更多
        if (stationDataList.size() < 20) {
            mBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            mBinding.refreshLayout.setEnableLoadMore(true);
        }

        if (page == 1) {
            mBinding.refreshLayout.finishRefresh();
            // An empty first page leaves the current rows in place instead of clearing them.
            if (!stationDataList.isEmpty()) {
                dataList.clear();
                // From here dataList is the list passed in, so later pages are appended to that
                // list.
                dataList = stationDataList;
                adapter.setList(dataList);
            }
        } else {
            mBinding.refreshLayout.finishLoadMore();
            if (!stationDataList.isEmpty()) {
                // Later pages are appended to the rows already shown; page 2 with 20 rows after 20
                // rows gives 40.
                dataList.addAll(stationDataList);
                adapter.setList(dataList);
            }
        }
    }

    /**
     * Reloads the first page, then posts SWITCH_FIRST_STATION on the event bus for other
     * listeners.
     */
    public void changeStationSuccess() {
        refreshStationList();
        EventBusHelper.postEvent(EventIndex.SWITCH_FIRST_STATION);
    }

}
