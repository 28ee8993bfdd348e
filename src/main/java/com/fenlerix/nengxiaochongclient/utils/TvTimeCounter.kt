/*
 * Countdown that turns a TextView into a timer label. On each tick it shows the remaining whole
 * seconds in the format_reckon text with the color999 colour and makes the view unclickable. On
 * finish it restores the original text, colour and clickability. When the view's context is an
 * AppCompatActivity, the timer observes that lifecycle and cancels itself on destroy. Callers
 * start it with the inherited start().
 */
package com.fenlerix.nengxiaochongclient.utils

import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fenlerix.nengxiaochongclient.R
import java.lang.ref.WeakReference

/**
 * 带时间计时器的 TextView
 */
class TvTimeCounter(
    tv: TextView,
    millisInFuture: Long = 60000,
    countDownInterval: Long = 1000
) : CountDownTimer(millisInFuture + 300, countDownInterval), LifecycleEventObserver {

    /**
     * The view is held weakly, so each callback skips its work once the view is gone.
     */
    private val mTextView: WeakReference<TextView> = WeakReference(tv)
    /**
     * The original colour and text are captured at construction so that onFinish can restore them.
     */
    private val color_4: Int = tv.currentTextColor
    private val value = tv.text.toString()

    init {
        Log.e("TAG", "TvCountDownTimer: ${tv.context}")
        // Contexts of other kinds get no automatic cancellation and need cancelCount.
        if (tv.context is AppCompatActivity) {
            Log.e("TAG", "TvCountDownTimer:addObserver ")
            (tv.context as AppCompatActivity).lifecycle.addObserver(this)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (mTextView.get() != null) {
            val textView = mTextView.get()!!
            textView.isClickable = false
            // The timer runs 300 ms longer than requested, so a 60000 ms count first reports about
            // 60300 ms, which divides down to 60 seconds.
            val value = millisUntilFinished / 1000
            //设置文本,带颜色
            textView.text = String.format(textView.context.getString(R.string.format_reckon), value)
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.color999
                )
            )
        }
    }

    override fun onFinish() {
        if (mTextView.get() != null) {
            val textView = mTextView.get()!!
            textView.isClickable = true
            textView.setTextColor(color_4)
            textView.text = value
        }
    }

    //取消计时
    fun cancelCount() {
        cancel()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.e("TAG", "onStateChanged:" + event)
        // Only ON_DESTROY cancels; after cancel, CountDownTimer makes no further onTick or
        // onFinish calls, so the text is not restored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancelCount()
        }
    }
}
