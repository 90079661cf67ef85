/*
 * Drives the publishing screens through Robolectric against a test server started for each test,
 * covering branch cases of the listing forms and of the managers for a user's own listings. Each
 * test logs in, opens a screen from the Mine tab through PublishTest's static helpers, and acts on
 * views with click, which also lets the looper run. Replies arrive asynchronously, so each test
 * polls with TestServer.waitFor until screen text or server rows change. Assertions check both the
 * visible text and the server's tables. Tests also edit those tables directly to set up or alter
 * what the app loads next.
 */
package com.zenbetia.phfc.activity;

import static com.zenbetia.phfc.activity.PublishTest.click;
import static com.zenbetia.phfc.activity.PublishTest.loaded;
import static com.zenbetia.phfc.activity.PublishTest.login;
import static com.zenbetia.phfc.activity.PublishTest.mine;
import static com.zenbetia.phfc.activity.PublishTest.row;
import static com.zenbetia.phfc.activity.PublishTest.text;
import static com.zenbetia.phfc.activity.PublishTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** The branches the publishing jobs rest on: failed uploads, batch deletes, the package's urgency limit, edit forms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PublishBranchesTest {
    /**
     * Assigned in setUp and stopped in tearDown; tests look up, add and remove rows through it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        // Activities are closed before the server is stopped.
        App.closeAll();
        server.stop();
    }

    @Test
    public void aFailedUploadIsDroppedAfterAsking() throws Exception {
        // Tile 0 of the Mine grid opens the sale form; mine's generic return type lets it be
        // assigned without a cast.
        ReleasedForSaleActivity sale = mine(login("zhangsan"), 0);
        ((EditText) sale.findViewById(R.id.edt_title)).setText("两张图只传上一张");
        // The same PNG path is picked twice, once alone and once beside a second file.
        String a = PublishTest.photo("a.png");
        PublishTest.pick(sale, a);
        loaded();
        // the network drops while the second photo uploads
        System.setProperty(HttpManager.API_PROPERTY, "http://127.0.0.1:1");
        // The picker answers with the whole selection, so the first photo is listed again next to
        // the new one while the API property is unreachable.
        PublishTest.pick(sale, a, PublishTest.photo("b.png"));
        // The address is restored before posting, so only the upload fails and the later save
        // reaches the server; loaded() then waits for the failed upload's progress dialog to
        // close.
        System.setProperty(HttpManager.API_PROPERTY, server.url());
        loaded();
        click(sale.findViewById(R.id.btn_post));
        // Posting with a failed photo opens a question dialog instead of saving, and it is the
        // most recently shown dialog.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(App.texts(ask.getWindow().getDecorView()).contains("部分图上传失败，失败图片已移除是否继续发布？"));
        assertEquals(2, ((RecyclerView) sale.findViewById(R.id.rv_photos)).getAdapter().getItemCount());
        // The negative button keeps the form open; the next tap on post saves without asking
        // again.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(sale.isFinishing());

        // the form now holds only the uploaded photo and posts at once
        click(sale.findViewById(R.id.btn_post));
        TestServer.waitFor(sale::isFinishing);
        // Exactly one row with this title shows that the first tap on post stored nothing.
        assertEquals(1, server.table("secondhouses").stream()
                .filter(r -> "两张图只传上一张".equals(((JSONObject) r).getString("title"))).count());
        assertEquals(1, server.find("secondhouses", "title", "两张图只传上一张").getJSONArray("fyimages").size());
    }

    @Test
    public void batchDeleteTakesTheTickedRowsAndNeedsOne() throws Exception {
        // Tile 1 opens the manager for the user's sale listings.
        SalesManagerActivity manager = mine(login("wangwu"), 1);
        RecyclerView list = manager.findViewById(R.id.xrv_salesManager);
        // The header count is 5 only after the list reply has arrived, so nothing is tapped before
        // that.
        TestServer.waitFor(() -> text(manager, R.id.tv_mySales).equals("我的出售（共5套）"));
        click(manager.findViewById(R.id.tv_edit));
        click(manager.findViewById(R.id.tv_delete));
        // Delete with no row ticked only shows this toast; nothing is asked or removed.
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        click(row(list, "翡翠湾 2室朝南").findViewById(R.id.checkbox_sales));
        click(row(list, "锦绣华庭 2室近地铁").findViewById(R.id.checkbox_sales));
        // Two ticked rows are deleted together: the header falls from 5 to 3, and the edit
        // toggle's label returns to its starting text.
        click(manager.findViewById(R.id.tv_delete));
        waitToast("删除成功");
        assertEquals("我的出售（共3套）", text(manager, R.id.tv_mySales));
        assertEquals("编辑全部", text(manager, R.id.tv_edit));
        assertNull(row(list, "翡翠湾 2室朝南"));
        // Server rows 7 and 8 are removed as well as the shown rows.
        assertNull(server.find("secondhouses", "id", 7));
        assertNull(server.find("secondhouses", "id", 8));
    }

    @Test
    public void urgencyStopsAtThePackagesCount() throws Exception {
        SalesManagerActivity manager = mine(login("zhaoliu"), 1);
        RecyclerView list = manager.findViewById(R.id.xrv_salesManager);
        // The row must be laid out before its urgency button can be tapped.
        TestServer.waitFor(() -> row(list, "阳光花园 4室朝南") != null);
        // zhaoliu's package allows one urgent sale listing, and 桂花城 holds it
        click(row(list, "阳光花园 4室朝南").findViewById(R.id.btn_urgency));
        // the refusal shows nothing, so its reply is given time
        long until = System.currentTimeMillis() + 2000;
        // The deadline is 2 seconds after the tap; waitFor only passes time here so the refused
        // reply can be handled.
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
        // No toast at all was shown, so the latest toast text is null.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Row 12 keeps urgency 0, and its button still offers to mark it urgent.
        assertEquals(0, server.find("secondhouses", "id", 12).getIntValue("urgency"));
        assertEquals("急售", text(row(list, "阳光花园 4室朝南"), R.id.btn_urgency));

        // The slot is freed by cancelling urgency on the listing that holds it; waiting for its
        // label to change back keeps the retry from racing that reply.
        click(row(list, "桂花城 2室近地铁").findViewById(R.id.btn_urgency));
        waitToast("已取消急售");
        TestServer.waitFor(() -> text(row(list, "桂花城 2室近地铁"), R.id.btn_urgency).equals("急售"));
        click(row(list, "阳光花园 4室朝南").findViewById(R.id.btn_urgency));
        waitToast("已设为急售");
        // The retried request now stores urgency 1 on row 12.
        assertEquals(1, server.find("secondhouses", "id", 12).getIntValue("urgency"));
    }

    @Test
    public void editingASaleListingLoadsItsStoredValues() throws Exception {
        SalesManagerActivity manager = mine(login("zhangsan"), 1);
        RecyclerView list = manager.findViewById(R.id.xrv_salesManager);
        TestServer.waitFor(() -> row(list, "锦绣华庭 2室采光好") != null);
        click(row(list, "锦绣华庭 2室采光好").findViewById(R.id.btn_edit));
        // App.next returns the form that the edit button started.
        ReleasedForSaleActivity edit = App.next();
        assertEquals("修改出售", text(edit, R.id.tv_mid));
        assertEquals("提交修改", text(edit, R.id.btn_post));
        View form = edit.getWindow().getDecorView();
        // The form fills only after the listing's reply, so the title is awaited before any other
        // field is read.
        TestServer.waitFor(() -> text(form, R.id.edt_title).equals("锦绣华庭 2室采光好"));
        // Thirteen fields are joined in a fixed order so one comparison covers them all; the floor
        // field's own text contains " | ", so the expected string holds one more separator than
        // the join adds.
        assertEquals("锦绣华庭|住宅|72|2室2厅1卫|85|单层|第2层 | 共18层|精装|2011年|南北|锦绣华庭，业主诚心出售。|李女士|13800000001",
                String.join("|", text(form, R.id.tv_village), text(form, R.id.tv_houseType), text(form, R.id.edt_size),
                        text(form, R.id.tv_structure), text(form, R.id.edt_price), text(form, R.id.tv_floor_type),
                        text(form, R.id.tv_floor), text(form, R.id.tv_fixtrue), text(form, R.id.tv_year),
                        text(form, R.id.tv_direction), text(form, R.id.edt_description), text(form, R.id.edt_owner),
                        text(form, R.id.edt_mobile)));
        GridView signs = edit.findViewById(R.id.gv);
        StringBuilder ticked = new StringBuilder();
        // Each ticked box adds its text and a space, so two ticked boxes leave a trailing space.
        for (int i = 0; i < signs.getChildCount(); i++) {
            CheckBox box = signs.getChildAt(i).findViewById(R.id.checkbox);
            ticked.append(box.isChecked() ? box.getText() + " " : "");
        }
        assertEquals("学区房 地铁房 ", ticked.toString());
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.rv_photos)).getAdapter().getItemCount());

        ((EditText) edit.findViewById(R.id.edt_price)).setText("88");
        click(edit.findViewById(R.id.btn_post));
        TestServer.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(88, server.find("secondhouses", "id", 1).getIntValue("price"));
        assertEquals(1, server.find("secondhouses", "id", 1).getJSONArray("fyimages").size());
        TestServer.waitFor(() -> App.texts(row(list, "锦绣华庭 2室采光好")).contains("88万"));
    }

    @Test
    public void editFormsFillWhenTheirOptionsAnswerLast() throws Exception {
        MainActivity home = login("zhangsan");
        for (String kind : new String[]{"rent", "second"}) {
            // Builds the option route for each kind, RentHouse/rentHouseModelFieldOption and
            // SecondHouse/secondHouseModelFieldOption, answering with the first row of rentoptions
            // or secondoptions after call.server.wait(1500).
            server.route((kind.equals("rent") ? "RentHouse/" : "SecondHouse/") + kind + "HouseModelFieldOption", call -> {
                call.server.wait(1500);
                return call.server.table(kind + "options").getJSONObject(0);
            });
        }
        // The "id" extra opens the form in edit mode for rent row 2; the sale form below gets row
        // 1.
        ReleasedForRentActivity rent = App.launch(new Intent(home, ReleasedForRentActivity.class).putExtra("id", "2"));
        // A typed value and an option-backed value must both be filled, even though the options
        // reply comes after the listing.
        TestServer.waitFor(() -> text(rent, R.id.edt_price).equals("2600") && text(rent, R.id.tv_rent_type).equals("整租"));
        ReleasedForSaleActivity sale = App.launch(new Intent(home, ReleasedForSaleActivity.class).putExtra("id", "1"));
        TestServer.waitFor(() -> text(sale, R.id.edt_price).equals("85") && text(sale, R.id.tv_year).equals("2011年"));
    }

    @Test
    public void aPhotoDroppedAndPickedAgainIsUploadedAgain() throws Exception {
        // Tile 2 opens the rental form.
        ReleasedForRentActivity rent = mine(login("zhangsan"), 2);
        ((EditText) rent.findViewById(R.id.edt_title)).setText("去掉又选回的图");
        String a = PublishTest.photo("a.png"), b = PublishTest.photo("b.png");
        PublishTest.pick(rent, a, b);
        loaded();
        // Answering with only the second photo drops the first from the selection.
        PublishTest.pick(rent, b);
        App.pass(Duration.ofMillis(50));
        // The first photo returns after the second, and the stored row must list two images.
        PublishTest.pick(rent, b, a);
        loaded();
        click(rent.findViewById(R.id.btn_post));
        TestServer.waitFor(rent::isFinishing);
        assertEquals(2, server.find("renthouses", "title", "去掉又选回的图").getJSONArray("fyimages").size());
    }

    @Test
    public void photosArePostedInTheOrderPicked() throws Exception {
        ReleasedForSaleActivity sale = mine(login("zhangsan"), 0);
        ((EditText) sale.findViewById(R.id.edt_title)).setText("三张图按选的顺序");
        // These are http URLs rather than files written by photo().
        List<String> picked = Arrays.asList("http://127.0.0.1/files/house.png", "http://127.0.0.1/files/room.png",
                "http://127.0.0.1/files/scene.png");
        PublishTest.pick(sale, picked.toArray(new String[0]));
        // Post is tapped at once, with no loaded() wait.
        click(sale.findViewById(R.id.btn_post));
        TestServer.waitFor(sale::isFinishing);
        JSONArray stored = server.find("secondhouses", "title", "三张图按选的顺序").getJSONArray("fyimages");
        // Each stored image's url is compared with the picked list in order, so a reordering fails
        // the test.
        assertEquals(picked, stored.stream().map(i -> ((JSONObject) i).getString("url")).collect(Collectors.toList()));
    }

    @Test
    public void rowsThatMoveUpAfterADeleteStillShow() throws Exception {
        // Adds eight copies of rental row 5 with ids 101 to 108 and titles numbered 1 to 8, giving
        // the user 12 rentals in place of 4; the dateline text pads n with a single 0, which holds
        // only for n below 10.
        for (int n = 1; n <= 8; n++) {
            // Cloned so the puts below change the copy and leave row 5's fields as they are.
            JSONObject row = (JSONObject) server.find("renthouses", "id", 5).clone();
            row.put("id", 100 + n);
            row.put("title", "加推 " + n);
            row.put("dateline", "2020-01-0" + n + " 00:00:00");
            server.table("renthouses").add(row);
        }
        RentsManagerActivity manager = mine(login("wangwu"), 3);
        RecyclerView list = manager.findViewById(R.id.xrv_salesManager);
        TestServer.waitFor(() -> text(manager, R.id.tv_mySales).equals("我的出租（共12套）"));
        click(manager.findViewById(R.id.tv_edit));
        click(row(list, "阳光花园 3室拎包入住").findViewById(R.id.checkbox_sales));
        click(row(list, "桂花城 1室采光好").findViewById(R.id.checkbox_sales));
        click(manager.findViewById(R.id.tv_delete));
        waitToast("删除成功");
        // Scrolls to the last row, lets 100 ms pass, then reports an idle scroll state, as a
        // scroll that ends at the bottom would.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        App.pass(Duration.ofMillis(100));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // the two oldest listings were on page 2 and are now on page 1
        TestServer.waitFor(() -> {
            // Scrolled again on every poll, because row() finds only rows that are laid out and
            // the next page's rows come in below the visible ones.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return row(list, "加推 1") != null && row(list, "加推 2") != null;
        });
    }

    /** A pull down from the top of a list, as XRecyclerView reads a pull-to-refresh. */
    private static void pull(View list) {
        // The pull starts at the horizontal centre and moves 200 dp, converted to pixels by the
        // display density.
        float x = list.getWidth() / 2f, down = 200 * list.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Down at y 1, a move 50 ms later to 1 plus the pull length, then up at the same point 100
        // ms after the down.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 1 + down, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 1 + down, 0));
    }

    @Test
    public void anEmptyListReplyEndsThePullAndClearsTheRows() throws Exception {
        MainActivity home = login("zhangsan");
        // Each entry holds a Mine tile, the server table behind that manager, and a title the
        // logged-in user owns in that table.
        Object[][] managers = {{1, "secondhouses", "锦绣华庭 2室采光好"}, {3, "renthouses", "锦绣华庭 1室采光好"},
                {7, "rentalinneed", "求租整套三室，可长租。"}};
        for (Object[] m : managers) {
            Activity manager = mine(home, (Integer) m[0]);
            RecyclerView list = manager.findViewById(R.id.xrv_salesManager);
            TestServer.waitFor(() -> row(list, (String) m[2]) != null);
            // the user's items are deleted elsewhere
            JSONArray table = server.table((String) m[1]);
            // The rows with userid 1 are set aside so the same objects can be put back after the
            // empty reply.
            List<Object> own = table.stream().filter(r -> ((JSONObject) r).getIntValue("userid") == 1)
                    .collect(Collectors.toList());
            table.removeAll(own);
            // The pull's reply is now empty, and the shown row must disappear rather than stay
            // from the earlier load.
            pull(list);
            TestServer.waitFor(() -> row(list, (String) m[2]) == null);
            // Restoring the rows and pulling again shows that the list still refreshes after the
            // empty reply.
            table.addAll(own);
            pull(list);
            TestServer.waitFor(() -> row(list, (String) m[2]) != null);
        }
    }
}
