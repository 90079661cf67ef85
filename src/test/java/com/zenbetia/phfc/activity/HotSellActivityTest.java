/*
 * Exercises the hot-selling list, a project's detail with its latest activity, the list of all its
 * activities, an activity's detail, and signing up. Sign-up is done both through the dialog on the
 * project screen and through the inline form on the activity screen. The tall h2000dp
 * configuration gives the long detail layouts room. hotSell opens a project screen the way a list
 * row does and returns once the given text shows. fill enters a name and phone and taps commit in
 * whichever form view it is given. Results are checked against the server's signups and hotsells
 * tables.
 */
package com.zenbetia.phfc.activity;

import static com.zenbetia.phfc.App.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.App;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.TestServer;
import com.zenbetia.phfc.entity.ActivityBean;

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

/** J10 hot-selling projects and their activities; J11 signing up for an activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HotSellActivityTest {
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
     * Puts id and newhouseid into the extras as ints, along with a fixed name, then waits for the
     * given text so the caller gets a screen that has loaded.
     */
    private HotSellDetailActivity hotSell(int id, int newhouseid, String wait) throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("id", id);
        extras.putInt("newhouseid", newhouseid);
        extras.putString("name", "热销");
        HotSellDetailActivity screen = App.launch(new Intent(RuntimeEnvironment.getApplication(),
                HotSellDetailActivity.class).putExtras(extras));
        TestServer.waitFor(() -> texts(screen).contains(wait));
        return screen;
    }

    /**
     * Fills only the name and phone. Any other field, such as the content or the checkbox, must be
     * set before calling.
     */
    private static void fill(View form, String name, String phone) {
        ((EditText) form.findViewById(R.id.edt_name)).setText(name);
        ((EditText) form.findViewById(R.id.edt_phone)).setText(phone);
        App.click(form.findViewById(R.id.btn_commit));
    }

    @Test
    public void listOpensAProjectWithItsLatestActivityAndAllActivities() throws Exception {
        HotSellActivity list = App.launch(HotSellActivity.class);
        TestServer.waitFor(() -> texts(list).contains("御景湾 清盘特惠"));
        App.click(list.getWindow().getDecorView(), "阳光花园 火爆热销");
        HotSellDetailActivity detail = App.next();
        // Waits until both the sign-up count and the layout count have appeared.
        TestServer.waitFor(() -> texts(detail).contains("已有12人报名") && texts(detail).contains("户型介绍(共4种)"));
        assertTrue(texts(detail).contains("阳光花园\n9800元/m²"));
        // This project has an activity, so the no-activity hint stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_noActivity).getVisibility());

        App.click(detail.findViewById(R.id.tv_moreActivity));
        ActivitiesActivity activities = App.next();
        TestServer.waitFor(() -> texts(activities).contains("阳光花园 团购会"));
        App.click(activities.getWindow().getDecorView(), "阳光花园 周末看房团");
        AtyDetailActivity activity = App.next();
        assertTrue(texts(activity).contains("阳光花园 周末看房团"));
    }

    @Test
    public void signUpIsStoredAndRaisesTheCount() throws Exception {
        HotSellDetailActivity detail = hotSell(1, 1, "已有12人报名");
        App.click(detail.findViewById(R.id.iv_activity));
        AtyDetailActivity activity = App.next();
        // One second lets the activity screen load before its inline form is checked.
        App.pass(Duration.ofSeconds(1));
        View form = activity.findViewById(R.id.ll_baoming);
        assertEquals(View.VISIBLE, form.getVisibility());
        ((EditText) form.findViewById(R.id.edt_content)).setText("周六上午");
        fill(form, "王先生", "13800000000");
        // The count on the project screen below rises from 12 to 13 after a sign-up made on the
        // activity screen.
        TestServer.waitFor(() -> texts(detail).contains("已有13人报名"));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        JSONObject signUp = server.table("signups").getJSONObject(0);
        // Joins the five stored fields with '|' so one assertion checks all of them. The last
        // field is 0 because the checkbox was never tapped.
        assertEquals("1|王先生|13800000000|周六上午|0", signUp.getString("aid") + "|" + signUp.getString("name")
                + "|" + signUp.getString("phone") + "|" + signUp.getString("content") + "|" + signUp.getString("first"));
    }

    @Test
    public void signUpNeedsNameThenPhone() throws Exception {
        HotSellDetailActivity detail = hotSell(1, 1, "已有12人报名");
        App.click(detail.findViewById(R.id.tv_baoming));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The form is reached through the root view of the dialog's commit button.
        View form = dialog.findViewById(R.id.btn_commit).getRootView();
        // The name is checked before the phone, so an empty name is reported even though the phone
        // is valid.
        fill(form, "", "13800000000");
        assertEquals("请输入您的姓名！", ShadowToast.getTextOfLatestToast());
        // A phone of spaces counts as empty.
        fill(form, "王先生", "  ");
        assertEquals("请输入您的联系方式！", ShadowToast.getTextOfLatestToast());
        // Neither rejected attempt reached the server.
        assertTrue(server.table("signups").isEmpty());
        // Tapping the checkbox makes the next sign-up store first as 1.
        App.click(form.findViewById(R.id.checkbox));
        fill(form, "王先生", "13800000000");
        TestServer.waitFor(() -> texts(detail).contains("已有13人报名"));
        // A successful sign-up closes the dialog.
        assertFalse(dialog.isShowing());
        assertEquals(1, server.table("signups").getJSONObject(0).getIntValue("first"));

        // Launches the activity screen directly, with a bean holding only id 1, to check that its
        // own form also rejects a blank name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyDetailActivity.class);
        ActivityBean bean = new ActivityBean();
        bean.setId(1);
        AtyDetailActivity activity = App.launch(intent.putExtra("activityBean", bean));
        fill(activity.findViewById(R.id.ll_baoming), " ", "13800000000");
        assertEquals("请输入您的姓名！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyListsAndProjectsWithoutActivities() throws Exception {
        // Project 3 with newhouseid 5 has no activities, so the wait is on the project name alone.
        HotSellDetailActivity detail = hotSell(3, 5, "御景湾");
        // Nothing visible changes to wait on, so half a second lets the activity reply arrive.
        App.pass(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_noActivity).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_activity).getVisibility());
        App.click(detail.findViewById(R.id.tv_moreActivity));
        ActivitiesActivity activities = App.next();
        TestServer.waitFor(() -> activities.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        // With the hotsells table cleared, the list shows its no-match hint.
        server.table("hotsells").clear();
        HotSellActivity list = App.launch(HotSellActivity.class);
        TestServer.waitFor(() -> texts(list).contains("没有找到符合条件的楼盘"));
    }

    @Test
    public void aVanishedPageEndsTheLoadingAndAMissingProjectDialsNothing() throws Exception {
        // Adds rows to hotsells so a full first page of ten loads and a further page can be
        // requested.
        TestServer.copy(server, "hotsells", "id", 1, 8);
        HotSellActivity list = App.launch(HotSellActivity.class);
        XRecyclerView rows = list.findViewById(R.id.rv_hotsell);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 10 + 1);
        server.table("hotsells").clear();
        App.loadMore(rows);
        // Once the table is cleared, the next page comes back empty, the no-match hint shows and
        // load-more ends.
        TestServer.waitFor(() -> texts(list).contains("没有找到符合条件的楼盘"));
        assertFalse(App.loadingMore(rows));

        // Project 99 does not exist, so the detail container is hidden.
        HotSellDetailActivity detail = hotSell(99, 99, "热门楼盘详情");
        TestServer.waitFor(() -> detail.findViewById(R.id.container).getVisibility() == View.GONE);
        // Tapping every contact, discount, notice, activity and sign-up control must start no
        // intent.
        for (int id : new int[] {R.id.tv_consultMobile, R.id.tv_discounts, R.id.tv_notification, R.id.iv_activity, R.id.tv_baoming}) {
            App.click(detail.findViewById(id));
        }
        assertNull(App.started());
    }
}
