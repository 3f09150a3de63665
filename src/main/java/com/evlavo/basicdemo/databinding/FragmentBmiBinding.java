/*
 * Inflates or wraps the BMI fragment layout and gathers its views into one object with a field per
 * view, so callers reach each widget without repeated lookups. Both inflate overloads end in bind.
 * bind finds each child by id and hands the two included sections to their own binding classes. It
 * then either returns a fully filled instance or throws, naming the first id it could not find.
 * The ScrollView root is kept privately and exposed through getRoot.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hardlove.library.view.CToolBar;
import com.evlavo.basicdemo.R;

public final class FragmentBmiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * These two fields hold bindings for included sub-layouts rather than raw views; bind builds
   * them by passing each found container to LayoutBmiHintBinding.bind and
   * LayoutBmiResultBinding.bind.
   */
  @NonNull
  public final LayoutBmiHintBinding bmiHintLl;

  @NonNull
  public final LayoutBmiResultBinding bmiResultLl;

  @NonNull
  public final AppCompatButton btBmiCalculate;

  @NonNull
  public final CToolBar cToolBar;

  @NonNull
  public final EditText etEmiHeight;

  @NonNull
  public final EditText etEmiWeight;

  @NonNull
  public final TextView etExpend;

  private FragmentBmiBinding(@NonNull ScrollView rootView, @NonNull LayoutBmiHintBinding bmiHintLl,
      @NonNull LayoutBmiResultBinding bmiResultLl, @NonNull AppCompatButton btBmiCalculate,
      @NonNull CToolBar cToolBar, @NonNull EditText etEmiHeight, @NonNull EditText etEmiWeight,
      @NonNull TextView etExpend) {
    this.rootView = rootView;
    this.bmiHintLl = bmiHintLl;
    this.bmiResultLl = bmiResultLl;
    this.btBmiCalculate = btBmiCalculate;
    this.cToolBar = cToolBar;
    this.etEmiHeight = etEmiHeight;
    this.etEmiWeight = etEmiWeight;
    this.etExpend = etExpend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when a parent is given, so the
    // parent only lends layout parameters and attaching is done by hand below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The block's only normal exit is the return inside it; each break skips that return and lands
    // on the throw, so a caller never receives a binding with a null field. Checks run top to
    // bottom and stop at the first missing id, so later ids are never reported.
    missingId: {
      id = R.id.bmi_hint_ll;
      View bmiHintLl = ViewBindings.findChildViewById(rootView, id);
      if (bmiHintLl == null) {
        break missingId;
      }
      LayoutBmiHintBinding binding_bmiHintLl = LayoutBmiHintBinding.bind(bmiHintLl);

      id = R.id.bmi_result_ll;
      View bmiResultLl = ViewBindings.findChildViewById(rootView, id);
      if (bmiResultLl == null) {
        break missingId;
      }
      LayoutBmiResultBinding binding_bmiResultLl = LayoutBmiResultBinding.bind(bmiResultLl);

      id = R.id.bt_bmi_calculate;
      AppCompatButton btBmiCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btBmiCalculate == null) {
        break missingId;
      }

      id = R.id.cToolBar;
      CToolBar cToolBar = ViewBindings.findChildViewById(rootView, id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.et_emi_height;
      EditText etEmiHeight = ViewBindings.findChildViewById(rootView, id);
      if (etEmiHeight == null) {
        break missingId;
      }

      id = R.id.et_emi_weight;
      EditText etEmiWeight = ViewBindings.findChildViewById(rootView, id);
      if (etEmiWeight == null) {
        break missingId;
      }

      id = R.id.et_expend;
      TextView etExpend = ViewBindings.findChildViewById(rootView, id);
      if (etExpend == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ScrollView; any other root type ends in
      // ClassCastException here instead of the missing-view message.
      return new FragmentBmiBinding((ScrollView) rootView, binding_bmiHintLl, binding_bmiResultLl,
          btBmiCalculate, cToolBar, etEmiHeight, etEmiWeight, etExpend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
