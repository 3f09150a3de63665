/*
 * Hosts the main screen: on creation it refreshes UserHolder, sets the layout, starts an appScope
 * coroutine that hides the banner when a feed-ad error event arrives, loads FgtRoot into the
 * container and runs startup and analytics setup. Back presses either show a stored quit advert or
 * fall through to a press-twice-to-exit check, and both paths can end in System.exit. The event
 * job belongs to this activity and is cancelled in onDestroy, because appScope outlives the
 * activity.
 */
package com.teldano.w

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils
import com.lanrevo.computer.R
import com.evlavo.basicdemo.databinding.AtyMainBinding
import com.evlavo.basicdemo.helper.CommonAdvertHelper
import com.evlavo.bean.AdvMsgBean
import com.evlavo.config.mmkv.MmkvMgr
import com.evlavo.db.AdDbHelper
import com.teldano.w.api.api.CommonApiServiceHelper
import com.teldano.w.api.constant.AppConfig
import com.teldano.w.calculator5.FgtRoot
import com.teldano.w.repository.UserHolder
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import io.solbevel.solution.baseView.BaseRootActivityLast
import io.solbevel.solution.compose.channel.getChannel
import io.solbevel.solution.util.FlowBus
import io.solbevel.solution.util.FlowEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class AtyMain : BaseRootActivityLast() {
    /**
     * Lazy, so the binding is inflated on first use in onCreate, after super.onCreate has run.
     */
    private val binding: AtyMainBinding by lazy {
        AtyMainBinding.inflate(layoutInflater)
    }
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private var exitTime: Long = 0
    /**
     * Kept so onDestroy can cancel the collector; otherwise it would keep running in appScope
     * after the activity is gone.
     */
    private var eventJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserHolder.refresh()
        setContentView(binding.root)
        eventJob = KApplication.appScope.launch {
            // Hide the banner ad once a feed ad fails to load
            launch {
                // Runs in appScope and is cancelled when this activity is destroyed.
                FlowBus.eventBus
                    .filterIsInstance<FlowEvent>()
                    .debounce(5L)
                    .cancellable()
                    .collect {
                        if (it is FlowEvent) {
                            if (it.key == "loadFeedAdError") {
                                UserHolder.showBannerAd.value = false
                            }
                        }
                    }
            }
        }
        loadRootFragment(R.id.fgt_container, FgtRoot())
        initAd()
    }

    override fun onDestroy() {
        eventJob?.cancel()
        eventJob = null
        super.onDestroy()
    }

    override fun onBackPressedSupport() {
        // Null means no quit advert is stored; an advert is only shown while the activity is not
        // finishing, and otherwise the exit hint is used.
        AdDbHelper.searchQuitAdvertBySite().let {
            if (it != null) {
                if (!isFinishing) {
                    showQuitNewPageAdvert(it)
                } else {
                    exitHint()
                }
            } else {
                exitHint()
            }
        }
    }

    private fun initAd() {
        try {
            CommonApiServiceHelper.getInstance().appStart()
            // Analytics start only once the stored policy-agreement flag is true, and the isInit
            // check stops a second onCreate from initialising again.
            if (MmkvMgr.get().getBooleanValue("show_policy_agree") && !UMConfigure.isInit) {
                val channel = getChannel(this)
                UMConfigure.setLogEnabled(false)
                UMConfigure.preInit(applicationContext, AppConfig.uMengAppKey, channel)
                UMConfigure.init(
                    applicationContext,
                    AppConfig.uMengAppKey,
                    channel,
                    UMConfigure.DEVICE_TYPE_PHONE, null
                )
                MobclickAgent.setSessionContinueMillis(40000)
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        CommonAdvertHelper.showMainNewPageAdvert(this as FragmentActivity)

    }


    private fun showQuitNewPageAdvert(advMsgBean: AdvMsgBean) {
        // The lambda runs when the quit advert finishes and ends the app.
        CommonAdvertHelper.showQuitNewPageAdvert(this as AppCompatActivity, advMsgBean) {
            kissAppAndExit()
        }
    }

    private fun kissAppAndExit() {
        System.exit(0)
        super.onBackPressed()
    }

    private fun exitHint() {
        // Example: presses at 10000 and 11500 ms differ by 1500, so the second exits; a gap of
        // 2500 ms shows the toast again and resets exitTime.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showShort(resources.getString(R.string.exit_press_again))
            exitTime = System.currentTimeMillis()
        } else {
            kissAppAndExit()
        }
    }

}
