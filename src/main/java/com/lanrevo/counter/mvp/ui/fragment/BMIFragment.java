/*
 * Computes body mass index from a height in centimetres and a weight in kilograms typed by the
 * user. The calculate button runs onClicked, which checks both inputs, converts the height to
 * metres and rounds the index to one decimal place. showBMIResult then moves the dial and picks a
 * verdict, a body state and a risk level from fixed ranges, and shows a standard weight of 21.2 ×
 * height². The view fields are set by the generated binding and must be bound before any click
 * arrives.
 */
package com.lanrevo.counter.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lanrevo.computer.R;
import com.lanrevo.counter.mvp.ui.view.BMIBoardView;
import com.hardlove.common.base.MBaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * BMI（身体质量指数）（Body Mass Index）
 * 人们已经普遍应用BMI作为衡量人体胖瘦程度以及是否健康的一个标准
 * 体重（千克）÷身高^2（米）
 * 标准体重(千克) = 21.2 x 身高 ( 米² )
 * 正常的BMI值是18.5 ~ 24
 */
public class BMIFragment extends MBaseFragment
{

	/**
	 * Height is read in centimetres; onClicked divides it by 100.
	 */
	@BindView(R.id.et_emi_height)
	EditText heightEditText;
	@BindView(R.id.et_emi_weight) EditText weightEditText;
	@BindView(R.id.bmi_boardView) BMIBoardView dashboardView;

	@BindView(R.id.tv_result) TextView result;
	@BindView(R.id.tv_body_state) TextView state;
	@BindView(R.id.tv_body_danger_level) TextView dangerLevel;
	@BindView(R.id.tv_body_standard_weight) TextView standardWeight;
	@BindView(R.id.bmi_result_ll) LinearLayout bmiResultLl;

	@OnClick(R.id.bt_bmi_calculate)
	public void onClicked(View v)
	{
		// The result panel is hidden first, so it stays hidden if any check below stops the
		// calculation.
		bmiResultLl.setVisibility(View.GONE);

		String heightStr = heightEditText.getText().toString();
		// Each failed check focuses the field, sets an error on it and returns; height is checked
		// before weight, so only the first problem is shown.
		if(TextUtils.isEmpty(heightStr))
		{
			heightEditText.requestFocus();
			heightEditText.setError("请输入您的身高");
			return;
		}
		String weightStr = weightEditText.getText().toString();
		if(TextUtils.isEmpty(weightStr))
		{
			weightEditText.requestFocus();
			weightEditText.setError("请输入您的体重");
			return;
		}
		float height;
		float weight;
		try
		{
			height = Float.valueOf(heightStr);
		}
		catch(NumberFormatException e)
		{
			heightEditText.requestFocus();
			heightEditText.setError("请正确填写您的身高");
			return;
		}
		try
		{
			weight = Float.valueOf(weightStr);
		}
		catch(NumberFormatException e)
		{
			weightEditText.requestFocus();
			weightEditText.setError("请正确填写您的体重");
			return;
		}
		// Values of 1 or less are rejected even when they parse, so 0 and negative numbers never
		// reach the division below.
		if(height <= 1)
		{
			heightEditText.requestFocus();
			heightEditText.setError("请正确填写您的身高");
			return;
		}
		if(weight <= 1)
		{
			weightEditText.requestFocus();
			weightEditText.setError("请正确填写您的体重");
			return;
		}
		// The panel is shown and the keyboard hidden only after both inputs pass every check.
		bmiResultLl.setVisibility(View.VISIBLE);
		KeyboardUtils.hideSoftInput(activity);
		float meterHeight = height / 100;


		float BMI = weight / (meterHeight * meterHeight);// 体质指数（BMI）=体重（kg）÷身高^2（m）

		// US symbols make the decimal separator a '.', which Float.valueOf can parse; with a
		// locale that formats ',' the parse would throw. Example: 65 kg at 170 cm gives about
		// 22.49, formatted as "22.5", which parses to 22.5.
		DecimalFormat DF = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
		Float bmiResult = Float.valueOf(DF.format(BMI));

		// The height in metres is passed twice; showBMIResult multiplies the two to get height².
		showBMIResult(bmiResult, meterHeight, meterHeight);
	}

	/**
	 * 显示体质量指数(BMI)检测结果
	 *
	 * 标准体重(千克) = 21.2 x 身高 ( 米² )
	 */
	private void showBMIResult(float bmiResult, float meterHeight, float meterHeight2)
	{
		// Height squared in square metres, used only for the standard weight.
		float results = meterHeight * meterHeight2;

		dashboardView.setRealTimeValue(bmiResult);

		// The ranges run in order with no gaps for finite values: below 16.4, 16.4–18.5, 18.5–24,
		// 24–28, 28–30, and 30 or more. Lower bounds are inclusive, so 24.0 counts as overweight.
		if(bmiResult < 16.4)
		{
			result.setText("额~自己开心就好！o(╥﹏╥)o");
			state.setText("太瘦");
			dangerLevel.setText("高");
		}
		else if(bmiResult >= 16.4 && bmiResult < 18.5)
		{
			result.setText("你的体型适合当模特");
			state.setText("偏瘦");
			dangerLevel.setText("低");
		}
		else if(bmiResult >= 18.5 && bmiResult < 24)
		{
			result.setText("哇，你的体型好标准");
			state.setText("正常");
			dangerLevel.setText("低");
		}
		else if(bmiResult >= 24 && bmiResult < 28)
		{
			result.setText("你的体型在大唐是标准身材哦");
			state.setText("过重");
			dangerLevel.setText("略高");
		}
		else if(bmiResult >= 28 && bmiResult < 30)
		{
			result.setText("额~自己开心就好！o(╥﹏╥)o");
			state.setText("肥胖");
			dangerLevel.setText("偏高");
		}
		else if(bmiResult >= 30)
		{
			result.setText("额~自己开心就好！o(╥﹏╥)o");
			state.setText("肥胖");
			dangerLevel.setText("高");
		}
		// The standard weight is truncated, not rounded: 1.7 m gives 2.89 × 21.2 ≈ 61.27, shown as
		// "61kg".
		standardWeight.setText(((int)(results * 21.2)) + "kg");
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The view is inflated without attaching it to the container; the framework adds it later.
		View rootView = inflater.inflate(R.layout.fragment_bmi, container, false);
		return rootView;
	}

	@Override
	protected void initWidgets(View rootView)
	{

	}

	@Override
	protected void initListener(View rootView)
	{

	}

	@Override
	public void setupFragmentComponent(AppComponent appComponent)
	{

	}

	@Override
	protected void initUIData(Bundle savedInstanceState)
	{

	}
}
