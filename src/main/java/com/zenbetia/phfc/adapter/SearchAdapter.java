/*
 * Binds each search result string as the text of one list row.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.utils.CommonAdapter;
import com.zenbetia.phfc.utils.ViewHolder;

import java.util.List;

/**
 * 搜索结果，每行一条文字
 */
public class SearchAdapter extends CommonAdapter<String> {

    public SearchAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        // The string is shown exactly as given, with no trimming or highlighting.
        holder.setText(R.id.tv_item_name, mData.get(position));
    }
}
