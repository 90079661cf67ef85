/*
 * Lists photo groups, one row per group. Each row is titled from the group's type, and its grid is
 * filled by a new PhotosGridAdapter over that group's photos.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.PhotosBean;
import com.zenbetia.phfc.utils.CommonAdapter;
import com.zenbetia.phfc.utils.ViewHolder;
import com.zenbetia.phfc.widget.NoScrollGridView;

import java.util.List;

/**
 * 楼盘图集，每组（户型图、效果图、实景图）一行：组名和该组的图片网格
 */
public class PhotosListAdapter extends CommonAdapter<List<PhotosBean>> {

    public PhotosListAdapter(Context context, List<List<PhotosBean>> data) {
        super(context, data, R.layout.item_photos_list);
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        List<PhotosBean> group = mData.get(position);
        // The title comes from the first photo alone, so a group is expected to be non-empty and
        // hold a single type. A type other than 1, 2 or 3 sets no title, leaving whatever text the
        // reused row view last held.
        switch (group.get(0).getType()) {
            case 1:
                holder.setText(R.id.tv_title, "户型图");
                break;
            case 2:
                holder.setText(R.id.tv_title, "效果图");
                break;
            case 3:
                holder.setText(R.id.tv_title, "实景图");
                break;
        }
        NoScrollGridView gridView = holder.getView(R.id.gv_photos);
        gridView.setAdapter(new PhotosGridAdapter(mContext, group, R.layout.item_photos_grid, mData));
    }
}
