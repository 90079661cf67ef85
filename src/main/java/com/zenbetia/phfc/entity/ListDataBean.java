/*
 * Generic page wrapper, where count and rows are set separately.
 */
package com.zenbetia.phfc.entity;

import java.util.List;

/**
 * 分页列表：count为总条数，rows为本页数据
 */
public class ListDataBean<T> {

    /**
     * Not tied to rows, so rows.size() can be smaller than count while more pages remain.
     */
    private int count;
    private List<T> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
