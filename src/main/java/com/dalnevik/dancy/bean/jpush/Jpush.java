/*
 * Row model for a stored push message. getJpush copies one Cursor row into a new instance by
 * column name, and the seven-argument constructor takes the same values directly. Neither of them
 * sets count, so count stays 0 unless setCount is called.
 */
package com.dalnevik.dancy.bean.jpush;

import android.database.Cursor;

public class Jpush {

    private String id;

    private long uid;

    private String type;

    private String pushType;

    private String jpushData;

    private long pushTime;

    private boolean read;

    private long count = 0;

    public Jpush() {
    }

    public Jpush(String id, long uid, String type, String pushType, String jpushData, long pushTime, boolean read) {
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.pushType = pushType;
        this.jpushData = jpushData;
        this.pushTime = pushTime;
        this.read = read;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPushType() {
        return this.pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getJpushData() {
        return this.jpushData;
    }

    public void setJpushData(String jpushData) {
        this.jpushData = jpushData;
    }

    public long getPushTime() {
        return this.pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public boolean getRead() {
        return this.read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    /**
     * Reads the row the cursor currently points at, so the caller must move it onto a row first.
     * It neither advances nor closes the cursor. Each column index is looked up by name on every
     * call.
     */
    public static Jpush getJpush(Cursor cursor) {
        Jpush jpush = new Jpush();

        jpush.setId(cursor.getString(cursor.getColumnIndex("ID")));

        jpush.setUid(cursor.getLong(cursor.getColumnIndex("UID")));

        jpush.setType(cursor.getString(cursor.getColumnIndex("TYPE")));

        jpush.setPushType(cursor.getString(cursor.getColumnIndex("PUSH_TYPE")));

        jpush.setJpushData(cursor.getString(cursor.getColumnIndex("JPUSH_DATA")));

        jpush.setPushTime(cursor.getLong(cursor.getColumnIndex("PUSH_TIME")));

        // READ is stored as an integer; any value above zero maps to true, and zero or a negative
        // value maps to false.
        jpush.setRead((cursor.getInt(cursor.getColumnIndex("READ")) > 0));

        return jpush;
    }

}
