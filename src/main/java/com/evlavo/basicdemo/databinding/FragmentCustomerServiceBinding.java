/*
 * Holds typed references to the three child views of the fragment_customer_service layout: a
 * SuperButton, a CToolBar and a TextView. Callers obtain it from inflate, which inflates the
 * layout and passes the root to bind, or call bind on an inflated root. bind finds each child by
 * ID, in order. The first one not found makes it throw with that ID's resource name.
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

import com.allen.library.SuperButton;
import com.hardlove.library.view.CToolBar;
import com.evlavo.basicdemo.R;

public final class FragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnChat;

  @NonNull
  public final CToolBar cToolBar;

  @NonNull
  public final TextView tvWorkTime;

  /**
   * Private so the only path to an instance is bind, after all three references are checked for
   * null.
   */
  private FragmentCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnChat, @NonNull CToolBar cToolBar, @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.cToolBar = cToolBar;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects;
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break from this block, it still names
    // the view that was missing.
    missingId: {
      id = R.id.btn_chat;
      SuperButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.cToolBar;
      CToolBar cToolBar = ViewBindings.findChildViewById(rootView, id);
      if (cToolBar == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentCustomerServiceBinding((LinearLayout) rootView, btnChat, cToolBar,
          tvWorkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
