/*
 * Dialog with three numeric wheels, each covering the range min to max, for choosing three floor
 * values in a fixed order. Each wheel's scroll listener saves its value and then moves the other
 * wheels so that floor_s ≤ floor_e ≤ floor_a still holds. A wheel's item index is treated as its
 * value minus minValue whenever the code sets a position. Confirm passes the three values to the
 * registered listener, and every click closes the dialog.
 */
package com.zenbetia.phfc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.widget.wheel.adapters.NumericWheelAdapter;
import com.zenbetia.phfc.widget.wheel.views.OnWheelScrollListener;
import com.zenbetia.phfc.widget.wheel.views.WheelView;

import java.util.ArrayList;

public class MultipleFloorDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private WheelView wv_floor_s, wv_floor_e, wv_floor_a;
    private NumericWheelAdapter adapter_1, adapter_2, adapter_3;
    private TextView tv_cancel, tv_confirm;
    /**
     * Lowest selectable value; subtracting it from a value gives that value's wheel index.
     */
    private int minValue;
    private int maxValue;
    /**
     * Current values of the three wheels, all starting at min; the listeners keep floor_s ≤
     * floor_e ≤ floor_a.
     */
    private int floor_s;
    private int floor_e;
    private int floor_a;
    private OnItemChooseListener onItemChooseListener;
    private int maxsize = 18;
    private int minsize = 16;

    /**
     * min and max are passed unchanged to every adapter, so all three wheels offer the same range.
     */
    public MultipleFloorDialog(Context context, int min, int max) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.minValue = min;
        this.maxValue = max;
        floor_s = min;
        floor_e = min;
        floor_a = min;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_multiple_floor);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        wv_floor_s = (WheelView) findViewById(R.id.wv_floor_s);
        wv_floor_e = (WheelView) findViewById(R.id.wv_floor_e);
        wv_floor_a = (WheelView) findViewById(R.id.wv_floor_a);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        adapter_1 = new NumericWheelAdapter(context,0,maxsize, minsize, minValue, maxValue);
        wv_floor_s.setVisibleItems(5);
        wv_floor_s.setViewAdapter(adapter_1);
        wv_floor_s.setCyclic(false);
        // Only the first wheel is given an explicit start position here, index 0, which is the
        // value min.
        wv_floor_s.setCurrentItem(0);

        wv_floor_s.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The value is parsed from the item's text, so the adapter's labels must be plain
                // integers or parseInt throws.
                floor_s = Integer.parseInt((String) adapter_1.getItemText(wheel.getCurrentItem()));
                String currentText = (String) adapter_1.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, adapter_1);

                // Raising the first value pushes the later values up. Example with min 1, floor_e
                // 3 and floor_a 4: scrolling to 5 moves the second wheel to index 4 (value 5), and
                // since 4 < 5 the third wheel also moves to 5.
                if (floor_e < floor_s) {
                    wv_floor_e.setCurrentItem(floor_s - minValue);
                    floor_e = floor_s;
                }
                if (floor_a < floor_e){
                    wv_floor_a.setCurrentItem(floor_e - minValue);
                    floor_a = floor_e;
                }

            }
        });


        adapter_2 = new NumericWheelAdapter(context,0,maxsize, minsize, minValue, maxValue);
        wv_floor_e.setVisibleItems(5);
        wv_floor_e.setViewAdapter(adapter_2);
        wv_floor_e.setCyclic(false);

        wv_floor_e.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The second wheel sits in the middle, so it can pull the first value down and
                // push the third value up.
                floor_e = Integer.parseInt((String) adapter_2.getItemText(wheel.getCurrentItem()));
                String currentText = (String) adapter_2.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, adapter_2);

                // Moves the first wheel down to match when the second value drops below it.
                if (floor_e < floor_s) {
                    wv_floor_s.setCurrentItem(floor_e - minValue);
                    floor_s = floor_e;
                }
                // Moves the third wheel up to match when the second value exceeds it.
                if (floor_a < floor_e){
                    wv_floor_a.setCurrentItem(floor_e - minValue);
                    floor_a = floor_e;
                }

            }
        });


        adapter_3 = new NumericWheelAdapter(context,0,maxsize, minsize,minValue,maxValue);
        wv_floor_a.setVisibleItems(5);
        wv_floor_a.setViewAdapter(adapter_3);
        wv_floor_a.setCyclic(false);

        wv_floor_a.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The last wheel works in reverse: lowering it pulls the middle value down, and
                // then the first value if needed.
                floor_a = Integer.parseInt((String) adapter_3.getItemText(wheel.getCurrentItem()));

                String currentText = (String) adapter_3.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, adapter_3);

                // The order of the two checks matters, because floor_e has to be updated before it
                // is compared with floor_s.
                if (floor_a < floor_e) {
                    wv_floor_e.setCurrentItem(floor_a - minValue);
                    floor_e = floor_a;
                }
                if (floor_e < floor_s){
                    wv_floor_s.setCurrentItem(floor_e - minValue);
                    floor_s = floor_e;
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        if (v == tv_confirm) {
            if (onItemChooseListener != null) {
                // Sends the three values in the same order as the wheels; they already satisfy the
                // ordering rule.
                onItemChooseListener.onClick(floor_s, floor_e, floor_a);
            }

        } else if (v == tv_cancel) {
            dismiss();
        }
        // Runs for every handled click, so confirm closes the dialog too.
        dismiss();
    }


    /**
     * Enlarges every cached item view whose text equals the current item's text and sets the rest
     * back to the smaller size.
     */
    public void setTextviewSize(String curriteItemText, NumericWheelAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(18);
            } else {
                textvew.setTextSize(16);
            }
        }
    }

    public void setOnItemChooseListener(OnItemChooseListener listener) {
        onItemChooseListener = listener;
    }

    public interface OnItemChooseListener {
        /**
         * Gets the confirmed values in ascending order: start ≤ end ≤ attic.
         */
        void onClick(int start, int end, int attic);
    }
}
