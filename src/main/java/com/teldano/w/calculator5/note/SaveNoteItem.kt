package com.teldano.w.calculator5.note

import android.content.Context

import androidx.compose.runtime.MutableState

import com.teldano.w.database.bean.NoteItemInfo
import com.teldano.w.database.wdb

/**
 * 在suspend函数中保存Note数据
 */
suspend fun saveNoteItem(
    noteItem: MutableState<NoteItemInfo?>,
    ctx: Context,
    noteItemInfo: NoteItemInfo?,
    afterChange: (NoteItemInfo?, Boolean) -> Unit
) {
    // Does nothing, and never calls afterChange, when the state holds no note. A new note
    // (noteItemInfo null) is inserted; an edited one replaces its row (same nid).
    noteItem.value?.let {
        ctx.wdb.noteDao().insertAll(it)
        // The changed flag is true when the stored note is not equal to noteItemInfo.
        afterChange(it, it != noteItemInfo)
    }
}
