/*
 * Binds the dialog_funs_list layout, a RelativeLayout holding a cancel button, a ListView and two
 * text views, to typed final fields. The inflate overloads create the tree and forward its root to
 * bind. Bind checks the four children one by one and builds the binding only when all of them
 * exist, so a binding object never holds a null view. A missing child ends in a
 * NullPointerException rather than a partly filled binding.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

/** Binding class that holds the {@link #rootView} */
public final class DialogFunsListBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind; getRoot returns it typed as RelativeLayout rather than the
   * plain View the interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ListView listAllFunctions;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  private DialogFunsListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ListView listAllFunctions, @NonNull TextView textSubTitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.listAllFunctions = listAllFunctions;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFunsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // parameters, and the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFunsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_funs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFunsListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id left at the ID that failed.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.list_all_functions;
      ListView listAllFunctions = ViewBindings.findChildViewById(rootView, id);
      if (listAllFunctions == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogFunsListBinding((RelativeLayout) rootView, btnCancel, listAllFunctions,
          textSubTitle, textTitle);
    }
    // Turns the numeric ID into its resource name for the message, e.g.
    // com.evlavo.basicdemo:id/list_all_functions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
