/*
 * Runs the home tab against the stub server and follows taps from its category grid, lists, banner
 * and news flipper to the screens they start, checking each target class and the id it carries.
 * home() waits until the rent list and the grid hold text before any tap. open() asserts the
 * started class and then launches that intent itself. The remaining tests reload the feed after a
 * server row is edited, or after the server was down at launch.
 */
package com.zenbetia.phfc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.activity.HotSellDetailActivity;
import com.zenbetia.phfc.activity.HouseNewsDetailActivity;
import com.zenbetia.phfc.activity.LoginActivity;
import com.zenbetia.phfc.activity.MainActivity;
import com.zenbetia.phfc.activity.NewHouseActivity;
import com.zenbetia.phfc.activity.NewHouseDetailActivity;
import com.zenbetia.phfc.activity.RentHouseDetailActivity;
import com.zenbetia.phfc.activity.SecondHouseDetailActivity;
import com.zenbetia.phfc.activity.WebActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/** J3: the home feed's sections and where their taps lead. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String title(String table, int row) {
        // The title field of one row of the stub server's table, used both to find the row on
        // screen and to build expected text.
        return server.table(table).getJSONObject(row).getString("title");
    }

    private static MainActivity home() throws InterruptedException {
        MainActivity main = App.launch(MainActivity.class);
        // Both the rent list and the category grid must show text before the test counts the feed
        // as loaded.
        TestServer.waitFor(() -> App.texts(main.findViewById(R.id.rv_rentHouse)).length() > 0
                && App.texts(main.findViewById(R.id.vp_mian_grid)).length() > 0);
        return main;
    }

    /** Taps the text in a section and returns the screen the app opens, launched. */
    private static Activity open(View section, String text, Class<?> screen) {
        App.click(section, text);
        Intent intent = App.started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return App.launch(intent);
    }

    @Test
    public void aCategoryAndEachListRowReachTheirScreens() throws Exception {
        MainActivity main = home();
        View grid = main.findViewById(R.id.vp_mian_grid);
        Activity list = open(grid, "新房", NewHouseActivity.class);
        // The count text is built from the table's size, so it tracks whatever rows the stub
        // serves.
        String count = "新房共" + server.table("newhouses").size() + "套房源";
        TestServer.waitFor(() -> App.texts(list).contains(count));
        // No user is logged in, so publishing a sale leads to the login screen.
        open(grid, "发布出售", LoginActivity.class);

        open(main.findViewById(R.id.rv_recycler), title("hotsells", 0), HotSellDetailActivity.class);
        Activity detail = open(main.findViewById(R.id.rv_newHouse), title("newhouses", 1), NewHouseDetailActivity.class);
        assertEquals(server.table("newhouses").getJSONObject(1).getString("id"), detail.getIntent().getStringExtra("id"));
        // These rows are tapped by the first line of the section's text rather than by a table
        // title.
        open(main.findViewById(R.id.rv_secondHouse), App.texts(main.findViewById(R.id.rv_secondHouse)).split("\n")[0],
                SecondHouseDetailActivity.class);
        open(main.findViewById(R.id.rv_rentHouse), App.texts(main.findViewById(R.id.rv_rentHouse)).split("\n")[0],
                RentHouseDetailActivity.class);
    }

    @Test
    public void bannerAndTopNewsTapsOpenByType() throws Exception {
        MainActivity main = home();
        View banner = ((ViewGroup) main.findViewById(R.id.banner_top)).getChildAt(0);
        ((ViewGroup) banner).getChildAt(0).performClick();
        assertEquals(WebActivity.class.getName(), App.started().getComponent().getClassName());

        View flipper = main.findViewById(R.id.flipper);
        open(flipper, title("topnews", 0), HouseNewsDetailActivity.class);
        main.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE); // the host leaves it unset
        App.pass(Duration.ofSeconds(3)); // the flipper turns to the next news
        NewHouseDetailActivity detail = (NewHouseDetailActivity) open(flipper, title("topnews", 1), NewHouseDetailActivity.class);
        // The second news item opens a house detail, and its id comes from the row's value field,
        // not from id.
        assertEquals(server.table("topnews").getJSONObject(1).getString("value"), detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void aHouseReloadedWithoutAStateLosesItsBadge() throws Exception {
        MainActivity main = home();
        View houses = main.findViewById(R.id.rv_newHouse);
        TestServer.waitFor(() -> App.find(houses, "期房") != null);
        // Removing state from the first row and posting update on the bus makes the feed load
        // again. The badge shown for the old state must then be hidden.
        server.table("newhouses").getJSONObject(0).remove("state");
        RxBus.getInstance().post("update");
        TestServer.waitFor(() -> App.row(houses, title("newhouses", 0)).findViewById(R.id.tv_sell).getVisibility() == View.GONE);
    }

    @Test
    public void aFailedLoadIsReloadedOnATabChange() throws Exception {
        server.stop(); // down while the home tab loads
        MainActivity main = App.launch(MainActivity.class);
        TestServer.waitFor(main::isErrorData);
        // The new server is stored in the field so that tearDown stops it.
        server = TestServer.start();
        App.click(main.findViewById(R.id.main_tab), "我的");
        // Switching to the mine tab brings the home lists back after the failed load, and both the
        // hot-sells row and the cleared error flag show the recovery.
        TestServer.waitFor(() -> App.texts(main.findViewById(R.id.rv_recycler)).contains(title("hotsells", 0)));
        assertTrue(!main.isErrorData());
    }
}
