/*
 * Collects a new phone number and an SMS code, requires the agreement checkbox, and then starts
 * WeChat authorization instead of submitting directly. The WeChat authorization code comes back
 * later as an EventBus message, handled on the main thread. Only then are that code, the
 * area-code-prefixed phone and the typed SMS code sent to the presenter. The phone and code fields
 * are read again at that moment, so edits made after tapping confirm still reach the request. The
 * public methods refreshSmsCode and loginPhoneVerifySuccess restart the resend countdown and open
 * the main screen.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ClickableText;
import com.fenlerix.nengxiaochongclient.databinding.ActivityBindPhoneBinding;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.RichTextActivity;
import com.fenlerix.nengxiaochongclient.ui.model.BindPhoneModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.BindPhonePresenter;
import com.fenlerix.nengxiaochongclient.utils.TvTimeCounter;
import com.fenlerix.nengxiaochongclient.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter, BindPhoneModel> implements View.OnClickListener {

    private ActivityBindPhoneBinding mBinding;

    /**
     * Launches this screen with no extras, so nothing needs to be prepared by the caller.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ActivityBindPhoneBinding getBinding() {
        // The binding is kept in mBinding because initView, onClick and onEvent all read views
        // through it, so it must be assigned before they run.
        mBinding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model; the getPhoneVerifyCode and wxLogin
        // calls below depend on it.
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        //设置topBar
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView textView = mBinding.topBar.setTitle(getString(R.string.绑定手机));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        textView.setTextSize(Utils.dip2px(BindPhoneActivity.this, 18));
        QMUIAlphaImageButton linearImage = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        linearImage.setPadding(30, 30, 30, 30);
        // The top-bar back arrow finishes the screen the same way as the back key and btnBack.
        linearImage.setOnClickListener((view) -> {
            onBack();
        });

        // All three buttons share onClick, which picks the action by view id.
        mBinding.tvGetVerifyCode.setOnClickListener(this::onClick);
        mBinding.confirm.setOnClickListener(this::onClick);
        mBinding.btnBack.setOnClickListener(this::onClick);

        mBinding.etNewPhone.setInputType(InputType.TYPE_CLASS_PHONE);


        initAgreement();
    }

    private void initAgreement() {
        // The checkbox starts from the stored "checkedAgreement" flag, defaulting to unchecked.
        // Toggling only flips the view's selected state and is not written back, so confirm checks
        // isSelected rather than storage.
        boolean checkedAgreement = MMKVBase.getInstance().getBoolean("checkedAgreement", false);
        mBinding.ivAgreement.setSelected(checkedAgreement);
        mBinding.ivAgreement.setOnClickListener((view) -> {
            mBinding.ivAgreement.setSelected(!mBinding.ivAgreement.isSelected());
        });
        List<ClickableText> clickableTextList = new ArrayList<>();
        // The registration-agreement link opens RichTextActivity with source 0 and the privacy
        // link with source 1.
        clickableTextList.add(new ClickableText(getString(R.string.用户注册协议), (view) -> {
            onIsAgreementCallBack(0);
        }));
        clickableTextList.add(new ClickableText(getString(R.string.隐私政策1), (view) -> {
            onIsAgreementCallBack(1);
        }));
        Util.setSpannableString(this,mBinding.tvAgree, getString(R.string.read_and_agree), clickableTextList);
    }

    private void onIsAgreementCallBack(int source) {
        Intent intent = new Intent(this, RichTextActivity.class);
        intent.putExtra("source", source);
        startActivity(intent);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBack();
        } else if (v.getId() == R.id.btnBack) {
            onBack();
        } else if (v.getId() == R.id.confirm) {
            // Binding is refused until the agreement is ticked; nothing is validated or sent
            // before that.
            if (!mBinding.ivAgreement.isSelected()) {
                showMsg(getString(R.string.请阅读并同意));
                return;
            }
            bindNewPhoneConfirm();

        } else if (v.getId() == R.id.tvGetVerifyCode) {
            String phone = mBinding.etNewPhone.getText().toString().trim();
            // The area code comes from storage, not from this screen, and is joined with a hyphen.
            // For example, "86" and "12345" are sent as "86-12345". A missing area code shows the
            // same empty-phone message as an empty number.
            String areaCode = MMKVBase.getInstance().getString("areaCode");
            if (TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(phone)) {
                showMsg(getString(R.string.手机号码不能为空));
                return;
            }
            sendMsgCode(areaCode + "-" + phone);

        }
    }

    private void onBack() {
        finish();
    }


    private void sendMsgCode(String phone) {
        mPresenter.getPhoneVerifyCode(phone);
    }


    /**
     * 刷新获取验证码时间
     */
    public void refreshSmsCode() {
        // Counts down 60000 ms in 1000 ms ticks, so 60 steps on the resend button; each call
        // builds a fresh counter.
        TvTimeCounter timeCounter = new TvTimeCounter(mBinding.tvGetVerifyCode, 60000, 1000);
        timeCounter.start();
        // Makes the code field editable by focus and touch once a code has been requested.
        mBinding.etCode.setFocusable(true);
        mBinding.etCode.setFocusableInTouchMode(true);
    }


    private void bindNewPhoneConfirm() {
        // Only emptiness is checked here; the number's format and the code's length are not
        // validated.
        if (TextUtils.isEmpty(mBinding.etNewPhone.getText().toString().trim())) {
            showMsg(getString(R.string.手机号码不能为空));
            return;
        }
        if (TextUtils.isEmpty(mBinding.etCode.getText().toString().trim())) {
            showMsg(getString(R.string.验证码不能为空));
            return;
        }
        // Passing validation starts WeChat authorization. The actual bind request waits for the
        // WX_LOGIN_CODE event in onEvent.
        wxLogin();
    }

    /**
     * 微信登录
     */
    public void wxLogin() {
        // Without the WeChat app installed the flow stops with a toast, and no request is sent.
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtil.showShortToast(mContext, getString(R.string.您还未安装微信客户端));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Requests user-info scope with a fixed state string for this authorization round trip.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        BaseApplication.mWxApi.sendReq(req);
    }

    @Override
    protected boolean useEvent(boolean b) {
        // Always returns true, ignoring the argument; onEvent relies on this screen receiving
        // events.
        return true;
    }

    /**
     * ThreadMode.MAIN lets the handler read the EditText contents directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        if (msg.getMsgId() == EventIndex.WX_LOGIN_CODE) {
            // String.valueOf turns a null payload into the text "null" rather than throwing.
            String code = String.valueOf(msg.getObj());

            Log.e("TAG", "onEvent3: =======code received======");
            String areaCode = MMKVBase.getInstance().getString("areaCode");
            String phone = mBinding.etNewPhone.getText().toString().trim();
            String code2 = mBinding.etCode.getText().toString().trim();
            // Phone and SMS code are read now, not when confirm was tapped. The phone uses the
            // same "areaCode-phone" form as the SMS request.
            mPresenter.wxLogin(code, areaCode + "-" + phone, code2);
        }
    }

    public void loginPhoneVerifySuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "login");
        // Opens MainActivity with type "login" in its bundle.
        startActivityNewTask(MainActivity.class, bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the key-down of back, finishing through onBack and consuming the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long exitTime = 0;
}
