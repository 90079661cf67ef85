/*
 * RecyclerView adapter for a strip of picked photos that always ends with one extra add cell. Item
 * count and view type both come from the size of the path list. onCreateViewHolder inflates a
 * different layout for that last cell, and only photo cells are bound, each loaded with Picasso.
 */
package com.zenbetia.phfc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zenbetia.phfc.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 已选图片，末尾一格是添加图片（view type 1）；图片为本地路径或网络地址
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;
    private Context mContext;
    private ArrayList<String> photoPaths;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        mContext = context;
        this.photoPaths = photoPaths;
    }

    @Override
    public int getItemViewType(int position) {
        // With three paths the count is 4 and position 3 is the add cell. An empty list shows only
        // the add cell.
        return position == photoPaths.size() ? TYPE_ADD : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        return photoPaths.size() + 1;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == TYPE_ADD ? R.layout.item_add_photo : R.layout.item_photo;
        return new PhotoViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // The add cell has a fixed layout and nothing to bind.
        if (getItemViewType(position) == TYPE_PHOTO) {
            String path = photoPaths.get(position);
            // A path containing "://" is loaded as a URI, and anything else as a local file.
            // RGB_565 uses two bytes per pixel instead of four, and resizing to 200 by 200 with
            // centerCrop keeps each thumbnail small in memory.
            Picasso picasso = Picasso.with(mContext);
            (path.contains("://") ? picasso.load(path) : picasso.load(new File(path)))
                    .config(Bitmap.Config.RGB_565)
                    .resize(200, 200)
                    .centerCrop()
                    .placeholder(R.mipmap.image_loading_list)
                    .error(R.mipmap.list_icon)
                    .into(holder.ivPhoto);
        }
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
        }
    }
}
