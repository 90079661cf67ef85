/*
 * Plain data holder for one banner slide (image, type code, target value, title and description),
 * with one getter and setter per field and no logic.
 */
package com.zenbetia.phfc.entity;

/**
 * 广告图，type 1网页 2新房 3资讯
 */
public class SlidePicBean {

    private String thumb;
    /**
     * A primitive int, so a slide whose type was never set reads as 0, which is none of the three
     * codes listed above.
     */
    private int type;
    private String value;
    private String title;
    private String description;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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
}
