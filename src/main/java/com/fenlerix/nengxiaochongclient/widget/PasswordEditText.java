/*
 * An edit box for a numeric code: the constructor fixes a number keyboard and a six-character
 * limit, and a text watcher calls the listener whenever the text reaches full length.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框：最多 6 位数字，输满时把内容交给 PasswordFullListener。
 */
public class PasswordEditText extends AppCompatEditText {
    private static final int LENGTH = 6;
    private PasswordFullListener passwordFullListener;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter stops typing at six characters and cuts longer pasted or set text down to
        // six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves six characters, so replacing a digit in a full
                // code calls the listener again; a listener set after the box is full waits for
                // the next change.
                if (s.length() == LENGTH && passwordFullListener != null) {
                    passwordFullListener.passwordFull(s.toString());
                }
            }
        });
    }

    public void setPasswordFullListener(PasswordFullListener listener) {
        passwordFullListener = listener;
    }

    public interface PasswordFullListener {
        void passwordFull(String str);
    }
}
