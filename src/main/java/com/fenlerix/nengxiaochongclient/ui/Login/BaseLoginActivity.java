/*
 * Base screen for the login and registration flow: it adds an area-code picker on the left of the
 * top bar and a language picker on the right, and saves the chosen area's settings in MMKV.
 * initPresenter asks the presenter for area data, and lists reach setAreaBeans through an
 * UPDATE_HOST_AREA event or a direct call. User picks go through updateArea or an
 * UPDATE_SELECT_AREA event, and all of these paths write the same MMKV keys. Picking a different
 * language restarts the app. It also starts WeChat authorization and hands the returned code to
 * the presenter, except while the bind-phone flow is open.
 */
package com.fenlerix.nengxiaochongclient.ui.Login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.base.MMKVBase;
import com.example.base.base.EventMsg;
import com.example.base.utils.EventIndex;
import com.example.base.utils.Utils;
import com.hjq.language.MultiLanguages;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.alvevik.quickstart.utils.ToastUtil;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.base.activity.BaseActivity;
import com.fenlerix.nengxiaochongclient.bean.ResponseAreaBean;
import com.fenlerix.nengxiaochongclient.ui.activity.MainActivity;
import com.fenlerix.nengxiaochongclient.ui.me.activity.personal.BindPhoneActivity;
import com.fenlerix.nengxiaochongclient.ui.model.BaseLoginModel;
import com.fenlerix.nengxiaochongclient.ui.presenter.login.BaseLoginPresenter;
import com.fenlerix.nengxiaochongclient.widget.dialog.PickerBottomDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：注册、登录流程基类
 */
public abstract class BaseLoginActivity<T extends BaseLoginPresenter, E extends BaseLoginModel> extends BaseActivity<T, E> {

    private QMUITopBarLayout topBar;
    private TextView tvLeft;
    /**
     * Labels from R.array.defaultLanguageArr shown in the language picker; checkLanguages compares
     * the picked label against "中文" and "English".
     */
    private List<String> defaultLanguageList;

    @Override
    public void initView() {
        if (mBinding.getRoot() != null) {
            // topBar and tvLeft are only set when the root exists, and onResume and the area
            // methods use tvLeft afterwards.
            topBar = mBinding.getRoot().findViewById(R.id.topBar);
            defaultLanguageList = Arrays.asList(getResources().getStringArray(R.array.defaultLanguageArr));

            initTopBar();
        }
    }

    @Override
    public void initPresenter() {
        // The view and model are bound before getAreaData so that the area response has somewhere
        // to go.
        mPresenter.setVM(this, mModel);

        mPresenter.getAreaData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every return to this screen, so WeChat login codes are handled here again
        // after BindPhoneActivity closes.
        isWxLoginBindPhone = false;
        // Re-reads the stored area code so the label shows whatever updateArea, onEventMsg or
        // setAreaBeans saved last.
        String area_code = MMKVBase.getInstance().getString("areaCode");
        if (!TextUtils.isEmpty(area_code)) {
            tvLeft.setText(area_code);
        }
    }

    private void initTopBar() {
        // The simple class name picks the colour scheme: names containing "Login" get dark text
        // and the black arrow, others (for example EntranceActivity) get white text and the white
        // arrow.
        String simpleName = this.getClass().getSimpleName();

        topBar.updateBottomDivider(0, 0, 0, R.color.transparent);

        tvLeft = new TextView(mContext);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        Drawable drawable2 = ContextCompat.getDrawable(mContext, R.mipmap.icon_down_more_white);
        Drawable drawable = null;

        if (simpleName.contains("Login")) {
            tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.color333));
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_down_more_black);
        } else {
            tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_down_more_white);
        }


        tvLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        tvLeft.setCompoundDrawablePadding(Utils.dip2px(mContext, 7));
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftParams.leftMargin = Utils.dip2px(mContext, 16);

        tvLeft.setLayoutParams(leftParams);

        topBar.addLeftView(tvLeft, R.id.iv_back);

        TextView txtView = new TextView(mContext);
        // Only Locale.ENGLISH ("en" with no country) and Locale.CHINA count as known; any other
        // locale, including "en_US", is switched to CHINA so checkLanguages always finds a current
        // label.
        Locale appLanguage = MultiLanguages.getAppLanguage(this);
        if (Locale.ENGLISH.equals(appLanguage)) {
            txtView.setText("English");
        } else if (Locale.CHINA.equals(appLanguage)) {
            txtView.setText("中文");
        } else {
            MultiLanguages.setAppLanguage(mContext, Locale.CHINA);
            txtView.setText("中文");
        }
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        if (simpleName.contains("Login")) {
            txtView.setTextColor(ContextCompat.getColor(mContext, R.color.color333));
        } else {
            txtView.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
        }
        // The right label reuses the left label's arrow drawable, so both arrows share one colour.
        txtView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        txtView.setCompoundDrawablePadding(Utils.dip2px(mContext, 7));
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightParams.rightMargin = Utils.dip2px(mContext, 16);
        txtView.setLayoutParams(rightParams);

        topBar.addRightView(txtView, R.id.tv_right);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry is areaCode + "(" + country + ")", e.g. "+86" and "A" give "+86(A)";
                // updateArea and onEventMsg match on this exact format, so it must change in all
                // three places together.
                List<String> dataList = new ArrayList<>();

                for (ResponseAreaBean.AreaBean areaBean : areaList) {
                    dataList.add(areaBean.getAreaCode() + "(" + areaBean.getCountry() + ")");
                }

                // 当前选中的地区排到第一位
                if (!dataList.isEmpty()) {
                    String code = MMKVBase.getInstance().getString("areaCode");
                    String country = MMKVBase.getInstance().getString("country");
                    if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(country)) {
                        int i = dataList.indexOf(code + "(" + country + ")");
                        // i > 0 skips both "not found" (-1) and "already first" (0). This is a
                        // swap, not a move: a selection at index 3 goes to 0 and the former first
                        // entry goes to 3.
                        if (i > 0) {
                            Collections.swap(dataList, i, 0);
                        }
                    }
                }


                PickerBottomDialog.builder(mContext).setTitle(mContext.getString(R.string.国家地区))
                        .setDataList(dataList)
                        .setOnConfirmListener((dialog, position, content) -> {
                            // The dialog returns the label text, and updateArea maps it back to
                            // its AreaBean.
                            updateArea(content);
                        })
                        .show();

            }
        });

        txtView.setOnClickListener(v -> {
            PickerBottomDialog.builder(mContext)
                    .setTitle(mContext.getString(R.string.选择语言))
                    .setDataList(defaultLanguageList)
                    .setOnConfirmListener((dialog, position, content) -> {
                        // The picked label is passed on, and checkLanguages restarts the app only
                        // if it differs from the current language.
                        checkLanguages(content);
                    }).show();
        });
    }

    /**
     * Shows the system language name on the given view and, for "中文", appends a "+86" entry whose
     * other fields stay unset.
     */
    private void setDefaultArea(TextView textView) {
        String language = Utils.getSystemLanguage(this);
        textView.setText(language);
        if ("中文".equals(language)) {
            ResponseAreaBean.AreaBean areaBean = new ResponseAreaBean.AreaBean();
            areaBean.setAreaCode("+86");
            areaList.add(areaBean);
        }
    }

    /**
     * Shared area list, read by the picker and by every matching loop; it stays empty until area
     * data arrives, so the picker can open with no entries.
     */
    public List<ResponseAreaBean.AreaBean> areaList = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMsg eventMsg) {
        // Same matching and storage as updateArea, except that the label comes from the event
        // object's toString().
        if (eventMsg.getMsgId() == EventIndex.UPDATE_SELECT_AREA) {
            String data = eventMsg.getObj().toString();
            Log.e("TAG", "onEventMsg: =========selectArea====" + data);
            for (ResponseAreaBean.AreaBean areaBean : areaList) {
                if ((areaBean.getAreaCode() + "(" + areaBean.getCountry() + ")").equals(data)) {
                    // This path shows the area code, like updateArea and setAreaBeans.
                    tvLeft.setText(areaBean.getAreaCode());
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
        } else if (eventMsg.getMsgId() == EventIndex.UPDATE_HOST_AREA) {
            // Unchecked cast: the sender must put a List of AreaBean in the event object.
            List<ResponseAreaBean.AreaBean> areaBeans = (List<ResponseAreaBean.AreaBean>) eventMsg.getObj();
            setAreaBeans(areaBeans);
        } else if (eventMsg.getMsgId() == EventIndex.WX_LOGIN_CODE && !isWxLoginBindPhone) {
            //微信登录
            String code = String.valueOf(eventMsg.getObj());
            // Skipped while isWxLoginBindPhone is true, so the bind-phone flow opened by
            // noRegister does not set off a second login here.
            mPresenter.wxLogin(code);

        }
    }

    /**
     * Linear search by label, and the first match wins. If nothing matches, the label and the
     * stored settings stay as they were.
     */
    public void updateArea(String data) {
        for (ResponseAreaBean.AreaBean areaBean : areaList) {
            if ((areaBean.getAreaCode() + "(" + areaBean.getCountry() + ")").equals(data)) {
                tvLeft.setText(areaBean.getAreaCode());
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

    public void setAreaBeans(List<ResponseAreaBean.AreaBean> areaBeans) {
        // The contents are replaced in place rather than the list object, so the picker listener
        // and the matching loops see the new data.
        areaList.clear();
        areaList.addAll(areaBeans);

        if (areaList != null && areaList.size() > 0) {
            String area_code = MMKVBase.getInstance().getString("areaCode");
            Log.e("TAG", "initTopBar: ======area_code=====" + area_code);
            // With a saved code, entries are matched by area code only, so with two entries
            // sharing a code the first wins. If none match, nothing is written and the label is
            // left unchanged.
            if (!TextUtils.isEmpty(area_code)) {
                if (areaList != null && areaList.size() > 0) {
                    for (ResponseAreaBean.AreaBean areaBean : areaList) {
                        if (areaBean.getAreaCode().equals(area_code)) {
                            MMKVBase.getInstance().put("areaCode", areaBean.getAreaCode());
                            MMKVBase.getInstance().put("country", areaBean.getCountry());
                            MMKVBase.getInstance().put("server", areaBean.getServer());
                            MMKVBase.getInstance().put("mqttBroker", areaBean.getMqttBroker());
                            MMKVBase.getInstance().put("mqttUsername", areaBean.getMqttUsername());
                            MMKVBase.getInstance().put("mqttPassword", areaBean.getMqttPassword());
                            MMKVBase.getInstance().put("customerServicePhone", areaBean.getCustomerServicePhone());
                            MMKVBase.getInstance().put("customerServiceQRcode", areaBean.getCustomerServiceQRcode());
                            MMKVBase.getInstance().put("customerServiceEmail", areaBean.getCustomerServiceEmail());

                            Log.e("TAG", "initTopBar: ======areaCode=====" + areaBean.getAreaCode());
                            tvLeft.setText(areaBean.getAreaCode());
                            break;
                        }
                    }
                }
            } else {
                // With no saved code, the first entry becomes the default and is saved.
                ResponseAreaBean.AreaBean areaBean = areaList.get(0);
                MMKVBase.getInstance().put("areaCode", areaBean.getAreaCode());
                MMKVBase.getInstance().put("country", areaBean.getCountry());
                MMKVBase.getInstance().put("server", areaBean.getServer());
                MMKVBase.getInstance().put("mqttBroker", areaBean.getMqttBroker());
                MMKVBase.getInstance().put("mqttUsername", areaBean.getMqttUsername());
                MMKVBase.getInstance().put("mqttPassword", areaBean.getMqttPassword());
                MMKVBase.getInstance().put("customerServicePhone", areaBean.getCustomerServicePhone());
                MMKVBase.getInstance().put("customerServiceQRcode", areaBean.getCustomerServiceQRcode());
                MMKVBase.getInstance().put("customerServiceEmail", areaBean.getCustomerServiceEmail());
                tvLeft.setText(areaBean.getAreaCode());
            }

        }
    }


    @Override
    protected boolean useEvent(boolean is) {
        return true;
    }

    private void checkLanguages(String content) {
        Locale appLanguage = MultiLanguages.getAppLanguage(mContext);
        Log.e("TAG", "checkLanguages: =====appLanguage=====" + appLanguage);
        Log.e("TAG", "checkLanguages: =====Locale.ENGLISH=====" + Locale.ENGLISH);
        Log.e("TAG", "checkLanguages: =====Locale.CHINA=====" + Locale.CHINA);
        // lan stays empty for any locale other than ENGLISH or CHINA, and in that case no switch
        // or restart happens.
        String lan = "";
        if (Locale.ENGLISH.equals(appLanguage)) {
            lan = "English";
        } else if (Locale.CHINA.equals(appLanguage)) {
            lan = "中文";
        }
        Log.e("TAG", "checkLanguages: =====content=====" + lan);
        Log.e("TAG", "checkLanguages: =====select=====" + content);
        if (!TextUtils.isEmpty(lan)) {
            // Picking the current language does nothing. Any pick other than "中文" is treated as
            // English.
            if (!content.equals(lan)) {
                if (content.equals("中文")) {
                    MultiLanguages.setAppLanguage(mContext, Locale.CHINA);
                } else {
                    MultiLanguages.setAppLanguage(mContext, Locale.ENGLISH);
                }
                // The Handler is bound to the calling thread's looper, and the restart runs 200 ms
                // later on it.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    // 以下代码是重启应用的核心，使用 Context 获取包名，然后获取启动 Activity 的 Intent
                    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
                    if (intent != null) {
                        // 设置 Intent 标志位，清除任务栈中的所有 Activity 并创建一个新的
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // 启动新的 Activity
                        mContext.startActivity(intent);
                        // 杀死当前进程以完成重启
                        Process.killProcess(Process.myPid());
                    } else {
                        // 获取不到启动 Intent 时记录日志
                        Log.e("BaseLoginActivity", "Failed to get launch intent for app restart");
                    }
                }, 200);
            }
        }
    }

    /**
     * 微信登录
     */
    public void wxLogin() {
        // If WeChat is not installed, a toast is shown and no request is sent.
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtil.showShortToast(mContext, getString(R.string.您还未安装微信客户端));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // "snsapi_userinfo" asks WeChat for user-info authorization; the state value is sent back
        // by WeChat with the response.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        BaseApplication.mWxApi.sendReq(req);
    }

    /**
     * app登陆
     */
    public void loginPhoneVerifySuccess() {
        // MainActivity gets type "login" and is started through startActivityNewTask.
        Bundle bundle = new Bundle();
        bundle.putString("type", "login");
        startActivityNewTask(MainActivity.class, bundle);
    }


    public void noRegister() {
        // The flag is set before BindPhoneActivity opens, so this screen ignores WX_LOGIN_CODE
        // events until onResume clears it.
        isWxLoginBindPhone = true;
        BindPhoneActivity.startActivity(this);
    }

    public boolean isWxLoginBindPhone = false;
}
