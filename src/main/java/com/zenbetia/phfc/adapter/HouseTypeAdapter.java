/*
 * Binds HouseTypeBean items to list rows: it shows a floor-plan image, a unit price or a "price
 * pending" text, a one-line summary and a sales-status label. Tapping a row opens
 * HouseTypeDetailActivity with a Bundle holding the item id, the adapter's name, the item name and
 * the sellhottel value. The caller sets sellhottel with setSellhottel; it is read when the tap
 * happens, not when the row is bound. Picasso loads use the tag object, which setTag can replace
 * for later requests.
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
import com.zenbetia.phfc.activity.HouseTypeDetailActivity;
import com.zenbetia.phfc.entity.HouseTypeBean;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.zenbetia.phfc.utils.recyclerview.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HouseTypeAdapter extends CommonAdapter<HouseTypeBean> {

    /**
     * Scratch values overwritten on each convert call; they hold nothing per row between binds.
     */
    private String huxing;
    private String jianzhumianji;
    private String chaoxiang;
    private String price;
    private String sellhottel;
    Object tag = new Object();

    private String name;

    public HouseTypeAdapter(Context context, int layoutId, List<HouseTypeBean> datas, String name) {
        super(context, layoutId, datas);
        this.name = name;
    }

    @Override
    public void convert(ViewHolder holder, final HouseTypeBean houseTypeBean) {
        if (!"".equals(houseTypeBean.getHxfmt())) {
            Picasso.with(mContext)
                    .load(houseTypeBean.getHxfmt())
                    .config(Bitmap.Config.RGB_565)
                    .resize(200, 200)
                    .tag(tag)
                    .placeholder(R.mipmap.image_loading_list)
                    .error(R.mipmap.list_icon)
                    .into((ImageView) holder.getView(R.id.iv_type));
        } else {
            holder.setImageResource(R.id.iv_type, R.mipmap.list_icon);
        }
        // TextUtils.isEmpty covers both null and "", so a missing unit price shows the pending
        // text instead of "null元/M²".
        price = TextUtils.isEmpty(houseTypeBean.getDanjia())
                ? "价格待定" : houseTypeBean.getDanjia() + "元/M²";
        // Each part adds its own leading space, e.g. layout "3室", area "89", orientation "南" gives
        // "3室 建面89m² 朝向南".
        huxing = "".equals(houseTypeBean.getHuxing()) ? "" : houseTypeBean.getHuxing();
        jianzhumianji = "".equals(houseTypeBean.getJianzumianji())
                ? "" : " 建面" + houseTypeBean.getJianzumianji() + "m²";
        chaoxiang = "".equals(houseTypeBean.getChaoxiang()) ? "" : " 朝向" + houseTypeBean.getChaoxiang();

        // trim removes the leading space left when the layout is empty, e.g. " 建面89m²" becomes
        // "建面89m²".
        holder.setText(R.id.tv_typeName, houseTypeBean.getName())
                .setText(R.id.tv_typePrice, price)
                .setText(R.id.tv_typeDesc, (huxing + jianzhumianji + chaoxiang).trim())
                .setOnClickListener(R.id.ll_house, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HouseTypeDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", houseTypeBean.getId());
                        bundle.putString("name", name);
                        bundle.putString("title", houseTypeBean.getName());
                        // Read at click time, so the latest value passed to setSellhottel is the
                        // one sent.
                        bundle.putString("sellhottel", getSellhottel());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });

        // 待售:0  销售中:1  售罄:2
        switch (houseTypeBean.getXiaoshouzt()) {
            // Any status other than 0, 1 or 2 leaves the label with its layout or recycled text.
            case 0:
                holder.setText(R.id.tv_typeLabel, "待售中");
                break;
            case 1:
                holder.setText(R.id.tv_typeLabel, "销售中");
                break;
            case 2:
                holder.setText(R.id.tv_typeLabel, "售罄");
                break;
        }

    }


    public Object getTag() {
        return tag;
    }

    /**
     * Only affects Picasso requests started after the call; loads already running keep the old
     * tag.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setSellhottel(String sellhottel) {
        this.sellhottel = sellhottel;
    }

    public String getSellhottel() {
        return sellhottel;
    }
}
