/*
 * Binds a tab layout whose root is a LinearLayout to an ImageView, a TextView and an inner
 * LinearLayout, each found by id. inflate loads R.layout.layout_tab_mortgage, attaches it to the
 * parent only when asked, and hands it to bind. bind checks the three children in order and
 * throws, naming the first one that is absent, so a returned binding has no null fields.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

public final class LayoutTabMortgageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTabMortgage;

  /**
   * Looked up below the root by id, so despite its name it is a descendant view, not the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTabMortgage;

  private LayoutTabMortgageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTabMortgage, @NonNull LinearLayout llRoot,
      @NonNull TextView tvTabMortgage) {
    this.rootView = rootView;
    this.imgTabMortgage = imgTabMortgage;
    this.llRoot = llRoot;
    this.tvTabMortgage = tvTabMortgage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabMortgageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabMortgageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; a non-null parent is needed
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab_mortgage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabMortgageBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // id tracks the current lookup. If the image is found but ll_root is not, the break leaves id
    // as ll_root and the text view is never checked.
    missingId: {
      id = R.id.img_tab_mortgage;
      ImageView imgTabMortgage = ViewBindings.findChildViewById(rootView, id);
      if (imgTabMortgage == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_tab_mortgage;
      TextView tvTabMortgage = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMortgage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new LayoutTabMortgageBinding((LinearLayout) rootView, imgTabMortgage, llRoot,
          tvTabMortgage);
    }
    // Builds the exception message from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
