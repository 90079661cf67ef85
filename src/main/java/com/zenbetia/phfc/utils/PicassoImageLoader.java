/*
 * Adapts Picasso to the Banner library's ImageLoader so banner slides load from address strings.
 */
package com.zenbetia.phfc.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner用Picasso加载图片地址
 */
public class PicassoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a String; any other type throws ClassCastException.
        Picasso.with(context).load((String) path).into(imageView);
    }
}
