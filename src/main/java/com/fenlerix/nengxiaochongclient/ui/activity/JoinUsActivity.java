/*
 * Shows the operations management screen: it asks the presenter for account info on start, and the
 * presenter's result decides which registration entries appear. getAccountInfo shows the
 * registration area for an unregistered account. For an account with personal details it hides the
 * sole-trader entry, retitles the private-account entry for editing, and keeps those details as
 * JSON for the registration screens. getAccountInfoError hides registration and closes the screen
 * after a dialog. Both registration screens are started for a result, and a result flagged as
 * successful closes this screen.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.utils.Utils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.JoinUsResBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityJoinUsBinding;
import com.fenlerix.nengxiaochongclient.ui.model.JoinUsModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.JoinUsPresenter;
import com.fenlerix.nengxiaochongclient.utils.CopyToClipboard;
import com.fenlerix.nengxiaochongclient.utils.Util;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

public class JoinUsActivity extends BaseActivity<JoinUsPresenter, JoinUsModel> implements View.OnClickListener {

    /**
     * One request code serves both registration screens, so onActivityResult treats their results
     * alike.
     */
    public static final int REQUEST_REGISTER = 1;//注册
    /**
     * Key under which the stored personal info JSON is passed to the registration screens.
     */
    public static final String EXTRA_DATA = "extraData";
    private ActivityJoinUsBinding mBinding;
    /**
     * JSON of the account's personal info, set only when that info has a name; while it is empty
     * the registration intents carry no extra.
     */
    private String extraData;
    Dialog dialog;

    @Override
    public ActivityJoinUsBinding getBinding() {
        mBinding = ActivityJoinUsBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.运营管理));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> finish());
        mBinding.sovCca.setOnClickListener(this);
        mBinding.sovCpa.setOnClickListener(this);
        mBinding.sovMiniPro.setOnClickListener(this);
        mBinding.tvCopyUrl.setOnClickListener(this);

        // Starts the account query; its result arrives through getAccountInfo or
        // getAccountInfoError.
        initData();
    }

    private void initData() {
        mPresenter.getAccountInfo();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped so a screen is not opened twice.
        if (Utils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.sovCca) {
            //注册个体户
            Intent intent = new Intent(mContext, CCAActivity.class);
            if (!TextUtils.isEmpty(extraData)) {
                intent.putExtra(EXTRA_DATA, extraData);
            }
            // The result is handled in onActivityResult, which may finish this screen.
            startActivityForResult(intent, REQUEST_REGISTER);
        } else if (v.getId() == R.id.sovCpa) {
            //注册对私账户
            Intent intent = new Intent(mContext, CPAActivity.class);
            if (!TextUtils.isEmpty(extraData)) {
                intent.putExtra(EXTRA_DATA, extraData);
            }
            startActivityForResult(intent, REQUEST_REGISTER);
        } else if (v.getId() == R.id.sovMiniPro) {
            // Opens the mini program chosen by the owner constant in Util.
            Util.toMiniProgram(Util.MINI_PROGRAM_OWNER);
        } else if (v.getId() == R.id.tvCopyUrl) {
            //复制
            CopyToClipboard.copyToClipboard(getApplicationContext(), "portal.example");
        }
    }

    /**
     * Receives the presenter's account query result and adjusts which registration options are
     * shown.
     */
    public void getAccountInfo(JoinUsResBean infoResBean) {
        Log.d("TAG", "getAccountInfo: " + infoResBean);
        // A null bean, null data or empty acctStat all count as unregistered, so the registration
        // area is shown.
        if (infoResBean == null || infoResBean.getData() == null || TextUtils.isEmpty(infoResBean.getData().acctStat)) {
            //未注册,可以进行注册
            mBinding.llRegister.setVisibility(View.VISIBLE);
        } else {
            // Registered accounts with a named person lose the sole-trader entry, and the
            // private-account entry becomes an edit entry that prefills from extraData.
            if (infoResBean.getData().personInfo != null && !TextUtils.isEmpty(infoResBean.getData().personInfo.name)) {
                //对私信息不为空，展示对私账户信息，没有个体户注册入口
                mBinding.sovCca.setVisibility(View.GONE);
                mBinding.sovCpa.setTitle(R.string.修改对私账户信息);
                extraData = new Gson().toJson(infoResBean.getData().personInfo);
            }
        }
    }

    public void getAccountInfoError() {
        // On a failed query registration is hidden and a dialog without a cancel button appears;
        // confirming it closes the screen.
        mBinding.llRegister.setVisibility(View.GONE);
        WSModalDialog.builder(this)
                .setTitle(getString(R.string.提示))
                .setMessage(getString(R.string.很抱歉查询失败稍后再试))
                .setShowCancel(false)
                .setOnConfirmListener((dialog, input) -> finish())
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen closes only when the request code matches, the result is RESULT_OK and the
        // returned intent has isSuccess set to true.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("isSuccess", false)) {
                //注册成功
                finish();
            }
        }
    }
}
