/*
 * Shows short toasts, either a new toast per call or one shared static toast that is cancelled
 * before the next one shows.
 */
package com.zenbetia.phfc.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 复用同一个Toast，连续提示时只显示最新一条
     */
    public static void showToast(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the static toast from holding an Activity.
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
