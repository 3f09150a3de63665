/*
 * Holds direct references to the views of the calculator settings layout, whose root is a
 * NestedScrollView. inflate builds the layout and passes it to bind, which looks up every required
 * child by id and fails on the first one that is absent. Callers then reach the views through the
 * public final fields and getRoot, without repeated findViewById calls.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.hardlove.library.view.CToolBar;
import com.evlavo.basicdemo.R;

public final class ActivityCalculatorSettingsBinding implements ViewBinding {
      /**
       * Kept private and exposed through getRoot with its concrete NestedScrollView type.
       */
      private final NestedScrollView rootView;
      public final FrameLayout adContainer;
      public final CToolBar cToolBar;
      public final SuperTextView cbCalcAutoScientificNotation;
      public final SuperTextView cbCalcUseVibrator;
      public final SuperTextView itemService;
      public final SuperTextView menuCancelAccount;
      public final SuperTextView menuLoginOut;
      public final SuperTextView scientificNotationMaxValues;
      public final SuperTextView stvComputationAccuracyCount;
      private ActivityCalculatorSettingsBinding(NestedScrollView rootView, FrameLayout adContainer,
            CToolBar cToolBar, SuperTextView cbCalcAutoScientificNotation,
            SuperTextView cbCalcUseVibrator, SuperTextView itemService,
            SuperTextView menuCancelAccount, SuperTextView menuLoginOut,
            SuperTextView scientificNotationMaxValues,
            SuperTextView stvComputationAccuracyCount) {
            this.rootView = rootView;this.adContainer = adContainer;this.cToolBar = cToolBar;this.cbCalcAutoScientificNotation = cbCalcAutoScientificNotation;this.cbCalcUseVibrator = cbCalcUseVibrator;this.itemService = itemService;this.menuCancelAccount = menuCancelAccount;this.menuLoginOut = menuLoginOut;this.scientificNotationMaxValues = scientificNotationMaxValues;this.stvComputationAccuracyCount = stvComputationAccuracyCount;}
      @Override
      public NestedScrollView getRoot() {
          return rootView;
      }
      /**
       * Passes a null parent and does not attach, so the inflated root gets no layout params from
       * a parent.
       */
      public static ActivityCalculatorSettingsBinding inflate(LayoutInflater 
            inflater) {
          return inflate(inflater, null, false);
      }
      /**
       * Inflating with attachToRoot false lets the parent supply layout params while keeping the
       * add explicit. If attachToParent is true, parent must be non-null or addView throws.
       */
      public static ActivityCalculatorSettingsBinding inflate(LayoutInflater 
            inflater, ViewGroup parent, boolean attachToParent) {
          View root = inflater.inflate(R.layout.activity_calculator_settings, parent, false);
          if (attachToParent) {
              parent.addView(root);
          }
          return bind(root);
      }
      /**
       * Each lookup writes its id into id before searching, so at a break id names the view that
       * was not found. The first absent view in declaration order stops the remaining checks.
       */
      public static ActivityCalculatorSettingsBinding bind(View rootView) {
              int id;
              // A labeled block gives one exit for every missing view, while the success path
              // returns from inside the block.
              missingId: {
                  id = R.id.ad_container;
                  FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
              if (adContainer == null) {
                  break missingId;
              }

                  id = R.id.cToolBar;
                  CToolBar cToolBar = ViewBindings.findChildViewById(rootView, id);
              if (cToolBar == null) {
                  break missingId;
              }

                  id = R.id.cb_calc_auto_scientific_notation;
                  SuperTextView cbCalcAutoScientificNotation = ViewBindings.findChildViewById(rootView, id);
              if (cbCalcAutoScientificNotation == null) {
                  break missingId;
              }

                  id = R.id.cb_calc_use_vibrator;
                  SuperTextView cbCalcUseVibrator = ViewBindings.findChildViewById(rootView, id);
              if (cbCalcUseVibrator == null) {
                  break missingId;
              }

                  id = R.id.item_service;
                  SuperTextView itemService = ViewBindings.findChildViewById(rootView, id);
              if (itemService == null) {
                  break missingId;
              }

                  id = R.id.menu_cancel_account;
                  SuperTextView menuCancelAccount = ViewBindings.findChildViewById(rootView, id);
              if (menuCancelAccount == null) {
                  break missingId;
              }

                  id = R.id.menu_login_out;
                  SuperTextView menuLoginOut = ViewBindings.findChildViewById(rootView, id);
              if (menuLoginOut == null) {
                  break missingId;
              }

                  id = R.id.scientific_notation_max_values;
                  SuperTextView scientificNotationMaxValues = ViewBindings.findChildViewById(rootView, id);
              if (scientificNotationMaxValues == null) {
                  break missingId;
              }

                  id = R.id.stv_computation_accuracy_count;
                  SuperTextView stvComputationAccuracyCount = ViewBindings.findChildViewById(rootView, id);
              if (stvComputationAccuracyCount == null) {
                  break missingId;
              }

              // The cast assumes the layout's root is a NestedScrollView. Any other root type
              // throws ClassCastException here.
              return new ActivityCalculatorSettingsBinding((NestedScrollView) rootView, adContainer,
                  cToolBar, cbCalcAutoScientificNotation, cbCalcUseVibrator, itemService,
                  menuCancelAccount, menuLoginOut, scientificNotationMaxValues,
                  stvComputationAccuracyCount);
          }
          // The resource name is looked up only on failure. For a missing cb_calc_use_vibrator it
          // has the form package:id/cb_calc_use_vibrator and is appended to the message.
          String missingId = rootView.getResources().getResourceName(id);
          // Throwing instead of returning a binding with null fields means every field of a built
          // binding is non-null.
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
  }
