/*
 * Supplies the item count and item text of a wheel picker from one of two lists, chosen by the
 * isInt flag.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;

import com.zenbetia.phfc.entity.SearchTypeBean;
import com.zenbetia.phfc.entity.SearchUseBean;
import com.zenbetia.phfc.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 滚轮选项，显示各项的name；isInt为true时用数值选项列表
 */
public class WheelTextAdapter extends AbstractWheelTextAdapter {
    private List<SearchUseBean> list;
    private List<SearchTypeBean> typeList;
    /**
     * Only the first constructor can set this. The second leaves it false, so count and text then
     * come from list.
     */
    private boolean isInt;

    public WheelTextAdapter(Context context, List<SearchTypeBean> typeList, boolean isInt, int currentItem, int maxsize, int minsize) {
        super(context, currentItem, maxsize, minsize);
        this.typeList = typeList;
        this.isInt = isInt;
    }

    public WheelTextAdapter(Context context, List<SearchUseBean> list, int currentItem, int maxsize, int minsize) {
        super(context, currentItem, maxsize, minsize);
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        // Both methods test the same flag, so the count and the text always come from the same
        // list.
        return isInt ? typeList.size() : list.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        return isInt ? typeList.get(index).getName() : list.get(index).getName();
    }
}
