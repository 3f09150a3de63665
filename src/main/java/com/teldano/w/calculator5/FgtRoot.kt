/*
 * Builds the root screen: a Compose header with three tab titles sits above an embedded
 * FrameLayout, and child fragments are added to it once, then shown or hidden by tag. The integer
 * state checkPos decides which fragment is visible. Title taps and EventRootFgt events from
 * ChannelBus both write it, and fgtLogic applies it, both from the AndroidView update block and
 * from a LaunchedEffect after the first frame. Long-pressing the first title opens a picker popup,
 * and an introduction overlay stays up until dismissed, with its flag kept in
 * dataSaverPreferences. A history panel, opened by CalcEvent.ShowHistory with a pad mode, loads
 * CalcHistory entries for that mode and shows each one as either a fraction row or a split formula
 * with a copy action.
 */
package com.teldano.w.calculator5

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.lanrevo.computer.R
import com.lanrevo.counter.bean.CalculatorScoreBean
import com.lanrevo.counter.core.AutoCalc
import com.google.accompanist.insets.statusBarsHeight
import com.google.accompanist.insets.statusBarsPadding
import com.teldano.w.AppWhiteBtn
import com.teldano.w.ChannelBus
import com.teldano.w.H
import com.teldano.w.KApplication
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.colors
import com.teldano.w.textStyle
import com.teldano.w.calculator5.me.FgtMe
import io.solbevel.solution.baseView.AtyContainer
import io.solbevel.solution.baseView.BaseComposeFragment
import io.solbevel.solution.compose.common.LoadingPage
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.appColor
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.size
import io.solbevel.solution.compose.composeTheme.textStyle
import io.solbevel.solution.compose.composeTheme.weight
import io.solbevel.solution.compose.composeTheme.white
import io.solbevel.solution.compose.custom.modalsheet.WFullscreenPopup
import io.solbevel.solution.compose.helper.DataSaverConfig
import io.solbevel.solution.compose.helper.DataSaverMutableState
import io.solbevel.solution.compose.helper.SavePolicy
import io.solbevel.solution.compose.helper.typeRestoreConverters
import io.solbevel.solution.logger.WLogUtil
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay

/**
 * checkPos, showHistory and the intro flag are plain fragment properties rather than remembered
 * values, so they keep their values across recompositions for as long as this fragment instance
 * lives, and both Render and the ChannelBus receiver read and write the same objects.
 */
class FgtRoot : BaseComposeFragment() {

    companion object {
        /**
         * Lives in the companion and is created lazily on first access, so every FgtRoot instance
         * and any other caller share this one AutoCalc.
         */
        val autoCalc: AutoCalc by lazy {
            object : AutoCalc(holdedBackgroundColor = 0xff4c7af1.toInt(), dividerColor = 0xff4c7af1.toInt()) {
                /**
                 * Only logs the clicked item content; nothing else happens on a click.
                 */
                override fun clickOp(content: String) {
                    WLogUtil.d("item:$content")
                }
            }
        }
    }

    /**
     * Index into fgtTags and fgts. Title taps set 0, 1 or 2. Values 3 and 4 also highlight the
     * first title, and any value written by an EventRootFgt is used as is.
     */
    internal val checkPos = mutableStateOf(0)
    /**
     * Built lazily on the first fgtLogic call that finds no tagged fragment. Each fragment is
     * paired with the tag at the same index in fgtTags, so this list must not be longer than the
     * five tags.
     */
    private val fgts: List<Fragment> by lazy { RootFragmentList() }
    /**
     * The order must match fgts: fgtLogic adds fgts[i] under fgtTags[i] and later finds it again
     * only by that tag.
     */
    private val fgtTags = listOf("fgtNormal", "fgtFunc", "fgtNote", "fgtFen", "fgtKe")
    internal val showCalculatorPopIntroduce: DataSaverMutableState<Boolean>

    init {
        val dataSaverPreferences = KApplication.dataSaverPreferences
        // Default used when nothing is stored, so the introduction overlay appears until the user
        // dismisses it.
        var initialValue = true
        try {
            initialValue = dataSaverPreferences.readData("FgtRoot.showCalculatorPopIntroduce", initialValue)
        } catch (e: Exception) {
            // Stored value isn't a plain Boolean: fall back to the registered string converter
            val restore = DataSaverConfig.typeRestoreConverters[Boolean::class.javaObjectType] ?: throw e
            val saved = dataSaverPreferences.readData("FgtRoot.showCalculatorPopIntroduce", "")
            // An empty read leaves initialValue at true; any other string goes through the
            // converter and must yield a Boolean, or the cast throws.
            if (saved != "") {
                initialValue = restore(saved) as Boolean
            }
        }
        // Uses the same key as the reads above, with SavePolicy.IMMEDIATELY, so setting value to
        // false when the overlay is dismissed is what gets read back on the next construction.
        showCalculatorPopIntroduce = DataSaverMutableState(
            dataSaverPreferences,
            "FgtRoot.showCalculatorPopIntroduce",
            initialValue,
            SavePolicy.IMMEDIATELY,
            true
        )
    }

    /**
     * -1 means the history panel is hidden; any other value is the pad mode passed to ShowCalcHis
     * and CalcHistory.getHistoryByType.
     */
    private val showHistory = mutableStateOf(-1)

    @Composable
    override fun Render() {

        // rememberSaveable keeps the picker open across configuration changes. The state object
        // itself, not just its value, is handed to the popup content so that content can close the
        // popup.
        val isShowPopState = rememberSaveable { mutableStateOf(false) }
        var isShowPop by isShowPopState
        // Starts true so LoadingPage covers the screen until the LaunchedEffect below has placed
        // the fragments.
        var showLoading by remember { mutableStateOf(true) }
        Box(
            Modifier
                .background(ThisTheme.colors.appBg)
        ) {

            Column(
                Modifier
                    .fillMaxSize()
            ) {

                Box(Modifier.statusBarsHeight(10.dp))
                Column(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {

                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        H(10)
                        // A tap selects position 0 and a long press opens the calculator picker;
                        // this is the only title with a long-press action.
                        Box(
                            Modifier
                                .pointerInput(Unit) {
                                    detectTapGestures(onLongPress = {
                                        isShowPop = true
                                    }, onTap = {
                                        checkPos.value = 0
                                    })
                                }
                        ) {
                            // Bold for 0, 3 and 4, so the first title stays highlighted whichever
                            // of those three positions is active.
                            Text(
                                "计算器", Modifier.padding(8.dp, 2.dp),
                                style = if (checkPos.value in arrayOf(0, 3, 4)) ThisTheme.textStyle.sp20.black().weight(700) else ThisTheme.textStyle.sp16.black()
                            )
                        }
                        H(15)
                        Box(
                            Modifier
                                .pointerInput(Unit) {
                                    // The long-press handler is empty, so only a tap does anything
                                    // here: it selects position 1.
                                    detectTapGestures(onLongPress = {
                                    }, onTap = {
                                        checkPos.value = 1
                                    })
                                }
                        ) {
                            Text(
                                "多功能", Modifier.padding(8.dp, 2.dp),
                                style = if (checkPos.value == 1) ThisTheme.textStyle.sp20.black().weight(700) else ThisTheme.textStyle.sp16.black()
                            )
                        }
                        H(15)
                        Box(
                            Modifier
                                .pointerInput(Unit) {
                                    detectTapGestures(onLongPress = {
                                    }, onTap = {
                                        checkPos.value = 2
                                    })
                                }
                        ) {
                            Text(
                                "记事本", Modifier.padding(8.dp, 2.dp),
                                style = if (checkPos.value == 2) ThisTheme.textStyle.sp20.black().weight(700) else ThisTheme.textStyle.sp16.black()
                            )
                        }
                        Spacer(Modifier.weight(1f))
                        // Opens FgtMe through AtyContainer with this fragment's context;
                        // requireContext throws if the fragment is detached when tapped.
                        Image(painterResource(R.drawable.ic_more),
                            contentDescription = null,
                            modifier = Modifier
                                .size(22.dp)
                                .noRippleClickable {
                                    AtyContainer.startFgt(requireContext(), FgtMe())
                                },
                        )
                        H(15)
                    }

                    V(10)
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {

                        // Because fgtLogic reads checkPos inside the update block, Compose re-runs
                        // the block whenever checkPos changes. That is how a title tap or an
                        // EventRootFgt swaps the visible fragment.
                        AndroidView(
                            factory = {
                                FrameLayout(it).apply {
                                    // FrameLayout 用于在 Compose 中嵌入 Fragment
                                    id = R.id.fgt_container
                                }
                            },
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // 这个 lambda 会在 Compose 内容更新时再次执行
                            // 在这里处理 Fragment 事务，确保视图已经创建
                            fgtLogic()
                        }
                        // Declared after the AndroidView in the same Box, so the panel is drawn on
                        // top of the fragment container.
                        if (showHistory.value != -1) {
                            ShowCalcHis(showHistory.value)
                        }

                        // The update block can run before the container is part of rootView, and
                        // then fgtLogic returns early. Waiting one frame gives the view time to
                        // attach before the retry, and only after that is the loading cover
                        // removed.
                        LaunchedEffect(Unit) {
                            awaitFrame()

                            fgtLogic()

                            showLoading = false
                        }
                    }
                }
            }

            if (isShowPop) {
                // The calculator picker: 标准/分数/科学; a tap outside it closes it.
                WFullscreenPopup({ }) {
                    // The remember is keyed on the state object, so the popup content is built
                    // once per state object and then invoked on each recomposition of the popup.
                    remember(isShowPopState) { FgtRootRenderPopContent(isShowPopState, this@FgtRoot) }()
                }
            }
            // Shown while the persisted flag is true. The outer full-size Box takes clicks with an
            // empty handler, so taps never reach the screen beneath while the tips are visible.
            if (showCalculatorPopIntroduce.value) {
                WFullscreenPopup({ }) {

                    Box(Modifier.fillMaxSize().noRippleClickable { }) {

                        Box(
                            Modifier
                                .composed { statusBarsPadding() }
                                .padding(start = 10.dp, top = 5.dp, end = 10.dp)
                                .fillMaxWidth()
                                .height(253.dp)
                        ) {
                            Image(
                                painterResource(R.drawable.counter_tips_press),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.FillBounds
                            )
                            Image(
                                painterResource(R.drawable.counter_icon_tips),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 26.dp, top = 11.dp)
                                    .width(46.dp)
                                    .height(107.dp),
                                contentScale = ContentScale.FillBounds
                            )
                            Text(
                                "长按可切换计算器",
                                Modifier.padding(start = 78.dp, top = 89.dp),
                                style = ThisTheme.textStyle.default.white().size(25)
                            )
                            // Writing false both hides the overlay at once and stores the flag, so
                            // the tips are not shown again on later launches.
                            Text(
                                "我知道了",
                                Modifier
                                    .align(Alignment.TopCenter)
                                    .padding(top = 146.dp)
                                    .noRippleClickable { showCalculatorPopIntroduce.value = false },
                                style = ThisTheme.textStyle.sp18.appColor()
                            )
                        }

                    }
                }
            }

            // Declared last in the outer Box, so it covers the header, fragments and popups until
            // showLoading turns false.
            if (showLoading) {
                LoadingPage()
            }

        }

    }

    /**
     * Draws the history panel for one pad mode. The parent fills the panel from CalcHistory, and
     * the close button hides it by writing showHistory.
     */
    @Composable
    private fun BoxScope.ShowCalcHis(padMode: Int) {
        // Stays null until the query returns; meanwhile the list renders as empty.
        val his = remember { mutableStateOf<List<CalcHistoryBean>?>(null) }
        // Keyed on padMode, so a ShowHistory event for another mode reloads the list while the
        // panel stays open.
        LaunchedEffect(padMode) {
            his.value = CalcHistory.getHistoryByType(padMode)
        }
        // An opaque full-size background, so the fragment beneath does not show through the
        // transparent parts of history_bg.
        Box(Modifier.fillMaxSize().background(ThisTheme.colors.appBg))
        Box(Modifier.padding(20.dp).fillMaxSize()) {

            Image(
                painterResource(R.drawable.history_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            Column(Modifier.fillMaxSize().padding(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {

                LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                    items(his.value ?: emptyList()) {
                        CalcListItem(it)
                    }
                }

                Text("注：历史记录只保留7天", style = AppThemeHolder.textStyle.sp13.black())

                Row(
                    Modifier
                        .padding(top = 30.dp, bottom = 30.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    AppWhiteBtn("清空记录") {
                        // The list is reloaded only when clearHistory returns true; otherwise the
                        // shown entries stay as they were.
                        if (CalcHistory.clearHistory()) {
                            his.value = CalcHistory.getHistoryByType(padMode)
                        }
                    }
                    Spacer(Modifier.weight(1f))
                    AppWhiteBtn("关闭") {
                        // -1 removes the panel at the next recomposition, and its remembered list
                        // is dropped with it.
                        showHistory.value = -1
                    }
                }
            }

        }

    }

    @Composable
    fun CalcListItem(data: CalcHistoryBean) {
        // Hides zero parts: with i1 "0", zi1 "3" and mu1 "4", the row shows just the fraction 3
        // over 4 with no whole-number part. A null becomes an empty string.
        fun zeroAsBlank(s: String?): String {
            if (s == "0") return ""
            return s ?: ""
        }

        if (data.type == 2) {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {

                // remember has no key here, so the JSON is parsed once for this composition slot
                // and not on each recomposition.
                val info = remember { GsonUtils.fromJson(data.formula, CalculatorScoreBean::class.java) }

                Row(
                    Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                        Text(zeroAsBlank(info.originInfo.i1), style = ThisTheme.textStyle.sp14.black())
                        Column(
                            Modifier.padding(start = 5.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(zeroAsBlank(info.originInfo.zi1), style = ThisTheme.textStyle.sp14.black())
                            Box(Modifier.width(10.dp).height(1.dp).background(ThisTheme.colors.black))
                            Text(zeroAsBlank(info.originInfo.mu1), style = ThisTheme.textStyle.sp14.black())
                        }

                        Text(zeroAsBlank(info.originInfo.op), Modifier.padding(horizontal = 5.dp), style = ThisTheme.textStyle.sp14.black())

                        Text(zeroAsBlank(info.originInfo.i2), style = ThisTheme.textStyle.sp14.black())

                        // The second operand's fraction is drawn only when both numerator and
                        // denominator survive zeroAsBlank. For example, zi2 "0" leaves just the
                        // whole number i2.
                        if (zeroAsBlank(info.originInfo.zi2).isNotBlank() && zeroAsBlank(info.originInfo.mu2).isNotBlank()) {
                            Column(
                                Modifier.padding(start = 5.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(zeroAsBlank(info.originInfo.zi2), style = ThisTheme.textStyle.sp14.black())
                                Box(Modifier.width(10.dp).height(1.dp).background(ThisTheme.colors.black))
                                Text(zeroAsBlank(info.originInfo.mu2), style = ThisTheme.textStyle.sp14.black())
                            }
                        }

                        Text("=", Modifier.padding(horizontal = 5.dp), style = ThisTheme.textStyle.sp14.black())

                        // fenInterger and fenzi are shown as given, while fenfenmu goes through
                        // zeroAsBlank, so a zero denominator prints blank under the bar.
                        Text(info.fenInterger, style = ThisTheme.textStyle.sp14.black())

                        Column(
                            Modifier.padding(start = 5.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(info.fenzi, style = ThisTheme.textStyle.sp14.black())
                            Box(Modifier.width(10.dp).height(1.dp).background(ThisTheme.colors.black))
                            Text(zeroAsBlank(info.fenfenmu), style = ThisTheme.textStyle.sp14.black())
                        }
                    }

                    // The decimal form of the result, right of the fraction. This is also the
                    // value the copy icon acts on through CopyDotNumAction.
                    Text(zeroAsBlank(info.dotNumResult), style = ThisTheme.textStyle.sp17.black())

                    Image(
                        painterResource(R.drawable.couner_icon_copy),
                        contentDescription = "复制",
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(20.dp)
                            .noRippleClickable(CopyDotNumAction(info, this@FgtRoot))
                    )
                }
                Box(Modifier.padding(top = 10.dp).fillMaxWidth().height(1.dp).background(ThisTheme.colors.appColor))
            }
        } else {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                // Needs at least one "=" in formula, or index 1 below throws. For "1+2=3", the
                // first line shows "1+2" and the second shows "3".
                Text(data.formula.split("=")[0], Modifier.padding(end = 30.dp), style = ThisTheme.textStyle.sp14.black())
                Row(
                    Modifier.padding(end = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(data.formula.split("=")[1], style = ThisTheme.textStyle.sp17.black())

                    Image(
                        painterResource(R.drawable.couner_icon_copy),
                        contentDescription = "复制",
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(20.dp)
                            // Copies the result, the text after "=".
                            .noRippleClickable(CopyFormulaAction(data, this@FgtRoot))
                    )
                }
                Box(Modifier.padding(top = 10.dp).fillMaxWidth().height(1.dp).background(ThisTheme.colors.appColor))
            }
        }
    }

    /**
     * Carries a tab position. The ChannelBus receiver in lazyInit copies pos straight into
     * checkPos, which the AndroidView update block then applies.
     */
    class EventRootFgt(val pos: Int) : ChannelBus.Events()

    /**
     * Makes the fragment at checkPos the only visible child. The first successful call adds all
     * fragments, and later calls only toggle visibility.
     */
    private fun fgtLogic() {
        /**
         * Without the container in the view tree, add would have no parent to attach to, so the
         * call does nothing. The LaunchedEffect retry covers this case.
         */
        rootView?.findViewById<View>(R.id.fgt_container) ?: return
        val ft = childFragmentManager.beginTransaction()
        /**
         * Looking up by the current tag tells whether the fragments were already added; a non-null
         * result means only a switch is needed.
         */
        val fgt = childFragmentManager.findFragmentByTag(fgtTags[checkPos.value])
        if (fgt != null) {
            // Every tag is checked, not only the previously shown one, so exactly one fragment is
            // visible after the switch, whatever state was restored.
            fgtTags.forEach { tag -> childFragmentManager.findFragmentByTag(tag)?.let { ft.hide(it) } }
            // The synchronous commit applies at once, so the next fgtLogic call from the update
            // block or the LaunchedEffect finds the tags and does not add the fragments twice.
            ft.show(fgt).commitNowAllowingStateLoss()
        } else {
            // First placement. For example, with checkPos 2, all fragments are added, all are
            // hidden, and only the one tagged "fgtNote" is shown, in a single commit.
            fgts.forEachIndexed { index, it ->
                ft.add(R.id.fgt_container, it, fgtTags[index])
            }
            fgts.forEach { ft.hide(it) }
            ft.show(fgts[checkPos.value])
            ft.commitNowAllowingStateLoss()
        }
    }

    @Composable
    fun RenderPreView() {
    }

    override fun lazyInit() {

        // History loading is deferred by 100 ms inside a coroutine tied to the fragment lifecycle,
        // so it does not run inside lazyInit itself.
        lifecycleScope.launchWhenCreated {
            delay(100)
            CalcHistory.initHistory(requireContext())
        }

        // Bound to viewLifecycleOwner, so the receiver is tied to the current view's lifecycle.
        // Events of types other than the two below are only logged.
        ChannelBus.getInstance().receive(viewLifecycleOwner) {
            WLogUtil.d("事件:$it")

            when (it) {
                is EventRootFgt -> {
                    checkPos.value = it.pos
                }

                is CalcEvent.ShowHistory -> {
                    // The event's t becomes the pad mode, which opens the history panel for that
                    // mode, or reloads it if the panel is already open.
                    showHistory.value = it.t
                }
            }
        }
    }

}
