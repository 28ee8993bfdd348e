/*
 * Displays the signed-in user's account details and sends each row tap to an editing or
 * verification screen. The presenter pushes data back through saveUserInfo, which fills the
 * avatar, name, account number, bound phone, email and linked-account label, and through
 * refreshHeadImgSuccess and refreshHeadImg during an avatar change. Two EventBus subscribers drive
 * the presenter. A sticky UPLOAD_HEAD_IMG message starts an avatar upload from a local path.
 * NEED_UPDATE_USER_INFO or USER_CHANGED triggers a fresh getUserInfo; BindNewPhoneActivity posts
 * the former after a successful bind, which brings this screen up to date.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.personal;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.UserInfoBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityAccountCenterBinding;
import com.fenlerix.nengxiaochongclient.ui.model.AccountCenterModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.AccountCenterPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountCenterActivity extends BaseActivity<AccountCenterPresenter, AccountCenterModel> implements View.OnClickListener {
    private ActivityAccountCenterBinding mBinding;
    private List<LocalMedia> picList = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * Holds the last bean given to saveUserInfo. It is assigned before the null check, so a null
     * response clears it while the views keep their old text.
     */
    private UserInfoBean.InfoBean userInfo;
    private String avatar;


    @Override
    public ActivityAccountCenterBinding getBinding() {
        mBinding = ActivityAccountCenterBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView titleTextView = mBinding.topBar.setTitle("账号中心");
        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTextView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleTextView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton qmuiAlphaImageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        qmuiAlphaImageButton.setPadding(30, 30, 30, 30);
        qmuiAlphaImageButton.setOnClickListener(v -> finish());
        // The five rows share onClick below, while the top-bar back button finishes the activity
        // through its own lambda.
        mBinding.clHead.setOnClickListener(this);
        mBinding.clBindPhone.setOnClickListener(this);
        mBinding.clPwd.setOnClickListener(this);
        mBinding.clEmail.setOnClickListener(this);
        mBinding.clOtherAccount.setOnClickListener(this);
        rxPermissions = new RxPermissions(this);
    }


    /**
     * This subscriber is sticky, so an UPLOAD_HEAD_IMG message posted before this activity
     * registered is still delivered once it does. The payload must be the local image path as a
     * String, because any other non-null type makes the cast throw.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        if (msg.getMsgId() == EventIndex.UPLOAD_HEAD_IMG) {
            String path = (String) msg.getObj();
            Log.e("TAG", "onEvent: ========path=====" + path);
            // Hands the local path to the presenter and changes no view itself.
            mPresenter.uploadHeadImg(path);

        }
    }

    /**
     * Fills the header and contact rows from an event whose obj is a UserInfoBean.InfoBean. A null
     * obj leaves every view untouched, and an empty avatar keeps whatever image is already shown.
     */
    private void updateUserInfo(EventMsg msg) {
        UserInfoBean.InfoBean bean = (UserInfoBean.InfoBean) msg.getObj();
        if (null == bean) {
            return;
        }


        if (!TextUtils.isEmpty(bean.getAvatar())) {
            Glide.with(mContext).load(bean.getAvatar()).placeholder(R.mipmap.icon_head).into(mBinding.ivAddHead);
        }
        mBinding.tvName.setText(!TextUtils.isEmpty(bean.getName()) ? bean.getName() : "");

        mBinding.tvAccountNumber.setText(bean.getId() != 0 ? String.valueOf(bean.getName()) : "");
        mBinding.tvBindPhoneValue.setText(!TextUtils.isEmpty(bean.getPhone()) ? bean.getPhone() : "");
        mBinding.tvEmailAddressValue.setText(!TextUtils.isEmpty(bean.getEmail()) ? bean.getEmail() : "");


    }

    @Override
    public void onClick(View v) {


        // Dispatches on view id. The avatar row opens PersonalDataActivity and the password row
        // opens ChangeAccountPwdActivity, while the phone, email and other-account rows go through
        // a verification screen first.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.clHead) {
            startActivity(new Intent(mContext, PersonalDataActivity.class));


        } else if (id == R.id.clBindPhone) {

            verifyPhoneNumber();
        } else if (id == R.id.clPwd) {

            startActivity(new Intent(mContext, ChangeAccountPwdActivity.class));
        } else if (id == R.id.clEmail) {
            verifyEmail();
        } else if (id == R.id.clOtherAccount) {
            verifyWeiXin();
        }

    }


    /**
     * 验证绑定第三方账号流程
     */
    private void verifyWeiXin() {

        // Type 4 is sent with the bound phone shown on screen, or with the shown email when no
        // phone is bound. If both are empty, an empty string is passed.
        String bindPhoneNumber = mBinding.tvBindPhoneValue.getText().toString().trim();
        int verifyType = 4;
        if (!TextUtils.isEmpty(bindPhoneNumber)) {
            VerifyAccountActivity.startActivity(this, verifyType, bindPhoneNumber);
        } else {
            VerifyAccountActivity.startActivity(this, verifyType, mBinding.tvEmailAddressValue.getText().toString().trim());
        }
    }

    /**
     * 验证绑定邮箱流程
     */
    private void verifyEmail() {
        // Type 2 prefers the shown email and falls back to the bound phone, the reverse order of
        // the other two verify methods.
        String emailAddress = mBinding.tvEmailAddressValue.getText().toString().trim();
        int verifyType = 2;
        if (!TextUtils.isEmpty(emailAddress)) {
            VerifyAccountActivity.startActivity(this, verifyType, emailAddress);
        } else {
            VerifyAccountActivity.startActivity(this, verifyType, mBinding.tvBindPhoneValue.getText().toString().trim());
        }
    }

    /**
     * 验证绑定手机流程
     */
    private void verifyPhoneNumber() {
        // Type 1 uses the same phone-then-email choice as verifyWeiXin, read back from the row
        // texts that saveUserInfo filled.
        String bindPhoneNumber = mBinding.tvBindPhoneValue.getText().toString().trim();
        int verifyType = 1;
        if (!TextUtils.isEmpty(bindPhoneNumber)) {
            VerifyAccountActivity.startActivity(this, verifyType, bindPhoneNumber);
        } else {
            VerifyAccountActivity.startActivity(this, verifyType, mBinding.tvEmailAddressValue.getText().toString().trim());
        }
    }


    /**
     * 头像上传成功后修改用户头像
     */
    public void refreshHeadImgSuccess(String url) {
        // A null or empty url is dropped, so changeUserImg is called only with non-empty text.
        if (!TextUtils.isEmpty(url)) {
            mPresenter.changeUserImg(url);
        }
    }

    /**
     * 刷新头像
     */
    public void refreshHeadImg(String path) {
        if (!TextUtils.isEmpty(path)) {
            // Loads through Glide bound to this activity and, unlike saveUserInfo, without the
            // default head placeholder. An empty path keeps the current image.
            Glide.with(this).load(path).into(mBinding.ivAddHead);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This subscriber is not sticky, so only messages posted while the activity is registered
     * reach it. Both ids trigger the same presenter reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMsg msg) {
        if (msg.getMsgId() == EventIndex.NEED_UPDATE_USER_INFO || msg.getMsgId() == EventIndex.USER_CHANGED) {
            mPresenter.getUserInfo();
        }
    }

    public void saveUserInfo(UserInfoBean.InfoBean bean) {
        userInfo = bean;

        if (null == bean) {
            return;
        }
        Log.e("TAG", "saveUserInfo: =========bean=====" + bean.toString());
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            Glide.with(mContext).load(bean.getAvatar()).placeholder(R.mipmap.icon_head).into(mBinding.ivAddHead);
        }
        mBinding.tvName.setText(!TextUtils.isEmpty(bean.getName()) ? bean.getName() : "");
        // The account number shows the phone when one is bound, and otherwise the email. For
        // example, an empty phone with a set email shows the email.
        mBinding.tvAccountNumber.setText(TextUtils.isEmpty(bean.getPhone()) ? bean.getEmail() : bean.getPhone());
        mBinding.tvBindPhoneValue.setText(!TextUtils.isEmpty(bean.getPhone()) ? bean.getPhone() : "");
        mBinding.tvEmailAddressValue.setText(!TextUtils.isEmpty(bean.getEmail()) ? bean.getEmail() : "");
        // Any non-empty authInfos list counts as linked and shows the bound label, while a null or
        // empty list clears the row.
        if (bean.getAuthInfos() != null && bean.getAuthInfos().size() > 0) {
            mBinding.tvOtherAccountValue.setText(getString(R.string.已绑定));
        } else {
            mBinding.tvOtherAccountValue.setText("");
        }

    }

    /**
     * Returns true whatever isUseEvent is.
     */
    @Override
    protected boolean useEvent(boolean isUseEvent) {
        return true;
    }
}
