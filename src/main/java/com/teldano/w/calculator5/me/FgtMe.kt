/*
 * Renders a profile area as Compose content and switches among its sub-screens according to the
 * view model's showType state. One lazily created MeVM holds that navigation state together with a
 * reRender flag, and it performs the login check, logout, account cancellation and back handling.
 * Sub-screens receive the same instance, so a screen change written anywhere is seen by Render.
 * Taps on the membership card, list rows and return icon either write showType or call into meVM,
 * and Render recomposes with the chosen screen.
 */
package com.teldano.w.calculator5.me

import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanrevo.computer.R
import com.hardlove.common.web.WebViewActivity
import com.evlavo.basicdemo.MyApplication
import com.evlavo.basicdemo.helper.DialogHelper
import com.evlavo.helper.UserAgreementHelper
import com.teldano.w.ThisTheme
import com.teldano.w.colors
import com.teldano.common.pages.FeedAdCompose
import com.teldano.common.pages.V
import com.teldano.common.pages.wStatusBarPadding
import com.teldano.w.repository.UserHolder
import com.teldano.w.startSerViceActivity
import io.solbevel.solution.baseView.BaseComposeFragment
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.color
import io.solbevel.solution.compose.composeTheme.sizeAssets
import io.solbevel.solution.compose.composeTheme.textStyle
import per.goweii.anylayer.Layer

class FgtMe : BaseComposeFragment() {
    /**
     * Created on first access and kept for the fragment's lifetime. Render and every sub-screen
     * share this single instance, so their showType and reRender state stay in step.
     */
    internal val meVM: MeVM by lazy { MeVM() }

    override fun lazyInit() {
        setDarkIcon(true)
    }

    @Composable
    override fun Render() {
        // Keyed on the flag's value, so the effect restarts only when the value changes. The flag
        // is reset before re-rendering, since the re-created content starts this effect again.
        LaunchedEffect(meVM.reRender.value) {
            if (meVM.reRender.value == true) {
                meVM.reRender.value = false
                reRender()
            }
        }

        // Children are drawn in order: the full-size background, then the current screen, then the
        // return icon. Because the icon comes last, it stays above every screen and receives taps
        // there.
        Box(Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(id = R.drawable.center_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // Reading showType here subscribes Render to it, so assigning a new value recomposes
            // this Box. Values without a branch fall into the empty else and draw only the
            // background and return icon.
            when (meVM.showType.value) {
                MeVM.FgtMeShowType.None -> {
                    atySupportBack()
                }

                MeVM.FgtMeShowType.Me -> {
                    MeScreen()
                }

                MeVM.FgtMeShowType.Login -> {
                    LoginScreen(meVM)
                }

                MeVM.FgtMeShowType.Vip -> {
                    VipScreen(this@FgtMe, meVM)
                }

                MeVM.FgtMeShowType.Feedback -> {
                    FeedbackScreen(meVM)
                }

                MeVM.FgtMeShowType.About -> {
                    AboutScreen(meVM)
                }

                MeVM.FgtMeShowType.Set -> {
                    SetScreen(meVM)
                }

                else -> {}
            }

            // The two paddings add up, placing the 35dp icon 40dp from the top and 30dp from the
            // end. The fragment itself is passed so doBack can act on it.
            Image(
                painter = painterResource(id = R.drawable.me_icon_return),
                null,
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(30.dp)
                    .padding(top = 10.dp)
                    .size(35.dp)
                    .noRippleClickable {
                        meVM.doBack(this@FgtMe)
                    },
                contentScale = ContentScale.FillBounds
            )
        }
    }


    /**
     * Both helpers forward the View captured from LocalView in MeScreen, because the click lambdas
     * are not composable and cannot read LocalView themselves.
     */
    private fun doLogout(v: View) {
        meVM.logout(v)
    }

    private fun doCancel(v: View) {
        meVM.cancelUser(v)
    }

    @Composable
    private fun MeScreen() {
        // Read once during composition so that plain click handlers further down can still use the
        // hosting View.
        val view = LocalView.current
        Column(
            modifier = Modifier
                .wStatusBarPadding()
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MeHeader(meVM)
            V(20)
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .height(75.dp)
                    .fillMaxWidth()
                    .noRippleClickable {
                        // When meVM.isLogin() is false, a prompt dialog is shown instead of the
                        // VIP screen. Only onConfirm is overridden, and it is the only path in
                        // this handler that moves to the Login screen.
                        if (!meVM.isLogin()) {
                            /// 登录提示
                            DialogHelper.showCommonDialog(requireActivity(), "登录提示",
                                "为避免您的数据丢失，请您立即登录！",
                                "立即登录",
                                "我再想想",
                                object : DialogHelper.OnDialogClickListener<Int> {
                                    override fun onConfirm(integer: Int?, layer: Layer) {

                                        meVM.showType.value = MeVM.FgtMeShowType.Login
                                    }

                                })

                        } else {
                            // A logged-in user goes straight to the Vip screen without any dialog.
                            meVM.showType.value = MeVM.FgtMeShowType.Vip
                        }

                    }, contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.center_img_vip_rim),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    VipInfo()
                }
            }
            V(20)
            // IntrinsicSize.Max sizes the Box to the Column's measured height. The frame image,
            // which uses fillMaxSize, then stretches to exactly the list's height rather than the
            // parent's maximum.
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.center_img_list_rim),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                ) {

                    Item(R.drawable.center_icon_feedback, "意见反馈") {
                        meVM.showType.value = MeVM.FgtMeShowType.Feedback
                    }

                    // UserHolder.isLogin is read at composition time, so this row appears only
                    // while it is true. The logout and cancel rows below follow the same rule.
                    if (UserHolder.isLogin) {
                        // If the fragment has no activity when tapped, the elvis return leaves the
                        // lambda and nothing happens.
                        Item(R.drawable.mine_icon_service, "客服中心") {
                            (activity?:return@Item).startSerViceActivity()
                        }
                    }

                    Item(R.drawable.center_icon_us, "关于我们") {
                        meVM.showType.value = MeVM.FgtMeShowType.About

                    }

                    Item(R.drawable.center_icon_user, "用户协议") {
                        // Opens the shared web page activity with a fixed title and the URL
                        // supplied by MyApplication. The privacy row below works the same way.
                        WebViewActivity.start(
                            activity,
                            "用户协议",
                            MyApplication.getUserUrl()
                        )
                    }


                    Item(R.drawable.center_icon_privacy, "隐私协议") {
                        WebViewActivity.start(
                            activity,
                            "隐私协议",
                            MyApplication.getPrivacyUrl()
                        )
                    }

                    Item(R.drawable.center_icon_revocation, "撤回隐私协议") {
                        // The cast assumes the fragment's context is an AppCompatActivity. The !!
                        // operator throws a NullPointerException when the fragment has no context
                        // at the moment of the tap.
                        UserAgreementHelper.revokeUserAgreementAuthorize((context as AppCompatActivity?)!!)
                    }

                    Item(R.drawable.center_icon_set, "设置") {
                        meVM.showType.value = MeVM.FgtMeShowType.Set
                    }



                    if (UserHolder.isLogin) {
                        Item(R.drawable.mine_icon_cancellation, "退出登录") {
                            doLogout(view)
                        }
                        Item(R.drawable.mine_icon_withdraw, "注销账号") {
                            doCancel(view)
                        }
                    }
                    // Leaves 24dp inside the frame below the last row, whichever rows are shown.
                    Spacer(Modifier.height(24.dp))
                }
            }
            V(10)
            Box(Modifier.padding(horizontal = AppThemeHolder.sizeAssets.smallHorizontalPadding)){
                // Passing showBannerAd.value reads the state during composition, so a change to it
                // recomposes this ad slot.
                FeedAdCompose(
                    UserHolder.showBannerAd.value,
                )
            }
            V(60)
        }
    }

    @Composable
    fun RenderPreView() {
        Render()
    }

    @Composable
    fun ColumnScope.Item(
        @DrawableRes iconRes: Int,
        des: String,
        redText: Boolean = false,
        click: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .padding(top = 14.dp)
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .height(40.dp)
                .background(brush = mineItemBg, shape = mineItemRadius)
                .padding(horizontal = 10.dp)
                .noRippleClickable { click() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                contentScale = ContentScale.Inside
            )
            // Weight 1f lets the label take all leftover width, which pushes the arrow to the
            // row's end. No call in this file passes redText, so every row here uses black text
            // rather than appColor.
            Text(
                text = des,
                modifier = Modifier.weight(1f),
                style = AppThemeHolder.textStyle.sp14.color(if (redText) ThisTheme.colors.appColor else Color.Black)
            )
            Image(
                painter = painterResource(id = R.drawable.mine_icon_arrow),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
        }
    }


}
