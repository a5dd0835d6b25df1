/*
 * Maps Jpush objects to rows of the "jpush" table through greenDAO. Properties ordinals 0 to 6
 * give the column order and cursor offsets, and plus one they give the bind slots. The string id
 * at ordinal 0 is the primary key, so readKey, getKey and updateKeyAfterInsert read id and never
 * the SQLite row id. Null strings stay unbound, and read is stored as 1 or 0.
 */
package com.dalnevik.dancy.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnevik.dancy.bean.jpush.Jpush;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "jpush".
*/
public class JpushDao extends AbstractDao<Jpush, String> {

    public static final String TABLENAME = "jpush";

    /**
     * Properties of entity Jpush.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * id is the only primary-key property and the first column, so key reads use offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property PushType = new Property(3, String.class, "pushType", false, "PUSH_TYPE");
        public final static Property JpushData = new Property(4, String.class, "jpushData", false, "JPUSH_DATA");
        public final static Property PushTime = new Property(5, long.class, "pushTime", false, "PUSH_TIME");
        public final static Property Read = new Property(6, boolean.class, "read", false, "READ");
    }


    public JpushDao(DaoConfig config) {
        super(config);
    }
    
    public JpushDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL; uid, pushTime and read are NOT NULL integers, and the
        // other strings may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"jpush\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"TYPE\" TEXT," + // 2: type
                "\"PUSH_TYPE\" TEXT," + // 3: pushType
                "\"JPUSH_DATA\" TEXT," + // 4: jpushData
                "\"PUSH_TIME\" INTEGER NOT NULL ," + // 5: pushTime
                "\"READ\" INTEGER NOT NULL );"); // 6: read
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"jpush\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Jpush entity) {
        // Cleared first because the statement is reused, so a skipped null string leaves NULL
        // rather than a value from the previous bind.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, which the NOT NULL key column rejects, so id must be set
        // before saving.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(4, pushType);
        }
 
        String jpushData = entity.getJpushData();
        if (jpushData != null) {
            stmt.bindString(5, jpushData);
        }
        stmt.bindLong(6, entity.getPushTime());
        // read is stored as 1 or 0 and read back with getShort(...) != 0, so 1 gives true.
        stmt.bindLong(7, entity.getRead() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Jpush entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both in step
        // when columns change.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(4, pushType);
        }
 
        String jpushData = entity.getJpushData();
        if (jpushData != null) {
            stmt.bindString(5, jpushData);
        }
        stmt.bindLong(6, entity.getPushTime());
        stmt.bindLong(7, entity.getRead() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks the first Jpush column in the cursor; with offset 3 from a joined query,
        // the key comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Jpush readEntity(Cursor cursor, int offset) {
        // Creates a new Jpush from constructor arguments in ordinal order; id, type, pushType and
        // jpushData map NULL to null.
        Jpush entity = new Jpush( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pushType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // jpushData
            cursor.getLong(offset + 5), // pushTime
            cursor.getShort(offset + 6) != 0 // read
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Jpush entity, int offset) {
        // Refreshes an existing Jpush in place using the same offsets as the constructor form, so
        // both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPushType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJpushData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPushTime(cursor.getLong(offset + 5));
        entity.setRead(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Jpush entity, long rowId) {
        // rowId is ignored since the key is the string id already on the entity.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Jpush entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Jpush entity) {
        // True whenever id is non-null, independent of whether the row is stored yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh stored Jpush rows in place.
        return true;
    }
    
}
