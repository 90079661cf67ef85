/*
 * Switches the status bar to dark or light icons on two systems that expose this only through
 * hidden window fields or methods, reached by reflection. Each method returns true once the change
 * is applied and false for a null window or when the hidden member is absent, so a caller can try
 * one method after the other.
 */
package com.zenbetia.phfc.utils;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 魅族、小米系统的状态栏深色图标；不是该系统时返回false
 */
public class SystemWindwUtils {

    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // On systems without these fields getDeclaredField throws, which the catch below turns
            // into false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Sets or clears only the dark-icon bit and keeps the other flags.
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so getInt ignores its argument.
            int darkMode = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The mask argument darkMode limits the change to that bit: passing darkMode sets it,
            // and passing 0 clears it.
            setExtraFlags.invoke(window, dark ? darkMode : 0, darkMode);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
