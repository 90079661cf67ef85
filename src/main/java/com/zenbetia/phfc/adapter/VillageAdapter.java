/*
 * List adapter that shows the name of each VillageBean in its row.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.VillageBean;
import com.zenbetia.phfc.utils.CommonAdapter;
import com.zenbetia.phfc.utils.ViewHolder;

import java.util.List;

/**
 * 小区搜索结果，每行一个小区名
 */
public class VillageAdapter extends CommonAdapter<VillageBean> {

    public VillageAdapter(Context context, List<VillageBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        // Only the name is bound, so the other VillageBean fields never reach the row.
        holder.setText(R.id.tv_village_name, mData.get(position).getName());
    }
}
