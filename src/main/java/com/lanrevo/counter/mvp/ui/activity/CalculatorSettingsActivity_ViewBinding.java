/*
 * Binds the settings screen's views for CalculatorSettingsActivity: the constructor looks up each
 * view by id, stores five of them in fields on the activity, and attaches listeners that send
 * clicks on five views to the activity's single onClick(View). The click views are also kept in
 * this object so unbind() can detach their listeners. unbind() clears every field it set and may
 * run only once per binding.
 */
package com.lanrevo.counter.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.lanrevo.computer.R;

/**
 * desc：ViewBinding 实现类，绑定 View 及点击事件
 *
 */
public class CalculatorSettingsActivity_ViewBinding implements Unbinder
{

	/**
	 * Activity whose fields are filled; set to null by unbind(), which is how a second unbind() is
	 * detected.
	 */
	private CalculatorSettingsActivity target;

	/**
	 * Each click view is kept only so unbind() can remove its listener; the activity has no field
	 * for it.
	 */
	private View loginOutView;
	private View cancelAccountView;
	private View computationAccuracyCountView;
	private View scientificNotationMaxValuesView;
	private View itemServiceView;

	public CalculatorSettingsActivity_ViewBinding(CalculatorSettingsActivity target)
	{
		// With no explicit source, the views are looked up under the window's decor view, so the
		// activity's content must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public CalculatorSettingsActivity_ViewBinding(final CalculatorSettingsActivity target, View source)
	{
		this.target = target;

		View view;
		// findRequiredView fails with an error that uses the description string when the id is
		// absent, so every view here must exist in the layout.
		view = Utils.findRequiredView(source, R.id.menu_login_out, "field 'loginOut' and method 'onClick'");
		target.loginOut = Utils.castView(view, R.id.menu_login_out, "field 'loginOut'", SuperTextView.class);
		loginOutView = view;
		// DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so onClick
		// does not fire twice for one quick double tap.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.menu_cancel_account, "field 'cancelAccount' and method 'onClick'");
		target.cancelAccount = Utils.castView(view, R.id.menu_cancel_account, "field 'cancelAccount'", SuperTextView.class);
		cancelAccountView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		// These three views are bound as fields only and get no click listener here.
		target.calcAutoScientificNotationCb = Utils.findRequiredViewAsType(source, R.id.cb_calc_auto_scientific_notation, "field 'calcAutoScientificNotationCb'", SuperTextView.class);
		target.cbCalcUseVibratorCb = Utils.findRequiredViewAsType(source, R.id.cb_calc_use_vibrator, "field 'cbCalcUseVibratorCb'", SuperTextView.class);
		target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
		// This view and the two below only forward clicks; onClick must tell them apart by the
		// clicked view's id.
		view = Utils.findRequiredView(source, R.id.stv_computation_accuracy_count, "method 'onClick'");
		computationAccuracyCountView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.scientific_notation_max_values, "method 'onClick'");
		scientificNotationMaxValuesView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.item_service, "method 'onClick'");
		itemServiceView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind()
	{
		CalculatorSettingsActivity target = this.target;
		// A binding can be cleared once; a second call fails instead of touching already-cleared
		// fields.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.loginOut = null;
		target.cancelAccount = null;
		target.calcAutoScientificNotationCb = null;
		target.cbCalcUseVibratorCb = null;
		target.adContainer = null;

		// Removing each listener drops the anonymous class's reference to the activity, so the
		// views no longer keep it alive.
		loginOutView.setOnClickListener(null);
		loginOutView = null;
		cancelAccountView.setOnClickListener(null);
		cancelAccountView = null;
		computationAccuracyCountView.setOnClickListener(null);
		computationAccuracyCountView = null;
		scientificNotationMaxValuesView.setOnClickListener(null);
		scientificNotationMaxValuesView = null;
		itemServiceView.setOnClickListener(null);
		itemServiceView = null;
	}
}
