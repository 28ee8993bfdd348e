/*
 * Verifies the user's current phone number or email with an SMS code, then routes to a follow-up
 * flow chosen by the integer "type" extra. initView reads the number (falling back to the stored
 * "userEmail"), shows it masked, and wires the buttons. Tapping confirm sends the entered code to
 * the presenter to get a token, and startBindNewPhoneActivity branches on type with that token.
 * For type 4 the token is kept and WeChat authorization is launched; the auth code comes back as a
 * WX_LOGIN_CODE bus event and is passed with the token to the presenter. codeStr and token are
 * shared by these steps, so their order matters.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.personal;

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
import com.fenlerix.nengxiaochongclient.databinding.ActivityVerifyPhoneBinding;
import com.fenlerix.nengxiaochongclient.ui.model.VerifyPhoneModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.VerifyPhonePresenter;
import com.fenlerix.nengxiaochongclient.utils.TvTimeCounter;
import com.fenlerix.nengxiaochongclient.widget.PasswordEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyPhoneActivity  extends BaseActivity<VerifyPhonePresenter, VerifyPhoneModel> implements View.OnClickListener {
    private ActivityVerifyPhoneBinding mBinding;
    private String phone;
    /**
     * Values handled in startBindNewPhoneActivity are 1 to 4; a missing extra reads as -1.
     */
    private int type;   //4：微信绑定
    /**
     * Set only when the code field reports it is full; until then tapping confirm does nothing.
     */
    private String codeStr;
    /**
     * Filled only for type 4, from the token passed to startBindNewPhoneActivity; changeWxInfo
     * ignores auth codes while it is empty.
     */
    private String token;

    @Override
    public ActivityVerifyPhoneBinding getBinding() {
        mBinding = ActivityVerifyPhoneBinding.inflate(getLayoutInflater());
        return mBinding;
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
            //如果点击验证的手机/邮箱 手机/号码为空，则拿登录后的手机/邮箱号码
            phone = MMKVBase.getInstance().getString("userEmail");
        }
        // If neither the extra nor storage gives a value, the method returns before the top bar
        // and click listeners are set up.
        if (TextUtils.isEmpty(phone)) {
            showMsg(getString(R.string.手机号码不能为空));
            return;
        }
        // A missing "type" extra defaults to -1 and lands here, so no listeners are wired.
        if (type <= 0) {
            Log.w("验证当前手机号码", "跳转 type类型异常> " + type);
            return;
        }
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        //标题
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle(getString(R.string.VerifyCurrentPhone));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));
        //返回
        QMUIAlphaImageButton imageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        imageButton.setPadding(30, 30, 30, 30);
        imageButton.setOnClickListener(v -> {
            finish();
        });

        // A value containing "@" is treated as an email; both branches mask it the same way.
        if (phone.contains("@")) {
            tvTitle.setText(getString(R.string.验证当前邮箱));
            mBinding.tvVerifyCurrentPhone.setText(getString(R.string.verifyCurrentEmailContent));
            String substring = phone.substring(0, 3) + "****" + phone.substring(7);
            mBinding.tvPhone.setText(substring);
        } else {
            mBinding.tvVerifyCurrentPhone.setText(getString(R.string.verifyCurrentPhoneContent));
            tvTitle.setText(getString(R.string.VerifyCurrentPhone));
            // "13812345678" becomes "138****5678".
            String substring = phone.substring(0, 3) + "****" + phone.substring(7);
            mBinding.tvPhone.setText(substring);
        }
        //上一步
        mBinding.confirm.setOnClickListener(this);
        mBinding.tvObtainVerifyMsgCode.setOnClickListener(this);

        mBinding.edPwdMsgCode.setPasswordFullListener(new PasswordEditText.PasswordFullListener() {
            @Override
            public void passwordFull(String str) {
                codeStr = str;
            }
        });
    }

    /**
     * Returns true whatever isUse is; onEvent below needs this screen to receive bus events.
     */
    @Override
    protected boolean useEvent(boolean isUse) {
        //如果使用事件总线  接收必须加注解@Subscribe
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_obtain_verify_msg_code) {
            // Requests a code for the masked number shown on screen, not for anything the user
            // types.
            mPresenter.getPhoneVerifyCode(phone);
        } else if (v.getId() == R.id.confirm) {
            //校验用户输入的短信验证码
            if (!TextUtils.isEmpty(codeStr)) {
                // A non-empty token with type 4 means the SMS step already succeeded here, so a
                // repeat tap skips the token request and goes straight to WeChat authorization.
                if (!TextUtils.isEmpty(token) && type == 4) {
                    wxLogin();
                } else {
                    mPresenter.getToken(codeStr);

                }

            }
        }
    }


    /**
     * token 获取成功 跳转到下个页面
     *
     * @param token
     */
    public void startBindNewPhoneActivity(String token) {
        if (type == 1) { //更换绑定的手机号码
            Intent intent = new Intent(mContext, BindNewPhoneActivity.class);
            intent.putExtra("source", 0);
            intent.putExtra("token", token);
            startActivity(intent);
            finish();
        } else if (type == 3) { //忘记支付密码
            Intent intent = new Intent(mContext, ConfirmChangePwdActivity.class);
            intent.putExtra("source", 0);
            intent.putExtra("token", token);
            startActivity(intent);
            finish();
        } else if (type == 2) {
            Intent intent = new Intent(mContext, BindNewPhoneActivity.class);
            intent.putExtra("source", 1);
            intent.putExtra("token", token);
            startActivity(intent);
            finish();
        } else if (type == 4) {//微信修改绑定
            // Stored so that changeWxInfo can send it together with the WeChat auth code that
            // arrives later.
            this.token = token;
            wxLogin();
        }
    }

    /**
     * 刷新smsCode
     */
    public void refreshSmsCode() {
        // Counts down for 60000 ms in 1000 ms steps, which is 60 ticks on the "get code" button.
        new TvTimeCounter(mBinding.tvObtainVerifyMsgCode, 60000, 1000).start();
        mBinding.edPwdMsgCode.setFocusable(true);                     //设置输入框可聚集
        mBinding.edPwdMsgCode.setFocusableInTouchMode(true);
    }



    /**
     * 支付密码确认修改
     */
    private void confirmCheck() {
        Intent intent = new Intent(mContext, ConfirmChangePwdActivity.class);
        intent.putExtra("codeStr", codeStr);
        intent.putExtra("source", 1);
        startActivity(intent);
    }
    /**
     * 拉起微信授权
     */
    public void wxLogin() {
        // Without the WeChat app no request is sent, so no WX_LOGIN_CODE event will follow.
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtil.showShortToast(mContext, getString(R.string.您还未安装微信客户端));
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // The standard WeChat OAuth scope that grants access to the user's basic profile.
        req.scope = "snsapi_userinfo";
        // WeChat returns the state value unchanged in its auth response.
        req.state = "diandi_wx_login";

        BaseApplication.mWxApi.sendReq(req);
    }
    /**
     * 微信授权成功之后进行微信的信息绑定
     */
    private void changeWxInfo(String event) {
        Log.e("TAG", "onEvent4: =======code======" + event);
        // If an auth code arrives before a token was obtained, it is dropped.
        if (!TextUtils.isEmpty(token)){
            mPresenter.changeWxInfo(event,token);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // String.valueOf turns a null payload into the text "null" rather than throwing.
        if (msg.getMsgId() == EventIndex.WX_LOGIN_CODE) {
            changeWxInfo(String.valueOf(msg.getObj()));
        }
    }
    public void onFinishChangeWeiXin(){
        // Tells other bus subscribers that the user's info changed before this screen closes.
        EventBusHelper.postEvent(EventIndex.NEED_UPDATE_USER_INFO);
        finish();
    }

}
