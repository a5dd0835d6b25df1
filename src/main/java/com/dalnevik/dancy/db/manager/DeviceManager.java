/*
 * Lazily created singleton that forwards device saves, deletes and loads to the DeviceDao of the
 * application's current DaoSession.
 */
package com.dalnevik.dancy.db.manager;

import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.db.gen.DeviceDao;

import java.util.List;

/**
 * 本地保存的蓝牙设备, 以 mac 为主键
 */
public class DeviceManager {
    private static DeviceManager instance;

    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * Looked up on every call rather than cached, so it always uses whatever session the
     * application currently holds.
     */
    private DeviceDao getDao() {
        return DancyApplication.getInstance().getDaoSession().getDeviceDao();
    }

    /**
     * 保存设备, 同一 mac 的旧记录被替换
     */
    public void insertOrReplace(Device device) {
        getDao().insertOrReplace(device);
    }

    /**
     * 删除设备
     */
    public void deleteEquipment(String mac) {
        // Deleting a mac with no stored row leaves the table unchanged.
        getDao().deleteByKey(mac);
    }

    /**
     * 全部设备, 没有时为空列表
     */
    public List<Device> getAllDevice() {
        return getDao().loadAll();
    }
}
