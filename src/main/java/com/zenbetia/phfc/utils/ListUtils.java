/*
 * Flattens and counts lists of PhotosBean groups, and copies a String list into an array.
 */
package com.zenbetia.phfc.utils;

import com.zenbetia.phfc.entity.PhotosBean;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public static String[] list2Array(List<String> list) {
        // Passing an array of exactly list.size() lets toArray fill it instead of allocating
        // another.
        return list.toArray(new String[list.size()]);
    }

    /**
     * 各组图片按顺序排成一个地址数组
     */
    public static String[] picList2Array(List<List<PhotosBean>> list) {
        // Paths are appended group by group, each group in its own order, so array indexes follow
        // that flattened order.
        List<String> paths = new ArrayList<>();
        for (List<PhotosBean> group : list) {
            for (PhotosBean bean : group) {
                paths.add(bean.getPath());
            }
        }
        return list2Array(paths);
    }

    /**
     * 某一类图片的张数
     */
    public static int PicCount(List<List<PhotosBean>> list, int type) {
        // Counts across every group; beans match by int equality on getType.
        int count = 0;
        for (List<PhotosBean> group : list) {
            for (PhotosBean bean : group) {
                if (bean.getType() == type) {
                    count++;
                }
            }
        }
        return count;
    }
}
