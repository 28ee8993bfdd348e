/*
 * Lets the user pick and pay for a cloud video package for one device, then drives the order to
 * completion. initView reads the uid and partNumber extras, picks storage or viewing wording
 * through isCloudStorage, fills a two-column goods grid and requests the first page of orders.
 * getOrderList, updateView, refundCallback, updateOrderStatus and onOverwrite take results back
 * into the screen. Paying goes through prepay, and the pay result comes back as an EventBus
 * message. Success starts a 2-second poll of the order by serialNumber that runs until the status
 * leaves "0", after which a paid order triggers the contract overwrite and the finish dialog.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.base.base.EventMsg;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.alvevik.quickstart.utils.ToastUtil;
import com.alvevik.quickstart.widget.recyclerview.GridSpaceItemDecoration;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.GoodsInfosResp;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;
import com.fenlerix.nengxiaochongclient.databinding.ActivityVideoCloudBinding;
import com.fenlerix.nengxiaochongclient.ui.adapter.TutkCloudAdapter;
import com.fenlerix.nengxiaochongclient.ui.model.VideoCloudModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.VideoCloudPresenter;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSWarnModalDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCloudActivity extends BaseActivity<VideoCloudPresenter, VideoCloudModel> implements View.OnClickListener {

    /**
     * Status codes matched against GoodsOrder.getStatus(); the detail screen reuses ORDER_PAID and
     * ORDER_UNPAID.
     */
    public static final int ORDER_CLOSED = 1;
    public static final int ORDER_FINISHED = 3;
    public static final int ORDER_PAID = 2;
    public static final int ORDER_REFUNDED = 4;
    public static final int ORDER_UNPAID = 0;
    private static final String TAG = VideoCloudActivity.class.getSimpleName();
    private ActivityVideoCloudBinding mBinding;
    private String uid;
    private TutkCloudAdapter tutkCloudAdapter;
    private Dialog refundDialog;

    /**
     * initView reads both extras back, and partNumber decides between the storage and viewing
     * variants of this screen.
     */
    public static void startActivity(Context context, String uid, String partNumber) {
        Intent intent = new Intent(context, VideoCloudActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("partNumber", partNumber);
        context.startActivity(intent);
    }

    @Override
    public ActivityVideoCloudBinding getBinding() {
        mBinding = ActivityVideoCloudBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        uid = getIntent().getStringExtra("uid");
        partNumber = getIntent().getStringExtra("partNumber");

        // The title, agreement label and header visibility all depend on isCloudStorage, so
        // partNumber must be assigned before this point.
        QMUIQQFaceView title = mBinding.topBar.setTitle(getString(isCloudStorage() ? R.string.云存储套餐购买 : R.string.云查看套餐购买));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(ContextCompat.getColor(this, R.color.color333));
        title.setTextSize(Utils.dip2px(this, 18));

        final QMUIAlphaImageButton button = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        button.setPadding(30, 30, 30, 30);
        button.setOnClickListener(v -> finish());

        TextView tvRight = new TextView(mContext);
        tvRight.setText(getString(R.string.订单记录));
        tvRight.setTextSize(15);
        tvRight.setTextColor(ContextCompat.getColor(mContext, R.color.color333));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.rightMargin = Utils.dip2px(mContext, 16);
        tvRight.setLayoutParams(layoutParams);
        mBinding.topBar.addRightView(tvRight, R.id.tv_right);
        tvRight.setOnClickListener(this);

        boolean cloudStorage = isCloudStorage();
        // The header is shown only for the storage variant and removed from layout otherwise.
        mBinding.clHeader.setVisibility(cloudStorage ? View.VISIBLE : View.GONE);

        mBinding.ivTip.setOnClickListener(this);
        mBinding.tvTipText.setOnClickListener(this);
        mBinding.tvAgreementText.setOnClickListener(this);

        mBinding.tvAgreementText.setText("《" + getString(cloudStorage ? R.string.云存储服务协议 : R.string.云查看服务协议) + "》");

        mBinding.btnSubmit.setOnClickListener(this);

        // Guarded so the grid, its spacing decoration and the goods request are set up once per
        // adapter, because addItemDecoration would add another decoration on each call; the order
        // list below is requested every time.
        if (tutkCloudAdapter == null) {
            tutkCloudAdapter = new TutkCloudAdapter(this);
            mBinding.cloudRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            mBinding.cloudRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, Utils.dip2px(mContext, 12), Utils.dip2px(mContext, 12)));
            mBinding.cloudRecyclerView.setAdapter(tutkCloudAdapter);

            mPresenter.getGoodsInfos(partNumber);
            // Tapping a tile moves the selection and shows that item's price. For example, tapping
            // position 1 whose price is 99 sets the money text to ￥99.
            tutkCloudAdapter.setOnItemClickListener((adapter, view, position) -> {
                Log.e("TAG", "onItemClick: ========position=====" + position);
                tutkCloudAdapter.setSelectedPosition(position);
                mBinding.tvMoneyText.setText("￥" + tutkCloudAdapter.getData().get(position).getPrice());
            });
        }

        mPresenter.getGoodsOrdersList(1, partNumber);
    }

    /**
     * True only when partNumber equals the detail screen's storage constant; a null partNumber
     * gives false because equals is called on the constant.
     */
    public boolean isCloudStorage() {
        return VideoCloudDetailActivity.PART_NUMBER_CLOUD.equals(partNumber);
    }

    /**
     * Acts only on the first order whose status is ORDER_PAID. It requests a refund for that order
     * and shows a notice that cannot be cancelled, replacing any earlier notice, and keeps it in
     * refundDialog so refundCallback can dismiss it. Other statuses are ignored here.
     */
    public void getOrderList(List<VideoGoodsOrdersListResp.GoodsOrder> data) {
        for (VideoGoodsOrdersListResp.GoodsOrder item : data) {
            if (item.getStatus() == ORDER_PAID) {
                if (refundDialog != null) refundDialog.dismiss();
                mPresenter.refundGoodsOrders(item.getId());
                refundDialog = new CommonDialog.Builder(this).setTitle(getString(R.string.您有一笔订单支付失败正在为您退款)).setCancelStr(null).cancelEnable(false)
                        .setEnsureStr(getString(R.string.confirm)).show();
                break;
            }
        }
    }

    /**
     * Closes the pending refund notice before showing the outcome, so only the result dialog stays
     * on screen.
     */
    public void refundCallback(boolean success) {
        if (refundDialog != null) refundDialog.dismiss();
        if (success) {
            showDialog(getString(R.string.已为您退款成功));
        } else {
            showDialog(getString(R.string.退款失败请联系人工客服));
        }
    }

    public void showDialog(final String title) {
        new CommonDialog.Builder(this).setTitle(title).setCancelStr(null).cancelEnable(false)
                .setEnsureStr(getString(R.string.confirm)).show();
    }

    /**
     * Replaces the grid items and preselects the first so the price text matches the selection; a
     * first item priced 30 shows ￥30. An empty list leaves both the selection and the price text
     * unchanged.
     */
    public void updateView(List<GoodsInfosResp.GoodsInfo> list) {
        tutkCloudAdapter.setList(list);
        if (!list.isEmpty()) {
            tutkCloudAdapter.setSelectedPosition(0);
            mBinding.tvMoneyText.setText("￥" + list.get(0).getPrice());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                VideoGoodsOrdersActivity.startActivity(this, uid, partNumber);
                break;
            case R.id.ivTip:
            case R.id.tvTipText:
                // The icon and its text toggle the same selected flag, and the image is then
                // chosen from the new flag value.
                mBinding.ivTip.setSelected(!mBinding.ivTip.isSelected());
                mBinding.ivTip.setImageResource(mBinding.ivTip.isSelected() ? R.mipmap.check_video : R.mipmap.sele_no);
                break;
            case R.id.btnSubmit:
                onSubmit();
                break;
        }
    }

    /**
     * Stops with a toast when the WeChat client is missing. Otherwise it pays only if the selected
     * id is positive and the list is not empty; when either check fails, nothing happens.
     */
    public void onSubmit() {
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtil.showShortToast(mContext, getString(R.string.您还未安装微信客户端));
            return;
        }
        if (tutkCloudAdapter.getSelectedId() > 0 && !tutkCloudAdapter.getData().isEmpty()) {
            mPresenter.prepay(tutkCloudAdapter.getSelectedId());
        }
    }

    /**
     * Serial number of the order being paid. It stays empty until setSerialNumber is called, and
     * it is used to close, poll and overwrite that order.
     */
    private String serialNumber = "";
    public String partNumber;

    @Override
    protected boolean useEvent(boolean use) {
        return true;
    }

    public void setSerialNumber(String data) {
        serialNumber = data;
    }

    WSModalDialog paySuccessDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // Reads the pay result code from the message. On 0 it shows a progress dialog and starts
        // polling; on -2 and -1 it shows a toast and closes the order by serialNumber. Any other
        // code is ignored.
        if (msg.getMsgId() == EventIndex.COMMAND_PAY_BY_WX) {
            int code = (int) msg.getObj();
            switch (code) {
                case 0:
                    if (paySuccessDialog != null) paySuccessDialog.dismiss();
                    paySuccessDialog = WSModalDialog.builder(this)
                            .setTitle("支付成功，正在为您续费服务...")
                            .show();
                    startPolling();
                    break;
                case -2:
                    ToastUtil.showShortToast(this, getString(R.string.用户取消了订单));
                    mPresenter.closeGoodsOrder(serialNumber);
                    break;
                case -1:
                    ToastUtil.showShortToast(this, getString(R.string.支付错误));
                    mPresenter.closeGoodsOrder(serialNumber);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops while the screen is hidden, and onResume does not restart it.
        stopPolling();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanup();
    }

    private static final long POLLING_INTERVAL = 2000; // 2秒间隔
    private boolean isPolling = false;
    private Handler handler = new Handler();
    private Runnable pollingRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked again when the posted task runs, so a task that is already queued does
            // nothing after stopPolling clears the flag.
            if (isPolling) {
                performPollingTask();
            }
        }
    };

    private void startPolling() {
        // The flag keeps a second start from posting a duplicate task. The first query runs at
        // once, not after the interval.
        if (!isPolling) {
            isPolling = true;
            handler.post(pollingRunnable);
        }
    }

    private void stopPolling() {
        isPolling = false;
        handler.removeCallbacks(pollingRunnable);
    }

    private void performPollingTask() {
        mPresenter.queryGoodsOrders(serialNumber);
    }

    /**
     * Status "0" schedules the next query 2000 ms later, so polling goes on until some other
     * status arrives. Any other value stops polling, and only "2" goes on to overwrite the
     * contract: the storage variant calls the storage overwrite with uid, and the viewing variant
     * calls the data overwrite.
     */
    public void updateOrderStatus(String status) {
        if (status.equals("0")) {
            handler.postDelayed(pollingRunnable, POLLING_INTERVAL);
        } else {
            stopPolling();
            if (status.equals("2")) {
                if (isCloudStorage()) {
                    mPresenter.overwriteVideoStorageContracts(uid, serialNumber);
                } else {
                    mPresenter.overwriteVideoDataContracts(serialNumber);
                }
            }
        }
    }

    /**
     * Runs after a successful overwrite. Only the storage variant broadcasts
     * UPDATE_CONTRACT_STATE.
     */
    public void onOverwrite() {
        showFinishDialog(getString(R.string.续费成功));
        if (isCloudStorage()) {
            EventBusHelper.postEvent(EventIndex.UPDATE_CONTRACT_STATE);
        }
    }

    /**
     * Replaces the progress dialog with a confirm-only message whose confirm button closes this
     * screen.
     */
    public void showFinishDialog(String title) {
        if (paySuccessDialog != null) paySuccessDialog.dismiss();
        WSWarnModalDialog.builder(this)
                .setMessage(title)
                .setShowCancel(false)
                .setOnConfirmListener((dialog, which) -> {
                    finish();
                })
                .show();
    }

    /**
     * stopPolling uses handler and pollingRunnable, so it has to run before they are set to null
     * below.
     */
    private void cleanup() {
        // 停止轮询
        stopPolling();
        handler = null; // 解绑Handler
        pollingRunnable = null; // 解绑Runnable

        // 确保释放任何其他资源
        if (paySuccessDialog != null) paySuccessDialog.dismiss();
        paySuccessDialog = null;
    }

}
