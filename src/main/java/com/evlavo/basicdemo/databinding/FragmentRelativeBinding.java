/*
 * Gives typed access to the views of the fragment_relative layout, so callers do not repeat id
 * lookups. Both inflate overloads build the view tree from R.layout.fragment_relative and pass its
 * root to bind. bind finds 17 child views by id and hands them, with the root, to the private
 * constructor. Every field is final and set once, so an instance always describes the tree it was
 * bound to. A new tree needs a new binding.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hardlove.library.view.CToolBar;
import com.hjq.shape.view.ShapeButton;
import com.evlavo.basicdemo.R;

public final class FragmentRelativeBinding implements ViewBinding {
  /**
   * The layout's root. It stays private and is reached through getRoot, which narrows the
   * ViewBinding return type to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton acButton;

  @NonNull
  public final ShapeButton backButton;

  @NonNull
  public final CToolBar cToolBar;

  @NonNull
  public final ShapeButton daughter;

  @NonNull
  public final ShapeButton equal;

  @NonNull
  public final ShapeButton father;

  @NonNull
  public final ShapeButton husband;

  /**
   * input and result are the only TextView fields; every other key view here is a ShapeButton, and
   * bind relies on the layout declaring exactly these types.
   */
  @NonNull
  public final TextView input;

  @NonNull
  public final ShapeButton littleBother;

  @NonNull
  public final ShapeButton littleSister;

  @NonNull
  public final ShapeButton mother;

  @NonNull
  public final ShapeButton mutualView;

  @NonNull
  public final ShapeButton oldBother;

  @NonNull
  public final ShapeButton oldSister;

  @NonNull
  public final TextView result;

  @NonNull
  public final ShapeButton son;

  @NonNull
  public final ShapeButton wife;

  /**
   * Private, so bind is the only way to obtain an instance, and bind only gets here once every
   * view lookup has succeeded.
   */
  private FragmentRelativeBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton acButton,
      @NonNull ShapeButton backButton, @NonNull CToolBar cToolBar, @NonNull ShapeButton daughter,
      @NonNull ShapeButton equal, @NonNull ShapeButton father, @NonNull ShapeButton husband,
      @NonNull TextView input, @NonNull ShapeButton littleBother, @NonNull ShapeButton littleSister,
      @NonNull ShapeButton mother, @NonNull ShapeButton mutualView, @NonNull ShapeButton oldBother,
      @NonNull ShapeButton oldSister, @NonNull TextView result, @NonNull ShapeButton son,
      @NonNull ShapeButton wife) {
    this.rootView = rootView;
    this.acButton = acButton;
    this.backButton = backButton;
    this.cToolBar = cToolBar;
    this.daughter = daughter;
    this.equal = equal;
    this.father = father;
    this.husband = husband;
    this.input = input;
    this.littleBother = littleBother;
    this.littleSister = littleSister;
    this.mother = mother;
    this.mutualView = mutualView;
    this.oldBother = oldBother;
    this.oldSister = oldSister;
    this.result = result;
    this.son = son;
    this.wife = wife;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root element, so layout_*
    // attributes on that element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. The false flag
    // keeps the inflater from attaching the root; that step is done by hand below.
    View root = inflater.inflate(R.layout.fragment_relative, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelativeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A failed lookup breaks out with id still
    // naming that view, so only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.ac_button;
      // findChildViewById returns null when nothing under rootView has the id. The result is cast
      // to the declared local type, so a view of another class throws ClassCastException rather
      // than the exception at the end.
      ShapeButton acButton = ViewBindings.findChildViewById(rootView, id);
      if (acButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ShapeButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cToolBar;
      CToolBar cToolBar = ViewBindings.findChildViewById(rootView, id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.daughter;
      ShapeButton daughter = ViewBindings.findChildViewById(rootView, id);
      if (daughter == null) {
        break missingId;
      }

      id = R.id.equal;
      ShapeButton equal = ViewBindings.findChildViewById(rootView, id);
      if (equal == null) {
        break missingId;
      }

      id = R.id.father;
      ShapeButton father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.husband;
      ShapeButton husband = ViewBindings.findChildViewById(rootView, id);
      if (husband == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.little_bother;
      ShapeButton littleBother = ViewBindings.findChildViewById(rootView, id);
      if (littleBother == null) {
        break missingId;
      }

      id = R.id.little_sister;
      ShapeButton littleSister = ViewBindings.findChildViewById(rootView, id);
      if (littleSister == null) {
        break missingId;
      }

      id = R.id.mother;
      ShapeButton mother = ViewBindings.findChildViewById(rootView, id);
      if (mother == null) {
        break missingId;
      }

      id = R.id.mutual_view;
      ShapeButton mutualView = ViewBindings.findChildViewById(rootView, id);
      if (mutualView == null) {
        break missingId;
      }

      id = R.id.old_bother;
      ShapeButton oldBother = ViewBindings.findChildViewById(rootView, id);
      if (oldBother == null) {
        break missingId;
      }

      id = R.id.old_sister;
      ShapeButton oldSister = ViewBindings.findChildViewById(rootView, id);
      if (oldSister == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.son;
      ShapeButton son = ViewBindings.findChildViewById(rootView, id);
      if (son == null) {
        break missingId;
      }

      id = R.id.wife;
      ShapeButton wife = ViewBindings.findChildViewById(rootView, id);
      if (wife == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned views. The root itself must be a LinearLayout,
      // or this cast throws.
      return new FragmentRelativeBinding((LinearLayout) rootView, acButton, backButton, cToolBar,
          daughter, equal, father, husband, input, littleBother, littleSister, mother, mutualView,
          oldBother, oldSister, result, son, wife);
    }
    // Example: if ac_button through husband are found but input is missing, id holds R.id.input
    // and getResourceName returns a package:type/entry name ending in ":id/input".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a layout or resource exception,
    // so callers catching by type must expect this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
