/*
 * Calls ShareHelper on a Robolectric FragmentActivity and reads the intents it starts through the
 * activity's shadow. It covers text shares per ClientTye, the fallback text for an empty message,
 * a ShareInfo share to Weibo, and a multi-image share. Robolectric's getNextStartedActivity takes
 * the intent off the shadow's queue. Each check therefore sees only the intent from the call just
 * before it.
 */
package com.evlavo.basicdemo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.teldano.w.api.bean.ClientTye;
import com.teldano.w.api.bean.response.ShareInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The system share sends ACTION_SEND text to the chosen app; Weibo goes that way even when the SDK
 * share is asked for; Moments only shows a hint.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Test
    public void systemShareSendsTextToTheChosenApp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // ClientTye.WeChat sets the intent's component to the package com.tencent.mm, so the text
        // goes to that app directly as a plain ACTION_SEND.
        ShareHelper.share(activity, ClientTye.WeChat, "一起来算");
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("一起来算", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());

        // An empty message is replaced by the share_content string resource.
        ShareHelper.share(activity, ClientTye.QQ, "");
        sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(com.evlavo.basicdemo.R.string.share_content), sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.tencent.mobileqq", sent.getComponent().getPackageName());

        // The ShareInfo is built from JSON with a title, content and url; the asserts show that
        // only its content becomes the text that is sent.
        ShareInfo info = GsonUtils.fromJson("{\"title\":\"计算器\",\"content\":\"好用的计算器\",\"url\":\"https://example.com\"}", ShareInfo.class);
        ShareHelper.share(activity, ClientTye.WEIBO, info, true);
        sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("好用的计算器", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.sina.weibo", sent.getComponent().getPackageName());

        // Moments starts no activity at all, so the shadow's queue is empty and the next started
        // activity is null.
        ShareHelper.share(activity, ClientTye.PYQ, "x");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void imageShareSendsTheImagesContentUris() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One file is in the cache directory and one in the files directory; both must still map
        // to content URIs of the same authority.
        File a = new File(activity.getCacheDir(), "a.png");
        File b = new File(activity.getFilesDir(), "b.png");
        assertTrue(a.createNewFile() && b.createNewFile());

        ShareHelper.originalShareImage(activity, new ArrayList<>(Arrays.asList(a, b)), "结果", "计算器");
        // The started intent carries the share intent in EXTRA_INTENT, the way
        // Intent.createChooser wraps its target, so it is unwrapped before checking.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        ArrayList<Uri> uris = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // The URIs keep the order of the file list, and each ends with the file's own name as its
        // last path segment.
        for (int i = 0; i < 2; i++) {
            assertEquals("com.lanrevo.computer.utilcode.fileprovider", uris.get(i).getAuthority());
            assertEquals(i == 0 ? "a.png" : "b.png", uris.get(i).getLastPathSegment());
        }
    }
}
