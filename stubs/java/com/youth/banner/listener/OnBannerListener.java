// Stand-in for Banner 1.x's OnBannerListener (com.youth.banner), which can't be had.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position is the tapped image's index in the list given to setImages. */
    void OnBannerClick(int position);
}
