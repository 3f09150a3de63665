/*
 * Deletes the state's note: its image files, then its database row, then notifies the caller.
 */
package com.teldano.w.calculator5.note

import android.content.Context

import androidx.compose.runtime.MutableState

import com.teldano.w.database.bean.NoteItemInfo
import com.teldano.w.database.wdb

import java.io.File

/**
 * 在suspend函数中删除Note数据
 */
suspend fun deleteNoteItem(
    noteItem: MutableState<NoteItemInfo?>,
    ctx: Context,
    afterChange: (NoteItemInfo?, Boolean) -> Unit
) {
    // The state must hold a note; a null value throws here.
    val noteItemBean = noteItem.value!!
    noteItemBean.imageList.forEach { File(it).delete() }
    ctx.wdb.noteDao().delete(noteItemBean)
    afterChange(null, true)
}
