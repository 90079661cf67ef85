package com.zenbetia.phfc.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: while it runs the label shows the seconds left and can't be tapped; at the end it
 * offers to send again.
 */
public class TimeCount extends CountDownTimer {

    private TextView textView;

    public TimeCount(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setEnabled(true);
    }
}
