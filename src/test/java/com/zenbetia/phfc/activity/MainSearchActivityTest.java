/*
 * Tests the global search screen. Typing into the box inside sv_house makes the screen ask the
 * server for match counts per house type. Tapping a count row opens that type's list screen, or
 * for news lists the results in place, and chosen keys are kept as search history in the GreenDao
 * database. The helpers reach the box and the count list as children 0 and 1 of sv_house, and each
 * typing step waits until the screen's text shows the expected counts. setUp starts a new server
 * and launches the screen before each test.
 */
package com.zenbetia.phfc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.entity.HistorySearchBean;
import com.zenbetia.phfc.entity.HistorySearchBeanDao;
import com.zenbetia.phfc.utils.GreenDaoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** J4 and J35: the global search, its counts per type, the chosen type's list and the search history. */
@RunWith(RobolectricTestRunner.class)
public class MainSearchActivityTest {
    private StubServer server;
    private MainSearchActivity search;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        search = App.launch(MainSearchActivity.class);
    }

    @After
    public void tearDown() {
        App.closeAll();
        server.stop();
    }

    private String texts() {
        return App.texts(search);
    }

    private EditText box() {
        // The text box is the first child of sv_house; the cast fails if that child order changes.
        return (EditText) ((ViewGroup) search.findViewById(R.id.sv_house)).getChildAt(0);
    }

    private void type(String key, String count) throws Exception {
        box().setText(key);
        // Waits for the whole expected text as App.texts renders it, for example a type label with
        // its count on the next line.
        TestServer.waitFor(() -> texts().contains(count));
    }

    private void choose(int type) {
        ListView counts = (ListView) ((ViewGroup) search.findViewById(R.id.sv_house)).getChildAt(1);
        // Clicks the visible row at that index: 0 new houses, 1 second-hand, 2 rentals, 3 news,
        // the order in which the counts are shown.
        counts.performItemClick(counts.getChildAt(type), type, type);
    }

    private static List<HistorySearchBean> history() {
        // Loads every stored history row, whatever its user id.
        return GreenDaoHelper.getDaoSession().getHistorySearchBeanDao().loadAll();
    }

    @Test
    public void aCountPerTypeOpensThatTypesListWithTheKey() throws Exception {
        type("锦绣", "搜索新房：锦绣\n1条\n搜索二手房：锦绣\n2条\n搜索租房：锦绣\n2条\n搜索资讯：锦绣\n1条");
        choose(1);
        // Row 1 opens SecondHouseActivity, which gets the searched key as its "key" extra.
        SecondHouseActivity list = App.next();
        TestServer.waitFor(() -> App.texts(list).contains("二手房共2套房源"));
        assertEquals("锦绣", list.getIntent().getStringExtra("key"));
    }

    @Test
    public void aChosenKeyIsStoredOnceShownAsATagAndCleared() throws Exception {
        type("翡翠湾", "搜索租房：翡翠湾\n2条");
        choose(0);
        assertEquals(NewHouseActivity.class.getName(), App.started().getComponent().getClassName());
        choose(2);
        assertEquals(RentHouseActivity.class.getName(), App.started().getComponent().getClassName());
        // Choosing twice with the same key leaves a single history row; in this test, where no one
        // logs in, it is stored with user id "0".
        assertEquals(1, history().size());
        assertEquals("翡翠湾", history().get(0).getContent());
        assertEquals("0", history().get(0).getUserid());
        // Emptying the box brings back the history panel with the stored key as a tag.
        box().setText("");
        assertTrue(texts().contains("搜索历史\n翡翠湾"));
        // Tapping the tag runs that key's search again and shows fresh counts.
        App.click(search.getWindow().getDecorView(), "翡翠湾");
        TestServer.waitFor(() -> texts().contains("搜索二手房：翡翠湾\n2条"));
        search.findViewById(R.id.iv_clear_history).performClick();
        // Passing zero time lets pending posted work run, so the delete has happened before the
        // rows are counted.
        App.pass(Duration.ZERO);
        assertEquals(0, history().size());
        box().setText("");
        assertFalse(texts().contains("搜索历史\n翡翠湾"));
    }

    @Test
    public void theNewsCountListsTheNewsInPlace() throws Exception {
        type("二手房", "搜索资讯：二手房\n2条");
        choose(3);
        TestServer.waitFor(() -> texts().contains("二手房挂牌量上升"));
        assertTrue(texts().contains("二手房交易税费一览"));
        // News listed in place hides the history panel; emptying the box shows it again and hides
        // the result list.
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
        box().setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.xrv_search).getVisibility());
    }

    @Test
    public void aKeyNothingMatchesSaysSo() throws Exception {
        type("无此房源", "没有找到符合条件的数据");
    }

    @Test
    public void laterNewsPagesKeepTheSearchedKeyAndAVanishedPageEndsTheLoading() throws Exception {
        // Adds news rows so that the key matches 12 items, more than one page of 10.
        TestServer.copy(server, "news", "id", 7, 10);
        type("二手房", "搜索资讯：二手房\n12条");
        choose(3);
        XRecyclerView rows = search.findViewById(R.id.xrv_search);
        // One page of 10 news rows plus one extra adapter item.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 10 + 1);
        // The box now holds a broader key that is not chosen again, so the list keeps its old
        // search.
        type("房", "搜索资讯：房\n16条");
        App.loadMore(rows);
        TestServer.waitFor(() -> !App.loadingMore(rows));
        // The next page still uses the chosen key: 10 + 2 rows plus the extra item make 13, not
        // pages of the 16 matches for the new key.
        assertEquals(12 + 1, rows.getAdapter().getItemCount());

        choose(3);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 10 + 1);
        // With the table emptied, the next page comes back empty; the screen shows its empty
        // message and the loading indicator must stop.
        server.table("news").clear();
        App.loadMore(rows);
        TestServer.waitFor(() -> texts().contains("没有找到符合条件的数据"));
        assertFalse(App.loadingMore(rows));
    }
}
