/*
 * Builds one session over a database that owns a DeviceDao and a JpushDao, each with its own copy
 * of the shared configuration so identity scopes stay per session. The constructor registers each
 * DAO under its entity class so the base session can route generic entity calls, and clear()
 * empties both caches.
 */
package com.dalnevik.dancy.db.gen;

import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.bean.jpush.Jpush;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs for all entities and their configurations.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DeviceDao deviceDao;
    private final JpushDao jpushDao;

    private final DaoConfig deviceDaoConfig;
    private final DaoConfig jpushDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; a map without a DeviceDao entry makes get() return null and the constructor
        // throws.
        deviceDaoConfig = daoConfigMap.get(DeviceDao.class).clone();
        deviceDaoConfig.initIdentityScope(type);

        jpushDaoConfig = daoConfigMap.get(JpushDao.class).clone();
        jpushDaoConfig.initIdentityScope(type);

        deviceDao = new DeviceDao(deviceDaoConfig, this);
        jpushDao = new JpushDao(jpushDaoConfig, this);

        registerDao(Device.class, deviceDao);
        registerDao(Jpush.class, jpushDao);
    }
    
    public void clear() {
        deviceDaoConfig.clearIdentityScope();
        jpushDaoConfig.clearIdentityScope();
    }

    public DeviceDao getDeviceDao() {
        return deviceDao;
    }

    public JpushDao getJpushDao() {
        return jpushDao;
    }

}
