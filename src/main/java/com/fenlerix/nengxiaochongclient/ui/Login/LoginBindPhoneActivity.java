/*
 * Builds the bind-phone screen, which has a top bar with a bold title and a back button. When the
 * get-code text is tapped, the typed contact is checked as a phone number or email, and only then
 * is the presenter asked for a verification code. getBinding inflates and stores the binding that
 * initView and the click handler later read.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.utils.Utils;
import com.example.base.utils.ValidationUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityLoginBindPhoneBinding;
import com.fenlerix.nengxiaochongclient.ui.model.LoginBindPhoneModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.LoginBindPhonePresenter;

public class LoginBindPhoneActivity extends BaseActivity<LoginBindPhonePresenter, LoginBindPhoneModel> implements View.OnClickListener {


    private ActivityLoginBindPhoneBinding mBinding;

    @Override
    public void initPresenter() {

    }

    @Override
    public ActivityLoginBindPhoneBinding getBinding() {
        mBinding = ActivityLoginBindPhoneBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView qmuiQQFaceView = mBinding.topBar.setTitle(getString(R.string.bindPhone));
        qmuiQQFaceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
        qmuiQQFaceView.setTextColor(ContextCompat.getColor(this, R.color.color333));  //颜色
        qmuiQQFaceView.setTextSize(Utils.dip2px(this, 18));   //字体大小

        // The same icon serves both arguments. The 30-pixel padding on every side enlarges the
        // touch area, and a tap simply closes the screen with finish().
        QMUIAlphaImageButton qmuiAlphaImageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        qmuiAlphaImageButton.setPadding(30, 30, 30, 30);
        qmuiAlphaImageButton.setOnClickListener(v -> finish());
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.tvGetVerifyCode.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnConfirm) {
        } else if (v.getId() == R.id.tv_get_verify_code) {
            // A null here means getPhone has already shown the matching message, so the code
            // request is just skipped.
            String phoneEmail = getPhone();
            if (!TextUtils.isEmpty(phoneEmail)) {
                mPresenter.getVerifyCode(phoneEmail);
            }
        }
    }

    /**
     * Returns the trimmed field text, or null after a message when it is blank or when
     * ValidationUtils accepts it as neither a phone number nor an email. For example, "  abc "
     * trims to "abc", fails both checks and yields null.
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

}
