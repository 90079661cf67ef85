/*
 * State of one resumable download, shared between HttpDownManager and the caller. readLength is
 * the byte offset already on disk and becomes the start of the next range request. countLength is
 * set to that offset plus the response length, and the listener receives every callback. DownInfo
 * keeps Object's equals and hashCode, so tasks are tracked by instance.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.downlaod;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener;

/**
 * 下载任务：地址、存放位置、已下载和总长度
 */
public class DownInfo {
    private String url;
    /**
     * Must be set before startDown, because write opens a File on this path.
     */
    private String savePath;
    private long readLength;
    private long countLength;
    private HttpDownOnNextListener<DownInfo> listener;

    public DownInfo(String url, HttpDownOnNextListener<DownInfo> listener) {
        this.url = url;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public HttpDownOnNextListener<DownInfo> getListener() {
        return listener;
    }
}
