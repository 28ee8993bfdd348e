/*
 * Number-field key listener that accepts unsigned digits and a decimal point, then caps the digits
 * after the point at the configured count. A leading point becomes "0.", and a lone "0" only takes
 * a point next.
 */
package com.alvevik.quickstart.widget.etittext;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DoubleNumberFilter extends DigitsKeyListener {
    private static final String TAG = "DoubleNumberFilter";

    private int digits;

    public DoubleNumberFilter(int digits) {
        // false, true means no sign and decimal point allowed in DigitsKeyListener.
        super(false, true);
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A non-null result is the parent's filtered replacement, so the checks below run on it
        // instead of the raw source.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        if (len == 0) {
            return source;
        }
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";//首位输入点号时补0
        }
        if (!source.toString().equals(".")
                && dest.toString().equals("0")
        ) {
            //屏蔽如果第一位是0，第二位必须输入点号，否则屏蔽掉
            return "";
        }
        int dlen = dest.length();
        // Dot before the cursor: accepted only if digits after it plus the inserted length fit.
        // With digits = 2, typing at the end of "3.1" gives 3 - 2 + 1 = 2 and passes; on "3.14" it
        // gives 3 and is refused.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                return dlen - (i + 1) + len <= digits ? new
                        SpannableStringBuilder(source, start, end) : "";
            }
        }
        // A dot being inserted must leave at most digits characters after it, counting the rest of
        // its source plus the text after dend.
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                if ((dlen - dend) + (end - (i + 1)) > digits)
                    return "";
                else
                    break;
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }

}
