/*
 * Wraps an inflated keypad layout whose root is a RelativeLayout, giving typed references to
 * thirteen ShapeButton keys and two LinearLayout containers. A caller gets an instance either
 * through inflate, which inflates R.layout.layout_integer_operation and hands the root to bind, or
 * by calling bind directly on a view that is already inflated. bind looks up each required child
 * once and throws if any is absent, so every public field of a returned instance is non-null and
 * fixed for the object's life. getRoot returns the same view that was passed to bind.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.evlavo.basicdemo.R;

public final class LayoutIntegerOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnIntegerAddorsub;

  @NonNull
  public final ShapeButton btnIntegerDel;

  @NonNull
  public final ShapeButton btnIntegerEight;

  @NonNull
  public final ShapeButton btnIntegerFive;

  @NonNull
  public final ShapeButton btnIntegerFour;

  @NonNull
  public final ShapeButton btnIntegerNine;

  @NonNull
  public final ShapeButton btnIntegerOne;

  @NonNull
  public final ShapeButton btnIntegerSeven;

  @NonNull
  public final ShapeButton btnIntegerSix;

  @NonNull
  public final ShapeButton btnIntegerThree;

  @NonNull
  public final ShapeButton btnIntegerTwo;

  @NonNull
  public final ShapeButton btnIntegerZero;

  @NonNull
  public final ShapeButton btnPadAc;

  @NonNull
  public final LinearLayout llIntegerDel;

  @NonNull
  public final LinearLayout llOperation;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private LayoutIntegerOperationBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnIntegerAddorsub, @NonNull ShapeButton btnIntegerDel,
      @NonNull ShapeButton btnIntegerEight, @NonNull ShapeButton btnIntegerFive,
      @NonNull ShapeButton btnIntegerFour, @NonNull ShapeButton btnIntegerNine,
      @NonNull ShapeButton btnIntegerOne, @NonNull ShapeButton btnIntegerSeven,
      @NonNull ShapeButton btnIntegerSix, @NonNull ShapeButton btnIntegerThree,
      @NonNull ShapeButton btnIntegerTwo, @NonNull ShapeButton btnIntegerZero,
      @NonNull ShapeButton btnPadAc, @NonNull LinearLayout llIntegerDel,
      @NonNull LinearLayout llOperation) {
    this.rootView = rootView;
    this.btnIntegerAddorsub = btnIntegerAddorsub;
    this.btnIntegerDel = btnIntegerDel;
    this.btnIntegerEight = btnIntegerEight;
    this.btnIntegerFive = btnIntegerFive;
    this.btnIntegerFour = btnIntegerFour;
    this.btnIntegerNine = btnIntegerNine;
    this.btnIntegerOne = btnIntegerOne;
    this.btnIntegerSeven = btnIntegerSeven;
    this.btnIntegerSix = btnIntegerSix;
    this.btnIntegerThree = btnIntegerThree;
    this.btnIntegerTwo = btnIntegerTwo;
    this.btnIntegerZero = btnIntegerZero;
    this.btnPadAc = btnPadAc;
    this.llIntegerDel = llIntegerDel;
    this.llOperation = llOperation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root stored at construction; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static LayoutIntegerOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no parent-supplied layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntegerOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root itself, not the
    // parent, and bind receives that root; a given parent only supplies layout params. With
    // attachToParent true and a null parent, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_integer_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntegerOperationBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was missing.
    // Lookups run in the listed order and stop at the first gap: if btn_integer_del and
    // ll_operation are both absent, only btn_integer_del is reported.
    missingId: {
      id = R.id.btn_integer_addorsub;
      // findChildViewById searches below the root, not the root itself, and returns null rather
      // than throwing when nothing matches.
      ShapeButton btnIntegerAddorsub = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegerAddorsub == null) {
        break missingId;
      }

      id = R.id.btn_integer_del;
      ShapeButton btnIntegerDel = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegerDel == null) {
        break missingId;
      }

      id = R.id.btn_integer_eight;
      ShapeButton btnIntegerEight = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegerEight == null) {
        break missingId;
      }

      id = R.id.btn_integer_five;
      ShapeButton btnIntegerFive = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegerFive == null) {
        break missingId;
      }

      id = R.id.btn_integer_four;
      ShapeButton btnIntegerFour = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegerFour == null) {
        break missingId;
      }

      id = R.id.btn_integer_nine;
      ShapeButton btnIntegerNine = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegerNine == null) {
        break missingId;
      }

      id = R.id.btn_integer_one;
      ShapeButton btnIntegerOne = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegerOne == null) {
        break missingId;
      }

      id = R.id.btn_integer_seven;
      ShapeButton btnIntegerSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegerSeven == null) {
        break missingId;
      }

      id = R.id.btn_integer_six;
      ShapeButton btnIntegerSix = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegerSix == null) {
        break missingId;
      }

      id = R.id.btn_integer_three;
      ShapeButton btnIntegerThree = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegerThree == null) {
        break missingId;
      }

      id = R.id.btn_integer_two;
      ShapeButton btnIntegerTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegerTwo == null) {
        break missingId;
      }

      id = R.id.btn_integer_zero;
      ShapeButton btnIntegerZero = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegerZero == null) {
        break missingId;
      }

      id = R.id.btn_pad_ac;
      ShapeButton btnPadAc = ViewBindings.findChildViewById(rootView, id);
      if (btnPadAc == null) {
        break missingId;
      }

      id = R.id.ll_integer_del;
      LinearLayout llIntegerDel = ViewBindings.findChildViewById(rootView, id);
      if (llIntegerDel == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutIntegerOperationBinding((RelativeLayout) rootView, btnIntegerAddorsub,
          btnIntegerDel, btnIntegerEight, btnIntegerFive, btnIntegerFour, btnIntegerNine,
          btnIntegerOne, btnIntegerSeven, btnIntegerSix, btnIntegerThree, btnIntegerTwo,
          btnIntegerZero, btnPadAc, llIntegerDel, llOperation);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
