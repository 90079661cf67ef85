/*
 * Lays every adapter row out as a child, one itemHeight apart, and moves them with scrollTo so
 * that scroll position currentItem * itemHeight + dragOffset puts row currentItem in the middle
 * slot. The wheel takes all touches itself. A move past a quarter row starts a drag that changes
 * dragOffset, and a release or a tap picks a target row. setCurrentItem wraps or clamps that row
 * before listeners hear onScrollingFinished. Touches are ignored until a measure has set
 * itemHeight.
 */
package com.zenbetia.phfc.widget.wheel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;

import com.zenbetia.phfc.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: shows visibleItems rows with the current one in the middle between two lines.
 * Dragging moves the rows; on release the wheel comes to rest on the row nearest the middle
 * (carried on by the fling speed), which becomes the current item. Tapping a row above or below
 * moves it to the middle. Listeners hear onScrollingStarted when a drag or tap starts a move and
 * onScrollingFinished once the new current item is set. setCurrentItem moves without telling them.
 */
public class WheelView extends ViewGroup {

    private WheelViewAdapter adapter;
    private int visibleItems = 5;
    private boolean cyclic;
    private int currentItem;
    private int itemHeight;
    /**
     * The pixels the content is scrolled past the current item's resting position during a drag;
     * it is zero at rest.
     */
    private int dragOffset;
    private float lastY;
    private float downY;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        adapter = viewAdapter;
        removeAllViews();
        // Every row's view is made at once and kept as a child, so all of an adapter's views are
        // built up front.
        for (int i = 0; i < getItemsCount(); i++) {
            addView(adapter.getItem(i, this));
        }
        // Keeps the old current item when it still fits. With an empty adapter, min gives -1 and
        // max lifts it to 0.
        currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        dragOffset = 0;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count > 0) {
            // With cyclic set, the index wraps both ways: with count 5, -1 becomes 4 and 7 becomes
            // 2. Otherwise it is clamped to 0..count-1. With no rows, the index is stored as
            // given.
            index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        }
        currentItem = index;
        dragOffset = 0;
        applyScroll();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void applyScroll() {
        scrollTo(0, currentItem * itemHeight + dragOffset);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()),
                MeasureSpec.EXACTLY);
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // itemHeight becomes the tallest row: rows of 30, 36 and 32 px give 36. The first
            // child replaces the 40dp default, which is kept only when there are no children.
            height = i == 0 ? getChildAt(i).getMeasuredHeight() : Math.max(height, getChildAt(i).getMeasuredHeight());
        }
        itemHeight = height;
        // The wheel asks for visibleItems rows plus padding: 5 × 36 = 180 px.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** Row i sits in slot i below the middle slot's top, so scrolling by currentItem rows centres it. */
    private int middleTop() {
        // A 180 px inner height with 36 px rows puts the middle slot's top at (180 - 36) / 2 = 72.
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = middleTop();
        for (int i = 0; i < getChildCount(); i++) {
            int h = getChildAt(i).getMeasuredHeight();
            // Each child is centred in its itemHeight slot, since shorter children keep their own
            // measured height.
            int y = top + i * itemHeight + (itemHeight - h) / 2;
            getChildAt(i).layout(getPaddingLeft(), y, r - l - getPaddingRight(), y + h);
        }
        applyScroll();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Children draw in scrolled coordinates, so adding getScrollY keeps the two lines fixed on
        // screen around the middle slot while the rows move.
        float top = getScrollY() + middleTop();
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting means the rows never receive touches themselves.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows, or before the first measure, nothing can move, and this also avoids
        // dividing by a zero itemHeight.
        if (getItemsCount() == 0 || itemHeight == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only past a quarter row from the down point (9 px for 36 px rows);
                // smaller moves can still end as a tap.
                if (!dragging && Math.abs(event.getY() - downY) > itemHeight / 4f) {
                    dragging = true;
                    notifyStarted();
                }
                if (dragging) {
                    // Moving the finger up makes lastY - y positive, which raises the scroll so
                    // later rows rise toward the middle.
                    dragOffset += (int) (lastY - event.getY());
                    if (!cyclic) {
                        int pos = currentItem * itemHeight + dragOffset;
                        // Without cyclic, the scroll stays between the first and last row (5 rows
                        // of 36 px allow 0..144), and dragOffset is recomputed from the clamped
                        // value.
                        pos = Math.max(0, Math.min(pos, (getItemsCount() - 1) * itemHeight));
                        dragOffset = pos - currentItem * itemHeight;
                    }
                    applyScroll();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // The fling carries on for a quarter second at the release speed in px/s. At
                    // current item 2, with 36 px rows, dragOffset 10 and a speed of -400, pos = 72
                    // + 10 + 100 = 182, which rounds to row 5.
                    float pos = currentItem * itemHeight + dragOffset - velocityTracker.getYVelocity() * 0.25f;
                    target = Math.round(pos / itemHeight);
                } else {
                    // A tap: the row under the finger, counted from the middle slot.
                    float fromMiddle = event.getY() - middleTop();
                    // floor counts rows above the middle as negative: with middleTop 72 and 36 px
                    // rows, y 130 gives +1 and y 50 gives -1.
                    target = currentItem + (int) Math.floor(fromMiddle / itemHeight);
                    if (event.getActionMasked() == MotionEvent.ACTION_CANCEL || target == currentItem) {
                        // -1 marks no move, so a cancelled tap or a tap on the middle row changes
                        // nothing.
                        target = -1;
                    } else {
                        notifyStarted();
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                // A drag always ends by snapping, even back to the same row, so a drag's listeners
                // hear both calls.
                boolean moved = dragging || target != -1;
                dragging = false;
                if (moved) {
                    setCurrentItem(target == -1 ? currentItem : target);
                    // Iterating over a copy lets a listener add listeners during the call without
                    // a ConcurrentModificationException.
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        return true;
    }

    private void notifyStarted() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }
}
