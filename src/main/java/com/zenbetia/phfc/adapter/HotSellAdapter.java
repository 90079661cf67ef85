/*
 * Binds hot-selling house entries to list rows with the same view ids and detail screen as the
 * home page list, but reads the image from pic and treats only a price of "0" as unset.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.activity.HotSellDetailActivity;
import com.zenbetia.phfc.entity.HotSellBean;
import com.zenbetia.phfc.utils.HtmlFormat;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.zenbetia.phfc.utils.recyclerview.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 热卖房屋列表适配器
 */

public class HotSellAdapter extends CommonAdapter<HotSellBean> {

    /**
     * Passed to every Picasso request in convert and exposed by getTag, so callers can pause or
     * cancel this list's image loads as a group.
     */
    Object tag = new Object();

    public HotSellAdapter(Context context, int layoutId, List<HotSellBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final HotSellBean hotSellBean) {

        // A non-empty pic is loaded at 710 by 473 in RGB_565; an empty one gets detail_icon
        // directly, the same image shown on a failed load.
        if (!"".equals(hotSellBean.getPic())) {
            Picasso.with(mContext)
                    .load(hotSellBean.getPic())
                    .config(Bitmap.Config.RGB_565)
                    .resize(710, 473)
                    .tag(tag)
                    .placeholder(R.mipmap.image_loading)
                    .error(R.mipmap.detail_icon)
                    .into((ImageView) holder.getView(R.id.iv_hotsell));
        }else {
            holder.setImageResource(R.id.iv_hotsell, R.mipmap.detail_icon);
        }
        holder.setText(R.id.tv_hotsellName, hotSellBean.getTitle())
                .setText(R.id.tv_hotsellPrice, "0".equals(hotSellBean.getPrice()) ? "价格待定" : hotSellBean.getPrice() + "元/m²")
                .setText(R.id.tv_hotsellDescription, HtmlFormat.getStringContent(hotSellBean.getDescription()))
                .setText(R.id.tv_hotsellLabel,hotSellBean.getTags());

        holder.setOnClickListener(R.id.content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets id and newhouseid as ints and the title under the key
                // name.
                Intent intent = new Intent(mContext,HotSellDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id",hotSellBean.getId());
                bundle.putInt("newhouseid",hotSellBean.getNewhouseid());
                bundle.putString("name",hotSellBean.getTitle());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    public Object getTag() {
        return tag;
    }


}
