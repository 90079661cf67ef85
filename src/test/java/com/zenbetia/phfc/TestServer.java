package com.zenbetia.phfc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in server on a free port, points the app at it, and waits for replies on the main looper. */
public final class TestServer {
    private TestServer() {
    }

    public static StubServer start() throws Exception {
        forgetFileRoots();
        StubServer server = new StubServer(0).start();
        System.setProperty(HttpManager.API_PROPERTY, server.url());
        return server;
    }

    /** FileProvider keeps the roots of the first test that used it, but each test has its own directories. */
    private static void forgetFileRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
