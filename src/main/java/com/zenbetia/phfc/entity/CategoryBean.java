/*
 * Carries one category entry: an int catid, a catname and a pic string, each stored and returned
 * unchanged by its getter and setter.
 */
package com.zenbetia.phfc.entity;

/**
 * 首页分类
 */
public class CategoryBean {

    private int catid;
    private String catname;
    private String pic;

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
