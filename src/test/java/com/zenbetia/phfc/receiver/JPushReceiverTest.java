/*
 * Robolectric tests that broadcast intents shaped like the push SDK's to the app and check which
 * activities get started. push builds an intent with the action, the package as category, an alert
 * and a JSON extra. It sends the intent and idles the main looper so the receiver's work is done
 * before the test reads started intents. opened wraps a type and value into that extra. The tests
 * cover type 3 (a news article), type 1 (a web page), type 2 (a new-house listing), an unknown
 * type, a received-only action and a missing extra.
 */
package com.zenbetia.phfc.receiver;

import static com.zenbetia.phfc.App.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.activity.HouseNewsDetailActivity;
import com.zenbetia.phfc.activity.MainActivity;
import com.zenbetia.phfc.activity.NewHouseDetailActivity;
import com.zenbetia.phfc.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** J34: an opened push notification, sent as the push SDK sends it, opens its page over the home screen. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private StubServer server;
    /**
     * The Robolectric application; broadcasts and the package name both come from it.
     */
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

    private void push(String action, String extra) {
        Intent intent = new Intent(action).addCategory(context.getPackageName());
        intent.putExtra("cn.jpush.android.ALERT", "通知");
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void opened(String type, String value) {
        // For example, opened("3", "4") sends the extra {"type":"3","value":"4"}; the value is
        // always quoted, even when it is a number.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":\"" + type + "\",\"value\":\"" + value + "\"}");
    }

    @Test
    public void newsPushOpensTheArticleOverTheHomeScreen() throws Exception {
        opened("3", "4");
        // The test expects two starts in this order: the article first, then the home screen under
        // it.
        Intent news = App.started();
        Intent main = App.started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The AND of both flag sets with FLAG_ACTIVITY_NEW_TASK is non-zero only if both intents
        // carry it, which Android requires when starting from a non-activity context such as a
        // receiver.
        assertTrue((main.getFlags() & news.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        HouseNewsDetailActivity detail = App.launch(news);
        TestServer.waitFor(() -> texts(detail).contains("公积金贷款额度调整"));
        // Loading the article must start no further screen.
        assertNull(App.started());
    }

    @Test
    public void webAndNewHousePushesOpenOverTheRunningHomeScreen() throws Exception {
        App.launch(MainActivity.class);
        // Drains the intents started by launching the home screen, so later reads see only what
        // the pushes start.
        while (App.started() != null) {
            continue;
        }
        // A page served by the stub server; for type 1 the value is the URL, and the WebView's
        // last loaded URL must equal it.
        String page = server.url() + "/files/page.html";
        opened("1", page);
        WebActivity web = App.next();
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // With the home screen already running, the web push starts no second home screen.
        assertNull(App.started());
        opened("2", "2");
        NewHouseDetailActivity house = App.next();
        // The title is read from the server's newhouses row 2 rather than written into the test.
        String title = server.find("newhouses", "id", 2).getString("title");
        TestServer.waitFor(() -> texts(house).contains(title));
    }

    @Test
    public void otherTypesOpenTheHomeScreenAndOtherActionsOnlyLog() {
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"3\",\"value\":\"4\"}");
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", null);
        // Neither a received notification, even one with a valid extra, nor an opened one without
        // an extra starts anything.
        assertNull(App.started());
        opened("9", "1");
        // An unknown type opens only the home screen, and nothing after it.
        assertEquals(MainActivity.class.getName(), App.started().getComponent().getClassName());
        assertNull(App.started());
    }
}
