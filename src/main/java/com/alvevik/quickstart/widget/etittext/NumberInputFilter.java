/*
 * Input filter for numbers with an optional decimal part and an upper bound. The constructors
 * choose between a digits-only pattern and one that also accepts a point, together with the
 * maximum and the allowed decimal places. Each edit is checked against the text as it would look
 * after the edit.
 */
package com.alvevik.quickstart.widget.etittext;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberInputFilter implements InputFilter {
    /**
     * Decimal places allowed after the point; 0 unless a two-argument constructor sets it.
     */
    private int pointerLength = 0;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    // 最大金额，默认限制为999999.00元
    private double maxValue = 999999;
    /**
     * Every constructor sets this, so filter can always use it.
     */
    Pattern mPattern = null;

    /**
     * Digits only, with the default maximum of 999999.
     */
    public NumberInputFilter() {
        mPattern = Pattern.compile("([0-9])*");
    }

    /**
     * Allows a point with pointerLength decimal places and a fractional maximum.
     */
    public NumberInputFilter(double maxValue, int pointerLength) {
        mPattern = Pattern.compile("([0-9]|\\.)*");
        this.maxValue = maxValue;
        this.pointerLength = pointerLength;
    }

    public NumberInputFilter(int maxValue) {
        mPattern = Pattern.compile("([0-9])*");
        this.maxValue = maxValue;
    }

    public NumberInputFilter(int maxValue, int pointerLength) {
        mPattern = Pattern.compile("([0-9]|\\.)*");
        this.maxValue = maxValue;
        this.pointerLength = pointerLength;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned,
                               int dstart, int dend) {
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
            if (!matcher.matches()) {//不符合规则屏蔽字符
                return "";
            } else {
                if (POINTER.equals(charSequence.toString())) {    //已经存在小数点
                    return "";
                }
                //小数点后最多 pointerLength 位
                int index = resultingTxt.indexOf(POINTER);//找到第一个出现的小数点
                // On "5.2" (point at 1) with pointerLength 1, typing at the end gives dend 3, and
                // 3 - 1 = 2 > 1 refuses it; typing right after the point gives 1 and passes.
                if ((dend - index) > pointerLength) {
                    return spanned.subSequence(dstart, dend); //返回一个无变化的字符串直接赋值原有内容
                }
            }
        } else {//不带小数点的时候
            if (!matcher.matches()) {//不符合规则屏蔽字符
                return "";
            } else {

                if (POINTER.equals(charSequence.toString())
                        && TextUtils.isEmpty(resultingTxt)) {   //首位是否为点号
                    return "";
                } else if (!POINTER.equals(charSequence.toString())
                        && ZERO.equals(resultingTxt)) {
                    // With "0" already in the field, a digit is refused, so no leading zero stays
                    // before another digit.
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
            // Text that does not parse, such as a lone point, leaves the field unchanged.
            return spanned.subSequence(dstart, dend);
        }
        // The input is placed at the cursor, replacing any selection, before parsing, and anything
        // above maxValue leaves the field unchanged.
        if (sumText > maxValue) {  //不能大于最大值
            return spanned.subSequence(dstart, dend);
        }
        // Within range, the input is accepted unchanged.
        return charSequence.toString();
    }
}
