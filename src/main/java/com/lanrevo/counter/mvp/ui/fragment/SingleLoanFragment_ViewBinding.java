/*
 * Connects the fragment's layout to SingleLoanFragment. The constructor looks up each required
 * view by id, stores it in the matching fragment field, and attaches debounced click listeners to
 * the year field, the pay-way field and the calculate button, all forwarding to onViewClicked. The
 * three clickable views are kept here so that unbind can detach their listeners; unbind also nulls
 * the fragment fields and may run only once.
 */
package com.lanrevo.counter.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrevo.computer.R;

public class SingleLoanFragment_ViewBinding implements Unbinder {
  private SingleLoanFragment target;

  private View yearView;
  private View payWayView;
  private View calculationView;

  @UiThread
  public SingleLoanFragment_ViewBinding(final SingleLoanFragment target, View source) {
    this.target = target;

    // Lookup fails if the id is missing or names a view of another type, so the layout ids must
    // match these fields.
    target.commMortgageEditText = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'commMortgageEditText'", EditText.class);
    View view;
    // This view serves both as a field and as a click target, so it is looked up once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.et_year, "field 'commYearEditText' and method 'onViewClicked'");
    target.commYearEditText = Utils.castView(view, R.id.et_year, "field 'commYearEditText'", TextView.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commRateEt = Utils.findRequiredViewAsType(source, R.id.et_commRate, "field 'commRateEt'", EditText.class);
    target.rateTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_rate_title, "field 'rateTitleTv'", TextView.class);
    target.moneyTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'moneyTitleTv'", TextView.class);
    target.yearTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_year_title, "field 'yearTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_pay_way, "field 'payWayTv' and method 'onViewClicked'");
    target.payWayTv = Utils.castView(view, R.id.et_pay_way, "field 'payWayTv'", TextView.class);
    payWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button is not stored in the fragment; only its listener ties it to onViewClicked.
    view = Utils.findRequiredView(source, R.id.calculationBtn, "method 'onViewClicked'");
    calculationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleLoanFragment target = this.target;
    // target is cleared first, so a second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commMortgageEditText = null;
    target.commYearEditText = null;
    target.commRateEt = null;
    target.rateTitleTv = null;
    target.moneyTitleTv = null;
    target.yearTitleTv = null;
    target.payWayTv = null;

    // Removing the listeners means the views no longer hold references back to the fragment.
    yearView.setOnClickListener(null);
    yearView = null;
    payWayView.setOnClickListener(null);
    payWayView = null;
    calculationView.setOnClickListener(null);
    calculationView = null;
  }
}
