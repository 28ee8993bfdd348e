/*
 * Carries the text, colour resource, underline flag and click listener for one piece of clickable
 * text. The values are fixed at construction, since there are no setters, and are read through
 * getters.
 */
package com.fenlerix.nengxiaochongclient.bean;

import android.content.Context;
import android.view.View;

import com.fenlerix.nengxiaochongclient.BaseApplication;
import com.fenlerix.nengxiaochongclient.R;

/**
 * 可点击文字（包括颜色、下划线、点击事件）
 */

public class ClickableText {
    /**
     * Application context taken from BaseApplication when each instance is created.
     */
    private Context context = BaseApplication.getAppContext();

    private String text; //文字
    private int colorId; //文字颜色
    private boolean underline; //是否有下划线
    private View.OnClickListener onClickListener; //点击事件

    public ClickableText(String text, int colorId, boolean underline, View.OnClickListener onClickListener) {
        this.text = text;
        this.colorId = colorId;
        this.underline = underline;
        this.onClickListener = onClickListener;
    }

    /**
     * Text-only form: no click listener, theme colour and no underline, reached through the
     * two-argument constructor.
     */
    public ClickableText(String text) {
        this(text, null);
    }

    public ClickableText(String text, View.OnClickListener onClickListener) {
        this(text, R.color.theme, false, onClickListener);
    }

    /**
     * This factory differs from the constructors by always turning the underline on.
     */
    public static ClickableText create(String text, int colorId, View.OnClickListener onClickListener) {
        return new ClickableText(text, colorId, true, onClickListener);
    }

    public String getText() {
        return text;
    }

    public int getColorId() {
        return colorId;
    }

    public boolean isUnderline() {
        return underline;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
