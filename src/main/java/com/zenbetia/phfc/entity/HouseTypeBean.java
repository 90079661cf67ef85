/*
 * Mutable bean for one record carrying a newhouse_id, with a plain get/set pair for each field.
 * Two getters transform on read: getHxfmt passes the stored value through AppUtils.getPicUrl, and
 * getJianjie turns null or the text "null" into an empty string. Every other getter returns its
 * field exactly as set.
 */
package com.zenbetia.phfc.entity;

import com.zenbetia.phfc.utils.AppUtils;

public class HouseTypeBean {

    private int id;
    private int newhouse_id;
    private String name;
    private String hxfmt;
    private String cankaojia;
    private String danjia;
    private String jianzumianji;
    private int jushi;
    private String huxing;
    private String jianjie;
    private String chaoxiang;
    private String addtime;
    private int xiaoshouzt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNewhouse_id() {
        return newhouse_id;
    }

    public void setNewhouse_id(int newhouse_id) {
        this.newhouse_id = newhouse_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHxfmt() {
        // Returns AppUtils.getPicUrl applied to the stored value rather than the value itself, so
        // getHxfmt after setHxfmt(x) need not equal x. Copying one bean into another through
        // getter and setter would pass the value through getPicUrl twice.
        return AppUtils.getPicUrl(hxfmt);
    }

    public void setHxfmt(String hxfmt) {
        this.hxfmt = hxfmt;
    }

    public String getCankaojia() {
        return cankaojia;
    }

    public void setCankaojia(String cankaojia) {
        this.cankaojia = cankaojia;
    }

    public String getDanjia() {
        return danjia;
    }

    public void setDanjia(String danjia) {
        this.danjia = danjia;
    }

    public String getJianzumianji() {
        return jianzumianji;
    }

    public void setJianzumianji(String jianzumianji) {
        this.jianzumianji = jianzumianji;
    }

    public int getJushi() {
        return jushi;
    }

    public void setJushi(int jushi) {
        this.jushi = jushi;
    }

    public String getHuxing() {
        return huxing;
    }

    public void setHuxing(String huxing) {
        this.huxing = huxing;
    }

    public String getJianjie() {
        // Both null and "null" read back as "", and any other text comes back unchanged; the raw
        // value stays in the field.
        return jianjie == null || "null".equals(jianjie) ? "" : jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getChaoxiang() {
        return chaoxiang;
    }

    public void setChaoxiang(String chaoxiang) {
        this.chaoxiang = chaoxiang;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getXiaoshouzt() {
        return xiaoshouzt;
    }

    public void setXiaoshouzt(int xiaoshouzt) {
        this.xiaoshouzt = xiaoshouzt;
    }
}
