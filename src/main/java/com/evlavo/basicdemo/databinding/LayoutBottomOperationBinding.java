/*
 * Binds the layout_bottom_operation layout, a LinearLayout root holding five ShapeButtons exposed
 * as public final fields. The inflate overloads produce the view tree and delegate to bind. bind
 * requires all five ids to be present and otherwise throws, naming the first one missing in lookup
 * order.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.evlavo.basicdemo.R;

public final class LayoutBottomOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnPadDiv;

  @NonNull
  public final ShapeButton btnPadEqual;

  @NonNull
  public final ShapeButton btnPadMinus;

  @NonNull
  public final ShapeButton btnPadMul;

  @NonNull
  public final ShapeButton btnPadPlus;

  private LayoutBottomOperationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnPadDiv, @NonNull ShapeButton btnPadEqual,
      @NonNull ShapeButton btnPadMinus, @NonNull ShapeButton btnPadMul,
      @NonNull ShapeButton btnPadPlus) {
    this.rootView = rootView;
    this.btnPadDiv = btnPadDiv;
    this.btnPadEqual = btnPadEqual;
    this.btnPadMinus = btnPadMinus;
    this.btnPadMul = btnPadMul;
    this.btnPadPlus = btnPadPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params here because the inflater is told not to attach. The
   * explicit addView runs only when attachToParent is true, and in that case parent must not be
   * null.
   */
  @NonNull
  public static LayoutBottomOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomOperationBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup jump to one shared error path, with id tracking
    // the last id tried. If btn_pad_div and btn_pad_equal exist but btn_pad_minus does not, the
    // exception names btn_pad_minus, and btn_pad_mul and btn_pad_plus are never searched.
    int id;
    missingId: {
      id = R.id.btn_pad_div;
      ShapeButton btnPadDiv = ViewBindings.findChildViewById(rootView, id);
      if (btnPadDiv == null) {
        break missingId;
      }

      id = R.id.btn_pad_equal;
      ShapeButton btnPadEqual = ViewBindings.findChildViewById(rootView, id);
      if (btnPadEqual == null) {
        break missingId;
      }

      id = R.id.btn_pad_minus;
      ShapeButton btnPadMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnPadMinus == null) {
        break missingId;
      }

      id = R.id.btn_pad_mul;
      ShapeButton btnPadMul = ViewBindings.findChildViewById(rootView, id);
      if (btnPadMul == null) {
        break missingId;
      }

      id = R.id.btn_pad_plus;
      ShapeButton btnPadPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPadPlus == null) {
        break missingId;
      }

      // Construction happens only after all five lookups return non-null, so a binding never holds
      // a null button. The root cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutBottomOperationBinding((LinearLayout) rootView, btnPadDiv, btnPadEqual,
          btnPadMinus, btnPadMul, btnPadPlus);
    }
    // Only one id is reported even if several buttons are absent, because the first failure ends
    // the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
