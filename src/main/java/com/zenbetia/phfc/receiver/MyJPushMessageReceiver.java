package com.zenbetia.phfc.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 自定义接收器
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

}
