/*
 * Holds one process-wide DaoSession in a static field. initDatabase opens the database through
 * DaoMaster.DevOpenHelper and must run before getDaoSession, which returns null until then.
 */
package com.zenbetia.phfc.utils;

import android.content.Context;

import com.zenbetia.phfc.entity.DaoMaster;
import com.zenbetia.phfc.entity.DaoSession;

/**
 * 数据库会话，应用启动时由initDatabase建立
 */
public class GreenDaoHelper {
    private static final String DB_NAME = "phfc.db";
    private static DaoSession daoSession;

    public static void initDatabase(Context context) {
        // The application context keeps the helper from holding on to an Activity.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
