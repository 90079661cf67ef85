/*
 * Lets the user pick a floor range on two numeric wheels over min to max, a lower bound and an
 * upper bound, and passes both to OnItemChooseListener on confirm. Each wheel's scroll-finished
 * callback parses the centered item and enlarges it through setTextviewSize. It then moves the
 * other wheel if needed, so that floor_s does not end up above floor_a. Both bounds start at min.
 * Every tap on confirm or cancel closes the dialog, and confirm reports only if a listener was
 * set.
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
 * @ClassName: SingleFloorDialog
 * @Description: (单个楼层选择 弹窗)
 */
public class SingleFloorDialog extends Dialog implements View.OnClickListener {

    private TextView tv_cancel, tv_confirm;
    private int minValue;//最小值
    private int maxValue;//最大值
    private WheelView wv_floor_s, wv_floor_a;
    private NumericWheelAdapter adapter_1, adapter_3;
    private OnItemChooseListener onItemChooseListener;

    private int maxsize = 18;//最大显示大小
    private int minsize = 16;//最小显示大小
    private Context context;
    /**
     * Lower and upper bound as values, not item indexes; after each scroll ends, the callbacks
     * keep floor_s at or below floor_a.
     */
    private int floor_s, floor_a;//楼层选择

    public SingleFloorDialog(Context context, int min, int max) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.minValue = min;
        this.maxValue = max;
        floor_s = min;
        floor_a = min;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_floor);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        wv_floor_s = (WheelView) findViewById(R.id.wv_floor_s);
        wv_floor_a = (WheelView) findViewById(R.id.wv_floor_a);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        //楼层下限
        adapter_1 = new NumericWheelAdapter(context, 0, maxsize, minsize, minValue, maxValue);
        wv_floor_s.setVisibleItems(5);
        wv_floor_s.setViewAdapter(adapter_1);
        wv_floor_s.setCyclic(false);//是否可循环滑动
        wv_floor_s.setCurrentItem(0);//默认选中第一项
        wv_floor_s.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The item text must parse as an integer, or parseInt throws.
                floor_s = Integer.parseInt((String) adapter_1.getItemText(wheel.getCurrentItem()));
                setTextviewSize((String) adapter_1.getItemText(wheel.getCurrentItem()), adapter_1);
                if (floor_a < floor_s){
                    // Raises the upper wheel to match, using floor_s - minValue as the index,
                    // which relies on item i showing minValue + i. For example, with min 1, the
                    // upper bound at 3 and the lower scrolled to 5, the upper wheel moves to index
                    // 4, which shows 5, and floor_a becomes 5.
                    wv_floor_a.setCurrentItem(floor_s - minValue);
                    floor_a = floor_s;
                }
            }
        });

        //楼层上限
        adapter_3 = new NumericWheelAdapter(context, 0, maxsize, minsize, minValue, maxValue);
        wv_floor_a.setVisibleItems(5);
        wv_floor_a.setViewAdapter(adapter_3);
        wv_floor_a.setCyclic(false);//是否可循环滑动
        wv_floor_a.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                floor_a = Integer.parseInt((String) adapter_3.getItemText(wheel.getCurrentItem()));
                setTextviewSize((String) adapter_3.getItemText(wheel.getCurrentItem()), adapter_3);
                if (floor_a < floor_s){
                    // The mirror case: dropping the upper bound below the lower one pulls the
                    // lower wheel down. For example, with min 1, the lower bound at 8 and the
                    // upper scrolled to 6, the lower wheel moves to index 5 and floor_s becomes 6.
                    wv_floor_s.setCurrentItem(floor_a - minValue);
                    floor_s = floor_a;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Confirm reports the pair and falls through to the last dismiss; cancel closes without
        // reporting.
        if (v == tv_confirm){
            if (onItemChooseListener != null){
                onItemChooseListener.onClick(floor_s,floor_a);
            }
        }else if (v == tv_cancel){
            dismiss();
        }
        dismiss();
    }

    /**
     * 设置选中的滚动文本框放大
     */
    public void setTextviewSize(String curriteItemText, NumericWheelAdapter adapter) {
        // The cached text view whose text equals the selected text gets 18sp and every other view
        // gets 16sp. For example, selecting "7" among views "5" to "9" enlarges only "7".
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String CurrentItemText;
        for (int i = 0; i < size;i++){
            TextView textvew = (TextView) arrayList.get(i);

            CurrentItemText = textvew.getText().toString();

            if(curriteItemText.equals(CurrentItemText)){
                textvew.setTextSize(18);
            }else{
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
         * floor_s is the lower bound and floor_a the upper, with floor_s not above floor_a.
         */
        void onClick(int floor_s, int floor_a);
    }
}
