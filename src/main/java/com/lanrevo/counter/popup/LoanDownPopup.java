/*
 * Shows a radio-group drop-down for picking a repayment method and reports the choice through
 * OnLoanPopupListener. Any checked id other than tv_interest is reported as 1. The listener may be
 * null, and the popup dismisses itself after every choice.
 */
package com.lanrevo.counter.popup;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.lanrevo.computer.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Drop-down below the payment-way field: 等额本息 answers 0, 等额本金 answers 1.
 */
public class LoanDownPopup extends BasePopupWindow {

    public interface OnLoanPopupListener {
        void onLoanClick(int pos);
    }

    public LoanDownPopup(Fragment fragment, OnLoanPopupListener listener) {
        super(fragment);
        setContentView(R.layout.popup_loan);
        RadioGroup group = (RadioGroup) getContentView();
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (listener != null) {
                listener.onLoanClick(checkedId == R.id.tv_interest ? 0 : 1);
            }
            dismiss();
        });
    }
}
