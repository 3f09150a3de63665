// Stand-in for the ad library's full-screen ad page (com.evlavo.base.activity.ks.FullScreenAdActivity):
// no ad is served, so it closes at once.
package com.evlavo.base.activity.ks;

import android.app.Activity;
import android.os.Bundle;

public class FullScreenAdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
