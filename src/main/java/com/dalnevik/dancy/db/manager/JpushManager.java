/*
 * Singleton over the jpush table. Every query, update and delete is scoped to the uid of the
 * logged-in user, which is read from the application on each call. insert is the exception: it
 * stores the record with whatever uid it carries. Reads go through raw SQL or the query builder,
 * and each result is computed fresh from the table.
 */
package com.dalnevik.dancy.db.manager;

import android.database.Cursor;

import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.bean.jpush.Jpush;
import com.dalnevik.dancy.db.gen.JpushDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的推送消息, 只操作当前登录用户的消息
 */
public class JpushManager {
    private static JpushManager instance;

    public static JpushManager getInstance() {
        if (instance == null) {
            instance = new JpushManager();
        }
        return instance;
    }

    private JpushDao getDao() {
        return DancyApplication.getInstance().getDaoSession().getJpushDao();
    }

    private long uid() {
        return DancyApplication.getInstance().getUid();
    }

    /**
     * 保存一条消息, 同一 id 的旧记录被替换
     */
    public void insert(Jpush jpush) {
        getDao().insertOrReplace(jpush);
    }

    /**
     * 全部消息, 最新的在前
     */
    public List<Jpush> getAllJpushs() {
        List<Jpush> list = new ArrayList<>();
        // The uid is bound as a parameter. Each row becomes a Jpush through Jpush.getJpush, and
        // the cursor is closed even if that throws.
        Cursor cursor = getDao().getDatabase().rawQuery("SELECT * FROM " + JpushDao.TABLENAME
                + " WHERE UID = ? ORDER BY PUSH_TIME DESC", new String[]{String.valueOf(uid())});
        try {
            while (cursor.moveToNext()) {
                list.add(Jpush.getJpush(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 未读消息数
     */
    public long getUnReadMsgCount() {
        // Counts in SQL without loading rows. Read equal to false matches rows whose read column
        // is stored as 0.
        return getDao().queryBuilder().where(JpushDao.Properties.Uid.eq(uid()),
                JpushDao.Properties.Read.eq(false)).count();
    }

    /**
     * 全部标记为已读
     */
    public void markAllMsgAsRead() {
        // 1 is the stored form of read = true, matching the false check in getUnReadMsgCount.
        getDao().getDatabase().execSQL("UPDATE " + JpushDao.TABLENAME + " SET READ = 1 WHERE UID = ?", new Object[]{uid()});
    }

    /**
     * 清空消息
     */
    public void delete() {
        // Messages belonging to other uids stay in the table.
        getDao().getDatabase().execSQL("DELETE FROM " + JpushDao.TABLENAME + " WHERE UID = ?", new Object[]{uid()});
    }
}
