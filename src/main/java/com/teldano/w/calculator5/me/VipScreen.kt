/*
 * Builds a Compose screen for buying a VIP membership. It loads the goods from MeVM once, shows
 * them as selectable cards, offers two payment methods and an agreement flag, and starts an order
 * from the pay button. Three pieces of remembered state, selectedId, payType and checked, are
 * handed to the click actions and VipProtocol. They are read back both for the highlighted borders
 * and at pay time. payMoney is derived from vm.vipGoods and selectedId, so the button label
 * follows the chosen card. PayItem and VipItem only draw a row and forward its click; the purchase
 * itself runs through createVipOrder inside a coroutine held in job.
 */
package com.teldano.w.calculator5.me

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanrevo.computer.R
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.Tip
import com.teldano.w.api.bean.response.Goods
import com.teldano.w.calculator5.appColor
import com.teldano.w.calculator5.lightAppColor
import com.teldano.w.calculator5.tools.helper.moneyStr
import com.teldano.common.pages.V
import com.teldano.common.pages.wStatusBarPadding
import com.teldano.w.textStyle
import io.solbevel.solution.baseView.BaseComposeFragment
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppTheme
import io.solbevel.solution.compose.composeTheme.appGray
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.white
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * RoundedCornerShape leaves bottomEnd at its default of 0.dp, so that corner stays square. PayItem
 * and VipItem use this one shape for both background and border so the two always line up.
 */
private val corner = RoundedCornerShape(
    topStart = 15.dp,
    topEnd = 15.dp,
    bottomStart = 15.dp,
)

@Preview
@Composable
private fun Preview() {
    AppTheme {

    }
}

/**
 * fgt and the current view are passed on to createVipOrder and Tip. The selection starts at 0L, so
 * no card is highlighted and the price is 0.0 until a card is clicked, unless some goods has id 0.
 */
@Composable
fun VipScreen(fgt: BaseComposeFragment, vm: MeVM) {
    val ctx = LocalContext.current
    val view = LocalView.current
    // Agreement flag owned here and handed to VipProtocol; the pay click refuses to proceed while
    // it is false.
    val checked = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Holds the last order coroutine so a second tap can cancel the first one instead of running
    // two orders at once.
    val job = remember { mutableStateOf<Job?>(null) }
    val payType = remember { mutableStateOf(0) } //0微信1支付宝
    val selectedId = remember { mutableStateOf(0L) }
    // derivedStateOf re-evaluates when the state it reads changes, and lookups find the first
    // goods with a matching id. For example, selecting id 3 whose disPrice is 18.0 yields 18.0,
    // and an id matching nothing yields 0.0.
    val payMoney by remember {
        derivedStateOf {
            val payInfo = vm.vipGoods.firstOrNull { it.id == selectedId.value }
            payInfo?.disPrice ?: 0.0
        }
    }

    // The Unit key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        vm.getVipGoods()
    }

    // Scrolling lets the banner, goods list, pay options and button exceed the screen height,
    // since the goods list grows with the number of goods.
    Column(
        Modifier
            .wStatusBarPadding()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        MeHeader(vm)



        // Fixed 140dp banner; FillBounds stretches the frame image to the box whatever its aspect
        // ratio.
        Box(
            Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(140.dp), contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.center_img_list_rim),
                contentDescription = null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )


            Column(modifier = Modifier.align(Alignment.Center)) {
                VipInfo()

                V(10)

                Box(
                    Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(mineItemBg, mineItemRadius), contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = buildAnnotatedString {
                            append("·会员权益·")

                            // Only the middle phrase takes appColor; the dots around it keep the
                            // base black style.
                            withStyle(SpanStyle(color = appColor)) {
                                append("会员去广告·畅享计算")
                            }

                            append("·")
                        },
                        style = ThisTheme.textStyle.sp16.black()
                    )
                }
            }


        }

        V(15)

        // MeItem receives 90 per goods, so 3 goods give 270. Each VipItem row below takes 70dp
        // plus 10dp bottom padding.
        MeItem(vm.vipGoods.size*90) {
            Column(
                Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
            ) {
                // A card is highlighted by comparing ids, so clicking one through
                // VipSelectGoodsAction moves the border to it on the next recomposition.
                vm.vipGoods.forEach {
                    VipItem(it, selectedId.value == it.id, VipSelectGoodsAction(it, selectedId))
                }


            }
        }

        V(15)
        MeItem(155) {
            Column(
                Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                H(10)
                // Both rows read the same payType, so at most one of them shows the highlighted
                // border at a time.
                PayItem(R.drawable.pay_wechat, "微信支付", payType.value == 0, VipPayTypeWeChatAction(payType))

                V(15)
                PayItem(R.drawable.pay_alipay, "支付宝支付", payType.value == 1, VipPayTypeAliPayAction(payType))
            }
        }

        V(20)

        VipProtocol(checked)

        V(20)

        // The whole 51dp box is the button. The image fills it and the label is centered on top.
        Box(
            Modifier
                .padding(horizontal = 33.dp)
                .fillMaxWidth()
                .height(51.dp)
                .noRippleClickable {
                    // Returning early leaves job untouched, so any order already running is not
                    // cancelled by a refused tap.
                    if (!checked.value) {
                        Tip.showTip(view, "请先同意协议")
                        return@noRippleClickable
                    }

                    // The old coroutine is cancelled before the new one is stored, so job always
                    // refers to the most recent order attempt.
                    job.value?.cancel()
                    job.value = scope.launch {
                        // Only 0 picks WeChat. Any other payType value goes to Alipay. selectedId
                        // is 0L when no goods has been chosen, which createVipOrder reports.
                        createVipOrder(vm, view, fgt, payType, selectedId)
                    }


                }, contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.vip_icon_ok),
                contentDescription = null,
                Modifier.fillMaxSize()
            )
            Text(
                text = buildAnnotatedString {
                    append("确认支付 ")

                    withStyle(SpanStyle(fontSize = 19.sp)) {
                        // Plain Double formatting, so 18.0 shows as "18.0" rather than through
                        // moneyStr as the per-day price in VipItem does.
                        append(payMoney.toString())
                    }

                    append(" 元")
                },
                style = ThisTheme.textStyle.sp14.white()
            )
        }


        V(62)
    }
}

/**
 * The unchecked border is drawn in the same color as the background, so the 4dp border keeps the
 * row's size constant and selecting it only changes a color, not the layout.
 */
@Composable
private fun ColumnScope.PayItem(icon: Int, str: String, isChecked: Boolean, onclick: () -> Unit) {
    val color = lightAppColor
    Row(
        Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(color, corner)
            .border(
                width = 4.dp,
                color = if (isChecked) appColor else color,
                shape = corner
            )
            .noRippleClickable {
                onclick()
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            Modifier.size(20.dp)
        )

        H(10)


        Text(
            text = str,
            style = ThisTheme.textStyle.sp14.black()
        )
    }
}

/**
 * One goods card with an optional badge, the price, a divider, then the title and per-day price.
 * Background is mineItemBg, and the border follows the same checked rule as PayItem.
 */
@Composable
private fun ColumnScope.VipItem(goods: Goods, isChecked: Boolean, onclick: () -> Unit) {
    val color = lightAppColor
    Row(
        Modifier
            .padding(horizontal = 10.dp)
            .padding(bottom = 10.dp)
            .fillMaxWidth()
            .height(70.dp)
            .background(mineItemBg, corner)
            .border(
                width = 4.dp,
                color = if (isChecked) appColor else color,
                shape = corner
            )
            .noRippleClickable {
                onclick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // When both flags are set, isRecommend wins, and both text lines show the recommend
        // characters.
        if (goods.isRecommend || goods.isHot) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 10.dp)
                    .width(28.dp)
                    .height(51.dp), contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = R.drawable.vip_icon_recommend),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )


                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The two badge characters are stacked in a column inside the 28dp-wide image.
                    Text(
                        text = if (goods.isRecommend) "推" else "热",
                        style = ThisTheme.textStyle.sp16.white()
                    )
                    H(3)
                    Text(
                        text = if (goods.isRecommend) "荐" else "门",
                        style = ThisTheme.textStyle.sp16.white()
                    )
                }
            }

        } else {
            // An empty box of the same size and padding keeps the price and title columns at the
            // same positions on cards without a badge.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 10.dp)
                    .width(28.dp)
                    .height(51.dp)
            )
        }


        // The price and the title column both take weight 1f, so they split the width left after
        // the badge, spacers and divider equally. The price is end-aligned toward the divider and
        // sits at the bottom of the row.
        Text(
            text = buildAnnotatedString {
                append("¥")

                withStyle(SpanStyle(fontSize = 25.sp)) {
                    append(goods.disPrice.toString())
                }
            },
            modifier = Modifier
                .align(alignment = Alignment.Bottom)
                .padding(bottom = 10.dp)
                .weight(1f),
            style = ThisTheme.textStyle.sp16.black(),
            textAlign = TextAlign.End
        )

        H(25)

        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .width(1.dp)
                .height(51.dp)
                .background(appColor)
        )

        H(25)

        Column(
            Modifier.align(Alignment.CenterVertically).weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = goods.title,
                style = ThisTheme.textStyle.sp14.appGray()
            )

            V(8)

            // A non-numeric or empty expDateStr becomes 0, which hides the per-day line below.
            val day = goods.expDateStr.toIntOrNull() ?: 0

            // The guard skips zero or negative values, so the division never divides by zero. For
            // example, expDateStr "12" and disPrice 72.0 give 72.0 / 360 = 0.2, which moneyStr
            // then formats.
            if (day*30>0){
                Text(
                    text = "低至${(goods.disPrice/(day*30)).moneyStr()}元/天",
                    style = ThisTheme.textStyle.sp12.appGray()
                )
            }
        }
    }
}
