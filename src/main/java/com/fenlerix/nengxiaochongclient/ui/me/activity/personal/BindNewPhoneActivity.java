/*
 * Walks the user through binding a new phone number (source 0) or email (source 1) in three steps
 * on one screen: enter and validate the account, confirm sending a code, then enter the code. The
 * caller supplies source and a token through startActivity, and the token goes unchanged to the
 * presenter's changePhone or changeEmail. Area codes arrive from the presenter via setAreaBeans or
 * an UPDATE_HOST_AREA event and are picked in a bottom dialog, and the chosen region's settings
 * are saved to MMKV. On success onFinishChangePhone posts NEED_UPDATE_USER_INFO, which
 * AccountCenterActivity uses to reload, and then closes.
 */
package com.fenlerix.nengxiaochongclient.ui.me.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.example.base.utils.ValidationUtils;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ClickableText;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityBindnewPhoneBinding;
import com.fenlerix.nengxiaochongclient.ui.model.BindNewPhoneModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.BindNewPhonePresenter;
import com.fenlerix.nengxiaochongclient.utils.TvTimeCounter;
import com.fenlerix.nengxiaochongclient.utils.Util;
import com.fenlerix.nengxiaochongclient.widget.dialog.PickerBottomDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSWarnModalDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindNewPhoneActivity extends BaseActivity<BindNewPhonePresenter, BindNewPhoneModel> implements View.OnClickListener {
    private ActivityBindnewPhoneBinding mBinding;
    /**
     * Any other value, including the -1 default when the extra is missing, leaves the title as set
     * and takes the email path, since only 0 counts as phone.
     */
    private int source;//绑定新手机0 绑定新的邮箱1
    private TextView tvLeft;
    /**
     * Holds the areas from the latest setAreaBeans call. Both the picker labels and updateArea's
     * matching are built from this list in the form code(country).
     */
    public List<ResponseAreaBean.AreaBean> areaList = new ArrayList<>();
    private long exitTime = 0;
    /**
     * Caller-supplied token, read once in initView and sent unchanged with the confirm request. It
     * is null if the extra was not set.
     */
    private String token;
    private String codeStr;

    /**
     * The extra keys source and token must match the ones initView reads. A non-activity context
     * would need FLAG_ACTIVITY_NEW_TASK, and that flag is not added here.
     */
    public static void startActivity(Context context, int type, String token) {
        Intent intent = new Intent(context, BindNewPhoneActivity.class);
        intent.putExtra("source", type);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    public ActivityBindnewPhoneBinding getBinding() {
        mBinding = ActivityBindnewPhoneBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView titleTextView = mBinding.topBar.setTitle(getString(R.string.bindNewPhone));
        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTextView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleTextView.setTextSize(Utils.dip2px(this, 18));
        Button button = mBinding.topBar.addLeftTextButton(R.string.cancel, R.id.iv_left);
        button.setTextColor(getResources().getColor(R.color.theme));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        ((RelativeLayout.LayoutParams) button.getLayoutParams()).leftMargin = Utils.dip2px(mContext, 10);
        button.setOnClickListener(v -> finish());
        // These extras are read after the top bar is built, so for source 0 or 1 the title set
        // above is replaced below.
        source = getIntent().getIntExtra("source", -1);
        token = getIntent().getStringExtra("token");
        if (source == 0) {
            titleTextView.setText("绑定安全手机");
            mBinding.tvStep1.setText("请输入新的安全手机号码");
            mBinding.tvStep1Tip.setText("安全手机可用于登录及密码找回");
            mBinding.groupPhone.setVisibility(View.VISIBLE);
            mBinding.etEmail.setVisibility(View.GONE);
        } else if (source == 1) {
            titleTextView.setText("绑定邮箱");
            mBinding.tvStep1.setText("请输入新的安全邮箱");
            mBinding.tvStep1Tip.setText("安全邮箱可用于登录及密码找回");
            mBinding.groupPhone.setVisibility(View.GONE);
            mBinding.etEmail.setVisibility(View.VISIBLE);
        }
        // The area list requested here comes back through setAreaBeans.
        mPresenter.getAreaData();
    }


    @Override
    public void initListener() {
        super.initListener();
        // tvGetVerifyCode is the resend link, and all five views share onClick.
        mBinding.tvAreaCode.setOnClickListener(this::onClick);
        mBinding.btnNext.setOnClickListener(this::onClick);
        mBinding.btnSendCode.setOnClickListener(this::onClick);
        mBinding.btnConfirm.setOnClickListener(this::onClick);
        mBinding.tvGetVerifyCode.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {


        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tvAreaCode) {
            switchAreaCode();
        } else if (id == R.id.btnNext) {
            onNextClick();
        } else if (v.getId() == R.id.btnSendCode) {
            onSendCodeClick();
        } else if (v.getId() == R.id.tvGetVerifyCode) {
            // Resends using the dash-joined form. In email mode getInputPhoneEmail ignores the
            // type and returns the email text.
            mPresenter.getPhoneVerifyCode(getInputPhoneEmail(EAccountType.PrefixPhone));
        } else if (id == R.id.btnConfirm) {
            onConfirm();
        }
    }

    private void switchAreaCode() {
        // Labels are built as code(country) in areaList order, and the saved choice from MMKV is
        // swapped to the top. With labels [A, B, C] and C saved, the picker shows [C, B, A]. A
        // saved label already at index 0, or not found (-1), leaves the order alone.
        List<String> options = new ArrayList<>();
        for (ResponseAreaBean.AreaBean bean : areaList) {
            String s = bean.getAreaCode() + "(" + bean.getCountry() + ")";
            options.add(s);
        }
        if (!options.isEmpty()) {
            String areaCode = MMKVBase.getInstance().getString("areaCode");
            String country = MMKVBase.getInstance().getString("country");
            if (!TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(country)) {
                String targetStr = areaCode + "(" + country + ")";
                int index = options.indexOf(targetStr);
                if (index > 0) {
                    Collections.swap(options, index, 0);
                }
            }

        }
        // An empty areaList still opens the dialog, just with no options.
        PickerBottomDialog.builder(mContext)
                .setTitle(mContext.getString(R.string.国家地区))
                .setDataList(options)
                .setOnConfirmListener((dialog, position, value) -> updateArea(value))
                .show();
    }

    /**
     * Replaces the whole list and shows the last saved area code, without checking it against the
     * new list.
     */
    public void setAreaBeans(List<ResponseAreaBean.AreaBean> areaBeans) {
        areaList.clear();
        areaList.addAll(areaBeans);
        String lastAreaCode = MMKVBase.getInstance().getString("areaCode");
        mBinding.tvAreaCode.setText(lastAreaCode);
    }

    /*
     *  选择区域处理
     */
    public void updateArea(String value) {
        // Matches the picked label by rebuilding code(country) for each area, so the format must
        // stay the same as in switchAreaCode. The first match wins, and no match changes nothing.
        for (ResponseAreaBean.AreaBean bean : areaList) {
            String s = bean.getAreaCode() + "(" + bean.getCountry() + ")";
            if (s.equals(value)) {
                mBinding.tvAreaCode.setText(bean.getAreaCode());
                // Persists the region's code, country, server, MQTT connection values and
                // customer-service contacts under fixed keys. switchAreaCode and setAreaBeans read
                // areaCode and country back.
                MMKVBase.getInstance().put("areaCode", bean.getAreaCode());
                MMKVBase.getInstance().put("country", bean.getCountry());
                MMKVBase.getInstance().put("server", bean.getServer());
                MMKVBase.getInstance().put("mqttBroker", bean.getMqttBroker());
                MMKVBase.getInstance().put("mqttUsername", bean.getMqttUsername());
                MMKVBase.getInstance().put("mqttPassword", bean.getMqttPassword());
                MMKVBase.getInstance().put("customerServicePhone", bean.getCustomerServicePhone());
                MMKVBase.getInstance().put("customerServiceQRcode", bean.getCustomerServiceQRcode());
                MMKVBase.getInstance().put("customerServiceEmail", bean.getCustomerServiceEmail());

                break;
            }

        }
    }

    
    private void onNextClick() {
        // Validates the bare input without the area code. Phone mode checks
        // ValidationUtils.isPhone and every other source checks isEmail, and a failure shows a
        // message and keeps the user on this step.
        String accountType = getInputPhoneEmail(EAccountType.Phone);
        if (isPhoneRegister()) {
            if (!ValidationUtils.isPhone(accountType)) {
                showMsg("手机号格式错误");
                return;
            }
        } else {
            if (!ValidationUtils.isEmail(accountType)) {
                showMsg("邮箱地址格式错误");
                return;
            }
        }
        // Moves to the send-code step by hiding the input group and showing the send group.
        mBinding.clSwitchPhoneEmail.setVisibility(View.GONE);
        mBinding.groupSendCode.setVisibility(View.VISIBLE);
        // This is the space-joined form used for display. With area code 86 and input 123 it reads
        // 86 123, and in email mode it is just the email.
        String accounTypeTemp = getInputPhoneEmail(EAccountType.PrefixSpacePhone);
        String str = "点击发送验证码按钮，将会发送一条带有验证码的信息至" + (isPhoneRegister() ? "手机" : "邮箱") + accounTypeTemp;
        mBinding.tvSendCodeDesc.setText(str);

        List<ClickableText> phones = new ArrayList<>();
        ClickableText clickableText = new ClickableText(accounTypeTemp);
        phones.add(clickableText);
        // The account text is passed as the clickable part of the description.
        Util.setSpannableString(this, mBinding.tvSendCodeDesc, str, phones);
    }

    private boolean isPhoneRegister() {
        return source == 0;
    }

    /**
     * Selects how getInputPhoneEmail formats a phone account; the constants have no effect in
     * email mode.
     */
    public enum EAccountType {
        Phone,
        PrefixPhone,
        PrefixSpacePhone,
        Email
    }

    /**
     * Only phone mode uses the type. Phone returns the input as typed, and PrefixPhone joins area
     * code and number with a dash (86-123). Any other type, Email included, joins them with a
     * space (86 123). Email mode always returns the email field's text untrimmed.
     */
    private String getInputPhoneEmail(EAccountType type) {
        if (isPhoneRegister()) {
            String accountId = mBinding.etPhone.getText().toString();
            if (type == EAccountType.Phone) {
                return accountId;
            } else if (type == EAccountType.PrefixPhone) {
                return mBinding.tvAreaCode.getText().toString() + "-" + accountId;
            } else {
                return mBinding.tvAreaCode.getText().toString() + " " + accountId;
            }
        } else {
            return mBinding.etEmail.getText().toString();
        }
    }

    private void onSendCodeClick() {
        // Advances to the code-entry step and requests the code at once, so this button both
        // switches the view and sends.
        mBinding.groupSendCode.setVisibility(View.GONE);
        mBinding.groupEnterCode.setVisibility(View.VISIBLE);
        String accounTypeTemp = getInputPhoneEmail(EAccountType.PrefixSpacePhone);
        String str = "请使用" + (isPhoneRegister() ? "手机" : "邮箱") + accounTypeTemp + "获取验证码" + (isPhoneRegister() ? "短信" : "邮件");
        mBinding.tvEnterCodeDesc.setText(str);

        List<ClickableText> phones = new ArrayList<>();
        ClickableText clickableText = new ClickableText(accounTypeTemp);
        phones.add(clickableText);
        Util.setSpannableString(this, mBinding.tvEnterCodeDesc, str, phones);

        mPresenter.getPhoneVerifyCode(getInputPhoneEmail(EAccountType.PrefixPhone));
    }

    public void onConfirm() {
        // An empty or whitespace-only code stops here with a message, and no request is made.
        String code = mBinding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showMsg(getString(R.string.验证码不能为空));
            return;
        }

        if (isPhoneRegister()) {
            // Phone changes go out in dash form with the code and the caller's token, while email
            // changes use the raw email text.
            mPresenter.changePhone(getInputPhoneEmail(EAccountType.PrefixPhone), code, token);
        } else {
            mPresenter.changeEmail(getInputPhoneEmail(EAccountType.Email), code, token);
        }
    }

    /**
     * Called after a code is sent. Each call starts a new TvTimeCounter on the resend link and
     * moves focus to the code field.
     */
    public void refreshSmsCode() {
        ToastUtil.showShortToast(mContext, getString(R.string.发送成功));
        new TvTimeCounter(mBinding.tvGetVerifyCode, 60000, 1000).start();
        mBinding.etCode.requestFocus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMsg msg) {
        if (msg.getMsgId() == EventIndex.UPDATE_HOST_AREA) {
            // Takes the same path as the presenter's direct setAreaBeans call. obj must be a List
            // of AreaBean, since this cast is unchecked.
            List<ResponseAreaBean.AreaBean> areaBeans = (List<ResponseAreaBean.AreaBean>) msg.getObj();
            setAreaBeans(areaBeans);
            return;
        }
    }

    public void onFinishChangePhone() {
        // The dialog has no cancel button. Confirm posts NEED_UPDATE_USER_INFO before finishing,
        // so AccountCenterActivity reloads the user data.
        WSWarnModalDialog.builder(mContext)
                .setTitle("绑定成功")
                .setMessage(isPhoneRegister() ? "新手机号已绑定成功" : "新邮箱已绑定成功")
                .setShowCancel(false)
                .setOnConfirmListener((dialog, value) -> {
                    EventBusHelper.postEvent(EventIndex.NEED_UPDATE_USER_INFO);
                    finish();
                }).show();
    }

    /**
     * Returns true whatever isUseEvent is.
     */
    @Override
    protected boolean useEvent(boolean isUseEvent) {
        return true;
    }
}
