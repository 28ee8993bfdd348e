/*
 * Builds a settings row with a white rounded background by inflating a layout into this horizontal
 * LinearLayout. The row has an optional avatar on an oval background, a title with an optional
 * dot, a description, and a right-hand group of text, an arrow and a checkbox toggle. init reads
 * the XML attributes into fields once; setupViews, setupToggle, updateVisibility and
 * setupBackground then apply them. Later, each public setter updates a field and its child view.
 * Taps on the toggle are reverted at once and only reported to the listener, so the box's state
 * follows setOn.
 */
package com.fenlerix.nengxiaochongclient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.fenlerix.nengxiaochongclient.R;

public class SettingOptionView extends LinearLayout {

    private View rootLayout;

    private ImageView ivAvatar;
    private TextView tvTitle;
    private View dotTitle;
    private TextView tvDescription;
    private LinearLayout rightLayout;
    private TextView tvRightText;
    private ImageView ivArrowRight;
    private AppCompatCheckBox cbToggle;

    /**
     * Applied as padding on rootLayout, the inflated inner layout, not on this view itself.
     */
    private int wrappedPaddingVertical, wrappedPaddingHorizontal;

    private String title;
    private String description;
    private int descColor;
    private String rightText;

    private boolean isOn;
    private boolean showToggle;
    private boolean showivArrowRight;
    private int toggleBgDrawable;
    private int avatarBgColor;
    private float cornerRadius;
    /**
     * Zero means no avatar, and the image view is hidden.
     */
    private int avatarResId;

    private int rightLayoutGravity = Gravity.CENTER_VERTICAL;

    public interface OnToggleClickListener {
        void onToggleClick(SettingOptionView view, boolean isOn);
    }

    private OnToggleClickListener toggleClickListener;

    public SettingOptionView(Context context) {
        super(context);
        init(context, null);
    }

    public SettingOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SettingOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // attachToRoot is true, so the layout's children are added under this view. Every
        // findViewById below relies on those ids existing in that layout.
        LayoutInflater.from(context).inflate(R.layout.view_setting_option, this, true);

        ivAvatar = findViewById(R.id.ivAvatar);
        tvTitle = findViewById(R.id.tvTitle);
        dotTitle = findViewById(R.id.dotTitle);
        tvDescription = findViewById(R.id.tvDescription);
        rightLayout = findViewById(R.id.rightLayout);
        tvRightText = findViewById(R.id.tvRightText);
        ivArrowRight = findViewById(R.id.ivArrowRight);
        cbToggle = findViewById(R.id.cbToggle);
        rootLayout = findViewById(R.id.root_layout);

        // With no attrs (the code-only constructor), every field keeps its Java default. Padding
        // and corner radius are 0, descColor is 0 (a fully transparent colour), toggleBgDrawable
        // is resource 0, and strings are null.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingOptionView);
            wrappedPaddingHorizontal = ta.getDimensionPixelSize(R.styleable.SettingOptionView_wrappedPaddingHorizontal, dpToPx(16));
            wrappedPaddingVertical = ta.getDimensionPixelSize(R.styleable.SettingOptionView_wrappedPaddingVertical, dpToPx(20));

            avatarResId = ta.getResourceId(R.styleable.SettingOptionView_avatarSrc, 0);
            avatarBgColor = ta.getColor(R.styleable.SettingOptionView_avatarBgColor, 0xFFE5E5E5);
            title = ta.getString(R.styleable.SettingOptionView_title);
            description = ta.getString(R.styleable.SettingOptionView_description);
            descColor = ta.getColor(R.styleable.SettingOptionView_descColor, 0xFF999999);
            rightLayoutGravity = ta.getInt(R.styleable.SettingOptionView_rightLayoutGravity, Gravity.CENTER_VERTICAL);
            rightText = ta.getString(R.styleable.SettingOptionView_rightText);
            isOn = ta.getBoolean(R.styleable.SettingOptionView_isOn, false);
            toggleBgDrawable = ta.getResourceId(R.styleable.SettingOptionView_toggleBgDrawable, R.drawable.checkbox_bg);
            showToggle = ta.getBoolean(R.styleable.SettingOptionView_showToggle, false);
            showivArrowRight = ta.getBoolean(R.styleable.SettingOptionView_showRightArrow, false);
            cornerRadius = ta.getDimension(R.styleable.SettingOptionView_cornerRadius, dpToPxF(20));
            // Recycled only after every attribute has been copied into a field.
            ta.recycle();
        }

        // Order matters. setupBackground runs last, so its rounded background replaces whatever
        // rootLayout had from the layout file.
        setupViews();
        setupToggle();
        updateVisibility();
        setupBackground();
    }

    private void setupViews() {
        rootLayout.setPadding(wrappedPaddingHorizontal, wrappedPaddingVertical, wrappedPaddingHorizontal, wrappedPaddingVertical);
        // The avatar background is an oval filled with avatarBgColor. setAvatar later changes only
        // the image, not this background.
        if (avatarResId != 0) {
            ivAvatar.setImageResource(avatarResId);
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(avatarBgColor);
            gd.setShape(GradientDrawable.OVAL);
            ivAvatar.setBackground(gd);
            ivAvatar.setVisibility(VISIBLE);
        } else {
            ivAvatar.setVisibility(GONE);
        }

        // Null strings are shown as empty text. updateVisibility then hides empty description and
        // right text.
        tvTitle.setText(title != null ? title : "");
        tvDescription.setText(description != null ? description : "");
        tvDescription.setTextColor(descColor);
        applyRightLayoutGravity();
        tvRightText.setText(rightText != null ? rightText : "");
        cbToggle.setBackgroundResource(toggleBgDrawable);
        cbToggle.setChecked(isOn);
    }

    private void applyRightLayoutGravity() {
        if (rightLayout == null) return;
        // The unqualified LayoutParams here is LinearLayout.LayoutParams, so this sets
        // rightLayout's layout gravity inside its LinearLayout parent.
        LayoutParams lp = (LayoutParams) rightLayout.getLayoutParams();
        // Params can be missing if the view has none yet. A WRAP_CONTENT set is created so the
        // gravity can still be stored.
        if (lp == null) lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = rightLayoutGravity;
        rightLayout.setLayoutParams(lp);
    }

    private void setupToggle() {
        cbToggle.setOnCheckedChangeListener((buttonView, checked) -> {
            // Only changes made while the box is pressed, that is by touch, get past this check.
            // Programmatic setChecked calls such as setOn return here.
            if (!buttonView.isPressed()) return;
            // The tap is undone and the listener gets the state the user asked for. For example,
            // with the box off, a tap sends true while the box stays off, until the owner calls
            // setOn(true). The isOn field is not touched here.
            cbToggle.setChecked(!checked);        // 回滚勾选状态
            if (toggleClickListener != null) toggleClickListener.onToggleClick(this, checked);
        });
    }

    /**
     * Visibility depends only on the fields. The description and right text show only when
     * non-null and non-empty.
     */
    private void updateVisibility() {
        ivAvatar.setVisibility(avatarResId != 0 ? VISIBLE : GONE);
        tvDescription.setVisibility(description != null && !description.isEmpty() ? VISIBLE : GONE);
        tvRightText.setVisibility(rightText != null && !rightText.isEmpty() ? VISIBLE : GONE);
        ivArrowRight.setVisibility(showivArrowRight ? VISIBLE : GONE);
        cbToggle.setVisibility(showToggle ? VISIBLE : GONE);
    }

    /**
     * A white fill with corners rounded by cornerRadius. dpToPxF supplies 20 dp when the attribute
     * is absent.
     */
    private void setupBackground() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.WHITE);
        gd.setCornerRadius(cornerRadius);
        rootLayout.setBackground(gd);
    }

    /**
     * Passing 0 hides the avatar but leaves its old image and background in place.
     */
    public void setAvatar(int avatarResId) {
        this.avatarResId = avatarResId;
        if (avatarResId != 0) {
            ivAvatar.setImageResource(avatarResId);
            ivAvatar.setVisibility(View.VISIBLE);
        } else {
            ivAvatar.setVisibility(GONE);
        }
    }

    /**
     * The parameter is a colour resource id, resolved through getResources().getColor, not a raw
     * ARGB value.
     */
    public void setAvatarBgColor(int colorRes) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(getResources().getColor(colorRes));
        gd.setShape(GradientDrawable.OVAL);
        ivAvatar.setBackground(gd);
    }

    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        title = getResources().getString(resId);
        tvTitle.setText(title);
    }

    public void setShowTitleDot(boolean isShow) {
        if (isShow) {
            dotTitle.setVisibility(View.VISIBLE);
        } else {
            dotTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty hides the description and leaves its previous text in the view.
     */
    public void setDescription(String description) {
        this.description = description;
        if (description != null && !description.isEmpty()) {
            tvDescription.setText(description);
            tvDescription.setVisibility(VISIBLE);
        } else {
            tvDescription.setVisibility(GONE);
        }
    }

    /**
     * Unlike the String overload, this always makes the description visible, even if the resource
     * string is empty.
     */
    public void setDescription(int resId) {
        description = getResources().getString(resId);
        tvDescription.setText(description);
        tvDescription.setVisibility(VISIBLE);
    }

    /**
     * Takes a colour resource id and stores the resolved colour in descColor.
     */
    public void setDescColor(int colorRes) {
        descColor = getResources().getColor(colorRes);
        tvDescription.setTextColor(descColor);
    }

    /**
     * requestLayout is needed so the new layout gravity takes effect on the next layout pass.
     */
    public void setRightLayoutGravity(int gravity) {
        rightLayoutGravity = gravity;
        applyRightLayoutGravity();
        requestLayout();
    }

    public void setRightText(String text) {
        this.rightText = text;
        if (text != null && !text.isEmpty()) {
            tvRightText.setText(text);
            tvRightText.setVisibility(VISIBLE);
        } else {
            tvRightText.setVisibility(GONE);
        }
    }

    public String getRightText() {
        return this.rightText;
    }

    /**
     * The programmatic way to change the toggle. Its setChecked call is stopped by the isPressed
     * check in setupToggle unless the box is being touched.
     */
    public void setOn(boolean isOn) {
        this.isOn = isOn;
        cbToggle.setChecked(isOn);
    }

    /**
     * Returns the field, which reflects the isOn attribute and setOn calls, not raw taps.
     */
    public boolean isOn() {
        return isOn;
    }

    public void setShowToggle(boolean showToggle) {
        this.showToggle = showToggle;
        cbToggle.setVisibility(showToggle ? VISIBLE : GONE);
    }

    public void setShowArrowRight(boolean showArrowRight) {
        this.showivArrowRight = showArrowRight;
        ivArrowRight.setVisibility(showArrowRight ? VISIBLE : GONE);
    }

    public void setOnToggleClickListener(OnToggleClickListener listener) {
        this.toggleClickListener = listener;
    }

    /**
     * Rounds to whole pixels for padding sizes. For example, 16 dp at density 2.75 gives 44 px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Unrounded version, used for the float corner radius.
     */
    private float dpToPxF(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
