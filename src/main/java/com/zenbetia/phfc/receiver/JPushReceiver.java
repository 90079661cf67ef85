/*
 * Handles push broadcasts by reading the notification title, alert text and JSON extra from the
 * intent extras, parsing the extra into a JPushBean and logging them. Only the notification-opened
 * action navigates: it starts MainActivity when containMain() returns false, then opens a web
 * page, new-house detail or news detail screen picked by the bean's type and value.
 */
package com.zenbetia.phfc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zenbetia.phfc.activity.HouseNewsDetailActivity;
import com.zenbetia.phfc.activity.MainActivity;
import com.zenbetia.phfc.activity.NewHouseDetailActivity;
import com.zenbetia.phfc.activity.WebActivity;
import com.zenbetia.phfc.base.MyApplication;
import com.zenbetia.phfc.entity.JPushBean;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = null;
        String content = null;
        String message = null;
        JPushBean pushBean;
        Bundle bundle = intent.getExtras();
        title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        content = bundle.getString("cn.jpush.android.ALERT");
        message = bundle.getString("cn.jpush.android.EXTRA");
        // The parse runs before the action is checked, so a null result here returns early for
        // every action, registration included.
        pushBean = JSON.parseObject(message, JPushBean.class);
        if (pushBean == null) {
            return;
        }
        Log.i(TAG, "title:" + title + "--content:" + content + "--type:" + pushBean.getType());
        Log.i(TAG, "title:" + title + "--content:" + content + "--message:" + message);
        // Registration and custom-message broadcasts need no further handling beyond the logging
        // above.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.i(TAG, "收到了通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.i(TAG, "用户点击打开了通知");
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity.
            Intent intentJump = new Intent(context, MainActivity.class);
            intentJump.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When containMain() returns false, MainActivity is launched first, before any detail
            // screen started below.
            if (!MyApplication.getInstance().containMain()) {
                context.startActivity(intentJump);
            }

            // Type "1" carries a URL, "2" a new-house id, "3" a news id; any other type keeps the
            // MainActivity intent, which is started below unless it was started above.
            if ("1".equals(pushBean.getType())) {
                intentJump = new Intent(context, WebActivity.class);
                intentJump.putExtra("url", pushBean.getValue());
                intentJump.putExtra("comeFrom", "Banner");
            } else if ("2".equals(pushBean.getType())) {
                intentJump = new Intent(context, NewHouseDetailActivity.class);
                intentJump.putExtra("id", pushBean.getValue());
                // An empty name is passed because the push carries only the id.
                intentJump.putExtra("name", "");
            } else if ("3".equals(pushBean.getType())) {
                intentJump = new Intent(context, HouseNewsDetailActivity.class);
                intentJump.putExtra("id", pushBean.getValue());
            } else if (!MyApplication.getInstance().containMain()) {
                return;
            }
            // The flag is set again because each typed branch replaces intentJump with a fresh
            // Intent that lacks it.
            intentJump.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentJump);//跳转到具体的Activity
        } else {
            // Any other action is only logged.
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }


}
