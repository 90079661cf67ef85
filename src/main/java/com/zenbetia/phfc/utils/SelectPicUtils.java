/*
 * Starts the camera or the gallery for a picture; the result reaches the calling activity's
 * onActivityResult under requestCode.
 */
package com.zenbetia.phfc.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照或从相册选图，结果回到activity的onActivityResult
 */
public class SelectPicUtils {

    /**
     * 照片写到缓存目录的temp.jpg，即PhotoUtils.getCameraImagePath()
     */
    public static void selectPicFromCamera(Activity activity, int requestCode) {
        // Fixed name, so each capture overwrites the previous temp.jpg.
        File file = new File(SDPathUtils.getCachePath(), "temp.jpg");
        Uri uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android 7 on, passing a file uri to another app throws FileUriExposedException, so
        // a FileProvider content uri is used there instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws.
            uri = FileProvider.getUriForFile(activity, "com.zenbetia.phfc.fileprovider", file);
            // The write grant lets the camera app save into the content uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void selectPicFromAlbum(Activity activity, int requestCode) {
        // The picked image's uri comes back as the result's data, which
        // PhotoUtils.getPhotoImagePath resolves to a path.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
