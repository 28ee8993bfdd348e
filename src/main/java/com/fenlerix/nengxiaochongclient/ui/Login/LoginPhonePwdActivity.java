/*
 * Drives password login: the user enters a phone or email and a password, and the presenter's
 * LoginPwd receives both once the checks pass. An agreement flag gates this path and WeChat login;
 * it starts from the stored "checkedAgreement" preference and flips on each tap of its icon. Other
 * taps open LoginRegisterActivity with a type extra (0 for forget password, 1 for register) or
 * open the verification-code login screen. The two agreement names inside the consent text become
 * tappable spans that open a rich text screen.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.databinding.ActivityLoginPhonePwdBinding;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.RichTextActivity;
import com.fenlerix.nengxiaochongclient.ui.model.PhonePwdLoginModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.LoginPhonePwdPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPhonePwdActivity extends BaseLoginActivity<LoginPhonePwdPresenter, PhonePwdLoginModel> implements View.OnClickListener {


    private ActivityLoginPhonePwdBinding mBinding;
    /**
     * Mirrors the agreement icon; onClick reads it before WeChat or password login may proceed.
     */
    private boolean isAgreement;

    @Override
    public ActivityLoginPhonePwdBinding getBinding() {
        mBinding = ActivityLoginPhonePwdBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Runs after the base class's own setup and hands this view and mModel to the presenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // The consent text joins four strings; generateSp then finds the second and fourth inside
        // it to attach links.
        mBinding.tvAgree.setText(generateSp(mBinding.tvAgree, getString(R.string.点击登录即默认同意) + getString(R.string.用户注册协议) + getString(R.string.与) + getString(R.string.隐私政策1)));
        mBinding.btnLogin.setOnClickListener(this);
        mBinding.btnRegister.setOnClickListener(this);
        mBinding.ivEye.setOnClickListener(this);
        mBinding.tvWechatLogin.setOnClickListener(this);
        mBinding.tvForgetPwd.setOnClickListener(this);
        mBinding.tvVerifyLogin.setOnClickListener(this);

        //密码输入框监听
        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button background changes here: a trimmed length of 8 or more picks the
                // verify-login shape, anything shorter picks the password-login shape. For
                // example, "1234567" keeps the latter. The login tap enforces the same 8-character
                // bound itself.
                String password = mBinding.etPassword.getText().toString().trim();
                if (password.length() >= 8) {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.shape_bg_btn_verify_login);
                } else {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.shape_bg_btn_password_login);
                }
            }
        });

        //密码显示隐藏
        mBinding.ivEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // ivEye is checkable: checked shows the password as plain text, unchecked masks it.
            // The selection is then moved to the end so the cursor stays after the last character.
            if (isChecked) {
                mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
        });
        initCheckedAgreement();
    }

    //同意协议标记
    private void initCheckedAgreement() {
        // A missing key reads as false. Tapping the icon flips only this field and the icon;
        // nothing here writes the preference back, so the stored value is read afresh each time
        // initCheckedAgreement runs.
        isAgreement = MMKVBase.getInstance().getBoolean("checkedAgreement", false);
        if (!isAgreement) {
            mBinding.ivAgreement.setImageResource(R.mipmap.icon_bot_no);
        } else {
            mBinding.ivAgreement.setImageResource(R.mipmap.icon_bot_es);
        }
        mBinding.ivAgreement.setOnClickListener(view -> {
            if (isAgreement) {
                mBinding.ivAgreement.setImageResource(R.mipmap.icon_bot_no);
            } else {
                mBinding.ivAgreement.setImageResource(R.mipmap.icon_bot_es);
            }
            isAgreement = !isAgreement;
        });
    }

    /**
     * 生成可点击文本
     */
    private SpannableString generateSp(final TextView textView, String s) {
        // For each target string, s is searched repeatedly from just past the previous match, and
        // a touchable span is set over [index, index + length). For example, with a 10-character
        // prefix and a 6-character first name, the span covers 10 to 16 and the next search starts
        // at 16, finds nothing and breaks. The target's array position (0 or 1) becomes the
        // "source" extra.
        String s1 = getString(R.string.用户注册协议);
        String s2 = getString(R.string.隐私政策1);
        SpannableString sp = new SpannableString(s);
        String[] content = {s1, s2};

        int start;
        for (int k = 0; k < content.length; k++) {
            start = 0;
            while (true) {
                int index = s.indexOf(content[k], start);
                if (index > -1) {
                    start = index + content[k].length();

                    // Copied into an effectively final local because the anonymous span captures
                    // it while k keeps changing.
                    int finalK = k;
                    QMUITouchableSpan touchableSpan = new QMUITouchableSpan(textView, R.attr.app_skin_span_normal_text_color
                            , R.attr.app_skin_span_pressed_text_color, R.attr.app_skin_span_normal_bg_color, R.attr.app_skin_span_pressed_bg_color) {
                        @Override
                        public void onSpanClick(View widget) {

                            Intent intent = new Intent(mContext, RichTextActivity.class);
                            intent.putExtra("source", finalK);
                            startActivity(intent);

                        }
                    };
                    // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins it,
                    // but text inserted at its end does not.
                    sp.setSpan(touchableSpan, index, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    break;
                }
            }
        }

        return sp;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMsg eventMsg) {
        // The base class handles the event first; here the WeChat code event is only logged.
        super.onEventMsg(eventMsg);
        if (eventMsg.getMsgId() == EventIndex.WX_LOGIN_CODE) {
            Log.e("TAG", "onEvent2: =======code received======");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_wechat_login) {
            // Without the agreement flag, only a prompt is shown and wxLogin is not reached.
            if (!isAgreement) {
                showMsg(getString(R.string.请阅读并同意));
                return;
            }
            wxLogin();
        } else if (v.getId() == R.id.tv_forget_pwd) {
            Intent intent = new Intent(mContext, LoginRegisterActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (v.getId() == R.id.btnRegister) {
            Intent intent = new Intent(mContext, LoginRegisterActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_verify_login) {
            startActivity(new Intent(mContext, LoginVerifyCodeActivity.class));
        } else if (v.getId() == R.id.btnLogin) {
            String password = mBinding.etPassword.getText().toString().trim();
            // A password under 8 characters returns without any message; the background set by the
            // watcher is the only cue.
            if (password.length() < 8) {
                return;
            }
            if (!isAgreement) {
                showMsg(getString(R.string.请阅读并同意));
                return;
            }
            dataVerify();

        }
    }

    private void dataVerify() {
        // getPhone shows its own message before returning null.
        String phone = getPhone();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String password = mBinding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showMsg(getString(R.string.密码不能为空));
            return;
        }
        mPresenter.LoginPwd(phone, password);

    }

    /**
     * Only blank input is rejected; any other trimmed text is returned, whether or not it looks
     * like a phone number or email.
     */
    private String getPhone() {
        String phoneEmail = mBinding.etPhoneEmail.getText().toString().trim();
        if (TextUtils.isEmpty(phoneEmail)) {
            showMsg(getString(R.string.手机号或邮箱不能为空));
            return null;
        }

        return phoneEmail;
    }
}
