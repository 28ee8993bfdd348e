/*
 * Swaps the view's background between two drawables read from XML attributes, showing the pressed
 * one while a finger is down. The touch listener reacts to down, up and cancel events only, so
 * other events leave the background as it is.
 */
package com.alvevik.quickstart.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.alvevik.quickstart.R;

/**
 * ImageView 选择器
 */

public class ImageButton extends AppCompatImageView {


    /**
     * Resource ids from the pic_normal and pic_pressed attributes; 0 when an attribute is absent.
     */
    private final int picNormal;
    private final int picPressed;

    public ImageButton(Context context) {
        this(context, null);
    }

    public ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray randomTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageButton);
        picNormal = randomTypedArray.getResourceId(R.styleable.ImageButton_pic_normal, 0);
        picPressed = randomTypedArray.getResourceId(R.styleable.ImageButton_pic_pressed, 0);
        // The TypedArray is recycled right after both ids are read, since it is not used again.
        randomTypedArray.recycle();
        // The normal drawable is shown from construction on, before any touch.
        setBackgroundResource(picNormal);
        setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setBackgroundResource(picPressed);
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                setBackgroundResource(picNormal);
            }
            // Returns false so the touch is not consumed and the view's own handling, such as
            // click listeners, still runs.
            return false;
        });
    }




}
