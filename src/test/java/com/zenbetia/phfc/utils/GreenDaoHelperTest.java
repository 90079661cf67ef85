/*
 * Robolectric tests of the GreenDao session that GreenDaoHelper sets up, using the DAOs directly.
 * One test inserts two search-history rows, reads them back in insertion order and deletes them in
 * a single transaction. The other looks up a user row by userid with an Integer held as Object, as
 * MineFragment does. It then overwrites that row by reusing its primary key, and finally rereads
 * from the database.
 */
package com.zenbetia.phfc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenbetia.phfc.entity.HistorySearchBean;
import com.zenbetia.phfc.entity.HistorySearchBeanDao;
import com.zenbetia.phfc.entity.UserInfoBean;
import com.zenbetia.phfc.entity.UserInfoBeanDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoHelperTest {

    @Before
    public void setUp() {
        GreenDaoHelper.initDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void searchHistoryIsStoredReadBackAndCleared() {
        HistorySearchBeanDao dao = GreenDaoHelper.getDaoSession().getHistorySearchBeanDao();
        for (String word : new String[]{"学区房", "江景"}) {
            HistorySearchBean bean = new HistorySearchBean();
            bean.setUserid("3");
            bean.setContent(word);
            dao.insert(bean);
        }
        List<HistorySearchBean> all = dao.loadAll();
        // Two rows were inserted, and the test expects loadAll to return them in insertion order.
        assertEquals(2, all.size());
        assertEquals("学区房", all.get(0).getContent());
        assertEquals("江景", all.get(1).getContent());

        dao.deleteInTx(all);
        assertTrue(dao.loadAll().isEmpty());
    }

    @Test
    public void userRowIsFoundAndOverwrittenByUserid() {
        UserInfoBeanDao dao = GreenDaoHelper.getDaoSession().getUserInfoBeanDao();
        // A null first argument lets the database assign the key; the other arguments are userid,
        // nickname and userpic.
        dao.insert(new UserInfoBean(null, 8, "旧名", "http://files.example/a.png"));
        dao.insert(new UserInfoBean(null, 9, "别人", null));

        // as MineFragment: the userid comes from SPUtils as an Integer
        Object userId = 8;
        // unique expects at most one match, which holds here because userid 8 appears only once.
        UserInfoBean user = dao.queryBuilder().where(UserInfoBeanDao.Properties.Userid.eq(userId)).unique();
        assertEquals("旧名", user.getNickname());

        UserInfoBean newInfo = new UserInfoBean(null, 8, "新名", "http://files.example/b.png");
        // update finds the row by its _id, so the new bean takes the stored row's key and replaces
        // it instead of adding a row.
        newInfo.set_id(user.get_id());
        dao.update(newInfo);

        // Clearing the session's cached entities makes the next queries read from the database,
        // not from objects held in memory.
        GreenDaoHelper.getDaoSession().clear();
        // Two rows are still present, so the update added none.
        assertEquals(2, dao.loadAll().size());
        UserInfoBean stored = dao.queryBuilder().where(UserInfoBeanDao.Properties.Userid.eq(8)).unique();
        assertEquals("新名", stored.getNickname());
        assertEquals("http://files.example/b.png", stored.getUserpic());
    }
}
