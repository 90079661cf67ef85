/*
 * Creates one DAO for each of the three entity types on a given database and registers it under
 * its entity class. Each DAO gets its own copy of the shared config, with an identity cache of the
 * requested type, and clear empties those caches.
 */
package com.zenbetia.phfc.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Knows all DAO objects in this schema.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig brokerBeanDaoConfig;
    private final DaoConfig historySearchBeanDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;

    private final BrokerBeanDao brokerBeanDao;
    private final HistorySearchBeanDao historySearchBeanDao;
    private final UserInfoBeanDao userInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from the template config in the map.
        // The map must hold an entry for each DAO class, or get returns null and clone throws.
        brokerBeanDaoConfig = daoConfigMap.get(BrokerBeanDao.class).clone();
        brokerBeanDaoConfig.initIdentityScope(type);

        historySearchBeanDaoConfig = daoConfigMap.get(HistorySearchBeanDao.class).clone();
        historySearchBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs have an identity scope set.
        brokerBeanDao = new BrokerBeanDao(brokerBeanDaoConfig, this);
        historySearchBeanDao = new HistorySearchBeanDao(historySearchBeanDaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);

        // Registration lets the session's generic methods find the DAO by entity class.
        registerDao(BrokerBean.class, brokerBeanDao);
        registerDao(HistorySearchBean.class, historySearchBeanDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
    }
    
    /**
     * After this, loads build fresh objects instead of returning ones held in the identity caches.
     */
    public void clear() {
        brokerBeanDaoConfig.clearIdentityScope();
        historySearchBeanDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
    }

    public BrokerBeanDao getBrokerBeanDao() {
        return brokerBeanDao;
    }

    public HistorySearchBeanDao getHistorySearchBeanDao() {
        return historySearchBeanDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

}
