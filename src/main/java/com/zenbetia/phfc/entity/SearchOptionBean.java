/*
 * Describes one filter group: a display name, the request parameter name and its list of choices.
 */
package com.zenbetia.phfc.entity;

import java.util.List;

/**
 * 筛选条件：value为请求参数名，lists每项为{"name","value"}的JSON文本
 */
public class SearchOptionBean {

    private String name;
    private String value;
    /**
     * Each element is JSON text that must be parsed before use. SearchUseBean has matching String
     * name and value fields that it could be read into.
     */
    private List<String> lists;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<String> getLists() {
        return lists;
    }

    public void setLists(List<String> lists) {
        this.lists = lists;
    }
}
