/*
 * Asks the user for a code sent to the bound phone number or email, sends it to the presenter with
 * getToken, and routes by the type extra in startBindNewPhoneActivity once a token is given.
 * startActivity puts type and phone into the intent, and initView falls back to the stored email
 * when phone is empty. Types 1 and 2 open BindNewPhoneActivity with 0 or 1, type 3 opens
 * ConfirmChangePwdActivity, and type 4 keeps the token and starts WeChat authorization. The WeChat
 * code arrives as a WX_LOGIN_CODE event and goes with the token to changeWxInfo.
 * onFinishChangeWeiXin then posts a user-info reload and closes.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventBusHelper;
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
import com.fenlerix.nengxiaochongclient.databinding.ActivityVerifyAccountBinding;
import com.fenlerix.nengxiaochongclient.ui.model.VerifyAccountModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.VerifyAccountPresenter;
import com.fenlerix.nengxiaochongclient.utils.PrivacyUtils;
import com.fenlerix.nengxiaochongclient.utils.TvTimeCounter;
import com.fenlerix.nengxiaochongclient.utils.Util;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSWarnModalDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyAccountActivity extends BaseActivity<VerifyAccountPresenter, VerifyAccountModel> implements View.OnClickListener {

    private ActivityVerifyAccountBinding mBinding;
    /**
     * Set only by startBindNewPhoneActivity for type 4. A non-empty value lets confirm skip
     * getToken and lets changeWxInfo send it.
     */
    private String token;
    private String codeStr;
    private String phone;
    /**
     * Becomes -1 when the extra is missing. initView stops early for any value of 0 or less.
     */
    private int type;

    @Override
    public ActivityVerifyAccountBinding getBinding() {
        mBinding = ActivityVerifyAccountBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    public static void startActivity(Context from, int type, String phone) {
        Intent starter = new Intent(from, VerifyAccountActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("phone", phone);
        from.startActivity(starter);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", -1);
        phone = getIntent().getStringExtra("phone");
        if (TextUtils.isEmpty(phone)) {
            // With no phone in the intent, the stored email is used instead, so the target may be
            // an email address.
            phone = MMKVBase.getInstance().getString("userEmail");
        }
        if (TextUtils.isEmpty(phone)) {
            showMsg(getString(R.string.手机号码不能为空));
            // Returning here leaves the title and back button unset.
            return;
        }
        if (type <= 0) {
            Log.w("验证当前手机号码", "跳转 type类型异常> " + type);
            return;
        }
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);

        QMUIQQFaceView faceView = mBinding.topBar.setTitle(getString(R.string.VerifyCurrentPhone));
        faceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        faceView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        faceView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton imageBackButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageBackButton.setPadding(30, 30, 30, 30);
        imageBackButton.setOnClickListener(v -> finish());

        // The masked form is both shown and marked as the clickable part, so the span matches text
        // that really appears in desc.
        String phoneNumberState = PrivacyUtils.mask(phone);
        if(isEmail(phone)) {
            faceView.setText(getString(R.string.验证当前邮箱));
        } else {
            faceView.setText(getString(R.string.VerifyCurrentPhone));
        }
        // Example: a value containing "@" picks the email title and email wording. Anything else
        // gets the phone wording.
        String desc = "我们要对您绑定的" + (isEmail(phone)?"邮箱号":"手机号") + phoneNumberState + "进行验证";
        mBinding.tvEnterCodeDesc.setText(desc);
        List<ClickableText> clickableTextList = new ArrayList<>();
        clickableTextList.add(new ClickableText(phoneNumberState));
        Util.setSpannableString(this, mBinding.tvEnterCodeDesc, desc, clickableTextList);
    }

    @Override
    public void initListener() {
        mBinding.tvGetVerifyCode.setOnClickListener(this::onClick);
        mBinding.btnConfirm.setOnClickListener(this::onClick);
    }

    private boolean isEmail(String phone) {
        // Any value with an @ counts as an email, and everything else is treated as a phone
        // number.
        return phone.contains("@");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tvGetVerifyCode) {
            // Sends the raw value, not the masked one.
            mPresenter.getPhoneVerifyCode(phone);
        } else if (v.getId() == R.id.btnConfirm) {
            String code = mBinding.etCode.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                // Example: type 4 with a token already held goes straight to wxLogin. Any other
                // type, or type 4 before a token arrives, sends the code to getToken. An empty
                // code does nothing.
                if (TextUtils.isEmpty(token) || type != 4) {
                    mPresenter.getToken(code);
                } else {
                    wxLogin();
                }
            }
        }
    }

    public void startBindNewPhoneActivity(String token) {
        if(type == 1){
            BindNewPhoneActivity.startActivity(this, 0, token);
            // Finishing here means going back from the next screen skips this one.
            finish();
        } else if(type == 3){
            Intent intent = new Intent(mContext, ConfirmChangePwdActivity.class);
            intent.putExtra("source", 0);
            intent.putExtra("token", token);
            startActivity(intent);
            finish();
        } else if(type == 2){
            BindNewPhoneActivity.startActivity(this, 1, token);
            finish();
        } else if(type == 4){
            // Stored before wxLogin because changeWxInfo needs it when the WeChat code event
            // arrives later.
            this.token = token;
            wxLogin();
        }

    }

    public void refreshSmsCode() {
        ToastUtil.showShortToast(mContext, getString(R.string.发送成功));
        // Runs 60 000 ms in total with a 1 000 ms interval, which gives sixty ticks on the code
        // button.
        new TvTimeCounter(mBinding.tvGetVerifyCode, 60 * 1000, 1000).start();
        mBinding.etCode.requestFocus();
    }


    /**
     * 授权微信登录
     */
    public void wxLogin() {
        // Without the app installed, no request is sent, and any stored token stays set for a
        // later try.
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtil.showShortToast(mContext, getString(R.string.您还未安装微信客户端));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for profile access. The state value is returned unchanged in
        // the response.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        BaseApplication.mWxApi.sendReq(req);
    }

    public void onFinishChangeWeiXin() {
        WSWarnModalDialog.builder(mContext)
                .setTitle("绑定成功")
                .setMessage("第三方(微信)已绑定")
                .setShowCancel(false)
                .setOnConfirmListener((dialog, value) -> {
                    // PersonalDataActivity listens for this event and reloads the profile with
                    // getUserInfo.
                    EventBusHelper.postEvent(EventIndex.NEED_UPDATE_USER_INFO);
                    finish();
                }).show();
    }

    @Override
    protected boolean useEvent(boolean use) {
        return true;
    }

    private void changeWxInfo(String code) {
        Log.e("TAG", "onEvent4: =======code received======");
        // Without a token, the code is dropped and nothing is sent.
        if (!TextUtils.isEmpty(token)) {
            mPresenter.changeWxInfo(code, token);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {
        if (eventMsg.getMsgId() == EventIndex.WX_LOGIN_CODE) {
            // String.valueOf accepts a payload of any type, including null.
            String code = String.valueOf(eventMsg.getObj());
            changeWxInfo(code);
        }
    }

}
