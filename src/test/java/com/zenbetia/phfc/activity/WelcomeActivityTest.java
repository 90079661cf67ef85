/*
 * Starts the app through the manifest's launch intent and moves the scheduler past the splash wait
 * to see where it leads. A first run reaches the guide. Once the first-use flag and the stored
 * version code are set, the home tab opens. Leaving the splash early opens nothing, and tapping
 * the ad opens its detail screen. Preferences are set before launch, since the splash reads them.
 */
package com.zenbetia.phfc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.utils.AppUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/** The launch (J1's start): the manifest's launcher leads to the guide on a first run, to the home tab later. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        App.closeAll();
        server.stop();
    }

    private Intent launcher() {
        // The package manager's launch intent for this app, so the test starts whatever activity
        // the manifest marks as launcher.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void firstRunShowsTheGuide() {
        App.launch(launcher());
        App.pass(Duration.ofSeconds(3));
        assertEquals(GuideActivity.class.getName(), App.started().getComponent().getClassName());
        // Reaching the guide also stores firstUse as false. Had it not been stored, get would hand
        // back the default true passed to it.
        assertEquals(false, SPUtils.get(context, "firstUse", true));
    }

    @Test
    public void splashLeftWithinItsWaitOpensNothingLater() {
        App.launch(launcher()).onBackPressed();
        // Everything is closed within the wait, and 3 seconds then pass, so the splash's delayed
        // navigation must be dropped once the splash is gone.
        App.closeAll();
        App.pass(Duration.ofSeconds(3));
        assertNull(App.started());
    }

    @Test
    public void laterRunShowsTheHomeTabWithTheServersLists() throws Exception {
        SPUtils.put(context, "firstUse", false);
        SPUtils.put(context, "VersionCode", AppUtils.getVerCode(context));
        // An empty splash table leaves no ad, so the splash goes straight to the home screen after
        // its wait.
        server.table("splash").clear();
        App.launch(launcher());
        App.pass(Duration.ofSeconds(3));
        MainActivity main = App.next();
        String hotSell = server.table("hotsells").getJSONObject(0).getString("title");
        TestServer.waitFor(() -> App.texts(main).contains(hotSell));
        assertTrue(App.texts(main).contains("热门楼盘"));
    }

    @Test
    public void adTappedOpensItsDetailWhichGoesBackToMain() throws InterruptedException {
        SPUtils.put(context, "firstUse", false);
        SPUtils.put(context, "VersionCode", AppUtils.getVerCode(context));
        WelcomeActivity welcome = App.launch(launcher());
        // 40 rounds of 80 ms real sleep and 100 ms of scheduler time give 3.2 s for the replies to
        // land and 4 s of splash time.
        for (int i = 0; i < 40; i++) { // the ad and its image arrive while the splash waits, in real time
            Thread.sleep(80);
            App.pass(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.iv).getVisibility());
        assertTrue(App.texts(welcome.findViewById(R.id.tv_skip)).startsWith("跳过 "));
        welcome.findViewById(R.id.iv).performClick();
        NewHouseDetailActivity detail = App.next();
        // The ad's detail screen gets the id as a string extra, 1 here, and back from it leads to
        // the home screen.
        assertEquals("1", detail.getIntent().getStringExtra("id"));
        detail.onBackPressed();
        assertEquals(MainActivity.class.getName(), App.started().getComponent().getClassName());
    }
}
