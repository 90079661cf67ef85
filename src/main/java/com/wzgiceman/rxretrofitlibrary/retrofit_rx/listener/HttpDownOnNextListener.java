/*
 * Callbacks HttpDownManager makes for one download. The four abstract methods must be implemented,
 * while error, pause and stop default to doing nothing.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener;

/**
 * 下载过程回调
 */
public abstract class HttpDownOnNextListener<T> {
    /*下载完成后回调下载信息*/
    public abstract void onNext(T t);

    public abstract void onStart();

    public abstract void onComplete();

    /*下载进度*/
    public abstract void updateProgress(long readLength, long countLength);

    public void onError(Throwable e) {
    }

    /*暂停下载*/
    public void onPuase() {
    }

    /*停止下载*/
    public void onStop() {
    }
}
