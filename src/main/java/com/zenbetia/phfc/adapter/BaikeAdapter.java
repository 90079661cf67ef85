/*
 * Binds the encyclopedia articles of one category to list rows, showing category and title
 * together with the update time, and opens the article detail screen on tap.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.activity.HouseNewsDetailActivity;
import com.zenbetia.phfc.entity.HouseNewsBean;
import com.zenbetia.phfc.utils.TimeUtils;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.zenbetia.phfc.utils.recyclerview.ViewHolder;

import java.util.List;

/**
 * 百科具体类别
 */

public class BaikeAdapter extends CommonAdapter<HouseNewsBean> {


    public BaikeAdapter(Context context, int layoutId, List<HouseNewsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final HouseNewsBean houseNewsBean) {
        // The category name is bracketed before the title, so catname 买房 and title X show as
        // [买房]X.
        holder.setText(R.id.tv_baike_title, "[" + houseNewsBean.getCatname() + "]" + houseNewsBean.getTitle())
                .setText(R.id.tv_baike_time, "阅读原文  " + TimeUtils.convertTime(TimeUtils.IntToLong(houseNewsBean.getUpdatetime())));

        holder.setOnClickListener(R.id.ll_baike_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HouseNewsDetailActivity.class);
                // Concatenating with "" turns the id into a String extra, so 42 becomes "42" and
                // the detail screen reads it as a string.
                intent.putExtra("id", "" + houseNewsBean.getId());
                mContext.startActivity(intent);
            }
        });
    }


}
