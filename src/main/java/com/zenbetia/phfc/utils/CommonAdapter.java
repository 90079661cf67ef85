/*
 * Base adapter for ListView and GridView rows built from one layout id. getView obtains a recycled
 * or new ViewHolder, the subclass's convert fills it for the position, and the holder's view is
 * returned. The data list is held by reference and can be swapped with setmData.
 */
package com.zenbetia.phfc.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView、GridView通用适配器，子类在convert中按位置填充一行
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData;
    private int mLayoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    /**
     * Replaces the list reference and redraws; passing null is allowed because getCount then
     * reports 0.
     */
    public void setmData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        // Expects a position below getCount; no null or bounds check is done here.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, int position);
}
