/*
 * Wraps a view tree built from R.layout.fragment_group_loan, whose root must be a LinearLayout,
 * and exposes ten of its descendants as typed public fields. The inflate methods build the tree
 * and pass it to bind, or a caller can pass an existing tree to bind directly. bind resolves every
 * id in a fixed order and builds the object only after all of them are found, so no field ever
 * holds null. The first missing id instead ends in a NullPointerException that names that
 * resource.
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

public final class FragmentGroupLoanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button calculationBtn;

  @NonNull
  public final EditText etCommRate1;

  @NonNull
  public final EditText etCommRate2;

  @NonNull
  public final EditText etMoney1;

  @NonNull
  public final EditText etMoney2;

  /**
   * etPayWay and etYear are typed TextView, so the views under et_pay_way and et_year only need to
   * be TextViews; an EditText there still binds, because EditText extends TextView.
   */
  @NonNull
  public final TextView etPayWay;

  @NonNull
  public final TextView etYear;

  @NonNull
  public final TextView tvMoneyTitle;

  @NonNull
  public final TextView tvWayTitle;

  @NonNull
  public final TextView tvYearTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private FragmentGroupLoanBinding(@NonNull LinearLayout rootView, @NonNull Button calculationBtn,
      @NonNull EditText etCommRate1, @NonNull EditText etCommRate2, @NonNull EditText etMoney1,
      @NonNull EditText etMoney2, @NonNull TextView etPayWay, @NonNull TextView etYear,
      @NonNull TextView tvMoneyTitle, @NonNull TextView tvWayTitle,
      @NonNull TextView tvYearTitle) {
    this.rootView = rootView;
    this.calculationBtn = calculationBtn;
    this.etCommRate1 = etCommRate1;
    this.etCommRate2 = etCommRate2;
    this.etMoney1 = etMoney1;
    this.etMoney2 = etMoney2;
    this.etPayWay = etPayWay;
    this.etYear = etYear;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvWayTitle = tvWayTitle;
    this.tvYearTitle = tvYearTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container, so its layout_*
    // attributes wait until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent
    // without adding it, and the addView below attaches it only on request. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupLoanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // A break leaves this labelled block before its return, so code after the block runs only when
    // a lookup failed, and id still holds the failing id. The label and the String below can share
    // a name because Java keeps labels and variables apart.
    missingId: {
      id = R.id.calculationBtn;
      Button calculationBtn = ViewBindings.findChildViewById(rootView, id);
      if (calculationBtn == null) {
        break missingId;
      }

      id = R.id.et_commRate1;
      EditText etCommRate1 = ViewBindings.findChildViewById(rootView, id);
      if (etCommRate1 == null) {
        break missingId;
      }

      id = R.id.et_commRate2;
      EditText etCommRate2 = ViewBindings.findChildViewById(rootView, id);
      if (etCommRate2 == null) {
        break missingId;
      }

      id = R.id.et_money1;
      EditText etMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (etMoney1 == null) {
        break missingId;
      }

      id = R.id.et_money2;
      EditText etMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (etMoney2 == null) {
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

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentGroupLoanBinding((LinearLayout) rootView, calculationBtn, etCommRate1,
          etCommRate2, etMoney1, etMoney2, etPayWay, etYear, tvMoneyTitle, tvWayTitle,
          tvYearTitle);
    }
    // For example, if calculationBtn is found but et_commRate1 is not, id holds R.id.et_commRate1
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
