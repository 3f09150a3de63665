/*
 * Binds the dialog_select_icon layout, a LinearLayout root holding three LinearLayout entries and
 * a cancel ImageView, to final fields. Construction always goes through bind, whether it starts
 * from the inflate overloads or from a direct call. Bind either finds all four children or throws,
 * so callers never see a binding with a null view.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

/** Binding class that holds the {@link #rootView} */
public final class DialogSelectIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final ImageView ivCancel;

  private DialogSelectIconBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item1,
      @NonNull LinearLayout item2, @NonNull LinearLayout item3, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectIconBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so after a break id is the one whose view was
    // missing. For example, if item_2 is absent, item_1 is found, id becomes item_2, the lookup
    // returns null, and the message names item_2.
    missingId: {
      id = R.id.item_1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      return new DialogSelectIconBinding((LinearLayout) rootView, item1, item2, item3, ivCancel);
    }
    // getResourceName turns the numeric ID into its full resource name, so the error names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
