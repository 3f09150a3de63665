/*
 * Binds MultiFunctionalFragment's views: the constructor finds the RecyclerView by id in the
 * source view and assigns it to the fragment, and unbind clears that field again.
 */
package com.lanrevo.counter.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrevo.computer.R;

public class MultiFunctionalFragment_ViewBinding implements Unbinder {
  private MultiFunctionalFragment target;

  public MultiFunctionalFragment_ViewBinding(MultiFunctionalFragment target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a RecyclerView, and the quoted field
    // name is used in that error.
    target.mFunctionRecyclerView = Utils.findRequiredViewAsType(source, R.id.mFunctionRecyclerView, "field 'mFunctionRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MultiFunctionalFragment target = this.target;
    // Unbinding a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFunctionRecyclerView = null;
  }
}
