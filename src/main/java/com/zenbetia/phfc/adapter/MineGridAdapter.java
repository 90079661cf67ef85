/*
 * Binds each cell of the personal-center menu grid from a map, setting an image resource and a
 * text label.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.utils.CommonAdapter;
import com.zenbetia.phfc.utils.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 个人中心功能网格，每项的map含icon（图片资源id）和title
 */
public class MineGridAdapter extends CommonAdapter<Map<String, Object>> {

    public MineGridAdapter(Context context, List<Map<String, Object>> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        Map<String, Object> map = mData.get(position);
        ImageView icon = holder.getView(R.id.iv_item_icon);
        // The casts require an Integer under "icon" and a String under "title"; any other type
        // there throws ClassCastException when the cell binds.
        icon.setImageResource((Integer) map.get("icon"));
        holder.setText(R.id.tv_item_name, (String) map.get("title"));
    }
}
