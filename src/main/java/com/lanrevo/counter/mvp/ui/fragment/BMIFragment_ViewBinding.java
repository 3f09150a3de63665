/*
 * Binds BMIFragment's views: the constructor finds each view under the given root, stores eight of
 * them in the fragment's fields, and sends clicks on the calculate button to onClicked(View).
 * unbind() clears those fields and the button's listener, and a second call fails.
 */
package com.lanrevo.counter.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrevo.computer.R;
import com.lanrevo.counter.mvp.ui.view.BMIBoardView;

/**
 * desc：ViewBinding 实现类，绑定 View 及点击事件
 *
 */
public class BMIFragment_ViewBinding implements Unbinder
{

	/**
	 * Fragment whose fields are filled; set to null by unbind(), which is how a repeat call is
	 * detected.
	 */
	private BMIFragment target;

	/**
	 * The calculate button is kept only so unbind() can remove its listener.
	 */
	private View calculateView;

	/**
	 * Unlike the activity binding, there is no decor-view constructor; the caller must pass the
	 * fragment's inflated root as the source.
	 */
	public BMIFragment_ViewBinding(final BMIFragment target, View source)
	{
		this.target = target;

		View view;
		target.heightEditText = Utils.findRequiredViewAsType(source, R.id.et_emi_height, "field 'heightEditText'", EditText.class);
		target.weightEditText = Utils.findRequiredViewAsType(source, R.id.et_emi_weight, "field 'weightEditText'", EditText.class);
		target.dashboardView = Utils.findRequiredViewAsType(source, R.id.bmi_boardView, "field 'dashboardView'", BMIBoardView.class);
		target.result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'result'", TextView.class);
		target.state = Utils.findRequiredViewAsType(source, R.id.tv_body_state, "field 'state'", TextView.class);
		target.dangerLevel = Utils.findRequiredViewAsType(source, R.id.tv_body_danger_level, "field 'dangerLevel'", TextView.class);
		target.standardWeight = Utils.findRequiredViewAsType(source, R.id.tv_body_standard_weight, "field 'standardWeight'", TextView.class);
		target.bmiResultLl = Utils.findRequiredViewAsType(source, R.id.bmi_result_ll, "field 'bmiResultLl'", LinearLayout.class);
		// A missing button id fails at bind time with this description in the error, not later on
		// click.
		view = Utils.findRequiredView(source, R.id.bt_bmi_calculate, "method 'onClicked'");
		calculateView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.onClicked(p0);
			}
		});
	}

	/**
	 * Must follow a successful construction; afterwards the fragment's view fields are null and
	 * must not be used.
	 */
	@Override
	public void unbind()
	{
		BMIFragment target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.heightEditText = null;
		target.weightEditText = null;
		target.dashboardView = null;
		target.result = null;
		target.state = null;
		target.dangerLevel = null;
		target.standardWeight = null;
		target.bmiResultLl = null;

		// Detaching the listener drops its reference to the fragment, so the button does not keep
		// it alive.
		calculateView.setOnClickListener(null);
		calculateView = null;
	}
}
