/*
 * Builds File locations in public external storage, creating the folder when it is missing: a
 * photo under a subfolder of DCIM, and the update apk in Downloads.
 */
package com.zenbetia.phfc.utils;

import android.os.Environment;

import com.zenbetia.phfc.entity.VersionInfoBean;

import java.io.File;

public class FileUtil {
    /**
     * 相册中保存图片的目录
     */
    public static final String PATH_PHOTOGRAPH = "phfc";

    /**
     * 相册（DCIM）下dir目录中的文件，目录不存在时创建
     */
    public static File getDCIMFile(String dir, String name) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Only the folder is created; the returned file itself may not exist yet.
        return new File(folder, name);
    }

    /**
     * 新版本安装包的保存位置
     */
    public static File getApkPath(VersionInfoBean versionInfo) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Example: version 1.2.0 gives phfc_1.2.0.apk, so downloading the same version again
        // reuses that name.
        return new File(folder, "phfc_" + versionInfo.getVersion() + ".apk");
    }
}
