/*
 * Data holder for a viewing-event record with plain getters and setters. Being Serializable lets
 * it be put into an Intent extra or a Bundle.
 */
package com.zenbetia.phfc.entity;

import java.io.Serializable;

/**
 * 看房活动，时间均为unix秒
 */
public class ActivityBean implements Serializable {

    private int id;
    private String title;
    private int num;
    private String pic;
    /**
     * Because these times are seconds held in an int, a conversion to milliseconds must be done in
     * long arithmetic; 1,500,000,000 * 1000 overflows an int.
     */
    private int begintime;
    private int endtime;
    private int addtime;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getBegintime() {
        return begintime;
    }

    public void setBegintime(int begintime) {
        this.begintime = begintime;
    }

    public int getEndtime() {
        return endtime;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
