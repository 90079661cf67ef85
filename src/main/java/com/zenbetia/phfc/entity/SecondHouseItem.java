/*
 * Wraps one SecondHouseBean as a MultipleItem; getItemType returns ItemType.SECONDHOUSE whether or
 * not a bean is set.
 */
package com.zenbetia.phfc.entity;

public class SecondHouseItem implements MultipleItem {
    private SecondHouseBean bean;

    public SecondHouseBean getBean() {
        return bean;
    }

    public void setBean(SecondHouseBean bean) {
        this.bean = bean;
    }

    @Override
    public ItemType getItemType() {
        return ItemType.SECONDHOUSE;
    }
}
