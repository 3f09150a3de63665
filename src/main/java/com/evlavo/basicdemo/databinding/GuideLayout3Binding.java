/*
 * Wraps the guide_layout_3 layout, whose root is a RelativeLayout. It keeps only that root, with
 * no child views, and returns it from getRoot.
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

public final class GuideLayout3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private GuideLayout3Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayout3Binding bind(@NonNull View rootView) {
    // Null is checked by hand because the @NonNull annotation does not stop a null argument at
    // runtime. The thrown message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unlike the two other guide bindings, this one requires the root to be a RelativeLayout. A
    // LinearLayout here throws ClassCastException.
    return new GuideLayout3Binding((RelativeLayout) rootView);
  }
}
