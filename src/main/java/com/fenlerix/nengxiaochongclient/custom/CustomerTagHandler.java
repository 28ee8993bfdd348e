/*
 * Turns font tags into colour and size spans, working as the TagHandler that HtmlParser calls with
 * each tag's attributes. An opening tag pushes its start offset and attributes; the matching
 * closing tag pops them and spans the text written in between.
 */
package com.fenlerix.nengxiaochongclient.custom;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;

import java.util.ArrayDeque;

/**
 * Handles {@code <font color='#rrggbb' size='n'>}: the text gets the colour and a size of n dp.
 */
public class CustomerTagHandler implements HtmlParser.TagHandler {
    /**
     * Open font tags as {start offset, color, size}; a stack, so a nested font's end pairs with
     * its own start.
     */
    private final ArrayDeque<String[]> open = new ArrayDeque<>();

    @Override
    public boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes) {
        // Other tags return false, so HtmlParser passes them on to the framework.
        if (!"font".equalsIgnoreCase(tag)) {
            return false;
        }
        if (opening) {
            open.push(new String[]{String.valueOf(output.length()), attributes.getValue("color"), attributes.getValue("size")});
            return true;
        }
        // For <font color='#ff0000'>ab</font> after 3 characters, start is 3 and end is 5, so the
        // spans cover ab.
        String[] font = open.pop();
        int start = Integer.parseInt(font[0]);
        int end = output.length();
        if (font[1] != null) {
            output.setSpan(new ForegroundColorSpan(Color.parseColor(font[1])), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (font[2] != null) {
            output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(font[2]), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return true;
    }
}
