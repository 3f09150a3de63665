/*
 * Binds the item_list_vip_pay layout, a RelativeLayout root with four TextViews. The rlPrice field
 * is the root view itself, not a child found by id. bind casts the root for rlPrice, then looks up
 * the four text views in order. It throws with the name of the first id that is absent.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

public final class ItemListVipPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the root by a cast in bind, so rlPrice and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView textViewOldPrice;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView tvRecommend;

  private ItemListVipPayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPrice, @NonNull TextView textViewOldPrice,
      @NonNull TextView textViewPrice, @NonNull TextView textViewSubTitle,
      @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.rlPrice = rlPrice;
    this.textViewOldPrice = textViewOldPrice;
    this.textViewPrice = textViewPrice;
    this.textViewSubTitle = textViewSubTitle;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; attaching, when requested, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListVipPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly instead of a lookup, so this step can never take the missing-id
      // path. A non-RelativeLayout root throws ClassCastException here, before id is ever
      // assigned.
      RelativeLayout rlPrice = (RelativeLayout) rootView;

      // id is first written here. Each break below happens after an assignment, so id is always
      // set when the code after the block reads it.
      id = R.id.textView_old_price;
      TextView textViewOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOldPrice == null) {
        break missingId;
      }

      id = R.id.textView_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textView_sub_title;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as rlPrice, after all four
      // TextView lookups succeeded.
      return new ItemListVipPayBinding((RelativeLayout) rootView, rlPrice, textViewOldPrice,
          textViewPrice, textViewSubTitle, tvRecommend);
    }
    // Example: if textView_price is missing, textView_old_price was already found, id holds
    // R.id.textView_price, and the message ends with ":id/textView_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
