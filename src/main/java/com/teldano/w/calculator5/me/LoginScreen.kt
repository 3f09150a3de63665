package com.teldano.w.calculator5.me

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.lanrevo.computer.R
import com.google.accompanist.insets.statusBarsPadding
import com.hardlove.common.web.WebViewActivity
import com.evlavo.basicdemo.MyApplication
import com.teldano.common.pages.findFragmentActivity
import com.teldano.w.ThisTheme
import com.teldano.w.colors
import com.teldano.w.Tip
import com.teldano.w.UrlHelper
import io.solbevel.solution.compose.common.debouncedClickable
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppTheme
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.appGray
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.bold
import io.solbevel.solution.compose.composeTheme.color
import io.solbevel.solution.compose.composeTheme.colorAssets
import io.solbevel.solution.compose.composeTheme.size
import io.solbevel.solution.compose.composeTheme.textStyle
import io.solbevel.solution.compose.composeTheme.themeAdapter
import razerdp.util.PopupUtils

@Preview
@Composable
private fun Preview() {
    AppTheme {
    }
}

/**
 * Builds the login page: a local agreement flag gates both login buttons, and each button passes a
 * completion callback that calls vm.doBack() so the view model decides when to leave the screen.
 */
@Composable
fun LoginScreen(vm: MeVM) {

    val context = LocalContext.current
    val view = LocalView.current

    // The agreement flag starts false, so the user must tick the box before any login call is
    // made; remember keeps it across recompositions but not after the screen leaves composition.
    var checked by remember {
        mutableStateOf(false)
    }

    // The status bar inset is applied first and the 75dp top padding is added below it;
    // verticalScroll lets the fixed spacers (about 250dp in total) scroll on short screens instead
    // of clipping the buttons.
    Column(
        Modifier
            .statusBarsPadding()
            .padding(top = 75.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(20.dp))

        Image(
            painterResource(R.mipmap.ic_launcher), null, modifier = Modifier.size(64.dp)
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The welcome line joins a fixed prefix with the app_name string resource, fetched through
        // PopupUtils.getString.
        Text(
            "欢迎使用" + PopupUtils.getString(R.string.app_name),
            modifier = Modifier.padding(horizontal = 24.dp),
            style = AppThemeHolder.textStyle.default.black().bold().size(22)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            "微信号/QQ号登录",
            modifier = Modifier.padding(horizontal = 24.dp),
            style = AppThemeHolder.textStyle.default.appGray().size(16)
        )

        Spacer(modifier = Modifier.height(60.dp))

        // When the box is unchecked, the tap shows a tip on the current view and returns early, so
        // loginByWechat is never reached.
        LoginButton(iconRes = R.drawable.pay_wechat_fill_nor, des = "微信登录", bgColor = Color(0xff08CF66)) {
            if (!checked) {
                Tip.showTip(view, "请先同意协议")
                return@LoginButton
            }
            // The activity is found from the Compose context and passed to the view model; the
            // trailing lambda is the only follow-up here and just calls vm.doBack().
            vm.loginByWechat(context.findFragmentActivity()) {
                vm.doBack()
            }
        }
        // Same gate as the WeChat button: the tip is shown and the handler returns unless the
        // agreement box is ticked; otherwise loginByQQ gets the activity and the doBack callback.
        LoginButton(iconRes = R.drawable.pay_qq_fill_icon, des = "QQ登录", bgColor = Color(0xff008DFF)) {
            if (!checked) {
                Tip.showTip(view, "请先同意协议")
                return@LoginButton
            }
            vm.loginByQQ(context.findFragmentActivity()) {
                vm.doBack()
            }
        }

        Spacer(modifier = Modifier.height(60.dp))

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // AppCheck only reports the flipped value, and writing it into checked here is what
            // makes the icon change and unlocks the buttons.
            AppCheck(Modifier.size(20.dp), checked) { checked = it }
            Spacer(modifier = Modifier.width(7.dp))
            Protocol()
        }

        Spacer(modifier = Modifier.height(80.dp))
    }
}

/**
 * The ColumnScope receiver restricts this button to Column content; each call adds 30dp of top
 * padding, so stacked buttons are spaced apart without extra spacers.
 */
@Composable
private fun ColumnScope.LoginButton(iconRes: Int, des: String, bgColor: Color, click: () -> Unit) {
    // Modifier order matters here: padding comes before height, so the gap sits outside the 56dp
    // pill. A 28dp corner radius is half of 56dp, which gives fully round ends. clip comes before
    // background and the click modifier, so both the fill and the touch feedback follow the
    // rounded shape.
    Row(
        Modifier
            .padding(top = 30.dp)
            .padding(horizontal = 24.dp)
            .height(56.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(28.dp))
            .background(bgColor)
            .zIndex(3f)
            .debouncedClickable { click.invoke() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(iconRes), null, modifier = Modifier.size(28.dp))
        Text(des, modifier = Modifier.padding(start = 8.dp), style = AppThemeHolder.textStyle.sp18.color(AppThemeHolder.colorAssets.white))
    }
}


/**
 * Shows the agreement sentence with two tappable titles; preStr lets callers replace the leading
 * text, and each title opens WebViewActivity with its own heading and a URL from MyApplication.
 */
@Composable
fun Protocol(preStr: String = "点击登录即表示同意用") {
    val context = LocalContext.current
    // Alignment.Top keeps the plain and colored text pieces aligned at their top edges.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(preStr, style = AppThemeHolder.textStyle.sp12.black())
        Text(
            "《用户服务协议》",
            style = AppThemeHolder.textStyle.sp12.color(ThisTheme.colors.appColor.themeAdapter()),
            modifier = Modifier.noRippleClickable {
                WebViewActivity.start(context, "用户服务协议", MyApplication.getUserUrl())
            },
        )
        Text("和", style = AppThemeHolder.textStyle.sp12.black())
        Text(
            "《平台隐私政策》",
            style = AppThemeHolder.textStyle.sp12.color(ThisTheme.colors.appColor.themeAdapter()),
            modifier = Modifier.noRippleClickable {
                WebViewActivity.start(context, "平台隐私政策", MyApplication.getPrivacyUrl())
            }
        )
    }
}


/**
 * Stateless checkbox: the drawable is chosen from checked, and a tap only calls onCheckedChange
 * with !checked. If the caller does not store the new value, the icon never changes.
 */
@Composable
fun AppCheck(modifier: Modifier, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Image(painterResource(if (checked) R.drawable.pay_circle_checked else R.drawable.pay_circle_unchecked),
        null,
        modifier = modifier.noRippleClickable { onCheckedChange.invoke(!checked) }
    )
}

/**
 * Takes a MutableState instead of a plain Boolean, so the caller owns the flag and any composable
 * reading checkedState.value recomposes when it is toggled here.
 */
@Composable
fun VipProtocol(checkedState: MutableState<Boolean>) {

    val context = LocalContext.current

    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The write-back to checkedState.value is what makes the shared AppCheck toggle visibly.
        AppCheck(Modifier.size(20.dp), checked = checkedState.value) { checkedState.value = it }
        Spacer(modifier = Modifier.width(7.dp))
        Text("我已阅读并同意", style = AppThemeHolder.textStyle.sp12.black())
        Text(
            "《会员服务协议》",
            style = AppThemeHolder.textStyle.sp12.color(ThisTheme.colors.appColor.themeAdapter()),
            modifier = Modifier.noRippleClickable {
                // Unlike the login links, this URL comes from UrlHelper.getVipUrl rather than
                // MyApplication.
                WebViewActivity.start(context, "会员服务协议", UrlHelper.getVipUrl())
            },
        )
    }
}
