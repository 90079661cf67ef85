/*
 * Makes a dialog's window sit at the bottom of the screen and span its full width.
 */
package com.zenbetia.phfc.utils;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtils {

    /**
     * 对话框贴在屏幕底部并占满宽度
     */
    public static void getBottom(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // setAttributes applies the new width; the dialog must already have a window, because
        // getWindow's result is used without a check.
        window.setAttributes(params);
    }
}
