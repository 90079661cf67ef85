/*
 * Drives the news, encyclopedia, Q&A, data-centre and modify screens against a StubServer that is
 * started before each test. The tests cover news paging into a detail page, filtering articles by
 * tag, keeping the tapped category marked after its row views are reused, searching and asking
 * questions, keeping tabs and pager in step, and validating an edited phone number. Each test
 * launches a screen through App and waits on visible text or widget state, because the data
 * arrives asynchronously. It then asserts on the shown texts, started intents, toasts or the
 * server's tables. tearDown closes every screen before stopping the server.
 */
package com.zenbetia.phfc.activity;

import static com.zenbetia.phfc.App.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SegmentTabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.utils.TimeUtils;
import com.zenbetia.phfc.widget.TagCloudView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** J15 news, J16 encyclopedia, J17 Q&A and J36 the data centre, through their screens and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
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
    public void newsPagesAndARowOpensItsDetail() throws Exception {
        NewsActivity news = App.launch(NewsActivity.class);
        // The first page has loaded once this row shows.
        TestServer.waitFor(() -> texts(news).contains("[租房须知]租房合同注意事项"));
        XRecyclerView list = news.findViewById(R.id.rv_houseNews);
        // Scrolls to the last row of the first page.
        list.scrollToPosition(9);
        TestServer.waitFor(() -> texts(news).contains("[楼市动态]锦绣华庭 主体封顶"));
        // Reporting the idle scroll state at the end of the list starts loading the next page.
        // More than 11 items means rows were added beyond the first ten and the extra adapter
        // item.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 11);
        list.scrollToPosition(10);
        TestServer.waitFor(() -> texts(news).contains("[楼市动态]阳光花园 样板间开放"));
        // This article has pictures, so its row shows the picture strip.
        View row = App.row(list, "[楼市动态]阳光花园 样板间开放");
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_pics).getVisibility());
        App.click(row);
        HouseNewsDetailActivity detail = App.next();
        TestServer.waitFor(() -> texts(detail).contains("阳光花园 样板间开放"));
        // The stored updatetime of news row 2 is formatted with TimeUtils.convertTime, so the
        // expected source line follows the data instead of a fixed date.
        JSONObject bean = server.find("news", "id", 2);
        assertTrue(texts(detail).contains("房产资讯详情"));
        assertTrue(texts(detail).contains("来源：晚报 " + TimeUtils.convertTime(bean.getIntValue("updatetime"))));
        WebView web = detail.findViewById(R.id.web_introduction);
        // The article body reaches the WebView through loadDataWithBaseURL, and the shadow keeps
        // the last call's HTML.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>阳光花园 样板间开放</h3>"));
    }

    @Test
    public void tagShowsItsArticles() throws Exception {
        BaikeActivity baike = App.launch(BaikeActivity.class);
        TestServer.waitFor(() -> texts(baike).contains("[租房须知]租房合同注意事项"));
        ListView menu = baike.findViewById(R.id.lv_menu);
        TestServer.waitFor(() -> menu.getChildCount() == 3);
        // Selects the first category, whose tags include "贷款".
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        TagCloudView tags = baike.findViewById(R.id.tag_baike);
        App.click(tags, "贷款");
        // The rental article disappearing shows that the filtered list has replaced the first one.
        TestServer.waitFor(() -> !texts(baike).contains("租房合同注意事项"));
        assertTrue(texts(baike).contains("[贷款]商业贷款与公积金贷款对比"));
        App.click(baike.getWindow().getDecorView(), "[贷款]商业贷款与公积金贷款对比");
        // The row's click starts a detail intent carrying the article id as the string "9".
        assertEquals("9", App.started().getStringExtra("id"));
    }

    @Test
    public void theTappedCategoryStaysMarkedWhenScrolledBack() throws Exception {
        // Thirty copies of the third baike row give the menu 33 categories, more than fit on
        // screen, so rows scroll out and their views are reused.
        for (int i = 0; i < 30; i++) {
            server.table("baike").add(server.table("baike").get(2));
        }
        BaikeActivity baike = App.launch(BaikeActivity.class);
        ListView menu = baike.findViewById(R.id.lv_menu);
        TestServer.waitFor(() -> menu.getCount() == 33);
        // Marks the second category.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        // One row's height is the scroll step.
        int row = menu.getChildAt(0).getHeight();
        // For i from -6 to -1 the list scrolls one row down. For i from 0 to 5 it scrolls one row
        // up, ending back at the top.
        for (int i = -6; i < 6; i++) { // six rows down and back, the rows' views reused as they go
            menu.scrollListBy(i < 0 ? row : -row);
            // Ten milliseconds let each scroll settle before the next one.
            App.pass(Duration.ofMillis(10));
        }
        assertEquals(0, menu.getFirstVisiblePosition());
        // After reuse, the view at position 1 must still carry the white marking background.
        assertEquals(Color.WHITE, ((ColorDrawable) menu.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void searchFindsQuestions() throws Exception {
        InterlocutionActivity qa = App.launch(InterlocutionActivity.class);
        TestServer.waitFor(() -> texts(qa).contains("期房和现房有什么区别？"));
        EditText key = qa.findViewById(R.id.search_et_input);
        shadowOf(qa).setCurrentFocus(key);
        key.setText("公积金");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> !texts(qa).contains("期房和现房有什么区别？"));
        assertTrue(texts(qa).contains("公积金贷款可以贷多少？"));
        // The answer line joins its label and date with exactly three spaces.
        assertTrue(texts(qa).contains("小编回答   2025-02-10"));
    }

    @Test
    public void askedQuestionIsStoredAndFound() throws Exception {
        InterlocutionActivity qa = App.launch(InterlocutionActivity.class);
        App.click(qa.findViewById(R.id.btn_ask));
        AddInterlocutionActivity ask = App.next();
        ((EditText) ask.findViewById(R.id.edt_content)).setText("学区房怎么选？");
        App.click(ask.findViewById(R.id.btn_commit));
        // The toast is checked only after the ask screen has finished.
        TestServer.waitFor(ask::isFinishing);
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        // A newly launched Q&A screen loads from the server, so finding the question there proves
        // it was stored.
        InterlocutionActivity again = App.launch(InterlocutionActivity.class);
        EditText key = again.findViewById(R.id.search_et_input);
        shadowOf(again).setCurrentFocus(key);
        key.setText("学区房");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> texts(again).contains("学区房怎么选？"));
    }

    @Test
    public void dataCentreTabsAndPagerKeepInStep() {
        DataCenterActivity centre = App.launch(DataCenterActivity.class);
        assertTrue(texts(centre).contains("数据中心"));
        // Tapping the third tab moves the pager to index 2.
        App.click(centre.getWindow().getDecorView(), "土地监控");
        ViewPager pager = centre.findViewById(R.id.vp_dataCenter);
        assertEquals(2, pager.getCurrentItem());
        // The opposite direction: moving the pager updates the selected tab.
        pager.setCurrentItem(1);
        assertEquals(1, ((SegmentTabLayout) centre.findViewById(R.id.tab_dataCenter)).getCurrentTab());
    }

    @Test
    public void modifyReturnsAValidEditedValue() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyActivity.class);
        intent.putExtra("hint", "联系电话");
        intent.putExtra("mobile", "13800000000");
        ModifyActivity modify = App.launch(intent);
        EditText value = modify.findViewById(R.id.ed_modify);
        assertTrue(texts(modify).contains("修改联系电话"));
        assertEquals("13800000000", value.getText().toString());
        // This value is rejected and the screen stays open.
        value.setText("12345");
        App.click(modify.findViewById(R.id.btn_save));
        assertFalse(modify.isFinishing());
        value.setText("13900000000");
        App.click(modify.findViewById(R.id.btn_save));
        // An accepted value finishes with RESULT_OK and is returned in the "info" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        assertEquals("13900000000", shadowOf(modify).getResultIntent().getStringExtra("info"));
    }
}
