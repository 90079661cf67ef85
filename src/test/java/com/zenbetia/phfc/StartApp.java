package com.zenbetia.phfc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.zenbetia.phfc.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The start: launches the manifest's launcher activity under Robolectric against the stand-in server, follows the
 * screens it opens and prints each one. A fresh install shows the guide, then the home tab; a later start the home tab.
 * Run with `mvn -B test -Dtest=StartApp`; not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = TestServer.start();
        try {
            System.out.println("== first start");
            Activity guide = follow(launch());
            ViewPager pages = guide.findViewById(R.id.vp_guide);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            guide.findViewById(R.id.btn_enter).performClick();
            show(App.next());
            System.out.println("== later start");
            show(follow(launch()));
        } finally {
            server.stop();
        }
    }

    private static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Activity welcome = App.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        print(welcome);
        return welcome;
    }

    /** Runs the looper, with the app's clock in step with real time, following the screens opened, until one stays 10 s. */
    private static Activity follow(Activity screen) {
        for (int i = 0; i < 500; i++) {
            App.pass(Duration.ofMillis(20));
            Intent next = App.started();
            if (next != null) {
                screen = App.launch(next);
                print(screen);
                i = 0;
            }
        }
        return screen;
    }

    private static void show(Activity screen) {
        if (screen instanceof MainActivity) {
            App.pass(Duration.ofSeconds(2));
        }
        print(screen);
    }

    private static void print(Activity screen) {
        System.out.println("-- " + screen.getClass().getSimpleName());
        System.out.print(App.texts(screen));
    }
}
