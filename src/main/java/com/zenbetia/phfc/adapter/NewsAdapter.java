/*
 * Binds house news items into list rows. The title and description go through HtmlFormat, and the
 * update time is converted by TimeUtils before display. Tapping a row opens
 * HouseNewsDetailActivity for that item.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.activity.HouseNewsDetailActivity;
import com.zenbetia.phfc.entity.HouseNewsBean;
import com.zenbetia.phfc.utils.HtmlFormat;
import com.zenbetia.phfc.utils.TimeUtils;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.zenbetia.phfc.utils.recyclerview.ViewHolder;

import java.util.List;

public class NewsAdapter extends CommonAdapter<HouseNewsBean> {

    /**
     * A separate Object per adapter, returned by getTag and replaceable through setTag; convert
     * does not read it.
     */
    Object tag;

    public NewsAdapter(Context context, int layoutId, List<HouseNewsBean> datas) {
        super(context, layoutId, datas);
        tag = new Object();
    }

    @Override
    public void convert(ViewHolder holder, final HouseNewsBean houseNewsBean) {
        holder.setText(R.id.tv_houseNews_title, HtmlFormat.getStringContent(houseNewsBean.getTitle()))
               .setText(R.id.tv_houseNews_description, HtmlFormat.getStringContent(houseNewsBean.getDescription()))
               .setText(R.id.tv_houseNews_time, TimeUtils.convertTime(TimeUtils.IntToLong(houseNewsBean.getUpdatetime())));
        holder.setOnClickListener(R.id.ll_houseNews, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HouseNewsDetailActivity.class);
                // The id is concatenated into a String, so the detail screen must read the "id"
                // extra as a String, not as a number.
                intent.putExtra("id", houseNewsBean.getId()+"");
                mContext.startActivity(intent);
            }
        });

    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

}
