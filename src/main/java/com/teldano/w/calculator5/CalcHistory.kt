package com.teldano.w.calculator5

import android.content.ContentValues
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.lanrevo.counter.database.CalcHistoryDatabaseHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One history entry. type is the pad: 0 standard, 1 scientific ("expression=result"), 2 fraction
 * (CalculatorScoreBean JSON). timeStr is the entry's day, the group of the day-grouped list.
 */
data class CalcHistoryBean(val formula: String, val type: Int, val timeMs: Long, val timeStr: String)

/**
 * The calculators' history in table DBSchema (calcHistory.db through CalcHistoryDatabaseHelper).
 * Entries older than 7 days are dropped when the history is initialised.
 */
object CalcHistory {

    private const val KEEP_MS = 7 * 24 * 60 * 60 * 1000L

    @Volatile
    private var helper: CalcHistoryDatabaseHelper? = null
    private var appContext: Context? = null

    private fun db() = (helper ?: synchronized(this) {
        helper ?: CalcHistoryDatabaseHelper(Utils.getApp()).also { helper = it }
    }).writableDatabase

    fun initHistory(context: Context) {
        val app = context.applicationContext
        synchronized(this) {
            if (helper == null || appContext !== app) {
                helper = CalcHistoryDatabaseHelper(app)
                appContext = app
            }
        }
        // the columns have no declared type: a String argument would compare as text with the numbers
        db().delete(DBSchema.NAME, "${DBSchema.Cols.TIME_MS} < CAST(? AS INTEGER)", arrayOf((System.currentTimeMillis() - KEEP_MS).toString()))
    }

    fun addHistory(formula: String, type: Int) {
        val values = ContentValues()
        values.put(DBSchema.Cols.FORMULA, formula)
        values.put(DBSchema.Cols.TYPE, type)
        values.put(DBSchema.Cols.TIME_MS, System.currentTimeMillis())
        db().insert(DBSchema.NAME, null, values)
    }

    /** The pad's entries, newest first. */
    fun getHistoryByType(type: Int): List<CalcHistoryBean> {
        val list = ArrayList<CalcHistoryBean>()
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        db().query(DBSchema.NAME, DBSchema.COLS, "${DBSchema.Cols.TYPE} = CAST(? AS INTEGER)", arrayOf(type.toString()), null, null, "_id desc")
            .use { c ->
                while (c.moveToNext()) {
                    val timeMs = c.getLong(2)
                    list.add(CalcHistoryBean(c.getString(0), c.getInt(1), timeMs, dayFormat.format(Date(timeMs))))
                }
            }
        return list
    }

    fun loadHistory(type: Int): List<CalcHistoryBean> = getHistoryByType(type)

    /** Clears every pad's entries. */
    fun clearHistory(): Boolean {
        db().delete(DBSchema.NAME, null, null)
        return true
    }

    fun clearHistory(type: Int) {
        db().delete(DBSchema.NAME, "${DBSchema.Cols.TYPE} = CAST(? AS INTEGER)", arrayOf(type.toString()))
    }
}
