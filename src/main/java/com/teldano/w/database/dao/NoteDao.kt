/*
 * Room data access for the NoteItem table: read every row or one row by nid, insert or overwrite
 * notes, and delete a note.
 */
package com.teldano.w.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldano.w.database.bean.NoteItemInfo

@Dao
interface NoteDao {
    @Query("SELECT * FROM NoteItem")
    fun getAll(): List<NoteItemInfo>

    @Query("SELECT * FROM NoteItem where nid=:nid")
    fun getById(nid:Long): NoteItemInfo

    // REPLACE: saving an edited note (same nid) overwrites its row
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg notes: NoteItemInfo)

    @Delete
    fun delete(note: NoteItemInfo)
}
