/*
 * Binds each HomeHouseInfo item to a recycled list row: it shows the logo through Picasso or a
 * default icon, fills the title, description, tags and price, sets a coloured status badge and
 * makes the row clickable. The name given to the constructor is the one switch that picks both the
 * price unit suffix and the detail activity a tap opens. Every Picasso request is labelled with
 * the shared tag object, which getTag hands out so the caller can pause, resume or cancel this
 * adapter's image loads together.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.activity.NewHouseDetailActivity;
import com.zenbetia.phfc.activity.RentHouseDetailActivity;
import com.zenbetia.phfc.activity.SecondHouseDetailActivity;
import com.zenbetia.phfc.entity.HomeHouseInfo;
import com.zenbetia.phfc.utils.HtmlFormat;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.zenbetia.phfc.utils.recyclerview.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HouseMsgAdapter extends CommonAdapter<HomeHouseInfo> {

    /**
     * Written only inside the click handler and shared by all rows; if name matches none of the
     * three cases it keeps whatever it held before.
     */
    private Class<?> cls;
    Object tag = new Object();
    private String name;

    public HouseMsgAdapter(Context context, int layoutId, List<HomeHouseInfo> datas, String name) {
        super(context, layoutId, datas);
        this.name = name;
    }

    @Override
    public void convert(ViewHolder holder, final HomeHouseInfo homeHouseInfo) {
        // Only an exact empty string takes the fallback branch; any other value, including null,
        // goes to Picasso.
        if (!"".equals(homeHouseInfo.getLogo())) {
            // RGB_565 and a 200x200 resize keep each decoded bitmap small; placeholder and error
            // both fall back to the same list icon.
            Picasso.with(mContext)
                    .load(homeHouseInfo.getLogo())
                    .config(Bitmap.Config.RGB_565)
                    .resize(200, 200)
                    .tag(tag)
                    .placeholder(R.mipmap.list_icon)
                    .error(R.mipmap.list_icon)
                    .into((ImageView) holder.getView(R.id.iv_house));
        } else {
            holder.setImageResource(R.id.iv_house, R.mipmap.list_icon);
        }

        // Reset on every bind because the holder may be recycled from a row where the view was
        // changed.
        holder.setVisible(R.id.tv_housePrice, true);
        // 固定控件大小
        TextView text = holder.getView(R.id.tv_houseName);
        // setWidth takes pixels, so the title gets the same 300 px width on every device density
        // and long titles wrap or clip instead of pushing the other views.
        text.setWidth(300);


        holder.setText(R.id.tv_houseName, homeHouseInfo.getTitle())
                .setText(R.id.tv_houseDescription, HtmlFormat.getStringContent(homeHouseInfo.getDescription()))
                .setText(R.id.tv_houseLabel, homeHouseInfo.getTags());

        // If name matches none of these labels, the price view keeps the text from the layout or
        // from an earlier bind.
        switch (name) {
            case "·新房信息·":
                holder.setText(R.id.tv_housePrice, homeHouseInfo.getPrice() + "元/m²");
                break;
            case "·二手房信息·":
                holder.setText(R.id.tv_housePrice, homeHouseInfo.getPrice() + "万");
                break;
            case "·租房信息·":
                holder.setText(R.id.tv_housePrice, homeHouseInfo.getPrice() + "元/月");
                break;
        }

        // 设置状态

        if (homeHouseInfo.getState() != null) {
            // State codes "1" to "5" each set their own label and background colour; any other
            // non-null code leaves the badge visible with its previous text and colour.
            holder.setVisible(R.id.tv_sell, true);
            switch (homeHouseInfo.getState()) {
                case "1":
                    holder.getView(R.id.tv_sell).setBackgroundColor(Color.rgb(18, 202, 136));
                    holder.setText(R.id.tv_sell, "待售");
                    break;
                case "2":
                    holder.getView(R.id.tv_sell).setBackgroundColor(Color.rgb(52, 172, 255));
                    holder.setText(R.id.tv_sell, "期房");
                    break;
                case "3":
                    holder.getView(R.id.tv_sell).setBackgroundColor(Color.rgb(251, 6, 40));
                    holder.setText(R.id.tv_sell, "现房");
                    break;
                case "4":
                    holder.getView(R.id.tv_sell).setBackgroundColor(Color.rgb(255, 205, 0));
                    holder.setText(R.id.tv_sell, "尾房");
                    break;
                case "5":
                    holder.getView(R.id.tv_sell).setBackgroundColor(Color.rgb(155, 155, 155));
                    holder.setText(R.id.tv_sell, "售完");
                    break;

            }
        } else {
            // Hidden so a recycled row does not show a badge left over from another item.
            holder.setVisible(R.id.tv_sell, false);
        }


        // The listener captures this bind's item as a final variable, so a tap always opens the
        // item shown in the row at bind time.
        holder.setOnClickListener(R.id.content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (name) {
                    case "·新房信息·":
                        cls = NewHouseDetailActivity.class;
                        break;
                    case "·二手房信息·":
                        cls = SecondHouseDetailActivity.class;
                        break;
                    case "·租房信息·":
                        cls = RentHouseDetailActivity.class;
                        break;
                }
                Intent intent = new Intent(mContext, cls);
                // Concatenating with "" turns the id into a String, so the detail activity must
                // read it as a string extra.
                intent.putExtra("id", homeHouseInfo.getId() + "");
                intent.putExtra("name", homeHouseInfo.getTitle());
                mContext.startActivity(intent);
            }
        });
    }

    public Object getTag() {
        return tag;
    }
}
