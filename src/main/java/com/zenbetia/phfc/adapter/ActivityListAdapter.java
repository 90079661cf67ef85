/*
 * Binds each ActivityBean to a list row: the shared CommonAdapter inflates the layout and calls
 * convert for every item, which fills the title and publish date and makes the row open the
 * activity detail screen.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.activity.AtyDetailActivity;
import com.zenbetia.phfc.entity.ActivityBean;
import com.zenbetia.phfc.utils.HtmlFormat;
import com.zenbetia.phfc.utils.TimeUtils;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.zenbetia.phfc.utils.recyclerview.ViewHolder;

import java.util.List;

/**
 * 活动列表适配器
 */

public class ActivityListAdapter extends CommonAdapter<ActivityBean> {

    Object tag = new Object();

    public ActivityListAdapter(Context context, int layoutId, List<ActivityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ActivityBean activityBean) {
        // The addtime integer is widened by TimeUtils.IntToLong before TimeUtils.convertTime
        // formats it after the 发布时间： prefix.
        holder.setText(R.id.tv_title, HtmlFormat.getStringContent(activityBean.getTitle()))
                .setText(R.id.tv_date,"发布时间："+ TimeUtils.convertTime(TimeUtils.IntToLong(activityBean.getAddtime())));

        // A new listener is set on every bind, capturing the final parameter, so a recycled row
        // opens the item it now shows.
        holder.setOnClickListener(R.id.ll_activity_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AtyDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("activityBean", activityBean);
                intent.putExtras(bundle);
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
