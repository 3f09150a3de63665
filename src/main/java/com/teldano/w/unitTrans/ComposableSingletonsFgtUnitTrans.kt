/*
 * Holds a reusable composable lambda that draws a prompt asking the user to enter a number,
 * centred in a full-width Box.
 */
package com.teldano.w.unitTrans

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.getTextStyle

val inputNumberHint: @Composable () -> Unit = {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // The 15 dp top padding adds space above the prompt. The style takes sp16 from
                    // getTextStyle(MaterialTheme) and passes it through black.
                    Text(
                        text = "请输入一个数字",
                        modifier = Modifier.padding(top = 15.dp),
                        style = black(getTextStyle(MaterialTheme).sp16)
                    )
                }
            }
