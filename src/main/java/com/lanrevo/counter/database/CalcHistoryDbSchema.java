/*
 * Holds the table and column names shared with the history database helper; COLS lists the three
 * data columns in creation order, without _id.
 */
package com.lanrevo.counter.database;

public class CalcHistoryDbSchema {

    public static final class CalcHistoryDTable {
        public static final String NAME = "history";

        public static final class Cols {
            public static final String FORMULA = "formula";
            public static final String TYPE = "type";
            public static final String TIME_MS = "time_ms";
        }

        public static final String[] COLS = new String[] {Cols.FORMULA, Cols.TYPE, Cols.TIME_MS};

    }

}
