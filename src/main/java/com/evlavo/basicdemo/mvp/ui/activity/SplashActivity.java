/*
 * Splash screen that binds the ad and placeholder containers from its layout, shows the first-run
 * agreement dialog, opens the privacy and user-agreement pages in a web view, and hands AtyMain to
 * the base class as the home page. Agreement results come back through onActivityResult, which
 * either continues with goNextPageWithStatus(true) or closes the screen.
 */
package com.evlavo.basicdemo.mvp.ui.activity;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hardlove.common.web.WebViewActivity;
import com.evlavo.basicdemo.MyApplication;
import com.evlavo.basicdemo.R;
import com.evlavo.config.mmkv.MmkvMgr;
import com.evlavo.helper.SecondAgreementHelper;
import com.evlavo.ui.BaseSplashActivity;
import com.evlavo.utils.statusbar.StatusBarUtils;
import com.teldano.w.AtyMain;

public class SplashActivity extends BaseSplashActivity {
    ImageView asAppIv;

    @Override
    protected void initView() {
        StatusBarUtils.setFullView(SplashActivity.this);

        // Both container fields are inherited from BaseSplashActivity and are filled here from the
        // activity_splash layout.
        flAdContainer = (FrameLayout) this.findViewById(R.id.fl_ad_container);

        flPlaceHolderContainer = (FrameLayout) this.findViewById(R.id.fl_place_holder_container);

        asAppIv = (ImageView) this.findViewById(R.id.as_iv_app);
        asAppIv.setImageResource(R.mipmap.ic_launcher);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initMobPolicy() {

    }


    @Override
    protected void showPolicyDialog() {
        // A dialog cannot be attached to a finishing or destroyed activity, so in that case
        // neither the show_policy flag is written nor the dialog shown.
        if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
            MmkvMgr.get().setBooleanValue("show_policy", true);

            SecondAgreementHelper.showFirstAgreement(this, R.layout.advert_helper_dialog_agreement_01, R.mipmap.sansung);
        }
    }

    @Override
    public void onPrivacyPolicyClick() {
        WebViewActivity.start(SplashActivity.this, "", MyApplication.getPrivacyUrl());
    }

    @Override
    public void onUserAgreementClick() {
        WebViewActivity.start(SplashActivity.this, "", MyApplication.getUserUrl());
    }



    @Override
    protected void initListener() {

    }


    @Override
    protected void goHomePage() {
        readyGoThenKill(AtyMain.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10001 is handled here; a result of 10002 stores the agreement flag and
        // continues, while any other result finishes the splash, so the user cannot get past it
        // without that result.
        if (requestCode == 10001) {
            if (resultCode == 10002) {
                MmkvMgr.get().setBooleanValue("show_policy_agree", true);
                goNextPageWithStatus(true);
            } else finish();
        }
    }

    @Override
    protected int getLauncherResId() {
        return R.mipmap.ic_launcher;
    }
}
