/*
 * Maps Device objects to rows of the "device" table and back through greenDAO. Properties fixes
 * each field's ordinal, which is both its column position in createTable and its cursor offset in
 * readEntity, and the bind slot in bindValues is that ordinal plus one. The mac field is the
 * string primary key stored in the column named ID, so getKey, readKey and updateKeyAfterInsert
 * all go through mac rather than a generated row id. Null strings are left unbound, and booleans
 * are stored as 1 or 0.
 */
package com.dalnevik.dancy.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnevik.dancy.bean.device.Device;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "device".
*/
public class DeviceDao extends AbstractDao<Device, String> {

    /**
     * Matches the quoted table name used in createTable and dropTable, so renaming one means
     * renaming the others.
     */
    public static final String TABLENAME = "device";

    /**
     * Properties of entity Device.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, a primary-key flag and the
         * column name; ordinals must stay 0 to 25 in the same order as the CREATE TABLE columns,
         * the bind slots and the cursor reads below.
         */
        public final static Property Nid = new Property(0, long.class, "nid", false, "NID");
        public final static Property Hsn = new Property(1, String.class, "hsn", false, "HSN");
        /**
         * The only property flagged as primary key: the field is mac but the column is ID, so
         * queries on Properties.Mac hit the ID column.
         */
        public final static Property Mac = new Property(2, String.class, "mac", true, "ID");
        public final static Property Longtitude = new Property(3, double.class, "longtitude", false, "LONGTITUDE");
        public final static Property Latitude = new Property(4, double.class, "latitude", false, "LATITUDE");
        public final static Property Thickness = new Property(5, int.class, "thickness", false, "THICKNESS");
        public final static Property LiquidLevel = new Property(6, int.class, "liquidLevel", false, "LIQUID_LEVEL");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property OnInternet = new Property(8, boolean.class, "onInternet", false, "ON_INTERNET");
        public final static Property StartUpTime = new Property(9, long.class, "startUpTime", false, "START_UP_TIME");
        public final static Property Status = new Property(10, boolean.class, "status", false, "STATUS");
        public final static Property Work = new Property(11, boolean.class, "work", false, "WORK");
        public final static Property Run = new Property(12, int.class, "run", false, "RUN");
        public final static Property Suspend = new Property(13, int.class, "suspend", false, "SUSPEND");
        public final static Property Sn = new Property(14, String.class, "sn", false, "SN");
        public final static Property Online = new Property(15, boolean.class, "online", false, "ONLINE");
        public final static Property Nickname = new Property(16, String.class, "nickname", false, "NICKNAME");
        public final static Property Avator = new Property(17, String.class, "avator", false, "AVATOR");
        public final static Property RunTime = new Property(18, long.class, "runTime", false, "RUN_TIME");
        public final static Property Timezone = new Property(19, String.class, "timezone", false, "TIMEZONE");
        public final static Property OilName = new Property(20, String.class, "oilName", false, "OIL_NAME");
        public final static Property NetMode = new Property(21, int.class, "netMode", false, "NET_MODE");
        public final static Property SignalStrength = new Property(22, int.class, "signalStrength", false, "SIGNAL_STRENGTH");
        public final static Property Owner = new Property(23, boolean.class, "owner", false, "OWNER");
        public final static Property MasterSecret = new Property(24, String.class, "masterSecret", false, "MASTER_SECRET");
        public final static Property UserName = new Property(25, String.class, "userName", false, "USER_NAME");
    }


    public DeviceDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession calls this with its cloned config, tying the DAO to that session's identity
     * scope.
     */
    public DeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "device" and does
        // nothing when the table already exists; with false an existing table makes SQLite raise
        // an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and String fields allow NULL, except ID, which as
        // primary key is NOT NULL; boolean fields use INTEGER columns holding 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"device\" (" + //
                "\"NID\" INTEGER NOT NULL ," + // 0: nid
                "\"HSN\" TEXT," + // 1: hsn
                "\"ID\" TEXT PRIMARY KEY NOT NULL UNIQUE ," + // 2: mac
                "\"LONGTITUDE\" REAL NOT NULL ," + // 3: longtitude
                "\"LATITUDE\" REAL NOT NULL ," + // 4: latitude
                "\"THICKNESS\" INTEGER NOT NULL ," + // 5: thickness
                "\"LIQUID_LEVEL\" INTEGER NOT NULL ," + // 6: liquidLevel
                "\"ADDRESS\" TEXT," + // 7: address
                "\"ON_INTERNET\" INTEGER NOT NULL ," + // 8: onInternet
                "\"START_UP_TIME\" INTEGER NOT NULL ," + // 9: startUpTime
                "\"STATUS\" INTEGER NOT NULL ," + // 10: status
                "\"WORK\" INTEGER NOT NULL ," + // 11: work
                "\"RUN\" INTEGER NOT NULL ," + // 12: run
                "\"SUSPEND\" INTEGER NOT NULL ," + // 13: suspend
                "\"SN\" TEXT," + // 14: sn
                "\"ONLINE\" INTEGER NOT NULL ," + // 15: online
                "\"NICKNAME\" TEXT," + // 16: nickname
                "\"AVATOR\" TEXT," + // 17: avator
                "\"RUN_TIME\" INTEGER NOT NULL ," + // 18: runTime
                "\"TIMEZONE\" TEXT," + // 19: timezone
                "\"OIL_NAME\" TEXT," + // 20: oilName
                "\"NET_MODE\" INTEGER NOT NULL ," + // 21: netMode
                "\"SIGNAL_STRENGTH\" INTEGER NOT NULL ," + // 22: signalStrength
                "\"OWNER\" INTEGER NOT NULL ," + // 23: owner
                "\"MASTER_SECRET\" TEXT," + // 24: masterSecret
                "\"USER_NAME\" TEXT);"); // 25: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS so dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"device\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Device entity) {
        // The statement is reused across entities and null strings are skipped below, so without
        // clearing, a slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        // Bind slots are 1-based, so slot n carries the property with ordinal n-1: nid at ordinal
        // 0 goes to slot 1, mac at ordinal 2 to slot 3.
        stmt.bindLong(1, entity.getNid());
 
        String hsn = entity.getHsn();
        if (hsn != null) {
            stmt.bindString(2, hsn);
        }
 
        // mac fills slot 3, the ID primary key; if it is null the slot stays NULL, which the NOT
        // NULL key column rejects, so a Device needs a mac before it is saved.
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        stmt.bindDouble(4, entity.getLongtitude());
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindLong(6, entity.getThickness());
        stmt.bindLong(7, entity.getLiquidLevel());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        // Booleans become 1 or 0, matching the getShort(...) != 0 reads in readEntity.
        stmt.bindLong(9, entity.getOnInternet() ? 1L: 0L);
        stmt.bindLong(10, entity.getStartUpTime());
        stmt.bindLong(11, entity.getStatus() ? 1L: 0L);
        stmt.bindLong(12, entity.getWork() ? 1L: 0L);
        stmt.bindLong(13, entity.getRun());
        stmt.bindLong(14, entity.getSuspend());
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(15, sn);
        }
        stmt.bindLong(16, entity.getOnline() ? 1L: 0L);
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(17, nickname);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(18, avator);
        }
        stmt.bindLong(19, entity.getRunTime());
 
        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(20, timezone);
        }
 
        String oilName = entity.getOilName();
        if (oilName != null) {
            stmt.bindString(21, oilName);
        }
        stmt.bindLong(22, entity.getNetMode());
        stmt.bindLong(23, entity.getSignalStrength());
        stmt.bindLong(24, entity.getOwner() ? 1L: 0L);
 
        String masterSecret = entity.getMasterSecret();
        if (masterSecret != null) {
            stmt.bindString(25, masterSecret);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(26, userName);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Device entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; slot
        // numbers and null handling must be changed in both together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNid());
 
        String hsn = entity.getHsn();
        if (hsn != null) {
            stmt.bindString(2, hsn);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        stmt.bindDouble(4, entity.getLongtitude());
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindLong(6, entity.getThickness());
        stmt.bindLong(7, entity.getLiquidLevel());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        stmt.bindLong(9, entity.getOnInternet() ? 1L: 0L);
        stmt.bindLong(10, entity.getStartUpTime());
        stmt.bindLong(11, entity.getStatus() ? 1L: 0L);
        stmt.bindLong(12, entity.getWork() ? 1L: 0L);
        stmt.bindLong(13, entity.getRun());
        stmt.bindLong(14, entity.getSuspend());
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(15, sn);
        }
        stmt.bindLong(16, entity.getOnline() ? 1L: 0L);
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(17, nickname);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(18, avator);
        }
        stmt.bindLong(19, entity.getRunTime());
 
        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(20, timezone);
        }
 
        String oilName = entity.getOilName();
        if (oilName != null) {
            stmt.bindString(21, oilName);
        }
        stmt.bindLong(22, entity.getNetMode());
        stmt.bindLong(23, entity.getSignalStrength());
        stmt.bindLong(24, entity.getOwner() ? 1L: 0L);
 
        String masterSecret = entity.getMasterSecret();
        if (masterSecret != null) {
            stmt.bindString(25, masterSecret);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(26, userName);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of the first Device column, and the key is mac at offset + 2:
        // with offset 0 it is column 2, with offset 7 (seven leading columns from a join) it is
        // column 9. A NULL there gives null.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public Device readEntity(Cursor cursor, int offset) {
        // Builds a new Device through the constructor that takes all 26 values in ordinal order;
        // text columns are checked with isNull so NULL maps to null, while the NOT NULL numeric
        // columns are read directly.
        Device entity = new Device( //
            cursor.getLong(offset + 0), // nid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hsn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mac
            cursor.getDouble(offset + 3), // longtitude
            cursor.getDouble(offset + 4), // latitude
            cursor.getInt(offset + 5), // thickness
            cursor.getInt(offset + 6), // liquidLevel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            cursor.getShort(offset + 8) != 0, // onInternet
            cursor.getLong(offset + 9), // startUpTime
            cursor.getShort(offset + 10) != 0, // status
            cursor.getShort(offset + 11) != 0, // work
            cursor.getInt(offset + 12), // run
            cursor.getInt(offset + 13), // suspend
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sn
            cursor.getShort(offset + 15) != 0, // online
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // nickname
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // avator
            cursor.getLong(offset + 18), // runTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // timezone
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // oilName
            cursor.getInt(offset + 21), // netMode
            cursor.getInt(offset + 22), // signalStrength
            cursor.getShort(offset + 23) != 0, // owner
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // masterSecret
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // userName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Device entity, int offset) {
        // Refreshes an existing Device in place from the current cursor row with the same offsets
        // as the constructor form, so the two readers must change together.
        entity.setNid(cursor.getLong(offset + 0));
        entity.setHsn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLongtitude(cursor.getDouble(offset + 3));
        entity.setLatitude(cursor.getDouble(offset + 4));
        entity.setThickness(cursor.getInt(offset + 5));
        entity.setLiquidLevel(cursor.getInt(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOnInternet(cursor.getShort(offset + 8) != 0);
        entity.setStartUpTime(cursor.getLong(offset + 9));
        entity.setStatus(cursor.getShort(offset + 10) != 0);
        entity.setWork(cursor.getShort(offset + 11) != 0);
        entity.setRun(cursor.getInt(offset + 12));
        entity.setSuspend(cursor.getInt(offset + 13));
        entity.setSn(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOnline(cursor.getShort(offset + 15) != 0);
        entity.setNickname(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAvator(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRunTime(cursor.getLong(offset + 18));
        entity.setTimezone(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOilName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setNetMode(cursor.getInt(offset + 21));
        entity.setSignalStrength(cursor.getInt(offset + 22));
        entity.setOwner(cursor.getShort(offset + 23) != 0);
        entity.setMasterSecret(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUserName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Device entity, long rowId) {
        // rowId is not used: the key is the string mac that the entity already holds, so inserting
        // never assigns a new key.
        return entity.getMac();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Device entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getMac();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Device entity) {
        // An entity counts as having a key whenever mac is set, whether or not its row exists yet.
        return entity.getMac() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that stored Device rows may be updated and refreshed in
        // place.
        return true;
    }
    
}
