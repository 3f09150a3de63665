/*
 * Builds the About screen: the launcher icon, the app name, a version line, an optional
 * filing-number text, and a protocol link pinned to the bottom. A remembered tap counter on the
 * app name is the only local state, and it decides whether the channel is added to the version
 * line. Tapping the filing number copies it to the clipboard, shows a tip, and opens its URL in a
 * viewer activity.
 */
package com.teldano.w.calculator5.me

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.lanrevo.computer.R
import com.teldano.w.Tip
import com.teldano.w.UrlHelper
import io.solbevel.solution.compose.channel.ChannelUtils
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppTheme
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.appGray
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.textStyle
import razerdp.util.PopupUtils

@Preview
@Composable
private fun Preview() {
    AppTheme {

    }
}

@Composable
fun AboutScreen(vm: MeVM) {

    // The context reads the channel and launches the viewer intent, while the view anchors the
    // tip.
    val ctx = LocalContext.current
    val view = LocalView.current

    // This counter survives recomposition but resets when the screen leaves composition, and each
    // increment recomposes the column so the version line is rebuilt.
    var showVersion by remember {
        mutableStateOf(0)
    }

    // The outer Box centers the content column and pins the protocol link to the bottom on its
    // own.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = R.mipmap.ic_launcher),
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp)
                    .clip(RoundedCornerShape(10.dp))
            )

                    val appName = PopupUtils.getString(R.string.app_name)
            Text(
                text = appName,
                style = black(AppThemeHolder.textStyle.sp18),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .noRippleClickable {
                        showVersion++
                    },
            )

            // The `!!` makes the screen throw if getAppInfo returns null. For example, versionName
            // "1.2" with versionCode 12 gives "ver:1.2(12)", and after the third tap (counter 3)
            // it becomes "ver:1.2(12)-" followed by the channel.
            var version = "ver:${AppUtils.getAppInfo()!!.versionName}(${AppUtils.getAppInfo()!!.versionCode})"

            // Tapping the app name more than twice also reveals the channel
            if (showVersion > 2) version += "-" + ChannelUtils.getChannel(ctx)

            Text(
                text = version,
                style = appGray(AppThemeHolder.textStyle.sp12),
                modifier = Modifier.padding(top = 20.dp)
            )

            // The filing-number block, with its 40dp vertical padding, is composed only while
            // showIPC returns true.
            if (UrlHelper.showIPC())
                Box(modifier = Modifier.padding(vertical = 40.dp)) {
                    Text(
                        text = UrlHelper.getIPC(),
                        style = black(AppThemeHolder.textStyle.sp14),
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .noRippleClickable {
                                // The steps run in order on each tap: copy the text first, then
                                // show the tip on the current view, then hand the filing URL to
                                // whatever activity handles ACTION_VIEW.
                                ClipboardUtils.copyText(UrlHelper.getIPC())
                                Tip.showTip(view, "已复制备案号")

                                ctx.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(UrlHelper.getIPC_Url())
                                    )
                                )
                            }
                    )
                }

        }

        // The 80dp vertical padding lifts the protocol link clear of the bottom edge.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 80.dp)
        ) {
            // The prefix string is passed through to Protocol, which renders it.
            Protocol(preStr = "阅读")
        }
    }

}
