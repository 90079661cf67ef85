/*
 * Binds InterlocutionBean question-and-answer items to list rows. The question and answer text
 * pass through HtmlFormat.getStringContent before display. Type and area are shown unchanged, and
 * the answer time gets a fixed prefix. Rows have no images or click handling.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.InterlocutionBean;
import com.zenbetia.phfc.utils.HtmlFormat;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.zenbetia.phfc.utils.recyclerview.ViewHolder;

import java.util.List;

public class InterlocutionAdapter extends CommonAdapter<InterlocutionBean> {


    public InterlocutionAdapter(Context context, int layoutId, List<InterlocutionBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final InterlocutionBean interlocutionBean) {

        // Each setText returns the holder, so all five fields are set in one chain.
        holder.setText(R.id.tv_ask, HtmlFormat.getStringContent(interlocutionBean.getAsk()))
                .setText(R.id.tv_answer, HtmlFormat.getStringContent(interlocutionBean.getAnswer()))
                .setText(R.id.tv_ask_type, interlocutionBean.getAsk_type())
                .setText(R.id.tv_ask_quyu, interlocutionBean.getAsk_quyu())
                .setText(R.id.tv_answer_time, "小编回答   " + interlocutionBean.getAnswer_time())
        ;


    }
}
