// Stand-in for com.allen.library.SuperTextView (SuperTextView library, JitPack only): a settings row
// with a left, centre and right text and, on the right, an optional CheckBox or Switch.
// XML attributes (res/values/evlavo_attrs.xml): sLeftTextString, sCenterTextString, sRightTextString,
// sRightViewType (none | checkbox | switchBtn), sIsChecked.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lanrevo.computer.R;

public class SuperTextView extends LinearLayout {
    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;
    private CompoundButton rightButton;

    public SuperTextView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's row, which also reads attributes for text colours, sizes and icons,
     * this stub reads only the three texts, sRightViewType and sIsChecked.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new TextView(context);
        centerView = new TextView(context);
        centerView.setGravity(Gravity.CENTER);
        rightView = new TextView(context);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(centerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftView.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        centerView.setText(a.getString(R.styleable.SuperTextView_sCenterTextString));
        rightView.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        int type = a.getInt(R.styleable.SuperTextView_sRightViewType, 0);
        if (type != 0) {
            rightButton = type == 1 ? new CheckBox(context) : new SwitchCompat(context);
            rightButton.setChecked(a.getBoolean(R.styleable.SuperTextView_sIsChecked, false));
            addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        a.recycle();
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public String getLeftString() {
        return leftView.getText().toString();
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerView.setText(text);
        return this;
    }

    public String getCenterString() {
        return centerView.getText().toString();
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    public TextView getLeftTextView() {
        return leftView;
    }

    public TextView getRightTextView() {
        return rightView;
    }

    /** The right CheckBox/Switch, or null when sRightViewType is none. */
    public CompoundButton getRightButton() {
        return rightButton;
    }

    public SuperTextView setCbChecked(boolean checked) {
        if (rightButton != null) rightButton.setChecked(checked);
        return this;
    }

    /**
     * The library keeps its CheckBox and Switch as separate views. This stub shares one right
     * button, so the checkbox and switch methods act on whichever was built.
     */
    public boolean getCbisChecked() {
        return rightButton != null && rightButton.isChecked();
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        return setCbChecked(checked);
    }

    public boolean getSwitchIsChecked() {
        return getCbisChecked();
    }

    public SuperTextView setCheckBoxCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (rightButton != null) rightButton.setOnCheckedChangeListener(listener);
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        return setCheckBoxCheckedChangeListener(listener);
    }
}
