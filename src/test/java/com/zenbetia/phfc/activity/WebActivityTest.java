/*
 * Opens the web screen with explicit intents that carry url, comeFrom and, when asked, fromSplash.
 * It then reads the title bar, the URL its WebView last loaded and what back does. No server runs,
 * since the shadow WebView only records the URL it is asked to load.
 */
package com.zenbetia.phfc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19: the web page of each comeFrom the app passes: its title, its URL loaded, and where back leads. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static WebActivity open(String url, String comeFrom, boolean fromSplash) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("comeFrom", comeFrom);
        // The extra is left out rather than put as false, so the non-splash case sees no
        // fromSplash at all.
        if (fromSplash) {
            intent.putExtra("fromSplash", true);
        }
        return App.launch(intent);
    }

    @Test
    public void eachSourceShowsItsTitleAndLoadsItsPage() {
        // Each row holds comeFrom, the URL passed, and the title the screen must show for that
        // source.
        String[][] pages = {
                {"Banner", "http://www.estate.example/files/page.html", "详情"},
                {"TopNew", "http://www.estate.example/files/page.html", "头条"},
                {"DataCenters", "http://www.estate.example/index.php?g=Mobile&m=Sdata&a=app_policy", "数据中心"},
                {"Calculator", "http://api.housing.example/jisuanqi/", "房贷计算器"},
                {"BBS", "http://bbs.estate.example/", "论坛"},
                {"Service", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID", "在线咨询"}};
        for (String[] page : pages) {
            WebActivity web = open(page[1], page[0], false);
            assertEquals(page[2], ((TextView) web.findViewById(R.id.tv_mid)).getText().toString());
            // The URL must load unchanged, with nothing rewritten or appended by the screen.
            assertEquals(page[1], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void backClosesThePageAndLeadsHomeAfterTheSplashAd() {
        WebActivity web = open("http://bbs.estate.example/", "BBS", false);
        web.findViewById(R.id.iv_left).performClick();
        assertTrue(web.isFinishing());
        // Without fromSplash the left icon only finishes, starting no screen. After the splash ad,
        // back also starts the home screen.
        assertNull(App.started());
        WebActivity ad = open("http://www.estate.example/files/page.html", "Banner", true);
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
        assertEquals(MainActivity.class.getName(), App.started().getComponent().getClassName());
    }
}
