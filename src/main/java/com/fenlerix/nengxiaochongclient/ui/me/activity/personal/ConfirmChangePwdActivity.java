/*
 * Final password-change step: takes a new password twice, validates it and submits it to the
 * presenter. The "source" extra decides the credential that goes with it: source 0 carries a token
 * and source 1 carries a code string. Text watchers show each field's clear icon only while it has
 * text, and the eye icons toggle plain or masked input. When changePwdSuccess is called, a
 * confirm-only dialog appears whose button logs the user out through Util.logout.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.personal;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.base.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.databinding.ActivityConfirmChangePwdBinding;
import com.fenlerix.nengxiaochongclient.ui.model.ConfirmChangePwdModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ConfirmChangePwdPresenter;
import com.fenlerix.nengxiaochongclient.utils.InputTypeUtils;
import com.fenlerix.nengxiaochongclient.utils.Util;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSWarnModalDialog;

public class ConfirmChangePwdActivity extends BaseActivity<ConfirmChangePwdPresenter, ConfirmChangePwdModel> implements View.OnClickListener {

    private ActivityConfirmChangePwdBinding mBinding;
    /**
     * Only one of token and codeStr is set, depending on source; the other stays null but is still
     * passed to changePws.
     */
    private String token;
    private int source;
    private String codeStr;

    @Override
    public ActivityConfirmChangePwdBinding getBinding() {
        mBinding = ActivityConfirmChangePwdBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //设置topBar
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView textView = mBinding.topBar.setTitle(getString(R.string.changedPwd));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        textView.setTextSize(Utils.dip2px(ConfirmChangePwdActivity.this, 18));
        QMUIAlphaImageButton linearImage = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        linearImage.setPadding(30, 30, 30, 30);
        linearImage.setOnClickListener(view -> {
            finish();
        });
        mBinding.btnConfirmPwd.setOnClickListener(this::onClick);
        // A missing "source" extra defaults to 0, which makes the screen expect a "token" extra.
        source = getIntent().getIntExtra("source", 0);
        if (source == 0) {
            token = getIntent().getStringExtra("token");
        } else if (source == 1) {
            codeStr = getIntent().getStringExtra("codeStr");
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        // Because setText("") on the clear icon also fires this watcher, clearing the field hides
        // the icon again.
        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    mBinding.ivPwdClearIcon.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivPwdClearIcon.setVisibility(View.GONE);
                }
            }
        });
        mBinding.ivPwdClearIcon.setOnClickListener((view) -> {
            mBinding.etPassword.setText("");
        });
        // The selected state of the eye icon tracks visibility: selected shows the password as
        // plain text, unselected masks it again.
        mBinding.ivEye.setOnClickListener(view -> {
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                InputTypeUtils.setVisiblePassword(mBinding.etPassword);
            } else {
                InputTypeUtils.setPassword(mBinding.etPassword);
            }
        });


        // Same clear-icon and eye behaviour for the confirmation field, kept independent of the
        // first field.
        mBinding.etPasswordRe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    mBinding.ivPwdClearIconRe.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivPwdClearIconRe.setVisibility(View.GONE);
                }
            }
        });
        mBinding.ivPwdClearIconRe.setOnClickListener((view) -> {
            mBinding.etPasswordRe.setText("");
        });
        mBinding.ivEyeRe.setOnClickListener(view -> {
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                InputTypeUtils.setVisiblePassword(mBinding.etPasswordRe);
            } else {
                InputTypeUtils.setPassword(mBinding.etPasswordRe);
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btnConfirmPwd) {
            // Submission happens for source 0 with the token and for source 1 with the code.
            if (source == 0 || source == 1) {
                checkPwd();
            }
        }
    }

    private void checkPwd() {
        // Both inputs are trimmed before every check. So "  abc  " becomes "abc", length 3, and is
        // rejected by the minimum-length rule.
        String password = mBinding.etPassword.getText().toString().trim();
        String passwordRe = mBinding.etPasswordRe.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showMsg(getResources().getString(R.string.新密码不能为空));
            return;
        }
        // Passwords shorter than 6 characters after trimming are rejected.
        if (password.length() < 6) {
            showMsg(getResources().getString(R.string.请输入密码));
            return;
        }
        if (TextUtils.isEmpty(passwordRe)) {
            showMsg(getResources().getString(R.string.确认密码不能为空));
            return;
        }
        // Compares the trimmed strings, so entries that differ only in outer spaces count as
        // matching.
        if (!password.equals(passwordRe)) {
            showMsg(getResources().getString(R.string.请确保输入两次密码一致));
            return;
        }
        // Both codeStr and token are passed, so the presenter receives one of them as null.
        mPresenter.changePws(password, codeStr, token);
    }

    /**
     * 密码修改成功
     */
    public void changePwdSuccess() {
        // The dialog has no cancel button. Its confirm action calls Util.logout, so after a
        // successful change the only way on is logging out.
        WSWarnModalDialog.builder(mContext).setTitle(getResources().getString(R.string.提示))
                .setMessage("密码修改成功").setShowCancel(false)
                .setOnConfirmListener((dialog1, s) -> {
                    Util.logout(mContext);
                }).show();
    }
}
