// Stand-in for the JPush SDK's JPushMessageReceiver (cn.jpush), which can't be had: without the
// push service no message arrives, so this receiver does nothing.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
