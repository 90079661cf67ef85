/*
 * Opens second-hand and rental listing details the way a list row does, then checks the price,
 * layout and terms text, the photo banner leading to ImagePagerActivity, the gif badge, the dial
 * intents, the broker shop and the nearby listings. Owners without a number and unknown ids are
 * also covered: tapping a contact button must start nothing and, for owners, must show one toast
 * per tap. A StubServer is started before each test, and the 3000dp-tall configuration lets the
 * long detail layouts be found.
 */
package com.zenbetia.phfc.activity;

import static com.zenbetia.phfc.App.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.widget.photoview.ImagePagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pl.droidsonroids.gif.GifDrawable;
import stubserver.StubServer;

/** J12 and J13: a second-hand or rental listing with its photos, its owner's or broker's card, nearby listings and dialling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ListingDetailTest {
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

    /** Opens a listing as a list row does. */
    private static <T extends Activity> T open(Class<T> screen, String id) {
        // The id goes in as a string, and the name as empty.
        return App.launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id).putExtra("name", ""));
    }

    /**
     * The banner's first child is a container whose first child is the first photo; clicking it
     * opens the photo pager.
     */
    private static void tapPhoto(Activity activity, int bannerId) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(bannerId)).getChildAt(0)).getChildAt(0).performClick();
    }

    @Test
    public void aSecondHandListingShowsItsBrokerAndLeadsToTheShop() throws Exception {
        SecondHouseDetailActivity detail = open(SecondHouseDetailActivity.class, "8");
        // Waits for both the broker's company and the nearby listings.
        TestServer.waitFor(() -> texts(detail).contains("安居房产") && texts(detail).contains("附近的二手房\n翡翠湾 2室朝南"));
        assertTrue(texts(detail).contains("翡翠湾 2室朝南\n95万\n14393元/m²\n户型：2室1厅1卫"));
        // A listing with a broker hides the owner block.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_user_content).getVisibility());
        assertTrue(((ImageView) detail.findViewById(R.id.iv_gif)).getDrawable() instanceof GifDrawable);
        tapPhoto(detail, R.id.banner_secondHouse);
        assertEquals(ImagePagerActivity.class.getName(), App.started().getComponent().getClassName());
        App.click(detail.getWindow().getDecorView(), "电话咨询");
        // Dialling builds a tel: intent from the broker's number.
        assertEquals("tel:13800000008", App.started().getDataString());
        // The shop link only works once its click listener is set, so the test waits for it before
        // tapping.
        TestServer.waitFor(() -> detail.findViewById(R.id.tv_store).hasOnClickListeners());
        App.click(detail.getWindow().getDecorView(), "进入经纪人店铺");
        BrokerDetailActivity shop = App.next();
        TestServer.waitFor(() -> texts(shop).contains("金色家园 4室采光好"));
        assertTrue(texts(shop).contains("所属公司：安居房产"));
    }

    @Test
    public void aRentalListingShowsItsTermsAndDialsTheMobile() throws Exception {
        RentHouseDetailActivity detail = open(RentHouseDetailActivity.class, "5");
        TestServer.waitFor(() -> texts(detail).contains("王五") && texts(detail).contains("附近的租房\n阳光花园 3室拎包入住"));
        assertTrue(texts(detail).contains("1800元/月\n押1付3"));
        assertTrue(texts(detail).contains("出租方式：合租"));
        assertTrue(texts(detail).contains("房屋配置：暂无信息\n公交线路：1路 5路"));
        tapPhoto(detail, R.id.banner_rentHouse);
        // The pager receives the listing's two photo URLs.
        assertEquals(2, App.started().getStringArrayExtra("image_urls").length);
        App.click(detail.getWindow().getDecorView(), "电话咨询");
        assertEquals("tel:13800000005", App.started().getDataString());
    }

    @Test
    public void anOwnerWithoutANumberIsNotDialled() throws Exception {
        // Listings 4 and 3 belong to the owner shown as "lisi", who has no phone number.
        SecondHouseDetailActivity second = open(SecondHouseDetailActivity.class, "4");
        RentHouseDetailActivity rent = open(RentHouseDetailActivity.class, "3");
        for (Activity detail : new Activity[]{second, rent}) {
            TestServer.waitFor(() -> texts(detail).contains("lisi"));
            assertEquals(View.GONE, detail.findViewById(R.id.ll_broker_content).getVisibility());
            for (String button : new String[]{"联系房东", "电话咨询"}) {
                // The toast count is taken before each tap, so each tap must add exactly one
                // toast. The button text serves as the assertion message.
                int shown = ShadowToast.shownToastCount();
                App.click(detail.getWindow().getDecorView(), button);
                assertEquals(button, shown + 1, ShadowToast.shownToastCount());
                assertEquals("对方未提供联系方式！", ShadowToast.getTextOfLatestToast());
                // No dial intent was started.
                assertNull(App.started());
            }
        }
    }

    @Test
    public void aMissingListingDialsNothing() throws Exception {
        for (Activity detail : new Activity[]{open(SecondHouseDetailActivity.class, "99"), open(RentHouseDetailActivity.class, "99")}) {
            // An unknown id hides the detail container, and dialling then starts nothing.
            TestServer.waitFor(() -> detail.findViewById(R.id.container).getVisibility() == View.GONE);
            App.click(detail.getWindow().getDecorView(), "电话咨询");
            assertNull(App.started());
        }
    }
}
