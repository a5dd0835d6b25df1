/*
 * Open helper that drops both tables on a schema upgrade and recreates them empty, so stored
 * devices and messages are discarded rather than migrated.
 */
package com.dalnevik.dancy.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalnevik.dancy.db.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库帮助类: 版本升级时重建 device 和 jpush 表
 */
public class HMROpenHelper extends DaoMaster.OpenHelper {

    public HMROpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // ifExists is true, so a table that is missing does not make the drop fail.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
