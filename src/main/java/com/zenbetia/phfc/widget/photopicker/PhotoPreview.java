package com.zenbetia.phfc.widget.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 预览图片: start opens PhotoPagerActivity for requestCode 666 at the given photo. Its result
 * holds, under "SELECTED_PHOTOS", the photos left after any deletions.
 */
public class PhotoPreview {

    public static final int REQUEST_CODE = 666;
    static final String EXTRA_PHOTOS = "PHOTOS";
    static final String EXTRA_CURRENT_ITEM = "CURRENT_ITEM";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private final Intent intent = new Intent();

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            return this;
        }

        public void start(Activity activity) {
            intent.setClass(activity, PhotoPagerActivity.class);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
