package com.fenlerix.nengxiaochongclient.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.fenlerix.nengxiaochongclient.R;

public class TextUtil {
    /**
     * The four changTVsize methods shrink the last 1, 2, 3 or 4 characters to 0.6 of the
     * surrounding size; for "1234", changTVsize2 shrinks "34". Text shorter than the count gives a
     * negative span start, and setSpan throws IndexOutOfBoundsException.
     */
    public static SpannableString changTVsize(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(0.6f), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//0.6f为：相对默认字体大小的倍数。
        return spannableString;
    }

    public static SpannableString changTVsize2(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(0.6f), text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//0.6f为：相对默认字体大小的倍数。
        return spannableString;
    }

    public static SpannableString changTVsize3(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(0.6f), text.length() - 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//0.6f为：相对默认字体大小的倍数。
        return spannableString;
    }

    public static SpannableString changTVsize4(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(0.6f), text.length() - 4, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//0.6f为：相对默认字体大小的倍数。
        return spannableString;
    }

    /**
     * Formats a minute count: 125 gives 2 hours and 5 minutes, and 120 gives 2 hours and 0
     * minutes. Counts under 60, including negative counts such as -90 whose quotient is -1, are
     * shown in minutes only.
     */
    public static String getResidueTimeOffer(Context context, int timeOffer) {
        int i_hours = timeOffer / 60;
        if (i_hours > 0) {
            int i_minutes = timeOffer % 60;
            return i_hours + context.getString(R.string.小时) + i_minutes + context.getString(R.string.分钟);
        }
        return timeOffer + context.getString(R.string.分钟);
    }
}
