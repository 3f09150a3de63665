package com.evlavo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evlavo.AbsAdRootApp;
import com.evlavo.bean.AdParamsBean;
import com.evlavo.bean.AdvMsgBean;
import com.evlavo.config.mmkv.MmkvMgr;
import com.evlavo.db.AdDbHelper;
import com.evlavo.helper.ad.AdLoadHelper;

/**
 * Splash flow of the ad library. On the first start showPolicyDialog asks for consent (its answer comes
 * back to onActivityResult as request 10001); once "show_policy_agree" is saved, later starts go straight
 * on. Going on shows the stored "active" splash ad to non-VIP users, then goHomePage.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {
    public static final int REQUEST_POLICY = 10001;
    public static final int RESULT_AGREE = 10002;

    protected Activity mContext;
    protected FrameLayout flAdContainer;
    protected FrameLayout flPlaceHolderContainer;
    private boolean wentOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        initView();
        if (flPlaceHolderContainer != null && getLauncherResId() != 0) {
            ImageView placeHolder = new ImageView(this);
            placeHolder.setImageResource(getLauncherResId());
            flPlaceHolderContainer.addView(placeHolder);
        }
        initListener();
        initMobPolicy();
        if (MmkvMgr.get().getBooleanValue("show_policy_agree")) {
            goNextPageWithStatus(true);
        } else {
            showPolicyDialog();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initMobPolicy();

    protected abstract void showPolicyDialog();

    protected abstract void goHomePage();

    protected abstract int getLauncherResId();

    public abstract void onPrivacyPolicyClick();

    public abstract void onUserAgreementClick();

    /**
     * The consent dialog's answer, delivered as an activity result of request 10001.
     */
    public void onPolicyResult(boolean agreed) {
        onActivityResult(REQUEST_POLICY, agreed ? RESULT_AGREE : RESULT_CANCELED, null);
    }

    /**
     * status true goes on (through the splash ad when one is stored), false closes the splash.
     */
    protected void goNextPageWithStatus(boolean status) {
        if (!status) {
            finish();
            return;
        }
        if (wentOn) {
            return;
        }
        wentOn = true;
        AdvMsgBean active = AdDbHelper.searchActiveAdvertBySite();
        boolean vip = getApplication() instanceof AbsAdRootApp && ((AbsAdRootApp) getApplication()).checkIsVip();
        if (active == null || vip) {
            goHomePage();
            return;
        }
        AdLoadHelper.get().loadAdv(new AdParamsBean.Builder()
                .setActivity(this)
                .setContext(this)
                .setModel(active)
                .setContainer(flAdContainer)
                .build(), this::goHomePage);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        finish();
    }
}
