/*
 * Holds one filter choice as a name and a text value.
 */
package com.zenbetia.phfc.entity;

/**
 * 选项（文本）
 */
public class SearchUseBean {

    private String name;
    /**
     * A String, so a missing value stays null, where SearchTypeBean would give 0.
     */
    private String value;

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
}
