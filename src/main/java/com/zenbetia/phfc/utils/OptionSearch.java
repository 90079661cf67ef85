/*
 * Debounces search input on a Handler: a pending search message is replaced on every call, and
 * when one survives its delay the listener gets that keyword.
 */
package com.zenbetia.phfc.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 输入停顿后才搜索：每次输入重新计时，停顿INTERVAL毫秒后把最后的关键字交给监听器
 */
public class OptionSearch extends Handler {
    private static final int MSG_SEARCH = 1;
    private static final long INTERVAL = 500;
    private IFinishListener mListener;

    /**
     * The listener runs on the thread of the given looper, so pass the main looper to update views
     * from it.
     */
    public OptionSearch(Looper looper) {
        super(looper);
    }

    public void optionSearch(String keyword) {
        // Removing the pending message restarts the timer. Example: a at 0 ms and ab at 300 ms
        // delivers only ab, at 800 ms.
        removeMessages(MSG_SEARCH);
        sendMessageDelayed(obtainMessage(MSG_SEARCH, keyword), INTERVAL);
    }

    public void setListener(IFinishListener listener) {
        mListener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // If no listener is set when the message fires, the keyword is dropped.
        if (msg.what == MSG_SEARCH && mListener != null) {
            mListener.getKeyword((String) msg.obj);
        }
    }

    public interface IFinishListener {
        void getKeyword(String keyword);
    }
}
