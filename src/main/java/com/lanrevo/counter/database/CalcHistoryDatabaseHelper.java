/*
 * Creates and upgrades the SQLite history table, taking the table and column names from
 * CalcHistoryDbSchema. A fresh install gets all three data columns in onCreate; an older database
 * goes through onUpgrade instead.
 */
package com.lanrevo.counter.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CalcHistoryDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the old number on the next
     * open.
     */
    private static final int VERSION = 3;
    private static final String DATABASE_NAME = "calcHistory.db";

    public CalcHistoryDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The data columns have no declared type, which SQLite accepts; only _id is typed.
        sqLiteDatabase.execSQL("create table " +
                CalcHistoryDbSchema.CalcHistoryDTable.NAME +
                "(_id integer primary key autoincrement, " +
                CalcHistoryDbSchema.CalcHistoryDTable.Cols.FORMULA + "," +
                CalcHistoryDbSchema.CalcHistoryDTable.Cols.TYPE + "," +
                CalcHistoryDbSchema.CalcHistoryDTable.Cols.TIME_MS +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Version 3 adds the entry time (the history keeps 7 days); older rows count from now.
        if (oldVersion < 3) {
            sqLiteDatabase.execSQL("alter table " + CalcHistoryDbSchema.CalcHistoryDTable.NAME + " add column "
                    + CalcHistoryDbSchema.CalcHistoryDTable.Cols.TIME_MS);
            // Every existing row gets the same current time, passed as a bind argument.
            sqLiteDatabase.execSQL("update " + CalcHistoryDbSchema.CalcHistoryDTable.NAME + " set "
                    + CalcHistoryDbSchema.CalcHistoryDTable.Cols.TIME_MS + " = ?", new Object[]{System.currentTimeMillis()});
        }
    }


}
