/*
 * Feeds a RecyclerView from one list of MultipleItem entries that mixes new-house, second-hand,
 * rental and news items. getItemViewType turns each item's enum type into an int.
 * onCreateViewHolder turns that int into one of two holders, a shared house row or a news row.
 * onBindViewHolder switches on the enum again, casts the item to its concrete class and fills the
 * row. Images load through Picasso under one shared tag that getTag exposes, a tap on a row opens
 * the matching detail activity with the item's id, and setDatas and addDatas change the list and
 * then refresh every row.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.activity.HouseNewsDetailActivity;
import com.zenbetia.phfc.activity.NewHouseDetailActivity;
import com.zenbetia.phfc.activity.RentHouseDetailActivity;
import com.zenbetia.phfc.activity.SecondHouseDetailActivity;
import com.zenbetia.phfc.entity.HomeHouseInfo;
import com.zenbetia.phfc.entity.HouseNewsBean;
import com.zenbetia.phfc.entity.HouseNewsItem;
import com.zenbetia.phfc.entity.LogoBean;
import com.zenbetia.phfc.entity.MultipleItem;
import com.zenbetia.phfc.entity.NewHouseItem;
import com.zenbetia.phfc.entity.RentHouseBean;
import com.zenbetia.phfc.entity.RentHouseItem;
import com.zenbetia.phfc.entity.SecondHouseBean;
import com.zenbetia.phfc.entity.SecondHouseItem;
import com.zenbetia.phfc.utils.HtmlFormat;
import com.zenbetia.phfc.utils.TimeUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The row layout is chosen per position from the item's type, and the list given to the
 * constructor is kept by reference, not copied.
 */
public class MultipleItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids returned by getItemViewType. The three house ids stay distinct even though
     * onCreateViewHolder gives them the same layout, so RecyclerView recycles their rows in
     * separate pools.
     */
    private final int ITEM_TYPE_NEW_HOUSE = 0;
    private final int ITEM_TYPE_SECOND_HOUSE = 1;
    private final int ITEM_TYPE_RENT_HOUSE = 2;
    private final int ITEM_TYPE_NEWS = 3;

    /**
     * Used to inflate rows, to start Picasso requests and to launch detail activities from the
     * click listeners.
     */
    private Context mContext;
    /**
     * Held by reference, so setDatas and addDatas mutate the same list object that any other code
     * holding it sees.
     */
    private List<MultipleItem> dataList;

    /**
     * One tag set on every Picasso request made here, so all of this adapter's image loads can be
     * paused, resumed or cancelled together through Picasso's tag calls.
     */
    Object tag = new Object();

    public MultipleItemsAdapter(Context context,List<MultipleItem> list){
        mContext = context;
        dataList = list;
    }


    /**
     * Only the layout is decided here: all three house types inflate item_house into a
     * HouseHolder, and news inflates item_news into a NewsHolder. Passing false for attachToRoot
     * applies the parent's layout params but lets RecyclerView add the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType){
            case ITEM_TYPE_NEW_HOUSE:
            case ITEM_TYPE_SECOND_HOUSE:
            case ITEM_TYPE_RENT_HOUSE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_house, parent, false);
                holder = new HouseHolder(view);
                break;
            case ITEM_TYPE_NEWS:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false);
                holder = new NewsHolder(view);
                break;
        }
        return holder;
    }


    /**
     * The casts to item subclass and holder class hold because getItemViewType maps the same enum
     * to the view type that onCreateViewHolder used. Rows are recycled, which is why several
     * branches first hide views that an earlier binding may have shown.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (dataList.get(position).getItemType()){
            case NEWHOUSE:
                final HomeHouseInfo homeHouseInfo =
                        ((NewHouseItem)dataList.get(position)).getBean();
                HouseHolder houseHolder = (HouseHolder) holder;
                //如果有图片显示，没有则显示默认图片
                if (!"".equals(homeHouseInfo.getLogo())) {
                    // RGB_565 uses half the bitmap memory of ARGB_8888, and the 200x200 resize
                    // with centerCrop fills the thumbnail while keeping its aspect. Placeholder
                    // and error both fall back to the default icon.
                    Picasso.with(mContext)
                            .load(homeHouseInfo.getLogo())
                            .config(Bitmap.Config.RGB_565)
                            .resize(200, 200)
                            .centerCrop()
                            .tag(tag)
                            .placeholder(R.mipmap.list_icon)
                            .error(R.mipmap.list_icon)
                            .into(houseHolder.ivImage);
                } else {
                    houseHolder.ivImage.setImageResource(R.mipmap.list_icon);
                }
                houseHolder.tvName.setText(homeHouseInfo.getTitle());
                // The width is set in pixels on every bind because second-hand and rental rows set
                // 340 on the same view of a recycled holder.
                houseHolder.tvDesc.setWidth(300);
                houseHolder.tvDesc.setText(HtmlFormat.getStringContent(homeHouseInfo.getDescription()));
                houseHolder.tvPrice2.setVisibility(View.VISIBLE);
                // A price of 0 shows the "to be determined" text. Otherwise the leading unary plus
                // leaves the number as is, and concatenation adds the per-square-metre unit, e.g.
                // 8500 gives "8500元/m²".
                houseHolder.tvPrice2.setText(homeHouseInfo.getPrice() == 0 ? "价格待定" : + homeHouseInfo.getPrice() + "元/m²");
                houseHolder.tvLabel.setText(homeHouseInfo.getTags());
                // State codes "1" to "5" pick a badge colour and label: pending sale (green),
                // off-plan (blue), completed (red), remaining units (yellow) and sold out (grey).
                // A null state hides the badge.
                if (homeHouseInfo.getState() != null) {
                    houseHolder.tvSell.setVisibility(View.VISIBLE);
                    switch (homeHouseInfo.getState()) {
                        case "1":
                            houseHolder.tvSell.setBackgroundColor(Color.rgb(18, 202, 136));
                            houseHolder.tvSell.setText("待售");
                            break;
                        case "2":
                            houseHolder.tvSell.setBackgroundColor(Color.rgb(52, 172, 255));
                            houseHolder.tvSell.setText("期房");
                            break;
                        case "3":
                            houseHolder.tvSell.setBackgroundColor(Color.rgb(251, 6, 40));
                            houseHolder.tvSell.setText("现房");
                            break;
                        case "4":
                            houseHolder.tvSell.setBackgroundColor(Color.rgb(255, 205, 0));
                            houseHolder.tvSell.setText("尾房");
                            break;
                        case "5":
                            houseHolder.tvSell.setBackgroundColor(Color.rgb(155, 155, 155));
                            houseHolder.tvSell.setText("售完");
                            break;
                    }
                } else {
                    houseHolder.tvSell.setVisibility(View.GONE);
                }

                // The listener captures the final bean, so a tap opens the item bound most
                // recently to this row. The id goes out as a string built by concatenating it with
                // "", with the title under "name".
                houseHolder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,
                                NewHouseDetailActivity.class);
                        intent.putExtra("id", "" + homeHouseInfo.getId());
                        intent.putExtra("name",homeHouseInfo.getTitle());
                        mContext.startActivity(intent);
                    }
                });
                break;

            case SECONDHOUSE:
                final SecondHouseBean secondHouseBean = ((SecondHouseItem)dataList.get(position)).getBean();
                HouseHolder secondHouseHolder = (HouseHolder) holder;
                // Both badges are hidden first because the holder may come from a row that showed
                // them; the checks below can only turn them on.
                secondHouseHolder.tvUrgency.setVisibility(View.GONE);
                secondHouseHolder.tvNew.setVisibility(View.GONE);
                // A logo containing "[" is read as a JSON array of LogoBean using fastjson, and
                // only the first entry's url is used. Otherwise the whole string is taken as the
                // image URL.
                if (secondHouseBean.getLogo() != null && secondHouseBean.getLogo().contains("[")) {
                    List<LogoBean> beanList = JSON.parseArray(secondHouseBean
                            .getLogo(), LogoBean.class);
                    // A null url, an empty url and the literal text "null" all mean no picture,
                    // and the default icon is shown. A url not starting with "http" is a
                    // site-relative path and gets the fixed site prefix put before it. There is no
                    // centerCrop here, so Picasso scales the image to exactly 200x200 whatever its
                    // aspect.
                    if (beanList != null && !beanList.isEmpty() && beanList.get(0).getUrl() != null &&
                            !"".equals(beanList.get(0).getUrl()) && !"null".equals(beanList.get(0).getUrl())) {
                        Picasso.with(mContext)
                                .load(beanList.get(0).getUrl().startsWith("http") ? beanList.get(0).getUrl() :
                                        "http://www.house-portal.example" + beanList.get(0).getUrl())
                                .config(Bitmap.Config.RGB_565)
                                .resize(200, 200)
                                .tag(tag)
                                .placeholder(R.mipmap.list_icon)
                                .error(R.mipmap.list_icon)
                                .into(secondHouseHolder.ivImage);
                    } else {
                        secondHouseHolder.ivImage.setImageResource(R.mipmap.list_icon);
                    }
                } else {
                    // Applies the same null, empty and "null" checks and the same prefix rule to
                    // the plain string.
                    if (secondHouseBean.getLogo() != null && !"".equals(secondHouseBean.getLogo()) &&
                            !"null".equals(secondHouseBean.getLogo())) {
                        Picasso.with(mContext)
                                .load(secondHouseBean.getLogo().startsWith("http") ? secondHouseBean.getLogo() :
                                        "http://www.house-portal.example" + secondHouseBean.getLogo())
                                .config(Bitmap.Config.RGB_565)
                                .resize(200, 200)
                                .tag(tag)
                                .placeholder(R.mipmap.list_icon)
                                .error(R.mipmap.list_icon)
                                .into(secondHouseHolder.ivImage);
                    } else {
                        secondHouseHolder.ivImage.setImageResource(R.mipmap.list_icon);
                    }
                }
                secondHouseHolder.tvName.setMaxWidth(340);
                secondHouseHolder.tvName.setText(secondHouseBean.getTitle());
                // An urgency value of 1 shows the urgent badge; any other value leaves it hidden
                // from the reset above.
                if (secondHouseBean.getUrgency() == 1) {
                    secondHouseHolder.tvUrgency.setVisibility(View.VISIBLE);
                }
                // The current time and the listing's dateline are both read with the pattern
                // "yyyy-MM-dd HH:mm:ss". When TimeUtils.subtractDay reports a gap below 1, the new
                // badge is shown.
                if (TimeUtils.subtractDay(TimeUtils.getSysTime("yyyy-MM-dd HH:mm:ss"),
                        secondHouseBean.getDateline(), "yyyy-MM-dd HH:mm:ss") < 1) {
                    secondHouseHolder.tvNew.setVisibility(View.VISIBLE);
                }
                secondHouseHolder.tvDesc.setWidth(340);
                // Builds the room layout from the three structure counts and the size, e.g. 3, 2,
                // 1 and 120 give "3室2厅1卫  120平米" (rooms, halls, bathrooms, square metres).
                secondHouseHolder.tvDesc.setText(
                        secondHouseBean.getStructure_1() + "室" + secondHouseBean.getStructure_2() + "厅" +
                                secondHouseBean.getStructure_3() + "卫  " + secondHouseBean.getSize() + "平米"
                );
                secondHouseHolder.tvPrice2.setVisibility(View.VISIBLE);
                // The price is in units of ten thousand yuan, and 0 shows the "negotiable" text
                // instead of "0万".
                secondHouseHolder.tvPrice2.setText(
                        secondHouseBean.getPrice() == 0 ? "价格面议" : secondHouseBean.getPrice() + "万"
                );
                // Shows the current floor over the total, e.g. floor_s 5 and floor_a 18 give
                // "楼层5/18", followed by the fixtrue and type values separated by spaces.
                secondHouseHolder.tvLabel.setText(
                        "楼层" + secondHouseBean.getFloor_s() + "/" + secondHouseBean.getFloor_a() + " " +
                                secondHouseBean.getFixtrue() + " " + secondHouseBean.getType()
                );
                secondHouseHolder.tvPrice3.setVisibility(View.VISIBLE);
                // A per-square-metre price of 0 gives an empty string, so the line stays visible
                // but blank.
                secondHouseHolder.tvPrice3.setText(
                        secondHouseBean.getPrice_per() == 0 ? "" : secondHouseBean.getPrice_per() + "元/m²"
                );

                secondHouseHolder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,
                                SecondHouseDetailActivity.class);
                        intent.putExtra("id", "" + secondHouseBean.getId());
                        intent.putExtra("name",secondHouseBean.getTitle());
                        mContext.startActivity(intent);
                    }
                });
                break;


            case RENTHOUSE:
                // Rental rows follow the second-hand steps for image, badges, title, layout and
                // floor text. They differ only in the price unit, the third line and the detail
                // activity opened.
                final RentHouseBean rentHouseBean = ((RentHouseItem)dataList.get(position)).getBean();
                HouseHolder rentHouseHolder = (HouseHolder) holder;
                rentHouseHolder.tvUrgency.setVisibility(View.GONE);
                rentHouseHolder.tvNew.setVisibility(View.GONE);
                if (rentHouseBean.getLogo() != null && rentHouseBean.getLogo().contains("[")) {
                    List<LogoBean> logoList = JSON.parseArray(rentHouseBean
                            .getLogo(), LogoBean.class);
                    if (logoList != null && !logoList.isEmpty() && logoList.get(0).getUrl() != null &&
                            !"".equals(logoList.get(0).getUrl()) && !"null".equals(logoList.get(0).getUrl())) {
                        Picasso.with(mContext)
                                .load(logoList.get(0).getUrl().startsWith("http") ? logoList.get(0).getUrl() :
                                        "http://www.house-portal.example" + logoList.get(0).getUrl())
                                .config(Bitmap.Config.RGB_565)
                                .resize(200, 200)
                                .tag(tag)
                                .placeholder(R.mipmap.list_icon)
                                .error(R.mipmap.list_icon)
                                .into(rentHouseHolder.ivImage);
                    } else {
                        rentHouseHolder.ivImage.setImageResource(R.mipmap.list_icon);
                    }
                } else {
                    if (rentHouseBean.getLogo() != null && !"".equals(rentHouseBean.getLogo()) &&
                            !"null".equals(rentHouseBean.getLogo())) {
                        Picasso.with(mContext)
                                .load(rentHouseBean.getLogo().startsWith("http") ? rentHouseBean.getLogo() :
                                        "http://www.house-portal.example" + rentHouseBean.getLogo())
                                .config(Bitmap.Config.RGB_565)
                                .resize(200, 200)
                                .tag(tag)
                                .placeholder(R.mipmap.list_icon)
                                .error(R.mipmap.list_icon)
                                .into(rentHouseHolder.ivImage);
                    } else {
                        rentHouseHolder.ivImage.setImageResource(R.mipmap.list_icon);
                    }
                }
                rentHouseHolder.tvName.setMaxWidth(340);
                rentHouseHolder.tvName.setText(rentHouseBean.getTitle());
                if (rentHouseBean.getUrgency() == 1) {
                    rentHouseHolder.tvUrgency.setVisibility(View.VISIBLE);
                }
                if (TimeUtils.subtractDay(TimeUtils.getSysTime("yyyy-MM-dd HH:mm:ss"),
                        rentHouseBean.getDateline(), "yyyy-MM-dd HH:mm:ss") < 1) {
                    rentHouseHolder.tvNew.setVisibility(View.VISIBLE);
                }
                rentHouseHolder.tvDesc.setWidth(340);
                rentHouseHolder.tvDesc.setText(
                        rentHouseBean.getStructure_1() + "室" + rentHouseBean.getStructure_2() + "厅" +
                                rentHouseBean.getStructure_3() + "卫  " + rentHouseBean.getSize() + "平米"
                );
                rentHouseHolder.tvPrice2.setVisibility(View.VISIBLE);
                // The price is monthly rent, and 0 shows the "negotiable" text.
                rentHouseHolder.tvPrice2.setText(
                        rentHouseBean.getPrice() == 0 ? "价格面议" : rentHouseBean.getPrice() + "元/月"
                );
                rentHouseHolder.tvLabel.setText(
                        "楼层" + rentHouseBean.getFloor_s() + "/" + rentHouseBean.getFloor_a() + " " +
                                rentHouseBean.getFixtrue() + " " + rentHouseBean.getType()
                );
                rentHouseHolder.tvPrice3.setVisibility(View.VISIBLE);
                // Shows deposit and payment terms, with paytype_2 after "押" and paytype_1 after
                // "付", e.g. 1 and 3 give "押1付3".
                rentHouseHolder.tvPrice3.setText(
                        "押" + rentHouseBean.getPaytype_2() + "付" + rentHouseBean.getPaytype_1()
                );
                rentHouseHolder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,
                                RentHouseDetailActivity.class);
                        intent.putExtra("id", "" + rentHouseBean.getId());
                        intent.putExtra("name",rentHouseBean.getTitle());
                        mContext.startActivity(intent);
                    }
                });
                break;


            case NEWS:
                final HouseNewsBean newsBean = ((HouseNewsItem)dataList.get(position)).getBean();
                NewsHolder newsHolder = (NewsHolder) holder;
                // The category name goes in square brackets ahead of the title, which is first
                // passed through HtmlFormat.getStringContent.
                newsHolder.tvNewsTitle.setText("[" + newsBean.getCatname() + "]" + HtmlFormat.getStringContent(newsBean.getTitle()));
                newsHolder.tvNewsCopyfrom.setText("来源：" + newsBean.getCopyfrom());
                // updatetime goes through TimeUtils.IntToLong before convertTime formats it for
                // display.
                newsHolder.tvDate.setText(TimeUtils.convertTime(TimeUtils.IntToLong(newsBean.getUpdatetime())));
                // All three image areas are hidden first, and at most one of them is turned back
                // on below.
                newsHolder.llPics.setVisibility(View.GONE);
                newsHolder.img.setVisibility(View.GONE);
                newsHolder.img_thumb.setVisibility(View.GONE);
                // Three or more album images fill the three-picture row with the first three. One
                // or two show only the first image as one large 710x340 picture. A null or empty
                // album falls back to the thumb when it is not "", and otherwise the row has no
                // image.
                if (newsBean.getAlbum_img() != null && !newsBean.getAlbum_img().isEmpty()) {
                    if (newsBean.getAlbum_img().size() >= 3) {
                        newsHolder.llPics.setVisibility(View.VISIBLE);
                        Picasso.with(mContext)
                                .load(newsBean.getAlbum_img().get(0).getUrl())
                                .config(Bitmap.Config.RGB_565)
                                .resize(236, 200)
                                .tag(tag)
                                .placeholder(R.mipmap.list_icon)
                                .error(R.mipmap.list_icon)
                                .into(newsHolder.iv_pic_1);
                        Picasso.with(mContext)
                                .load(newsBean.getAlbum_img().get(1).getUrl())
                                .config(Bitmap.Config.RGB_565)
                                .resize(236, 200)
                                .tag(tag)
                                .placeholder(R.mipmap.list_icon)
                                .error(R.mipmap.list_icon)
                                .into(newsHolder.iv_pic_2);
                        Picasso.with(mContext)
                                .load(newsBean.getAlbum_img().get(2).getUrl())
                                .config(Bitmap.Config.RGB_565)
                                .resize(236, 200)
                                .tag(tag)
                                .placeholder(R.mipmap.list_icon)
                                .error(R.mipmap.list_icon)
                                .into(newsHolder.iv_pic_3);
                    } else {
                        newsHolder.img.setVisibility(View.VISIBLE);
                        Picasso.with(mContext)
                                .load(newsBean.getAlbum_img().get(0).getUrl())
                                .config(Bitmap.Config.RGB_565)
                                .resize(710, 340)
                                .tag(tag)
                                .placeholder(R.mipmap.list_icon)
                                .error(R.mipmap.list_icon)
                                .into(newsHolder.img);
                    }
                } else if (!"".equals(newsBean.getThumb())) {
                    newsHolder.img_thumb.setVisibility(View.VISIBLE);
                    Picasso.with(mContext)
                            .load(newsBean.getThumb())
                            .config(Bitmap.Config.RGB_565)
                            .resize(236, 200)
                            .tag(tag)
                            .placeholder(R.mipmap.list_icon)
                            .error(R.mipmap.list_icon)
                            .into(newsHolder.img_thumb);
                }
                // The news detail screen gets only the id extra, with no name.
                newsHolder.llNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext,HouseNewsDetailActivity.class);
                        intent.putExtra("id", "" + newsBean.getId());
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Must stay in step with onCreateViewHolder, which switches on the returned int, and
     * onBindViewHolder, which switches on the same enum.
     */
    @Override
    public int getItemViewType(int position) {
        int itemType = -1;
        switch (dataList.get(position).getItemType()){
            case NEWS:
                itemType = ITEM_TYPE_NEWS;
                break;
            case NEWHOUSE:
                itemType = ITEM_TYPE_NEW_HOUSE;
                break;
            case SECONDHOUSE:
                itemType = ITEM_TYPE_SECOND_HOUSE;
                break;
            case RENTHOUSE:
                itemType = ITEM_TYPE_RENT_HOUSE;
                break;
        }
        return itemType;
    }


    /**
     * Replaces the contents of the held list in place. The new items are copied into a temporary
     * list before clearing because the caller may pass the adapter's own list. Clearing first
     * would empty the source, e.g. the held 5-item list would end with 0 items instead of 5. A
     * null argument just clears. With no held list, the argument is adopted by reference, even if
     * it is null. notifyDataSetChanged then rebinds all rows.
     */
    public void setDatas(List<MultipleItem> list) {
        if (dataList != null) {
            if (list != null) {
                List<MultipleItem> temp = new ArrayList<>();
                temp.addAll(list);
                dataList.clear();
                dataList.addAll(temp);
            } else {
                dataList.clear();
            }
        } else {
            dataList = list;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends items; a null argument does nothing and triggers no refresh. Copying into temp first
     * means the adapter's own list can be passed in, e.g. 3 items become 6. With no held list, the
     * copy becomes the held list, so later changes to the argument do not reach the adapter.
     */
    public void addDatas(List<MultipleItem> list) {
        if (list != null) {

            List<MultipleItem> temp = new ArrayList<>();
            temp.addAll(list);

            if (dataList != null) {
                dataList.addAll(temp);
            } else {
                dataList = temp;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the shared Picasso tag, e.g. for Picasso's pauseTag and resumeTag calls.
     */
    public Object getTag() {
        return tag;
    }


    /**
     * Shared by new-house, second-hand and rental rows, and each bind branch shows a different
     * subset of these views.
     */
    private class HouseHolder extends RecyclerView.ViewHolder{
        AutoLinearLayout llContent;
        ImageView ivImage;
        TextView tvName;
        TextView tvUrgency;
        TextView tvNew;
        TextView tvPrice;
        TextView tvDesc;
        // second line
        TextView tvPrice2;
        TextView tvSell;
        // label
        TextView tvLabel;
        // third line
        TextView tvPrice3;


        /**
         * Views are looked up once per inflated row. AutoUtils.auto applies AutoLayout's screen
         * scaling to the row at creation, before any binding.
         */
        public HouseHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            llContent = (AutoLinearLayout) itemView.findViewById(R.id.content);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_house);
            tvSell = (TextView) itemView.findViewById(R.id.tv_sell);
            tvName = (TextView) itemView.findViewById(R.id.tv_houseName);
            tvUrgency = (TextView) itemView.findViewById(R.id.tv_urgency);
            tvNew = (TextView) itemView.findViewById(R.id.tv_new);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_housePrice);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_houseDescription);
            tvPrice2 = (TextView) itemView.findViewById(R.id.tv_housePrice_lineTwo);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_houseLabel);
            tvPrice3 = (TextView) itemView.findViewById(R.id.tv_housePrice_lineThree);
        }
    }

    /**
     * Holds a news row with three picture modes: a three-image row, one large image and a
     * thumbnail.
     */
    private class NewsHolder extends RecyclerView.ViewHolder{
        AutoLinearLayout llNews;
        TextView tvNewsTitle;
        TextView tvNewsCopyfrom;
        TextView tvDate;
        ImageView img;
        AutoLinearLayout llPics;
        ImageView iv_pic_1;
        ImageView iv_pic_2;
        ImageView iv_pic_3;
        ImageView img_thumb;
        /**
         * llNews reads R.id.content, the same id the house row uses for its container, but here it
         * is looked up inside the item_news layout.
         */
        public NewsHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            llNews = (AutoLinearLayout) itemView.findViewById(R.id.content);
            tvNewsTitle = (TextView) itemView.findViewById(R.id.tv_newsName);
            tvNewsCopyfrom = (TextView) itemView.findViewById(R.id.tv_copyfrom);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            img = (ImageView) itemView.findViewById(R.id.iv_pic);
            llPics = (AutoLinearLayout) itemView.findViewById(R.id.ll_pics);
            iv_pic_1 = (ImageView) itemView.findViewById(R.id.iv_pic_1);
            iv_pic_2 = (ImageView) itemView.findViewById(R.id.iv_pic_2);
            iv_pic_3 = (ImageView) itemView.findViewById(R.id.iv_pic_3);
            img_thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
        }
    }
}
