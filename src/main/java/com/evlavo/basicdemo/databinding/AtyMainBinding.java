/*
 * Binds the main screen layout: a FrameLayout root with a container and four tab entries lettered
 * a to d, each made of a LinearLayout, an ImageView and a TextView. bind resolves the children in
 * a fixed order. The first absent child aborts construction with an exception that names its id.
 * The resulting fields let callers reach these views without searching the tree again.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

public final class AtyMainBinding implements ViewBinding {
      private final FrameLayout rootView;
      public final FrameLayout fgtContainer;
      /**
       * The a to d fields come in matching sets of icon, container and label. bind fills all
       * twelve or none of them.
       */
      public final ImageView ivTabA;
      public final ImageView ivTabB;
      public final ImageView ivTabC;
      public final ImageView ivTabD;
      /**
       * Same object as rootView, because bind fills it by casting the root.
       */
      public final FrameLayout llRoot;
      public final LinearLayout llTabA;
      public final LinearLayout llTabB;
      public final LinearLayout llTabC;
      public final LinearLayout llTabD;
      public final TextView tvTabA;
      public final TextView tvTabB;
      public final TextView tvTabC;
      public final TextView tvTabD;
      /**
       * Parameter order must match the call in bind. Several parameters share a type, so a swap
       * would still compile.
       */
      private AtyMainBinding(FrameLayout rootView, FrameLayout fgtContainer, ImageView ivTabA,
            ImageView ivTabB, ImageView ivTabC, ImageView ivTabD, FrameLayout llRoot,
            LinearLayout llTabA, LinearLayout llTabB, LinearLayout llTabC, LinearLayout llTabD,
            TextView tvTabA, TextView tvTabB, TextView tvTabC, TextView tvTabD) {
            this.rootView = rootView;this.fgtContainer = fgtContainer;this.ivTabA = ivTabA;this.ivTabB = ivTabB;this.ivTabC = ivTabC;this.ivTabD = ivTabD;this.llRoot = llRoot;this.llTabA = llTabA;this.llTabB = llTabB;this.llTabC = llTabC;this.llTabD = llTabD;this.tvTabA = tvTabA;this.tvTabB = tvTabB;this.tvTabC = tvTabC;this.tvTabD = tvTabD;}
      @Override
      public FrameLayout getRoot() {
          return rootView;
      }
      public static AtyMainBinding inflate(LayoutInflater inflater) {
          return inflate(inflater, null, false);
      }
      /**
       * parent is used only when attachToParent is true, and in that case it must be non-null.
       */
      public static AtyMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
          View root = inflater.inflate(R.layout.aty_main, parent, false);
          if (attachToParent) {
              parent.addView(root);
          }
          return bind(root);
      }
      /**
       * Lookups run in a fixed order: fgt_container, then the four icons, the four containers and
       * the four labels. If the icon for tab c is missing, the checks stop after iv_tab_c and id
       * keeps that value.
       */
      public static AtyMainBinding bind(View rootView) {
              int id;
              missingId: {
                  id = R.id.fgt_container;
                  FrameLayout fgtContainer = ViewBindings.findChildViewById(rootView, id);
              if (fgtContainer == null) {
                  break missingId;
              }

                  id = R.id.iv_tab_a;
                  ImageView ivTabA = ViewBindings.findChildViewById(rootView, id);
              if (ivTabA == null) {
                  break missingId;
              }

                  id = R.id.iv_tab_b;
                  ImageView ivTabB = ViewBindings.findChildViewById(rootView, id);
              if (ivTabB == null) {
                  break missingId;
              }

                  id = R.id.iv_tab_c;
                  ImageView ivTabC = ViewBindings.findChildViewById(rootView, id);
              if (ivTabC == null) {
                  break missingId;
              }

                  id = R.id.iv_tab_d;
                  ImageView ivTabD = ViewBindings.findChildViewById(rootView, id);
              if (ivTabD == null) {
                  break missingId;
              }

                  // findChildViewById cannot return the root itself, so llRoot comes from a cast
                  // and has no null check.
                  FrameLayout llRoot = (FrameLayout) rootView;
                  id = R.id.ll_tab_a;
                  LinearLayout llTabA = ViewBindings.findChildViewById(rootView, id);
              if (llTabA == null) {
                  break missingId;
              }

                  id = R.id.ll_tab_b;
                  LinearLayout llTabB = ViewBindings.findChildViewById(rootView, id);
              if (llTabB == null) {
                  break missingId;
              }

                  id = R.id.ll_tab_c;
                  LinearLayout llTabC = ViewBindings.findChildViewById(rootView, id);
              if (llTabC == null) {
                  break missingId;
              }

                  id = R.id.ll_tab_d;
                  LinearLayout llTabD = ViewBindings.findChildViewById(rootView, id);
              if (llTabD == null) {
                  break missingId;
              }

                  id = R.id.tv_tab_a;
                  TextView tvTabA = ViewBindings.findChildViewById(rootView, id);
              if (tvTabA == null) {
                  break missingId;
              }

                  id = R.id.tv_tab_b;
                  TextView tvTabB = ViewBindings.findChildViewById(rootView, id);
              if (tvTabB == null) {
                  break missingId;
              }

                  id = R.id.tv_tab_c;
                  TextView tvTabC = ViewBindings.findChildViewById(rootView, id);
              if (tvTabC == null) {
                  break missingId;
              }

                  id = R.id.tv_tab_d;
                  TextView tvTabD = ViewBindings.findChildViewById(rootView, id);
              if (tvTabD == null) {
                  break missingId;
              }

              // The cast requires the root to be a FrameLayout. Another root type throws
              // ClassCastException even when all children exist.
              return new AtyMainBinding((FrameLayout) rootView, fgtContainer, ivTabA, ivTabB, ivTabC,
                  ivTabD, llRoot, llTabA, llTabB, llTabC, llTabD, tvTabA, tvTabB, tvTabC,
                  tvTabD);
          }
          // getResourceName turns the stored id into package:id/entry form for the message, for
          // example ending in id/iv_tab_c in the case above.
          String missingId = rootView.getResources().getResourceName(id);
          // Throwing here means a built binding never holds a null field.
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
  }
