/*
 * Calls startSerViceActivity from a host activity and takes the intent it starts. It then launches
 * H5WebActivity with that same intent and checks that its WebView loaded the URL carried in the
 * extra.
 */
package com.evlavo.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.teldano.w.KApplicationKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The customer-service page: startSerViceActivity opens H5WebActivity with the service URL carrying
 * the user's token, and the page loads that URL.
 */
@RunWith(RobolectricTestRunner.class)
public class H5WebActivityTest {

    @Test
    public void serviceEntryOpensThePageWithItsUrl() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KApplicationKt.startSerViceActivity(host);

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra(H5WebActivity.EXTRA_URL);
        // Only the presence of a token parameter is checked, not its value; the URL is the failure
        // message.
        assertTrue(url, url.contains("token="));

        H5WebActivity page = Robolectric.buildActivity(H5WebActivity.class, intent).setup().get();
        // The WebView is found by position: the content view's first child is a LinearLayout whose
        // second child is the WebView, so reordering that layout breaks this lookup.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        WebView web = (WebView) root.getChildAt(1);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
