/*
 * A speed-dial floating action button: the main button switches a MenuFabState between Collapsed
 * and Expanded, and one transition on that state drives every animation. The main icon rotates,
 * and each child row fades and slides upward by animating its bottom padding inside a bottom-end
 * Box. Clicking a child collapses the menu first and then passes that item to onFabItemClicked.
 * All reads and writes go through state.menuFabStateEnum, so a caller that passes its own state
 * shares the open or closed status with this button.
 */
package io.solbevel.solution.compose.custom.views.menu_fab

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.solbevel.solution.compose.custom.views.other.HorizontalSpace

/**
 * 多动作浮动按钮
 *
 * @param srcIcon 主按钮图标
 * @param items 子按钮
 * @param modifier
 * @param state State
 * @param srcIconColor 主按钮图标颜色
 * @param fabBackgroundColor 主按钮背景色
 * @param showLabels 显示label
 * @param onFabItemClicked callback
 */
@Composable
fun MenuFloatingActionButton(
    srcIcon: ImageVector,
    items: List<MenuFabItem>,
    modifier: Modifier = Modifier,
    state: MenuFabState = rememberMenuFabState(),
    srcIconColor: Color = Color.White,
    fabBackgroundColor: Color = Color.Unspecified,
    showLabels: Boolean = true,
    onFabItemClicked: (item: MenuFabItem) -> Unit
) {
    // Every animation below hangs off this one transition, so they all start together whenever the
    // state value changes.
    val transition = updateTransition(state.menuFabStateEnum.value, label = "menuFabStateEnum")

    // Opening uses a soft spring (stiffness 200) and closing a stiff one (1500), so the icon turns
    // slowly to -45 degrees and snaps back to 0.
    val rotateAnim by transition.animateFloat(
        transitionSpec = {
            if (targetState == MenuFabStateEnum.Expanded) {
                spring(stiffness = 200f)
            } else {
                spring(stiffness = 1500f)
            }
        },
        label = "rotateAnim",
        targetValueByState = {
            if (it == MenuFabStateEnum.Collapsed) {
                0f
            } else {
                -45f
            }
        }
    )

    // One fade shared by all rows; while collapsed the rows stay composed and are hidden only by
    // alpha 0.
    val alphaAnim by transition.animateFloat(
        transitionSpec = {
            tween(200)
        },
        label = "alphaAnim",
        targetValueByState = {
            if (it == MenuFabStateEnum.Expanded) {
                1f
            } else {
                0f
            }
        }
    )

    Box(modifier = modifier, contentAlignment = Alignment.BottomEnd) {

        // Every row is aligned to the Box's bottom end, and only its bottom padding separates it
        // from the others, so an item's index sets how high it rises.
        items.forEachIndexed { index, item ->
            val shrinkAnim by transition.animateFloat(
                transitionSpec = {
                    if (targetState == MenuFabStateEnum.Expanded) {
                        // A damping ratio below 1 makes rows overshoot and bounce when opening,
                        // while closing uses the default non-bouncing spring with high stiffness.
                        spring(dampingRatio = 0.58f, stiffness = 200f)
                    } else {
                        spring(stiffness = 1500f)
                    }
                },
                label = "shrinkAnim",
                targetValueByState = {
                    when (it) {
                        MenuFabStateEnum.Collapsed -> 5f
                        // The offset grows by 60 dp per index: index 0 rests at 60 + 5 = 65, index
                        // 1 at 120 and index 2 at 180, while all rows collapse to 5 dp behind the
                        // main button.
                        MenuFabStateEnum.Expanded -> ((index + 1) * 60f) + (if (index == 0) 5f else 0f)
                    }
                }
            )

            Row(
                modifier = Modifier
                    .padding(top = 5.dp, end = 30.dp, bottom = shrinkAnim.dp)
                    .alpha(alphaAnim),
                verticalAlignment = Alignment.CenterVertically
            ) {

                if (showLabels) {
                    Text(
                        modifier = Modifier
                            .alpha(alphaAnim)
                            .background(item.labelBackgroundColor)
                            .padding(start = 6.dp, top = 4.dp, end = 6.dp, bottom = 4.dp),
                        text = item.label,
                        color = item.labelTextColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )

                    HorizontalSpace(16)
                }

                FloatingActionButton(
                    onClick = {
                        state.menuFabStateEnum.value = MenuFabStateEnum.Collapsed
                        onFabItemClicked(item)
                    },
                    modifier = Modifier.size(46.dp),
                    backgroundColor = if (item.fabBackgroundColor == Color.Unspecified){
                        MaterialTheme.colors.primary
                    } else {
                        item.fabBackgroundColor
                    },
                    elevation = FloatingActionButtonDefaults.elevation(
                        defaultElevation = 2.dp,
                        pressedElevation = 4.dp
                    ),
                ) {
                    item.icon()
                }

            }
        }

        FloatingActionButton(
            onClick = {
                state.menuFabStateEnum.value = if (state.menuFabStateEnum.value == MenuFabStateEnum.Collapsed) {
                    MenuFabStateEnum.Expanded
                } else {
                    MenuFabStateEnum.Collapsed
                }
            },
            modifier = Modifier.padding(start = 0.dp, end = 25.dp),
            backgroundColor= if (fabBackgroundColor == Color.Unspecified){
                MaterialTheme.colors.primary
            } else {
                fabBackgroundColor
            }
        ) {
            // Only the icon rotates, not the button; a null content description leaves it without
            // an accessibility label.
            Icon(srcIcon, null, Modifier.rotate(rotateAnim), srcIconColor)
        }
    }

}
