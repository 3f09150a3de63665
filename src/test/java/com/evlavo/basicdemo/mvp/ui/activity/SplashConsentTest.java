/*
 * Starts SplashActivity through Robolectric and drives the consent dialog it shows. The tests
 * agree, disagree, or tap the privacy link inside the agreement text. Consent is read back from
 * MmkvMgr under the key show_policy_agree, and navigation is read from the intents the splash
 * starts. The first test depends on the order of its own steps: the second start must see the
 * consent saved by the first agree.
 */
package com.evlavo.basicdemo.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.evlavo.R;
import com.evlavo.config.mmkv.MmkvMgr;
import com.hardlove.common.web.WebViewActivity;
import com.teldano.w.AtyMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher's first-run privacy consent: agree saves the consent and goes on to AtyMain, disagree
 * closes the splash, and a start after agreeing shows no dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashConsentTest {

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so a
     * dialog shown during start-up already exists when this returns.
     */
    private SplashActivity start() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        return controller.get();
    }

    @Test
    public void agreeSavesConsentAndGoesToMainThenSecondStartSkipsDialog() {
        SplashActivity splash = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.tv_agreement_title);
        assertEquals("用户协议与隐私政策", title.getText().toString());
        TextView agree = dialog.findViewById(R.id.btn_agree);
        assertEquals("同意", agree.getText().toString());

        agree.performClick();

        assertTrue(MmkvMgr.get().getBooleanValue("show_policy_agree"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AtyMain.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The count of dialogs shown so far is taken before the second start, so an unchanged
        // count proves the second splash showed none.
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        SplashActivity second = start();
        assertEquals(dialogsBefore, ShadowDialog.getShownDialogs().size());
        // With consent saved, the second splash goes straight to AtyMain and finishes itself as
        // well.
        assertEquals(AtyMain.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void disagreeClosesSplashWithoutConsent() {
        SplashActivity splash = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_disagree).performClick();

        // Reading false here shows that disagree did not store consent before closing.
        assertFalse(MmkvMgr.get().getBooleanValue("show_policy_agree"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyLinkOpensThePolicyPage() {
        SplashActivity splash = start();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement_content);
        // The agreement text is a Spanned whose links are ClickableSpans; the span found at the
        // first character of 《隐私政策》 is the privacy link.
        Spanned text = (Spanned) content.getText();
        int at = text.toString().indexOf("《隐私政策》");
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        // Calling onClick on the span directly has the same effect as tapping the link text.
        spans[0].onClick(content);

        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra(WebViewActivity.EXTRA_URL);
        // Only "privacy" in the URL is required, not an exact address; the URL is the failure
        // message, so a failing run shows it.
        assertTrue(url, url.contains("privacy"));
        // the consent is still open and nothing was saved
        assertFalse(MmkvMgr.get().getBooleanValue("show_policy_agree"));

        // The very intent the link started is handed to WebViewActivity, which must load exactly
        // that URL into its WebView.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(url, shadowOf(page.getWebView()).getLastLoadedUrl());
    }
}
