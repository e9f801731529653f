/*
 * Stores notifications in SQLite using two tables: a group table, where each row is found by group
 * key plus category, and a push table whose rows point at a group's _id. Inserting looks up the
 * group row or creates it, then adds the message under that id. Fetching and clearing look up the
 * group id first and use -1 when no group exists. Both upgrading and clearing everything drop both
 * tables and rebuild them through onCreate, so every stored row is lost.
 */
package com.tickaroo.tiklib.notifications.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tickaroo.tiklib.notifications.model.TikNotification;
import com.tickaroo.tiklib.notifications.model.TikNotificationGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper that handles all the database stuff
 *
 */
public class TikNotificationDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "pushes";
    /**
     * Raising this number makes onUpgrade drop and recreate both tables, which discards all stored
     * notifications.
     */
    private static final int DATABASE_VERSION = 5;
    /**
     * Both tables use this as their first column, so the readers below fetch the id at cursor
     * index 0.
     */
    private static final String COLUMN_NAME_ID = "_id";

    private static final String TABLE_NAME_NOTIFICATIONID = "notificationIds";
    private static final String COLUMN_NAME_GROUP_ID = "groupId";
    private static final String COLUMN_NAME_CATEGORY = "category";

    private static final String TABLE_NAME_PUSHES = "pushTable";
    private static final String COLUMN_NAME_MESSAGE = "message";
    private static final String COLUMN_NAME_NOTIFICATIONID = "notificationId";
    private static final String COLUMN_NAME_HEADLINE = "headline";

    public TikNotificationDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order _id, message, headline, notificationId is relied on by
        // fetchNotifications(int), which reads the message at index 1 and the headline at index 2.
        String command = "CREATE TABLE " + TABLE_NAME_PUSHES + "(" + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_NAME_MESSAGE + " TEXT, " + COLUMN_NAME_HEADLINE + " TEXT, " + COLUMN_NAME_NOTIFICATIONID + " INTEGER)";
        db.execSQL(command);

        // Nothing makes groupId plus category unique; lookups simply take the first matching row.
        command = "CREATE TABLE " + TABLE_NAME_NOTIFICATIONID + "(" + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_NAME_GROUP_ID + " TEXT, " + COLUMN_NAME_CATEGORY + " INTEGER)";
        db.execSQL(command);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The old and new versions are ignored; every upgrade wipes both tables.
        String command = "DROP TABLE IF EXISTS " + TABLE_NAME_PUSHES;
        db.execSQL(command);
        command = "DROP TABLE IF EXISTS " + TABLE_NAME_NOTIFICATIONID;
        db.execSQL(command);

        onCreate(db);
    }


    public void clearAllNotifications() {
        SQLiteDatabase db = getWritableDatabase();

        String command = "DROP TABLE IF EXISTS " + TABLE_NAME_PUSHES;
        db.execSQL(command);
        command = "DROP TABLE IF EXISTS " + TABLE_NAME_NOTIFICATIONID;
        db.execSQL(command);

        // recreate the empty tables so later inserts still work
        onCreate(db);
    }

    /**
     * Returns the group id that the message was stored under, creating the group row first when
     * the key and category pair is new.
     */
    public int insertNotification(TikNotification push, String groupKey, int category) {
        SQLiteDatabase db = getWritableDatabase();

        int id = getNotificationGroup(groupKey, category);

        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_NOTIFICATIONID, id);
        values.put(COLUMN_NAME_MESSAGE, push.getMessage());
        values.put(COLUMN_NAME_HEADLINE, push.getHeadline());

        // The autoincrement _id is never supplied, so no key conflict can occur and each call adds
        // a new row, even for a repeated message.
        db.insertWithOnConflict(TABLE_NAME_PUSHES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return id;
    }

    /**
     * Returns the _id of the first group row matching the key and category, or inserts a new group
     * row and returns its id.
     */
    private int getNotificationGroup(String groupKey, int category) {
        final String selections = COLUMN_NAME_GROUP_ID + " = ? AND " + COLUMN_NAME_CATEGORY + " = ?";
        // The category is bound as text; the INTEGER affinity of the column lets a bound "3" match
        // a stored 3.
        final String[] selectionArgs = {groupKey, String.valueOf(category)};
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME_NOTIFICATIONID + " WHERE " + selections;

        Cursor c = db.rawQuery(query, selectionArgs);

        if (c.moveToFirst()) {
            int id = c.getInt(0);
            c.close();
            return id;
        }
        c.close();

        return insertNotificationGroup(groupKey, category);
    }

    private int insertNotificationGroup(String key, int category) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME_GROUP_ID, key);
        values.put(COLUMN_NAME_CATEGORY, category);

        // Android returns the new row id as a long, or -1 on failure; it is narrowed to int here.
        return (int) db.insertWithOnConflict(TABLE_NAME_NOTIFICATIONID, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * If no group exists, the result carries id -1 and an empty list, and no group row is created.
     */
    public TikNotificationGroup fetchNotifications(String gkey, int category) {

        int notificationid = findNotificationId(gkey, category);
        List<TikNotification> notifications = fetchNotifications(notificationid);
        return new TikNotificationGroup(notificationid, notifications);
    }

    private int findNotificationId(String groupId, int category) {
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME_NOTIFICATIONID + " WHERE " + COLUMN_NAME_GROUP_ID + " = ? AND " + COLUMN_NAME_CATEGORY + " = ?";
        String[] args = {groupId, String.valueOf(category)};
        Cursor c = db.rawQuery(query, args);
        if (c.moveToFirst()) {
            int id = c.getInt(0);
            c.close();
            return id;
        }
        c.close();

        // -1 is the "no group" value that fetchNotifications(int) and clearNotifications check
        // for.
        return -1;
    }

    private List<TikNotification> fetchNotifications(int id) {

        List<TikNotification> list = new ArrayList<TikNotification>();

        // Skips the query entirely for the -1 "no group" value.
        if (id != -1) {
            SQLiteDatabase db = getReadableDatabase();

            String query = "SELECT * FROM " + TABLE_NAME_PUSHES + " WHERE " + COLUMN_NAME_NOTIFICATIONID + " = ?";
            String[] args = {String.valueOf(id)};
            Cursor c = db.rawQuery(query, args);

            if (c.moveToFirst()) {
                do {
                    String message = c.getString(1);
                    String headline = c.getString(2);

                    list.add(new TikNotification(message, headline));
                } while (c.moveToNext());
            }
            c.close();
        }

        return list;
    }

    /**
     * Deletes the group row and all of its pushes, then returns the deleted group id, or -1 when
     * nothing matched.
     */
    public int clearNotifications(String groupKey, int category) {

        int id = findNotificationId(groupKey, category);

        if (id != -1) {
            SQLiteDatabase db = getWritableDatabase();
            String selections = COLUMN_NAME_ID + " = ?";
            String[] selectionArgs = {String.valueOf(id)};
            db.delete(TABLE_NAME_NOTIFICATIONID, selections, selectionArgs);
            // The same argument array serves both deletes, because the group's _id is the value
            // pushes store in notificationId.
            selections = COLUMN_NAME_NOTIFICATIONID + " = ?";
            db.delete(TABLE_NAME_PUSHES, selections, selectionArgs);
        }
        return id;
    }

}
