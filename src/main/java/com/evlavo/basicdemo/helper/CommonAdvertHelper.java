/*
 * Decides whether and where to show ads. Each method first looks up an advert record in AdDbHelper
 * and checks the user's VIP flag. If there is no record, the user is VIP or the activity is
 * finishing, it stops early. Some methods then tell the caller to go on anyway, through onOver,
 * onSkip or a "loadFeedAdError" FlowBus event. Otherwise they build an AdParamsBean and hand it to
 * AdLoadHelper. The feed ad skips AdLoadHelper and goes straight to CsjAdLoader, and the reward ad
 * waits for the user to confirm a dialog first.
 */
package com.evlavo.basicdemo.helper;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.evlavo.advert.csj.CsjAdLoader;
import com.evlavo.advert.csj.CsjSdkInitHelper;
import com.evlavo.advert.csj.callbacks.CsjFeedCallback;
import com.evlavo.advert.csj.config.CsjAdConfig;
import com.evlavo.bean.AdParamsBean;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.db.AdDbHelper;
import com.evlavo.helper.ad.AdLoadCallback;
import com.evlavo.helper.ad.AdLoadHelper;
import com.evlavo.utils.Lg;
import com.evlavo.utils.ToastUtil;
import com.teldano.w.api.bean.response.UserInfoHelper;

import io.solbevel.solution.logger.Logger;
import io.solbevel.solution.util.FlowBus;
import io.solbevel.solution.util.FlowEvent;

import java.util.Random;

import per.goweii.anylayer.Layer;

public class CommonAdvertHelper {

    /**
     * 展示主页广告
     */
    public static void showMainNewPageAdvert(FragmentActivity activity) {
        AdvMsgBean advMsgBean = AdDbHelper.searchMainPageAdvertBySite();
        // The VIP flag is read before any null check, so getUserInfo() must return a user object
        // even when the user is not logged in.
        boolean vip = UserInfoHelper.getInstance().getUserInfo().isVip();

        if (advMsgBean == null || activity.isFinishing() || vip) {
            return;
        }

        AdParamsBean adParamsBean = new AdParamsBean.Builder()
                .setActivity(activity)
                .setContext(activity)
                .setModel(advMsgBean)
                .build();

        // A null callback means nothing is told when this ad ends or fails.
        AdLoadHelper.get().loadAdv(adParamsBean, null);
    }

    public static void showRandomNewPageAdvert(AppCompatActivity activity) {
        boolean vip = UserInfoHelper.getInstance().getUserInfo().isVip();
        // random is uniform over 1 to 5, so only 2 and 3 go on: about 2 times in 5, or 40%. Even
        // then the user must not be VIP and a finish advert must exist.
        int random = new Random().nextInt(5) + 1;
        if (random == 2 || random == 3) {
            if (!vip) {
                AdvMsgBean advMsgBean = AdDbHelper.searchFinishAdvertBySite();

                if (advMsgBean != null && !activity.isFinishing()) {
                    AdParamsBean adParamsBean = new AdParamsBean.Builder()
                            .setActivity(activity)
                            .setContext(activity)
                            .setModel(advMsgBean)
                            .build();

                    AdLoadHelper.get().loadAdv(adParamsBean, null);
                }

            }
        }
    }


    public static void showQuitNewPageAdvert(AppCompatActivity activity, AdvMsgBean advertByType, AdLoadCallback callback) {
        boolean vip = UserInfoHelper.getInstance().getUserInfo().isVip();
        // On every skip path the callback still gets onOver. A caller waiting on the ad, for
        // example to close the page, therefore always goes on.
        if (advertByType == null || activity.isFinishing() || vip) {

            if (callback != null) {
                callback.onOver();
            }

            return;
        }

        AdParamsBean adParamsBean = new AdParamsBean.Builder()
                .setActivity(activity)
                .setContext(activity)
                .setModel(advertByType)
                .build();

        AdLoadHelper.get().loadAdv(adParamsBean, callback);
    }


    public static void loadFeedAd(FragmentActivity context, FrameLayout container) {
        AdvMsgBean advMsgBean = AdDbHelper.searchFirstAdvertByType(1);
        boolean vip = UserInfoHelper.getInstance().getUserInfo().isVip();
        if (advMsgBean == null || vip) {
            // Posted both here and from onError. Listeners get one event for both "no feed ad
            // shown" and "feed ad failed".
            FlowBus.INSTANCE.produceEventGlobal(new FlowEvent("loadFeedAdError"));
            return;
        }

        // The ad SDK is set up on demand with the advert record's app id and package name before
        // the load below.
        if (!CsjSdkInitHelper.isInited()) {

            ToastUtil.showLog("loadFeedAd ------>穿山甲SDK未初始化，正在进行初始化...");
            //未初始化
            CsjSdkInitHelper.init(context.getApplicationContext(),
                    advMsgBean.getAdAppId(),
                    advMsgBean.getPackageName());
        }


        CsjAdConfig AdConfig = new CsjAdConfig.Builder()
                .setType(6)
                .setAdContainer(container)
                .setContext(context)
                .setActivity(context)
                .setPosId(advMsgBean.getAdCodeId())
                .builder();

        CsjAdLoader.get().loadAdv(AdConfig, new CsjFeedCallback() {
            @Override
            public void onDisLike(String name) {

                ToastUtil.showLog("onDisLike(),name : " + name);
            }

            @Override
            public void onAdClicked(int type) {
                ToastUtil.showLog("onAdClicked() ,type :" + type);

            }

            @Override
            public void onAdSkip() {
                ToastUtil.showLog("onAdSkip() ");

            }

            @Override
            public void onAdClose() {
                ToastUtil.showLog("onAdClose() ");

            }

            @Override
            public void onError(int code, String message) {
                Logger.e("加载Banner广告失败" + message);
                // On failure the ad container is hidden, so no empty space stays in the layout.
                container.setVisibility(View.GONE);
                Lg.error(code, message);
                FlowBus.INSTANCE.produceEventGlobal(new FlowEvent("loadFeedAdError"));
            }
        });

    }

    public static void loadBannerAd(AppCompatActivity context, FrameLayout container, int adSiteNo) {
        // The banner record is chosen by type 2, the "banner" tag and the caller's adSiteNo.
        // Unlike the other loaders, the activity's finishing state is not checked.
        AdvMsgBean advMsgBean = AdDbHelper.searchSingleAdvertByType(2, "banner", adSiteNo);
        boolean vip = UserInfoHelper.getInstance().getUserInfo().isVip();
        if (advMsgBean == null || vip) {
            return;
        }
        AdParamsBean adParamsBean = new AdParamsBean.Builder()
                .setActivity(context)
                .setContext(context)
                .setModel(advMsgBean)
                .setContainer(container)
                .build();

        AdLoadHelper.get().loadAdv(adParamsBean, null);

    }


    public static void loadRewardAd(AppCompatActivity activity, VideoHelper.TTAdVideoListener listener) {
        AdvMsgBean advMsgBean = AdDbHelper.searchRewardAdvertBySite();
        boolean vip = UserInfoHelper.getInstance().getUserInfo().isVip();

        // Skipping calls listener.onSkip(), so the caller can unlock the feature without a video.
        if (advMsgBean == null || activity.isFinishing() || vip) {
            if (listener != null) {
                listener.onSkip();
            }
            return;
        }

        // The reward video loads only when the user confirms "去解锁". Declining uses the listener's
        // empty onCancel, so listener gets no call in that case.
        DialogHelper.showCommonDialog(activity, "解锁提示", "观看一个精彩短视频即可免费解锁该功能", "去解锁", "下次吧",
                new DialogHelper.OnDialogClickListener<Integer>() {
                    @Override
                    public void onConfirm(Integer o, Layer layer) {
                        new VideoHelper().loadRewardAd(activity, listener);
                    }
                });
    }
}
