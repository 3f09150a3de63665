/*
 * Builds the body of the input dialog. It is a full-width column with one numeric text field,
 * followed by a thin grey rule. Each keystroke is written straight into tempStr. A confirm action
 * that holds the same state, such as ConfirmInputAction, therefore reads the latest text.
 */
package com.teldano.w.unitTrans

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import io.solbevel.solution.compose.common.InputEditText
import io.solbevel.solution.compose.composeTheme.colorAssets

class TempInputContent(private val tempStr: MutableState<String>): @Composable () -> Unit {

    @Composable
    override fun invoke() {


        // The column's 8dp vertical padding spaces the block. Only the row is inset by 20dp
        // horizontally, so the field is indented while the rule below spans the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Row(
                Modifier
                    .padding(horizontal = 20.dp, vertical = 0.dp)
                    .fillMaxWidth()
                    .height(30.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The hint states the rule ConfirmInputAction enforces. KeyboardType.Number only
                // chooses the keyboard layout and does not block other characters, so the parser
                // must still handle bad text.
                InputEditText(
                    Modifier.weight(1f),
                    tempStr.value,
                    onValueChange = { tempStr.value = it },
                    hint = "最小输入1",
                    keyboardType = KeyboardType.Number,
                )

            }

            // This full-width box, 1dp tall, serves as the divider under the field.
            Box(Modifier.fillMaxWidth().height(1.dp).background(MaterialTheme.colorAssets.txtGrayLight))
        }
    }

}
