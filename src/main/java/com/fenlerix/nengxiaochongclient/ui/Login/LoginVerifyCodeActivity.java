/*
 * Login screen where the user signs in with a phone number or email plus an SMS verification code,
 * or through WeChat. initView builds the agreement text with two tappable spans, wires the four
 * buttons to onClick, and loads the agreement flag, which gates both login paths but not code
 * requests. Input is checked through getPhone before any presenter call. The public methods
 * refreshSmsCode and onWxUserInfo react to a sent code and to a WeChat login result.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.example.base.MMKVBase;
import com.example.base.utils.ValidationUtils;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.WxUserInfoBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityLoginVerifyCodeBinding;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.RichTextActivity;
import com.fenlerix.nengxiaochongclient.ui.model.LoginVerifyCodeModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.LoginVerifyCodePresenter;
import com.fenlerix.nengxiaochongclient.utils.TvTimeCounter;

import java.util.List;

/**
 * showMsg, wxLogin, startActivityNewTask and mContext are not declared in this class, so they come
 * from BaseLoginActivity or its ancestors.
 */
public class LoginVerifyCodeActivity extends BaseLoginActivity<LoginVerifyCodePresenter, LoginVerifyCodeModel>
        implements View.OnClickListener {
    /**
     * Set only in getBinding; every other method dereferences it, so getBinding must run before
     * initView or any click.
     */
    private ActivityLoginVerifyCodeBinding mBinding;
    private List<String> defaultAreaList;
    /**
     * Starts from the stored "checkedAgreement" value and is flipped by the icon; the flipped
     * value is kept only in this field here.
     */
    private boolean isAgreement;//是否勾选协议

    @Override
    public ActivityLoginVerifyCodeBinding getBinding() {
        // The assignment inside the return both caches the binding for later use and hands it to
        // the caller.
        return mBinding = ActivityLoginVerifyCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Gives the presenter this activity as its view together with the model, after
        // super.initPresenter has run.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        super.initView();
        // Without LinkMovementMethod the TextView would not pass touches to the clickable spans
        // set below.
        mBinding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // The two keyword strings are embedded in the concatenated text so that generateSp can
        // find and mark them.
        mBinding.tvAgree.setText(generateSp(mBinding.tvAgree, getString(R.string.点击登录即默认同意) + getString(R.string.用户注册协议) + getString(R.string.与) + getString(R.string.隐私政策1)));

        mBinding.btnPwdLogin.setOnClickListener(this);
        mBinding.btnVerifyLogin.setOnClickListener(this);
        mBinding.tvGetVerifyCode.setOnClickListener(this);
        mBinding.tvWechatLogin.setOnClickListener(this);

        initCheckedAgreement();
    }


    private void initCheckedAgreement() {
        // Defaults to false when the key was never stored, so a first-time user starts unchecked.
        isAgreement = MMKVBase.getInstance().getBoolean("checkedAgreement", false);
        if (!isAgreement) {
            mBinding.ivAgreement.setImageResource(R.mipmap.icon_bot_no);
        } else {
            mBinding.ivAgreement.setImageResource(R.mipmap.icon_bot_es);
        }
        // The image is chosen from the old value before the flag flips, so it ends up showing the
        // new state.
        mBinding.ivAgreement.setOnClickListener(view -> {
            if (isAgreement) {
                mBinding.ivAgreement.setImageResource(R.mipmap.icon_bot_no);
            } else {
                mBinding.ivAgreement.setImageResource(R.mipmap.icon_bot_es);
            }
            isAgreement = !isAgreement;
        });
    }

    // 点击用户协议、隐私政策变色
    private SpannableString generateSp(final TextView tv, String content) {
        // Marks every occurrence of each keyword with a touchable span that opens
        // RichTextActivity; "source" is 0 for the registration agreement and 1 for the privacy
        // policy.
        String keyWord = getString(R.string.用户注册协议);
        String key2 = getString(R.string.隐私政策1);
        SpannableString sp = new SpannableString(content);

        int start = 0;
        while (content.indexOf(keyWord, start) > -1) {
            final int index = content.indexOf(keyWord, start);
            final int end = index + keyWord.length();

            sp.setSpan(new QMUITouchableSpan(tv,
                            R.attr.app_skin_span_normal_text_color, R.attr.app_skin_span_pressed_text_color,
                            R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {
                        @Override
                        public void onSpanClick(View widget) {
                            Intent intent = new Intent(mContext, RichTextActivity.class);
                            intent.putExtra("source", 0);
                            startActivity(intent);
                        }
                    },
                    index,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Resuming at end stops indexOf from returning the same match again: a 4-character
            // keyword at 10 gets span [10, 14), and the next search starts at 14.
            start = end;
        }
        // Reset so the second keyword is searched from the start of the text.
        start = 0;
        while (content.indexOf(key2, start) > -1) {
            final int index = content.indexOf(key2, start);
            final int end = index + key2.length();

            sp.setSpan(new QMUITouchableSpan(tv,
                            R.attr.app_skin_span_normal_text_color, R.attr.app_skin_span_pressed_text_color,
                            R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {
                        @Override
                        public void onSpanClick(View widget) {
                            Intent intent = new Intent(mContext, RichTextActivity.class);
                            intent.putExtra("source", 1);
                            startActivity(intent);
                        }
                    },
                    index,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = end;
        }
        return sp;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_wechat_login) {
            if (!isAgreement) {
                showMsg(getString(R.string.请阅读并同意));
                return;
            }
            wxLogin();
        } else if (v.getId() == R.id.tv_get_verify_code) {
            String phone = getPhone();
            // getPhone has already shown a message when it returns null, and isEmpty treats null
            // as empty, so invalid input is skipped silently here.
            if (!TextUtils.isEmpty(phone)) {
                mPresenter.getVerifyCode(phone);
            }
        } else if (v.getId() == R.id.btnPwdLogin) {
            // The password-login button simply closes this screen.
            finish();
        } else if (v.getId() == R.id.btnVerifyLogin) {
            // Unlike requesting a code, signing in requires the agreement to be checked first.
            if (!isAgreement) {
                showMsg(getString(R.string.请阅读并同意));
                return;
            }
            dataVerify();
        }
    }

    private void dataVerify() {
        String phone = getPhone();
        // A null phone means validation failed and the user was already told why.
        if (null == phone) {
            return;
        }
        String verifyCode = mBinding.etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            showMsg(getString(R.string.验证码不能为空));
            return;
        }
        mPresenter.loginPhoneVerify(phone, verifyCode);
    }

    /**
     * Returns the trimmed input only if it passes either the phone or the email check; otherwise
     * shows the matching message and returns null.
     */
    private String getPhone() {
        String phone = mBinding.etPhoneEmail.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg(getString(R.string.手机号或邮箱不能为空));
            return null;
        } else {
            if (!ValidationUtils.isPhone(phone) && !ValidationUtils.isEmail(phone)) {
                showMsg(getString(R.string.请输入正确的手机号或邮箱));
                return null;
            }
            return phone;
        }
    }

    // 微信登录信息回调
    public void onWxUserInfo(WxUserInfoBean wxUserInfoBean) {
        // Code 0 means success; anything else goes to the message branch below.
        if (wxUserInfoBean.getCode() == 0) {
            if (wxUserInfoBean.getData().getId() == null) {//新注册
                Bundle bundle = new Bundle();
                bundle.putString("openid", wxUserInfoBean.getData().getOpenid());
                bundle.putString("unionid", wxUserInfoBean.getData().getUnionid());
                bundle.putString("nickName", wxUserInfoBean.getData().getNickname());
                bundle.putString("headimgurl", wxUserInfoBean.getData().getHeadimgurl());
            } else {//直接登录
                //缓存登录信息
                MMKVBase.getInstance().put("token", String.valueOf(wxUserInfoBean.getData().getToken()));
                // String.valueOf turns a null token or phone into the text "null" rather than
                // throwing.
                MMKVBase.getInstance().put("userId", wxUserInfoBean.getData().getId());
                MMKVBase.getInstance().put("telPhone", String.valueOf(wxUserInfoBean.getData().getTelPhone()));
                MMKVBase.getInstance().put("underMonthIsSendNotify", wxUserInfoBean.getData().getUnderMonthIsSendNotify());
                // finish follows the launch so this login screen is closed once the main screen
                // opens.
                startActivityNewTask(MainActivity.class);
                finish();
            }
        } else {
            String msg = wxUserInfoBean.getMsg();
            // Falls back to the generic failure text when the response has no message.
            if (TextUtils.isEmpty(msg)) {
                showMsg(getString(R.string.登录失败));
            } else {
                showMsg(msg);
            }
        }
    }

    public void refreshSmsCode() {
        ToastUtil.showShortToast(mContext, getString(R.string.发送成功));
        // Passes 60 * 1000 = 60000 and 1000 to TvTimeCounter with the get-code view, then moves
        // focus to the code field so the user can type the code.
        new TvTimeCounter(mBinding.tvGetVerifyCode, 60 * 1000, 1000).start();
        mBinding.etVerifyCode.requestFocus();
    }

}
