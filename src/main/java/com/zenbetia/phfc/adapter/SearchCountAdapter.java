/*
 * Shows one row per search category with the number of matches for the searched key. The bean id
 * picks one of four label prefixes, and that prefix is greyed with a colour span while the key
 * keeps the default colour. The count is followed by a measure word.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.SearchCountBean;
import com.zenbetia.phfc.utils.CommonAdapter;
import com.zenbetia.phfc.utils.ViewHolder;

import java.util.List;

public class SearchCountAdapter extends CommonAdapter<SearchCountBean> {


    public SearchCountAdapter(Context context, List<SearchCountBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        // Only ids 1 to 4 are handled; any other id sets no text, so a recycled row keeps what it
        // showed before.
        switch (mData.get(position).getId()) {
            case 1:
                SpannableString msp = new SpannableString("搜索新房：" + mData.get(position).getKey());
                // The span covers characters 0 to 5, which is the four-character label plus the
                // full-width colon, so only the key after it keeps the normal colour.
                msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.warmGrey)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_searchType, msp)
                        .setText(R.id.tv_count, mData.get(position).getCount() + "条");
                break;
            case 2:
                SpannableString msp2 = new SpannableString("搜索二手房：" + mData.get(position).getKey());
                // This label has one more character, so the grey span ends at 6 instead of 5.
                msp2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.warmGrey)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_searchType, msp2)
                        .setText(R.id.tv_count, mData.get(position).getCount() + "条");
                break;
            case 3:
                SpannableString msp3 = new SpannableString("搜索租房：" + mData.get(position).getKey());
                // Same five-character prefix length as case 1, so the span again ends at 5.
                msp3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.warmGrey)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_searchType, msp3)
                        .setText(R.id.tv_count, mData.get(position).getCount() + "条");
                break;
            case 4:
                SpannableString msp4 = new SpannableString("搜索资讯：" + mData.get(position).getKey());
                msp4.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.warmGrey)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_searchType, msp4)
                        .setText(R.id.tv_count, mData.get(position).getCount() + "条");
                break;
        }
    }
}
