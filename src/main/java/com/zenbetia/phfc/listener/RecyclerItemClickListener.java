/*
 * Touch listener for a RecyclerView that turns a single tap on a row into onItemClick with that
 * row's view and adapter position, while leaving every event to the RecyclerView.
 */
package com.zenbetia.phfc.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView的条目点击：轻点某一项时回调它的视图和位置
 */
public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        // The detector returns true for the up event of a single tap, so drags and flings do not
        // count as clicks.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter
            // is updating, and the listener receives that value as is.
            mListener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false keeps interception off, so scrolling and the rows' own views still
        // receive the events.
        return false;
    }
}
