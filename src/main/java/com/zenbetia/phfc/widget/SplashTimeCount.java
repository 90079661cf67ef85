package com.zenbetia.phfc.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zenbetia.phfc.activity.MainActivity;

/**
 * 启动页倒计时: the skip label counts the seconds down; at the end the main screen opens and the
 * splash closes.
 */
public class SplashTimeCount extends CountDownTimer {

    private TextView textView;
    private Activity activity;

    public SplashTimeCount(TextView textView, Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText("跳过 " + millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
