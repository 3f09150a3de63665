/*
 * Binds the layout_fenmu_operation layout: a LinearLayout root holding eleven ShapeButtons, ten
 * named after the digits zero to nine plus a del button, each exposed as a public final field.
 * Both inflate overloads build the view tree and pass it to bind. bind takes the root itself as
 * GridLayout1 and then resolves the buttons in a fixed order. If any button id is absent it throws
 * a NullPointerException naming the first absent one; otherwise the private constructor stores all
 * views once.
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

public final class LayoutFenmuOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, set from the root cast in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout GridLayout1;

  @NonNull
  public final ShapeButton btnFenmuDel;

  @NonNull
  public final ShapeButton btnFenmuEight;

  @NonNull
  public final ShapeButton btnFenmuFive;

  @NonNull
  public final ShapeButton btnFenmuFour;

  @NonNull
  public final ShapeButton btnFenmuNine;

  @NonNull
  public final ShapeButton btnFenmuOne;

  @NonNull
  public final ShapeButton btnFenmuSeven;

  @NonNull
  public final ShapeButton btnFenmuSix;

  @NonNull
  public final ShapeButton btnFenmuThree;

  @NonNull
  public final ShapeButton btnFenmuTwo;

  @NonNull
  public final ShapeButton btnFenmuZero;

  private LayoutFenmuOperationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout GridLayout1, @NonNull ShapeButton btnFenmuDel,
      @NonNull ShapeButton btnFenmuEight, @NonNull ShapeButton btnFenmuFive,
      @NonNull ShapeButton btnFenmuFour, @NonNull ShapeButton btnFenmuNine,
      @NonNull ShapeButton btnFenmuOne, @NonNull ShapeButton btnFenmuSeven,
      @NonNull ShapeButton btnFenmuSix, @NonNull ShapeButton btnFenmuThree,
      @NonNull ShapeButton btnFenmuTwo, @NonNull ShapeButton btnFenmuZero) {
    this.rootView = rootView;
    this.GridLayout1 = GridLayout1;
    this.btnFenmuDel = btnFenmuDel;
    this.btnFenmuEight = btnFenmuEight;
    this.btnFenmuFive = btnFenmuFive;
    this.btnFenmuFour = btnFenmuFour;
    this.btnFenmuNine = btnFenmuNine;
    this.btnFenmuOne = btnFenmuOne;
    this.btnFenmuSeven = btnFenmuSeven;
    this.btnFenmuSix = btnFenmuSix;
    this.btnFenmuThree = btnFenmuThree;
    this.btnFenmuTwo = btnFenmuTwo;
    this.btnFenmuZero = btnFenmuZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFenmuOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater; when attachToParent is true, addView does it,
   * which requires a non-null parent.
   */
  @NonNull
  public static LayoutFenmuOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fenmu_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFenmuOperationBinding bind(@NonNull View rootView) {
    // id carries the id of the lookup in progress, so the shared error path after the block can
    // name the view that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException immediately, even when buttons are also missing.
      LinearLayout GridLayout1 = (LinearLayout) rootView;

      // Buttons are searched in alphabetical order of their ids, not numeric order: del, eight,
      // five, four, nine, one, seven, six, three, two, zero.
      id = R.id.btn_fenmu_del;
      ShapeButton btnFenmuDel = ViewBindings.findChildViewById(rootView, id);
      if (btnFenmuDel == null) {
        break missingId;
      }

      id = R.id.btn_fenmu_eight;
      ShapeButton btnFenmuEight = ViewBindings.findChildViewById(rootView, id);
      if (btnFenmuEight == null) {
        break missingId;
      }

      id = R.id.btn_fenmu_five;
      ShapeButton btnFenmuFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFenmuFive == null) {
        break missingId;
      }

      id = R.id.btn_fenmu_four;
      ShapeButton btnFenmuFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFenmuFour == null) {
        break missingId;
      }

      id = R.id.btn_fenmu_nine;
      ShapeButton btnFenmuNine = ViewBindings.findChildViewById(rootView, id);
      if (btnFenmuNine == null) {
        break missingId;
      }

      // Because of that order, if both btn_fenmu_one and btn_fenmu_two are absent, the break
      // happens here and the message names btn_fenmu_one.
      id = R.id.btn_fenmu_one;
      ShapeButton btnFenmuOne = ViewBindings.findChildViewById(rootView, id);
      if (btnFenmuOne == null) {
        break missingId;
      }

      id = R.id.btn_fenmu_seven;
      ShapeButton btnFenmuSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnFenmuSeven == null) {
        break missingId;
      }

      id = R.id.btn_fenmu_six;
      ShapeButton btnFenmuSix = ViewBindings.findChildViewById(rootView, id);
      if (btnFenmuSix == null) {
        break missingId;
      }

      id = R.id.btn_fenmu_three;
      ShapeButton btnFenmuThree = ViewBindings.findChildViewById(rootView, id);
      if (btnFenmuThree == null) {
        break missingId;
      }

      id = R.id.btn_fenmu_two;
      ShapeButton btnFenmuTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnFenmuTwo == null) {
        break missingId;
      }

      id = R.id.btn_fenmu_zero;
      ShapeButton btnFenmuZero = ViewBindings.findChildViewById(rootView, id);
      if (btnFenmuZero == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the binding holds the same LinearLayout in
      // two fields; all eleven buttons are non-null at this point.
      return new LayoutFenmuOperationBinding((LinearLayout) rootView, GridLayout1, btnFenmuDel,
          btnFenmuEight, btnFenmuFive, btnFenmuFour, btnFenmuNine, btnFenmuOne, btnFenmuSeven,
          btnFenmuSix, btnFenmuThree, btnFenmuTwo, btnFenmuZero);
    }
    // getResourceName resolves the id still stored in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
