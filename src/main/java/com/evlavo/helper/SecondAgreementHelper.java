/*
 * Builds and shows a consent dialog from a given layout. The two bracketed titles in its text
 * become clickable links, and the agree and disagree buttons close the dialog and pass the answer
 * on. Links and answers both go back through BaseSplashActivity's public methods. With any other
 * host activity the links do nothing, and only disagreeing has an effect, which is to finish that
 * activity.
 */
package com.evlavo.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evlavo.R;
import com.evlavo.ui.BaseSplashActivity;

/**
 * First-run consent dialog over the splash. 《用户协议》 and 《隐私政策》 in its text open the splash's
 * agreement pages; agree and disagree go back to the splash as the result of request 10001.
 */
public class SecondAgreementHelper {

    public static Dialog showFirstAgreement(Activity activity, int layoutId, int imageResId) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null, false);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The transparent background lets the layout draw its own shape, and the window takes
            // the full screen width but only the layout's own height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The icon view may be missing from the layout, but the text view and both buttons are
        // used without a null check, so any layout passed in must contain them.
        ImageView icon = view.findViewById(R.id.iv_agreement_icon);
        if (icon != null) {
            icon.setImageResource(imageResId);
        }
        TextView content = view.findViewById(R.id.tv_agreement_content);
        SpannableString text = new SpannableString(content.getText());
        link(text, "《用户协议》", () -> {
            if (activity instanceof BaseSplashActivity) ((BaseSplashActivity) activity).onUserAgreementClick();
        });
        link(text, "《隐私政策》", () -> {
            if (activity instanceof BaseSplashActivity) ((BaseSplashActivity) activity).onPrivacyPolicyClick();
        });
        content.setText(text);
        content.setMovementMethod(LinkMovementMethod.getInstance());

        view.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            dialog.dismiss();
            answer(activity, true);
        });
        view.findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            answer(activity, false);
        });
        dialog.show();
        return dialog;
    }

    private static void answer(Activity activity, boolean agreed) {
        if (activity instanceof BaseSplashActivity) {
            ((BaseSplashActivity) activity).onPolicyResult(agreed);
        } else if (!agreed) {
            activity.finish();
        }
    }

    /**
     * Only the first occurrence of word gets the span, and if the text lacks the word nothing is
     * linked and action never runs. For example, in "请阅读《用户协议》" the title starts at index 3 and
     * the span covers indices 3 to 9, the six characters of the bracketed title.
     */
    private static void link(SpannableString text, String word, Runnable action) {
        int start = text.toString().indexOf(word);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
