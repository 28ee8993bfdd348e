/*
 * ImageView that acts as a two-state toggle. It reads its starting state and its on and off
 * drawable ids from XML attributes, then shows the matching drawable. Each click flips the state
 * and reports it to an optional listener.
 */
package com.alvevik.quickstart.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.alvevik.quickstart.R

class ImageSwitch(context: Context?, attrs: AttributeSet?) : ImageView(context, attrs) {
    private var onCheckChangeListener: OnCheckChangeListener? = null

    private var checked: Boolean = false
    private var picOnId: Int = 0
    private var picOffId: Int = 0

    init {
        // Attributes missing from XML default to unchecked and resource id 0.
        val array = context!!.obtainStyledAttributes(attrs, R.styleable.ImageSwitch)
        checked = array.getBoolean(R.styleable.ImageSwitch_checked, false)
        picOnId = array.getResourceId(R.styleable.ImageSwitch_pic_on, 0)
        picOffId = array.getResourceId(R.styleable.ImageSwitch_pic_off, 0)
        array.recycle()
    }

    /**
     * The starting image and the click toggle are set up once inflation finishes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        updateImage()
        setOnClickListener {
            checked = !checked
            updateImage()
            // The listener receives the new state only after the image has already changed.
            onCheckChangeListener?.onChecked(this, checked)
        }
    }

    private fun updateImage() {
        if (checked) {
            setImageResource(picOnId)
        } else {
            setImageResource(picOffId)
        }
    }

    fun isChecked(): Boolean {
        return checked
    }

    /**
     * Changing the state from code updates the image but never notifies the listener.
     */
    fun checked(checked: Boolean) {
        this.checked = checked;
        updateImage()
    }

    fun setOnCheckChangeListener(onCheckChangeListener: OnCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener
    }

    interface OnCheckChangeListener {
        fun onChecked(view: ImageSwitch, checked: Boolean)
    }
}
