/*
 * Wraps one RentHouseBean and tags it with the RENTHOUSE type from MultipleItem; the bean stays
 * null until setBean.
 */
package com.zenbetia.phfc.entity;

public class RentHouseItem implements MultipleItem {
    private RentHouseBean bean;

    public RentHouseBean getBean() {
        return bean;
    }

    public void setBean(RentHouseBean bean) {
        this.bean = bean;
    }

    @Override
    public ItemType getItemType() {
        return ItemType.RENTHOUSE;
    }
}
