/*
 * Drives a multi-step account registration screen: the user picks phone or email, ticks the
 * agreement, confirms the address, requests a verification code, enters it, and finally sets a
 * password. Each step is shown by hiding one view group and revealing the next
 * (clSwitchPhoneEmail, groupSendCode, groupEnterCode, clSetPwd). Network work goes through
 * mPresenter, while the public methods setAreaBeans, refreshSmsCode, showRegisteredDialog,
 * switchSetPwd and loginPhoneVerifySuccess move the screen on. The selection state of tvArrowPhone
 * and tvArrowEmail decides phone or email mode for every input read, and the chosen region
 * settings are persisted in MMKVBase.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.example.base.MMKVBase;
import com.example.base.utils.Utils;
import com.example.base.utils.ValidationUtils;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ClickableText;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityRegisterBinding;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.RichTextActivity;
import com.fenlerix.nengxiaochongclient.ui.model.RegisterModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.RegisterPresenter;
import com.fenlerix.nengxiaochongclient.utils.InputTypeUtils;
import com.fenlerix.nengxiaochongclient.utils.TvTimeCounter;
import com.fenlerix.nengxiaochongclient.utils.Util;
import com.fenlerix.nengxiaochongclient.widget.dialog.PickerBottomDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements View.OnClickListener {

    /**
     * Held so that switchPhoneEmail can dismiss the popup that is currently showing.
     */
    QMUIPopup switchPhoneEmailPopup;
    ImageView tvArrowEmail;
    ImageView tvArrowPhone;
    private ActivityRegisterBinding mBinding;
    public String userToken;

    /**
     * Filled only by setAreaBeans and read by switchAreaCode and updateArea; it stays empty until
     * area data arrives.
     */
    public List<ResponseAreaBean.AreaBean> areaList = new ArrayList<>();//国家地区列表

    /**
     * Convenience launcher; it adds no extras, so the screen always starts in its default
     * phone-mode first step.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ViewBinding getBinding() {
        // Keeps the inflated binding so every later method can reach the views; this must run
        // before initListener and initView touch mBinding.
        mBinding = ActivityRegisterBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model before any presenter call such as
        // getAreaData is made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initListener() {
        // Requests the region list up front so the area-code picker has data; until setAreaBeans
        // is called the picker list is empty.
        mPresenter.getAreaData();

        mBinding.tvSwitchPhoneEmail.setOnClickListener(this);
        mBinding.tvAreaCode.setOnClickListener(this);
        mBinding.ivAgreement.setOnClickListener(this);
        mBinding.btnNext.setOnClickListener(this);
        mBinding.btnSendCode.setOnClickListener(this);
        mBinding.tvGetVerifyCode.setOnClickListener(this);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.btnConfirmPwd.setOnClickListener(this);
        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the field has text, so an empty field never
                // offers a no-op clear button.
                mBinding.ivPwdClearIcon.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.ivPwdClearIcon.setOnClickListener(view -> mBinding.etPassword.setText(""));
        mBinding.ivEye.setOnClickListener(view -> {
            // The eye view's selected flag is the toggle state: selected means the password is
            // shown as plain text, unselected means it is masked again.
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                InputTypeUtils.setVisiblePassword(mBinding.etPassword);
            } else {
                InputTypeUtils.setPassword(mBinding.etPassword);
            }
        });
        mBinding.etPasswordRe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mBinding.ivPwdClearIconRe.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.ivPwdClearIconRe.setOnClickListener(view -> mBinding.etPasswordRe.setText(""));
        mBinding.ivEyeRe.setOnClickListener(view -> {
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                InputTypeUtils.setVisiblePassword(mBinding.etPasswordRe);
            } else {
                InputTypeUtils.setPassword(mBinding.etPasswordRe);
            }
        });
    }

    @Override
    public void initView() {
        initTopBar();
        initAgreement();
    }


    private void initTopBar() {
        // The returned title view is styled directly; switchPhoneEmail later replaces only the
        // title text.
        QMUIQQFaceView textView = mBinding.topBar.setTitle("手机号注册");
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        // The size is first converted with dip2px and then passed to setTextSize as a plain
        // number.
        textView.setTextSize(Utils.dip2px(this, 18));
        //添加取消键
        Button cancel = mBinding.topBar.addLeftTextButton(R.string.cancel, R.id.iv_left);
        cancel.setTextColor(getResources().getColor(R.color.theme));
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // The cast relies on the top bar placing its buttons in a RelativeLayout; the 10dp left
        // margin is applied to that layout's params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cancel.getLayoutParams();
        params.leftMargin = Utils.dip2px(mContext, 10);
        cancel.setOnClickListener(v -> finish());
        //隐藏底部的线
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
    }

    private void initAgreement() {
        // 协议 是否勾选
        boolean agreement = MMKVBase.getInstance().getBoolean("checkedAgreement", false);
        mBinding.ivAgreement.setSelected(agreement);
        List<ClickableText> clickableTexts = new ArrayList<>();
        ClickableText clickableText1 = new ClickableText(getString(R.string.用户注册协议), view -> {
            //点击用户注册协议
            onIsAgreementCallBack(0);
        });
        clickableTexts.add(clickableText1);
        ClickableText clickableText2 = new ClickableText(getString(R.string.隐私政策1), view -> {
            //点击隐私政策
            onIsAgreementCallBack(1);
        });
        clickableTexts.add(clickableText2);
        // Builds the "read and agree" sentence with the two document titles as tappable spans;
        // tapping either opens RichTextActivity with a source of 0 or 1.
        Util.setSpannableString(this, mBinding.tvAgree, getString(R.string.read_and_agree), clickableTexts);
    }

    // 点击协议 打开对应的协议页面
    private void onIsAgreementCallBack(int type) {
        Intent intent = new Intent(this, RichTextActivity.class);
        // The source extra chooses the document: 0 for the registration agreement, 1 for the
        // privacy policy.
        intent.putExtra("source", type);
        startActivity(intent);
    }

    /**
     * 判断是否为“手机号”方式注册
     */
    private boolean isPhoneRegister() {
        // Until the switch popup has been opened once, tvArrowPhone is null, so phone mode is the
        // default.
        return tvArrowPhone == null || tvArrowPhone.isSelected();
    }

    /**
     * 获取输入的手机和邮箱
     */
    private String getInputPhoneEmail(EAccountType type) {
        // In email mode the type is ignored and the email field is returned as is. In phone mode,
        // with area code "86" and phone "5551234", Phone gives "5551234", PrefixPhone gives
        // "86-5551234", and any other type, Email included, falls through to "86 5551234".
        if (isPhoneRegister()) {
            String phone = mBinding.etPhone.getText().toString();
            if (type == EAccountType.Phone) {
                return phone;
            } else if (type == EAccountType.PrefixPhone) {
                return mBinding.tvAreaCode.getText().toString() + "-" + phone;
            } else {
                return mBinding.tvAreaCode.getText().toString() + " " + phone;
            }
        }
        return mBinding.etEmail.getText().toString();
    }

    @Override
    public void onClick(View v) {
        Log.e("TAG", "onClick: " + v.getId());
        // Every clickable control shares this handler and is dispatched by view id;
        // tvGetVerifyCode re-requests a code using the bare phone or email without an area prefix.
        if (v.getId() == R.id.tvSwitchPhoneEmail) {
            //切换手机 或 邮箱
            showSwitchPhoneEmailPop(v);
        } else if (v.getId() == R.id.tvAreaCode) {
            //切换地区码
            switchAreaCode();
        } else if (v.getId() == R.id.ivAgreement) {
            //勾选注册协议
            mBinding.ivAgreement.setSelected(!mBinding.ivAgreement.isSelected());
        } else if (v.getId() == R.id.btnNext) {
            //点击‘下一步’
            onNextClick();
        } else if (v.getId() == R.id.btnSendCode) {
            //点击发送验证码
            onSendCodeClick();
        } else if (v.getId() == R.id.btnConfirm) {
            //提交输入的验证码
            onConfirm();
        } else if (v.getId() == R.id.btnConfirmPwd) {
            //输入密码确认
            onConfirmPwd();
        } else if (v.getId() == R.id.tvGetVerifyCode) {
            //重新获取验证码
            mPresenter.getVerifyCode(getInputPhoneEmail(EAccountType.Phone));
        }
    }

    /**
     * 验证类型
     */
    public enum EAccountType {
        //手机方式
        Phone,
        //区号-手机
        PrefixPhone,
        //区号 空格 手机
        PrefixSpacePhone,
        //邮箱方式
        Email,
    }

    private void showSwitchPhoneEmailPop(View v) {
        TextView tvSwitchPhone;
        TextView tvSwitchEmail;
        View pop;
        // The popup view is inflated once and cached as the anchor's tag, with its two option
        // labels cached as tags on the popup view, so later opens reuse the same views and their
        // selection state.
        if (v.getTag() == null) {
            pop = View.inflate(this, R.layout.pop_switch_phone_email, null);
            tvSwitchPhone = pop.findViewById(R.id.tvSwitchPhone);
            tvArrowPhone = pop.findViewById(R.id.tvArrowPhone);
            tvSwitchEmail = pop.findViewById(R.id.tvSwitchEmail);
            tvArrowEmail = pop.findViewById(R.id.tvArrowEmail);
            // On first inflation exactly one arrow is made selected, phone unless email already
            // is, so the two arrows always stay opposite from then on.
            tvArrowPhone.setSelected(!tvArrowEmail.isSelected());
            v.setTag(pop);
            pop.setTag(R.id.tvSwitchPhone, tvSwitchPhone);
            pop.setTag(R.id.tvSwitchEmail, tvSwitchEmail);
        } else {
            pop = (View) v.getTag();
            tvSwitchPhone = (TextView) pop.getTag(R.id.tvSwitchPhone);
            tvSwitchEmail = (TextView) pop.getTag(R.id.tvSwitchEmail);
        }
        // Applies the default skin value to the popup view before it is shown; the builder is
        // released right away after use.
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        QMUISkinHelper.setSkinValue(pop, builder);
        builder.release();

        // The popup matches the switch label's width and shows dimmed, without an arrow, at least
        // 20dp from the screen edges.
        switchPhoneEmailPopup = QMUIPopups.popup(this, mBinding.tvSwitchPhoneEmail.getWidth())
                .preferredDirection(1)
                .view(pop)
                .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
                .dimAmount(0.3f)
                .arrow(false)
                .animStyle(0)
                .skinManager(QMUISkinManager.defaultInstance(this))
                .show(v);

        // Tapping the option that is already active does nothing; only the inactive option calls
        // switchPhoneEmail.
        tvSwitchPhone.setOnClickListener(view -> {
            if (!tvArrowPhone.isSelected()) {
                switchPhoneEmail();
            }
        });
        tvSwitchEmail.setOnClickListener(view -> {
            if (!tvArrowEmail.isSelected()) {
                switchPhoneEmail();
            }
        });
    }

    /**
     * 切换手机和邮箱方式
     */
    private void switchPhoneEmail() {
        // Both arrows are flipped together, keeping them opposite, and then the title, label,
        // phone group and email field follow the new phone selection.
        switchPhoneEmailPopup.dismiss();
        tvArrowPhone.setSelected(!tvArrowPhone.isSelected());
        tvArrowEmail.setSelected(!tvArrowEmail.isSelected());
        mBinding.topBar.setTitle(tvArrowPhone.isSelected() ? "手机号注册" : "邮箱地址注册");
        mBinding.tvSwitchPhoneEmail.setText(tvArrowPhone.isSelected() ? getString(R.string.手机号) : "邮箱地址");
        mBinding.groupPhone.setVisibility(tvArrowPhone.isSelected() ? View.VISIBLE : View.GONE);
        mBinding.etEmail.setVisibility(tvArrowEmail.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * 切换地区码
     */
    private void switchAreaCode() {
        // Each entry has the form areaCode(country), for example "86(CN)"; updateArea relies on
        // this exact format to find the chosen bean again.
        List<String> dataList = new ArrayList<>();
        for (ResponseAreaBean.AreaBean bean : areaList) {
            dataList.add(bean.getAreaCode() + "(" + bean.getCountry() + ")");
        }
        //把当前选择的地区码 放第一个位置
        if (!dataList.isEmpty()) {
            // The saved area code and country are rebuilt into the same format and swapped to the
            // top. If the entry is already first (index 0) or not found (-1), the order is left
            // unchanged.
            String areaCode = MMKVBase.getInstance().getString("areaCode");
            String country = MMKVBase.getInstance().getString("country");
            if (!TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(country)) {
                String nowAreaCode = areaCode + "(" + country + ")";
                int i = dataList.indexOf(nowAreaCode);
                if (i > 0) {
                    Collections.swap(dataList, i, 0);
                }
            }
        }
        // The picker returns the chosen display string, which updateArea matches back against
        // areaList.
        PickerBottomDialog.builder(mContext)
                .setTitle(mContext.getString(R.string.国家地区))
                .setDataList(dataList)
                .setOnConfirmListener((dialog, index, value) -> {
                    //用户选择了 国家地区
                    String areaCoutry = value;
                    updateArea(areaCoutry);
                })
                .show();
    }

    public void setAreaBeans(List<ResponseAreaBean.AreaBean> areaBeans) {
        // Replaces the list instead of appending, so repeated deliveries do not duplicate entries.
        areaList.clear();
        areaList.addAll(areaBeans);
        // The label shows whatever area code was saved before; with nothing saved it shows what
        // MMKVBase returns for a missing key.
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        //默认显示的地区码
        mBinding.tvAreaCode.setText(areaCode);
    }

    public void updateArea(String areaCode) {
        for (ResponseAreaBean.AreaBean bean : areaList) {
            // Matches on the same areaCode(country) string built for the picker, so a value that
            // matches no entry changes nothing.
            if ((bean.getAreaCode() + "(" + bean.getCountry() + ")").equals(areaCode)) {
                mBinding.tvAreaCode.setText(bean.getAreaCode());
                //用户选择的地区码赋值、并且永久保存
                MMKVBase.getInstance().put("areaCode", bean.getAreaCode());
                MMKVBase.getInstance().put("country", bean.getCountry());

                // The chosen region's server, MQTT broker credentials and customer-service
                // contacts are all stored with the area, so they are saved together with it.
                MMKVBase.getInstance().put("server", bean.getServer());
                //mqtt地址
                MMKVBase.getInstance().put("mqttBroker", bean.getMqttBroker());
                // mqtt 账号
                MMKVBase.getInstance().put("mqttUsername", bean.getMqttUsername());
                // mqtt 密码
                MMKVBase.getInstance().put("mqttPassword", bean.getMqttPassword());
                // 客服电话
                MMKVBase.getInstance().put("customerServicePhone", bean.getCustomerServicePhone());
                // 客服二维码
                MMKVBase.getInstance().put("customerServiceQRcode", bean.getCustomerServiceQRcode());
                // 客服邮箱
                MMKVBase.getInstance().put("customerServiceEmail", bean.getCustomerServiceEmail());

                // Stops at the first match; if two beans format to the same string, only the
                // earlier one is applied.
                break;
            }
        }
    }

    /**
     * 点击‘下一步’
     */
    private void onNextClick() {
        //检查是否勾选注册协议
        if (!mBinding.ivAgreement.isSelected()) {
            // Checks run in order and each returns early: first the agreement tick, then the phone
            // or email format, so only a fully valid input reaches the next step.
            showMsg(getString(R.string.请阅读并同意));
            return;
        }
        // The bare phone, without the area code, is what ValidationUtils.isPhone checks; in email
        // mode this is the email text.
        String phoneOrEmail = getInputPhoneEmail(EAccountType.Phone);
        if (isPhoneRegister()) {
            //手机方式注册 校验手机号码格式
            if (!ValidationUtils.isPhone(phoneOrEmail)) {
                showMsg("手机号格式错误");
                return;
            }
        } else {
            //邮箱方式注册 校验邮箱格式
            if (!ValidationUtils.isEmail(phoneOrEmail)) {
                showMsg("邮箱地址格式错误");
                return;
            }
        }
        //校验通过 切换UI显示发送验证码
        mBinding.clSwitchPhoneEmail.setVisibility(View.GONE);
        // Leaves the input step and shows the send-code step with a description naming the
        // destination.
        mBinding.groupSendCode.setVisibility(View.VISIBLE);
        // The description shows the destination with its area code and a space, for example "86
        // 5551234", and that substring is passed as a highlighted span.
        String sendPhoneEmail = getInputPhoneEmail(EAccountType.PrefixSpacePhone);
        String content = "点击发送验证码按钮，将会发送一条带有验证码的信息至"
                + (isPhoneRegister() ? "手机" : "邮箱") + sendPhoneEmail;
        mBinding.tvSendCodeDesc.setText(content);
        List<ClickableText> clickableList = new ArrayList<>();
        ClickableText clickableText = new ClickableText(sendPhoneEmail);
        clickableList.add(clickableText);
        Util.setSpannableString(this, mBinding.tvSendCodeDesc, content, clickableList);
    }

    /**
     * 点击‘发送验证码’
     */
    private void onSendCodeClick() {
        // 切换UI 显示输入验证码
        mBinding.groupSendCode.setVisibility(View.GONE);
        // The screen moves on to code entry before the request is sent, so the code field is
        // visible while the request is still in progress.
        mBinding.groupEnterCode.setVisibility(View.VISIBLE);

        // The display form includes the area prefix, but getVerifyCode below is given the bare
        // phone or email.
        String sendPhoneEmail = getInputPhoneEmail(EAccountType.PrefixSpacePhone);
        String content =
                "请使用" + (isPhoneRegister() ? "手机" : "邮箱") + sendPhoneEmail
                        + "获取验证码" + (isPhoneRegister() ? "短信" : "邮件");
        mBinding.tvEnterCodeDesc.setText(content);
        List<ClickableText> clickableList = new ArrayList<>();
        ClickableText clickableText = new ClickableText(sendPhoneEmail);
        clickableList.add(clickableText);
        Util.setSpannableString(this, mBinding.tvEnterCodeDesc, content, clickableList);
        //发送验证码api
        mPresenter.getVerifyCode(getInputPhoneEmail(EAccountType.Phone));
    }


    public void refreshSmsCode() {
        ToastUtil.showShortToast(mContext, getString(R.string.发送成功));
        // Restarts a countdown on the resend label with a total of 60 * 1000 = 60000 ms and a tick
        // every 1000 ms, then focuses the code field.
        new TvTimeCounter(mBinding.tvGetVerifyCode, 60 * 1000L, 1000L).start();
        mBinding.etCode.requestFocus();
    }

    /**
     * 验证码校验
     */
    public void onConfirm() {
        // The code is trimmed so that input made only of spaces counts as empty and is stopped
        // before loginPhoneVerify is called.
        String code = mBinding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {//验证码不能为空
            showMsg(getString(R.string.验证码不能为空));
            return;
        }
        //提交服务器进行验证
        mPresenter.loginPhoneVerify(getInputPhoneEmail(EAccountType.Phone), code);
    }

    public void showRegisteredDialog() {
        // Offers login for an address that already has an account: cancelling closes this screen,
        // while confirming runs the same path as a successful verification.
        WSModalDialog.builder(this).setTitle("能效充账号登录")
                .setMessage((isPhoneRegister() ? "手机号" : "邮箱地址")
                        + getInputPhoneEmail(EAccountType.PrefixSpacePhone) + "已经注册能效充账号，确认登录？")
                .setConfirmText("立即登录")
                .setOnCancelListener(() -> finish())//取消，关闭当前页面
                .setOnConfirmListener((dialog, value) -> loginPhoneVerifySuccess())//确定，进行登录
                .show();
    }

    /**
     * 登录流程 验证成功
     */
    public void loginPhoneVerifySuccess() {
        // Opens the main screen through startActivityNewTask and then finishes this one, so back
        // navigation does not return to registration.
        startActivityNewTask(MainActivity.class);
        finish();
    }

    public void switchSetPwd() {
        // The final step: the code-entry group is hidden and the password form is shown.
        mBinding.groupEnterCode.setVisibility(View.GONE);
        mBinding.clSetPwd.setVisibility(View.VISIBLE);
    }

    private void onConfirmPwd() {
        String pwd = mBinding.etPassword.getText().toString();
        String rePwd = mBinding.etPasswordRe.getText().toString();
        // Checks run in order: both fields must be non-empty, the first must pass
        // isValidPwdStrict, and the two must be equal. Only the first failing check shows a
        // message.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(rePwd)) {
            showMsg(getString(R.string.密码不能为空));
            return;
        }
        // Only the first password is checked for strength; the second field is then required to
        // equal it exactly, with no trimming.
        if (!ValidationUtils.isValidPwdStrict(pwd)) {
            showMsg(getString(R.string.请输入密码));
            return;
        }
        if (!rePwd.equals(pwd)) {
            showMsg(getString(R.string.请确保输入两次密码一致));
            return;
        }
        // Both values are passed on, and they are already known to be equal here.
        mPresenter.changePws(pwd,rePwd);
    }
}
