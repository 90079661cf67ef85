/*
 * Contract for tracking selected photos: ask whether one is selected, toggle it, count the
 * selection and clear it.
 */
package com.zenbetia.phfc.widget.photopicker.event;

import com.zenbetia.phfc.widget.photopicker.entity.Photo;

public interface Selectable {

    void clearSelection();

    int getSelectedItemCount();

    boolean isSelected(Photo photo);

    void toggleSelection(Photo photo);
}
