/*
 * Collects a personal bank account registration (name, ID type and number, ID validity period,
 * card number, bank region, phone and SMS code) or, when launched with an "extraData" JSON, edits
 * an existing one with the identity fields locked. initView wires the clicks and calls initData,
 * which prefills the form and loads the province/city lists from assets. Pickers and dialogs write
 * the chosen codes into fields such as certType, certValidityType, certBeginDate, certEndDate,
 * Province and AreaCity. dataVerify or modifyVerify read those fields when the form is submitted
 * and pass them to the presenter. The presenter reports back through refreshSmsCode and
 * requestCallback.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.base.MMKVBase;
import com.example.base.utils.TimeUtil;
import com.example.base.utils.Utils;
import com.example.base.utils.ValidationUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.JoinUsResBean;
import com.fenlerix.nengxiaochongclient.bean.ProviceBean;
import com.fenlerix.nengxiaochongclient.bean.bankCard;
import com.fenlerix.nengxiaochongclient.databinding.ActivityCpaBinding;
import com.fenlerix.nengxiaochongclient.ui.me.activity.setting.RichTextActivity;
import com.fenlerix.nengxiaochongclient.ui.model.CPAModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.CPAPresenter;
import com.fenlerix.nengxiaochongclient.utils.GetJsonDataUtil;
import com.fenlerix.nengxiaochongclient.utils.TvTimeCounter;
import com.fenlerix.nengxiaochongclient.widget.dialog.PickerBottomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Each click listener set in initView is this activity, so onClick dispatches on the view id.
 */
public class CPAActivity extends BaseActivity<CPAPresenter, CPAModel> implements View.OnClickListener {

    /**
     * Assigned in getBinding, which the base class is expected to call before initView, since
     * every view access goes through it.
     */
    private ActivityCpaBinding mBinding;
    private String name;
    private String cardNo;
    private String certNo;
    private String cardName;
    private String mobileNo;
    private String carder_certNo;
    /**
     * Begin and end dates are held in compact yyyyMMdd form (convertDate output), while the screen
     * shows the Chinese year-month-day form.
     */
    private String certBeginDate;
    private String certEndDate;
    /**
     * Holds the picked index of the validity-type list as a string: "1" means long-term and needs
     * no end date, and "0" makes the end date mandatory in dataVerify.
     */
    private String certValidityType;
    private String bankBeginDate;
    private String bankEndDate;
    /**
     * Rebuilt on every submit in dataVerify, so pressing submit twice never sends two cards.
     */
    private List<bankCard> bankCards = new ArrayList<>();
    /**
     * Province names, in file order.
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: entry i holds the city names of province i, which is the shape
     * areaPicker's two-level picker expects.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    private String Province;
    private String AreaCity;
    /**
     * Default code, looked up in certTypeValueList in initData to find its display label, so it
     * must be present in that resource array or indexOf returns -1 and get throws.
     */
    private String certType = "00";
    private List<String> expiryDateList = null;
    /**
     * Display labels; certTypeValueList holds the codes at the same indexes, so one picked index
     * maps a label to its code.
     */
    private List<String> certTypeList = null;
    private List<String> certTypeValueList = null;
    private String extraData;
    private int operatorId;

    @Override
    public ActivityCpaBinding getBinding() {
        mBinding = ActivityCpaBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView titleView = mBinding.topBar.setTitle(getString(R.string.对私账户注册));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextColor(ContextCompat.getColor(this, R.color.color333));
        titleView.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton leftImageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);
        leftImageButton.setPadding(30, 30, 30, 30);
        leftImageButton.setOnClickListener(v -> finish());

        // A non-empty value switches the screen into edit mode for both initChange and dataVerify.
        extraData = getIntent().getStringExtra("extraData");
        expiryDateList = Arrays.asList(getResources().getStringArray(R.array.证件有效类型));
        certTypeList = Arrays.asList(getResources().getStringArray(R.array.CertType));
        certTypeValueList = Arrays.asList(getResources().getStringArray(R.array.CertTypeValue));

        mBinding.btCertType.setOnClickListener(this);
        mBinding.btLegalIDValidityType.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
        mBinding.btBankAddress.setOnClickListener(this);
        mBinding.startDate.setOnClickListener(this);
        mBinding.endDate.setOnClickListener(this);
        mBinding.tvService.setOnClickListener(this);
        mBinding.tvGetVerifyCode.setOnClickListener(this);
        // The agreement checkbox is just the image's selected state, which dataVerify checks last.
        mBinding.ivAgreement.setOnClickListener(v -> mBinding.ivAgreement.setSelected(!mBinding.ivAgreement.isSelected()));

        initData();
    }

    private void initData() {
        // Shows the label for the default certType; initChange may overwrite it with the stored
        // type.
        mBinding.btCertType.setText(certTypeList.get(certTypeValueList.indexOf(certType)));
        initChange();
        // Integer.parseInt throws NumberFormatException if the stored user id is missing or not
        // numeric, so a logged-in numeric id is a precondition of opening this screen.
        operatorId = Integer.parseInt(MMKVBase.getInstance().getString("userId"));
        initJsonData();
    }

    /**
     * In edit mode, parses the stored person info, fills the form and disables name, ID type,
     * validity type, ID number and both dates, leaving only card, region and phone editable.
     */
    private void initChange() {
        if (!TextUtils.isEmpty(extraData)) {
            Gson gson = new Gson();
            JoinUsResBean.Data.PersonInfo personInfo = gson.fromJson(extraData, JoinUsResBean.Data.PersonInfo.class);
            mBinding.topBar.setTitle(getString(R.string.修改对私账户信息));
            try {
                mBinding.etName.setText(personInfo.name);
                mBinding.etName.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.etName.setEnabled(false);
                certType = personInfo.certType;
                // The stored certType code must appear in certTypeValueList, and certValidityType
                // must parse to an index of expiryDateList, or this block throws.
                mBinding.btCertType.setText(certTypeList.get(certTypeValueList.indexOf(certType)));
                mBinding.btCertType.setEnabled(false);
                certValidityType = personInfo.certValidityType;
                mBinding.btLegalIDValidityType.setText(expiryDateList.get(Integer.parseInt(certValidityType)));
                mBinding.btLegalIDValidityType.setEnabled(false);
                mBinding.etId.setText(personInfo.certNo);
                mBinding.etId.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.etId.setEnabled(false);
                certBeginDate = personInfo.certBeginDate;
                certEndDate = personInfo.certEndDate;
                if (!TextUtils.isEmpty(certBeginDate)) {
                    // Reformats the stored compact date for display between the two patterns.
                    mBinding.startDate.setText(TimeUtil.convertDateFormat(certBeginDate, "yyyy年M月d日", "yyyyMMdd"));
                }
                if (!TextUtils.isEmpty(certEndDate)) {
                    mBinding.endDate.setText(TimeUtil.convertDateFormat(certEndDate, "yyyy年M月d日", "yyyyMMdd"));
                }
                mBinding.startDate.setEnabled(false);
                mBinding.endDate.setEnabled(false);
                mBinding.etBankCard.setText(personInfo.cardNo);
                if (!TextUtils.isEmpty(personInfo.provId) && !TextUtils.isEmpty(personInfo.areaId)) {
                    Province = personInfo.provId;
                    AreaCity = personInfo.areaId;
                    // Region text is the two stored values joined with no separator, unlike
                    // areaPicker, which shows a single name when province and city are equal.
                    mBinding.btBankAddress.setText(Province + AreaCity);
                }
                mBinding.etBankPhone.setText(personInfo.mobileNo);
                mBinding.ivAgreement.setSelected(true);

            } catch (Exception e) {
                // Any failure while filling the form is rethrown unchecked, so bad stored data
                // stops the screen instead of leaving it half filled.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Fills options1Items and options2Items from the assets file "province.json"; it appends
     * without clearing, so it runs once, from initData.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        List<ProviceBean> jsonBean = new Gson().fromJson(JsonData, new TypeToken<List<ProviceBean>>() {
        }.getType());//用Gson 转成实体

        /**
         * 添加省份数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            options1Items.add(jsonBean.get(i).getName());

            List<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            // Third-level area lists are gathered per province but never stored, so the picker
            // offers only province and city.
            List<List<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市
                List<String> City_AreaList = jsonBean.get(i).getCity().get(c).getArea();
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);

        }
    }

    /**
     * Returns the trimmed card number from tvBankCard, or null after showing a message when it is
     * empty or fails ValidationUtils.isBankCard.
     */
    private String getBankNumber() {
        String bankNumber = mBinding.tvBankCard.getText().toString().trim();
        if (TextUtils.isEmpty(bankNumber)) {
            showMsg("银行卡号不能为空");
            return null;
        }
        if (!ValidationUtils.isBankCard(bankNumber)) {
            showMsg("请输入正确的银行卡号");
            return null;
        }
        return bankNumber;
    }

    /**
     * Returns the name unchanged, or null after prompting when it is empty.
     */
    private String getName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            showMsg("请输入您的真实姓名");
            return null;
        }
        return userName;
    }

    /**
     * Turns a Chinese-pattern date into compact form, for example a day written with month 3 and
     * day 5 becomes year + "0305". It returns null, after printing the stack trace, when the text
     * does not parse.
     */
    public static String convertDate(String originalDate) {
        // 原始日期格式
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy年M月d日");
        // 目标日期格式
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyyMMdd");

        try {
            // 将原始日期字符串解析为Date对象
            Date date = originalFormat.parse(originalDate);
            // 将Date对象格式化为目标格式的日期字符串
            return targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same result as showTimeDialog but using the platform DatePickerDialog opened on today's
     * date.
     */
    private void showDatePickerDialog(String data_type) {
        // 获取当前日期
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // 创建DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // 用户选择日期后的回调
                month++; // 因为月份是从0开始的
                String selectedDate = year + "年" + month + "月" + dayOfMonth + "日";

                if (data_type == "start_date") {
                    mBinding.startDate.setText(selectedDate);
                    certBeginDate = convertDate(selectedDate);
                }
                if (data_type == "end_date") {
                    // An end date is accepted only after a begin date is set; otherwise the text
                    // and certEndDate are left unchanged.
                    if (TextUtils.isEmpty(certBeginDate)) {
                        showMsg("请先选择有效期限开始时间");
                        return;
                    }
                    mBinding.endDate.setText(selectedDate);
                    certEndDate = convertDate(selectedDate);
                }
            }
        }, year, month, day);

        datePickerDialog.show();
    }

    /**
     * 数据修改验证
     */
    private void modifyVerify() {
        // 银行卡号
        cardNo = mBinding.etBankCard.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo)) {
            showMsg("银行卡号不能为空");
            return;
        }

        if (!ValidationUtils.isBankCard(cardNo)) {
            showMsg("请输入正确的银行卡号");
            return;
        }

        if (TextUtils.isEmpty(Province) || TextUtils.isEmpty(AreaCity)) {
            showMsg("请完善银行所在地区信息");
            return;
        }

        // 手机号
        mobileNo = mBinding.etBankPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobileNo)) {
            showMsg("手机号不能为空");
            return;
        }
        if (!ValidationUtils.isPhone(mobileNo)) {
            showMsg("请输入正确的手机号");
            return;
        }
        // 验证码
        String verifyCode = mBinding.etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            showMsg("验证码不能为空");
            return;
        }
        HashMap<String, Object> modifyOption = new HashMap<>();
        modifyOption.put("cardNo", cardNo);
        modifyOption.put("provId", Province);
        modifyOption.put("areaId", AreaCity);
        modifyOption.put("mobileNo", mobileNo);
        modifyOption.put("code", verifyCode);

        // Disabled to block repeat submits while the request runs; requestCallback re-enables it
        // on failure.
        mBinding.btnSubmit.setEnabled(false);
        mPresenter.modifyBankInfo(modifyOption);
    }

    /**
     * 数据验证后才能提交注册
     */
    private void dataVerify() {
        if (!TextUtils.isEmpty(extraData)) {
            modifyVerify();
            return;
        }

        name = mBinding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入桩主的真实姓名");
            return;
        }
        if (isBlank(certType, "个人证件类型")) return;
        certNo = mBinding.etId.getText().toString().trim();
        if (TextUtils.isEmpty(certNo)) {
            showMsg("桩主的证件号码不能为空");
            return;
        }

        if (isBlank(certValidityType, "证件有效期类型")) return;
        if (isBlank(certBeginDate,"证件有效期起始日期")) return;
        // The end date is required only for validity type "0"; long-term IDs ("1") have
        // certEndDate cleared in showBottomDialog.
        if ("0".equals(certValidityType)) {
            if (isBlank(certEndDate, "证件有效期结束日期")) return;
        }

        // 银行卡号
        cardNo = mBinding.etBankCard.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo)) {
            showMsg("银行卡号不能为空");
            return;
        }

        if (TextUtils.isEmpty(Province) || TextUtils.isEmpty(AreaCity)) {
            showMsg("请完善银行所在地区信息");
            return;
        }

        // 手机号
        mobileNo = mBinding.etBankPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobileNo)) {
            showMsg("手机号不能为空");
            return;
        }

        // 验证码
        String verifyCode = mBinding.etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            showMsg("验证码不能为空");
            return;
        }
        cardNo = mBinding.etBankCard.getText().toString().trim();
        cardName = name;
        carder_certNo = certNo;
        bankBeginDate = certBeginDate;
        bankEndDate = certEndDate;
        // 构造银行卡信息
        bankCard bank = new bankCard(cardName, cardNo, Province, AreaCity, certType, carder_certNo, certValidityType, bankBeginDate, bankEndDate);
        bankCards = new ArrayList<>();
        bankCards.add(bank);

        // 最后判断协议
        if (!mBinding.ivAgreement.isSelected()) {
            showMsg(getString(R.string.请阅读并勾选同意)+getString(R.string.能效充共享充电服务协议));
            return;
        }
        mPresenter.registration(operatorId, name, certType, certNo, certValidityType, certBeginDate, certEndDate, mobileNo, verifyCode, bankCards);
    }

    /**
     * Returns true after showing "<name>不能为空！" when param is null or empty, so callers can write
     * `if (isBlank(...)) return;`.
     */
    private boolean isBlank(String param, String name) {
        if (TextUtils.isEmpty(param)) {
            showMsg(name + "不能为空！");
            return true;
        }
        return false;
    }

    /**
     * Presenter callback after a submit: on success it hands RESULT_OK with "isSuccess" back to
     * the caller and closes; on failure it only re-enables submit, and msg is not used here.
     */
    public void requestCallback(String msg, boolean result) {
        if (result) {
            Intent data = new Intent();
            data.putExtra("isSuccess", result);
            setResult(RESULT_OK, data);
            finish();
        } else {
            mBinding.btnSubmit.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // 点击时先清除输入框的焦点
        clearFocus();
        if (v.getId() == R.id.btnSubmit) {
            dataVerify();//注册前进行数据验证，验证通过会提交注册
        } else if (v.getId() == R.id.start_date) {
            showTimeDialog((TextView) v, "start_date");
        } else if (v.getId() == R.id.end_date) {
            // With a long-term ID the end-date picker is not opened at all.
            if ("1".equals(certValidityType)) { //长期有效
                showMsg("证件长期有效，不需要选结束日期");
                return;
            }
            showTimeDialog((TextView) v, "end_date");
        } else if (v.getId() == R.id.bt_BankAddress) { // 银行所在地区
            areaPicker((TextView) v);
        } else if (v.getId() == R.id.tvService) { // 共享充电服务协议
            Intent intent = new Intent(mContext, RichTextActivity.class);
            intent.putExtra("source", 7);
            startActivity(intent);
        } else if (v.getId() == R.id.tvGetVerifyCode) {
            // 获取验证码
            String phone = mBinding.etBankPhone.getText().toString().trim();
            // Only emptiness is checked before requesting a code; the countdown starts in
            // refreshSmsCode, after the presenter reports success.
            if (TextUtils.isEmpty(phone)) {
                showMsg("手机号不能为空");
                return;
            }
            mPresenter.getVerifyCode(phone);
        } else if (v.getId() == R.id.bt_LegalIDValidityType) { // 证件有效期类型
            showBottomDialog((TextView) v, expiryDateList, LegalType);
        } else if (v.getId() == R.id.btCertType) { // 证件类型
            showBottomDialog((TextView) v, certTypeList, LicenseType);
        }
    }

    /**
     * 发送验证码成功
     */
    public void refreshSmsCode() {
        ToastUtil.showShortToast(mContext, getString(R.string.发送成功));
        new TvTimeCounter(mBinding.tvGetVerifyCode, 60 * 1000, 1000).start();
        mBinding.etVerifyCode.requestFocus();
    }

    /**
     * 日期选择弹窗
     */
    private void showTimeDialog(TextView textView, String data_type) {
        Calendar calendar = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String address = TimeUtil.getStringByFormat(date, TimeUtil.dateFormatYMDofChinese);
                textView.setText(address);
                if (data_type == "start_date") {
                    certBeginDate = convertDate(address);
                }
                if (data_type == "end_date") {
                    if (TextUtils.isEmpty(certBeginDate)) {
                        showMsg("请先选择有效期限开始时间");
                        return;
                    }
                    certEndDate = convertDate(address);
                }
            }
        });
        //底部标题
        builder.setTitleText(getString(R.string.选择年月));
        builder.setDate(calendar);
        builder.setContentTextSize(16);
        // Shows only the year, month and day wheels; hour, minute and second are hidden.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setLabel("", "", "", "", "", ""); // 设置选择项单位
        builder.setLineSpacingMultiplier(2f);
        builder.setDividerColor(Color.TRANSPARENT);
        builder.setTextXOffset(0, 0, 0, 0, 0, -40); // 设置偏移位置实现不对齐
        builder.isCenterLabel(true);
        TimePickerView pvTime = builder.build();
        pvTime.show();
    }

    /**
     * 省市区域选择弹窗
     */
    private void areaPicker(TextView textView) {
        // options1 indexes options1Items and options2 indexes that province's list in
        // options2Items; options3 is ignored because only two levels are set.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            Province = options1Items.get(options1);
            AreaCity = options2Items.get(options1).get(options2);
            // When province and city have the same name, the name is shown once instead of twice.
            textView.setText(TextUtils.equals(Province, AreaCity) ? Province : Province + AreaCity);
        })
                .setTitleText(getString(R.string.银行所在地址))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * 证件类型，证件有效期类型：底部弹窗
     */
    private void showBottomDialog(TextView textView, List<String> dataList, int lic_num) {
        // A null or empty list opens nothing.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        String tittle = lic_num == 2 ? "个人证件类型" : "证件有效期类型";
        PickerBottomDialog.builder(mContext).setTitle(tittle).setDataList(dataList).setOnConfirmListener((dialog, index, text) -> {
            String strType = dataList.get(index);
            textView.setText(strType);
            if (lic_num == 2) { // 个人证件类型
                certType = certTypeValueList.get(index);
            } else { // 证件有效期类型
                certValidityType = String.valueOf(index);
                // Picking index 1 (long-term) shows "/" as the end date, locks it and clears
                // certEndDate so a stale end date is not submitted.
                if ("1".equals(certValidityType)) { //长期有效
                    mBinding.endDate.setText("/");
                    mBinding.endDate.setEnabled(false);
                    certEndDate = null;
                } else {
                    // Switching back restores the kept end date if one exists, otherwise a blank
                    // placeholder, and unlocks the field.
                    mBinding.endDate.setText(TextUtils.isEmpty(certEndDate) ? "----年--月--日" : TimeUtil.convertDateFormat(certEndDate, "yyyy年M月d日", "yyyyMMdd"));
                    mBinding.endDate.setEnabled(true);
                }
            }
        }).show();
    }

    /**
     * 清除编辑框焦点
     */
    private void clearFocus() {
        // getCurrentFocus may be null when no view has focus, and then there is nothing to hide.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }

    /**
     * Passed as lic_num to showBottomDialog, whose branch compares against the literal 2, so these
     * values must stay in step with it.
     */
    public final static int LicenseType = 2; // 证件类型
    public final static int LegalType = 3;  // 证件有效期类型
}
