/*
 * Binds a popup layout whose root is a RadioGroup to its two RadioButtons, tvInterest and
 * tvPrincipal. inflate loads R.layout.popup_loan, attaches it to a parent only on request, and
 * calls bind. bind returns a binding only when both buttons are found below the root; otherwise it
 * throws, naming the missing id.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

public final class PopupLoanBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton tvInterest;

  @NonNull
  public final RadioButton tvPrincipal;

  private PopupLoanBinding(@NonNull RadioGroup rootView, @NonNull RadioButton tvInterest,
      @NonNull RadioButton tvPrincipal) {
    this.rootView = rootView;
    this.tvInterest = tvInterest;
    this.tvPrincipal = tvPrincipal;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the RadioGroup root and not the parent.
    View root = inflater.inflate(R.layout.popup_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoanBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Lookups run tv_interest first, then tv_principal; if both are missing, only tv_interest is
    // reported.
    missingId: {
      id = R.id.tv_interest;
      RadioButton tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_principal;
      RadioButton tvPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipal == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root other than a RadioGroup.
      return new PopupLoanBinding((RadioGroup) rootView, tvInterest, tvPrincipal);
    }
    // Names the failing id in the exception message via its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
