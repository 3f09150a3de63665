/*
 * Wraps the layout_bmi_hint layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. The inflate overloads inflate the layout, optionally attach it to the parent,
 * and hand it to bind.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlavo.basicdemo.R;

public final class LayoutBmiHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBmiHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBmiHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBmiHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bmi_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups there is nothing to report as missing. The only checks are the explicit
   * null test and the cast, which throws ClassCastException for any root type other than
   * LinearLayout.
   */
  @NonNull
  public static LayoutBmiHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBmiHintBinding((LinearLayout) rootView);
  }
}
