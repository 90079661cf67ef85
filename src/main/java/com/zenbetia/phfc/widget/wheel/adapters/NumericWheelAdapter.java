/*
 * Supplies getItemText for a numeric range. The count is maxValue - minValue + 1, floored at zero,
 * and row index shows minValue + index. For example, minValue 1 and maxValue 12 give twelve rows,
 * "1" to "12".
 */
package com.zenbetia.phfc.widget.wheel.adapters;

import android.content.Context;

/**
 * Rows minValue..maxValue, one per number; row i shows the number minValue + i as a String.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(Context context, int currentItem, int maxsize, int minsize, int minValue, int maxValue) {
        super(context, currentItem, maxsize, minsize);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public CharSequence getItemText(int index) {
        // An out-of-range index gives null rather than a number outside the range.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return String.valueOf(minValue + index);
    }
}
