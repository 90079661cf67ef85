/*
 * Converts a point from BD-09 to GCJ-02 coordinates.
 */
package com.zenbetia.phfc.utils;

/**
 * 坐标系转换
 */
public class GPSUtils {
    /**
     * Fixed constant of the BD-09 formula, computed once.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 百度坐标（BD-09）转为高德坐标（GCJ-02），返回{纬度, 经度}
     */
    public static double[] bd09_To_Gcj02(double bdLat, double bdLon) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // Latitude comes first in the result (the sine term), then longitude, the reverse of the
        // argument order.
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
