// Stand-in for AndroidAutoLayout's AutoUtils (com.zhy:autolayout), which can't be had.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    /** Sizes are left as the layout gives them: no scaling to a design width. */
    public static void auto(View view) {
    }
}
