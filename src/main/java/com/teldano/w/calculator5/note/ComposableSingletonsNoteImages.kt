/*
 * Keeps one composable lambda that renders NoteImages with no images, false, and a removal
 * callback that does nothing.
 */
package com.teldano.w.calculator5.note

import androidx.compose.runtime.Composable

object ComposableSingletonsNoteImages {
    internal val lambda1 = @Composable {
        NoteImages(emptyList(), false, onRemoveImage = { _ -> })
    }
}
