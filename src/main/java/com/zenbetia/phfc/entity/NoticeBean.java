/*
 * Holds one notice: a title and an int time.
 */
package com.zenbetia.phfc.entity;

/**
 * 公告，addtime为unix秒
 */
public class NoticeBean {

    private String title;
    /**
     * Multiply by 1000L, not 1000, before building a Date, because the int product overflows.
     */
    private int addtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }
}
