/*
 * Adds fixed gaps between siblings in a layout: horizontal ones set only width, vertical ones only
 * height.
 */
package io.solbevel.solution.compose.custom.views.other

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Int overloads treat the number as dp, so HorizontalSpace(8) equals HorizontalSpace(8.dp).
 */
@Composable
fun HorizontalSpace(dp: Int) = HorizontalSpace(dp.dp)

@Composable
fun HorizontalSpace(dp: Dp) = Spacer(Modifier.width(dp))

@Composable
fun VerticalSpace(dp: Int) = VerticalSpace(dp.dp)

@Composable
fun VerticalSpace(dp: Dp) = Spacer(Modifier.height(dp))
