/*
 * Shrinks an image before upload. A bounds-only decode gives its size, a power-of-two sample size
 * brings the long side to at most MAX_SIDE, and a second decode loads the smaller bitmap. That
 * bitmap is written as JPEG into SDPathUtils' cache folder.
 */
package com.zenbetia.phfc.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片
 */
public class ImageCompress {
    /**
     * 长边不超过此像素
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 按比例缩小后以quality质量存为JPEG，文件名为name，放在缓存目录；
     * 图片无法解码时返回""，由调用处改传原图
     */
    public static String compressImage(String srcPath, String name, int quality) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only width and height without allocating pixels; for an unreadable file
        // both are -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // Example: 4000x3000 gives 4000 > 1280, so 2; then 2000 > 1280, so 4; then 1000 stops the
        // loop, and the bitmap decodes to about 1000x750. A -1 size stops the loop at 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // With inJustDecodeBounds cleared, the same options now return a real bitmap sampled by
        // sampleSize.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return "";
        }
        // An existing file with the same name is overwritten; a FileNotFoundException from opening
        // it goes to the caller.
        File out = new File(SDPathUtils.getCachePath(), name);
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } finally {
            // Closing in finally releases the file even if compress throws.
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The pixels are freed only after the JPEG has been written.
        bitmap.recycle();
        return out.getAbsolutePath();
    }
}
