/*
 * Binds the score layout, whose root is a HorizontalScrollView, to typed fields: three
 * RelativeLayout groups, an operator TextView, an equal TextView, and three sets of tvInteger,
 * tvFenzi and tvFenmu text views numbered 1 to 3. inflate loads R.layout.layout_score_main and
 * delegates to bind. bind resolves each child once and either returns a fully populated instance
 * or throws, naming the first missing id. The root view is stored twice: as the private rootView
 * behind getRoot and as the public scoreScrollview field.
 */
package com.evlavo.basicdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlavo.basicdemo.R;

public final class LayoutScoreMainBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final RelativeLayout llNum1;

  @NonNull
  public final RelativeLayout llNum2;

  @NonNull
  public final RelativeLayout llNum3;

  @NonNull
  public final HorizontalScrollView scoreScrollview;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvFenmu1;

  @NonNull
  public final TextView tvFenmu2;

  @NonNull
  public final TextView tvFenmu3;

  @NonNull
  public final TextView tvFenzi1;

  @NonNull
  public final TextView tvFenzi2;

  @NonNull
  public final TextView tvFenzi3;

  @NonNull
  public final TextView tvInteger1;

  @NonNull
  public final TextView tvInteger2;

  @NonNull
  public final TextView tvInteger3;

  @NonNull
  public final TextView tvOperator;

  private LayoutScoreMainBinding(@NonNull HorizontalScrollView rootView,
      @NonNull RelativeLayout llNum1, @NonNull RelativeLayout llNum2,
      @NonNull RelativeLayout llNum3, @NonNull HorizontalScrollView scoreScrollview,
      @NonNull TextView tvEqual, @NonNull TextView tvFenmu1, @NonNull TextView tvFenmu2,
      @NonNull TextView tvFenmu3, @NonNull TextView tvFenzi1, @NonNull TextView tvFenzi2,
      @NonNull TextView tvFenzi3, @NonNull TextView tvInteger1, @NonNull TextView tvInteger2,
      @NonNull TextView tvInteger3, @NonNull TextView tvOperator) {
    this.rootView = rootView;
    this.llNum1 = llNum1;
    this.llNum2 = llNum2;
    this.llNum3 = llNum3;
    this.scoreScrollview = scoreScrollview;
    this.tvEqual = tvEqual;
    this.tvFenmu1 = tvFenmu1;
    this.tvFenmu2 = tvFenmu2;
    this.tvFenmu3 = tvFenmu3;
    this.tvFenzi1 = tvFenzi1;
    this.tvFenzi2 = tvFenzi2;
    this.tvFenzi3 = tvFenzi3;
    this.tvInteger1 = tvInteger1;
    this.tvInteger2 = tvInteger2;
    this.tvInteger3 = tvInteger3;
    this.tvOperator = tvOperator;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. When attachToParent is
    // true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_score_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreMainBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // id is set before every lookup, so on a break it still holds the id that failed; the checks
    // stop at the first missing view.
    missingId: {
      id = R.id.ll_num1;
      RelativeLayout llNum1 = ViewBindings.findChildViewById(rootView, id);
      if (llNum1 == null) {
        break missingId;
      }

      id = R.id.ll_num2;
      RelativeLayout llNum2 = ViewBindings.findChildViewById(rootView, id);
      if (llNum2 == null) {
        break missingId;
      }

      id = R.id.ll_num3;
      RelativeLayout llNum3 = ViewBindings.findChildViewById(rootView, id);
      if (llNum3 == null) {
        break missingId;
      }

      // The scroll view field is the root itself, so it is cast instead of looked up, because
      // findChildViewById searches only below the root. The cast throws ClassCastException for a
      // different root type before any later lookup runs.
      HorizontalScrollView scoreScrollview = (HorizontalScrollView) rootView;

      id = R.id.tv_equal;
      TextView tvEqual = ViewBindings.findChildViewById(rootView, id);
      if (tvEqual == null) {
        break missingId;
      }

      id = R.id.tv_fenmu1;
      TextView tvFenmu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFenmu1 == null) {
        break missingId;
      }

      id = R.id.tv_fenmu2;
      TextView tvFenmu2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFenmu2 == null) {
        break missingId;
      }

      id = R.id.tv_fenmu3;
      TextView tvFenmu3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFenmu3 == null) {
        break missingId;
      }

      id = R.id.tv_fenzi1;
      TextView tvFenzi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFenzi1 == null) {
        break missingId;
      }

      id = R.id.tv_fenzi2;
      TextView tvFenzi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFenzi2 == null) {
        break missingId;
      }

      id = R.id.tv_fenzi3;
      TextView tvFenzi3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFenzi3 == null) {
        break missingId;
      }

      id = R.id.tv_integer1;
      TextView tvInteger1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInteger1 == null) {
        break missingId;
      }

      id = R.id.tv_integer2;
      TextView tvInteger2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInteger2 == null) {
        break missingId;
      }

      id = R.id.tv_integer3;
      TextView tvInteger3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInteger3 == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      // The first and fifth arguments are the same view. Together with the fourteen children that
      // were found, every field is non-null.
      return new LayoutScoreMainBinding((HorizontalScrollView) rootView, llNum1, llNum2, llNum3,
          scoreScrollview, tvEqual, tvFenmu1, tvFenmu2, tvFenmu3, tvFenzi1, tvFenzi2, tvFenzi3,
          tvInteger1, tvInteger2, tvInteger3, tvOperator);
    }
    // Turns the failing numeric id into its resource name for the message. For example, a layout
    // that holds every child except tv_operator reports tv_operator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
