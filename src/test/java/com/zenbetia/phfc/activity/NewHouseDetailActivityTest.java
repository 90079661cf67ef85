/*
 * Tests the new-house detail screen and the screens it opens: house-type list and detail, project
 * news, full details, dialing, the calculator, and the booking and notice dialogs that post to the
 * server. project launches the screen for an id and blocks until an expected text appears, because
 * its parts arrive from the server asynchronously. open taps a view and returns the activity that
 * tap started, and fill acts on whichever dialog was shown last. Rows in the bookings and
 * subscriptions tables are read back to check what was posted.
 */
package com.zenbetia.phfc.activity;

import static com.zenbetia.phfc.App.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** J8 a new-house project and its parts; J9 its notices and viewing bookings (NoticeDialog). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewHouseDetailActivityTest {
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

    private static <T extends Activity> T open(Activity from, int id) {
        // The caller's variable type picks T; if a different activity started, the cast fails with
        // ClassCastException at that assignment.
        App.click(from.findViewById(id));
        return App.next();
    }

    private NewHouseDetailActivity project(String id, String wait) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHouseDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", "阳光花园");
        NewHouseDetailActivity screen = App.launch(intent);
        TestServer.waitFor(() -> texts(screen).contains(wait));
        return screen;
    }

    /** Fills the dialog the screen opened and commits it. */
    private static Dialog fill(String name, String phone) {
        // Always the latest dialog, so fill must come right after the tap that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edt_phone)).setText(phone);
        // Commits whatever was typed; for invalid input the screen answers with a toast instead of
        // posting.
        App.click(dialog.findViewById(R.id.btn_commit));
        return dialog;
    }

    @Test
    public void projectShowsItsNewsAndTypesAndLeadsToThem() throws Exception {
        // Waits for the house-type header before checking the other parts, which load separately.
        NewHouseDetailActivity screen = project("1", "户型介绍(共4种)");
        TestServer.waitFor(() -> texts(screen).contains("楼盘动态(2)"));
        // Price, opening date, address and property company are each on their own line of the
        // rendered text.
        assertTrue(texts(screen).contains("9800元/m²\n开盘时间：2025-02-18\n楼盘地址：建设路11号\n物业信息：阳光物业"));
        assertTrue(texts(screen).contains("阳光花园 样板间开放"));
        assertTrue(texts(screen).contains("A户型"));

        HouseTypeListActivity types = open(screen, R.id.tv_moreType);
        TestServer.waitFor(() -> texts(types).contains("D户型"));
        // Tapping a type's name in the list opens that type's detail screen.
        App.click(types.getWindow().getDecorView(), "B户型");
        HouseTypeDetailActivity type = App.next();
        TestServer.waitFor(() -> texts(type).contains("暂无户型解读"));
        assertTrue(texts(type).contains("阳光花园·B户型"));
        assertTrue(texts(type).contains("户  型：2室2厅1卫\n建筑面积：85m²"));

        HouseNewsListActivity news = open(screen, R.id.tv_moreNews);
        TestServer.waitFor(() -> texts(news).contains("阳光花园 一期开盘在即"));
        assertTrue(texts(news).contains("阳光花园 样板间开放"));

        HouseDetailActivity details = open(screen, R.id.tv_more);
        assertTrue(texts(details).contains("销售状态：期房"));
        App.click(screen.findViewById(R.id.tv_consultMobile));
        Intent dial = App.started();
        // ACTION_DIAL with a tel: URI only fills in the dialer and does not place a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000001", dial.getDataString());
        App.click(screen.findViewById(R.id.tv_cal));
        assertEquals("Calculator", App.started().getStringExtra("comeFrom"));
    }

    @Test
    public void bookingRaisesTheSignUpCountAndNoticesAreStored() throws Exception {
        // The project starts with 7 sign-ups; a successful booking raises the count to 8 and
        // closes the dialog.
        NewHouseDetailActivity screen = project("1", "已有7人报名");
        App.click(screen.findViewById(R.id.tv_baoming));
        Dialog booking = fill("王先生", "13800000000");
        TestServer.waitFor(() -> texts(screen).contains("已有8人报名"));
        assertEquals("预约看房成功", ShadowToast.getTextOfLatestToast());
        assertFalse(booking.isShowing());
        // The booking is stored as the first row of the server's bookings table.
        assertEquals("王先生", server.table("bookings").getJSONObject(0).getString("name"));

        App.click(screen.findViewById(R.id.tv_notification));
        Dialog notice = fill("李女士", "13900000000");
        TestServer.waitFor(() -> !notice.isShowing());
        assertEquals("开盘通知订阅成功", ShadowToast.getTextOfLatestToast());
        // The subscription row keeps the type sent for this notice and the project's id 1 as hsid.
        assertEquals(2, server.table("subscriptions").getJSONObject(0).getIntValue("type"));
        assertEquals(1, server.table("subscriptions").getJSONObject(0).getIntValue("hsid"));
    }

    @Test
    public void noticeNeedsNameThenPhone() throws Exception {
        NewHouseDetailActivity screen = project("1", "已有7人报名");
        App.click(screen.findViewById(R.id.tv_discounts));
        // A single space counts as an empty name; the name is checked before the phone.
        fill(" ", "13800000000");
        assertEquals("请输入您的姓名！", ShadowToast.getTextOfLatestToast());
        Dialog dialog = fill("王先生", " ");
        assertEquals("请输入您的联系方式！", ShadowToast.getTextOfLatestToast());
        // After 300 ms the dialog is still open and nothing has been posted, since both tries
        // failed validation.
        App.pass(Duration.ofMillis(300));
        assertTrue(dialog.isShowing());
        assertTrue(server.table("subscriptions").isEmpty());
    }

    @Test
    public void missingPartsAreHidden() throws Exception {
        // Id 999 matches no project: only the title shows, and 500 ms later the content container
        // is hidden.
        NewHouseDetailActivity gone = project("999", "新房详情");
        App.pass(Duration.ofMillis(500));
        assertEquals(View.GONE, gone.findViewById(R.id.container).getVisibility());

        // Project 4 has no types and no news, so both sections are hidden; it has no consult
        // number, so that tap starts nothing.
        NewHouseDetailActivity bare = project("4", "户型介绍(共0种)");
        TestServer.waitFor(() -> texts(bare).contains("金色家园"));
        assertEquals(View.GONE, bare.findViewById(R.id.ll_houseType).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.ll_houseNews_content).getVisibility());
        App.click(bare.findViewById(R.id.tv_consultMobile));
        assertNull(App.started());
        open(bare, R.id.tv_pic);
        // With no gallery images, opening the gallery shows a toast that it is empty.
        TestServer.waitFor(() -> "楼盘图集为空".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aVanishedNewsPageEndsTheLoadingAndAMissingTypeOpensNoImage() throws Exception {
        // Copies news rows so this project has more than one page of 10.
        TestServer.copy(server, "news", "id", 1, 10);
        HouseNewsListActivity news = App.launch(new Intent(RuntimeEnvironment.getApplication(),
                HouseNewsListActivity.class).putExtra("id", "1"));
        XRecyclerView rows = news.findViewById(R.id.rv_houseNews);
        // A first page of 10 rows plus one extra adapter item.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 10 + 1);
        // Emptying the table makes the next page come back empty; the empty message shows and
        // loading must stop.
        server.table("news").clear();
        App.loadMore(rows);
        TestServer.waitFor(() -> texts(news).contains("没有找到符合条件的资讯"));
        assertFalse(App.loadingMore(rows));

        // Id 99, passed as an int extra, matches no house type; tapping the image then starts no
        // viewer.
        HouseTypeDetailActivity type = App.launch(new Intent(RuntimeEnvironment.getApplication(),
                HouseTypeDetailActivity.class).putExtra("id", 99));
        App.click(type.findViewById(R.id.iv_houseType_img));
        assertNull(App.started());
    }
}
