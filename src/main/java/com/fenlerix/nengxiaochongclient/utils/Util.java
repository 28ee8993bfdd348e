/*
 * Static helpers used across the app. They format integers and minute counts into plain text or
 * styled Spanned values, choose between Chinese and English from the app locale, and build
 * clickable spans. They also style and position popups, clear login data and return to the login
 * screen, and launch a WeChat mini program. Apart from the public static fields, no method keeps
 * state between calls. logout relies on clearLogoutCache running before the activity stack is
 * finished and the login screen is started.
 */
package com.fenlerix.nengxiaochongclient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.base.MMKVBase;
import com.hjq.language.MultiLanguages;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.alvevik.quickstart.utils.AppManager;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.R;
import com.fenlerix.nengxiaochongclient.api.ApiConstants;
import com.fenlerix.nengxiaochongclient.bean.ClickableText;
import com.fenlerix.nengxiaochongclient.custom.CustomerTagHandler;
import com.fenlerix.nengxiaochongclient.custom.HtmlParser;
import com.fenlerix.nengxiaochongclient.jpush.JPushUtil;
import com.fenlerix.nengxiaochongclient.ui.Login.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Util {

    /**
     * Sends the launch request through the shared API instance held by BaseApplication.
     */
    public static void toMiniProgram(String userName) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 填小程序原始id
        req.userName = userName;
        // Type 0 is chosen only when the environment string equals "product_environment" exactly;
        // any other value, including null, selects type 1.
        if (TextUtils.equals("product_environment", ApiConstants.getEnvironment())) {
            // 拉起线上版本的小程序
            req.miniprogramType = 0;
        } else {
            // 拉起测试版的小程序
            req.miniprogramType = 1;
        }
        BaseApplication.mWxApi.sendReq(req);
    }

    /**
     * These three fields are public and not final, so any code can reassign them at runtime.
     */
    public static String MINI_PROGRAM_PRODUCT = "YOUR_MINI_PROGRAM_PRODUCT_ID";
    public static String MINI_PROGRAM_OWNER= "YOUR_MINI_PROGRAM_OWNER_ID";
    public static String MINI_PROGRAM_USER= "YOUR_MINI_PROGRAM_USER_ID";

    /**
     * 将整型的单位换算为对应的小数表示，只保留3位小数
     * 例如：20000 -> 20.000
     */
    public static String convertToDecimal(int value) {
        String v = String.valueOf(value);
        if (value == 0) {
            v = "0.000";
            return v;
        }

        // pos is where the decimal point goes, three digits from the right. For values of three
        // digits or fewer it is 0, and the digits are left-padded with zeros after "0.". For
        // example, 20000 gives pos 2 and "20.000", 5 gives "0." + "00" + "5" = "0.005", and 123
        // gives "0.123".
        int pos = Math.max(v.length() - 3, 0);

        StringBuilder builder = new StringBuilder();
        if (pos == 0) {
            builder.append("0.");
            // "000".substring(length) supplies the 3 - length padding zeros for numbers of one to
            // three digits.
            builder.append("000".substring(v.length()));
        } else {
            builder.append(v, 0, pos);
            builder.append(".");
        }
        builder.append(v.substring(pos));
        return builder.toString();
    }

    /**
     * Uses fixed English unit suffixes: 45 gives "45min", 120 gives "2h", 125 gives "2h 5min".
     * Negative input returns a fixed Chinese error text instead.
     */
    public static String convertToHoursAndMinutes(int minutes) {
        if (minutes < 0) {
            return "无效输入";
        }

        int hours = minutes / 60;
        int remainingMinutes = minutes % 60;

        if (hours == 0) {
            return String.format("%dmin", remainingMinutes);
        } else if (remainingMinutes == 0) {
            return String.format("%dh", hours);
        } else {
            return String.format("%dh %dmin", hours, remainingMinutes);
        }
    }

    /**
     * Same split as the overload above, but the unit names come from string resources and no space
     * separates the parts, so 125 gives "2" + hour text + "5" + minute text.
     */
    public static String convertToHoursAndMinutes(Context context, int minutes) {
        if (minutes < 0) {
            return "无效输入";
        }

        int hours = minutes / 60;
        int remainingMinutes = minutes % 60;

        if (hours == 0) {
            return String.format("%d%s", remainingMinutes, context.getString(R.string.分));
        } else if (remainingMinutes == 0) {
            return String.format("%d%s", hours, context.getString(R.string.小时));
        } else {
            return String.format("%d%s%d%s", hours, context.getString(R.string.小时), remainingMinutes, context.getString(R.string.分));
        }
    }

    public static final String LANGUAGE_CHINESE = "zh";
    public static final String LANGUAGE_ENGLISH = "en";

    /**
     * Language codes counted as Chinese; matching uses Locale.getLanguage(), so region and script
     * are ignored.
     */
    public static final String[] chineseLanguageArray = new String[]{"zh", "ug", "bo", "za", "mn", "ii", "kk", "ky",
            "dng", "sjo", "evn", "kjh", "cjh", "lbe", "mdr", "yue", "wuu", "hak",
            "nan", "gan", "hsn", "cjy", "cdo", "cpx", "czh", "czo"};

    /**
     * Copied into a List so that isChinese can use contains for the lookup.
     */
    public static final List<String> chineseLanguageList = new ArrayList<>(Arrays.asList(chineseLanguageArray));

    /**
     * Any exception while reading the app locale falls back to Chinese.
     */
    public static boolean isChinese(Context context) {
        try {
            Locale locale = MultiLanguages.getAppLanguage(context);
            return chineseLanguageList.contains(locale.getLanguage());
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Reduces the locale to one of the two constants, so every non-Chinese language becomes "en".
     */
    public static String getLanguage(Context context) {
        return isChinese(context) ? LANGUAGE_CHINESE : LANGUAGE_ENGLISH;
    }

    /**
     * Joins the items with commas and strips the trailing comma: ["a","b"] gives "a,b", while null
     * or an empty list gives "". Null elements appear as "null".
     */
    public static String getArrayToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list == null || list.isEmpty()) return builder.toString();
        for (String s : list) {
            builder.append(s).append(",");
        }
        builder.delete(builder.length() - 1, builder.length());
        return builder.toString();
    }

    /**
     * LinkMovementMethod is what lets a ClickableSpan receive touches; without it the spans render
     * but do not respond.
     */
    public static void setSpannableString(Context context, TextView textView, String totalText, List<ClickableText> list) {
        textView.setText(createSpannableString(context, totalText, list));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // 解决TextView中点击空白区域也有点击效果
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 创建可点击和可改变样式的特殊文本
     */
    public static SpannableString createSpannableString(Context context, String totalText,
                                                        List<ClickableText> clickableTexts) {
        SpannableString spannableString = new SpannableString(totalText);
        for (ClickableText clickableText : clickableTexts) {
            String clickText = clickableText.getText();
            // Only the first occurrence of each clickable text gets a span; texts not found in
            // totalText are skipped rather than failing.
            int start = totalText.indexOf(clickText);
            if (start == -1) continue;
            int end = start + clickText.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The listener is read at click time, so a listener set on the ClickableText
                    // after the span is created is still used.
                    if (clickableText.getOnClickListener() != null) {
                        clickableText.getOnClickListener().onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The color is resolved from the context on every draw, so getColorId must
                    // return a color resource id.
                    super.updateDrawState(ds);
                    //设置文字的颜色
                    ds.setColor(context.getResources().getColor(clickableText.getColorId()));
                    //设置是否显示下划线
                    ds.setUnderlineText(clickableText.isUnderline());
                    // 点击后背景颜色
                    ds.bgColor = context.getResources().getColor(R.color.transparent);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Negative minutes show "-" and "--" as placeholders. Otherwise the minutes split into hours
     * and remainder without zero padding, so 125 gives "2" and "5". The numbers use size-19 fonts
     * and the unit labels size-9, and the markup is parsed by HtmlParser with a
     * CustomerTagHandler.
     */
    public static Spanned convertToHoursAndMinutesByHtml(Context context, int minutes) {
        String hour;
        String min;
        if (minutes < 0) {
            hour = "-";
            min = "--";
        } else {
            hour = String.valueOf(minutes / 60);
            min = String.valueOf(minutes % 60);
        }
        String htmlContent =
                "<font color='#000000' size='19'>" + hour +
                        "</font><font color='#000000' size='9'>" + context.getString(R.string.时) +
                        "</font><font color='#000000' size='19'>" + min +
                        "</font><font color='#000000' size='9'>" + context.getString(R.string.分) + "</font>";
        return HtmlParser.buildSpannedText(htmlContent, new CustomerTagHandler());
    }

    /**
     * Same two-font layout as above for any value and unit; both are inserted as-is, so markup
     * inside them is parsed as HTML.
     */
    public static Spanned getValueByHtml(String value, String unit) {
        //设置<font>标签的颜色和字体大小
        String htmlContent =
                "<font color='#000000' size='19'>" + value + "</font>" +
                        "<font color='#000000' size='9'>" + unit + "</font>";
        return HtmlParser.buildSpannedText(htmlContent, new CustomerTagHandler());
    }

    /**
     * Returns a negative x offset equal to half of (popup width minus the arrow gap in pixels),
     * using integer division. A width of 300 and a gap of 20 px gives -(300 - 20) / 2 = -140.
     * decorView must already be laid out, because getWidth is 0 before layout.
     */
    public static int getPopupOffsetX(Context context, int offGap, View decorView) {
        // 设置箭头的位置
        int arrowPosDelta = -QMUIDisplayHelper.dp2px(context, offGap);
        // PopupWindow总宽度
        int popupWidth = decorView.getWidth();
        return -(popupWidth + arrowPosDelta) / 2;
    }

    /**
     * popup显示
     */
    public static void onPopupShow(View popupView, int radius) {
        // Each show creates a new white drawable with rounded corners; the radius is given in dp
        // and converted to pixels.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(QMUIDisplayHelper.dpToPx(radius));
        popupView.setBackground(bg);
    }

    /**
     * popup隐藏
     */
    public static void onPopupHide(View popupView) {
        // Removing the background undoes onPopupShow.
        popupView.setBackground(null);
    }

    /**
     * @desc 清除登出应该清除的缓存
     */
    public static void clearLogoutCache() {
        // Keys are overwritten rather than removed, and two of them are set to null; the JPush
        // alias deletion runs last.
        MMKVBase.getInstance().put("server","");
        MMKVBase.getInstance().put("token","");
        MMKVBase.getInstance().put("userId","");
        MMKVBase.getInstance().put("userName","");
        MMKVBase.getInstance().put("userEmail","");
        MMKVBase.getInstance().put("userPhone","");
        MMKVBase.getInstance().put("userImageUrl","");
        MMKVBase.getInstance().put("stationId","");
        MMKVBase.getInstance().put("OfflineDevice",null);
        MMKVBase.getInstance().put("alias_data",null);
        JPushUtil.deleteAlias();
    }

    /**
     * @desc 登出并且清除一些缓存，退出到登录页面
     */
    public static void logout(Context context) {
        // The cache is cleared before the activities are finished, so the stored credentials are
        // already empty when LoginActivity starts.
        clearLogoutCache();
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(context, LoginActivity.class);
        // Android requires NEW_TASK when starting an activity from a non-Activity context, and
        // every tracked activity has just been finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Treats null, finishing and destroyed activities alike, so callers need one check before
     * touching UI.
     */
    public static boolean isActivityDestroy(Activity activity){
        if(activity == null){
            return true;
        }
        if(activity.isFinishing()){
            return true;
        }
        if (activity.isDestroyed()){
            return true;
        }
        return false;
    }

    /**
     * 通过设备名获取对应的类型
     * 设备名中第一个数字为2时返回2，否则返回1，设备名为空时返回0
     */
    public static int getDeviceKindByDeviceName(String deviceName) {
        // A null or empty name returns 0.
        if (TextUtils.isEmpty(deviceName)) {
            return 0;
        }
        // All non-digits are stripped and only the first remaining digit matters: "AB-201" gives 2
        // and returns 2, while "X3" returns 1. A non-empty name without digits makes substring
        // throw, so callers must pass a name that contains a digit.
        String kindStr = deviceName.replaceAll("\\D", "");
        int kind = Integer.parseInt(kindStr.substring(0, 1));
        return kind == 2 ? 2 : 1;
    }
}
