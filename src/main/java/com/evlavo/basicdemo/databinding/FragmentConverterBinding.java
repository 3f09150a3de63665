/*
 * Holds typed references to the views of the fragment_converter layout: thirteen btnPad
 * ShapeButtons, two unit Buttons, a CToolBar, two ImageViews, two AutofitTextViews, two unit
 * TextViews and seven nested LinearLayouts. Instances come from inflate, which inflates the layout
 * and hands its root to bind, or from calling bind directly on an inflated root. bind resolves 29
 * children by ID in a fixed order. It takes layoutRoot from the root itself instead of looking it
 * up. Any absent child aborts construction with a NullPointerException naming that child's
 * resource ID.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrevo.counter.mvp.ui.view.AutofitTextView;
import com.hardlove.library.view.CToolBar;
import com.hjq.shape.view.ShapeButton;
import com.evlavo.basicdemo.R;

public final class FragmentConverterBinding implements ViewBinding {
  /**
   * Root view cast to LinearLayout; getRoot returns it, and layoutRoot holds the very same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The thirteen btnPad fields share the ShapeButton type, so each is matched to its view only by
   * the ID used in bind, not by type.
   */
  @NonNull
  public final ShapeButton btnPadAc;

  @NonNull
  public final ShapeButton btnPadDel;

  @NonNull
  public final ShapeButton btnPadDot;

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

  /**
   * Plain Button, not ShapeButton like the btnPad fields; btnUnitChooseTwo is the same.
   */
  @NonNull
  public final Button btnUnitChooseOne;

  @NonNull
  public final Button btnUnitChooseTwo;

  @NonNull
  public final CToolBar cToolBar;

  @NonNull
  public final ImageView iconImgOne;

  @NonNull
  public final ImageView iconImgTwo;

  /**
   * Not looked up by ID: bind assigns the cast root view, so this field is always identical to
   * rootView and to what getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Typed as AutofitTextView, so bind's lookup result is assigned without a cast check until the
   * field is used; a view with this ID of another class fails at the assignment.
   */
  @NonNull
  public final AutofitTextView textInputOne;

  @NonNull
  public final AutofitTextView textInputTwo;

  @NonNull
  public final TextView textUnitOne;

  @NonNull
  public final TextView textUnitTwo;

  /**
   * The seven LinearLayout fields from viewCvOne to viewPadLeft2 are nested containers found under
   * the root, distinct from layoutRoot.
   */
  @NonNull
  public final LinearLayout viewCvOne;

  @NonNull
  public final LinearLayout viewCvTwo;

  @NonNull
  public final LinearLayout viewInputOne;

  @NonNull
  public final LinearLayout viewInputTwo;

  @NonNull
  public final LinearLayout viewPad;

  @NonNull
  public final LinearLayout viewPadLeft1;

  @NonNull
  public final LinearLayout viewPadLeft2;

  /**
   * Takes 31 arguments, many of the same type, so their order must match the call at the end of
   * bind exactly. Swapping two ShapeButtons or two LinearLayouts still compiles but binds the
   * wrong views.
   */
  private FragmentConverterBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnPadAc,
      @NonNull ShapeButton btnPadDel, @NonNull ShapeButton btnPadDot,
      @NonNull ShapeButton btnPadNumber0, @NonNull ShapeButton btnPadNumber1,
      @NonNull ShapeButton btnPadNumber2, @NonNull ShapeButton btnPadNumber3,
      @NonNull ShapeButton btnPadNumber4, @NonNull ShapeButton btnPadNumber5,
      @NonNull ShapeButton btnPadNumber6, @NonNull ShapeButton btnPadNumber7,
      @NonNull ShapeButton btnPadNumber8, @NonNull ShapeButton btnPadNumber9,
      @NonNull Button btnUnitChooseOne, @NonNull Button btnUnitChooseTwo,
      @NonNull CToolBar cToolBar, @NonNull ImageView iconImgOne, @NonNull ImageView iconImgTwo,
      @NonNull LinearLayout layoutRoot, @NonNull AutofitTextView textInputOne,
      @NonNull AutofitTextView textInputTwo, @NonNull TextView textUnitOne,
      @NonNull TextView textUnitTwo, @NonNull LinearLayout viewCvOne,
      @NonNull LinearLayout viewCvTwo, @NonNull LinearLayout viewInputOne,
      @NonNull LinearLayout viewInputTwo, @NonNull LinearLayout viewPad,
      @NonNull LinearLayout viewPadLeft1, @NonNull LinearLayout viewPadLeft2) {
    this.rootView = rootView;
    this.btnPadAc = btnPadAc;
    this.btnPadDel = btnPadDel;
    this.btnPadDot = btnPadDot;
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
    this.btnUnitChooseOne = btnUnitChooseOne;
    this.btnUnitChooseTwo = btnUnitChooseTwo;
    this.cToolBar = cToolBar;
    this.iconImgOne = iconImgOne;
    this.iconImgTwo = iconImgTwo;
    this.layoutRoot = layoutRoot;
    this.textInputOne = textInputOne;
    this.textInputTwo = textInputTwo;
    this.textUnitOne = textUnitOne;
    this.textUnitTwo = textUnitTwo;
    this.viewCvOne = viewCvOne;
    this.viewCvTwo = viewCvTwo;
    this.viewInputOne = viewInputOne;
    this.viewInputTwo = viewInputTwo;
    this.viewPad = viewPad;
    this.viewPadLeft1 = viewPadLeft1;
    this.viewPadLeft2 = viewPadLeft2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: nothing is attached and the root's layout_ attributes get no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false keeps the returned view the layout root; passing true
    // would return parent instead, and bind would look for IDs in the wrong tree.
    View root = inflater.inflate(R.layout.fragment_converter, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConverterBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the ID before searching, so a break out of this labeled block leaves id
    // pointing at the missing view. Because the order is fixed, a layout lacking both btn_pad_dot
    // and view_pad reports btn_pad_dot, which is checked first.
    missingId: {
      // findChildViewById searches beneath rootView and returns null when no match exists, which
      // is the only condition that triggers the break.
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

      id = R.id.btn_pad_dot;
      ShapeButton btnPadDot = ViewBindings.findChildViewById(rootView, id);
      if (btnPadDot == null) {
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

      id = R.id.btn_unit_choose_one;
      Button btnUnitChooseOne = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitChooseOne == null) {
        break missingId;
      }

      id = R.id.btn_unit_choose_two;
      Button btnUnitChooseTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnUnitChooseTwo == null) {
        break missingId;
      }

      id = R.id.cToolBar;
      CToolBar cToolBar = ViewBindings.findChildViewById(rootView, id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.icon_img_one;
      ImageView iconImgOne = ViewBindings.findChildViewById(rootView, id);
      if (iconImgOne == null) {
        break missingId;
      }

      id = R.id.icon_img_two;
      ImageView iconImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconImgTwo == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups, unlike the final cast in the other bind
      // methods. A root that is not a LinearLayout throws ClassCastException here, after the icon
      // lookups succeed but before text_input_one is checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // The AutofitTextView and TextView lookups continue the same pattern as above; each must be
      // present or the labeled block is left with id set to it.
      id = R.id.text_input_one;
      AutofitTextView textInputOne = ViewBindings.findChildViewById(rootView, id);
      if (textInputOne == null) {
        break missingId;
      }

      id = R.id.text_input_two;
      AutofitTextView textInputTwo = ViewBindings.findChildViewById(rootView, id);
      if (textInputTwo == null) {
        break missingId;
      }

      id = R.id.text_unit_one;
      TextView textUnitOne = ViewBindings.findChildViewById(rootView, id);
      if (textUnitOne == null) {
        break missingId;
      }

      id = R.id.text_unit_two;
      TextView textUnitTwo = ViewBindings.findChildViewById(rootView, id);
      if (textUnitTwo == null) {
        break missingId;
      }

      id = R.id.view_cv_one;
      LinearLayout viewCvOne = ViewBindings.findChildViewById(rootView, id);
      if (viewCvOne == null) {
        break missingId;
      }

      id = R.id.view_cv_two;
      LinearLayout viewCvTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewCvTwo == null) {
        break missingId;
      }

      id = R.id.view_input_one;
      LinearLayout viewInputOne = ViewBindings.findChildViewById(rootView, id);
      if (viewInputOne == null) {
        break missingId;
      }

      id = R.id.view_input_two;
      LinearLayout viewInputTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewInputTwo == null) {
        break missingId;
      }

      id = R.id.view_pad;
      LinearLayout viewPad = ViewBindings.findChildViewById(rootView, id);
      if (viewPad == null) {
        break missingId;
      }

      // viewPadLeft1 and viewPadLeft2 are the last two checks, so a layout missing only one of
      // them still passes every earlier lookup before failing here.
      id = R.id.view_pad_left1;
      LinearLayout viewPadLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPadLeft1 == null) {
        break missingId;
      }

      id = R.id.view_pad_left2;
      LinearLayout viewPadLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPadLeft2 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. layoutRoot and the first argument are
      // the same cast root view.
      return new FragmentConverterBinding((LinearLayout) rootView, btnPadAc, btnPadDel, btnPadDot,
          btnPadNumber0, btnPadNumber1, btnPadNumber2, btnPadNumber3, btnPadNumber4, btnPadNumber5,
          btnPadNumber6, btnPadNumber7, btnPadNumber8, btnPadNumber9, btnUnitChooseOne,
          btnUnitChooseTwo, cToolBar, iconImgOne, iconImgTwo, layoutRoot, textInputOne, textInputTwo,
          textUnitOne, textUnitTwo, viewCvOne, viewCvTwo, viewInputOne, viewInputTwo, viewPad,
          viewPadLeft1, viewPadLeft2);
    }
    // Converts the last assigned id into its package:type/entry name for the message. For example,
    // a missing view_pad yields a message ending in id/view_pad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
