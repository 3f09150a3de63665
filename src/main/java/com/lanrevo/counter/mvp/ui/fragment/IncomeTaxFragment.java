/*
 * Computes monthly personal income tax and take-home pay from salary, 五险一金 and special deductions.
 * Typing a salary refills the 五险一金 field from calculateWelfare on every change, overwriting any
 * edit the user made to it. On calculate, taxable income is located among the brackets in levels
 * and taxed with the matching rate from rates minus the quick deduction that getQuickDeductionList
 * derives from those same two lists. Results are shown with two decimals.
 */
package com.lanrevo.counter.mvp.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lanrevo.computer.R;
import com.lanrevo.counter.util.NormalUtilsKt;
import com.hardlove.common.base.MBaseFragment;
import com.evlavo.basicdemo.helper.CommonAdvertHelper;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * 个税计算 (monthly): taxable = salary - 五险一金 - 5000 - 专项附加扣除, taxed by bracket with the
 * quick deductions of NormalUtils. 五险一金 is filled from the salary (calculateWelfare) and can be
 * changed.
 */
public class IncomeTaxFragment extends MBaseFragment {
    @BindView(R.id.ad_container)
    FrameLayout adContainer;
    @BindView(R.id.et_salary)
    EditText salaryEt;
    @BindView(R.id.et_welfare)
    EditText welfareEt;
    @BindView(R.id.et_expend)
    EditText expendEt;
    @BindView(R.id.tv_tax)
    TextView taxTv;
    @BindView(R.id.tv_salary)
    TextView salaryTv;

    private static final double THRESHOLD = 5000;
    /**
     * Lower bounds of the brackets, paired by index with rates; both lists must keep the same
     * length.
     */
    private final List<Integer> levels = Arrays.asList(0, 3000, 12000, 25000, 35000, 55000, 80000);
    private final List<String> rates = Arrays.asList("0.03", "0.1", "0.2", "0.25", "0.3", "0.35", "0.45");

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_income_tax, container, false);
    }

    @Override
    protected void initWidgets(View rootView) {

    }

    @Override
    protected void initListener(View rootView) {
        salaryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                welfareEt.setText(NormalUtilsKt.calculateWelfare(s.toString()));
            }
        });
    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {
        CommonAdvertHelper.loadBannerAd((AppCompatActivity) activity, adContainer, 1);
    }

    @OnClick(R.id.calculate)
    public void onCalculateClicked() {
        String salaryStr = salaryEt.getText().toString();
        // Only the salary is required; welfare and special deductions fall back to 0 through
        // parse().
        if (TextUtils.isEmpty(salaryStr) || salaryStr.equals(".")) {
            salaryEt.requestFocus();
            salaryEt.setError("请输入税前月薪");
            return;
        }
        KeyboardUtils.hideSoftInput(activity);
        double salary = Double.parseDouble(salaryStr);
        double welfare = parse(welfareEt);
        double taxable = salary - welfare - THRESHOLD - parse(expendEt);
        double tax = 0;
        // Taxable income at or below zero leaves tax at 0.
        if (taxable > 0) {
            List<Integer> deductions = NormalUtilsKt.getQuickDeductionList(levels, rates);
            int level = 0;
            while (level + 1 < levels.size() && taxable > levels.get(level + 1)) level++;
            tax = taxable * Double.parseDouble(rates.get(level)) - deductions.get(level);
        }
        DecimalFormat df = new DecimalFormat("0.00");
        taxTv.setText(df.format(tax));
        // Take-home pay subtracts welfare and tax; special deductions lower the tax but are not
        // subtracted here.
        salaryTv.setText(df.format(salary - welfare - tax));
    }

    /**
     * Blank or a lone "." counts as 0 so optional fields need no input.
     */
    private double parse(EditText editText) {
        String text = editText.getText().toString();
        return TextUtils.isEmpty(text) || text.equals(".") ? 0 : Double.parseDouble(text);
    }
}
