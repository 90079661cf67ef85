/*
 * Holds only a residential compound's name, with its getter and setter.
 */
package com.zenbetia.phfc.entity;

/**
 * 小区
 */
public class VillageBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
