/*
 * Lets list entries of several kinds report one of four ItemType tags.
 */
package com.zenbetia.phfc.entity;

public interface MultipleItem {

    ItemType getItemType();


    enum ItemType {
        NEWHOUSE,
        SECONDHOUSE,
        RENTHOUSE,
        NEWS
    }
}
