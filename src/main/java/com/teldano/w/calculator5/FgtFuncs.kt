/*
 * Shows a three-column grid of tool tiles, and a tap on a tile runs that item's click lambda. The
 * first three entries post an FgtRoot.EventRootFgt on ChannelBus with a numeric argument. The
 * other entries store the tapped item in showDetail. Render reads showDetail: while it is
 * non-null, the grid is replaced by a gradient panel with the item's title, a close icon that
 * resets showDetail to null, and GetToolDetail, which maps the item's ToolType to a
 * ConverterScreen. Because showDetail is Compose state, setting or clearing it recomposes Render
 * and switches between the grid and the panel.
 */
package com.teldano.w.calculator5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanrevo.computer.R
import com.teldano.w.ChannelBus
import com.teldano.w.ThisTheme
import com.teldano.w.getColors
import com.teldano.w.getTextStyle
import com.teldano.w.calculator5.tools.converter.ConverterScreen

import io.solbevel.solution.baseView.BaseComposeFragment
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.white

class FgtFuncs : BaseComposeFragment() {

    /**
     * The array order is the order of the tiles in the grid. The lambdas that assign showDetail
     * read that field only when a tile is tapped, which is after construction has finished, so it
     * does not matter that the field is declared further down.
     */
    private val funcItems = arrayOf(
        ItemBean("标准计算器", R.drawable.more_icon_counter, click = {
            ChannelBus.instance.send(FgtRoot.EventRootFgt(0))
        }),

        ItemBean("科学计算器", R.drawable.more_icon_science, click = {
            ChannelBus.instance.send(FgtRoot.EventRootFgt(4))
        }),

        ItemBean("分数计算器", R.drawable.more_icon_fcounter, click = {
            ChannelBus.instance.send(FgtRoot.EventRootFgt(3))
        }),

        ItemBean("汇率换算", R.drawable.more_icon_exc, ToolType.currencyConvert, click = { showDetail.value = it }),
        ItemBean("房贷计算", R.drawable.more_icon_house, ToolType.loanCalculation, click = { showDetail.value = it }),
        ItemBean("个税计算", R.drawable.more_icon_tax, ToolType.individualIncomeTaxCalculation, click = {showDetail.value = it }),
        ItemBean("BMI计算", R.drawable.more_icon_bmi, ToolType.bmi, click = {showDetail.value = it }),
        ItemBean("面积转换", R.drawable.more_icon_area, ToolType.area, click = {showDetail.value = it }),
        ItemBean("重量转换", R.drawable.more_icon_weight, ToolType.weight, click = {showDetail.value = it }),
        ItemBean("体积转换", R.drawable.more_icon_volume, ToolType.volume, click = {showDetail.value = it }),
        ItemBean("长度转换", R.drawable.more_icon_length, ToolType.length, click = {showDetail.value = it }),
        ItemBean("温度转换", R.drawable.more_icon__temp, ToolType.temperature, click = {showDetail.value = it }),
        ItemBean("日期计算", R.drawable.more_icon_date, ToolType.date, click = {showDetail.value = it }),
        ItemBean("大写转换", R.drawable.more_icon_capital, ToolType.uppercase, click = {showDetail.value = it }),
        ItemBean("亲戚称呼", R.drawable.more_icon_relative, ToolType.relative, click = {showDetail.value = it })
    )

    override fun lazyInit() { }

    /**
     * Each constant is passed unchanged to ConverterScreen by GetToolDetail. No item here uses
     * time, and GetToolDetail has no branch for it, so it would reach the else branch.
     */
    enum class ToolType {
        currencyConvert,
        loanCalculation,
        individualIncomeTaxCalculation,
        bmi,
        area,
        weight,
        volume,
        length,
        temperature,
        date,
        uppercase,
        relative,
        time
    }

    /**
     * type is left null for the entries that post a ChannelBus event instead of opening the panel.
     * click receives the item itself, so one identical lambda can store whichever tile was tapped.
     */
    private data class ItemBean(
        val title: String,
        val icon: Int,
        val type: ToolType? = null,
        val click: (ItemBean) -> Unit,
    )

    /**
     * While this is null, the grid is shown; otherwise the panel for the held item is shown. It is
     * a fragment field rather than remembered state, so it lasts as long as this fragment
     * instance.
     */
    private val showDetail = mutableStateOf<ItemBean?>(null)

    @Composable
    override fun Render() {
        /**
         * This box fills the whole area with the theme background. It is emitted first, as a
         * sibling of the grid or the panel.
         */
        Box(modifier = Modifier
            .fillMaxSize()
            .background(getColors(ThisTheme).appBg))

        /**
         * The grid state is remembered at Render level on every composition, even while the panel
         * is shown. The scroll position is therefore kept when the user closes a tool and returns
         * to the grid.
         */
        val state = rememberLazyGridState()
        val corners = RoundedCornerShape(15.dp)

        /**
         * Reading .value here subscribes Render to showDetail, so any assignment from a tile or
         * the close icon triggers recomposition.
         */
        if (showDetail.value != null) {
            // Padding comes before background, so the gradient is inset 25dp on all sides. The
            // border and the clip use the same corners shape, so their rounding matches.
            Column(modifier = Modifier
                .padding(25.dp)
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color(0xFFE8F6EF), Color(0xFF88C5A7))), shape = corners)
                .border(2.dp, getColors(ThisTheme).appColor, corners)
                .clip(corners),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .width(4.dp)
                            .height(13.dp)
                            .background(getColors(ThisTheme).appColor))

                    // The non-null assertion holds because this branch runs only when
                    // showDetail.value is non-null.
                    Text(text = showDetail.value!!.title, modifier = Modifier
                        .padding(start = 10.dp), style = black(getTextStyle(ThisTheme).sp14))

                    // The weighted spacer takes up the free width, which pushes the close icon to
                    // the right end of the header row.
                    Spacer(modifier = Modifier.weight(1f))

                    // Setting the state back to null swaps the panel for the grid on the next
                    // recomposition.
                    Image(painter = painterResource(R.drawable.more_close), contentDescription = null, modifier = Modifier
                        .size(22.dp)
                        .noRippleClickable { showDetail.value = null })
                }

                // weight(1f) gives the tool content all the height left below the header row.
                Box(modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()) {

                    GetToolDetail()
                }
            }
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3), state = state,
                contentPadding = PaddingValues(10.dp)
            ) {

                // Each tile is a 97 by 110 dp box. The title sits 74dp from the top, below the
                // 47dp icon that starts 17dp down (17 + 47 = 64), which leaves a 10dp gap.
                items(funcItems) { item ->
                    Box(modifier = Modifier
                        .padding(bottom = 15.dp)
                        .width(97.dp)
                        .height(110.dp), contentAlignment = Alignment.TopStart
                    ) {

                        // Taps are detected on the background image that fills the tile; the icon
                        // and the title have no pointer handling of their own. onTap calls the
                        // item's click with the item itself.
                        Image(painter = painterResource(id = R.drawable.more_bg), contentDescription = null, modifier = Modifier
                            .fillMaxSize()
                            .pointerInput(Unit) {
                                detectTapGestures (
                                onLongPress = {
                                }, onTap = {
                                    item.click(item)
                                })
                            }, contentScale = ContentScale.Inside)

                        Image(painter = painterResource(item.icon), contentDescription = null, modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 17.dp)
                            .size(47.dp), contentScale = ContentScale.Inside)

                        Text(text = item.title, modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 74.dp), style = white(getTextStyle(ThisTheme).sp12))
                    }
                }

                // This adds one empty cell after the tiles. The 15 tiles fill five rows of three,
                // so this cell starts a sixth row on its own.
                item { }
            }
        }
    }

    @Composable
    fun RenderPreView() {
        Render()
    }

    /**
     * The transparent default means the visible background comes from the themed Box in Render.
     */
    override fun getDefaultBackgroundColorRes() = R.color.transparent

    @Composable
    private fun GetToolDetail() {
        when (showDetail.value!!.type) {
            ToolType.currencyConvert ->
                ConverterScreen(ToolType.currencyConvert)

            ToolType.loanCalculation ->
                ConverterScreen(ToolType.loanCalculation)

            ToolType.individualIncomeTaxCalculation ->
                ConverterScreen(ToolType.individualIncomeTaxCalculation)

            ToolType.bmi ->
                ConverterScreen(ToolType.bmi)

            ToolType.area ->
                ConverterScreen(ToolType.area)

            ToolType.weight ->
                ConverterScreen(ToolType.weight)

            ToolType.volume ->
                ConverterScreen(ToolType.volume)

            ToolType.length ->
                ConverterScreen(ToolType.length)

            ToolType.temperature ->
                ConverterScreen(ToolType.temperature)

            ToolType.date ->
                ConverterScreen(ToolType.date)

            ToolType.uppercase ->
                ConverterScreen(ToolType.uppercase)

            ToolType.relative ->
                ConverterScreen(ToolType.relative)

            else -> {
                // This handles a null type and time. It returns from the composable without
                // emitting anything, so the panel body stays empty under the header.
                return
            }
        }
    }
}
