/*
 * Dialog with a single wheel for choosing one entry from a list of beans, in one of two modes that
 * the constructor selects. The isInt constructor uses SearchTypeBean items; the other constructor
 * uses SearchUseBean items. onCreate fills the wheel from the list for the active mode, starts it
 * at the given position and updates the selected bean and index whenever scrolling stops. On
 * confirm, the current selection is passed to the registered listener, and the dialog closes on
 * every click it handles.
 */
package com.zenbetia.phfc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.adapter.WheelTextAdapter;
import com.zenbetia.phfc.entity.SearchTypeBean;
import com.zenbetia.phfc.entity.SearchUseBean;
import com.zenbetia.phfc.widget.wheel.views.OnWheelScrollListener;
import com.zenbetia.phfc.widget.wheel.views.WheelView;

import java.util.ArrayList;
import java.util.List;

public class HouseTypeDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private WheelView wv_houseType;
    private WheelTextAdapter adapter;
    private TextView tv_cancel, tv_confirm;
    private SearchTypeBean searchTypeBean;
    private SearchUseBean searchUseBean;
    private OnItemChooseListener onItemChooseListener;
    /**
     * Text sizes passed to the wheel adapter; setTextviewSize uses the same values as literals (18
     * for the current item, 16 for the rest).
     */
    private int maxsize = 18;
    private int minsize = 16;
    private List<SearchUseBean> list = new ArrayList<>();
    private List<SearchTypeBean> typeBeanList = new ArrayList<>();
    /**
     * Index of the current wheel item, kept in sync with the wheel by the scroll listeners and
     * reported on confirm.
     */
    private int postion;
    /**
     * Start position supplied by the caller; it must be a valid index into the active list because
     * onCreate calls get(pos) on it.
     */
    private int pos;
    /**
     * Chooses the mode: true uses typeBeanList and SearchTypeBean, false uses list and
     * SearchUseBean.
     */
    private boolean isInt = false;

    /**
     * Use-bean mode: isInt stays false, and typeBeanList stays empty.
     */
    public HouseTypeDialog(Context context, List<SearchUseBean> list, int pos) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.list = list;
        this.pos = pos;
    }

    /**
     * Type-bean mode: list stays as the empty default.
     */
    public HouseTypeDialog(Context context, List<SearchTypeBean> typeBeenList, int pos, boolean isInt) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.typeBeanList = typeBeenList;
        this.pos = pos;
        this.isInt = isInt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_house_type);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        wv_houseType = (WheelView) findViewById(R.id.wv_houseType);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        if (isInt) {
            // The extra boolean argument picks the adapter constructor that takes type beans.
            adapter = new WheelTextAdapter(context, typeBeanList, true, 0, maxsize, minsize);
            wv_houseType.setVisibleItems(5);
            wv_houseType.setViewAdapter(adapter);
            wv_houseType.setCyclic(false);
            wv_houseType.setCurrentItem(pos);
            // The selection is initialised from pos so that confirming without scrolling still
            // returns the start item.
            searchTypeBean = typeBeanList.get(pos);
            postion = pos;

            wv_houseType.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    // The selection is read only after scrolling has finished, so intermediate
                    // positions are never stored.
                    searchTypeBean = typeBeanList.get(wheel.getCurrentItem());
                    postion = wheel.getCurrentItem();

                    String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                    // Enlarges the text of the item now at the centre and shrinks the others.
                    setTextviewSize(currentText, adapter);
                }
            });
        } else {

            // Use-bean adapter; its other settings match the type-bean branch.
            adapter = new WheelTextAdapter(context, list, 0, maxsize, minsize);
            wv_houseType.setVisibleItems(5);
            wv_houseType.setViewAdapter(adapter);
            wv_houseType.setCyclic(false);
            wv_houseType.setCurrentItem(pos);
            searchUseBean = list.get(pos);
            postion = pos;

            wv_houseType.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    searchUseBean = list.get(wheel.getCurrentItem());
                    postion = wheel.getCurrentItem();

                    String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                    setTextviewSize(currentText, adapter);
                }
            });
        }


    }

    @Override
    public void onClick(View v) {
        if (v == tv_confirm) {
            if (onItemChooseListener != null) {
                // Both callback overloads are called with the same position, so an implementer
                // gets one call per bean type on each confirm.
                onItemChooseListener.onClick(searchUseBean, postion);
                onItemChooseListener.onClick(searchTypeBean, postion);
            }

        } else if (v == tv_cancel) {
            dismiss();
        }
        // Runs after every handled click, so confirm also closes the dialog.
        dismiss();
    }


    /**
     * Matches by text: every cached item view whose text equals the current item's gets size 18,
     * and the rest get 16. Duplicate labels would therefore all be enlarged.
     */
    public void setTextviewSize(String curriteItemText, WheelTextAdapter adapter) {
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

    /**
     * Callback for the confirmed choice; each mode fills its own overload.
     */
    public interface OnItemChooseListener {
        void onClick(SearchTypeBean searchTypeBean, int position);

        void onClick(SearchUseBean searchUseBean, int positon);
    }

}
