package com.zenbetia.phfc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in server on a free port, points the app at it, and waits for replies on the main looper. */
public final class TestServer {
    private TestServer() {
    }

    /**
     * Also clears what the libraries keep in statics from an earlier test of the same run: ButterKnife's click guard
     * (re-armed by a posted task that the earlier test may have ended before running), FileProvider's roots (the
     * earlier test's folders) and Picasso's instance (its dispatcher thread ended with the earlier test), and forgets
     * the screens the earlier test launched.
     */
    public static StubServer start() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        App.launched.clear();
        StubServer server = new StubServer(0).start();
        System.setProperty(HttpManager.API_PROPERTY, server.url());
        return server;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds; the app's clock moves with the real
     * time waited, so what the libraries' own threads schedule by it (Picasso's delivery) comes due.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Adds n copies of the table's row whose id field holds id, their ids numbered from 100. */
    public static void copy(StubServer server, String table, String idField, int id, int n) {
        JSONObject model = server.find(table, idField, id);
        for (int i = 0; i < n; i++) {
            JSONObject row = new JSONObject(new LinkedHashMap<>(model));
            row.put(idField, 100 + i);
            server.table(table).add(row);
        }
    }
}
