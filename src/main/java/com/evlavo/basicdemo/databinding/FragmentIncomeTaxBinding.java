/*
 * Wraps a tree built from R.layout.fragment_income_tax, whose root must be a LinearLayout, and
 * exposes eight descendants: a FrameLayout, a CToolBar, an AppCompatButton, three EditTexts and
 * two TextViews. inflate builds the tree and passes it to bind, which checks each id in order. It
 * constructs the binding only when every lookup succeeds, so every public field is non-null. A
 * missing id raises a NullPointerException that names it.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hardlove.library.view.CToolBar;
import com.evlavo.basicdemo.R;

public final class FragmentIncomeTaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout, so the view under ad_container must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CToolBar cToolBar;

  /**
   * Typed AppCompatButton rather than Button, so a plain Button under R.id.calculate would not
   * satisfy this field.
   */
  @NonNull
  public final AppCompatButton calculate;

  @NonNull
  public final EditText etExpend;

  @NonNull
  public final EditText etSalary;

  @NonNull
  public final EditText etWelfare;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvTax;

  /**
   * Private; only bind calls it, and only after every argument has been found.
   */
  private FragmentIncomeTaxBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull CToolBar cToolBar,
      @NonNull AppCompatButton calculate, @NonNull EditText etExpend, @NonNull EditText etSalary,
      @NonNull EditText etWelfare, @NonNull TextView tvSalary, @NonNull TextView tvTax) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cToolBar = cToolBar;
    this.calculate = calculate;
    this.etExpend = etExpend;
    this.etSalary = etSalary;
    this.etWelfare = etWelfare;
    this.tvSalary = tvSalary;
    this.tvTax = tvTax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root LayoutParams from parent without adding
    // it. parent must be non-null whenever attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_income_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeTaxBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cToolBar;
      CToolBar cToolBar = ViewBindings.findChildViewById(rootView, id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.calculate;
      // findChildViewById is generic, so assigning its result to AppCompatButton inserts a cast,
      // and a view of another type under this id throws ClassCastException instead of breaking.
      AppCompatButton calculate = ViewBindings.findChildViewById(rootView, id);
      if (calculate == null) {
        break missingId;
      }

      id = R.id.et_expend;
      EditText etExpend = ViewBindings.findChildViewById(rootView, id);
      if (etExpend == null) {
        break missingId;
      }

      id = R.id.et_salary;
      EditText etSalary = ViewBindings.findChildViewById(rootView, id);
      if (etSalary == null) {
        break missingId;
      }

      id = R.id.et_welfare;
      EditText etWelfare = ViewBindings.findChildViewById(rootView, id);
      if (etWelfare == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded; the root cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new FragmentIncomeTaxBinding((LinearLayout) rootView, adContainer, cToolBar, calculate,
          etExpend, etSalary, etWelfare, tvSalary, tvTax);
    }
    // For example, if ad_container and cToolBar resolve but calculate does not, id holds
    // R.id.calculate, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
