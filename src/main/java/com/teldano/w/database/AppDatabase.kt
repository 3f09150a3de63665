/*
 * Declares a Room database with the single NoteItem table and exposes it through a Context
 * extension property that builds it under a lock on the database class.
 */
package com.teldano.w.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.teldano.w.database.bean.NoteItemInfo
import com.teldano.w.database.dao.NoteDao

//创建数据库
@Database(
    entities = [NoteItemInfo::class],
    version = 1,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun noteDao(): NoteDao

}

//拿到数据库实例
// One instance per application: the first read builds it and later reads return it.
private var db: Pair<Context, AppDatabase>? = null

val Context.wdb: AppDatabase
    get() = synchronized(AppDatabase::class) {
        // The cache is reused only when its stored context is the same object as this
        // applicationContext; otherwise a new database is built and replaces the cache.
        db?.takeIf { it.first === applicationContext }?.second ?: Room.databaseBuilder(
            applicationContext,
            AppDatabase::class.java,
            "com_teldano_w.db"
        ).build().also { db = applicationContext to it }
    }
