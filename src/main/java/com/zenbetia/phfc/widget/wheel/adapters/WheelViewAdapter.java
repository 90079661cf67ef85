package com.zenbetia.phfc.widget.wheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * The rows of a WheelView.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /** Makes the view of row index, to be added to parent. */
    View getItem(int index, ViewGroup parent);
}
