/*
 * Shows a bottom wheel picker over a list of strings and acts on the row the user confirms.
 * Builder stores a Context; setContext must be called before show, because show uses it to build
 * and style the picker and the selection callback uses it too. For the area type the chosen string
 * is posted on the event bus under UPDATE_SELECT_AREA. For the language type checkLanguages
 * compares the choice with the current app language, switches the locale if it differs, and then
 * relaunches the app.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.base.utils.EventBusHelper;
import com.example.base.utils.EventIndex;
import com.hjq.language.MultiLanguages;
import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.R;

import java.util.List;
import java.util.Locale;

public class BottomDialog {


    /**
     * Type codes passed to show; they pick both the picker title and what happens on confirm.
     */
    public final static int area = 1;//选择区号

    public final static int language = 2;//更改语言


    public static class Builder {
        private Context mContext;

        public Builder setContext(Context context) {
            this.mContext = context;
            return this;
        }

        public void show(int type) {
            show(type, null);
        }

        public void show(int type, List<String> list) {
            // A null or empty list returns before any picker is built, so nothing is shown.
            if (list == null || list.size() <= 0) return;
            // options1 is the index of the confirmed row in list; the picker has one level, so
            // option2 and option3 are ignored. A type other than area or language confirms without
            // any effect.
            OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(mContext, (options1, option2, option3, v) -> {
                String select = list.get(options1);
                if (language == type) {
                    checkLanguages(select);
                } else if (area == type) {
                    EventBusHelper.postEvent(EventIndex.UPDATE_SELECT_AREA,select);

                }
            })
                    .setTitleBgColor(Color.TRANSPARENT)
                    .setTitleText(area == type ? mContext.getString(R.string.国家地区) : mContext.getString(R.string.选择语言)).setCancelColor(ContextCompat.getColor(mContext, R.color.color_bfbfbf))
                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.color1E96FF))
                    .setDividerColor(Color.TRANSPARENT).build();
            // Replaces the container's background with the app drawable, so the transparent title
            // bar and dividers sit on that shape.
            ViewGroup dialogView = (ViewGroup) pvCustomOptions.getDialogContainerLayout();
            dialogView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_language_select));
            // The data must be set before show so the wheel has rows to display.
            pvCustomOptions.setPicker(list);
            pvCustomOptions.show();
        }

        /**
         * Switches only when the current app language is English or Chinese (any region or
         * script); any other locale leaves content empty and nothing changes.
         */
        private void checkLanguages(String select) {
            Locale appLanguage = MultiLanguages.getAppLanguage(mContext);
            Log.e("TAG", "checkLanguages: =====appLanguage=====" + appLanguage);
            Log.e("TAG", "checkLanguages: =====Locale.ENGLISH=====" + Locale.ENGLISH);
            Log.e("TAG", "checkLanguages: =====Locale.CHINA=====" + Locale.CHINA);
            String content = "";
            // A null locale becomes "", which matches neither branch below, so content stays
            // empty.
            String appLang = appLanguage == null ? "" : appLanguage.getLanguage();
            if (Locale.ENGLISH.getLanguage().equals(appLang)) {
                content = "English";
            } else if (Locale.CHINA.getLanguage().equals(appLang)) {
                content = "中文";
            }
            Log.e("TAG", "checkLanguages: =====content=====" + content);
            Log.e("TAG", "checkLanguages: =====select=====" + select);
            // For example, if the app is in English, content is "English"; selecting "中文" differs,
            // so the locale switches, while selecting "English" does nothing.
            if (!TextUtils.isEmpty(content) && !select.equals(content)) {
                // Only the exact string "中文" selects Chinese; every other differing choice sets
                // English.
                if (select.equals("中文")) {
                    MultiLanguages.setAppLanguage(mContext, Locale.CHINA);
                } else {
                    MultiLanguages.setAppLanguage(mContext, Locale.ENGLISH);
                }

                // 延迟后重启应用
                new Handler().postDelayed(() -> {
                    // After 200 ms, the launch activity starts in a new, cleared task, and then
                    // this process is killed, so the app restarts with the stored locale applied.
                    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(BaseApplication.getApplication().getPackageName());
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } else {
                        Log.e("BottomDialog", "Failed to get launch intent for app restart");
                    }
                }, 200);
            }
        }

    }
}
