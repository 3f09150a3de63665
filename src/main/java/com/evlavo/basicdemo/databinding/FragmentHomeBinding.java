/*
 * Wraps a tree built from R.layout.fragment_home, whose root must be a NestedScrollView, and
 * exposes the TextView tvJump. inflate builds the tree and passes it to bind, which constructs the
 * binding only once tvJump is found. Otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvJump;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root LayoutParams from parent; the optional
    // addView attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // The root view itself is cast, so a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new FragmentHomeBinding((NestedScrollView) rootView, tvJump);
    }
    // Reached only after a break, so id is R.id.tvJump, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
