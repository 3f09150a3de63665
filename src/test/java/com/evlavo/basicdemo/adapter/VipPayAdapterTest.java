/*
 * Puts three Goods into the shared GlobalInfo.goods list and drives VipPayAdapter in a horizontal
 * RecyclerView inside a Robolectric activity. It checks the texts each card binds, the badge
 * chosen by vipSign, the first card's initial selection, and how a tap moves the selection and
 * reports the goods through the callback. The static list is cleared before and after the test, so
 * no goods leak between tests.
 */
package com.evlavo.basicdemo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.basicdemo.R;
import com.teldano.w.api.bean.response.Goods;
import com.teldano.w.api.constant.GlobalInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIP price cards show GlobalInfo.goods with the badge Goods names, and a tap selects the card
 * and reports its goods.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPayAdapterTest {

    /**
     * Builds a Goods with only the fields the cards show: title, discounted price, original price
     * and badge sign.
     */
    private static Goods goods(String title, double price, double orgPrice, int sign) {
        Goods g = new Goods();
        g.setVipTitle(title);
        g.setVipDisPrice(price);
        g.setVipOrgPrice(orgPrice);
        g.setVipSign(sign);
        return g;
    }

    @After
    public void tearDown() {
        GlobalInfo.goods.clear();
    }

    @Test
    public void bindsGoodsAndSelectsTheTappedCard() {
        // Cleared first as well, because GlobalInfo.goods is static and an earlier test may have
        // left entries in it.
        GlobalInfo.goods.clear();
        GlobalInfo.goods.add(goods("月度会员", 9.9, 19.9, 0));
        GlobalInfo.goods.add(goods("年度会员", 68.0, 198.0, 1));
        GlobalInfo.goods.add(goods("永久会员", 98.0, 398.0, 2));
        // Receives every goods the adapter reports, so the test can count the taps that reached
        // the callback.
        List<Goods> picked = new ArrayList<>();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new VipPayAdapter(activity, picked::add));
        activity.setContentView(list);
        // Measuring and laying out by hand makes the RecyclerView create and bind its children
        // now, so the asserts can read them; at 1080 px wide it binds all three cards.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        assertEquals(3, list.getChildCount());

        View year = list.getChildAt(1);
        assertEquals("年度会员", ((TextView) year.findViewById(R.id.textView_sub_title)).getText().toString());
        // The price is the double's own text, so 68.0 shows as "68.0" without a currency sign,
        // while the old price gets a "¥" prefix: 198.0 becomes "¥198.0".
        assertEquals("68.0", ((TextView) year.findViewById(R.id.textView_price)).getText().toString());
        assertEquals("¥198.0", ((TextView) year.findViewById(R.id.textView_old_price)).getText().toString());
        // Sign 1 gives the "强烈推荐" badge and sign 2 gives "热门套餐".
        assertEquals("强烈推荐", ((TextView) year.findViewById(R.id.tv_recommend)).getText().toString());
        assertEquals("热门套餐", ((TextView) list.getChildAt(2).findViewById(R.id.tv_recommend)).getText().toString());
        // Sign 0 has no badge, but the view is INVISIBLE rather than GONE, so it still takes its
        // space in the card.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.tv_recommend).getVisibility());
        assertTrue(list.getChildAt(0).isSelected());

        list.getChildAt(2).performClick();
        // Runs the work the click posted to the main thread, then lays the list out again so the
        // rebound cards show the new selection before the asserts.
        ShadowLooper.idleMainLooper();
        list.layout(0, 0, 1080, 600);
        assertEquals(1, picked.size());
        // The callback received the third goods, the card that was tapped, exactly once.
        assertEquals("永久会员", picked.get(0).getTitle());
        assertTrue(list.getChildAt(2).isSelected());
        assertFalse(list.getChildAt(0).isSelected());
    }
}
