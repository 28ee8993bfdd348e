/*
 * Runs a login screen with two modes, password and verification code, which share the one
 * etPassword field. The mode is read from whether tvGetVerifyCode is visible, and switchPwdLogin
 * and switchVerifyLogin change hints, input types and which controls show. Password login and
 * WeChat login are blocked until the agreement icon is selected; its first state is read from
 * MMKV. getAccount validates the account, shows any message itself and returns null on failure,
 * and dataVerify then sends the input to the presenter's code or password login.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.example.base.MMKVBase;
import com.example.base.utils.ValidationUtils;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.bean.ClickableText;
import com.fenlerix.nengxiaochongclient.databinding.ActivityLoginBinding;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.RichTextActivity;
import com.fenlerix.nengxiaochongclient.ui.model.LoginModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.LoginPresenter;
import com.fenlerix.nengxiaochongclient.utils.InputTypeUtils;
import com.fenlerix.nengxiaochongclient.utils.TvTimeCounter;
import com.fenlerix.nengxiaochongclient.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseLoginActivity<LoginPresenter, LoginModel> implements View.OnClickListener {
    /**
     * Created in getBinding; all views here are reached through it.
     */
    private ActivityLoginBinding mBinding;

    @Override
    public ViewBinding getBinding() {
        mBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        // The base class does its setup before the presenter is given this view and the model.
        super.initPresenter();
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.etPhoneEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String accountText = s.toString();
                mBinding.ivClearIcon.setVisibility(!accountText.isEmpty() ? View.VISIBLE : View.GONE);
                // In code mode, a non-empty account that is neither a phone number nor an email
                // keeps any shown error. Otherwise the error is cleared. Example: typing "abc" in
                // code mode leaves the error visible, and emptying the field hides it.
                if (isVerifyCodeLogin() && !ValidationUtils.isPhone(accountText) && !ValidationUtils.isEmail(accountText)
                        && !accountText.isEmpty()) {
                    return;
                }
                phoneEmailError(false);
            }
        });
        mBinding.ivClearIcon.setOnClickListener(view -> mBinding.etPhoneEmail.setText(""));
        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon stays hidden in code mode even when the field has text.
                mBinding.ivPwdClearIcon.setVisibility(s.length() > 0 && !isVerifyCodeLogin() ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.ivPwdClearIcon.setOnClickListener(view -> mBinding.etPassword.setText(""));
        mBinding.ivEye.setOnClickListener(view -> {
            // The eye icon's selected state means plain-text display; switchPwdLogin reads it
            // again when the mode switches back.
            mBinding.ivEye.setSelected(!view.isSelected());
            if (mBinding.ivEye.isSelected()) {
                InputTypeUtils.setVisiblePassword(mBinding.etPassword);
            } else {
                InputTypeUtils.setPassword(mBinding.etPassword);
            }
        });
        mBinding.btnLogin.setOnClickListener(this);
        mBinding.btnPwdLoginSwitch.setOnClickListener(this);
        mBinding.tvVerifyLoginSwitch.setOnClickListener(this);
        mBinding.tvRegister.setOnClickListener(this);
        mBinding.tvForgetPwd.setOnClickListener(this);
        mBinding.tvGetVerifyCode.setOnClickListener(this);
        mBinding.ivWechatLogin.setOnClickListener(this);
        mBinding.ivAgreement.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        initAgreement();
        // Logout cache is cleared each time the screen's views are set up.
        Util.clearLogoutCache();
    }

    private void initAgreement() {
        // Defaults to unchecked when nothing is saved; a click in onClick only flips the icon's
        // selected state.
        boolean checked = MMKVBase.getInstance().getBoolean("checkedAgreement", false);
        mBinding.ivAgreement.setSelected(checked);
        List<ClickableText> texts = new ArrayList<>();
        // Passes source 0 for the registration agreement and 1 for the privacy policy as the
        // "source" extra.
        texts.add(new ClickableText(getString(R.string.用户注册协议), view -> {
            onIsAgreementCallBack(0);
        }));
        texts.add(new ClickableText(getString(R.string.隐私政策1), view -> {
            onIsAgreementCallBack(1);
        }));
        Util.setSpannableString(this, mBinding.tvAgree, getString(R.string.agree_login), texts);
    }

    private void onIsAgreementCallBack(int source) {
        Intent intent = new Intent(this, RichTextActivity.class);
        intent.putExtra("source", source);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnLogin) {
            // Both login paths check the agreement first and stop with a prompt if it is
            // unchecked.
            if (!mBinding.ivAgreement.isSelected()) {
                showMsg(getString(R.string.请阅读并同意));
                return;
            }
            dataVerify();
        } else if (v.getId() == R.id.ivWechatLogin) {
            if (!mBinding.ivAgreement.isSelected()) {
                showMsg(getString(R.string.请阅读并同意));
                return;
            }
            wxLogin();
        } else if (v.getId() == R.id.btnPwdLoginSwitch) {
            switchPwdLogin();
        } else if (v.getId() == R.id.tvVerifyLoginSwitch) {
            switchVerifyLogin();
        } else if (v.getId() == R.id.tvRegister) {
            RegisterActivity.startActivity(this);
        } else if (v.getId() == R.id.tvForgetPwd) {
            ForgetPasswordActivity.startActivity(this);
        } else if (v.getId() == R.id.tvGetVerifyCode) {
            // This button is visible only in code mode, so getAccount always applies the
            // phone/email format check here.
            String account = getAccount();
            if (!TextUtils.isEmpty(account)) {
                mPresenter.getVerifyCode(account);
            }
        } else if (v.getId() == R.id.ivAgreement) {
            mBinding.ivAgreement.setSelected(!mBinding.ivAgreement.isSelected());
        }
    }

    /**
     * 登录
     */
    private void dataVerify() {
        String account = getAccount();
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // The input is trimmed first. Code mode needs only non-empty text; password mode needs at
        // least 6 characters, so "  12345 " becomes "12345" and is rejected.
        String text = mBinding.etPassword.getText().toString().trim();
        if (isVerifyCodeLogin()) {
            if (TextUtils.isEmpty(text)) {
                showMsg(getString(R.string.验证码不能为空));
                return;
            }
            mPresenter.loginPhoneVerify(account, text);
        } else {
            if (TextUtils.isEmpty(text) || text.length() < 6) {
                showMsg(getString(R.string.请输入密码));
                return;
            }
            mPresenter.LoginPwd(account, text);
        }
    }

    /**
     * Returning to password mode restores masking from the eye state, so the user's show/hide
     * choice survives mode switches.
     */
    private void switchPwdLogin() {
        mBinding.btnPwdLoginSwitch.setVisibility(View.GONE);
        mBinding.llRegisterLogin.setVisibility(View.VISIBLE);
        mBinding.etPassword.setHint(getString(R.string.请输入密码));
        if (mBinding.ivEye.isSelected()) {
            InputTypeUtils.setVisiblePassword(mBinding.etPassword);
        } else {
            InputTypeUtils.setPassword(mBinding.etPassword);
        }
        String phoneEmail = mBinding.etPassword.getText().toString().trim();
        // The clear icon reflects any text already in the shared field.
        mBinding.ivPwdClearIcon.setVisibility(!phoneEmail.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.ivEye.setVisibility(View.VISIBLE);
        mBinding.tvGetVerifyCode.setVisibility(View.GONE);
    }

    private void switchVerifyLogin() {
        mBinding.btnPwdLoginSwitch.setVisibility(View.VISIBLE);
        mBinding.llRegisterLogin.setVisibility(View.GONE);
        mBinding.etPassword.setHint(getString(R.string.请输入验证码));
        // Code mode uses plain text input and hides both the eye and the clear icon.
        InputTypeUtils.setNormalText(mBinding.etPassword);
        mBinding.ivPwdClearIcon.setVisibility(View.GONE);
        mBinding.ivEye.setVisibility(View.GONE);
        mBinding.tvGetVerifyCode.setVisibility(View.VISIBLE);
    }

    /**
     * 获取用户输入的账号
     */
    private String getAccount() {
        // Returns null after showing a message, and callers must check for it. Password mode
        // accepts any non-empty account without a format check.
        String account = mBinding.etPhoneEmail.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showMsg(getString(R.string.手机号或邮箱不能为空));
            return null;
        }
        if (isVerifyCodeLogin() && (!ValidationUtils.isPhone(account) && !ValidationUtils.isEmail(account))) {
            showMsg(getString(R.string.phone_or_email_format_error));
            phoneEmailError(true);
            return null;
        }
        return account;
    }

    /**
     * 获取到验证码
     */
    public void refreshSmsCode() {
        ToastUtil.showShortToast(mContext, getString(R.string.发送成功));
        // 重新获取验证码的倒计时：60秒，每秒刷新
        new TvTimeCounter(mBinding.tvGetVerifyCode, 60 * 1000, 1 * 1000).start();
        // Moves focus to the shared field, which now takes the code.
        mBinding.etPassword.requestFocus();
    }

    /**
     * 手机号或邮箱不正确
     */
    public void phoneEmailError(boolean error) {
        // The tip text and the error background always change together.
        if (error) {
            mBinding.tvPhoneEmailTip.setVisibility(View.VISIBLE);
            mBinding.etPhoneEmail.setBackgroundResource(R.drawable.bg_edit_text_error);
        } else {
            mBinding.tvPhoneEmailTip.setVisibility(View.GONE);
            mBinding.etPhoneEmail.setBackgroundResource(R.drawable.bg_edit_text);
        }
    }

    /**
     * 是否时验证码登录
     *
     * @return True:验证码登录；False:密码登录
     */
    public boolean isVerifyCodeLogin() {
        // The mode is the button's visibility, so any change to tvGetVerifyCode's visibility
        // changes the login mode.
        return mBinding.tvGetVerifyCode.getVisibility() == View.VISIBLE;
    }

}
