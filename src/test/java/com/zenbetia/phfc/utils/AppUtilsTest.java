/*
 * Robolectric tests of AppUtils. login takes a login response as JSON, keeps the session in
 * SPUtils, stores one user or broker row in the GreenDao database, then starts MainActivity and
 * finishes the given activity. getPicUrl is checked as well. setUp prepares SPUtils and the
 * database against the Robolectric application before each test, and creates a bare Activity for
 * login to start from and finish. assertLoggedIn gathers the session checks that both login tests
 * share.
 */
package com.zenbetia.phfc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;
import com.zenbetia.phfc.entity.BrokerBean;
import com.zenbetia.phfc.entity.BrokerBeanDao;
import com.zenbetia.phfc.entity.PackageBean;
import com.zenbetia.phfc.entity.UserInfoBean;
import com.zenbetia.phfc.entity.UserInfoBeanDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        SPUtils.init(RuntimeEnvironment.getApplication());
        GreenDaoHelper.initDatabase(RuntimeEnvironment.getApplication());
        // A plain Activity is enough, since login uses it only to store values, start the home
        // screen and finish.
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    private void assertLoggedIn(String token, int userId) {
        // The defaults "" and 0 make a missing key fail against the expected token and id.
        assertEquals(token, SPUtils.get(activity, "token", ""));
        assertEquals(userId, SPUtils.get(activity, "userId", 0));
        assertTrue(SPUtils.isOnline());
        Intent main = shadowOf(activity).getNextStartedActivity();
        // The expected class is named as a string and matched against the next started activity's
        // component.
        assertEquals("com.zenbetia.phfc.activity.MainActivity", main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userLoginStoresTheSessionAndOneUserRow() {
        AppUtils.login("{\"token\":\"u-1\",\"userid\":5,\"nickname\":\"张三\",\"userpic\":\"/up/a.png\"}", activity);
        assertLoggedIn("u-1", 5);

        // a second login of the same user replaces the row instead of adding one
        AppUtils.login("{\"token\":\"u-2\",\"userid\":5,\"nickname\":\"张三丰\",\"userpic\":\"\"}", activity);
        // Both logins use userid 5, so the test expects the second to overwrite the first row: one
        // row remains, with the new nickname.
        UserInfoBeanDao dao = GreenDaoHelper.getDaoSession().getUserInfoBeanDao();
        List<UserInfoBean> rows = dao.queryBuilder().where(UserInfoBeanDao.Properties.Userid.eq(5)).list();
        assertEquals(1, rows.size());
        assertEquals("张三丰", rows.get(0).getNickname());
        // An ordinary user login writes no broker row.
        assertTrue(GreenDaoHelper.getDaoSession().getBrokerBeanDao().loadAll().isEmpty());
    }

    @Test
    public void brokerTokenStoresABrokerRowWithItsPackage() {
        // package is itself a JSON string nested inside the response, so the stored package_ is
        // parsed again into a PackageBean below.
        AppUtils.login("{\"token\":\"B7f\",\"userid\":7,\"username\":\"lisi\",\"name\":\"李四\",\"level\":3,"
                + "\"verify1\":\"1\",\"credit\":20,\"package\":\"{\\\"dateto\\\":\\\"2030-01-01\\\",\\\"posttimes\\\":5}\"}", activity);
        assertLoggedIn("B7f", 7);

        BrokerBean broker = GreenDaoHelper.getDaoSession().getBrokerBeanDao().queryBuilder()
                .where(BrokerBeanDao.Properties.Userid.eq(7)).unique();
        assertEquals("李四", broker.getName());
        assertEquals(3, broker.getLevel());
        assertEquals("1", broker.getVerify1());
        // verify2 is absent from the response, so the broker row keeps null for it.
        assertNull(broker.getVerify2());
        PackageBean packageBean = JSON.parseObject(broker.getPackage_(), PackageBean.class);
        assertEquals("2030-01-01", packageBean.getDateto());
        assertEquals(5, packageBean.getPosttimes());
        // A broker login writes no ordinary user row.
        assertTrue(GreenDaoHelper.getDaoSession().getUserInfoBeanDao().loadAll().isEmpty());
    }

    @Test
    public void picUrlGetsTheSiteHostOnlyWhenRelative() {
        // A relative path like /up/a.png gets the site host in front, a full http URL comes back
        // unchanged, and an empty string stays empty.
        assertEquals("http://www.house-portal.example/up/a.png", AppUtils.getPicUrl("/up/a.png"));
        assertEquals("http://127.0.0.1:8765/files/a.png", AppUtils.getPicUrl("http://127.0.0.1:8765/files/a.png"));
        assertEquals("", AppUtils.getPicUrl(""));
    }
}
