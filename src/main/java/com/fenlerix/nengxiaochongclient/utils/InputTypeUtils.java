/*
 * Static helpers that switch an EditText to a given keyboard and content type, such as text,
 * password, number, phone, email, URI, date-time or multiline. Each one replaces the whole input
 * type with a class constant, sometimes ORed with a variation or flag, and then moves the cursor
 * to the end of the current text.
 */
package com.fenlerix.nengxiaochongclient.utils;

import android.text.InputType;
import android.widget.EditText;

public class InputTypeUtils {

    /**
     * 设置输入框的内容为普通文本, 可包含符号与表情
     *
     * @param editText 输入框
     */
    public static void setNormalText(EditText editText) {
        // setInputType replaces the previous type rather than adding to it, so earlier flags such
        // as multiline are dropped.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Places the cursor after the last character, so typing continues at the end after the
        // type change.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置输入框的内容为密码形式, 显示为小圆点
     *
     * @param editText 输入框
     */
    public static void setPassword(EditText editText) {
        // A variation only has meaning together with its class, so the matching class is ORed in.
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置输入框的内容为常规的密码形式, 显示原文, 不显示为小圆点
     *
     * @param editText 输入框
     */
    public static void setVisiblePassword(EditText editText) {
        // The visible-password variation shows characters as typed while still marking the field
        // as a password field.
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置输入框的内容为数字形式的密码, 显示为小圆点
     *
     * @param editText 输入框
     */
    public static void setNumberPassword(EditText editText) {
        // The number-password variation pairs with TYPE_CLASS_NUMBER rather than the text class,
        // giving a numeric keypad with hidden digits.
        editText.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置输入框的内容为数字形式
     *
     * @param editText 输入框
     */
    public static void setNumber(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置输入框的内容为数字形式, 可输入小数
     *
     * @param editText 输入框
     */
    public static void setNumberDecimal(EditText editText) {
        // The decimal flag allows a decimal point, while the plain number class allows only whole
        // numbers.
        editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置输入框的内容为数字形式, 可输入负数
     *
     * @param editText 输入框
     */
    public static void setNumberSigned(EditText editText) {
        // The signed flag allows a leading minus sign.
        editText.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置输入框的内容为手机格式
     *
     * @param editText 输入框
     */
    public static void setPhone(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置输入框的内容为邮箱格式
     *
     * @param editText 输入框
     */
    public static void setEmail(EditText editText) {
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置输入框的内容为网址格式
     *
     * @param editText 输入框
     */
    public static void setUri(EditText editText) {
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_URI | InputType.TYPE_CLASS_TEXT);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置输入框的内容为日期时间形式
     *
     * @param editText 输入框
     */
    public static void setDateTime(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_DATETIME);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 设置输入框的内容为多行文本形式
     *
     * @param editText 输入框
     */
    public static void setMultiline(EditText editText) {
        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
        editText.setSelection(editText.getText().length());
    }
}
