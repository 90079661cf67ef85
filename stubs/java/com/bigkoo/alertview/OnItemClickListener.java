// Stand-in for Android-AlertView's OnItemClickListener (com.bigkoo.alertview), which can't be had.
package com.bigkoo.alertview;

public interface OnItemClickListener {

    /** o is the AlertView; position is the tapped button's index, or -1 for cancel. */
    void onItemClick(Object o, int position);
}
