/*
 * Runs the main publishing flows end to end in Robolectric: posting sale, rental and want-to-buy
 * listings, then refreshing, marking, editing and deleting one's own, checking both the screens
 * and the server's stored rows. It also holds the static helpers PublishBranchesTest imports.
 * login returns the home screen, mine switches the home pager to its second page and clicks a tile
 * of the function grid, and click, tapRow, pick, village and tapDialog drive views, dialogs and
 * the screens they start, passing looper time where needed. Screen text is read through text and
 * row, and asynchronous replies are awaited with TestServer.waitFor, loaded and waitToast.
 */
package com.zenbetia.phfc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.widget.photopicker.PhotoPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

/** The publishing jobs J18, J26–J31 through the app's screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PublishTest {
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

    /** Logs in through LoginActivity; returns the home screen that AppUtils.login opens. */
    static MainActivity login(String username) throws Exception {
        // Every user logs in with the same password.
        LoginActivity login = App.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_username)).setText(username);
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        // Waits until the login screen finishes, so App.next returns the home screen it started.
        TestServer.waitFor(login::isFinishing);
        return App.next();
    }

    /** Opens the Mine tab and taps one of its function tiles; returns the screen it opens. */
    static <T extends Activity> T mine(MainActivity main, int tile) throws Exception {
        ((ViewPager) main.findViewById(R.id.main_viewPager)).setCurrentItem(1);
        // 100 ms pass after switching the pager page before the grid is clicked.
        App.pass(Duration.ofMillis(100));
        AdapterView<?> grid = main.findViewById(R.id.gv_function);
        // The tile is a position in the grid's adapter; tests use 0 and 2 for the sale and rental
        // forms, 1 and 3 for their managers, 4 for want-to-buy, and 7 for rental requests.
        shadowOf(grid).performItemClick(tile);
        return App.next();
    }

    /** The shown row of a list that contains the text, or null. */
    static View row(ViewGroup list, String text) {
        // Only children that are laid out are searched, so a row still in the adapter but off
        // screen gives null; the h2000dp qualifier gives the tests a 2000 dp tall screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (App.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A click, then the looper runs on (ButterKnife takes no second click before that). */
    static void click(View view) {
        // performClick runs the listener at once; the 50 ms pass then lets posted work run before
        // the next step.
        view.performClick();
        App.pass(Duration.ofMillis(50));
    }

    static void tapDialog(String text) {
        // Takes the most recently shown dialog, so it must follow the click that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(App.find(dialog.getWindow().getDecorView(), text));
    }

    /** A tap on a RecyclerView's row, as RecyclerItemClickListener reads it. */
    static void tapRow(RecyclerView rv, int position) {
        // findViewByPosition gives null for a row that is not laid out, and the next line then
        // throws.
        View row = rv.getLayoutManager().findViewByPosition(position);
        // The centre of the row in the RecyclerView's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the same point, a tap with no movement in between.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Picks photos on the form: taps its add tile and answers the picker with the given files. */
    static void pick(Activity form, String... paths) {
        RecyclerView photos = form.findViewById(R.id.rv_photos);
        // The last adapter item is treated as the add tile.
        tapRow(photos, photos.getAdapter().getItemCount() - 1);
        Intent picker = App.started();
        assertTrue(picker.getComponent().getClassName().endsWith("PhotoPickerActivity"));
        // The list is the whole selection, so paths left out are dropped from the form, as the
        // branch tests rely on.
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(paths));
        // Delivers RESULT_OK with the paths under the picker's key, as if the picker had returned
        // them.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
    }

    static String photo(String name) throws Exception {
        // Written to the app's cache directory; a second call with the same name overwrites the
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 ARGB bitmap encoded as PNG at quality 100.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Chooses a village on a form through ChooseVillageActivity. */
    static void village(Activity form, String key) throws Exception {
        click(form.findViewById(R.id.tv_village));
        Intent open = App.started();
        // The chooser is launched by hand from the intent the tap started.
        ChooseVillageActivity village = App.launch(open);
        ((EditText) village.findViewById(R.id.search_et_input)).setText(key);
        // 600 ms pass after typing before the result list is polled.
        App.pass(Duration.ofMillis(600));
        ListView list = village.findViewById(R.id.lv_village);
        TestServer.waitFor(() -> list.getAdapter().getCount() > 0);
        // Picks the first result, which sets the chooser's result intent.
        shadowOf(list).performItemClick(0);
        // Hands that result back to the form, as if the chooser had finished.
        shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(village).getResultIntent());
    }

    /** Waits until the requests that show a progress dialog (the uploads) have answered. */
    static void loaded() throws Exception {
        // Passes once no shown ProgressDialog is still showing, whichever request opened it.
        TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    static void waitToast(String text) throws Exception {
        // String.valueOf turns a null toast text into "null", so the comparison never throws
        // before a toast appears.
        TestServer.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    static String text(View root, int id) {
        // The view must exist and be a TextView, or this throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Searches from the decor view, so any view in the screen's window is found.
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void publishASaleListingWithAPhotoAndFindItInTheLists() throws Exception {
        // Tile 0 opens the sale form, whose title bar is checked first.
        ReleasedForSaleActivity sale = mine(login("zhangsan"), 0);
        assertEquals("发布出售", text(sale, R.id.tv_mid));
        // The tag grid's adapter is set only after the form's options reply.
        TestServer.waitFor(() -> ((AdapterView<?>) sale.findViewById(R.id.gv)).getAdapter() != null);
        ((EditText) sale.findViewById(R.id.edt_title)).setText("桂花城 新上两室");
        village(sale, "桂花");
        click(sale.findViewById(R.id.tv_houseType));
        // The type dialog is confirmed with its default choice.
        tapDialog("确定");
        click(sale.findViewById(R.id.tv_floor_type));
        tapDialog("单层");
        click(sale.findViewById(R.id.tv_floor));
        tapDialog("确定");
        ((EditText) sale.findViewById(R.id.edt_size)).setText("80");
        ((EditText) sale.findViewById(R.id.edt_price)).setText("96");
        pick(sale, photo("a.png"));
        loaded();
        click(sale.findViewById(R.id.btn_post));
        TestServer.waitFor(sale::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        JSONObject stored = server.find("secondhouses", "title", "桂花城 新上两室");
        assertEquals("桂花城", stored.getString("village"));
        assertEquals("住宅", stored.getString("type"));
        // Derived from the posted values: price 96 in units of 10000 over size 80 gives 960000 /
        // 80 = 12000.
        assertEquals(12000, stored.getIntValue("price_per"));
        // The image URL points under the server's /files/, so the photo was uploaded before the
        // save.
        assertTrue(stored.getJSONArray("fyimages").getJSONObject(0).getString("url").startsWith(server.url() + "/files/"));
        SalesManagerActivity mine = App.launch(SalesManagerActivity.class);
        TestServer.waitFor(() -> row(mine.findViewById(R.id.xrv_salesManager), "桂花城 新上两室") != null);
        // The header counts the new listing, 4 in all.
        assertEquals("我的出售（共4套）", text(mine, R.id.tv_mySales));
        // The public board is searched with the "key" extra and must report exactly one match.
        SecondHouseActivity board = App.launch(new Intent(sale, SecondHouseActivity.class).putExtra("key", "新上两室"));
        TestServer.waitFor(() -> App.texts(board).contains("二手房共1套房源"));
    }

    @Test
    public void publishARentalListingAndFindItInMyRentals() throws Exception {
        ReleasedForRentActivity rent = mine(login("zhangsan"), 2);
        // Waits for the price unit label before filling the form.
        TestServer.waitFor(() -> text(rent, R.id.tv_pricetype).equals("元/月"));
        ((EditText) rent.findViewById(R.id.edt_title)).setText("梧桐苑 整租一室");
        village(rent, "梧桐");
        click(rent.findViewById(R.id.tv_rent_type));
        tapDialog("整租");
        click(rent.findViewById(R.id.tv_paytype));
        tapDialog("确定");
        shadowOf((AdapterView<?>) rent.findViewById(R.id.gv)).performItemClick(0);
        ((EditText) rent.findViewById(R.id.edt_price)).setText("1500");
        click(rent.findViewById(R.id.btn_post));
        TestServer.waitFor(rent::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = server.find("renthouses", "title", "梧桐苑 整租一室");
        assertEquals("梧桐苑", stored.getString("village"));
        assertEquals("整租", stored.getString("renttype"));
        // Confirming the pay dialog with its default stores paytype_1 as 1.
        assertEquals(1, stored.getIntValue("paytype_1"));
        assertEquals("床,衣柜,空调,热水器,洗衣机,冰箱,宽带", stored.getString("configure"));

        RentsManagerActivity mine = App.launch(RentsManagerActivity.class);
        TestServer.waitFor(() -> row(mine.findViewById(R.id.xrv_salesManager), "梧桐苑 整租一室") != null);
    }

    @Test
    public void refreshAndDeleteMySaleListingsAndMyCentreFollows() throws Exception {
        // The home screen is kept so its sale count can be checked after the delete.
        MainActivity home = login("wangwu");
        SalesManagerActivity manager = mine(home, 1);
        TextView secondCount = home.findViewById(R.id.tv_secondcount);
        TestServer.waitFor(() -> secondCount.getText().toString().equals("5套"));
        RecyclerView list = manager.findViewById(R.id.xrv_salesManager);
        TestServer.waitFor(() -> text(manager, R.id.tv_mySales).equals("我的出售（共5套）"));
        View top = row(list, "翡翠湾 2室朝南");
        // The row shows its stored refresh time before the refresh.
        assertTrue(App.texts(top).contains("刷新时间：2025-06-02 16:00:00"));
        click(top.findViewById(R.id.btn_refresh));
        waitToast("刷新成功");
        // The new refresh time is read from the stored row rather than computed, so the shown text
        // is compared with exactly that value.
        String now = server.find("secondhouses", "id", 8).getString("dateline");
        TestServer.waitFor(() -> App.texts(list).contains("刷新时间：" + now));

        click(row(list, "翡翠湾 2室朝南").findViewById(R.id.btn_del));
        waitToast("删除成功");
        assertEquals("我的出售（共4套）", text(manager, R.id.tv_mySales));
        assertNull(row(list, "翡翠湾 2室朝南"));
        assertNull(server.find("secondhouses", "id", 8));
        // The home screen is resumed so it reloads its count, which falls from 5 to 4.
        App.resume(home);
        TestServer.waitFor(() -> secondCount.getText().toString().equals("4套"));
    }

    @Test
    public void markUrgentAndEditMyRentalListing() throws Exception {
        // Tile 3 opens the rental manager, which lists 4 rentals for this user.
        RentsManagerActivity manager = mine(login("wangwu"), 3);
        RecyclerView list = manager.findViewById(R.id.xrv_salesManager);
        TestServer.waitFor(() -> text(manager, R.id.tv_mySales).equals("我的出租（共4套）"));
        View top = row(list, "阳光花园 3室拎包入住");
        assertEquals("急租", text(top, R.id.btn_urgency));
        click(top.findViewById(R.id.btn_urgency));
        waitToast("已设为急租");
        // After the toast, the button label must switch to its cancel form.
        TestServer.waitFor(() -> text(row(list, "阳光花园 3室拎包入住"), R.id.btn_urgency).equals("取消急租"));

        click(row(list, "阳光花园 3室拎包入住").findViewById(R.id.btn_edit));
        ReleasedForRentActivity edit = App.next();
        assertEquals("修改出租", text(edit, R.id.tv_mid));
        // Editing waits for the stored price before typing the new one, so the reply cannot
        // overwrite it.
        TestServer.waitFor(() -> text(edit, R.id.edt_price).equals("3200"));
        ((EditText) edit.findViewById(R.id.edt_price)).setText("2900");
        click(edit.findViewById(R.id.btn_post));
        TestServer.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> App.texts(row(list, "阳光花园 3室拎包入住")).contains("2900"));
    }

    @Test
    public void postAWantToBuyRequestAndSeeItOnTheBoard() throws Exception {
        // Tile 4 opens the want-to-buy form.
        WantToBuyActivity post = mine(login("zhangsan"), 4);
        assertEquals("求购", text(post, R.id.tv_mid));
        ((EditText) post.findViewById(R.id.edt_description)).setText("求购新区三室，全款。");
        ((EditText) post.findViewById(R.id.edt_owner)).setText("张先生");
        ((EditText) post.findViewById(R.id.edt_mobile)).setText("13800000001");
        click(post.findViewById(R.id.btn_commit));
        TestServer.waitFor(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        RentalInNeedActivity board = App.launch(RentalInNeedActivity.class);
        RecyclerView buy = board.findViewById(R.id.rv_rentalInNeed);
        TestServer.waitFor(() -> row(buy, "求购新区三室，全款。") != null);
        click(row(buy, "求购新区三室，全款。").findViewById(R.id.tv_contactmobile));
        // Tapping the contact number starts an intent whose data is a tel: URI for that number.
        assertEquals("tel:13800000001", App.started().getData().toString());
        ((ViewPager) board.findViewById(R.id.vp_rental)).setCurrentItem(1);
        TestServer.waitFor(() -> App.texts(board).contains("求租整套三室，可长租。"));
        ((View) App.find(board.getWindow().getDecorView(), "求租整套三室，可长租。").getParent())
                .findViewById(R.id.tv_contactmobile).performClick();
        assertEquals("暂未提供联系方式！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshEditAndDeleteMyRentalRequests() throws Exception {
        // Tile 7 opens the manager for the user's rental requests.
        WantToBuyManagerActivity manager = mine(login("zhangsan"), 7);
        assertEquals("求租管理", text(manager, R.id.tv_mid));
        RecyclerView list = manager.findViewById(R.id.xrv_salesManager);
        TestServer.waitFor(() -> row(list, "求租整套三室，可长租。") != null);
        click(row(list, "求租整套三室，可长租。").findViewById(R.id.btn_refresh));
        waitToast("刷新成功");
        // The old refresh time must leave the list once the refreshed row is shown.
        TestServer.waitFor(() -> !App.texts(list).contains("2025-02-03 10:00:00"));

        click(row(list, "求租整套三室，可长租。").findViewById(R.id.btn_edit));
        WantToBuyActivity edit = App.next();
        EditText desc = edit.findViewById(R.id.edt_description);
        // The form fills from the stored request after opening, so the edit waits for it.
        TestServer.waitFor(() -> desc.getText().toString().equals("求租整套三室，可长租。"));
        desc.setText("求租整套三室，一年起租。");
        ((EditText) edit.findViewById(R.id.edt_mobile)).setText("13800000001");
        click(edit.findViewById(R.id.btn_commit));
        TestServer.waitFor(edit::isFinishing);
        TestServer.waitFor(() -> row(list, "求租整套三室，一年起租。") != null);

        click(row(list, "求租整套三室，一年起租。").findViewById(R.id.btn_del));
        waitToast("删除成功");
        assertNull(row(list, "求租整套三室，一年起租。"));
        // Deleting the edited request removes server row 2.
        assertNull(server.find("rentalinneed", "id", 2));
    }
}
