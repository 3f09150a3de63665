/*
 * Binds a layout made of a single RelativeLayout with no child lookups, exposing that root both
 * through getRoot and as the public maskRl field. inflate loads R.layout.layout_score_mask and
 * passes the result to bind.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlavo.basicdemo.R;

public final class LayoutScoreMaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout maskRl;

  private LayoutScoreMaskBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout maskRl) {
    this.rootView = rootView;
    this.maskRl = maskRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_score_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreMaskBinding bind(@NonNull View rootView) {
    // No child lookup follows, so this explicit check is what reports a null root by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // maskRl is the root itself, cast rather than searched, so both fields reference one view. The
    // cast throws ClassCastException for a root that is not a RelativeLayout.
    RelativeLayout maskRl = (RelativeLayout) rootView;

    return new LayoutScoreMaskBinding((RelativeLayout) rootView, maskRl);
  }
}
