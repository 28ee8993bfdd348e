/*
 * Serves both account registration and password reset through one form of phone or email,
 * verification code, password and confirmation. The mode comes from the "type" intent extra, which
 * LoginPhonePwdActivity sets to 1 for register and 0 for forget password. Tapping the get-code
 * text validates the contact and asks the presenter for a code, and refreshSmsCode then starts a
 * countdown on that text and focuses the code field. Confirm checks every field in order and
 * passes them with the type to registerAccount; in register mode the agreement flag must also be
 * set.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.base.MMKVBase;
import com.example.base.utils.ValidationUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityLoginRegisterBinding;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.RichTextActivity;
import com.fenlerix.nengxiaochongclient.ui.model.ForgetPwdModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ForgetPwdPresenter;
import com.fenlerix.nengxiaochongclient.utils.TvTimeCounter;

public class LoginRegisterActivity extends BaseActivity<ForgetPwdPresenter, ForgetPwdModel> implements View.OnClickListener {


    private ActivityLoginRegisterBinding mBinding;
    /**
     * Holds -1 when the extra is missing. A value of 0 hides the agreement row, and any other
     * value shows it.
     */
    private int type;
    private boolean isAgreement;

    @Override
    public void initPresenter() {
        // Hands this view and mModel to the presenter, whose methods getPhoneVerifyCode and
        // registerAccount are called from onClick.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public ActivityLoginRegisterBinding getBinding() {
        mBinding = ActivityLoginRegisterBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            mBinding.llAgreement.setVisibility(View.GONE);
        } else {
            mBinding.llAgreement.setVisibility(View.VISIBLE);
        }
        mBinding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // The consent text joins four strings, and generateSp links the second and fourth inside
        // it.
        mBinding.tvAgree.setText(generateSp(mBinding.tvAgree, getString(R.string.点击登录即默认同意) + getString(R.string.用户注册协议) + getString(R.string.与) + getString(R.string.隐私政策1)));

        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIAlphaImageButton qmuiAlphaImageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        qmuiAlphaImageButton.setPadding(30, 30, 30, 30);
        qmuiAlphaImageButton.setOnClickListener(v -> finish());
        mBinding.tvGetVerifyCode.setOnClickListener(this);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.ivEye.setOnClickListener(this);
        mBinding.ivVerifyEye.setOnClickListener(this);

        //密码显示隐藏
        mBinding.ivEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            mBinding.etPassword.setSelection(mBinding.etPassword.getText().length());
        });

        //确认密码显示隐藏
        mBinding.ivVerifyEye.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.etVerifyPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mBinding.etVerifyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            mBinding.etVerifyPassword.setSelection(mBinding.etVerifyPassword.getText().length());
        });
        initCheckedAgreement();
    }

    //同意协议标记
    private void initCheckedAgreement() {
        // A missing key reads as false. Taps flip only this field and the icon; the preference is
        // not written here.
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_verify_code) {
            String phone = getPhone();
            if (!TextUtils.isEmpty(phone)) {
                mPresenter.getPhoneVerifyCode(phone);
            }
        } else if (v.getId() == R.id.btnConfirm) {
            // Only type 1 requires the agreement flag. A type of 0, or -1 from a missing extra,
            // goes straight to dataVerify.
            if (type == 1) {
                if (!isAgreement) {
                    showMsg(getString(R.string.请阅读并同意));
                } else {
                    dataVerify();
                }
            } else {
                dataVerify();
            }
        }
    }

    /**
     * Returns null after a message when the text is blank, or when ValidationUtils accepts it as
     * neither a phone number nor an email.
     */
    private String getPhone() {
        String phoneEmail = mBinding.etPhoneEmail.getText().toString().trim();
        if (TextUtils.isEmpty(phoneEmail)) {
            showMsg(getString(R.string.手机号或邮箱不能为空));
            return null;
        } else {
            if (!ValidationUtils.isPhone(phoneEmail) && !ValidationUtils.isEmail(phoneEmail)) {
                showMsg(getString(R.string.请输入正确的手机号或邮箱));
                return null;
            }
        }
        return phoneEmail;
    }

    /**
     * Stops at the first failure, each with its own message, checking in order: contact, code,
     * both passwords non-empty, then an exact match after trimming. For example, "abc12345" and "
     * abc12345 " count as equal because both are trimmed.
     */
    private void dataVerify() {
        String phone = getPhone();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String code = mBinding.etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showMsg(getString(R.string.验证码不能为空));
            return;
        }

        String password = mBinding.etPassword.getText().toString().trim();
        String verifyPassword = mBinding.etVerifyPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(verifyPassword)) {
            showMsg(getString(R.string.密码不能为空));
            return;
        }
        if (!verifyPassword.equals(password)) {
            showMsg(getString(R.string.请确保输入两次密码一致));
            return;
        }
        Log.e("TAG", "dataVerify: =====registerAccount======" + type);
        // Arguments go in the order phone, password, code, type, and type carries the
        // register-or-reset mode unchanged.
        mPresenter.registerAccount(phone, password, code, type);
    }


    public void refreshSmsCode() {
        // Starts a TvTimeCounter on the get-code text with 60 * 1000 = 60000 and 1000. Focus then
        // moves to the code field so the received code can be typed at once.
        new TvTimeCounter(mBinding.tvGetVerifyCode, 60 * 1000, 1000).start();
        mBinding.etVerifyCode.requestFocus();
    }


    /**
     * Each occurrence of the two agreement names is found by searching again from just past the
     * previous match. For example, the second name appears once after the connector string, so it
     * gets one span, and tapping it opens RichTextActivity with source 1.
     */
    private SpannableString generateSp(final TextView textView, String s) {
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

                    // Copied into an effectively final local so the anonymous span captures the
                    // current array position.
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
                    // With SPAN_INCLUSIVE_EXCLUSIVE, the span covers [index, start), so its end is
                    // exclusive.
                    sp.setSpan(touchableSpan, index, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    break;
                }
            }
        }

        return sp;
    }

}
