/*
 * Robolectric tests of the broker screens against the local StubServer. They cover a search on
 * BrokerListsActivity, the BrokerDetailActivity shop it opens, and the BrokerDetailActivity2 full
 * list with paging, a retry after a network error, and a next page fetched after the data
 * vanished. setUp adds ten listings so the full list needs a second page; tearDown destroys
 * launched screens and stops the server. Screens are read as text through App.texts, and each wait
 * steps the main looper until the expected state appears.
 */
package com.zenbetia.phfc.activity;

import static com.zenbetia.phfc.App.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import stubserver.StubServer;

/** J14: a broker found by key, the broker's shop and the paged full list of their listings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class BrokerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        JSONObject model = server.find("secondhouses", "id", 11);
        // Ten copies of listing 11, with ids 100 to 109 and numbered titles so they can be told
        // apart.
        for (int i = 0; i < 10; i++) {
            JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(model));
            row.put("id", 100 + i);
            row.put("title", "乐居小区" + i);
            server.table("secondhouses").add(row);
        }
    }

    @After
    public void tearDown() {
        App.closeAll();
        server.stop();
    }


    private static int rows(Activity activity) {
        // Counts listing rows by the "楼层" label starting a line: n labels split the text into n +
        // 1 pieces, and -1 keeps trailing empty pieces in the count.
        return texts(activity).split("\n楼层", -1).length - 1;
    }

    private static BrokerListsActivity search(String key) throws Exception {
        BrokerListsActivity list = App.launch(BrokerListsActivity.class);
        // Waits for the unfiltered list's first page before typing the key.
        TestServer.waitFor(() -> texts(list).contains("安居房产"));
        EditText input = list.findViewById(R.id.search_et_input);
        // Focus is put on the input as a tap would, before the IME search action fires the search.
        shadowOf(list).setCurrentFocus(input);
        input.setText(key);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return list;
    }

    /** Finds 赵六 by the company's name and opens the shop. */
    private static BrokerDetailActivity shop() throws Exception {
        BrokerListsActivity list = search("乐居");
        // The unfiltered entry disappearing shows that the search result has replaced the first
        // list.
        TestServer.waitFor(() -> !texts(list).contains("安居房产"));
        App.click(list.getWindow().getDecorView(), "赵六");
        BrokerDetailActivity shop = App.next();
        TestServer.waitFor(() -> texts(shop).contains("阳光花园 4室朝南"));
        return shop;
    }

    @Test
    public void aBrokerFoundByKeyShowsTheShopAndThePagedListings() throws Exception {
        BrokerDetailActivity shop = shop();
        assertTrue(texts(shop).contains("上次登录：尚未登录过\n联系电话：13900000004\n所属公司：乐居地产\n服务区域：郊县"));
        assertEquals(5 + 3, rows(shop));
        App.click(shop.getWindow().getDecorView(), "更多");
        BrokerDetailActivity2 all = App.next();
        TestServer.waitFor(() -> texts(all).contains("二手房源(共12套)"));
        // The full list first shows ten of its twelve listings; loadMore asks for the next page,
        // which brings the count to 12.
        assertEquals(10, rows(all));
        XRecyclerView rv = all.findViewById(R.id.rv);
        App.loadMore(rv);
        TestServer.waitFor(() -> rows(all) == 12);
    }

    @Test
    public void aKeyNoBrokerMatchesSaysSo() throws Exception {
        BrokerListsActivity list = search("无此人");
        TestServer.waitFor(() -> texts(list).contains("没有找到符合条件的中介经纪人"));
        assertFalse(texts(list).contains("王五"));
    }

    @Test
    public void retryOnTheFullListReloadsIt() throws Exception {
        BrokerDetailActivity shop = shop();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the full list opens straight onto the error text and retry
        // button, with no wait.
        shadowOf(cm).setActiveNetworkInfo(null);
        App.click(shop.getWindow().getDecorView(), "更多");
        BrokerDetailActivity2 all = App.next();
        assertTrue(texts(all).contains("网络错误，请检查后再重试\n重试"));
        shadowOf(cm).setActiveNetworkInfo(online);
        App.click(all.getWindow().getDecorView(), "重试");
        TestServer.waitFor(() -> texts(all).contains("二手房源(共12套)"));
        // Retry must reload the list in place rather than close the screen.
        assertFalse(all.isFinishing());
    }

    @Test
    public void aVanishedPageKeepsTheLoadedBrokersAndEndsTheLoading() throws Exception {
        // Nine copies of user 3, with ids from 100, give ten brokers on the first page.
        TestServer.copy(server, "users", "userid", 3, 9);
        BrokerListsActivity list = App.launch(BrokerListsActivity.class);
        XRecyclerView rows = list.findViewById(R.id.rv_broker);
        // The adapter holds one item beyond the ten brokers.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 10 + 1);
        // Emptying the users table leaves the next page with no brokers to return.
        server.table("users").clear();
        App.loadMore(rows);
        // loadingMore scrolls again and reports whether the footer still shows loading; the wait
        // ends once it does not.
        TestServer.waitFor(() -> !App.loadingMore(rows));
        assertEquals(View.VISIBLE, rows.getVisibility());
        // The list stays shown with its first ten brokers, and nothing is added.
        assertEquals(10 + 1, rows.getAdapter().getItemCount());
    }
}
