/*
 * Gives typed access to the layout_bmi_result layout: a LinearLayout root holding a BMIBoardView
 * and four TextViews. inflate creates the view tree and passes it to bind. bind resolves the five
 * children in a fixed order, stops at the first absent one and reports it by resource name in a
 * NullPointerException. The fields are final and set once in the private constructor, which only
 * bind calls, so each binding refers to the views of one root.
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

import com.lanrevo.counter.mvp.ui.view.BMIBoardView;
import com.evlavo.basicdemo.R;

public final class LayoutBmiResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BMIBoardView bmiBoardView;

  @NonNull
  public final TextView tvBodyDangerLevel;

  @NonNull
  public final TextView tvBodyStandardWeight;

  @NonNull
  public final TextView tvBodyState;

  @NonNull
  public final TextView tvResult;

  private LayoutBmiResultBinding(@NonNull LinearLayout rootView,
      @NonNull BMIBoardView bmiBoardView, @NonNull TextView tvBodyDangerLevel,
      @NonNull TextView tvBodyStandardWeight, @NonNull TextView tvBodyState,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.bmiBoardView = bmiBoardView;
    this.tvBodyDangerLevel = tvBodyDangerLevel;
    this.tvBodyStandardWeight = tvBodyStandardWeight;
    this.tvBodyState = tvBodyState;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBmiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled by addView rather than by the inflater, so passing true with a null
   * parent throws NullPointerException before bind runs.
   */
  @NonNull
  public static LayoutBmiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bmi_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBmiResultBinding bind(@NonNull View rootView) {
    // Lookup order is bmi_boardView, tv_body_danger_level, tv_body_standard_weight, tv_body_state,
    // tv_result. id is reassigned before each lookup, so the thrown message names exactly the view
    // that stopped the chain.
    int id;
    missingId: {
      id = R.id.bmi_boardView;
      // The generic lookup result is cast to the declared type on assignment. A view with this id
      // that is not a BMIBoardView therefore throws ClassCastException rather than being reported
      // as missing.
      BMIBoardView bmiBoardView = ViewBindings.findChildViewById(rootView, id);
      if (bmiBoardView == null) {
        break missingId;
      }

      id = R.id.tv_body_danger_level;
      TextView tvBodyDangerLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyDangerLevel == null) {
        break missingId;
      }

      id = R.id.tv_body_standard_weight;
      TextView tvBodyStandardWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyStandardWeight == null) {
        break missingId;
      }

      id = R.id.tv_body_state;
      TextView tvBodyState = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyState == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new LayoutBmiResultBinding((LinearLayout) rootView, bmiBoardView, tvBodyDangerLevel,
          tvBodyStandardWeight, tvBodyState, tvResult);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
