/*
 * Binds the fgt_container layout, whose root is itself the single bound view: a FrameLayout. No
 * child lookup is needed, so bind only checks for null and casts, and the inflate overloads feed
 * it the inflated root.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlavo.basicdemo.R;

/** Binding class that holds the {@link #rootView} */
public final class FgtContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  private FgtContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgtContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgtContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fgt_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgtContainerBinding bind(@NonNull View rootView) {
    // Unlike a child lookup, a null rootView is rejected up front with a NullPointerException
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flRoot and rootView end up as the same object; the cast throws ClassCastException if the
    // root is not a FrameLayout.
    FrameLayout flRoot = (FrameLayout) rootView;

    return new FgtContainerBinding((FrameLayout) rootView, flRoot);
  }
}
