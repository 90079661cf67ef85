/*
 * Returns the app's temporary image folder on external storage, creating it on first use.
 */
package com.zenbetia.phfc.utils;

import android.os.Environment;

import java.io.File;

public class SDPathUtils {

    /**
     * 存放拍照、压缩等临时图片的目录，不存在时创建
     */
    public static String getCachePath() {
        // Camera shots and compressed uploads share this folder.
        File dir = new File(Environment.getExternalStorageDirectory(), "phfc/cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
