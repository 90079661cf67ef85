/*
 * Static helpers for the app version, integer checks, picture addresses and the post-login flow.
 * login parses the server reply with fastjson, stores token, user id and online state through
 * SPUtils, saves a broker or user profile through GreenDaoHelper's session, and then restarts
 * MainActivity in a new task. GreenDaoHelper.initDatabase must have run before login is called.
 */
package com.zenbetia.phfc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;
import com.zenbetia.phfc.activity.MainActivity;
import com.zenbetia.phfc.entity.BrokerBean;
import com.zenbetia.phfc.entity.BrokerBeanDao;
import com.zenbetia.phfc.entity.DaoSession;
import com.zenbetia.phfc.entity.UserInfoBean;
import com.zenbetia.phfc.entity.UserInfoBeanDao;

/**
 * 应用信息、图片地址与登录
 */
public class AppUtils {
    /**
     * 相对图片路径所属的站点
     */
    private static final String PIC_HOST = "http://www.house-portal.example";

    /**
     * 版本号
     */
    public static int getVerCode(Context context) {
        // The app's own package is asked for, so the fallback of 0 only covers an unexpected
        // lookup failure.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 版本名称
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 能否按int解析
     */
    public static boolean isInteger(String str) {
        // null and "" give false because parseInt throws NumberFormatException for them; "+5"
        // gives true, while "1.5" and "2147483648" (outside int range) give false.
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 相对路径补全为站点地址；空值及http开头的地址原样返回
     */
    public static String getPicUrl(String path) {
        // The startsWith check also lets https addresses through. Example: img/a.jpg becomes
        // PIC_HOST + /img/a.jpg, and /img/a.jpg gets no second slash.
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return PIC_HOST + (path.startsWith("/") ? "" : "/") + path;
    }

    /**
     * 登录或注册成功：保存token、userId和在线状态，写入本地的中介（token以B开头）或个人资料，
     * 然后重新打开首页，使“我的”按新身份加载
     */
    public static void login(String result, Activity activity) {
        // The reply must carry a token, which is used unchecked below; getIntValue yields 0 when
        // userid is absent.
        JSONObject json = JSON.parseObject(result);
        String token = json.getString("token");
        int userid = json.getIntValue("userid");
        SPUtils.put(activity, "token", token);
        SPUtils.put(activity, "userId", userid);
        SPUtils.setOnline(true);

        DaoSession session = GreenDaoHelper.getDaoSession();
        // The token's first letter picks the table: B saves a broker, anything else saves a
        // personal profile.
        if (token.startsWith("B")) {
            BrokerBean broker = JSON.parseObject(result, BrokerBean.class);
            BrokerBeanDao dao = session.getBrokerBeanDao();
            // Reusing the stored row's _id for the same userid makes insertOrReplace overwrite
            // that row instead of adding a second one. greenDAO's unique throws if more than one
            // row matches.
            BrokerBean old = dao.queryBuilder().where(BrokerBeanDao.Properties.Userid.eq(userid)).unique();
            if (old != null) {
                broker.set_id(old.get_id());
            }
            dao.insertOrReplace(broker);
        } else {
            UserInfoBean user = JSON.parseObject(result, UserInfoBean.class);
            UserInfoBeanDao dao = session.getUserInfoBeanDao();
            UserInfoBean old = dao.queryBuilder().where(UserInfoBeanDao.Properties.Userid.eq(userid)).unique();
            if (old != null) {
                user.set_id(old.get_id());
            }
            dao.insertOrReplace(user);
        }

        // MineFragment只在创建时读取本地资料，所以关掉登录、注册等页面并重建首页
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, including the
        // caller, before MainActivity starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
