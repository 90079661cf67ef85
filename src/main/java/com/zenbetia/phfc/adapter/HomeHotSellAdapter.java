/*
 * Binds the home page's hot-selling houses to rows: convert loads the logo, formats the price,
 * passes the description through HtmlFormat.getStringContent and makes the row open the hot-sell
 * detail screen. Every image request carries the adapter's tag object, which getTag hands out.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.activity.HotSellDetailActivity;
import com.zenbetia.phfc.entity.MainHotSellBean;
import com.zenbetia.phfc.utils.HtmlFormat;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.zenbetia.phfc.utils.recyclerview.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 首页热卖房屋列表适配器
 */

public class HomeHotSellAdapter extends CommonAdapter<MainHotSellBean> {

    Object tag = new Object();

    public HomeHotSellAdapter(Context context, int layoutId, List<MainHotSellBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final MainHotSellBean mainHotSellBean) {

        if (!"".equals(mainHotSellBean.getLogo())) {
            // Tagging each request lets a caller pause, resume or cancel all of this adapter's
            // loads at once through Picasso's tag methods; at 710 by 473 in RGB_565 one image
            // takes 671,660 bytes.
            Picasso.with(mContext)
                    .load(mainHotSellBean.getLogo())
                    .config(Bitmap.Config.RGB_565)
                    .resize(710, 473)
                    .tag(tag)
                    .placeholder(R.mipmap.image_loading)
                    .error(R.mipmap.detail_icon)
                    .into((ImageView) holder.getView(R.id.iv_hotsell));
        }else {
            // An empty logo shows detail_icon, the same image used when a load fails.
            holder.setImageResource(R.id.iv_hotsell, R.mipmap.detail_icon);
        }
        holder.setText(R.id.tv_hotsellName, mainHotSellBean.getTitle())
                .setText(R.id.tv_hotsellPrice, "0".equals(mainHotSellBean.getPrice()) || TextUtils.isEmpty(mainHotSellBean.getPrice()) ? "价格待定" : mainHotSellBean.getPrice() + "元/m²")
                .setText(R.id.tv_hotsellDescription, HtmlFormat.getStringContent(mainHotSellBean.getDescription()))
                .setText(R.id.tv_hotsellLabel,mainHotSellBean.getTags());

        holder.setOnClickListener(R.id.content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,HotSellDetailActivity.class);
                Bundle bundle = new Bundle();
                // Both ids and the title go as separate Bundle entries rather than as the whole
                // bean.
                bundle.putInt("id",mainHotSellBean.getId());
                bundle.putInt("newhouseid",mainHotSellBean.getNewhouseid());
                bundle.putString("name",mainHotSellBean.getTitle());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    public Object getTag() {
        return tag;
    }
}
