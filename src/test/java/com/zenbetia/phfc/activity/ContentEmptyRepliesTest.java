/*
 * Checks how the news, encyclopedia and Q&A screens behave when a reply is empty: an unknown
 * article id, an empty news table, a tag with no articles, a search key with no match and a
 * further page that returns nothing. It also checks that a blank question is never stored. A
 * StubServer is started before each test and stopped after all screens are closed. Each screen
 * loads asynchronously, so every check first waits on a visible condition through
 * TestServer.waitFor.
 */
package com.zenbetia.phfc.activity;

import static com.zenbetia.phfc.App.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The "404" replies and empty keys that news, encyclopedia and Q&A rest on. */
@RunWith(RobolectricTestRunner.class)
public class ContentEmptyRepliesTest {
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
    public void missingArticleAndEmptyNewsListShowTheEmptyView() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseNewsDetailActivity.class);
        // The test expects id 99 to find no article, so the detail screen hides the article block
        // and shows its empty view.
        HouseNewsDetailActivity detail = App.launch(intent.putExtra("id", "99"));
        TestServer.waitFor(() -> detail.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_news).getVisibility());
        // Clearing the table only after the detail check leaves the news list launched next with
        // an empty first page.
        server.table("news").clear();
        NewsActivity news = App.launch(NewsActivity.class);
        TestServer.waitFor(() -> news.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, news.findViewById(R.id.rv_houseNews).getVisibility());
    }

    @Test
    public void tagWithoutArticlesShowsTheEmptyText() throws Exception {
        BaikeActivity baike = App.launch(BaikeActivity.class);
        ListView menu = baike.findViewById(R.id.lv_menu);
        // The category rows must be laid out before one can be clicked, or there would be no child
        // at index 2.
        TestServer.waitFor(() -> menu.getChildCount() == 3);
        // Picks the third category; its tag cloud holds both tags tapped below.
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        // This tag has no articles, so the list gives way to the empty text.
        App.click(baike.findViewById(R.id.tag_baike), "租房合同");
        TestServer.waitFor(() -> baike.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, baike.findViewById(R.id.rv_baike).getVisibility());
        // Switching to a tag that has articles must bring the list back and hide the empty text
        // again.
        App.click(baike.findViewById(R.id.tag_baike), "租房须知");
        TestServer.waitFor(() -> texts(baike).contains("[租房须知]租房合同注意事项"));
        assertEquals(View.GONE, baike.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void searchWithoutMatchShowsNoQuestionsAndClearingShowsAll() throws Exception {
        InterlocutionActivity qa = App.launch(InterlocutionActivity.class);
        TestServer.waitFor(() -> texts(qa).contains("期房和现房有什么区别？"));
        EditText key = qa.findViewById(R.id.search_et_input);
        // The input gets focus before the search action, as it would when the user types into it.
        shadowOf(qa).setCurrentFocus(key);
        key.setText("学区");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> texts(qa).contains("暂无问答"));
        assertFalse(texts(qa).contains("期房和现房有什么区别？"));
        // The delete icon clears the key, and the full list must return without the "暂无问答" line.
        App.click(qa.findViewById(R.id.search_iv_delete));
        TestServer.waitFor(() -> texts(qa).contains("期房和现房有什么区别？"));
        assertFalse(texts(qa).contains("暂无问答"));
    }

    @Test
    public void blankQuestionIsNotSent() {
        AddInterlocutionActivity ask = App.launch(AddInterlocutionActivity.class);
        ((EditText) ask.findViewById(R.id.edt_content)).setText("  ");
        App.click(ask.findViewById(R.id.btn_commit));
        // One second gives any request the click might start time to reach the server before the
        // table is counted.
        App.pass(java.time.Duration.ofSeconds(1));
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
        // The questions table still holds its five starting rows, so nothing was stored.
        assertEquals(5, server.table("questions").size());
    }

    @Test
    public void aVanishedNewsPageKeepsTheLoadedRowsAndEndsTheLoading() throws Exception {
        NewsActivity news = App.launch(NewsActivity.class);
        XRecyclerView rows = news.findViewById(R.id.rv_houseNews);
        // Ten loaded rows plus one extra item that the list's adapter also counts.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 10 + 1);
        server.table("news").clear();
        App.loadMore(rows);
        // Load-more must end even though the next page came back empty.
        TestServer.waitFor(() -> !App.loadingMore(rows));
        assertEquals(View.VISIBLE, rows.getVisibility());
        // The rows already loaded stay visible and are not replaced by the empty view.
        assertEquals(10 + 1, rows.getAdapter().getItemCount());
    }
}
