/*
 * Input filter for money amounts: only digits and one point, at most two decimal places, no
 * leading point or leading zero followed by a digit, and a value no larger than maxValue. Each
 * edit is checked against the text as it would be after the edit is applied.
 */
package com.alvevik.quickstart.widget.etittext;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额输入过滤器
 */

public class MoneyInputFilter implements InputFilter {
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    // 最大金额，默认限制为999999.99元
    private double maxValue = 999999.99;
    /**
     * Matches any run of digits and dots, including the empty string.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    public MoneyInputFilter() {
    }

    public MoneyInputFilter(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence charSequence,
                               int start,
                               int end,
                               Spanned spanned,
                               int dstart,
                               int dend) {
        //转为字符串
        String inputstring = charSequence.toString();
        String resultingTxt = spanned.toString();
        //输入为空返回空
        if (TextUtils.isEmpty(inputstring)) {
            // Deletions arrive as empty input; returning "" lets the removal go through.
            return "";
        }

        Matcher matcher = mPattern.matcher(charSequence);
        if (resultingTxt.contains(POINTER)) {//有点号的时候
            if (!matcher.matches()) {//非数字或点号屏蔽字符
                return "";
            } else {
                if (POINTER.equals(charSequence.toString())) {    //已经存在小数点
                    return "";
                }
                //小数点后只能两位
                int index = resultingTxt.indexOf(POINTER);//找到第一个出现的小数点
                // Limits decimal places by cursor position: on "12.34" (point at 2) typing at the
                // end gives dend 5, and 5 - 2 = 3 > 2 refuses it, while on "12.3" dend 4 gives 2
                // and passes.
                if ((dend - index) > POINTER_LENGTH) {
                    // Returning the replaced range keeps the field unchanged; for a plain
                    // insertion it is empty, so nothing is added.
                    return spanned.subSequence(dstart, dend); //返回一个无变化的字符串直接赋值原有内容
                }
            }
        } else {//不带小数点的时候
            if (!matcher.matches()) {//非数字或点号屏蔽字符
                return "";
            } else {

                if (POINTER.equals(charSequence.toString())
                        &&
                        TextUtils.isEmpty(resultingTxt)) {   //首位是否为点号
                    return "";
                } else if (!POINTER.equals(charSequence.toString())
                        && ZERO.equals(resultingTxt)) {
                    // With "0" already in the field, anything but a point is refused, which blocks
                    // values like "05".
                    return "";
                }
            }
        }
        //在0-最大值之间
        String candidate = resultingTxt.substring(0, dstart) + charSequence.toString()
                + resultingTxt.substring(dend);
        double sumText;
        try {
            sumText = Double.parseDouble(candidate);
        } catch (NumberFormatException e) {
            // Unparseable text, such as a lone point, leaves the field as it was.
            return spanned.subSequence(dstart, dend);
        }
        // The input is placed at the cursor, replacing any selection, before it is
        // compared: "12" with "3" typed at the start gives 312.
        if (sumText > maxValue) {  //不能大于最大值
            return spanned.subSequence(dstart, dend);
        }
        return charSequence.toString();
    }
}
