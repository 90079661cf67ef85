/*
 * Holds one search-result count: an int category code, the number of hits and a key string.
 */
package com.zenbetia.phfc.entity;

/**
 * 搜索结果条数，id 1新房 2二手房 3租房 4资讯
 */
public class SearchCountBean {

    private int id;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a search with no hits.
     */
    private int count;
    private String key;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
