/*
 * Binds the item_multi_function layout, whose root is a ShapeView, to fields for an ImageView and
 * a TextView. Both inflate overloads end in bind. bind looks up the two children in order and
 * builds the binding only if both exist; otherwise it throws with the resource name of the first
 * one absent.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.evlavo.basicdemo.R;

public final class ItemMultiFunctionBinding implements ViewBinding {
  @NonNull
  private final ShapeView rootView;

  @NonNull
  public final ImageView imgFunctionRes;

  @NonNull
  public final TextView tvFunctionName;

  private ItemMultiFunctionBinding(@NonNull ShapeView rootView, @NonNull ImageView imgFunctionRes,
      @NonNull TextView tvFunctionName) {
    this.rootView = rootView;
    this.imgFunctionRes = imgFunctionRes;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public ShapeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater use the parent's layout params without
   * adding the view. attachToParent then performs the add itself and so needs a non-null parent.
   */
  @NonNull
  public static ItemMultiFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiFunctionBinding bind(@NonNull View rootView) {
    // When img_function_res is missing, the break leaves id on that value. tv_function_name is
    // then never looked up, and the message reports img_function_res.
    int id;
    missingId: {
      id = R.id.img_function_res;
      ImageView imgFunctionRes = ViewBindings.findChildViewById(rootView, id);
      if (imgFunctionRes == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // A root that is not a ShapeView fails this cast with ClassCastException, and only after
      // both children were found.
      return new ItemMultiFunctionBinding((ShapeView) rootView, imgFunctionRes, tvFunctionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
