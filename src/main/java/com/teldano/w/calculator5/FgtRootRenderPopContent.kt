/*
 * A full-screen Compose popup lets the user pick one of three calculator modes from a fixed-size
 * panel. The panel shows a stretched background image, a title and three option boxes. Each
 * option's loop index goes through RenderPos to get a check position, which is compared with
 * root.checkPos to decide which option is highlighted. The popup reads and writes two shared
 * states. Tapping an option stores its mapped value in root.checkPos and sets isShowPop to false,
 * and a tap anywhere else only sets isShowPop to false.
 */
package com.teldano.w.calculator5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanrevo.computer.R
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.textStyle
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.appColor
import io.solbevel.solution.compose.composeTheme.white

internal class FgtRootRenderPopContent(
    private val isShowPop: MutableState<Boolean>,
    private val root: FgtRoot
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A tap on the full-screen backdrop that no inner clickable consumes closes the popup. The
        // lambda is remembered with isShowPop as its key, so a new state object gets a new lambda.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable(remember(isShowPop) { { isShowPop.value = false } })
        ) {
            // The panel is placed below the status bar by the shared padding modifier factory,
            // then offset by 10dp and 5dp, with a fixed size of 156 by 253dp.
            Box(
                modifier = Modifier
                    .composed(factory = StatusBarPaddingModifier)
                    .padding(start = 10.dp, top = 5.dp)
                    .width(156.dp)
                    .height(253.dp)
            ) {
                // FillBounds stretches the drawable to the panel's exact size, ignoring its aspect
                // ratio.
                Image(
                    painter = painterResource(id = R.drawable.counter_pop_list),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = "计算器",
                    modifier = Modifier.padding(start = 15.dp, top = 15.dp),
                    style = white(ThisTheme.textStyle.sp18)
                )
                // The 50dp top padding keeps the option list clear of the title drawn at 15dp.
                Column(
                    modifier = Modifier
                        .padding(top = 50.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    for (i in 0 until 3) {
                        V(10)
                        // Selection compares the mapped value, not the loop index. For example, i
                        // = 2 maps to 4, so the third option is highlighted only when checkPos is
                        // 4.
                        val isChecked = root.checkPos.value == mapToCheckPos(i)

                        Box(
                            modifier = Modifier
                                .width(123.dp)
                                .height(50.dp)
                                .background(
                                    if (isChecked) Color.White else Color.Transparent,
                                    RoundedCornerShape(15.dp)
                                )
                                .border(
                                    1.dp,
                                    Color.White,
                                    RoundedCornerShape(15.dp)
                                )
                                .noRippleClickable {
                                    // The selection is written before the popup is closed.
                                    root.checkPos.value = mapToCheckPos(i)
                                    isShowPop.value = false
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // Labels follow the same index order as map2checkPos, with index 0
                            // falling to the else branch.
                            val text = when (i) {
                                1 -> "分数计算器"
                                2 -> "科学计算器"
                                else -> "标准计算器"
                            }

                            Text(
                                text = text,
                                style = if (isChecked) {
                                    appColor(ThisTheme.textStyle.sp12)
                                } else {
                                    white(ThisTheme.textStyle.sp12)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The loop and the click handler both route through this helper, so the highlight test and the
     * stored value always use the same mapping.
     */
    private fun mapToCheckPos(i: Int): Int {
        return RenderPos.map2checkPos(i)
    }
}

/**
 * Index 1 maps to 3, index 2 maps to 4, and any other index maps to 0. A checkPos outside 0, 3 and
 * 4 therefore highlights no option.
 */
internal object RenderPos {
    fun map2checkPos(i: Int): Int {
        return when (i) {
            1 -> 3
            2 -> 4
            else -> 0
        }
    }
}
