/*
 * Shows an unsaved-changes confirmation dialog inside a modal. Cancel only closes it, while
 * confirm reports leaving without saving through the callback and then closes it.
 */
package com.teldano.w.calculator5.note

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import io.solbevel.compose.modal.EmoDialogMsg

import com.teldano.w.database.bean.NoteItemInfo

import io.solbevel.compose.modal.EmoModal
import io.solbevel.compose.modal.EmoModalAction
import io.solbevel.solution.compose.composeTheme.AppTheme

@Composable
internal fun NoteEditExitDialog(modal: EmoModal, afterChange: (NoteItemInfo?, Boolean) -> Unit) {
    with(modal) {
        AppTheme {
            val buttons = listOf(
                EmoModalAction("取 消", MaterialTheme.colors.primary) {
                    it.dismiss()
                },
                EmoModalAction("确 定", MaterialTheme.colors.primary,
                    onClick = remember(afterChange) {
                        { modal: EmoModal ->
                            afterChange(null, false)
                            modal.dismiss()
                        }
                    }),
            )
            EmoDialogMsg("尚未保存", "所做修改尚未保存，是否仍要返回", buttons)
        }
    }
}
