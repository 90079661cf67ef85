/*
 * Carries one news article as plain data, including body text and a list of LogoBean images. The
 * getters return the stored references, so changes made to the returned list show up in the bean.
 */
package com.zenbetia.phfc.entity;

import java.util.List;

/**
 * 资讯，updatetime为unix秒
 */
public class HouseNewsBean {

    private int id;
    private String title;
    private String description;
    private String catname;
    private String copyfrom;
    /**
     * Seconds in an int, so multiply by 1000L before building a Date. An int product overflows
     * once it passes 2147483647.
     */
    private int updatetime;
    private String thumb;
    /**
     * Null until setAlbum_img is called, so check for null before iterating. The list is neither
     * copied on set nor on get.
     */
    private List<LogoBean> album_img;
    /**
     * Held as a single String with no processing in this class.
     */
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getCopyfrom() {
        return copyfrom;
    }

    public void setCopyfrom(String copyfrom) {
        this.copyfrom = copyfrom;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<LogoBean> getAlbum_img() {
        return album_img;
    }

    public void setAlbum_img(List<LogoBean> album_img) {
        this.album_img = album_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
