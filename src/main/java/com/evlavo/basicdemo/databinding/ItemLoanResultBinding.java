/*
 * Wraps an inflated item_loan_result layout, a LinearLayout root holding four TextViews, in one
 * object whose public fields give direct access to those views. Both inflate overloads end in
 * bind. bind looks each view up by id under the root and either builds the binding or throws,
 * naming the first id it could not find.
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

public final class ItemLoanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interestTv;

  @NonNull
  public final TextView monthPayTv;

  @NonNull
  public final TextView remainCapitalTv;

  @NonNull
  public final TextView timeTv;

  private ItemLoanResultBinding(@NonNull LinearLayout rootView, @NonNull TextView interestTv,
      @NonNull TextView monthPayTv, @NonNull TextView remainCapitalTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.interestTv = interestTv;
    this.monthPayTv = monthPayTv;
    this.remainCapitalTv = remainCapitalTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ItemLoanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params, because the inflater is called with
   * attach false. Attaching is done afterwards by addView, so attachToParent true with a null
   * parent throws NullPointerException before bind runs.
   */
  @NonNull
  public static ItemLoanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanResultBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so after a break it names the missing view. For example,
    // with interest_tv present and monthPay_tv absent, the message names monthPay_tv and the
    // remaining lookups never run.
    int id;
    missingId: {
      id = R.id.interest_tv;
      TextView interestTv = ViewBindings.findChildViewById(rootView, id);
      if (interestTv == null) {
        break missingId;
      }

      id = R.id.monthPay_tv;
      TextView monthPayTv = ViewBindings.findChildViewById(rootView, id);
      if (monthPayTv == null) {
        break missingId;
      }

      id = R.id.remain_capital_tv;
      TextView remainCapitalTv = ViewBindings.findChildViewById(rootView, id);
      if (remainCapitalTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-id exception.
      return new ItemLoanResultBinding((LinearLayout) rootView, interestTv, monthPayTv,
          remainCapitalTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
