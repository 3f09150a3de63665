/*
 * Binds a tab layout with a LinearLayout root and a single TextView, tvMainTabTitle. inflate loads
 * R.layout.layout_tab_main, adds it to a parent if asked, and calls bind. bind either returns a
 * binding with the title found or throws a NullPointerException naming the missing id.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

public final class LayoutTabMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMainTabTitle;

  private LayoutTabMainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMainTabTitle) {
    this.rootView = rootView;
    this.tvMainTabTitle = tvMainTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root itself and bind receives that
    // root. Attaching separately throws NullPointerException when attachToParent is true and the
    // parent is null.
    View root = inflater.inflate(R.layout.layout_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabMainBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // There is a single lookup; a null result breaks out with id still set to tv_main_tab_title
    // for the message below.
    missingId: {
      id = R.id.tv_main_tab_title;
      TextView tvMainTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTabTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new LayoutTabMainBinding((LinearLayout) rootView, tvMainTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
