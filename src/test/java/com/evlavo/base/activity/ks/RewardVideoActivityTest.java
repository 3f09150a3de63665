package com.evlavo.base.activity.ks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.evlavo.R;
import com.evlavo.bean.AdvMsgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Both reward-video loaders run from their buttons; no ad is served, so the page stays and nothing
 * (no full-screen ad) is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {

    @Test
    public void loadersRunAndNoAdOpensNothing() {
        new AdvMsgBean(0, "com.lanrevo.computer", 2, "ks", 5, "reward", "90009", "90009001", "default", "reward", 1, 1).save();
        RewardVideoActivity activity = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();

        activity.findViewById(R.id.tv_r_ad).performClick();
        activity.findViewById(R.id.tv_p_ad).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
