/*
 * Binds the score calculator layout, whose root is a RelativeLayout, to four typed child views: an
 * ImageView, a ScrollView, a LinearLayout and an AutofitTextView. inflate creates the tree from
 * R.layout.fragment_score_calculator and delegates to bind. bind looks up each child by id and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrevo.counter.mvp.ui.view.AutofitTextView;
import com.evlavo.basicdemo.R;

public final class FragmentScoreCalculatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ScrollView layoutTop;

  @NonNull
  public final LinearLayout llBottomCalculator;

  @NonNull
  public final AutofitTextView textMainPreResult;

  private FragmentScoreCalculatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHistory, @NonNull ScrollView layoutTop,
      @NonNull LinearLayout llBottomCalculator, @NonNull AutofitTextView textMainPreResult) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
    this.layoutTop = layoutTop;
    this.llBottomCalculator = llBottomCalculator;
    this.textMainPreResult = textMainPreResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, and attaching is done by addView below. A caller
    // that passes true with a null parent gets a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_score_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreCalculatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; id always holds the id being searched, so a break leaves it
    // pointing at the absent view.
    missingId: {
      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ScrollView layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom_calculator;
      LinearLayout llBottomCalculator = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCalculator == null) {
        break missingId;
      }

      id = R.id.text_main_pre_result;
      // The found view is cast to AutofitTextView. A plain TextView with this id would make bind
      // throw ClassCastException instead of building the binding.
      AutofitTextView textMainPreResult = ViewBindings.findChildViewById(rootView, id);
      if (textMainPreResult == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded. The root cast must match the layout's root
      // element.
      return new FragmentScoreCalculatorBinding((RelativeLayout) rootView, ivHistory, layoutTop,
          llBottomCalculator, textMainPreResult);
    }
    // Turns the numeric id into its resource name. For example, a missing ll_bottom_calculator
    // gives a message ending in ":id/ll_bottom_calculator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
