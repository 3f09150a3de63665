/*
 * Binds the common dialog layout: a RelativeLayout root with a close icon, a title, info text and
 * two text labels. bind finds those five children by id. It returns a binding only when all of
 * them exist, and otherwise throws with the resource name of the first missing id.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

public final class DialogCommonBinding implements ViewBinding {
      private final RelativeLayout rootView;
      public final ImageView imgClose;
      public final TextView tvCancel;
      public final TextView tvInfo;
      public final TextView tvSure;
      public final TextView tvTitle;
      private DialogCommonBinding(RelativeLayout rootView, ImageView imgClose, TextView tvCancel,
            TextView tvInfo, TextView tvSure, TextView tvTitle) {
            this.rootView = rootView;this.imgClose = imgClose;this.tvCancel = tvCancel;this.tvInfo = tvInfo;this.tvSure = tvSure;this.tvTitle = tvTitle;}
      @Override
      public RelativeLayout getRoot() {
          return rootView;
      }
      /**
       * Inflates with no parent, so the root gets no parent layout params and is not attached.
       */
      public static DialogCommonBinding inflate(LayoutInflater inflater) {
          return inflate(inflater, null, false);
      }
      public static DialogCommonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
          // attachToRoot is always false here, and the add below happens only on request. A null
          // parent combined with attachToParent true fails at addView.
          View root = inflater.inflate(R.layout.dialog_common, parent, false);
          if (attachToParent) {
              parent.addView(root);
          }
          return bind(root);
      }
      /**
       * The five lookups run in the order img_close, tv_cancel, tv_info, tv_sure, tv_title. If
       * both tv_info and tv_title are absent, the error names tv_info because it comes first.
       */
      public static DialogCommonBinding bind(View rootView) {
              int id;
              missingId: {
                  id = R.id.img_close;
                  ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
              if (imgClose == null) {
                  break missingId;
              }

                  id = R.id.tv_cancel;
                  TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
              if (tvCancel == null) {
                  break missingId;
              }

                  id = R.id.tv_info;
                  TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
              if (tvInfo == null) {
                  break missingId;
              }

                  id = R.id.tv_sure;
                  TextView tvSure = ViewBindings.findChildViewById(rootView, id);
              if (tvSure == null) {
                  break missingId;
              }

                  id = R.id.tv_title;
                  TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
              if (tvTitle == null) {
                  break missingId;
              }

              // Requires a RelativeLayout root, otherwise the cast throws ClassCastException.
              return new DialogCommonBinding((RelativeLayout) rootView, imgClose, tvCancel, tvInfo,
                  tvSure, tvTitle);
          }
          // id still holds the value from the failed lookup, because break skips all later
          // assignments.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
  }
