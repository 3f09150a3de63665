package com.evlavo.helper;

import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.evlavo.config.mmkv.MmkvMgr;

/**
 * Withdrawing the privacy consent: after the user confirms, the saved consent is cleared and the app
 * closes, so the next start asks for consent again.
 */
public class UserAgreementHelper {

    public static AlertDialog revokeUserAgreementAuthorize(AppCompatActivity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle("撤回隐私授权")
                .setMessage("撤回后我们将不再收集您的个人信息，应用将退出，下次启动时需重新同意《用户协议》和《隐私政策》。确定撤回吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定撤回", (dialog, which) -> {
                    MmkvMgr.get().setBooleanValue("show_policy", false);
                    MmkvMgr.get().setBooleanValue("show_policy_agree", false);
                    activity.finishAffinity();
                })
                .show();
    }
}
