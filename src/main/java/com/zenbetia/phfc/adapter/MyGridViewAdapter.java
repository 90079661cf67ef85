/*
 * Shows one page of a category list as grid cells, where the page number and page size pick a
 * slice of the full list and positions inside the adapter are offsets into that slice. Each cell
 * shows the category name and an icon. A local icon is chosen from the category id, and when the
 * category has a remote picture URL, Picasso loads it and uses the local icon as its placeholder
 * and error image. Recycled cells keep their child views in a ViewHolder stored as the view's tag.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.CategoryBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryBean> lists;
    /**
     * Zero-based page this adapter shows; with mPargerSize it fixes the slice start at mIndex *
     * mPargerSize.
     */
    private int mIndex;
    private int mPargerSize;

    public MyGridViewAdapter(Context context, List<CategoryBean> lists, int curIndex, int pargerSize) {
        this.context = context;
        this.lists = lists;
        this.mIndex = curIndex;
        this.mPargerSize = pargerSize;
    }

    @Override
    public int getCount() {
        // Full pages return the page size, and the last page returns what remains; with 10 items
        // and page size 8, page 0 gives 10 > 8 so 8, page 1 gives 10 > 16 false so 10 - 8 = 2.
        return lists.size() > (mIndex + 1) * mPargerSize ? mPargerSize : lists.size() - mIndex * mPargerSize;
    }

    @Override
    public Object getItem(int i) {
        // Turns the in-page position into an index into the whole list.
        return lists.get(mIndex * mPargerSize + i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the absolute list index, so ids stay distinct across pages.
        return mIndex * mPargerSize + i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A fresh view is inflated once and its children cached in the tag; a recycled view reuses
        // the cached holder and skips findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_view, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_item_name);
            holder.iv_icon = (ImageView) view.findViewById(R.id.iv_item_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Same absolute index as getItem, so the name, icon and picture all come from one entry.
        final int pos = i + mIndex * mPargerSize;
        holder.tv_name.setText("" + lists.get(pos).getCatname());
        int iconId = 0;
        // Category ids 1 to 16 each map to a fixed mipmap icon, and any other id falls back to the
        // launcher icon; the chosen id is also Picasso's placeholder and error image.
        switch (lists.get(pos).getCatid()){
            case 1:
                iconId = R.mipmap.hblp;
                break;
            case 2:
                iconId = R.mipmap.lpdq;
                break;
            case 3:
                iconId = R.mipmap.esf;
                break;
            case 4:
                iconId = R.mipmap.zzf;
                break;
            case 5:
                iconId = R.mipmap.wymf;
                break;
            case 6:
                iconId = R.mipmap.wycz;
                break;
            case 7:
                iconId = R.mipmap.sjzx;
                break;
            case 8:
                iconId = R.mipmap.fczx;
                break;
            case 9:
                iconId = R.mipmap.fcbk;
                break;
            case 10:
                iconId = R.mipmap.fcwd;
                break;
            case 11:
                iconId = R.mipmap.fdjsq;
                break;
            case 12:
                iconId = R.mipmap.fclt;
                break;
            case 13:
                iconId = R.mipmap.fczj;
                break;
            case 14:
                iconId = R.mipmap.dtzf;
                break;
            case 15:
                iconId = R.mipmap.qgqz;
                break;
            case 16:
                iconId = R.mipmap.zxkf;
                break;
            default:
                iconId = R.mipmap.ic_launcher;
                break;
        }

        // With no remote pic only the local icon shows, and a load still pending for the cell's
        // earlier item is cancelled. Otherwise Picasso loads the pic at 96x96 in RGB_565 and shows
        // the local icon while loading and on failure.
        if (TextUtils.isEmpty(lists.get(pos).getPic())) {
            Picasso.with(context).cancelRequest(holder.iv_icon);
            holder.iv_icon.setImageResource(iconId);
        } else {
            Picasso.with(context)
                    .load(lists.get(pos).getPic())
                    .config(Bitmap.Config.RGB_565)
                    .resize(96,96)
                    .placeholder(iconId)
                    .error(iconId)
                    .into(holder.iv_icon);
        }
        return view;
    }

    /**
     * Caches a cell's name and icon views so getView reaches them without a lookup.
     */
    static class ViewHolder {
        private TextView tv_name;
        private ImageView iv_icon;
    }
}
