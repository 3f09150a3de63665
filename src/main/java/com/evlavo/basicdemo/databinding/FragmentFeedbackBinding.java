/*
 * Holds typed references to the fragment_feedback layout: a SuperButton and two EditTexts beneath
 * a LinearLayout root. Both inflate overloads inflate the layout and hand its root to bind, which
 * callers may also use on an already inflated view. bind checks the three IDs in order and throws
 * with the name of the first one not found.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.evlavo.basicdemo.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnOk;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtPhone;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnOk,
      @NonNull EditText edtContent, @NonNull EditText edtPhone) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtContent = edtContent;
    this.edtPhone = edtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixed false keeps inflate returning the layout root rather than the parent; the parent here
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // attachToParent true with a null parent fails on this addView call, so callers pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means a break leaves it naming the missing view; for
    // example, a layout without edt_phone passes the first two checks and reports edt_phone.
    missingId: {
      id = R.id.btn_ok;
      SuperButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      // Cast after every lookup has succeeded; a non-LinearLayout root throws ClassCastException
      // here.
      return new FragmentFeedbackBinding((LinearLayout) rootView, btnOk, edtContent, edtPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
