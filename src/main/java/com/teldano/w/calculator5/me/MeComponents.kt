/*
 * Builds the Compose pieces of the "me" screen: a VIP banner row, a circular user avatar with the
 * user's name, a framed container whose frame image depends on its height, and an image-backed
 * button. The banner and header read user fields from UserHolder while composing, so their text
 * follows that holder's values. The header also writes MeVM.showType to switch the screen to its
 * login view. The gradient and corner shape are kept at top level so the banner's background brush
 * and its rounded outline are defined together.
 */
package com.teldano.w.calculator5.me

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.lanrevo.computer.R
import com.teldano.w.H
import com.teldano.w.ThisTheme
import com.teldano.w.textStyle
import com.teldano.common.pages.V
import com.teldano.w.repository.UserHolder

import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.appColor
import io.solbevel.solution.compose.composeTheme.bold
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.size
import io.solbevel.solution.compose.composeTheme.sizeAssets
import io.solbevel.solution.compose.composeTheme.textStyle
import io.solbevel.solution.compose.composeTheme.white

/**
 * The gradient runs left to right between the two colours and is painted by VipInfo inside the
 * 13dp rounded shape below.
 */
val mineItemBg = Brush.horizontalGradient(listOf(Color(0xFFB5DBBE), Color(0xFFF7FCFA)))
val mineItemRadius = RoundedCornerShape(13.dp)

@Composable
fun ColumnScope.VipInfo() {
    Row(
        Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .height(60.dp)
            .background(mineItemBg, mineItemRadius),
        Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        H(15)
        Image(
            painterResource(R.drawable.center_icon_vip), null,
            modifier = Modifier.size(38.dp),
            contentScale = ContentScale.FillBounds
        )
        // VipStatus uses weight(1F), so it takes all the row width left after the 38dp icon and
        // the two H(15) calls.
        VipStatus()
        H(15)
    }
}

@Composable
private fun RowScope.VipStatus() {
    UserHolder.isVip
    Column(Modifier.weight(1F).padding(horizontal = 5.dp), Arrangement.Top, Alignment.Start) {
        // Read so that this recomposes when the user data is refreshed
        UserHolder.refreshMs.value
        Text("VIP · 会员中心",
            style = MaterialTheme.textStyle.default.black().bold().size(18)
        )
        Text(UserHolder.vipTimeDes,
            style = MaterialTheme.textStyle.sp14.appColor()
        )
    }
}

@Composable
fun UserHeader(data: Any, modifier: Modifier) {
    Image(
        coil.compose.rememberImagePainter(
            request = ImageRequest.Builder(LocalContext.current).apply {
                // Placeholder and error share center_img_person, so the same default picture shows
                // while loading and when the data cannot be loaded.
                data(data)
                crossfade(true)
                placeholder(R.drawable.center_img_person)
                error(R.drawable.center_img_person)
                // CircleCropTransformation crops the loaded image to a circle; callers also clip
                // the modifier round, as MeHeader does.
                transformations(
                    CircleCropTransformation()
                )
            }.build(), imageLoader = LocalImageLoader.current,
            onExecute = { _, _ -> true },
        ),
        "UserHeader",
        modifier = modifier
    )
}

@Composable
fun ColumnScope.MeHeader(meVM: MeVM) {
    // The lambda passed to noRippleClickable only acts when isLogin() is false, setting showType
    // to Login; a tap from a logged-in user does nothing.
    Column(Modifier.align(Alignment.CenterHorizontally).padding(top = 15.dp).wrapContentWidth().noRippleClickable {
        if (!meVM.isLogin()) {
            meVM.showType.value = MeVM.FgtMeShowType.Login
        }
    }, Arrangement.Center, Alignment.CenterHorizontally) {
        UserHeader(
            UserHolder.userHeader, Modifier.padding(start = AppThemeHolder.sizeAssets.smallHorizontalPadding, end = 10.dp)
                .size(75.dp).clip(CircleShape)
        )
        V(5)
        Text(UserHolder.username, style = MaterialTheme.textStyle.sp18.white().bold())
        V(5)
    }
}

@Composable
fun MeItem(height: Int, content: @Composable () -> Unit) {
    Box(Modifier.padding(horizontal = 10.dp).fillMaxWidth().height(height.dp), Alignment.Center) {
        // The frame is chosen by height: for example, 60 gives center_img_vip_rim, while 100 or
        // more gives center_img_list_rim. The frame is stretched with FillBounds over the whole
        // box, and content is drawn on top of it, centred.
        Image(
            painterResource(
                if (height < 100) R.drawable.center_img_vip_rim else R.drawable.center_img_list_rim
            ), null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds
        )
        content()
    }
}

@Composable
fun ColumnScope.MeSubmitBtn(str: AnnotatedString, onClick: () -> Unit) {
    V(22)
    // noRippleClickable follows the 33dp horizontal padding, so only the inner area takes taps,
    // not the side margins.
    Box(
        Modifier.padding(horizontal = 33.dp).fillMaxWidth().height(51.dp).noRippleClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The image fills the 51dp box, and the text is drawn over it at the centre.
        Image(painterResource(R.drawable.vip_icon_ok), null, modifier = Modifier.fillMaxSize())
        Text(str, style = ThisTheme.textStyle.sp14.white())
    }
    V(62)
}
