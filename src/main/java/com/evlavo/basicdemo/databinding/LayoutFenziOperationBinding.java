/*
 * Binds the layout_fenzi_operation layout: a LinearLayout root holding eleven ShapeButtons, ten
 * named after the digits zero to nine plus a del button, each exposed as a public final field.
 * Both inflate overloads create the views and delegate to bind. bind reuses the root as
 * GridLayout1, then looks up each button by id and stops at the first one absent, throwing a
 * NullPointerException with its resource name. Only when every button is found does the private
 * constructor store the views.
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

public final class LayoutFenziOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself; bind assigns it by casting rootView, not by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout GridLayout1;

  @NonNull
  public final ShapeButton btnFenziDel;

  @NonNull
  public final ShapeButton btnFenziEight;

  @NonNull
  public final ShapeButton btnFenziFive;

  @NonNull
  public final ShapeButton btnFenziFour;

  @NonNull
  public final ShapeButton btnFenziNine;

  @NonNull
  public final ShapeButton btnFenziOne;

  @NonNull
  public final ShapeButton btnFenziSeven;

  @NonNull
  public final ShapeButton btnFenziSix;

  @NonNull
  public final ShapeButton btnFenziThree;

  @NonNull
  public final ShapeButton btnFenziTwo;

  @NonNull
  public final ShapeButton btnFenziZero;

  private LayoutFenziOperationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout GridLayout1, @NonNull ShapeButton btnFenziDel,
      @NonNull ShapeButton btnFenziEight, @NonNull ShapeButton btnFenziFive,
      @NonNull ShapeButton btnFenziFour, @NonNull ShapeButton btnFenziNine,
      @NonNull ShapeButton btnFenziOne, @NonNull ShapeButton btnFenziSeven,
      @NonNull ShapeButton btnFenziSix, @NonNull ShapeButton btnFenziThree,
      @NonNull ShapeButton btnFenziTwo, @NonNull ShapeButton btnFenziZero) {
    this.rootView = rootView;
    this.GridLayout1 = GridLayout1;
    this.btnFenziDel = btnFenziDel;
    this.btnFenziEight = btnFenziEight;
    this.btnFenziFive = btnFenziFive;
    this.btnFenziFour = btnFenziFour;
    this.btnFenziNine = btnFenziNine;
    this.btnFenziOne = btnFenziOne;
    this.btnFenziSeven = btnFenziSeven;
    this.btnFenziSix = btnFenziSix;
    this.btnFenziThree = btnFenziThree;
    this.btnFenziTwo = btnFenziTwo;
    this.btnFenziZero = btnFenziZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFenziOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout params but attach false. Attaching is left to addView,
   * so attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static LayoutFenziOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fenzi_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFenziOperationBinding bind(@NonNull View rootView) {
    // Every lookup first stores its id here, so after a break the value identifies the button
    // whose lookup returned null.
    int id;
    missingId: {
      // Casting before the lookups means a root of the wrong type throws ClassCastException first,
      // before any missing button could be reported.
      LinearLayout GridLayout1 = (LinearLayout) rootView;

      // The search order follows the alphabetical order of the ids: del, eight, five, four, nine,
      // one, seven, six, three, two, zero.
      id = R.id.btn_fenzi_del;
      ShapeButton btnFenziDel = ViewBindings.findChildViewById(rootView, id);
      if (btnFenziDel == null) {
        break missingId;
      }

      id = R.id.btn_fenzi_eight;
      ShapeButton btnFenziEight = ViewBindings.findChildViewById(rootView, id);
      if (btnFenziEight == null) {
        break missingId;
      }

      id = R.id.btn_fenzi_five;
      ShapeButton btnFenziFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFenziFive == null) {
        break missingId;
      }

      id = R.id.btn_fenzi_four;
      ShapeButton btnFenziFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFenziFour == null) {
        break missingId;
      }

      id = R.id.btn_fenzi_nine;
      ShapeButton btnFenziNine = ViewBindings.findChildViewById(rootView, id);
      if (btnFenziNine == null) {
        break missingId;
      }

      id = R.id.btn_fenzi_one;
      ShapeButton btnFenziOne = ViewBindings.findChildViewById(rootView, id);
      if (btnFenziOne == null) {
        break missingId;
      }

      id = R.id.btn_fenzi_seven;
      ShapeButton btnFenziSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnFenziSeven == null) {
        break missingId;
      }

      id = R.id.btn_fenzi_six;
      ShapeButton btnFenziSix = ViewBindings.findChildViewById(rootView, id);
      if (btnFenziSix == null) {
        break missingId;
      }

      // If btn_fenzi_three and btn_fenzi_zero are both absent, the chain breaks here and the
      // message names btn_fenzi_three, since zero is looked up last.
      id = R.id.btn_fenzi_three;
      ShapeButton btnFenziThree = ViewBindings.findChildViewById(rootView, id);
      if (btnFenziThree == null) {
        break missingId;
      }

      id = R.id.btn_fenzi_two;
      ShapeButton btnFenziTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnFenziTwo == null) {
        break missingId;
      }

      id = R.id.btn_fenzi_zero;
      ShapeButton btnFenziZero = ViewBindings.findChildViewById(rootView, id);
      if (btnFenziZero == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is passed both as rootView and as
      // GridLayout1, so both fields reference one object.
      return new LayoutFenziOperationBinding((LinearLayout) rootView, GridLayout1, btnFenziDel,
          btnFenziEight, btnFenziFive, btnFenziFour, btnFenziNine, btnFenziOne, btnFenziSeven,
          btnFenziSix, btnFenziThree, btnFenziTwo, btnFenziZero);
    }
    // Only reachable by a break; the resource name of the failing id becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
