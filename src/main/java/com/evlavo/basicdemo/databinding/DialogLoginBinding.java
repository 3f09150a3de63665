/*
 * Binds the dialog_login layout, whose LinearLayout root contains a CheckBox, an ImageView and
 * four text views, to public final fields. Callers either go through one of the two inflate
 * overloads or hand an existing root to bind. Both paths end in bind, which requires all six
 * children and throws if any is absent. The six lookups happen in field order, and that order
 * decides which ID the error names when more than one view is missing.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

/** Binding class that holds the {@link #rootView} */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkLogin;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView loginPrivacy;

  @NonNull
  public final TextView loginUserPrivacy;

  @NonNull
  public final TextView slLoginQq;

  @NonNull
  public final TextView slLoginWechat;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkLogin,
      @NonNull ImageView imgCancel, @NonNull TextView loginPrivacy,
      @NonNull TextView loginUserPrivacy, @NonNull TextView slLoginQq,
      @NonNull TextView slLoginWechat) {
    this.rootView = rootView;
    this.checkLogin = checkLogin;
    this.imgCancel = imgCancel;
    this.loginPrivacy = loginPrivacy;
    this.loginUserPrivacy = loginUserPrivacy;
    this.slLoginQq = slLoginQq;
    this.slLoginWechat = slLoginWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root; with attachToRoot true the
    // inflater would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_login;
      // findChildViewById returns null when rootView is not a ViewGroup and otherwise searches its
      // children and their descendants, so a view whose ID sits on the root itself is not found.
      CheckBox checkLogin = ViewBindings.findChildViewById(rootView, id);
      if (checkLogin == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.login_privacy;
      TextView loginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacy == null) {
        break missingId;
      }

      id = R.id.login_user_privacy;
      TextView loginUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (loginUserPrivacy == null) {
        break missingId;
      }

      id = R.id.sl_login_qq;
      TextView slLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (slLoginQq == null) {
        break missingId;
      }

      id = R.id.sl_login_wechat;
      TextView slLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (slLoginWechat == null) {
        break missingId;
      }

      // All six views were found at this point; the cast assumes the root is a LinearLayout and
      // throws ClassCastException otherwise.
      return new DialogLoginBinding((LinearLayout) rootView, checkLogin, imgCancel, loginPrivacy,
          loginUserPrivacy, slLoginQq, slLoginWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
