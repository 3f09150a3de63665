/*
 * Binds the header_loan_result layout: a LinearLayout root holding one nested LinearLayout and
 * five TextViews. inflate builds the tree from R.layout.header_loan_result and passes the root to
 * bind. bind finds all six views by id and constructs the binding only if every one exists;
 * otherwise it throws, naming the missing id.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

public final class HeaderLoanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id inside the root, so it is a different view from the root returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout llDeltaMonthPay;

  @NonNull
  public final TextView tvDeltaMonthPay;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvMonthPay;

  @NonNull
  public final TextView tvMonthPayTitle;

  @NonNull
  public final TextView tvTotal;

  private HeaderLoanResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeltaMonthPay, @NonNull TextView tvDeltaMonthPay,
      @NonNull TextView tvInterest, @NonNull TextView tvMonthPay, @NonNull TextView tvMonthPayTitle,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llDeltaMonthPay = llDeltaMonthPay;
    this.tvDeltaMonthPay = tvDeltaMonthPay;
    this.tvInterest = tvInterest;
    this.tvMonthPay = tvMonthPay;
    this.tvMonthPayTitle = tvMonthPayTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLoanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree. The caller must add getRoot to a container itself for it to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLoanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the third argument stays false, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.header_loan_result, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLoanResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the six lookups writes id first. A null result jumps past the return, and the code
    // after the block reads id to name the view.
    missingId: {
      // ll_delta_month_pay is searched first. If both it and tv_total are missing, only
      // ll_delta_month_pay is reported.
      id = R.id.ll_delta_month_pay;
      LinearLayout llDeltaMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (llDeltaMonthPay == null) {
        break missingId;
      }

      id = R.id.tv_delta_month_pay;
      TextView tvDeltaMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeltaMonthPay == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_month_pay;
      TextView tvMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPay == null) {
        break missingId;
      }

      id = R.id.tv_month_pay_title;
      TextView tvMonthPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to LinearLayout, matching the type of the private
      // rootView field.
      return new HeaderLoanResultBinding((LinearLayout) rootView, llDeltaMonthPay, tvDeltaMonthPay,
          tvInterest, tvMonthPay, tvMonthPayTitle, tvTotal);
    }
    // Example: if tv_interest is missing, the first two lookups succeed, id holds
    // R.id.tv_interest, and the message ends with ":id/tv_interest".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
