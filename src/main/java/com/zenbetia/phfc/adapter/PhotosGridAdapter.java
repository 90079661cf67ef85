/*
 * Shows a grid of photos, each loaded by Picasso from its path at 200x200 under one shared request
 * tag. Tapping a photo opens ImagePagerActivity with the URLs of every photo group, flattened into
 * one array. The start index is the tapped position shifted by the counts of the groups of types
 * before it. The three per-type counts go along with the array.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.PhotosBean;
import com.zenbetia.phfc.utils.CommonAdapter;
import com.zenbetia.phfc.utils.ListUtils;
import com.zenbetia.phfc.utils.ViewHolder;
import com.zenbetia.phfc.widget.photoview.ImagePagerActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PhotosGridAdapter extends CommonAdapter<PhotosBean> {
    /**
     * Passed to every Picasso request of this grid, so all its loads can be paused, resumed or
     * cancelled together through this one object.
     */
    Object tag;
    /**
     * Photo groups for all types; ListUtils builds both the URL array and the per-type counts from
     * it.
     */
    private List<List<PhotosBean>> list;
    /**
     * Holds the pager index computed by the last tap; it is only written inside onClick.
     */
    private int pos;
    private String key;
    public PhotosGridAdapter(Context context, List<PhotosBean> data, int layoutId, List<List<PhotosBean>> list) {
        super(context, data, layoutId);
        tag = new Object();
        this.list = list;
    }

    @Override
    public void convert(ViewHolder holder, final int position) {
        Picasso.with(mContext)
                .load(mData.get(position).getPath())
                .config(Bitmap.Config.RGB_565)
                .resize(200, 200)
                .tag(tag)
                .placeholder(R.mipmap.image_loading_list)
                .error(R.mipmap.list_icon)
                .into((ImageView) holder.getView(R.id.iv_pic));
        holder.setOnClickListener(R.id.iv_pic, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The offset assumes the flattened array holds type 1, then type 2, then type 3;
                // with 5 type-1 and 3 type-2 photos, position 2 of a type-3 grid opens at 2 + 5 +
                // 3 = 10. Other types leave pos at its previous value.
                switch(mData.get(position).getType()){
                    case 1:
                        pos = position;
                        break;
                    case 2:
                        pos = position + ListUtils.PicCount(list, 1);
                        break;
                    case 3:
                        pos = position + ListUtils.PicCount(list, 1) + ListUtils.PicCount(list, 2);
                        break;
                }
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                Bundle bundle = new Bundle();
                //将picList List<PhotosBean> --> String[] picArr
                ListUtils.picList2Array(list);

                bundle.putStringArray("image_urls", ListUtils.picList2Array(list));
                bundle.putInt("image_index", pos);
                bundle.putString("SOURCE", "SDCARD");
                // The three counts let the pager know where each type's photos begin and end
                // within image_urls.
                bundle.putInt("houseTypeCount", ListUtils.PicCount(list, 1));
                bundle.putInt("renderingCount", ListUtils.PicCount(list, 2));
                bundle.putInt("realPicCount", ListUtils.PicCount(list, 3));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    public Object getTag() {
        return tag;
    }

}
