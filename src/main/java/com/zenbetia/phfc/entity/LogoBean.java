/*
 * Holds one image entry as a url string plus alt text, and HouseNewsBean keeps a list of these.
 */
package com.zenbetia.phfc.entity;

/**
 * 图片地址
 */
public class LogoBean {

    private String url;
    private String alt;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }
}
