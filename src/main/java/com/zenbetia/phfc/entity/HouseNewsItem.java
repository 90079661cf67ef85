/*
 * Wraps one HouseNewsBean and tags it with the NEWS item type from MultipleItem; the bean stays
 * null until setBean.
 */
package com.zenbetia.phfc.entity;

public class HouseNewsItem implements MultipleItem {

    private HouseNewsBean bean;

    public HouseNewsBean getBean() {
        return bean;
    }

    public void setBean(HouseNewsBean bean) {
        this.bean = bean;
    }

    @Override
    public ItemType getItemType() {
        return ItemType.NEWS;
    }
}
