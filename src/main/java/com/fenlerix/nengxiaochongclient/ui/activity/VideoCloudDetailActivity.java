/*
 * Shows the cloud storage contract of the current device and lets the user activate or renew it.
 * The device id comes from the MMKV key "id" and the uid from the intent. Each onResume reloads
 * the contracts, which arrive in updateView. initView fetches the storage orders once, so
 * getOrderList can refund paid orders and close unpaid ones. The submit button opens the purchase
 * screen when a contract exists and otherwise starts activation through changeContractState, a
 * numeric state dispatcher that records each state in ContractState and chooses the next presenter
 * call or message.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.base.MMKVBase;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.TimeUtil;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ContractState;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;
import com.fenlerix.nengxiaochongclient.bean.VideoStorageContractResp;
import com.fenlerix.nengxiaochongclient.databinding.ActivityVideoCloudDetailBinding;
import com.fenlerix.nengxiaochongclient.ui.model.VideoCloudDetailModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.VideoCloudDetailPresenter;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;

import java.util.List;

public class VideoCloudDetailActivity extends BaseActivity<VideoCloudDetailPresenter, VideoCloudDetailModel> implements View.OnClickListener {

    private static final String TAG = VideoCloudDetailActivity.class.getSimpleName();
    private ActivityVideoCloudDetailBinding mBinding;
    private String uid;
    private int deviceId;
    /**
     * Part number of the cloud storage goods; the purchase screen compares against it to choose
     * its storage variant.
     */
    public static final String PART_NUMBER_CLOUD = "WSS30-0S302";
    /**
     * The last contract passed to updateView, and it may be null. onClick uses it to choose
     * between renewal and activation.
     */
    private VideoStorageContractResp.Item contract;
    private Dialog refundDialog;

    public static void startActivity(Context context, String uid, String licenseKey) {
        Intent intent = new Intent(context, VideoCloudDetailActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("licenseKey", licenseKey);
        context.startActivity(intent);
    }

    @Override
    public ActivityVideoCloudDetailBinding getBinding() {
        mBinding = ActivityVideoCloudDetailBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void initView() {
        QMUIQQFaceView title = mBinding.topBar.setTitle(getString(R.string.云存储套餐));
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

        // The device id is read from MMKV, not from the intent. onResume, which runs after
        // initView, uses it to load contracts.
        deviceId = MMKVBase.getInstance().getInt("id");
        uid = getIntent().getStringExtra("uid");
        mPresenter.getGoodsOrdersList(1, PART_NUMBER_CLOUD);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status shown after returning from the purchase
        // screen or the order list.
        mPresenter.getVideoStorageContracts(deviceId);
    }

    /**
     * Unlike the purchase screen, this handles every order. Each ORDER_PAID order is refunded and
     * its notice replaces the previous one, so only the last notice remains; each ORDER_UNPAID
     * order is closed by its serial number.
     */
    public void getOrderList(List<VideoGoodsOrdersListResp.GoodsOrder> data) {
        for (VideoGoodsOrdersListResp.GoodsOrder item : data) {
            if (item.getStatus() == VideoCloudActivity.ORDER_PAID) {
                if (refundDialog != null) refundDialog.dismiss();
                mPresenter.refundGoodsOrders(item.getId());
                refundDialog = new CommonDialog.Builder(this).setTitle(getString(R.string.您有一笔订单支付失败正在为您退款)).setCancelStr(null).cancelEnable(false)
                        .setEnsureStr(getString(R.string.confirm)).show();
            } else if (item.getStatus() == VideoCloudActivity.ORDER_UNPAID) {
                mPresenter.closeGoodsOrder(item.getSerialNumber());
            }
        }
    }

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
     * A null contract shows the default service name, "not activated" and an activate button.
     * Otherwise the button reads renew, and the time line is set by checking in order: inactive,
     * which also queries the device with the contract's two ids; expired; or else the expiry
     * formatted as yyyy-MM-dd HH:mm:ss.
     */
    public void updateView(VideoStorageContractResp.Item mContract) {
        contract = mContract;
        if (mContract != null) {
            if (mContract.getGoodsInfo() != null) {
                mBinding.tvName.setText(mContract.getGoodsInfo().getName());
            }
            if (!mContract.isActive()) {
                mBinding.tvTime.setText(getString(R.string.未激活));
                mPresenter.queryTutkDevice(uid, mContract.getContractID(), mContract.getId());
            } else if (mContract.isExpired()) {
                mBinding.tvTime.setText(getString(R.string.已过期));
            } else {
                mBinding.tvTime.setText(getString(R.string.有效期至) + "：" + TimeUtil.convertDateFormat(mContract.getExpires(), "yyyy-MM-dd HH:mm:ss"));
            }
            mBinding.btnSubmit.setText(getString(R.string.去续费));
        } else {
            mBinding.tvName.setText(getString(R.string.云存储服务));
            mBinding.tvTime.setText(getString(R.string.未激活));
            mBinding.btnSubmit.setText(getString(R.string.去激活));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                VideoGoodsOrdersActivity.startActivity(this, uid, PART_NUMBER_CLOUD);
                break;
            case R.id.btnSubmit:
                // With no contract, either not loaded yet or none returned, activation starts at
                // state 0 with no contract id and item id -1.
                if (contract != null) {
                    VideoCloudActivity.startActivity(this, uid, PART_NUMBER_CLOUD);
                } else {
                    changeContractState(0, null, -1);
                }
                break;
        }
    }

    /**
     * Stores the state in the ContractState singleton first, then picks the action. State 0 asks
     * to confirm activation, 1 queries the device, 2 and 3 reload contracts and broadcast
     * UPDATE_CONTRACT_STATE, 4 binds the contract, 5 updates it with true, 7 offers a call to
     * support, and 6 and 8 show error messages. Only states 1, 4 and 5 use the two ids; any other
     * value just stores the state.
     */
    public void changeContractState(int state, String tutkContractId, int contractItemId) {
        ContractState.getInstance().setState(state);
        switch (state) {
            case 0:
                showActiveDialog(getString(R.string.是否激活云存储));
                break;
            case 1:
                mPresenter.queryTutkDevice(uid, tutkContractId, contractItemId);
                break;
            case 2:
            case 3:
                mPresenter.getVideoStorageContracts(deviceId);
                EventBusHelper.postEvent(EventIndex.UPDATE_CONTRACT_STATE);
                break;
            case 4:
                mPresenter.bindTutkContract(tutkContractId, uid, contractItemId);
                break;
            case 5:
                mPresenter.updateVideoStorageContracts(tutkContractId, true, contractItemId);
                break;
            case 6:
                showMsg(getString(R.string.云存储信息获取失败请重试));
                break;
            case 7:
                showContractDialog();
                break;
            case 8:
                showMsg(getString(R.string.云存储激活失败请重试));
                break;
        }
    }

    private void showContractDialog() {
        new CommonDialog.Builder(this).setTitle(getString(R.string.云存储开通失败请联系客服))
                .setCancelStr(getString(R.string.cancel)).setEnsureStr(getString(R.string.confirm))
                .setEnsureClick(v -> {
                    // The number comes from MMKV, with a built-in fallback. ACTION_DIAL opens the
                    // dialer with the number filled in and does not place the call.
                    String mobile = MMKVBase.getInstance().getString("customerServicePhone", "4000000000");
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mobile));
                    startActivity(intent);
                }).show();
    }

    /**
     * Confirming requests a new storage contract for deviceId and uid; the presenter then takes
     * the flow on from there.
     */
    public void showActiveDialog(final String myTitle) {
        new CommonDialog.Builder(this).setTitle(myTitle).setCancelStr(null).cancelEnable(false)
                .setEnsureStr(getString(R.string.confirm)).setCancelStr(getString(R.string.cancel))
                .setEnsureClick(v -> mPresenter.createVideoStorageContracts(deviceId, uid)).show();
    }

}
