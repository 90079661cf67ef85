/*
 * Shows two numeric wheels over the same range, min to max, and reports the two chosen values
 * through OnItemChooseListener when confirm is tapped. Each wheel's scroll-finished callback
 * parses the centered item's text into paytype_1 or paytype_2 and enlarges that item through
 * setTextviewSize. Both values start at min, so confirming before any scroll finishes reports min
 * for both. A listener must be set with setOnItemChooseListener for confirm to report anything,
 * and every tap on confirm or cancel closes the dialog.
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

/**
 * @ClassName: PayTypeDialog
 * @Description: (付款方式 弹窗)
 */
public class PayTypeDialog extends Dialog implements View.OnClickListener {

    private TextView tv_cancel, tv_confirm;
    private int minValue;//最小值
    private int maxValue;//最大值
    private WheelView wv_paytype_1, wv_paytype_2;
    private NumericWheelAdapter adapter_1, adapter_2;
    /**
     * May be null, in which case confirm only closes the dialog.
     */
    private OnItemChooseListener onItemChooseListener;

    private int maxsize = 18;//最大显示大小
    private int minsize = 16;//最小显示大小
    private Context context;

    /**
     * Hold the value each wheel last settled on, parsed from its item text rather than its index.
     */
    private int paytype_1, paytype_2;//选中的付款方式

    public PayTypeDialog(Context context, int min, int max) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.minValue = min;
        this.maxValue = max;
        paytype_1 = min;
        paytype_2 = min;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_paytype);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        wv_paytype_1 = (WheelView) findViewById(R.id.wv_paytype_1);
        wv_paytype_2 = (WheelView) findViewById(R.id.wv_paytype_2);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        //付款方式1
        adapter_1 = new NumericWheelAdapter(context, 0, maxsize, minsize, minValue, maxValue);
        // Five rows are visible; with cyclic off, the wheel does not wrap from max back to min.
        wv_paytype_1.setVisibleItems(5);
        wv_paytype_1.setViewAdapter(adapter_1);
        wv_paytype_1.setCyclic(false);//是否可循环滑动
        wv_paytype_1.setCurrentItem(0);//默认选中第一项
        wv_paytype_1.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The item text must be a decimal integer, or parseInt throws; the value is read
                // only when scrolling ends, so tapping confirm during a fling keeps the previous
                // value.
                paytype_1 = Integer.parseInt((String) adapter_1.getItemText(wheel.getCurrentItem()));
                setTextviewSize((String) adapter_1.getItemText(wheel.getCurrentItem()), adapter_1);
            }
        });

        //付款方式2
        adapter_2 = new NumericWheelAdapter(context, 0, maxsize, minsize, minValue, maxValue);
        wv_paytype_2.setVisibleItems(5);
        wv_paytype_2.setViewAdapter(adapter_2);
        wv_paytype_2.setCyclic(false);//是否可循环滑动
        wv_paytype_2.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                paytype_2 = Integer.parseInt((String) adapter_2.getItemText(wheel.getCurrentItem()));
                setTextviewSize((String) adapter_2.getItemText(wheel.getCurrentItem()), adapter_2);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every path ends at the last dismiss, so confirm reports and then closes, and cancel
        // closes without reporting.
        if (v == tv_confirm) {
            if (onItemChooseListener != null) {
                onItemChooseListener.onClick(paytype_1, paytype_2);
            }
        } else if (v == tv_cancel) {
            dismiss();
        }
        dismiss();
    }

    /**
     * 设置选中的滚动文本框放大
     */
    public void setTextviewSize(String curriteItemText, NumericWheelAdapter adapter) {
        // The adapter's cached text views are compared with the selected text: the match gets 18sp
        // and all others get 16sp. For example, selecting "3" among views "1" to "5" enlarges only
        // "3". With no cached views, nothing changes.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String CurrentItemText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);

            CurrentItemText = textvew.getText().toString();

            if (curriteItemText.equals(CurrentItemText)) {
                textvew.setTextSize(18);
            } else {
                textvew.setTextSize(16);
            }
        }
    }

    /**
     * 实现事件请求接口，回调获取数据
     */
    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        // Replaces any earlier listener.
        this.onItemChooseListener = onItemChooseListener;
    }

    /**
     * 回调接口，获取数据
     */
    public interface OnItemChooseListener {
        /**
         * Receives the first wheel's value, then the second's.
         */
        void onClick(int payType_1, int payType_2);
    }
}
