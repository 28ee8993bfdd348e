/*
 * Offers the ways to start a password change, based on the email and phone stored in MMKV under
 * "userEmail" and "userPhone". Each option row is shown only when its value is non-empty. If both
 * are empty, neither row appears. Tapping a visible row opens VerifyAccountActivity with mode 3
 * and the matching email or phone.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.personal;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.MMKVBase;
import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityChangeAccountPwdBinding;
import com.fenlerix.nengxiaochongclient.ui.model.ChangeAccountModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ChangeAccountPresenter;

public class ChangeAccountPwdActivity extends BaseActivity<ChangeAccountPresenter, ChangeAccountModel> implements View.OnClickListener {

    private ActivityChangeAccountPwdBinding mBinding;
    private String email;
    private String phone;

    @Override
    public ActivityChangeAccountPwdBinding getBinding() {
        mBinding = ActivityChangeAccountPwdBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    /**
     * No presenter wiring is done here; this screen only reads storage and navigates.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        //设置topBar
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView textView = mBinding.topBar.setTitle(getString(R.string.changedPwd));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        textView.setTextSize(Utils.dip2px(ChangeAccountPwdActivity.this, 18));
        QMUIAlphaImageButton linearImage = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        linearImage.setPadding(30, 30, 30, 30);
        linearImage.setOnClickListener(view -> {
            finish();
        });

        // Values are read once in initView, so changes made to storage while this screen is open
        // are not reflected.
        email = MMKVBase.getInstance().getString("userEmail");
        phone = MMKVBase.getInstance().getString("userPhone");
        if (!TextUtils.isEmpty(email)) {
            mBinding.clOldPaymentPwdChange.setVisibility(View.VISIBLE);
        } else {
            mBinding.clOldPaymentPwdChange.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(phone)) {
            mBinding.clTelVerifyCode.setVisibility(View.VISIBLE);
        } else {
            mBinding.clTelVerifyCode.setVisibility(View.GONE);
        }
        mBinding.clOldPaymentPwdChange.setOnClickListener(this);
        mBinding.clTelVerifyCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cl_old_payment_pwd_change) {
            // Both rows pass the same mode 3; they differ only in which stored account string is
            // handed over.
            VerifyAccountActivity.startActivity(this, 3, email);

        } else if (view.getId() == R.id.cl_tel_verify_code) {

            VerifyAccountActivity.startActivity(this, 3, phone);

        }

    }
}
