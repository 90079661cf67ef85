/*
 * Holds one photo entry: an int type code and a path string.
 */
package com.zenbetia.phfc.entity;

/**
 * 楼盘图片，type 1户型图 2效果图 3实景图
 */
public class PhotosBean {

    /**
     * The setter does not check the value, so an unlisted code is stored as is.
     */
    private int type;
    private String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
