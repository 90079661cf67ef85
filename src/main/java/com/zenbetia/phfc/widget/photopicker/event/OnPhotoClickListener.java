/*
 * Callback for a click on a photo view, given its position and a showCamera flag.
 */
package com.zenbetia.phfc.widget.photopicker.event;

import android.view.View;

public interface OnPhotoClickListener {

    void onClick(View v, int position, boolean showCamera);
}
