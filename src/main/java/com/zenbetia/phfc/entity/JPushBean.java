/*
 * Holds the extra payload of a push message as two strings.
 */
package com.zenbetia.phfc.entity;

/**
 * 推送附加内容，type 1网页 2新房 3资讯
 */
public class JPushBean {

    /**
     * Text code, so compare with "2".equals(type), which does not throw when type is null.
     */
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
