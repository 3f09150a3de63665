/*
 * Keeps one composable lambda that renders NoteDetailScreen for a default-constructed
 * NoteItemInfo, with edit and back callbacks that do nothing.
 */
package com.teldano.w.calculator5.note

import androidx.compose.runtime.Composable
import com.teldano.w.database.bean.NoteItemInfo

object ComposableSingletonsNoteDetailScreen {
    internal val lambda1 = @Composable {
        NoteDetailScreen(
            noteItemInfo = NoteItemInfo(),
            doEdit = {},
            doBack = {}
        )
    }
}
