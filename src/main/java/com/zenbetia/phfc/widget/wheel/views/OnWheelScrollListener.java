package com.zenbetia.phfc.widget.wheel.views;

/**
 * Told when a wheel starts moving and when it has come to rest on a row.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
