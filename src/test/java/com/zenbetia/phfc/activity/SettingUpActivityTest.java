/*
 * Drives the settings screen, opened from the home tab's mine page. It plants a 5 KiB file in the
 * app's cache directory, checks the size label, clears the cache through the confirmation dialog
 * and opens the about-us screen. Each test gets a fresh stub server from setUp, and tearDown
 * closes the app's activities before stopping it.
 */
package com.zenbetia.phfc.activity;

import static com.zenbetia.phfc.activity.LoginRegisterTest.click;
import static com.zenbetia.phfc.activity.LoginRegisterTest.mine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/** J32 settings: the cache size and clearing, and about us, from my centre's gear. */
@RunWith(RobolectricTestRunner.class)
public class SettingUpActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        App.closeAll();
        server.stop();
    }

    @Test
    public void cacheIsClearedAndAboutUsOpens() throws Exception {
        MainActivity main = App.launch(MainActivity.class);
        File cached = new File(main.getCacheDir(), "page.html");
        // 5 × 1024 = 5120 zero bytes, which the label shows as 5K. The file is written before
        // settings opens, so the size the screen reads on opening already counts it.
        Files.write(cached.toPath(), new byte[5 * 1024]);
        View mine = mine(main, "点击登录");
        App.click(mine.findViewById(R.id.iv_right));
        SettingUpActivity settings = App.next();
        TextView size = settings.findViewById(R.id.tv_clear_data);
        assertEquals("5K", size.getText().toString());
        click(settings, R.id.ll_clear_data);
        assertTrue(App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否删除缓存"));
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The same TextView reference is read again, so this checks that the label is updated in
        // place after the clear.
        assertEquals("0K", size.getText().toString());
        assertFalse(cached.exists());
        click(settings, R.id.tv_aboutUs);
        assertTrue(App.texts(App.next().getWindow().getDecorView()).contains("关于我们"));
    }
}
