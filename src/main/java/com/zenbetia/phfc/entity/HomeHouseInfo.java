/*
 * Holds one new-house list item as plain data, with getters and setters and no other logic.
 */
package com.zenbetia.phfc.entity;

/**
 * 新房列表项，state 1待售 2期房 3现房 4尾房 5售完
 */
public class HomeHouseInfo {

    private int id;
    private String title;
    private String logo;
    private String description;
    private String tags;
    /**
     * An int here but a String in HotSellBean and MainHotSellBean, so moving a value between them
     * needs parsing or formatting.
     */
    private int price;
    /**
     * Stored as text although the codes are digits. Compare with "3".equals(state), not == or an
     * int test; a null or unlisted value is kept as is.
     */
    private String state;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
