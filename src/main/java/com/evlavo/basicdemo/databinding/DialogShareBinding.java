/*
 * Binds the dialog_share layout to typed fields: five LinearLayout children and one text view
 * inside a LinearLayout root. The two inflate overloads create the tree and route its root into
 * bind. Bind looks up the six children by resource ID, one after another, and constructs the
 * binding only after every lookup succeeds. If one is missing, it stops at that view and throws,
 * so no partly bound object is ever returned.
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

/** Binding class that holds the {@link #rootView} */
public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPyq;

  @NonNull
  public final LinearLayout llQZone;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWebo;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvShareCancel;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPyq,
      @NonNull LinearLayout llQZone, @NonNull LinearLayout llQq, @NonNull LinearLayout llWebo,
      @NonNull LinearLayout llWechat, @NonNull TextView tvShareCancel) {
    this.rootView = rootView;
    this.llPyq = llPyq;
    this.llQZone = llQZone;
    this.llQq = llQq;
    this.llWebo = llWebo;
    this.llWechat = llWechat;
    this.tvShareCancel = tvShareCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout parameters declared on the layout's root are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; otherwise inflate would return parent instead of
    // the layout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the shared error code, keeping id
    // at the failing ID.
    missingId: {
      id = R.id.ll_pyq;
      LinearLayout llPyq = ViewBindings.findChildViewById(rootView, id);
      if (llPyq == null) {
        break missingId;
      }

      id = R.id.ll_qZone;
      LinearLayout llQZone = ViewBindings.findChildViewById(rootView, id);
      if (llQZone == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_webo;
      LinearLayout llWebo = ViewBindings.findChildViewById(rootView, id);
      if (llWebo == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_cancel;
      TextView tvShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; a root that is not a LinearLayout makes
      // the cast throw ClassCastException.
      return new DialogShareBinding((LinearLayout) rootView, llPyq, llQZone, llQq, llWebo, llWechat,
          tvShareCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
