package com.teldano.w.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.teldano.w.database.bean.NoteInfo
import com.teldano.w.database.dao.NoteDao

//创建数据库
@Database(
    entities = [NoteInfo::class],
    version = 1,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun noteDao(): NoteDao

}

//拿到数据库实例
val Context.wdb: AppDatabase
    get() {
        // Each read of wdb builds a new database instance, so callers should keep the result
        // instead of reading it repeatedly.
        return Room.databaseBuilder(
            this,
            AppDatabase::class.java,
            "com_teldano_w.db"
        ).build()
    }
