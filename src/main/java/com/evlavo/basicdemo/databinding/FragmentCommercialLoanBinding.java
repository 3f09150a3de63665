/*
 * Holds typed references to the views of the fragment_commercial_loan layout. Callers get an
 * instance through either inflate overload, which inflates the layout and passes its root to bind,
 * or by calling bind on a view that is already inflated. bind looks up all nine child views by ID
 * and builds the object only when every one is found. Otherwise it throws an error that names the
 * first missing ID.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

public final class FragmentCommercialLoanBinding implements ViewBinding {
  /**
   * The layout root after bind casts it to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button calculationBtn;

  @NonNull
  public final EditText etCommRate;

  @NonNull
  public final EditText etMoney;

  /**
   * Typed TextView, unlike etCommRate and etMoney which are EditText, so only TextView methods are
   * reachable through it; etYear below is the same.
   */
  @NonNull
  public final TextView etPayWay;

  @NonNull
  public final TextView etYear;

  @NonNull
  public final TextView tvMoneyTitle;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvWayTitle;

  @NonNull
  public final TextView tvYearTitle;

  /**
   * Private so instances come only from bind, which has already checked every reference for null.
   */
  private FragmentCommercialLoanBinding(@NonNull LinearLayout rootView,
      @NonNull Button calculationBtn, @NonNull EditText etCommRate, @NonNull EditText etMoney,
      @NonNull TextView etPayWay, @NonNull TextView etYear, @NonNull TextView tvMoneyTitle,
      @NonNull TextView tvRateTitle, @NonNull TextView tvWayTitle, @NonNull TextView tvYearTitle) {
    this.rootView = rootView;
    this.calculationBtn = calculationBtn;
    this.etCommRate = etCommRate;
    this.etMoney = etMoney;
    this.etPayWay = etPayWay;
    this.etYear = etYear;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvRateTitle = tvRateTitle;
    this.tvWayTitle = tvWayTitle;
    this.tvYearTitle = tvYearTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommercialLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommercialLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed to false so the parent only supplies LayoutParams.
    // Passing true would make inflate return the parent instead of the layout root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_commercial_loan, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommercialLoanBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out of this labeled block leaves id
    // naming the view that was not found. Lookups run in a fixed order, and only the first absent
    // view is reported.
    missingId: {
      id = R.id.calculationBtn;
      Button calculationBtn = ViewBindings.findChildViewById(rootView, id);
      if (calculationBtn == null) {
        break missingId;
      }

      id = R.id.et_commRate;
      EditText etCommRate = ViewBindings.findChildViewById(rootView, id);
      if (etCommRate == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_pay_way;
      TextView etPayWay = ViewBindings.findChildViewById(rootView, id);
      if (etPayWay == null) {
        break missingId;
      }

      id = R.id.et_year;
      TextView etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.tv_money_title;
      TextView tvMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_way_title;
      TextView tvWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWayTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_title;
      TextView tvYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTitle == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new FragmentCommercialLoanBinding((LinearLayout) rootView, calculationBtn, etCommRate,
          etMoney, etPayWay, etYear, tvMoneyTitle, tvRateTitle, tvWayTitle, tvYearTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, a layout
    // without et_money ends the message with id/et_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
