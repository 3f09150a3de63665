/*
 * Activity with two buttons, each of which loads a reward video ad and reports its events through
 * ToastUtil.showLog. One path builds a KsAdConfig by hand and loads it with a fixed id. The other
 * path reads the first stored advert record of type 5 from AdDbHelper, sets up the SDK through
 * KsSdkInitHelper if needed, and gets its config from AdConfigInitMgr. That second path opens
 * FullScreenAdActivity when the ad is closed. Views are looked up in initView and wired in
 * initListener, both overrides of AdBaseActivity hooks.
 */
package com.evlavo.base.activity.ks;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evlavo.R;
import com.evlavo.advert.ks.KsAdLoader;
import com.evlavo.advert.ks.KsSdkInitHelper;
import com.evlavo.advert.ks.callbacks.KsRewardVideoCallback;
import com.evlavo.advert.ks.factory.KsAdConfig;
import com.evlavo.base.AdBaseActivity;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.db.AdDbHelper;
import com.evlavo.helper.ad.AdConfigInitMgr;
import com.evlavo.utils.ToastUtil;

public class RewardVideoActivity extends AdBaseActivity {

    CheckBox cbOrientation;
    TextView tvPAd;
    TextView tvRAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_video_ad;
    }

    @Override
    protected void initView() {
        cbOrientation = (CheckBox) findViewById(R.id.cb_orientation);
        tvPAd = (TextView) findViewById(R.id.tv_p_ad);
        tvRAd = (TextView) findViewById(R.id.tv_r_ad);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // tvPAd takes the hand-built path with the fixed id; tvRAd takes the path driven by the
        // database record.
        tvPAd.setOnClickListener(v -> loadRewardVideoAd_old());
        tvRAd.setOnClickListener(v -> loadRewardVideoAd());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate, but the view fields here are filled by
        // findViewById in initView, not by binding annotations.
        ButterKnife.bind(this);
    }

    @Deprecated
    private void loadRewardVideoAd_old() {
        // Builds the config directly with type 3, this activity as host, setUseCallback(false),
        // and an inline callback that only logs each event.
        final KsAdConfig adConfig = new KsAdConfig.Builder().setType(3)
                .setActivity(RewardVideoActivity.this)
                .setUseCallback(false)
                .setCallback(new KsRewardVideoCallback() {

                    @Override
                    public void onClose() {
                        ToastUtil.showLog("onClose()");
                    }

                    @Override
                    public void onAdPlayStart() {
                        ToastUtil.showLog("onAdPlayStart()");
                    }

                    @Override
                    public void onAdPlayEnd() {
                        ToastUtil.showLog("onAdPlayEnd()");
                    }

                    @Override
                    public void onRewardVerify() {
                        ToastUtil.showLog("onRewardVerify()");
                    }

                    @Override
                    public void onAdClick() {
                        ToastUtil.showLog("onAdClick()");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showLog("onError(),code :" + code + " ; msg :" + msg);
                    }
                }).build();

        // getPosId returns this same literal id.
        KsAdLoader.get().loadAdv(adConfig, 90009001L);
    }

    private void loadRewardVideoAd() {
        ToastUtil.showLog("loadRewardVideoAd ------>start");
        // Takes the first stored advert record of type 5; if there is no such record, the method
        // returns after logging and no ad is loaded.
        AdvMsgBean defaultAdvBean = AdDbHelper.searchFirstAdvertByType(5);
        ToastUtil.showLog("loadRewardVideoAd,defaultAdvBean = " + defaultAdvBean);
        if (defaultAdvBean == null) {
            return;
        }
        if (!KsSdkInitHelper.isInited()) {
            // The SDK is set up once, with the app id and package name from the record; later
            // clicks skip this step while isInited reports true.
            KsSdkInitHelper.initSdk(getApplicationContext(), defaultAdvBean.getAdAppId(), defaultAdvBean.getPackageName());
        }

        // Unlike the older path, the config comes from AdConfigInitMgr, built from this activity,
        // false, and the record's code id and index id.
        KsAdConfig adConfig = AdConfigInitMgr.get().getKsRewardAdConfig(this, false,Long.valueOf(defaultAdvBean.getAdCodeId()),defaultAdvBean.getAdIndexId());
        KsAdLoader.get().loadAdv(adConfig, new KsRewardVideoCallback() {
            @Override
            public void onClose() {
                //这里关闭后也要加载全屏广告
                ToastUtil.showLog("onClose()");
                // Only onClose navigates; every other callback, including onError, just logs, so a
                // failed load leaves the user on this screen.
                Intent intent = new Intent(RewardVideoActivity.this, FullScreenAdActivity.class);
                startActivity(intent);

            }

            @Override
            public void onAdPlayStart() {
                ToastUtil.showLog("onAdPlayStart()");
            }

            @Override
            public void onAdPlayEnd() {
                ToastUtil.showLog("onAdPlayEnd()");
            }

            @Override
            public void onRewardVerify() {
                ToastUtil.showLog("onRewardVerify()");
            }

            @Override
            public void onAdClick() {
                ToastUtil.showLog("onAdClick()");
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.showLog("onError(),code :" + code + " ; msg :" + msg);
            }
        });
    }

    /**
     * Returns the same fixed id that loadRewardVideoAd_old passes to loadAdv.
     */
    private long getPosId() {
        return 90009001L;
    }
}
