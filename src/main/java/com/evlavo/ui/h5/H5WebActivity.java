/*
 * Opens a URL in an in-app WebView whose whole layout is built in code: a vertical column with a
 * 48 dp title bar on top and the page filling the rest. onStart passes the url and the title flag
 * as intent extras, and onCreate reads them back. Every finished page load copies the page's title
 * into the bar, even while the bar is hidden. Back walks the WebView's history first and leaves
 * the activity only when there is none left.
 */
package com.evlavo.ui.h5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.hardlove.library.view.CToolBar;

/**
 * A web page of the ad library (the customer-service page, for one). showTitle adds a title bar
 * over the page that shows the page's own title.
 */
public class H5WebActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_SHOW_TITLE = "show_title";
    private WebView webView;

    public static void onStart(Activity activity, String url, boolean showTitle) {
        activity.startActivity(new Intent(activity, H5WebActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_SHOW_TITLE, showTitle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CToolBar toolBar = new CToolBar(this);
        // GONE rather than INVISIBLE, so when the bar is hidden the page takes its 48 dp as well.
        toolBar.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_TITLE, false) ? View.VISIBLE : View.GONE);
        // 48 dp turned into pixels, so on a screen of density 3.0 the bar is (int) 144.0 = 144 px
        // tall.
        root.addView(toolBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                toolBar.setTitle(view.getTitle());
            }
        });
        // Height 0 with weight 1 makes the WebView take all the height left under the bar.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty url leaves the WebView blank instead of loading anything.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
