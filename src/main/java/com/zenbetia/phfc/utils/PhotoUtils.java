/*
 * Gets the file path of a photo from the camera or the gallery and shows a local image file in an
 * ImageView.
 */
package com.zenbetia.phfc.utils;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zenbetia.phfc.base.MyApplication;

import java.io.File;

/**
 * 取得拍照或相册选中的图片路径并显示
 */
public class PhotoUtils {

    /**
     * SelectPicUtils.selectPicFromCamera拍下的照片
     */
    public static String getCameraImagePath() {
        // Same file that SelectPicUtils.selectPicFromCamera passes to the camera, so each new shot
        // replaces the last.
        return new File(SDPathUtils.getCachePath(), "temp.jpg").getAbsolutePath();
    }

    /**
     * 相册返回的图片在本机的路径
     */
    public static String getPhotoImagePath(Intent data) {
        String path = "";
        String[] projection = {MediaStore.Images.Media.DATA};
        // Looks up the DATA column for the returned content uri; a null or empty cursor leaves the
        // result as "".
        Cursor cursor = MyApplication.getInstance().getContentResolver().query(data.getData(), projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    public static void displayImage(ImageView imageView, String path) {
        // fit() waits until the ImageView has been measured, and centerCrop then fills it,
        // cropping the overflow.
        Picasso.with(imageView.getContext()).load(new File(path)).fit().centerCrop().into(imageView);
    }
}
