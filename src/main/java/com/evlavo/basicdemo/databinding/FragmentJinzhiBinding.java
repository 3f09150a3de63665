/*
 * Wraps a tree built from R.layout.fragment_jinzhi, whose root must be a LinearLayout, and exposes
 * twenty-eight descendants as typed, non-null public fields. These are a backspace button, sixteen
 * buttons but0 through butF, a cleanAll button, a CToolBar, a LinearLayout named gridlayout1, and
 * four EditText and TextView pairs named two, eight, ten and sixteen. The inflate overloads build
 * the tree and pass it to bind. bind looks up every id in one fixed order and constructs the
 * binding only when all of them are found. Otherwise the first absent id, in that order, is named
 * in a NullPointerException.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hardlove.library.view.CToolBar;
import com.evlavo.basicdemo.R;

public final class FragmentJinzhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button field is typed Button, so the views under backspace, clean_all and but_0 through
   * but_f must be Buttons or subclasses of Button.
   */
  @NonNull
  public final Button backspace;

  /**
   * but0 to but9 map to ids but_0 to but_9, and butA to butF map to but_a to but_f; the field name
   * drops the underscore and upper-cases the letter.
   */
  @NonNull
  public final Button but0;

  @NonNull
  public final Button but1;

  @NonNull
  public final Button but2;

  @NonNull
  public final Button but3;

  @NonNull
  public final Button but4;

  @NonNull
  public final Button but5;

  @NonNull
  public final Button but6;

  @NonNull
  public final Button but7;

  @NonNull
  public final Button but8;

  @NonNull
  public final Button but9;

  @NonNull
  public final Button butA;

  @NonNull
  public final Button butB;

  @NonNull
  public final Button butC;

  @NonNull
  public final Button butD;

  @NonNull
  public final Button butE;

  @NonNull
  public final Button butF;

  @NonNull
  public final CToolBar cToolBar;

  @NonNull
  public final Button cleanAll;

  @NonNull
  public final EditText eightEdit;

  @NonNull
  public final TextView eightText;

  /**
   * Typed LinearLayout despite its name, so the view under R.id.gridlayout1 must be a LinearLayout
   * or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout gridlayout1;

  /**
   * The four EditText fields eightEdit, sixteenEdit, tenEdit and twoEdit each have a TextView of
   * the same prefix; bind checks them as separate ids, so a missing text view fails even if its
   * edit field is present.
   */
  @NonNull
  public final EditText sixteenEdit;

  @NonNull
  public final TextView sixteenText;

  @NonNull
  public final EditText tenEdit;

  @NonNull
  public final TextView tenText;

  @NonNull
  public final EditText twoEdit;

  @NonNull
  public final TextView twoText;

  /**
   * Private, with parameters in the same order bind resolves them; only bind calls it, after all
   * twenty-eight lookups have returned non-null.
   */
  private FragmentJinzhiBinding(@NonNull LinearLayout rootView, @NonNull Button backspace,
      @NonNull Button but0, @NonNull Button but1, @NonNull Button but2, @NonNull Button but3,
      @NonNull Button but4, @NonNull Button but5, @NonNull Button but6, @NonNull Button but7,
      @NonNull Button but8, @NonNull Button but9, @NonNull Button butA, @NonNull Button butB,
      @NonNull Button butC, @NonNull Button butD, @NonNull Button butE, @NonNull Button butF,
      @NonNull CToolBar cToolBar, @NonNull Button cleanAll, @NonNull EditText eightEdit,
      @NonNull TextView eightText, @NonNull LinearLayout gridlayout1,
      @NonNull EditText sixteenEdit, @NonNull TextView sixteenText, @NonNull EditText tenEdit,
      @NonNull TextView tenText, @NonNull EditText twoEdit, @NonNull TextView twoText) {
    this.rootView = rootView;
    this.backspace = backspace;
    this.but0 = but0;
    this.but1 = but1;
    this.but2 = but2;
    this.but3 = but3;
    this.but4 = but4;
    this.but5 = but5;
    this.but6 = but6;
    this.but7 = but7;
    this.but8 = but8;
    this.but9 = but9;
    this.butA = butA;
    this.butB = butB;
    this.butC = butC;
    this.butD = butD;
    this.butE = butE;
    this.butF = butF;
    this.cToolBar = cToolBar;
    this.cleanAll = cleanAll;
    this.eightEdit = eightEdit;
    this.eightText = eightText;
    this.gridlayout1 = gridlayout1;
    this.sixteenEdit = sixteenEdit;
    this.sixteenText = sixteenText;
    this.tenEdit = tenEdit;
    this.tenText = tenText;
    this.twoEdit = twoEdit;
    this.twoText = twoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJinzhiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false means the root is neither attached nor given LayoutParams from a
    // container; the caller adds it to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJinzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the inflater can derive the root's LayoutParams from parent's
    // type without attaching it. The optional addView then attaches it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_jinzhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJinzhiBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Every lookup first writes its id into id, so a break out of this labelled block leaves id
    // set to the failing id. Only the return inside the block skips the error path below it. The
    // label shares the name of the String after it, which Java allows because labels and variables
    // are kept apart.
    missingId: {
      id = R.id.backspace;
      Button backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      // The order is fixed: backspace first, then but_0 through but_f, then the remaining ids. If
      // but_3 and eight_edit are both absent, only but_3 is reported, because the first break ends
      // the search.
      id = R.id.but_0;
      Button but0 = ViewBindings.findChildViewById(rootView, id);
      if (but0 == null) {
        break missingId;
      }

      id = R.id.but_1;
      Button but1 = ViewBindings.findChildViewById(rootView, id);
      if (but1 == null) {
        break missingId;
      }

      id = R.id.but_2;
      Button but2 = ViewBindings.findChildViewById(rootView, id);
      if (but2 == null) {
        break missingId;
      }

      id = R.id.but_3;
      Button but3 = ViewBindings.findChildViewById(rootView, id);
      if (but3 == null) {
        break missingId;
      }

      id = R.id.but_4;
      Button but4 = ViewBindings.findChildViewById(rootView, id);
      if (but4 == null) {
        break missingId;
      }

      id = R.id.but_5;
      Button but5 = ViewBindings.findChildViewById(rootView, id);
      if (but5 == null) {
        break missingId;
      }

      id = R.id.but_6;
      Button but6 = ViewBindings.findChildViewById(rootView, id);
      if (but6 == null) {
        break missingId;
      }

      id = R.id.but_7;
      Button but7 = ViewBindings.findChildViewById(rootView, id);
      if (but7 == null) {
        break missingId;
      }

      id = R.id.but_8;
      Button but8 = ViewBindings.findChildViewById(rootView, id);
      if (but8 == null) {
        break missingId;
      }

      id = R.id.but_9;
      Button but9 = ViewBindings.findChildViewById(rootView, id);
      if (but9 == null) {
        break missingId;
      }

      id = R.id.but_a;
      Button butA = ViewBindings.findChildViewById(rootView, id);
      if (butA == null) {
        break missingId;
      }

      id = R.id.but_b;
      Button butB = ViewBindings.findChildViewById(rootView, id);
      if (butB == null) {
        break missingId;
      }

      id = R.id.but_c;
      Button butC = ViewBindings.findChildViewById(rootView, id);
      if (butC == null) {
        break missingId;
      }

      id = R.id.but_d;
      Button butD = ViewBindings.findChildViewById(rootView, id);
      if (butD == null) {
        break missingId;
      }

      id = R.id.but_e;
      Button butE = ViewBindings.findChildViewById(rootView, id);
      if (butE == null) {
        break missingId;
      }

      id = R.id.but_f;
      Button butF = ViewBindings.findChildViewById(rootView, id);
      if (butF == null) {
        break missingId;
      }

      id = R.id.cToolBar;
      CToolBar cToolBar = ViewBindings.findChildViewById(rootView, id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.clean_all;
      Button cleanAll = ViewBindings.findChildViewById(rootView, id);
      if (cleanAll == null) {
        break missingId;
      }

      id = R.id.eight_edit;
      EditText eightEdit = ViewBindings.findChildViewById(rootView, id);
      if (eightEdit == null) {
        break missingId;
      }

      id = R.id.eight_text;
      TextView eightText = ViewBindings.findChildViewById(rootView, id);
      if (eightText == null) {
        break missingId;
      }

      id = R.id.gridlayout1;
      // The generic lookup result is cast to LinearLayout on assignment, so a view of another type
      // under this id throws ClassCastException, not the missing-view error.
      LinearLayout gridlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (gridlayout1 == null) {
        break missingId;
      }

      id = R.id.sixteen_edit;
      EditText sixteenEdit = ViewBindings.findChildViewById(rootView, id);
      if (sixteenEdit == null) {
        break missingId;
      }

      id = R.id.sixteen_text;
      TextView sixteenText = ViewBindings.findChildViewById(rootView, id);
      if (sixteenText == null) {
        break missingId;
      }

      id = R.id.ten_edit;
      EditText tenEdit = ViewBindings.findChildViewById(rootView, id);
      if (tenEdit == null) {
        break missingId;
      }

      id = R.id.ten_text;
      TextView tenText = ViewBindings.findChildViewById(rootView, id);
      if (tenText == null) {
        break missingId;
      }

      id = R.id.two_edit;
      EditText twoEdit = ViewBindings.findChildViewById(rootView, id);
      if (twoEdit == null) {
        break missingId;
      }

      id = R.id.two_text;
      TextView twoText = ViewBindings.findChildViewById(rootView, id);
      if (twoText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast still needs the root itself to be a
      // LinearLayout.
      return new FragmentJinzhiBinding((LinearLayout) rootView, backspace, but0, but1, but2, but3,
          but4, but5, but6, but7, but8, but9, butA, butB, butC, butD, butE, butF, cToolBar,
          cleanAll, eightEdit, eightText, gridlayout1, sixteenEdit, sixteenText, tenEdit, tenText,
          twoEdit, twoText);
    }
    // For example, if every view up to but_9 is found and but_a is not, id holds R.id.but_a, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
