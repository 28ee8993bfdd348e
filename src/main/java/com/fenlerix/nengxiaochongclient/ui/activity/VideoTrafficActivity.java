/*
 * Shows a device's mobile-data contract and its goods orders. On start it asks the presenter for
 * goods orders under PART_NUMBER_CLOUD, and on each resume it asks for the device's contracts. The
 * presenter answers through getOrderList, refundCallback, updateView and changeContractState.
 * getOrderList refunds or closes leftover orders. updateView stores the contract, and that stored
 * value decides whether the submit button opens the renewal screen or the activation dialog.
 * Confirming activation calls createMobileDataContracts, whose outcome comes back as a
 * changeContractState code.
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
import com.fenlerix.nengxiaochongclient.bean.MobileDataContract;
import com.fenlerix.nengxiaochongclient.bean.VideoGoodsOrdersListResp;
import com.fenlerix.nengxiaochongclient.databinding.ActivityVideoTrafficBinding;
import com.fenlerix.nengxiaochongclient.ui.model.VideoTrafficModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.VideoTrafficPresenter;
import com.fenlerix.nengxiaochongclient.widget.CommonDialog;

import java.util.List;

public class VideoTrafficActivity extends BaseActivity<VideoTrafficPresenter, VideoTrafficModel> implements View.OnClickListener {
    private static final String TAG = "VideoTrafficActivity";

    /**
     * The same part number is sent with the order query and passed to both screens opened from
     * here.
     */
    private static final String PART_NUMBER_CLOUD = "WSS30-0S301";

    private String uid;
    /**
     * Holds only the latest refund notice, so an earlier notice is dismissed before a new one
     * replaces it, and refundCallback closes whichever is open.
     */
    private Dialog refundDialog;
    /**
     * Last value given to updateView; null means no contract yet, which makes the submit button
     * offer activation instead of renewal.
     */
    private MobileDataContract contract;
    private ActivityVideoTrafficBinding mBinding;

    /**
     * Read from MMKV key "id" in initView and used for every contract query and for contract
     * creation.
     */
    private int deviceId;

    /**
     * The uid travels as the "uid" extra, which initView reads back and which is forwarded to both
     * child screens.
     */
    public static void startActivity(Context context, String uid) {
        Intent intent = new Intent(context, VideoTrafficActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public ActivityVideoTrafficBinding getBinding() {
        // Kept in mBinding because initView and updateView reach their views through it.
        mBinding = ActivityVideoTrafficBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView qmuiqqFaceView = mBinding.topBar.setTitle(getString(R.string.云查看套餐));
        qmuiqqFaceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        qmuiqqFaceView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        qmuiqqFaceView.setTextSize(Utils.dip2px(this, 18));

        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> finish());

        // Right-hand text link in the top bar; it is registered with id tv_right so onClick can
        // route it to the order list.
        final TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.订单记录));
        textView.setTextSize(15);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color333));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.rightMargin = Utils.dip2px(mContext, 16);
        textView.setLayoutParams(lp);
        int padding = Utils.dip2px(mContext, 10);
        textView.setPadding(0, padding, 0, padding);
        mBinding.topBar.addRightView(textView, R.id.tv_right);
        textView.setOnClickListener(this);

        //云查看信息初始化
        deviceId = MMKVBase.getInstance().getInt("id");
        uid = getIntent().getStringExtra("uid");
        // Orders are fetched once per creation, while contract status is fetched in onResume so it
        // refreshes after returning from the renewal screen.
        mPresenter.getGoodsOrdersList(1, PART_NUMBER_CLOUD);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.btnSubmit.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the card reflects changes made in screens
        // opened from here.
        mPresenter.getMobileDataContracts(deviceId);
    }

    /**
     * Each order with status 2 triggers a refund request and a notice, and each with status 0 is
     * closed by serial number; other statuses and an empty list do nothing. Example: statuses [2,
     * 0, 1] give one refund call, one close call and nothing for the third order.
     */
    public void getOrderList(List<VideoGoodsOrdersListResp.GoodsOrder> orderList) {
        for (VideoGoodsOrdersListResp.GoodsOrder order : orderList) {
            if (order.getStatus() == 2) {
                // With several status-2 orders every refund is requested, but only the last notice
                // stays on screen.
                if (refundDialog != null) {
                    refundDialog.dismiss();
                }
                mPresenter.refundGoodsOrders(order.getId());
                refundDialog = new CommonDialog.Builder(this)
                        .setTitle(getString(R.string.您有一笔订单支付失败正在为您退款))
                        .setCancelStr(null)
                        .cancelEnable(false)
                        .setEnsureStr(getString(R.string.confirm))
                        .show();
            } else if (order.getStatus() == 0) {
                mPresenter.closeGoodsOrder(order.getSerialNumber());
            }
        }
    }

    /**
     * Outcome of a refund request: closes the pending notice, then shows a success or failure
     * dialog.
     */
    public void refundCallback(boolean success) {
        if (refundDialog != null) {
            refundDialog.dismiss();
        }
        if (success) {
            showDialog(getString(R.string.已为您退款成功));
        } else {
            showDialog(getString(R.string.退款失败请联系人工客服));
        }
    }

    /**
     * Builds a dialog with a confirm label and no cancel label.
     */
    public void showDialog(String title) {
        new CommonDialog.Builder(this)
                .setTitle(title)
                .setCancelStr(null)
                .cancelEnable(false)
                .setEnsureStr(getString(R.string.confirm))
                .show();
    }

    /**
     * A null contract means it was never activated, shown as the not-activated texts with an
     * activate button. Otherwise the screen shows the goods name when goods info exists, an
     * expired label or the expiry formatted through TimeUtil, and a renew button.
     */
    public void updateView(MobileDataContract mobileDataContract, int state) {
        // Stored before the null check, so a null reply also switches the submit button back to
        // activation.
        contract = mobileDataContract;
        if (mobileDataContract != null) {
            if (mobileDataContract.getGoodsInfo() != null) {
                mBinding.tvName.setText(mobileDataContract.getGoodsInfo().getName());
            }
            if (mobileDataContract.isExpired()) {
                mBinding.tvTime.setText(getString(R.string.已过期));
            } else {
                mBinding.tvTime.setText(getString(R.string.有效期至) + "：" + TimeUtil.convertDateFormat(mobileDataContract.getExpires(), "yyyy-MM-dd HH:mm:ss"));
            }
            mBinding.btnSubmit.setText(getString(R.string.去续费));
        } else {
            mBinding.tvName.setText(getString(R.string.云查看套餐服务));
            mBinding.tvTime.setText(getString(R.string.未激活));
            mBinding.btnSubmit.setText(getString(R.string.去激活));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right://跳转到订单列表
                VideoGoodsOrdersActivity.startActivity(this, uid, PART_NUMBER_CLOUD);
                break;
            case R.id.btnSubmit:
                // Depends on the last contract delivered to updateView; a tap before the first
                // reply arrives finds null and opens the activation dialog.
                if (contract != null) {//续费
                    VideoCloudActivity.startActivity(this, uid, PART_NUMBER_CLOUD);
                } else {//从未订阅，去激活
                    changeContractState(0, -1);
                }
                break;
        }
    }

    //云查看套餐状态处理
    public void changeContractState(int state, int sellOutDy) {
        // Presenter progress codes: 0 asks to activate; 2 reloads the contract; 3 also posts an
        // event so other listeners update; 6 shows a retry message; 7 offers to dial support. Any
        // other code is ignored.
        switch (state) {
            case 0://未激活
                showActiveDialog(getString(R.string.是否激活云查看套餐));
                break;
            case 2:
                mPresenter.getMobileDataContracts(deviceId);
                break;
            case 3://云查看激活成功
                EventBusHelper.postEvent(EventIndex.UPDATE_MOBILE_DATA_CONTRACT_STATE, Boolean.TRUE);
                mPresenter.getMobileDataContracts(deviceId);
                break;
            case 6://云查看信息获取失败
                showMsg(getString(R.string.云查看信息获取失败请重试));
                break;
            case 7://套餐开通失败,进行拨号
                showContractDialog();
                break;
        }
    }

    /**
     * Confirm uses the number stored under MMKV "customerServicePhone", with a fixed fallback when
     * it is unset. ACTION_DIAL only opens the dialer with the number filled in; it does not place
     * the call.
     */
    private void showContractDialog() {
        new CommonDialog.Builder(this)
                .setTitle(getString(R.string.云查看开通失败请联系客服))
                .setCancelStr(getString(R.string.cancel))
                .setEnsureStr(getString(R.string.confirm))
                .setEnsureClick(v -> {
                    String phone = MMKVBase.getInstance().getString("customerServicePhone", "4000000000");
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }).show();
    }

    //云查看激活dialog
    public void showActiveDialog(String title) {
        // Confirm starts contract creation for the current device, and the result returns through
        // changeContractState.
        new CommonDialog.Builder(this)
                .setTitle(title)
                .setCancelStr(null)
                .cancelEnable(false)
                .setEnsureStr(getString(R.string.confirm))
                .setCancelStr(getString(R.string.cancel))
                .setEnsureClick(v -> mPresenter.createMobileDataContracts(deviceId))
                .show();
    }
}
