/*
 * RecyclerView adapter for the notice list. Each row gets the notice title and its add time,
 * turned into display text by TimeUtils.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.NoticeBean;
import com.zenbetia.phfc.utils.TimeUtils;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.zenbetia.phfc.utils.recyclerview.ViewHolder;

import java.util.List;

/**
 * 公告列表：标题和发布日期
 */
public class NoticeAdapter extends CommonAdapter<NoticeBean> {

    public NoticeAdapter(Context context, int layoutId, List<NoticeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, NoticeBean noticeBean) {
        // setText returns the holder, which lets the two bindings chain. addtime passes through
        // TimeUtils.IntToLong before convertTime formats it.
        holder.setText(R.id.tv_title, noticeBean.getTitle())
                .setText(R.id.tv_date, TimeUtils.convertTime(TimeUtils.IntToLong(noticeBean.getAddtime())));
    }
}
