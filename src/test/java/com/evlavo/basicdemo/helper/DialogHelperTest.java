/*
 * Opens each DialogHelper dialog on a Robolectric AppCompatActivity and reads its texts from
 * ShadowDialog.getLatestDialog. It then clicks the buttons and checks whether the dialog closed
 * and which callbacks arrived, in order, in the shared calls list. The reward-gate test calls
 * CommonAdvertHelper.loadRewardAd twice, first with no stored AdvMsgBean and then after saving
 * one. It records the VideoHelper listener's events in the same list.
 */
package com.evlavo.basicdemo.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evlavo.basicdemo.R;
import com.evlavo.bean.AdvMsgBean;
import com.teldano.w.api.bean.response.AppUpdateInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Layer;

/**
 * DialogHelper's dialogs open with their texts and report their buttons; the reward gate's unlock
 * dialog opens from CommonAdvertHelper when a reward slot is stored, and with no ad served the flow
 * goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    private AppCompatActivity activity;
    /**
     * Every callback of every listener appends one entry here; JUnit creates a new test instance
     * per method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Reads a TextView's text by id from a shown dialog; an id the dialog lacks ends in a
     * NullPointerException, not a failed assertion.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Each call builds a fresh listener typed to the dialog's item; the three callbacks are
     * recorded as "cancel", "item " plus the item, and "confirm".
     */
    private <T> DialogHelper.OnDialogClickListener<T> recorder() {
        return new DialogHelper.OnDialogClickListener<T>() {
            @Override
            public void onCancel(T o, Layer layer) {
                calls.add("cancel");
            }

            @Override
            public void onItemClick(T o, Layer layer) {
                calls.add("item " + o);
            }

            @Override
            public void onConfirm(T o, Layer layer) {
                calls.add("confirm");
            }
        };
    }

    @Test
    public void logoutDialogCancelClosesAndConfirmReports() {
        DialogHelper.showLogOutDialog(activity, recorder());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出登录", text(dialog, R.id.tv_title));
        assertEquals("确定要退出登录吗？", text(dialog, R.id.tv_msg));
        // Cancel closes the logout dialog without calling onCancel, which is why the list stays
        // empty.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(calls.isEmpty());

        // A second dialog is opened because the first one was already dismissed by cancel.
        DialogHelper.showLogOutDialog(activity, recorder());
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("confirm"), calls);
    }

    @Test
    public void updateDialogShowsVersionAndSplitsDescription() {
        AppUpdateInfo info = new AppUpdateInfo();
        info.setVersionName("2.1.0");
        // The description is split at "|" into lines, so "A|B" is shown as "A\nB".
        info.setDescription("修复已知问题|优化计算速度");
        DialogHelper.showUpdateDialog(activity, info, recorder());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title puts the version on a second line after the heading.
        assertEquals("发现新版本\n版本号: 2.1.0", text(dialog, R.id.tv_title));
        assertEquals("修复已知问题\n优化计算速度", text(dialog, R.id.tv_msg));
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertEquals(List.of("confirm"), calls);
    }

    @Test
    public void tipDialogHidesEmptySubtitleAndReportsClose() {
        // An empty subtitle is passed on purpose: the dialog hides that view as GONE rather than
        // showing an empty line.
        DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, "提交成功", "", "感谢反馈", "好的", recorder());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", text(dialog, R.id.tv_title));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_sub_title).getVisibility());
        assertEquals("感谢反馈", text(dialog, R.id.tv_content));
        assertEquals("好的", text(dialog, R.id.btn_ensure));
        dialog.findViewById(R.id.btn_ensure).performClick();
        // Idled so that work posted by the click has run before the closed state is checked; this
        // button reports onCancel, not onConfirm.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("cancel"), calls);
    }

    @Test
    public void selectIconAndContactServiceReportTheirButtons() {
        DialogHelper.showSelectIconDialog(activity, recorder());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // item_2 reports onItemClick with the value 2, recorded as "item 2", and closes the
        // dialog.
        dialog.findViewById(R.id.item_2).performClick();
        assertFalse(dialog.isShowing());

        DialogHelper.showContactServiceDialog(activity, R.layout.dialog_contact_service, recorder());
        dialog = ShadowDialog.getLatestDialog();
        // btn_ok reports onConfirm but leaves the contact dialog open; only iv_cancel closes it,
        // and that adds no entry to the list.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("item 2", "confirm"), calls);
    }

    @Test
    public void rewardGateAsksFirstAndGoesOnWhenNoAdIsServed() {
        // Records which listener method the reward flow ends in, so each path can be told apart.
        VideoHelper.TTAdVideoListener listener = new VideoHelper.TTAdVideoListener() {
            @Override public void onSkip() { calls.add("skip"); }
            @Override public void onPlayComplete() { calls.add("complete"); }
            @Override public void onNetworkError() { calls.add("network"); }
            @Override public void onSkippedVideo() { calls.add("skipped"); }
        };
        // no reward slot stored: the gate lets the user through at once
        CommonAdvertHelper.loadRewardAd(activity, listener);
        assertEquals(List.of("skip"), calls);
        // Cleared so the second run's events are checked on their own.
        calls.clear();

        // Saving this AdvMsgBean stores a reward slot, so the next call shows the unlock dialog
        // first instead of letting the user straight through.
        new AdvMsgBean(0, "com.lanrevo.computer", 1, "csj", 5, "reward", "5000001", "900000001", "default", "reward", 1, 1).save();
        CommonAdvertHelper.loadRewardAd(activity, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("解锁提示", text(dialog, R.id.tv_title));
        assertEquals("观看一个精彩短视频即可免费解锁该功能", text(dialog, R.id.tv_info));
        assertEquals("去解锁", text(dialog, R.id.tv_sure));
        assertEquals("下次吧", text(dialog, R.id.tv_cancel));
        // Showing the dialog calls no listener method; the flow waits for the user's answer.
        assertTrue(calls.isEmpty());

        // Confirming closes the dialog and goes on to load the ad; with none served, the listener
        // gets onSkip, the same outcome as having no slot at all.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("skip"), calls);
    }
}
