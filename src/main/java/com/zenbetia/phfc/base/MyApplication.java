/*
 * Application singleton that sets up preferences and the database when the process starts, and
 * tracks live activities through lifecycle callbacks. containMain checks that list for a
 * MainActivity, and exit finishes everything in it.
 */
package com.zenbetia.phfc.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenbetia.phfc.activity.MainActivity;
import com.zenbetia.phfc.utils.GreenDaoHelper;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用：启动时准备偏好设置和数据库，并记录运行中的Activity
 */
public class MyApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    private static MyApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before any activity is created, so activities can use preferences and the database
        // from their own onCreate.
        SPUtils.init(this);
        GreenDaoHelper.initDatabase(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Entries are added on creation and removed on destruction. The list therefore
                // holds every activity that has been created and not yet destroyed, including ones
                // further back in the stack.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * MainActivity是否在运行
     */
    public boolean containMain() {
        for (Activity activity : activities) {
            if (activity instanceof MainActivity) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭所有Activity，退出程序
     */
    public void exit() {
        // Loops over a copy so that removals made by onActivityDestroyed cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
