/*
 * Callback invoked with a photo's position, the photo and a selected-item count, answering with a
 * boolean.
 */
package com.zenbetia.phfc.widget.photopicker.event;

import com.zenbetia.phfc.widget.photopicker.entity.Photo;

/**
 * 监听 图片选期
 */

public interface OnItemCheckListener {

    boolean onItemCheck(int position, Photo photo, final int selectedItemCount);
}
