/*
 * Robolectric tests of the account centre on the home screen. Each test runs against a stub server
 * that tearDown stops after closing the activities. A test logs in as a broker (wangwu) or a
 * personal user (zhangsan), or stays logged out, and launches the resulting intent. It gets the
 * centre's view from mine once the given text shows, then checks texts, badge visibility, where
 * grid taps lead through item, and the logout path on both the device and the server.
 */
package com.zenbetia.phfc.fragment;

import static com.zenbetia.phfc.activity.LoginRegisterTest.click;
import static com.zenbetia.phfc.activity.LoginRegisterTest.logIn;
import static com.zenbetia.phfc.activity.LoginRegisterTest.mine;
import static com.zenbetia.phfc.activity.LoginRegisterTest.scrollTo;
import static com.zenbetia.phfc.activity.LoginRegisterTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.activity.LoginActivity;
import com.zenbetia.phfc.activity.MainActivity;
import com.zenbetia.phfc.activity.ModifyBaseInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J22 my centre and J33 log out. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * A new stub server for each test; networkErrorShowsTheCachedRow stops it early to cut the
     * network.
     */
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

    /** Taps a grid's item; returns the intent of the screen it started, if any. */
    public static Intent item(View mine, int grid, int position) {
        GridView gv = mine.findViewById(grid);
        gv.performItemClick(gv.getAdapter().getView(position, null, gv), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return App.started();
    }

    /**
     * Tolerates null so that a tap that starts nothing can be checked with assertNull.
     */
    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void brokerCentreShowsProfilePackageAndNotices() throws Exception {
        View mine = mine(App.launch(logIn("wangwu")), "王五");
        String texts = App.texts(mine);
        // wangwu's data as the stub server holds it: a broker with 120 points, a package ending
        // 2030-12-31 and 10 posts.
        for (String text : new String[]{"个人中心-中介", "会员积分120", "套餐到期时间：2030-12-31", "发布10套"}) {
            assertTrue(text, texts.contains(text));
        }
        for (int badge : new int[]{R.id.rl_level, R.id.iv_verify1, R.id.iv_verify2}) {
            assertEquals(View.VISIBLE, mine.findViewById(badge).getVisibility());
        }
        // With -1 the renewal notice further down rv_mine comes on screen; scrolling back to 0
        // shows the grid again before its items are tapped.
        scrollTo(mine, R.id.rv_mine, -1);
        assertTrue(App.texts(mine).contains("套餐续费提醒"));
        scrollTo(mine, R.id.rv_mine, 0);
        // Item 1 is tapped first so that the latest toast is its own. For this verified broker it
        // only toasts and starts no screen, while item 0 opens the base-info editor.
        assertNull(screen(item(mine, R.id.gv_mine, 1)));
        assertEquals("已资格认证", ShadowToast.getTextOfLatestToast());
        assertEquals(ModifyBaseInfoActivity.class.getName(), screen(item(mine, R.id.gv_mine, 0)));
    }

    @Test
    public void personalCentreHidesBrokerBadgesAndLevel() throws Exception {
        View mine = mine(App.launch(logIn("zhangsan")), "张三");
        assertTrue(App.texts(mine).contains("个人中心-个人"));
        // Unlike the broker test, tv_credit is checked here too and must be gone for a personal
        // account.
        for (int badge : new int[]{R.id.rl_level, R.id.iv_verify1, R.id.iv_verify2, R.id.tv_credit}) {
            assertEquals(View.GONE, mine.findViewById(badge).getVisibility());
        }
    }

    @Test
    public void offlineCentreSendsEveryTapToLogin() throws Exception {
        View mine = mine(App.launch(MainActivity.class), "点击登录");
        // Logged out, the function grid, the mine grid and the name label each lead to
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), screen(item(mine, R.id.gv_function, 0)));
        assertEquals(LoginActivity.class.getName(), screen(item(mine, R.id.gv_mine, 2)));
        App.click(mine.findViewById(R.id.tv_name));
        assertEquals(LoginActivity.class.getName(), App.started().getComponent().getClassName());
    }

    @Test
    public void networkErrorShowsTheCachedRow() throws Exception {
        Intent home = logIn("wangwu");
        // The login intent is built while the server is up. Stopping the server before launch
        // makes the centre's requests fail, so the test expects 会员积分120 from what was kept at
        // login.
        server.stop();
        mine(App.launch(home), "会员积分120");
    }

    @Test
    public void logOutEndsTheTokenAndShowsLoggedOut() throws Exception {
        View mine = mine(App.launch(logIn("wangwu")), "王五");
        scrollTo(mine, R.id.rv_mine, -1);
        App.click(mine.findViewById(R.id.btn_logout));
        assertFalse(SPUtils.isOnline());
        // The default "x" tells a missing key apart from one stored as an empty string; the test
        // expects the empty string.
        assertEquals("", SPUtils.get(mine.getContext(), "token", "x"));
        waitToast("退出成功");
        assertFalse(App.texts(mine).contains("退出登录"));
        scrollTo(mine, R.id.rv_mine, 0);
        assertTrue(App.texts(mine).contains("点击登录"));
        // The server's users row for wangwu must lose its token as well, which shows the logout
        // reached the server.
        assertNull(server.find("users", "username", "wangwu").get("token"));
    }
}
