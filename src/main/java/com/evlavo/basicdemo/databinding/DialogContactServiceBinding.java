/*
 * Binds the contact-service dialog layout: a LinearLayout root with a SuperButton and an
 * ImageView. bind looks up the button first and the icon second. If either is missing it throws,
 * naming the first one missing, instead of returning a partly filled binding.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.evlavo.basicdemo.R;

public final class DialogContactServiceBinding implements ViewBinding {
      private final LinearLayout rootView;
      public final SuperButton btnOk;
      public final ImageView ivCancel;
      private DialogContactServiceBinding(LinearLayout rootView, SuperButton btnOk,
            ImageView ivCancel) {
            this.rootView = rootView;this.btnOk = btnOk;this.ivCancel = ivCancel;}
      @Override
      public LinearLayout getRoot() {
          return rootView;
      }
      public static DialogContactServiceBinding inflate(LayoutInflater inflater) {
          return inflate(inflater, null, false);
      }
      /**
       * With attachToParent true the parent must be non-null. Inflation never attaches on its own,
       * so the add here is the only one.
       */
      public static DialogContactServiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
          View root = inflater.inflate(R.layout.dialog_contact_service, parent, false);
          if (attachToParent) {
              parent.addView(root);
          }
          return bind(root);
      }
      public static DialogContactServiceBinding bind(View rootView) {
              // Assigned before each lookup so that the error after the block can name the view
              // that was not found.
              int id;
              missingId: {
                  id = R.id.btn_ok;
                  SuperButton btnOk = ViewBindings.findChildViewById(rootView, id);
              if (btnOk == null) {
                  break missingId;
              }

                  id = R.id.iv_cancel;
                  ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
              if (ivCancel == null) {
                  break missingId;
              }

              // The root must be a LinearLayout, or this cast throws ClassCastException.
              return new DialogContactServiceBinding((LinearLayout) rootView, btnOk, ivCancel);
          }
          // For a layout without iv_cancel, id equals R.id.iv_cancel here and the message ends
          // with id/iv_cancel.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
  }
