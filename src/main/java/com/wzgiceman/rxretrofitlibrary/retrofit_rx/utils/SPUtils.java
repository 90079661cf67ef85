/*
 * Stores preferences in one private file named share_data, picking the typed getter or setter from
 * the value's runtime type. saveObject and readObject turn an object into Base64 text with Java
 * serialization and keep it under a string key. isOnline and setOnline use the context saved by
 * init, so init has to run first.
 */
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences存取，值的类型由默认值决定
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";
    /**
     * Holds the application context, so keeping it in a static field does not keep an activity
     * alive.
     */
    private static Context appContext;

    /**
     * 记下应用的Context，供不带Context的isOnline/setOnline使用
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Integer, Boolean, Float and Long keep their types. Anything else, including Double or
        // null, is stored as text; for example, null becomes the string "null".
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk in the background, while the in-memory value is visible to readers
        // at once.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // Reads must use a default of the same type as was stored; for example, a value put as
        // Long needs a Long default. A mismatch makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default is read as a string, so a Double default comes back as text.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static boolean isOnline() {
        return (boolean) get(appContext, "online", false);
    }

    public static void setOnline(boolean online) {
        put(appContext, "online", online);
    }

    /**
     * 保存可序列化的对象
     */
    public static void saveObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // Stored through put as a String, so it lands in the same file as plain values.
            put(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            // Objects that are not Serializable fail here, and nothing is saved.
            e.printStackTrace();
        }
    }

    /**
     * 读取保存的对象，没有时为null
     */
    public static Object readObject(Context context, String key) {
        String text = sp(context).getString(key, null);
        if (text == null) {
            return null;
        }
        // Decoding reverses saveObject. The stored class must still be loadable, or null is
        // returned.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
