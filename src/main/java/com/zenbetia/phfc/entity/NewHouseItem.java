/*
 * Wraps one HomeHouseInfo and tags it with the NEWHOUSE type from MultipleItem; the bean stays
 * null until setBean.
 */
package com.zenbetia.phfc.entity;

public class NewHouseItem implements MultipleItem {

    private HomeHouseInfo bean;

    public HomeHouseInfo getBean() {
        return bean;
    }

    public void setBean(HomeHouseInfo bean) {
        this.bean = bean;
    }

    @Override
    public ItemType getItemType() {
        return ItemType.NEWHOUSE;
    }
}
