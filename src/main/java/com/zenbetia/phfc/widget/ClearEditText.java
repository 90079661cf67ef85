/*
 * Adds a clear mark in the right compound-drawable slot. A text watcher shows the mark while the
 * text is non-empty and forwards each change to the optional listener. A touch released over that
 * slot empties the field, which fires the watcher again, hiding the mark and informing the
 * listener.
 */
package com.zenbetia.phfc.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框: the clear mark shows at the right end while there is text; tapping it
 * empties the field.
 */
public class ClearEditText extends EditText {

    private GradientDrawable clearDrawable;
    private OnTextChangedListener onTextChangedListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 16dp in pixels, for example 32 px at density 2.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        clearDrawable = new GradientDrawable();
        clearDrawable.setShape(GradientDrawable.OVAL);
        clearDrawable.setColor(Color.LTGRAY);
        clearDrawable.setSize(size, size);
        // The bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds
        // form, draws the drawables at their own bounds.
        clearDrawable.setBounds(0, 0, size, size);
        // Covers text already set from XML before init ran, since the watcher is only added
        // afterwards.
        showClear(length() > 0);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear(s.length() > 0);
                if (onTextChangedListener != null) {
                    onTextChangedListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClear(boolean show) {
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                show ? clearDrawable : null, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs from the inner edge of the right compound area to the right padding,
        // which is the mark plus its drawable padding. It only counts on release and while the
        // mark is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnTextChanged(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
