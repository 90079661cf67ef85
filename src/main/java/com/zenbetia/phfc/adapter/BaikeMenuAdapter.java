package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.BaikeBean;
import com.zenbetia.phfc.utils.CommonAdapter;
import com.zenbetia.phfc.utils.ViewHolder;

import java.util.List;

/**
 * 百科类别
 */

public class BaikeMenuAdapter extends CommonAdapter<BaikeBean> {

    /**
     * Index of the selected category. It defaults to 0, so the first row counts as selected until
     * set.
     */
    private int mCurrentPos;

    public BaikeMenuAdapter(Context context, List<BaikeBean> data, int layoutItemId) {
        super(context, data, layoutItemId);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        holder.setText(R.id.tv_category, mData.get(position).getCatname());
        // Rows other than the selected one get the light grey background. The selected row gets
        // white, as a tap on it does, also when its view showed another row before.
        if(mCurrentPos != position) {
            holder.getView(R.id.tv_category).setBackgroundColor(Color.rgb(245, 245, 245));
        } else {
            holder.getView(R.id.tv_category).setBackgroundColor(mContext.getResources().getColor(R.color.whiteOne));
        }
    }

    /**
     * Only changes the stored index; rows show it the next time convert runs for them.
     */
    public void setmCurrentPos(int mCurrentPos) {
        this.mCurrentPos = mCurrentPos;
    }

}
