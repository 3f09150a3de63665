/*
 * Holds the views of the fragment_vip_center layout: a Button, a CToolBar, a RadioButton and a
 * RecyclerView under a RelativeLayout root. Inflation and binding are split. inflate only builds
 * the tree and optionally attaches it, and bind does all lookups. So bind can also wrap a view
 * tree that was inflated elsewhere from the same layout.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hardlove.library.view.CToolBar;
import com.evlavo.basicdemo.R;

public final class FragmentVipCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CToolBar cToolBar;

  @NonNull
  public final RadioButton cbWeixin;

  @NonNull
  public final RecyclerView recyclerViewVipPay;

  private FragmentVipCenterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPay,
      @NonNull CToolBar cToolBar, @NonNull RadioButton cbWeixin,
      @NonNull RecyclerView recyclerViewVipPay) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cToolBar = cToolBar;
    this.cbWeixin = cbWeixin;
    this.recyclerViewVipPay = recyclerViewVipPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when requested, so that bind runs on the root before or after addView
    // the same way.
    View root = inflater.inflate(R.layout.fragment_vip_center, parent, false);
    // Requires a non-null parent when true; addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of this block with id set to that view's id. Views after it
    // are not searched.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // R.id.cToolBar is the same id name FragmentRelativeBinding uses. The search is scoped to
      // rootView, so only the toolbar inside this tree is found.
      id = R.id.cToolBar;
      CToolBar cToolBar = ViewBindings.findChildViewById(rootView, id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.cb_weixin;
      RadioButton cbWeixin = ViewBindings.findChildViewById(rootView, id);
      if (cbWeixin == null) {
        break missingId;
      }

      id = R.id.recyclerView_vip_pay;
      RecyclerView recyclerViewVipPay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVipPay == null) {
        break missingId;
      }

      // All four views were found. The root is cast to RelativeLayout and becomes getRoot's value.
      return new FragmentVipCenterBinding((RelativeLayout) rootView, btnPay, cToolBar, cbWeixin,
          recyclerViewVipPay);
    }
    // The exception message carries the resource name of the first missing id, such as
    // ":id/btn_pay" at its end, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
