package io.solbevel.solution.compose.custom.views.menu_fab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/** One sub-button of MenuFloatingActionButton: its icon, its label and their colours (Unspecified fab colour = theme primary). */
class MenuFabItem(
    val icon: @Composable () -> Unit,
    val label: String,
    val labelBackgroundColor: Color = Color.LightGray,
    val labelTextColor: Color = Color.White,
    val fabBackgroundColor: Color = Color.Unspecified,
)

enum class MenuFabStateEnum { Collapsed, Expanded }

/** Whether the menu is open; the button toggles it, a sub-button click collapses it. */
class MenuFabState(val menuFabStateEnum: MutableState<MenuFabStateEnum>)

@Composable
fun rememberMenuFabState(initial: MenuFabStateEnum = MenuFabStateEnum.Collapsed): MenuFabState =
    remember { MenuFabState(mutableStateOf(initial)) }
