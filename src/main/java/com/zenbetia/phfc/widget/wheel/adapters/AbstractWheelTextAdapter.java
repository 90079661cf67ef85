/*
 * Turns a subclass's getItemText into centred, single-line TextView rows for a wheel. getItem
 * builds a fresh view on each call, with 8dp of padding above and below, and sizes its text by
 * whether the row is currentItem. Every view built is also kept in testViews, which getTestViews
 * hands out directly, so a caller can restyle the rows later.
 */
package com.zenbetia.phfc.widget.wheel.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Wheel rows shown as TextViews of getItemText. The row currentItem starts at text size maxsize,
 * the others at minsize; getTestViews gives every row view made, for restyling.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    protected int currentItem;
    protected int maxsize;
    protected int minsize;
    /**
     * Grows by one view per getItem call and is never cleared, so repeated calls for the same
     * index leave several views here.
     */
    private final ArrayList<View> testViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, ViewGroup parent) {
        TextView textView = new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setText(getItemText(index));
        // The size is fixed when the view is built, so changing currentItem afterwards does not
        // resize existing views.
        textView.setTextSize(index == currentItem ? maxsize : minsize);
        testViews.add(textView);
        return textView;
    }

    public ArrayList<View> getTestViews() {
        return testViews;
    }
}
