/*
 * Holds one hot-selling entry with the same fields and types as HotSellBean, except that its image
 * field is named logo.
 */
package com.zenbetia.phfc.entity;

/**
 * 首页热卖楼盘
 */
public class MainHotSellBean {

    private int id;
    /**
     * A second int identifier beside id, and nothing here ties the two together.
     */
    private int newhouseid;
    private String title;
    private String logo;
    /**
     * A String, as in HotSellBean, while HomeHouseInfo keeps price as an int.
     */
    private String price;
    private String description;
    private String tags;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNewhouseid() {
        return newhouseid;
    }

    public void setNewhouseid(int newhouseid) {
        this.newhouseid = newhouseid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
