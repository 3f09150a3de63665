/*
 * Wraps the standard calculator layout in an object with one final field for each of its buttons,
 * row containers, scroll area and two text displays, so the calculator screen can reach them
 * without repeated lookups. Inflation goes through inflate, which always hands the new root to
 * bind; bind can also be called directly on an existing view tree. bind looks the children up by
 * id in a fixed order and either builds a fully filled instance or throws NullPointerException
 * naming the first id that was absent. The root LinearLayout is held privately, returned by
 * getRoot and also exposed as layoutRoot.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrevo.counter.mvp.ui.view.AutofitTextView;
import com.hjq.shape.view.ShapeButton;
import com.evlavo.basicdemo.R;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * view tree it was made from; binding a different tree needs a new bind call.
 */
public final class FragmentCalculatorStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All keypad and function keys are typed ShapeButton; the generic lookup result is cast on
   * assignment, so a view of another type under one of these ids fails with ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public final ShapeButton btn2nd;

  @NonNull
  public final ShapeButton btnCos;

  @NonNull
  public final ShapeButton btnDegRad;

  @NonNull
  public final ShapeButton btnE;

  @NonNull
  public final ShapeButton btnFac;

  @NonNull
  public final ShapeButton btnLeftP;

  @NonNull
  public final ShapeButton btnLg;

  @NonNull
  public final ShapeButton btnLn;

  @NonNull
  public final ShapeButton btnPadAc;

  @NonNull
  public final ShapeButton btnPadDel;

  @NonNull
  public final ShapeButton btnPadDiv;

  @NonNull
  public final ShapeButton btnPadDot;

  @NonNull
  public final ShapeButton btnPadEqual;

  @NonNull
  public final ShapeButton btnPadExpandCollapse;

  @NonNull
  public final ShapeButton btnPadMinus;

  @NonNull
  public final ShapeButton btnPadMul;

  @NonNull
  public final ShapeButton btnPadNumber0;

  @NonNull
  public final ShapeButton btnPadNumber1;

  @NonNull
  public final ShapeButton btnPadNumber2;

  @NonNull
  public final ShapeButton btnPadNumber3;

  @NonNull
  public final ShapeButton btnPadNumber4;

  @NonNull
  public final ShapeButton btnPadNumber5;

  @NonNull
  public final ShapeButton btnPadNumber6;

  @NonNull
  public final ShapeButton btnPadNumber7;

  @NonNull
  public final ShapeButton btnPadNumber8;

  @NonNull
  public final ShapeButton btnPadNumber9;

  @NonNull
  public final ShapeButton btnPadPercent;

  @NonNull
  public final ShapeButton btnPadPlus;

  @NonNull
  public final ShapeButton btnPi;

  @NonNull
  public final ShapeButton btnPow;

  @NonNull
  public final ShapeButton btnRightP;

  @NonNull
  public final ShapeButton btnRpc;

  @NonNull
  public final ShapeButton btnSin;

  @NonNull
  public final ShapeButton btnSqrt;

  @NonNull
  public final ShapeButton btnTan;

  @NonNull
  public final ImageView ivHistory;

  /**
   * layoutBottom and layoutHistory are found by searching below the root, unlike layoutRoot, which
   * is the root itself.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutHistory;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutRow1;

  @NonNull
  public final LinearLayout layoutRow2;

  @NonNull
  public final LinearLayout layoutRow3;

  @NonNull
  public final LinearLayout layoutRow4;

  @NonNull
  public final LinearLayout layoutRow5;

  @NonNull
  public final LinearLayout layoutRow6;

  @NonNull
  public final LinearLayout layoutRow7;

  @NonNull
  public final LinearLayout layoutRow8;

  @NonNull
  public final NestedScrollView layoutTop;

  /**
   * textMain and textMainPreResult are the last two lookups in bind, so they are checked only
   * after every button and container was found.
   */
  @NonNull
  public final AutofitTextView textMain;

  @NonNull
  public final AutofitTextView textMainPreResult;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * bind's null check; it only stores references and does no work of its own.
   */
  private FragmentCalculatorStandardBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btn2nd, @NonNull ShapeButton btnCos, @NonNull ShapeButton btnDegRad,
      @NonNull ShapeButton btnE, @NonNull ShapeButton btnFac, @NonNull ShapeButton btnLeftP,
      @NonNull ShapeButton btnLg, @NonNull ShapeButton btnLn, @NonNull ShapeButton btnPadAc,
      @NonNull ShapeButton btnPadDel, @NonNull ShapeButton btnPadDiv, @NonNull ShapeButton btnPadDot,
      @NonNull ShapeButton btnPadEqual, @NonNull ShapeButton btnPadExpandCollapse,
      @NonNull ShapeButton btnPadMinus, @NonNull ShapeButton btnPadMul,
      @NonNull ShapeButton btnPadNumber0, @NonNull ShapeButton btnPadNumber1,
      @NonNull ShapeButton btnPadNumber2, @NonNull ShapeButton btnPadNumber3,
      @NonNull ShapeButton btnPadNumber4, @NonNull ShapeButton btnPadNumber5,
      @NonNull ShapeButton btnPadNumber6, @NonNull ShapeButton btnPadNumber7,
      @NonNull ShapeButton btnPadNumber8, @NonNull ShapeButton btnPadNumber9,
      @NonNull ShapeButton btnPadPercent, @NonNull ShapeButton btnPadPlus, @NonNull ShapeButton btnPi,
      @NonNull ShapeButton btnPow, @NonNull ShapeButton btnRightP, @NonNull ShapeButton btnRpc,
      @NonNull ShapeButton btnSin, @NonNull ShapeButton btnSqrt, @NonNull ShapeButton btnTan,
      @NonNull ImageView ivHistory, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutRow1, @NonNull LinearLayout layoutRow2,
      @NonNull LinearLayout layoutRow3, @NonNull LinearLayout layoutRow4,
      @NonNull LinearLayout layoutRow5, @NonNull LinearLayout layoutRow6,
      @NonNull LinearLayout layoutRow7, @NonNull LinearLayout layoutRow8,
      @NonNull NestedScrollView layoutTop, @NonNull AutofitTextView textMain,
      @NonNull AutofitTextView textMainPreResult) {
    this.rootView = rootView;
    this.btn2nd = btn2nd;
    this.btnCos = btnCos;
    this.btnDegRad = btnDegRad;
    this.btnE = btnE;
    this.btnFac = btnFac;
    this.btnLeftP = btnLeftP;
    this.btnLg = btnLg;
    this.btnLn = btnLn;
    this.btnPadAc = btnPadAc;
    this.btnPadDel = btnPadDel;
    this.btnPadDiv = btnPadDiv;
    this.btnPadDot = btnPadDot;
    this.btnPadEqual = btnPadEqual;
    this.btnPadExpandCollapse = btnPadExpandCollapse;
    this.btnPadMinus = btnPadMinus;
    this.btnPadMul = btnPadMul;
    this.btnPadNumber0 = btnPadNumber0;
    this.btnPadNumber1 = btnPadNumber1;
    this.btnPadNumber2 = btnPadNumber2;
    this.btnPadNumber3 = btnPadNumber3;
    this.btnPadNumber4 = btnPadNumber4;
    this.btnPadNumber5 = btnPadNumber5;
    this.btnPadNumber6 = btnPadNumber6;
    this.btnPadNumber7 = btnPadNumber7;
    this.btnPadNumber8 = btnPadNumber8;
    this.btnPadNumber9 = btnPadNumber9;
    this.btnPadPercent = btnPadPercent;
    this.btnPadPlus = btnPadPlus;
    this.btnPi = btnPi;
    this.btnPow = btnPow;
    this.btnRightP = btnRightP;
    this.btnRpc = btnRpc;
    this.btnSin = btnSin;
    this.btnSqrt = btnSqrt;
    this.btnTan = btnTan;
    this.ivHistory = ivHistory;
    this.layoutBottom = layoutBottom;
    this.layoutHistory = layoutHistory;
    this.layoutRoot = layoutRoot;
    this.layoutRow1 = layoutRow1;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.layoutRow4 = layoutRow4;
    this.layoutRow5 = layoutRow5;
    this.layoutRow6 = layoutRow6;
    this.layoutRow7 = layoutRow7;
    this.layoutRow8 = layoutRow8;
    this.layoutTop = layoutTop;
    this.textMain = textMain;
    this.textMainPreResult = textMainPreResult;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as one
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root then gets no layout parameters from a container, and nothing
   * is attached.
   */
  @NonNull
  public static FragmentCalculatorStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root, which bind
    // needs; with attach true it would return the parent instead. A non-null parent still lends
    // its layout parameters to that root.
    View root = inflater.inflate(R.layout.fragment_calculator_standard, parent, false);
    // Attaching happens here, after inflation, so the value passed to bind is still the inflated
    // root; with attachToParent true and parent null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout and holds every required id
   * below it. Each lookup uses ViewBindings.findChildViewById, which searches the root's children
   * and their descendants but not the root itself, which is why layoutRoot is taken from the root
   * directly.
   */
  @NonNull
  public static FragmentCalculatorStandardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The label names a plain block, not a loop: break missingId jumps past the return to the code
    // after the block, where id still holds the failed lookup. For example, if btn_e is absent,
    // btn2nd, btnCos and btnDegRad are found, id is then set to R.id.btn_e, the lookup returns
    // null and the error names btn_e; no later id is tried.
    missingId: {
      // Lookups follow the field order, which is alphabetical by field name, so the id reported is
      // the first missing one in this sequence.
      id = R.id.btn_2nd;
      ShapeButton btn2nd = ViewBindings.findChildViewById(rootView, id);
      if (btn2nd == null) {
        break missingId;
      }

      id = R.id.btn_cos;
      ShapeButton btnCos = ViewBindings.findChildViewById(rootView, id);
      if (btnCos == null) {
        break missingId;
      }

      id = R.id.btn_deg_rad;
      ShapeButton btnDegRad = ViewBindings.findChildViewById(rootView, id);
      if (btnDegRad == null) {
        break missingId;
      }

      id = R.id.btn_e;
      ShapeButton btnE = ViewBindings.findChildViewById(rootView, id);
      if (btnE == null) {
        break missingId;
      }

      id = R.id.btn_fac;
      ShapeButton btnFac = ViewBindings.findChildViewById(rootView, id);
      if (btnFac == null) {
        break missingId;
      }

      id = R.id.btn_left_p;
      ShapeButton btnLeftP = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftP == null) {
        break missingId;
      }

      id = R.id.btn_lg;
      ShapeButton btnLg = ViewBindings.findChildViewById(rootView, id);
      if (btnLg == null) {
        break missingId;
      }

      id = R.id.btn_ln;
      ShapeButton btnLn = ViewBindings.findChildViewById(rootView, id);
      if (btnLn == null) {
        break missingId;
      }

      id = R.id.btn_pad_ac;
      ShapeButton btnPadAc = ViewBindings.findChildViewById(rootView, id);
      if (btnPadAc == null) {
        break missingId;
      }

      id = R.id.btn_pad_del;
      ShapeButton btnPadDel = ViewBindings.findChildViewById(rootView, id);
      if (btnPadDel == null) {
        break missingId;
      }

      id = R.id.btn_pad_div;
      ShapeButton btnPadDiv = ViewBindings.findChildViewById(rootView, id);
      if (btnPadDiv == null) {
        break missingId;
      }

      id = R.id.btn_pad_dot;
      ShapeButton btnPadDot = ViewBindings.findChildViewById(rootView, id);
      if (btnPadDot == null) {
        break missingId;
      }

      id = R.id.btn_pad_equal;
      ShapeButton btnPadEqual = ViewBindings.findChildViewById(rootView, id);
      if (btnPadEqual == null) {
        break missingId;
      }

      id = R.id.btn_pad_expand_collapse;
      ShapeButton btnPadExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnPadExpandCollapse == null) {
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

      id = R.id.btn_pad_number_0;
      ShapeButton btnPadNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber0 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_1;
      ShapeButton btnPadNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber1 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_2;
      ShapeButton btnPadNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber2 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_3;
      ShapeButton btnPadNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber3 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_4;
      ShapeButton btnPadNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber4 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_5;
      ShapeButton btnPadNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber5 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_6;
      ShapeButton btnPadNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber6 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_7;
      ShapeButton btnPadNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber7 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_8;
      ShapeButton btnPadNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber8 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_9;
      ShapeButton btnPadNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber9 == null) {
        break missingId;
      }

      id = R.id.btn_pad_percent;
      ShapeButton btnPadPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnPadPercent == null) {
        break missingId;
      }

      id = R.id.btn_pad_plus;
      ShapeButton btnPadPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPadPlus == null) {
        break missingId;
      }

      id = R.id.btn_pi;
      ShapeButton btnPi = ViewBindings.findChildViewById(rootView, id);
      if (btnPi == null) {
        break missingId;
      }

      id = R.id.btn_pow;
      ShapeButton btnPow = ViewBindings.findChildViewById(rootView, id);
      if (btnPow == null) {
        break missingId;
      }

      id = R.id.btn_right_p;
      ShapeButton btnRightP = ViewBindings.findChildViewById(rootView, id);
      if (btnRightP == null) {
        break missingId;
      }

      id = R.id.btn_rpc;
      ShapeButton btnRpc = ViewBindings.findChildViewById(rootView, id);
      if (btnRpc == null) {
        break missingId;
      }

      id = R.id.btn_sin;
      ShapeButton btnSin = ViewBindings.findChildViewById(rootView, id);
      if (btnSin == null) {
        break missingId;
      }

      id = R.id.btn_sqrt;
      ShapeButton btnSqrt = ViewBindings.findChildViewById(rootView, id);
      if (btnSqrt == null) {
        break missingId;
      }

      id = R.id.btn_tan;
      ShapeButton btnTan = ViewBindings.findChildViewById(rootView, id);
      if (btnTan == null) {
        break missingId;
      }

      // ivHistory is the only ImageView field; the generic lookup takes ImageView as its type from
      // the variable it is assigned to.
      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      // No lookup and no id assignment here, so layoutRoot needs no null check. The cast throws
      // ClassCastException if the root is another type, before any row lookup runs.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // The eight rows are fetched in numeric order; a missing row reports that row's id and
      // leaves the rows after it unchecked.
      id = R.id.layout_row_1;
      LinearLayout layoutRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow1 == null) {
        break missingId;
      }

      id = R.id.layout_row_2;
      LinearLayout layoutRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow2 == null) {
        break missingId;
      }

      id = R.id.layout_row_3;
      LinearLayout layoutRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow3 == null) {
        break missingId;
      }

      id = R.id.layout_row_4;
      LinearLayout layoutRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow4 == null) {
        break missingId;
      }

      id = R.id.layout_row_5;
      LinearLayout layoutRow5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow5 == null) {
        break missingId;
      }

      id = R.id.layout_row_6;
      LinearLayout layoutRow6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow6 == null) {
        break missingId;
      }

      id = R.id.layout_row_7;
      LinearLayout layoutRow7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow7 == null) {
        break missingId;
      }

      id = R.id.layout_row_8;
      LinearLayout layoutRow8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow8 == null) {
        break missingId;
      }

      id = R.id.layout_top;
      NestedScrollView layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.text_main;
      AutofitTextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.text_main_pre_result;
      AutofitTextView textMainPreResult = ViewBindings.findChildViewById(rootView, id);
      if (textMainPreResult == null) {
        break missingId;
      }

      // Arguments are positional and most share the type ShapeButton, so the compiler will not
      // catch two swapped entries. This list must follow the constructor's parameter order
      // exactly. rootView is passed twice, once as the root and once as layoutRoot.
      return new FragmentCalculatorStandardBinding((LinearLayout) rootView, btn2nd, btnCos, btnDegRad,
          btnE, btnFac, btnLeftP, btnLg, btnLn, btnPadAc, btnPadDel, btnPadDiv, btnPadDot,
          btnPadEqual, btnPadExpandCollapse, btnPadMinus, btnPadMul, btnPadNumber0, btnPadNumber1,
          btnPadNumber2, btnPadNumber3, btnPadNumber4, btnPadNumber5, btnPadNumber6, btnPadNumber7,
          btnPadNumber8, btnPadNumber9, btnPadPercent, btnPadPlus, btnPi, btnPow, btnRightP, btnRpc,
          btnSin, btnSqrt, btnTan, ivHistory, layoutBottom, layoutHistory, layoutRoot, layoutRow1,
          layoutRow2, layoutRow3, layoutRow4, layoutRow5, layoutRow6, layoutRow7, layoutRow8,
          layoutTop, textMain, textMainPreResult);
    }
    // id still holds the id whose lookup returned null. Its resource name has the form
    // package:type/entry, such as com.evlavo.basicdemo:id/btn_pi, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here although nothing was dereferenced, so a caller that
    // wants to handle a missing view must catch that type. If id had no resource entry,
    // getResourceName would throw Resources.NotFoundException before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
