/*
 * Builds one styled TextView per tag and places the tags itself. onMeasure and onLayout walk the
 * children with the same rule, starting a new line when a child after the first on a line would
 * pass the right padding. An 8dp gap separates tags and lines. The chosen state comes from a
 * position-to-Boolean map that is read only when the tags are built, so a tap just reports its
 * position, and the caller must pass a new map to change the look.
 */
package com.zenbetia.phfc.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 标签云: the tags flow left to right and wrap into lines. Chosen tags are filled. In single-line
 * mode only the tags that fit on the first line show.
 */
public class TagCloudView extends ViewGroup {

    private final List<String> tags = new ArrayList<>();
    /**
     * Missing or false entries mean not chosen; the map passed in is kept as it is, not copied.
     */
    private HashMap<Integer, Boolean> chosen = new HashMap<>();
    private boolean singleLine;
    private OnTagClickListener onTagClickListener;
    private final int gap;

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = dp(8);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setTags(List<String> tags) {
        // Plain setTags resets every tag to not chosen.
        setTagsByPosition(new HashMap<Integer, Boolean>(), tags);
    }

    public void setTagsByPosition(HashMap<Integer, Boolean> chosen, List<String> tags) {
        this.chosen = chosen == null ? new HashMap<Integer, Boolean>() : chosen;
        // The tag list is copied in, so later changes to the caller's list do not show.
        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }
        buildTags();
    }

    public void singleLine(boolean singleLine) {
        this.singleLine = singleLine;
        // Only relayouts; the tags and choices stay the same.
        requestLayout();
    }

    public void singleLine(boolean singleLine, HashMap<Integer, Boolean> chosen) {
        this.singleLine = singleLine;
        // Passes a copy because setTagsByPosition clears this.tags before adding the given list;
        // passing the list itself would leave no tags.
        setTagsByPosition(chosen, new ArrayList<>(tags));
    }

    private void buildTags() {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            boolean isChosen = Boolean.TRUE.equals(chosen.get(i));
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setPadding(dp(10), dp(4), dp(10), dp(4));
            tag.setSelected(isChosen);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            // The stroke width is 1 raw pixel, not dp.
            bg.setStroke(1, isChosen ? Color.rgb(0xF5, 0x7C, 0x00) : Color.LTGRAY);
            bg.setColor(isChosen ? Color.rgb(0xF5, 0x7C, 0x00) : Color.WHITE);
            tag.setBackground(bg);
            tag.setTextColor(isChosen ? Color.WHITE : Color.DKGRAY);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(position);
                    }
                }
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tag may be at most the content width wide and as tall as it needs.
            child.measure(MeasureSpec.makeMeasureSpec(maxRight - getPaddingLeft(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The first tag on a line never wraps. Example with no padding, a content width of 300
            // px and a 16 px gap: tags of 120 px end at 120 and 256, and a third would reach 272 +
            // 120 = 392, so it starts a new line.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                if (singleLine) {
                    // Later tags are left unmeasured here; onLayout hides them anyway.
                    break;
                }
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The height is the last line's bottom plus the bottom padding, fitted to the parent's
        // height spec; the width always takes the spec's size.
        int height = getChildCount() == 0 ? getPaddingTop() + getPaddingBottom()
                : y + lineHeight + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!hidden && x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                if (singleLine) {
                    // Once one tag overflows, every later tag is hidden, even a shorter one that
                    // would fit.
                    hidden = true;
                } else {
                    x = getPaddingLeft();
                    y += lineHeight + gap;
                    lineHeight = 0;
                }
            }
            if (hidden) {
                // A zero-size layout keeps the child attached but takes up no space.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }
}
