/*
 * Input filter that limits a number field to decimalDigits places after the first '.' or ',' in
 * the current text. A dot is refused as the first character, and after a leading sign, and a
 * second separator is always refused. Edits left of the separator pass unchanged.
 */
package com.alvevik.quickstart.widget.etittext;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 查找符号位和小数点位置
        int signIndex = -1;
        int dotIndex = -1;
        int len = dest.length();
        // The scan stops at the first separator, so a sign that comes after it is not seen.
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == '+' || c == '-') {
                signIndex = 0;
            }
            if (c == '.' || c == ',') {
                dotIndex = i;
                break;
            }
        }

        // 首位不能输入小数点
        if (source.equals(".") && dstart == 0 && dend == 0) {
            return "";
        }

        // -.x禁止输入
        if (signIndex == 0 && source.equals(".") && dstart == 1 && dend == 1) {
            return "";
        }

        if (dotIndex >= 0) {
            // 已有小数点时不能再输入
            if (source.equals(".") || source.equals(",")) {
                return "";
            }

            // 光标落在小数点的左边
            if (dend <= dotIndex) {
                return null;
            }

            // +1 刚好是包含小数点的位数
            if (len - dotIndex <= decimalDigits) {
                return null;
            }
            return "";
        }
        return null;
    }

}
