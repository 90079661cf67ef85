/*
 * Binds broker entries to list rows: each convert call loads the broker's avatar, sets name and
 * company, shows an animated level badge chosen from the broker level, and makes the row open the
 * broker detail screen with the whole bean. The badge drawable and its resource id live in adapter
 * fields, so every bind overwrites the values left by the previous one.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.activity.BrokerDetailActivity;
import com.zenbetia.phfc.entity.BrokerListBean;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.zenbetia.phfc.utils.recyclerview.ViewHolder;
import com.zenbetia.phfc.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 经纪人列表适配器
 */

public class BrokerListsAdapter extends CommonAdapter<BrokerListBean> {
    /**
     * gif图层
     */
    GifDrawable gifDrawable;
    /**
     * Resource id of the level badge; it carries over between binds because the level switch has
     * no default branch.
     */
    int gifId;


    /**
     * Held for callers through getTag and setTag; convert here does not attach it to the image
     * requests.
     */
    Object tag = new Object();

    public BrokerListsAdapter(Context context, int layoutId, List<BrokerListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final BrokerListBean brokerListBean) {

        // An empty userpic string skips Picasso and puts the default agent picture straight into
        // the view.
        if (!"".equals(brokerListBean.getUserpic())) {
            // RGB_565 stores two bytes per pixel, so the 96 by 96 avatar takes 18,432 bytes
            // instead of 36,864 in ARGB_8888; placeholder and error both fall back to agent_0.
            Picasso.with(mContext)
                    .load(brokerListBean.getUserpic())
                    .config(Bitmap.Config.RGB_565)
                    .resize(96, 96)
                    .placeholder(R.mipmap.agent_0)
                    .error(R.mipmap.agent_0)
                    .into((CircleImageView) holder.getView(R.id.iv_head));
        } else {
            holder.setImageResource(R.id.iv_head, R.mipmap.agent_0);
        }

        // Name and company are set exactly as the bean holds them, with no empty check.
        holder.setText(R.id.tv_brokername, brokerListBean.getName())
                .setText(R.id.tv_company_name, brokerListBean.getCompany());

        try {
            // Levels 0 through 25 map to level_0 to level_25; any other level keeps gifId from the
            // row bound before, or 0 if none was bound yet.
            switch (brokerListBean.getBroker_level()) {
                case 0:
                    gifId = R.drawable.level_0;
                    break;
                case 1:
                    gifId = R.drawable.level_1;
                    break;
                case 2:
                    gifId = R.drawable.level_2;
                    break;
                case 3:
                    gifId = R.drawable.level_3;
                    break;
                case 4:
                    gifId = R.drawable.level_4;
                    break;
                case 5:
                    gifId = R.drawable.level_5;
                    break;
                case 6:
                    gifId = R.drawable.level_6;
                    break;
                case 7:
                    gifId = R.drawable.level_7;
                    break;
                case 8:
                    gifId = R.drawable.level_8;
                    break;
                case 9:
                    gifId = R.drawable.level_9;
                    break;
                case 10:
                    gifId = R.drawable.level_10;
                    break;
                case 11:
                    gifId = R.drawable.level_11;
                    break;
                case 12:
                    gifId = R.drawable.level_12;
                    break;
                case 13:
                    gifId = R.drawable.level_13;
                    break;
                case 14:
                    gifId = R.drawable.level_14;
                    break;
                case 15:
                    gifId = R.drawable.level_15;
                    break;
                case 16:
                    gifId = R.drawable.level_16;
                    break;
                case 17:
                    gifId = R.drawable.level_17;
                    break;
                case 18:
                    gifId = R.drawable.level_18;
                    break;
                case 19:
                    gifId = R.drawable.level_19;
                    break;
                case 20:
                    gifId = R.drawable.level_20;
                    break;
                case 21:
                    gifId = R.drawable.level_21;
                    break;
                case 22:
                    gifId = R.drawable.level_22;
                    break;
                case 23:
                    gifId = R.drawable.level_23;
                    break;
                case 24:
                    gifId = R.drawable.level_24;
                    break;
                case 25:
                    gifId = R.drawable.level_25;
                    break;
            }
            // GifDrawable reads the resource in its constructor, which can throw; a failure skips
            // setImageDrawable, the catch only prints the trace, and iv_gif keeps whatever it
            // showed.
            gifDrawable = new GifDrawable(mContext.getResources(), gifId);
            holder.setImageDrawable(R.id.iv_gif, gifDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.setOnClickListener(R.id.ll_broker_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean travels as a Serializable extra under the key broker for
                // BrokerDetailActivity to read.
                Intent intent = new Intent(mContext, BrokerDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("broker", brokerListBean);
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
