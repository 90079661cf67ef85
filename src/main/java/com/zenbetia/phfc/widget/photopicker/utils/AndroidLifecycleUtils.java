/*
 * Decides whether an image load may start by checking that the host activity is still alive. The
 * Fragment and Context overloads both reduce to the Activity check. A null argument, a fragment
 * with no activity, or a context that is not an Activity all count as loadable, so the answer is
 * false only for an activity that is finishing or destroyed.
 */
package com.zenbetia.phfc.widget.photopicker.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * 避免因界面销毁。当你的图片在异步加载的时候，如果你的Activity没有一个有效的生命周期而导到崩溃
 */
public class AndroidLifecycleUtils {

    public static boolean canLoadImage(Fragment fragment) {
        if (fragment == null) {
            return true;
        }
        FragmentActivity activity = fragment.getActivity();
        return canLoadImage(activity);
    }

    public static boolean canLoadImage(Context context) {
        if (context == null) {
            return true;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return canLoadImage(activity);
        }

        return true;
    }

    public static boolean canLoadImage(Activity activity) {
        if (activity == null) {
            return true;
        }

        boolean destroyed = false;

        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            destroyed = activity.isDestroyed();
        }

        return !destroyed && !activity.isFinishing();
    }
}
