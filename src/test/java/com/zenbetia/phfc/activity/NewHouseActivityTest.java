/*
 * Tests the new-house list screen: filtering by the option rows the server sends, searching from
 * the SearchView2 box, paging with load-more, and opening a project. setUp launches the screen and
 * waits until its header counts all 11 houses, so each test starts from a loaded first page. The
 * decor view in root is used to find and tap views by their text.
 */
package com.zenbetia.phfc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.utils.GreenDaoHelper;
import com.zenbetia.phfc.widget.SearchView2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.StubServer;

/** J5: new houses, filtered by the server's option rows and the search box, paged. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class NewHouseActivityTest {
    private StubServer server;
    private NewHouseActivity screen;
    private View root;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        screen = App.launch(NewHouseActivity.class);
        root = screen.getWindow().getDecorView();
        TestServer.waitFor(() -> App.texts(root).contains("新房共11套房源"));
    }

    @After
    public void tearDown() {
        App.closeAll();
        server.stop();
    }

    private static EditText box(NewHouseActivity screen) {
        // The EditText is child 0 of SearchView2, and the list of earlier keys is child 1.
        return (EditText) ((SearchView2) screen.findViewById(R.id.sv_house)).getChildAt(0);
    }

    private void search(String key) {
        EditText box = box(screen);
        box.setText(key);
        // Sends the keyboard's search action, as pressing search on the keyboard would, rather
        // than tapping a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void pagesFiltersAndOpensAProject() throws Exception {
        XRecyclerView list = screen.findViewById(R.id.rv_newhouse);
        RecyclerView.Adapter<?> rows = list.getAdapter();
        // First page: 1 header item + 10 houses + 1 more item = 12; after load-more the 11th house
        // makes 13.
        assertEquals(1 + 10 + 1, rows.getItemCount());
        App.loadMore(list);
        TestServer.waitFor(() -> rows.getItemCount() == 1 + 11 + 1);
        // Scrolls back to the top and lets 10 ms pass, so the filter options in the header are
        // laid out before they are tapped.
        list.scrollToPosition(0);
        App.pass(Duration.ofMillis(10));

        // Filters narrow the result one after another: the district option leaves 3 houses, and
        // adding the price range leaves 1.
        App.click(root, "城区");
        TestServer.waitFor(() -> App.texts(root).contains("新房共3套房源"));
        App.click(root, "8000-12000元");
        TestServer.waitFor(() -> App.texts(root).contains("新房共1套房源"));
        assertTrue(App.texts(root).contains("香榭丽都"));
        App.click(root, "香榭丽都");
        // Tapping the row starts the detail screen with the project's id as a string extra.
        assertEquals("6", App.started().getStringExtra("id"));
    }

    @Test
    public void aHouseWithoutAStateShowsNoBadgeInAReusedRow() throws Exception {
        // Removing the state field of the house with id 3 checks that its row hides the sell
        // badge, even when that row's view is reused after showing a badge.
        server.find("newhouses", "id", 3).remove("state");
        search("翡翠");
        TestServer.waitFor(() -> App.texts(root).contains("新房共1套房源"));
        assertEquals(View.GONE, App.row(root, "翡翠湾").findViewById(R.id.tv_sell).getVisibility());
    }

    @Test
    public void theSearchBoxKeepsItsHistoryAndResetClearsAll() throws Exception {
        search("湾");
        TestServer.waitFor(() -> App.texts(root).contains("新房共2套房源"));
        assertEquals("湾", GreenDaoHelper.getDaoSession().getHistorySearchBeanDao().loadAll().get(0).getContent());
        // A second screen gets the stored key: clearing and then requesting focus on its box shows
        // the list of earlier keys, with this key first.
        NewHouseActivity later = App.launch(NewHouseActivity.class);
        box(later).clearFocus();
        box(later).requestFocus();
        ListView hints = (ListView) ((SearchView2) later.findViewById(R.id.sv_house)).getChildAt(1);
        assertEquals(View.VISIBLE, hints.getVisibility());
        assertEquals("湾", hints.getAdapter().getItem(0));
        // root still belongs to the first screen, so this filter and the reset below act there.
        App.click(root, "期房");
        TestServer.waitFor(() -> App.texts(root).contains("新房共0套房源"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_emptyHouse).getVisibility());

        // Reset drops every filter and the search key, going back to all 11 houses, and hides the
        // empty message.
        App.click(root, "重置");
        TestServer.waitFor(() -> App.texts(root).contains("新房共11套房源"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_emptyHouse).getVisibility());
        App.click(root, "显示更多搜索条件");
        App.pass(Duration.ofMillis(10));
        assertTrue(App.texts(root).contains("类型:\n住宅"));
    }

    @Test
    public void aVanishedPageEndsTheLoading() throws Exception {
        // With the table emptied, the load-more request returns no rows; the header then counts 0
        // and loading must stop.
        server.table("newhouses").clear();
        XRecyclerView list = screen.findViewById(R.id.rv_newhouse);
        App.loadMore(list);
        TestServer.waitFor(() -> App.texts(root).contains("新房共0套房源"));
        assertFalse(App.loadingMore(list));
    }
}
