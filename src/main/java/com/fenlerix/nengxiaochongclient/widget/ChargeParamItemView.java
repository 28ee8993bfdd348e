/*
 * Compound row that inflates a label TextView and a value TextView into itself. Every constructor
 * chains to the three-argument one, which runs init. init reads optional XML attributes for the
 * text, color and size of each part. Setters and getters then allow either TextView to be changed
 * at runtime.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlerix.nengxiaochongclient.R;

public class ChargeParamItemView extends ConstraintLayout {
    private TextView tvLabel;
    private TextView tvValue;

    public ChargeParamItemView(Context context) {
        this(context, null);
    }

    public ChargeParamItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargeParamItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot true makes this ConstraintLayout the parent of the inflated children, so
        // findViewById below can locate them.
        LayoutInflater.from(context).inflate(R.layout.layout_charge_param_item, this, true);
        
        tvLabel = findViewById(R.id.tvLabel);
        tvValue = findViewById(R.id.tvValue);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChargeParamItemView);
            
            // 获取标签文字
            String labelText = typedArray.getString(R.styleable.ChargeParamItemView_labelText);
            if (labelText != null) {
                tvLabel.setText(labelText);
            }
            
            // 获取标签颜色
            int labelColor = typedArray.getColor(R.styleable.ChargeParamItemView_labelColor, Color.WHITE);
            // White acts as the "not set" value, so an attribute set to exactly white is ignored
            // and the layout's own color stays.
            if (labelColor != Color.WHITE) {
                tvLabel.setTextColor(labelColor);
            }
            
            // 获取标签文字大小
            float labelTextSize = typedArray.getDimension(R.styleable.ChargeParamItemView_labelTextSize, -1);
            // -1 marks an absent size; getDimension returns pixels, while setTextSize(float)
            // expects sp, so the value is converted first.
            if (labelTextSize != -1) {
                tvLabel.setTextSize(px2sp(context, labelTextSize));
            }
            
            // 获取数值文字
            String valueText = typedArray.getString(R.styleable.ChargeParamItemView_valueText);
            if (valueText != null) {
                tvValue.setText(valueText);
            }
            
            // 获取数值颜色
            int valueColor = typedArray.getColor(R.styleable.ChargeParamItemView_valueColor, Color.WHITE);
            if (valueColor != Color.WHITE) {
                tvValue.setTextColor(valueColor);
            }
            
            // 获取数值文字大小
            float valueTextSize = typedArray.getDimension(R.styleable.ChargeParamItemView_valueTextSize, -1);
            if (valueTextSize != -1) {
                tvValue.setTextSize(px2sp(context, valueTextSize));
            }
            
            // Recycling returns the TypedArray to the system pool; no attribute may be read after
            // this call.
            typedArray.recycle();
        }
    }
    
    /**
     * Divides by scaledDensity, which combines screen density and the user's font scale; for
     * example, 42 px at a scaledDensity of 3 gives 14 sp.
     */
    private float px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }
    
    // 公共方法，用于动态设置标签文字
    public void setLabelText(String text) {
        tvLabel.setText(text);
    }
    
    public void setLabelText(@StringRes int resId) {
        tvLabel.setText(resId);
    }
    
    /**
     * A CharSequence argument can carry spans; a String call resolves to the String overload
     * above.
     */
    public void setLabelText(CharSequence text) {
        tvLabel.setText(text);
    }
    
    // 公共方法，用于动态设置标签颜色
    public void setLabelColor(@ColorInt int color) {
        tvLabel.setTextColor(color);
    }
    
    public void setLabelColorRes(@ColorRes int colorRes) {
        tvLabel.setTextColor(getContext().getColor(colorRes));
    }
    
    // 公共方法，用于动态设置标签文字大小
    public void setLabelTextSize(float textSize) {
        // The value is taken in sp, because the single-argument TextView.setTextSize uses that
        // unit, unlike the XML attribute path.
        tvLabel.setTextSize(textSize);
    }
    
    // 公共方法，用于动态设置数值文字
    public void setValueText(String text) {
        tvValue.setText(text);
    }
    
    public void setValueText(@StringRes int resId) {
        tvValue.setText(resId);
    }
    
    public void setValueText(CharSequence text) {
        tvValue.setText(text);
    }

    // 公共方法，用于动态设置数值颜色
    public void setValueColor(@ColorInt int color) {
        tvValue.setTextColor(color);
    }
    
    public void setValueColorRes(@ColorRes int colorRes) {
        tvValue.setTextColor(getContext().getColor(colorRes));
    }
    
    // 公共方法，用于动态设置数值文字大小
    public void setValueTextSize(float textSize) {
        tvValue.setTextSize(textSize);
    }
    
    // 获取标签TextView
    public TextView getLabelView() {
        return tvLabel;
    }
    
    // 获取数值TextView
    public TextView getValueView() {
        return tvValue;
    }
}
