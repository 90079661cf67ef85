/*
 * Exercises the second-hand and rental lists: a room filter, the three sort buttons that share one
 * direction, a search key stored in history, paging, the empty hint, and retrying after a start
 * that failed. Helpers read the window: shows looks for a view carrying a text, firstRow takes the
 * first row title after the header's count, and search types a key and fires the search action. A
 * StubServer is started before each test; the last test restarts it on a new port.
 */
package com.zenbetia.phfc.activity;

import static com.zenbetia.phfc.App.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.utils.GreenDaoHelper;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** J6 and J7: the second-hand and rental lists with their filters, sort buttons, key (J35 history) and paging. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ListingListsTest {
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

    /**
     * True when App.find locates a view with this text in the window.
     */
    private static boolean shows(Activity activity, String text) {
        return App.find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The title of the list's first row, under the header's count. */
    private static String firstRow(Activity activity) {
        String texts = texts(activity);
        // Skips the 4 characters of "套房源\n" and keeps the next line. For example, "二手房共12套房源\n翡翠湾
        // 2室朝南\n…" gives "翡翠湾 2室朝南".
        return texts.substring(texts.indexOf("套房源\n") + 4).split("\n")[0];
    }

    private static void search(Activity activity, String key) {
        // The search view's first child is its text field.
        EditText input = (EditText) ((ViewGroup) activity.findViewById(R.id.sv_house)).getChildAt(0);
        input.setText(key);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aFilterAndASortChangeTheSecondHandList() throws Exception {
        SecondHouseActivity list = App.launch(SecondHouseActivity.class);
        TestServer.waitFor(() -> texts(list).contains("二手房共12套房源"));
        // The four-room filter narrows the 12 listings to 3.
        App.click(list.getWindow().getDecorView(), "四室");
        TestServer.waitFor(() -> texts(list).contains("二手房共3套房源"));
        assertEquals("阳光花园 4室朝南", firstRow(list));
        assertFalse(texts(list).contains("翡翠湾 2室朝南"));
        App.click(list.getWindow().getDecorView(), "总价");
        TestServer.waitFor(() -> firstRow(list).equals("金色家园 4室采光好"));
        // Reset brings back the full, unsorted list of 12.
        App.click(list.getWindow().getDecorView(), "重置");
        TestServer.waitFor(() -> texts(list).contains("二手房共12套房源"));
        App.click(list.getWindow().getDecorView(), "翡翠湾 2室朝南");
        assertEquals("8", App.started().getStringExtra("id"));
    }

    @Test
    public void aKeyFiltersTheRentalsIsKeptInHistoryAndPagesLoad() throws Exception {
        RentHouseActivity list = App.launch(RentHouseActivity.class);
        TestServer.waitFor(() -> texts(list).contains("租房共11套房源"));
        // This rental is not on the first page, so it appears only after loading more.
        assertFalse(texts(list).contains("锦绣华庭 1室近地铁"));
        XRecyclerView rows = list.findViewById(R.id.rv_newhouse);
        App.loadMore(rows);
        TestServer.waitFor(() -> texts(list).contains("锦绣华庭 1室近地铁"));
        search(list, "翡翠湾");
        TestServer.waitFor(() -> texts(list).contains("租房共2套房源"));
        assertFalse(texts(list).contains("桂花城"));
        // The key is stored as the first history entry.
        assertEquals("翡翠湾", GreenDaoHelper.getDaoSession().getHistorySearchBeanDao().loadAll().get(0).getContent());
    }

    @Test
    public void eachSortTapTurnsTheDirectionSharedByTheThreeButtons() throws Exception {
        SecondHouseActivity list = App.launch(SecondHouseActivity.class);
        TestServer.waitFor(() -> texts(list).contains("二手房共12套房源"));
        App.click(list.getWindow().getDecorView(), "总价");
        TestServer.waitFor(() -> firstRow(list).equals("金色家园 4室采光好"));
        // A second tap on the same button reverses the order.
        App.click(list.getWindow().getDecorView(), "总价");
        TestServer.waitFor(() -> firstRow(list).equals("桂花城 3室采光好"));
        // The area button turns the shared direction once more, and the row at the top matches the
        // first total-price sort.
        App.click(list.getWindow().getDecorView(), "面积");
        TestServer.waitFor(() -> firstRow(list).equals("金色家园 4室采光好"));
        App.click(list.getWindow().getDecorView(), "重置");
        // Reset returns the list to its original order.
        TestServer.waitFor(() -> firstRow(list).equals("翡翠湾 2室朝南"));
    }

    @Test
    public void aKeyNothingMatchesShowsTheEmptyHint() throws Exception {
        SecondHouseActivity list = App.launch(SecondHouseActivity.class);
        TestServer.waitFor(() -> texts(list).contains("二手房共12套房源"));
        search(list, "无此小区");
        TestServer.waitFor(() -> texts(list).contains("二手房共0套房源"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_emptyHouse).getVisibility());
        assertFalse(texts(list).contains("翡翠湾 2室朝南"));
        // The empty hint shows along with the link to more search conditions.
        assertTrue(texts(list).contains("显示更多搜索条件"));
    }

    @Test
    public void aVanishedPageEndsTheLoadingOfBothLists() throws Exception {
        RentHouseActivity rent = App.launch(RentHouseActivity.class);
        SecondHouseActivity second = App.launch(SecondHouseActivity.class);
        TestServer.waitFor(() -> texts(rent).contains("租房共11套房源") && texts(second).contains("二手房共12套房源"));
        // With both tables cleared, the next page of each list comes back empty.
        server.table("renthouses").clear();
        server.table("secondhouses").clear();
        for (Activity list : new Activity[]{rent, second}) {
            // Both list screens use the same id for their rows.
            XRecyclerView rows = list.findViewById(R.id.rv_newhouse);
            App.loadMore(rows);
            TestServer.waitFor(() -> texts(list).contains("共0套房源"));
            assertFalse(App.loadingMore(rows));
        }
    }

    @Test
    public void retryAfterAFailedStartAlsoFetchesTheSortButtons() throws Exception {
        // The server is stopped first, so both screens fail to start and show a retry button.
        server.stop();
        RentHouseActivity rent = App.launch(RentHouseActivity.class);
        SecondHouseActivity second = App.launch(SecondHouseActivity.class);
        TestServer.waitFor(() -> shows(rent, "重试") && shows(second, "重试"));
        // Port 0 lets the system pick a free port, and the API property is set to the new server's
        // url.
        server = new StubServer(0).start();
        System.setProperty(HttpManager.API_PROPERTY, server.url());
        for (Activity list : new Activity[]{rent, second}) {
            App.click(list.getWindow().getDecorView(), "重试");
            // Retrying must also load the sort buttons, and tapping one must work.
            TestServer.waitFor(() -> shows(list, "面积"));
            App.click(list.getWindow().getDecorView(), "面积");
        }
    }
}
