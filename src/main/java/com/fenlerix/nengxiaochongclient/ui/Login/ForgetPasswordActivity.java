/*
 * Runs the reset-password screen: the user picks phone or email as the account, asks for a
 * verification code, then enters a new password twice. initListener asks the presenter for area
 * data, and setAreaBeans stores the result in areaList. switchAreaCode builds picker labels from
 * that list, and updateArea maps the chosen label back to an entry whose fields it saves in MMKV.
 * Phone or email mode is held only in the selected state of two arrow views that the popup
 * inflates lazily, so phone mode is assumed until the popup first opens. The public callbacks
 * refreshSmsCode and changeSuccess start the resend countdown and show the closing dialog.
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
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityForgetPasswordBinding;
import com.fenlerix.nengxiaochongclient.ui.model.ForgetPasswordModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.ForgetPasswordPresenter;
import com.fenlerix.nengxiaochongclient.utils.InputTypeUtils;
import com.fenlerix.nengxiaochongclient.utils.TvTimeCounter;
import com.fenlerix.nengxiaochongclient.widget.dialog.PickerBottomDialog;
import com.fenlerix.nengxiaochongclient.widget.dialog.WSModalDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter, ForgetPasswordModel>
        implements View.OnClickListener {
    /**
     * Created in getBinding; every view access in this screen goes through it.
     */
    private ActivityForgetPasswordBinding mBinding;
    /**
     * Null until the switch popup is first shown; after that its selected state is the phone/email
     * mode that isPhoneRegister reads.
     */
    ImageView tvArrowPhone;
    ImageView tvArrowEmail;
    /**
     * Holds the most recently shown popup so that switchPhoneEmail can dismiss it.
     */
    QMUIPopup switchPhoneEmailPopup;

    /**
     * Launches the screen with no extras.
     */
    public static void startActivity(Context context) {
        Intent starter = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(starter);
    }

    @Override
    public ViewBinding getBinding() {
        mBinding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initListener() {
        // Area data is requested while listeners are wired; until setAreaBeans fills areaList, the
        // area picker opens with an empty list.
        mPresenter.getAreaData();
        mBinding.tvSwitchPhoneEmail.setOnClickListener(this);
        mBinding.tvAreaCode.setOnClickListener(this);
        mBinding.tvGetVerifyCode.setOnClickListener(this);
        mBinding.btnConfirm.setOnClickListener(this);
        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds text.
                mBinding.ivPwdClearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.ivPwdClearIcon.setOnClickListener(view -> {
            mBinding.etPassword.setText("");
        });
        // The eye icon's selected state is the visibility flag: selected shows the password as
        // plain text, unselected masks it again.
        mBinding.ivEye.setOnClickListener(view -> {
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                InputTypeUtils.setVisiblePassword(mBinding.etPassword);
            } else {
                InputTypeUtils.setPassword(mBinding.etPassword);
            }
        });
        mBinding.etPasswordRe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.ivPwdClearIconRe.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.ivPwdClearIconRe.setOnClickListener(view -> {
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

    @Override
    public void initView() {
        initTopBar();
    }

    private void initTopBar() {
        // The title size is given as a pixel value converted from 18 dp with dip2px.
        QMUIQQFaceView tvTitle = mBinding.topBar.setTitle("重设密码");
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color333));
        tvTitle.setTextSize(Utils.dip2px(this, 18));

        // Cancel closes the screen without sending anything.
        Button btnLeft = mBinding.topBar.addLeftTextButton(R.string.cancel, R.id.iv_left);
        btnLeft.setTextColor(getResources().getColor(R.color.theme));
        btnLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        ((RelativeLayout.LayoutParams) btnLeft.getLayoutParams()).leftMargin = Utils.dip2px(mContext, 10);
        btnLeft.setOnClickListener(v -> finish());
        // Gives the top bar's bottom divider a transparent colour, so no divider line shows.
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
    }

    /**
     * 当前是否时手机注册
     *
     * @return True:手机；False:邮箱
     */
    private boolean isPhoneRegister() {
        // 尚未弹出切换框时默认手机注册
        return Objects.isNull(tvArrowPhone) || tvArrowPhone.isSelected();
    }

    /**
     * 获取输入的手机号或者邮箱
     *
     * @return 手机注册时按类型返回手机号、带区号前缀或带区号加空格的手机号；邮箱注册时返回邮箱
     */
    private String getInputPhoneEmail(EAccountType type) {
        // Example with area code "86" and phone "13800000000": Phone gives "13800000000",
        // PrefixPhone gives "8613800000000", and any other type gives "86 13800000000". In email
        // mode the type is ignored and the email text is returned.
        if (isPhoneRegister()) {
            String phone = mBinding.etPhone.getText().toString();
            if (type == EAccountType.Phone) {
                return phone;
            } else if (type == EAccountType.PrefixPhone) {
                return mBinding.tvAreaCode.getText().toString() + phone;
            } else {
                return mBinding.tvAreaCode.getText().toString() + " " + phone;
            }
        }
        return mBinding.etEmail.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Every click id is logged at error level before dispatch.
        Log.e("TAG", "onClick: " + v.getId());
        if (v.getId() == R.id.tvSwitchPhoneEmail) {
            showSwitchPhoneEmailPop(v);
        } else if (v.getId() == R.id.tvAreaCode) {
            switchAreaCode();
        } else if (v.getId() == R.id.tvGetVerifyCode) {
            onSendCodeClick();
        } else if (v.getId() == R.id.btnConfirm) {
            onConfirm();
        }

    }

    private void showSwitchPhoneEmailPop(View anchorView) {
        View contentView;
        TextView tvPhone;
        TextView tvEmail;
        // The content view is inflated once and cached in the anchor's tag, and its two text views
        // are cached under their own ids. Later opens reuse the same arrow views, so the selected
        // mode survives between popups.
        if (anchorView.getTag() == null) {
            contentView = View.inflate(this, R.layout.pop_switch_phone_email, null);
            tvPhone = contentView.findViewById(R.id.tvSwitchPhone);
            tvArrowPhone = contentView.findViewById(R.id.tvArrowPhone);
            tvEmail = contentView.findViewById(R.id.tvSwitchEmail);
            tvArrowEmail = contentView.findViewById(R.id.tvArrowEmail);
            // Makes exactly one arrow selected on first inflate: phone, unless the layout already
            // marks email as selected.
            tvArrowPhone.setSelected(!tvArrowEmail.isSelected());
            anchorView.setTag(contentView);
            contentView.setTag(R.id.tvSwitchPhone, tvPhone);
            contentView.setTag(R.id.tvSwitchEmail, tvEmail);
        } else {
            contentView = (View) anchorView.getTag();
            tvPhone = (TextView) contentView.getTag(R.id.tvSwitchPhone);
            tvEmail = (TextView) contentView.getTag(R.id.tvSwitchEmail);
        }
        // Applies an empty skin value set to the content view and returns the builder to its pool
        // straight away.
        QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
        QMUISkinHelper.setSkinValue(contentView, builder);
        builder.release();

        // The popup is as wide as the switch button, dims the background to 0.3, keeps 20 dp from
        // the screen edges and has no arrow or animation.
        switchPhoneEmailPopup = QMUIPopups.popup(this, mBinding.tvSwitchPhoneEmail.getWidth())
                .preferredDirection(1)
                .view(contentView)
                .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
                .dimAmount(0.3f)
                .arrow(false)
                .animStyle(0)
                .skinManager(QMUISkinManager.defaultInstance(this))
                .show(anchorView);
        // The listeners are set again on each show. Tapping the option that is already active does
        // nothing; tapping the other one flips the mode.
        tvPhone.setOnClickListener(v -> {
            if (!tvArrowPhone.isSelected()) {
                switchPhoneEmail();
            }
        });
        tvEmail.setOnClickListener(v -> {
            if (!tvArrowEmail.isSelected()) {
                switchPhoneEmail();
            }
        });

    }

    /**
     * Both arrows are flipped together, so the one-selected invariant set up on inflate still
     * holds. The label, the phone group and the email field then follow the new state.
     */
    private void switchPhoneEmail() {
        switchPhoneEmailPopup.dismiss();
        tvArrowPhone.setSelected(!tvArrowPhone.isSelected());
        tvArrowEmail.setSelected(!tvArrowEmail.isSelected());
        mBinding.tvSwitchPhoneEmail.setText(tvArrowPhone.isSelected() ? getString(R.string.手机号) : "邮箱地址");
        mBinding.groupPhone.setVisibility(tvArrowPhone.isSelected() ? View.VISIBLE : View.GONE);
        mBinding.etEmail.setVisibility(tvArrowEmail.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * 选择国家区域
     */
    private void switchAreaCode() {
        // Labels use the format "code(country)", for example "86(China)". switchAreaCode's
        // saved-item lookup and updateArea's matching rebuild the same string.
        final List<String> areaNames = new ArrayList<>();
        for (ResponseAreaBean.AreaBean areaBean : areaList) {
            areaNames.add(areaBean.getAreaCode() + "(" + areaBean.getCountry() + ")");
        }
        if (!areaNames.isEmpty()) {
            String areaCode = MMKVBase.getInstance().getString("areaCode");
            String country = MMKVBase.getInstance().getString("country");
            if (!TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(country)) {
                int index = areaNames.indexOf(areaCode + "(" + country + ")");
                // A check of index > 0 skips the swap both when the saved entry is already first
                // and when it is missing (-1). The swap moves the old first entry into the saved
                // entry's slot, so the rest of the order is kept.
                if (index > 0) {
                    // 将选中项放到第一位，显示的时候选中第一项
                    Collections.swap(areaNames, index, 0);
                }
            }
        }
        // The picker opens even when the list is empty.
        PickerBottomDialog.builder(mContext)
                .setTitle(mContext.getString(R.string.国家地区))
                .setDataList(areaNames)
                .setOnConfirmListener((dialog, position, data) -> updateArea(data))
                .show();
    }

    /**
     * Public and filled only through setAreaBeans; switchAreaCode and updateArea both read it.
     */
    public List<ResponseAreaBean.AreaBean> areaList = new ArrayList<>();

    /**
     * Replaces the list's contents while keeping the same list object. The area code shown comes
     * from MMKV, not from the new list.
     */
    public void setAreaBeans(List<ResponseAreaBean.AreaBean> areaBeans) {
        ForgetPasswordActivity.this.areaList.clear();
        ForgetPasswordActivity.this.areaList.addAll(areaBeans);
        String areaCode = MMKVBase.getInstance().getString("areaCode");
        mBinding.tvAreaCode.setText(areaCode);
    }

    /**
     * Finds the first entry whose label equals the picked text and stops there. If no label
     * matches, neither the view nor MMKV changes. On a match it saves the area code, country,
     * server, MQTT settings and customer-service contact fields.
     */
    public void updateArea(String data) {
        for (ResponseAreaBean.AreaBean areaBean : areaList) {
            if ((areaBean.getAreaCode() + "(" + areaBean.getCountry() + ")").equals(data)) {
                mBinding.tvAreaCode.setText(areaBean.getAreaCode());
                MMKVBase.getInstance().put("areaCode", areaBean.getAreaCode());
                MMKVBase.getInstance().put("country", areaBean.getCountry());
                MMKVBase.getInstance().put("server", areaBean.getServer());
                MMKVBase.getInstance().put("mqttBroker", areaBean.getMqttBroker());
                MMKVBase.getInstance().put("mqttUsername", areaBean.getMqttUsername());
                MMKVBase.getInstance().put("mqttPassword", areaBean.getMqttPassword());
                MMKVBase.getInstance().put("customerServicePhone", areaBean.getCustomerServicePhone());
                MMKVBase.getInstance().put("customerServiceQRcode", areaBean.getCustomerServiceQRcode());
                MMKVBase.getInstance().put("customerServiceEmail", areaBean.getCustomerServiceEmail());
                break;
            }
        }

    }

    /**
     * 发送输入的验证码
     */
    private void onSendCodeClick() {
        // The account is checked before any request, and the phone number is checked without its
        // area code.
        String phoneEmail = getInputPhoneEmail(EAccountType.Phone);
        if (isPhoneRegister()) {
            if (!ValidationUtils.isPhone(phoneEmail)) {
                showMsg("手机号格式错误");
                return;
            }
        } else {
            if (!ValidationUtils.isEmail(phoneEmail)) {
                showMsg("邮箱地址格式错误");
                return;
            }
        }
        // Sends the bare phone number, or the email, with no area code.
        mPresenter.getVerifyCode(getInputPhoneEmail(EAccountType.Phone));
    }

    public void refreshSmsCode() {
        ToastUtil.showShortToast(mContext, getString(R.string.发送成功));
        // 重新获取验证码的倒计时：60秒，每秒刷新
        new TvTimeCounter(mBinding.tvGetVerifyCode, 60 * 1000, 1 * 1000).start();
        // Moves focus to the code field after a successful send.
        mBinding.etCode.requestFocus();
    }

    /**
     * Every call in this screen passes Phone; in email mode getInputPhoneEmail returns the email
     * whatever constant is given.
     */
    public enum EAccountType {Phone, PrefixPhone, PrefixSpacePhone, Email}

    /**
     * 确认重置密码
     */
    public void onConfirm() {
        // Checks run in this order: account format, non-empty code, both passwords non-empty,
        // strict strength of the first password, then a match. The first failure shows its message
        // and stops. A failed strength check shows the "please enter password" string.
        String phoneEmail = getInputPhoneEmail(EAccountType.Phone);
        String strVerifyCode = mBinding.etCode.getText().toString().trim();
        String strPwd = mBinding.etPassword.getText().toString();
        String strPwd2 = mBinding.etPasswordRe.getText().toString();

        if (isPhoneRegister()) {
            if (!ValidationUtils.isPhone(phoneEmail)) {
                showMsg("手机号格式错误");
                return;
            }
        } else {
            if (!ValidationUtils.isEmail(phoneEmail)) {
                showMsg("邮箱地址格式错误");
                return;
            }
        }

        if (TextUtils.isEmpty(strVerifyCode)) {
            showMsg(getString(R.string.验证码不能为空));
            return;
        }
        if (TextUtils.isEmpty(strPwd) || TextUtils.isEmpty(strPwd2)) {
            showMsg(getString(R.string.密码不能为空));
            return;
        }
        if (!ValidationUtils.isValidPwdStrict(strPwd)) {
            showMsg(getString(R.string.请输入密码));
            return;
        }
        // Strength is checked only on the first password; requiring an exact match applies it to
        // the second as well.
        if (!strPwd2.equals(strPwd)) {
            showMsg(getString(R.string.请确保输入两次密码一致));
            return;
        }
        // The code is trimmed but the passwords are sent as typed. The account has no area-code
        // prefix.
        mPresenter.changePwd(phoneEmail, strPwd, strVerifyCode);
    }

    /**
     * The dialog has no cancel button, and confirming it closes the screen.
     */
    public void changeSuccess() {
        WSModalDialog.builder(this)
                .setTitle("温馨提示")
                .setMessage("密码修改成功")
                .setShowCancel(false)
                .setOnConfirmListener((dialog, which) -> finish())
                .show();
    }
}
