/*
 * Binds one item_function_left view tree: a LinearLayout root with two ImageViews and two
 * TextViews. Each call to inflate creates a fresh tree and a fresh binding, so a binding instance
 * matches exactly one item view. bind looks up the four children by id and throws on the first one
 * absent.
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

public final class ItemFunctionLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView textExplan;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, after each of the four views has been found.
   */
  private ItemFunctionLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImg,
      @NonNull ImageView imgChecked, @NonNull TextView textExplan, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.imgChecked = imgChecked;
    this.textExplan = textExplan;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_function_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Used by both inflate overloads. It is also public, so it works on an item root inflated by
    // other code from the same layout.
    return bind(root);
  }

  @NonNull
  public static ItemFunctionLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is icon_img, img_checked, text_explan, text_title. id tracks the current one,
    // so a break reports the first missing view in that order.
    missingId: {
      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.img_checked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.text_explan;
      TextView textExplan = ViewBindings.findChildViewById(rootView, id);
      if (textExplan == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only with four non-null views. The root must be a LinearLayout for this cast to
      // succeed.
      return new ItemFunctionLeftBinding((LinearLayout) rootView, iconImg, imgChecked, textExplan,
          textTitle);
    }
    // Converts id into a full resource name for the message. For example, a missing img_checked
    // ends in ":id/img_checked".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
