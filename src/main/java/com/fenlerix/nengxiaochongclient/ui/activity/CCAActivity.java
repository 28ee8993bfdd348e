/*
 * Collects a corporate-account registration form, fills dates, validity types and addresses
 * through picker dialogs, and hands the assembled CCABean to the presenter. initView wires every
 * picker button to onClick, which dispatches by view id. Each picker callback writes its choice to
 * the tapped TextView and to a matching field of this activity. Those fields, plus the trimmed
 * EditText contents, are what onSubmit checks and packs, so a value counts only after its picker
 * has been used. The submit button stays disabled from the request until requestCallback reports
 * failure, and success finishes with RESULT_OK.
 */
package com.fenlerix.nengxiaochongclient.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.CCABean;
import com.fenlerix.nengxiaochongclient.bean.EnterpriseBankCard;
import com.fenlerix.nengxiaochongclient.bean.ProviceBean;
import com.fenlerix.nengxiaochongclient.databinding.ActivityCcaBinding;
import com.fenlerix.nengxiaochongclient.ui.model.CCAModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.CCAPresenter;
import com.fenlerix.nengxiaochongclient.utils.GetJsonDataUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 对公账户注册
 */
public class CCAActivity extends BaseActivity<CCAPresenter, CCAModel> implements View.OnClickListener {

    /**
     * Set in getBinding. initView and every handler reach views only through this field, so they
     * depend on getBinding having run first.
     */
    private ActivityCcaBinding mBinding;

    /**
     * Labels of the validity-type array, loaded in initView. The index of the chosen row, not its
     * label, becomes the stored validity type.
     */
    private List<String> expiryDateList = null;

    /**
     * Three aligned tables built by initData: index i of options1Items is a province,
     * options2Items.get(i) holds its cities, and options3Items.get(i).get(j) holds the districts
     * of city j. The area picker indexes them with its selected positions, so all three must stay
     * in step.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Filled only by the areaPicker callback, with the selected names from the tables. They stay
     * null until a pick is made, and that null is what the blank checks in onSubmit test for
     * bankProvId and regProvId.
     */
    private String regProvId, regAreaId, regDistrictId, bankProvId, bankAreaId;

    /**
     * RegisteredType and BankType choose the three- or two-level area picker. LicenseType and
     * LegalType choose which validity field showBottomDialog sets; any value other than
     * LicenseType goes to the legal field.
     */
    public static final int RegisteredType = 0;
    public static final int BankType = 1;
    public static final int LicenseType = 2;
    public static final int LegalType = 3;
    /**
     * Date targets for showTimeDialog. A type matching none of these four updates only the
     * TextView.
     */
    public static final int LicenseBeginDateType = 4;
    public static final int LicenseEndDateType = 5;
    public static final int LegalCertBeginDateType = 6;//开始时间
    public static final int LegalCertEndDateType = 7;//结束时间

    /**
     * The two type fields hold "0" or "1", taken from the picker row index. The date fields hold
     * the output of convertDate. Null means nothing has been chosen yet.
     */
    private String licenseValidityType;//证件有效类型	0-限期，1-长期
    private String licenseBeginDate;//证照有效期起始日期
    private String licenseEndDate;//证照有效期结束日期
    private String legalCertValidityType;//法人身份证有效期类型
    private String legalCertBeginDate;//法人证件有效期起始日期
    private String legalCertEndDate;//法人证件有效期结束日期


    @Override
    public ActivityCcaBinding getBinding() {
        // Keeps the binding in mBinding as well as returning it, because the rest of the class
        // reaches views only through the field.
        mBinding = ActivityCcaBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding.topBar.updateBottomDivider(0, 0, 0, R.color.transparent);
        QMUIQQFaceView label = mBinding.topBar.setTitle(getString(R.string.对公账户注册));
        label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        label.setTextColor(ContextCompat.getColor(this, R.color.color333));
        label.setTextSize(Utils.dip2px(this, 18));
        QMUIAlphaImageButton mLeftImageButton = mBinding.topBar.addLeftImageButton(R.mipmap.icon_back, R.mipmap.icon_back);

        //左边返回按钮
        mLeftImageButton.setPadding(30, 30, 30, 30);
        // The back button only finishes; no result is set.
        mLeftImageButton.setOnClickListener(view -> finish());
        // Arrays.asList gives a fixed-size list backed by the resource array. The row order here
        // defines which label maps to "0" and which to "1" in the validity fields.
        expiryDateList = Arrays.asList(getResources().getStringArray(R.array.证件有效类型));

        mBinding.btDocumentValidityType.setOnClickListener(this::onClick);//选择证件有效性
        mBinding.btDocumentStartDate.setOnClickListener(this::onClick);//证件起始日期
        mBinding.btDocumentEndDate.setOnClickListener(this::onClick);//证件结束日期
        mBinding.btRegisteredAddress.setOnClickListener(this::onClick);//注册地址

        mBinding.btLegalIDValidityType.setOnClickListener(this::onClick);//法人身份证是否有效
        mBinding.btIDStartDate.setOnClickListener(this::onClick);//证件起始日期
        mBinding.btIDEndDate.setOnClickListener(this::onClick);//证件结束日期
        mBinding.btnSubmit.setOnClickListener(this::onClick);//确认按钮
        mBinding.btBankAddress.setOnClickListener(this::onClick);//银行所在地址
        //三级地址
        initData();
    }

    /**
     * Parses the assets file province.json with Gson and appends to the three option tables, one
     * province at a time, so their indices line up. For example, if the second province has three
     * cities, options2Items.get(1) holds three names and options3Items.get(1) holds three district
     * lists.
     */
    private void initData() {
        String json = new GetJsonDataUtil().getJson(CCAActivity.this, "province.json");//获取assets目录下的json文件数据
        List<ProviceBean> list = new Gson().fromJson(json, new TypeToken<List<ProviceBean>>() {
        }.getType());
        /**
         * 添加省份数据
         * 一级为省份名称列表，二级为每个省的城市名称列表，
         * 三级为每个城市的区县名称列表（按省、市两层包装）
         */
        for (ProviceBean data : list) {
            //添加一级数据
            options1Items.add(data.getName());
            List<String> options2Items_01 = new ArrayList<>();
            List<List<String>> options3Items_01 = new ArrayList<>();
            List<ProviceBean.CityBean> cityList = data.getCity();
            for (ProviceBean.CityBean cAreaBean : cityList) {
                //添加二级数据
                options2Items_01.add(cAreaBean.getName());
                // The city's area list is added unchanged, so the picker's third column shows
                // exactly that list.
                List<String> data3CityNames = cAreaBean.getArea();
                options3Items_01.add(data3CityNames);
            }
            options2Items.add(options2Items_01);
            options3Items.add(options3Items_01);
        }
    }


    @Override
    public void onClick(View v) {
        // Focus is cleared and the keyboard hidden before the fast-click check, so even an ignored
        // tap dismisses the keyboard.
        clearFocus();
        // Taps that Utils.isFastClick flags are dropped, which keeps a double tap from opening two
        // dialogs or submitting twice.
        if (Utils.isFastClick()) return;
        //选择证件有效性
        if (v.getId() == R.id.bt_DocumentValidityType) {
            showBottomDialog((TextView) v, expiryDateList, LicenseType);
        } else if (v.getId() == R.id.bt_DocumentStartDate) {//证件起始日期
            showTimeDialog((TextView) v, LicenseBeginDateType);
        } else if (v.getId() == R.id.bt_DocumentEndDate) {//证件结束日期
            // "1" is the index of the long-term row, so no end date is asked for. While the type
            // is still null, the end-date picker opens normally.
            if ("1".equals(licenseValidityType)) {
                showMsg("证件长期有效，不需要选结束日期");
                return;
            }
            showTimeDialog((TextView) v, LicenseEndDateType);
        } else if (v.getId() == R.id.bt_RegisteredAddress) {//注册地址
            areaPicker(RegisteredType, (TextView) v);
        } else if (v.getId() == R.id.bt_LegalIDValidityType) {//法人身份证是否有效
            showBottomDialog((TextView) v, expiryDateList, LegalType);
        } else if (v.getId() == R.id.bt_IDStartDate) {//证件起始日期
            showTimeDialog((TextView) v, LegalCertBeginDateType);
        } else if (v.getId() == R.id.bt_IDEndDate) {//证件结束日期
            if ("1".equals(legalCertValidityType)) {
                showMsg("身份证长期有效，不需要选结束日期");
                return;
            }
            showTimeDialog((TextView) v, LegalCertEndDateType);
        } else if (v.getId() == R.id.bt_BankAddress) {//银行所在地址
            areaPicker(BankType, (TextView) v);
        } else if (v.getId() == R.id.btnSubmit) {//确认按钮
            onSubmit();
        }
    }


    /**
     * Reads every text field, then runs blank checks in a fixed order and stops at the first
     * failure, so only one message shows. For example, with the company name and the contact phone
     * both empty, only the company-name message appears.
     */
    private void onSubmit() {

        //企业名称
        String regName = getText(mBinding.etCompanyName);
        //营业执照编号
        String licenseCode = getText(mBinding.etBusinessLicenseNumber);
        //注册地址(详细地址)
        String regDetail = getText(mBinding.etRegDetail);
        //法人姓名
        String legalName = getText(mBinding.etLegalRepresentativeName);
        //法人身份证号
        String legalIdCard = getText(mBinding.etLegalIDCard);
        //联系人姓名
        String contactName = getText(mBinding.etContactName);
        //联系人电话
        String contactMobile = getText(mBinding.etContactNumber);
        //对公账户
        String corpBankCard = getText(mBinding.etCorporateAccount);
        //支行名称
        String branchName = getText(mBinding.etBranchName);

        if (isBlank(regName, getString(R.string.企业名称))) return;
        if (isBlank(licenseCode, getString(R.string.营业执照编号))) return;
        if (isBlank(legalName, getString(R.string.法人姓名))) return;
        if (isBlank(legalIdCard, getString(R.string.法人身份证))) return;
        if (isBlank(contactName, getString(R.string.联系人姓名))) return;
        if (isBlank(contactMobile, getString(R.string.联系人电话))) return;
        if (isBlank(corpBankCard, getString(R.string.对公账户))) return;
        if (isBlank(branchName, getString(R.string.支行名称))) return;
        //省份是必填项
        if (isBlank(bankProvId, getString(R.string.银行所在地址))) return;
        //注册地址省份
        if (isBlank(regProvId, getString(R.string.注册地址))) return;
        //注册地址(详细地址)
        if (isBlank(regDetail, "注册地址(详细地址)")) return;
        //证件有效类型
        if (isBlank(licenseValidityType, getString(R.string.证件有效类型))) return;
        // The start date is always required. The end date is required only when the type is "0",
        // so a "1" type passes with whatever end date is set, or null.
        if (isBlank(licenseBeginDate, "证照有效期起始日期")) return;

        if ("0".equals(licenseValidityType)) {
            if (isBlank(licenseEndDate, "证照有效期结束日期")) return;
        }
        if (isBlank(legalCertValidityType, getString(R.string.法人身份证有效期类型))) return;
        if (isBlank(legalCertBeginDate, "法人证件有效期起始日期")) return;
        if ("0".equals(legalCertValidityType)) {
            if (isBlank(legalCertEndDate, "法人证件有效期结束日期")) return;
        }


        // The card list always holds exactly this one card. Its card name is the company name and
        // its area is the bank city name.
        List<EnterpriseBankCard> enterpriseBankCard = new ArrayList<>();
        EnterpriseBankCard mEnterpriseBankCard = new EnterpriseBankCard();
        mEnterpriseBankCard.setCardName(regName);
        mEnterpriseBankCard.setCardNo(corpBankCard);
        mEnterpriseBankCard.setProvId(bankProvId);
        mEnterpriseBankCard.setAreaId(bankAreaId);
        mEnterpriseBankCard.setBranchName(branchName);
        enterpriseBankCard.add(mEnterpriseBankCard);

        String userId = MMKVBase.getInstance().getString("userId");
        CCABean mCCABean = new CCABean();
        // operatorId is the stored userId string parsed as an int.
        mCCABean.setOperatorId(Integer.parseInt(userId));
        mCCABean.setRegName(regName);
        mCCABean.setLicenseCode(licenseCode);
        mCCABean.setLicenseValidityType(licenseValidityType);
        mCCABean.setLicenseBeginDate(licenseBeginDate);
        mCCABean.setLicenseEndDate(licenseEndDate);
        mCCABean.setRegProvId(regProvId);
        mCCABean.setRegAreaId(regAreaId);
        mCCABean.setRegDistrictId(regDistrictId);
        mCCABean.setRegDetail(regDetail);
        mCCABean.setLegalName(legalName);
        //固定传00
        mCCABean.setLegalCertType("00");
        mCCABean.setLegalCertNo(legalIdCard);
        mCCABean.setLegalCertValidityType(legalCertValidityType);
        mCCABean.setLegalCertBeginDate(legalCertBeginDate);
        mCCABean.setLegalCertEndDate(legalCertEndDate);
        mCCABean.setContactName(contactName);
        mCCABean.setContactMobile(contactMobile);
        mCCABean.setEnterpriseBankCard(enterpriseBankCard);

        // Disabled before the request so it cannot be sent twice. Only requestCallback re-enables
        // it, and only on failure.
        mBinding.btnSubmit.setEnabled(false);
        mPresenter.createEnterpriseAccount(mCCABean);
    }


    //对公账户注册
    public void requestCallback(String msgContent, boolean status) {
        // On success the caller receives RESULT_OK with the isSuccess extra set to true, and this
        // screen closes. On failure the button is re-enabled so the user can edit the form and
        // retry.
        if (status) {
            Intent i = new Intent();
            i.putExtra("isSuccess", status);
            setResult(Activity.RESULT_OK, i);
            finish();
        } else {
            mBinding.btnSubmit.setEnabled(true);
        }
    }

    private boolean isBlank(String data, String onName) {
        // TextUtils.isEmpty is true for null and "". Because getText trims, input made only of
        // spaces also counts as blank. The message is the given name followed by the not-empty
        // suffix.
        if (TextUtils.isEmpty(data)) {
            showMsg(onName + "不能为空！");
            return true;
        }
        return false;
    }

    private boolean need15Or18Size(String data, String onName) {
        // Shows a message and returns true when the length is neither 15 nor 18. For example, 16
        // characters fail, while 15 or 18 pass.
        if (data.length() != 15 && data.length() != 18) {
            showMsg(onName + "格式需要为15位或18位");
            return true;
        }
        return false;
    }

    private String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * @description 证件有效类型列表
     */
    private void showBottomDialog(TextView view, List<String> expiryDateList, int licenseType) {
        // A null or empty list opens nothing, so the field keeps its previous value.
        if (expiryDateList != null && expiryDateList.size() > 0) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
                String data = expiryDateList.get(options1);
                view.setText(data);
                if (licenseType == LicenseType) {
                    // The picked row index becomes the stored type. For example, picking the
                    // second row stores "1", which then blocks the matching end-date picker in
                    // onClick.
                    licenseValidityType = String.valueOf(options1);//0-限期，1-长期
                } else {
                    legalCertValidityType = String.valueOf(options1);//0-限期，1-长期
                }
                Log.e("TAG", "showBottomDialog: " + data);
            }).setTitleBgColor(0x00000000).setCancelColor(ContextCompat.getColor(mContext, R.color.color_bfbfbf))
                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.color1E96FF)).setDividerColor(0x00000000)
                    .build();
            pvOptions.getDialogContainerLayout().setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_language_select));
            pvOptions.setPicker(expiryDateList);
            pvOptions.show();
        }
    }

    /**
     * @description 时间选择器
     */
    private void showTimeDialog(final TextView textView, final int type) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date and shows only the year, month and day wheels; hour,
        // minute and second are switched off by setType.
        TimePickerView pvTime = new TimePickerBuilder(CCAActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The TextView shows the date in TimeUtil.dateFormatYMDofChinese. The field stores
                // it after convertDate re-formats it into TimeUtil.dateFormatYyyyMmDd, which is
                // the form placed in the bean.
                String dateStr = TimeUtil.getStringByFormat(date, TimeUtil.dateFormatYMDofChinese);
                textView.setText(dateStr);
                if (type == LicenseBeginDateType) {
                    licenseBeginDate = convertDate(dateStr);//证照有效期起始日期
                } else if (type == LicenseEndDateType) {
                    licenseEndDate = convertDate(dateStr);//证照有效期结束日期
                } else if (type == LegalCertBeginDateType) {
                    legalCertBeginDate = convertDate(dateStr);//法人证件有效期起始日期
                } else if (type == LegalCertEndDateType) {
                    legalCertEndDate = convertDate(dateStr);//法人证件有效期结束日期
                }
            }
        }).setTitleText(getString(R.string.选择年月))
                .setDate(calendar)
                .setContentTextSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2f)
                .setDividerColor(Color.TRANSPARENT)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(true)//是否只显示中间选中项的标签
                .build();
        //显示
        pvTime.show();
    }

    /**
     * Parses with one TimeUtil pattern and formats with the other. It returns null when parsing
     * fails, which leaves the date field null, so the submit check reports that date as blank.
     */
    public static String convertDate(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(TimeUtil.dateFormatYMDofChinese);
        SimpleDateFormat outputFormat = new SimpleDateFormat(TimeUtil.dateFormatYyyyMmDd);
        try {
            return outputFormat.format(inputFormat.parse(inputDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    //地区选择器
    private void areaPicker(int type, TextView view) {
        // The title and the number of wheel columns both follow the type. Any type other than
        // RegisteredType is treated as the bank address.
        String title = getString(type == RegisteredType ? R.string.注册地址 : R.string.银行所在地址);
        // options1, options2 and options3 are the selected wheel positions, used directly as
        // indices into the aligned tables built by initData.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(CCAActivity.this, (options1, options2, options3, v) -> {
            String text = "";
            if (type == RegisteredType) {
                regProvId = options1Items.get(options1);//省份
                regAreaId = options2Items.get(options1).get(options2);//市
                regDistrictId = options3Items.get(options1).get(options2).get(options3);//区县

                // When the province and city names are equal, the name is shown once. Province
                // "A", city "A", district "C" shows "AC", while "A", "B", "C" shows "ABC".
                if (TextUtils.equals(regProvId, regAreaId)) {
                    text = regProvId;
                } else {
                    text = regProvId + regAreaId;
                }
                text += regDistrictId;
            } else {
                bankProvId = options1Items.get(options1);//省份
                String bankCityId = options2Items.get(options1).get(options2);//市
                // The bank picker has only two columns, so bankAreaId takes the city name and no
                // district is kept.
                bankAreaId = bankCityId;
                if (TextUtils.equals(bankProvId, bankCityId)) {
                    text = bankProvId;
                } else {
                    text = bankProvId + bankCityId;
                }

            }
            view.setText(text);
        })
                .setTitleText(title)   //标题
                .setDividerColor(Color.BLACK)// 设置分割线的颜色
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(20)//滚轮文字大小
                .setOutSideCancelable(true)
                .build();
        // Only the registered-address picker gets the district column, which matches the callback
        // reading options3 only in that branch.
        if (type == RegisteredType) {
            pvCustomOptions.setPicker(options1Items, options2Items, options3Items); // 三级选择器
        } else {
            pvCustomOptions.setPicker(options1Items, options2Items);
        }

        pvCustomOptions.show();
    }

    /**
     * 清除EditText焦点
     */
    private void clearFocus() {
        // getCurrentFocus returns null when no view has focus, and then nothing is done.
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            v.clearFocus();
        }
    }
}
