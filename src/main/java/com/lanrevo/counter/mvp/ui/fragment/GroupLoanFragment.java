/*
 * Collects a combined commercial and provident-fund mortgage and opens the combined result page
 * with it. The term comes from a bottom dialog of 1–30 years built once in initUIData, and the
 * repayment method from a drop-down popup; both write into commTime and loanPos. A calculate click
 * first goes through a reward-ad load, and the validation and navigation in calculationBtn run
 * only from that listener's onSkip callback. Validated fields are packed as strings into a
 * LoanBean together with the chosen method.
 */
package com.lanrevo.counter.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrevo.computer.R;
import com.lanrevo.counter.adapter.FunctionsListAdapter;
import com.lanrevo.counter.bean.LoanBean;
import com.lanrevo.counter.converter.FunctionsListItem;
import com.lanrevo.counter.popup.LoanDownPopup;
import com.lanrevo.counter.util.AlertDialogTool;
import com.hardlove.common.base.MBaseFragment;
import com.hardlove.common.utils.PageUtils;
import com.evlavo.basicdemo.helper.CommonAdvertHelper;
import com.evlavo.basicdemo.helper.VideoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合贷款: a commercial part and a provident-fund part, each with its own amount (万元) and rate,
 * over one term. Same flow as SingleLoanFragment, with calculationMethod 2.
 */
public class GroupLoanFragment extends MBaseFragment {
    @BindView(R.id.et_money1)
    EditText commMortgageEditText;//商业贷款金额
    @BindView(R.id.et_commRate1)
    EditText commRateEt;//商贷利率
    @BindView(R.id.et_money2)
    EditText hafMortgageEditText;//公积金贷款金额
    @BindView(R.id.et_commRate2)
    EditText hafRateEt;//公积金利率
    @BindView(R.id.et_year)
    TextView commYearEditText;
    @BindView(R.id.et_pay_way)
    TextView payWayTv;
    private LoanDownPopup loanDownPopup;
    /**
     * Term in years as text, sent as-is in LoanBean; "20" matches the dialog row at position 19.
     */
    private String commTime = "20";
    private AlertDialog chooseYearDialog;
    /**
     * 0 means 等额本息 and 1 means 等额本金, the values LoanDownPopup reports.
     */
    private int loanPos = 0;

    public static GroupLoanFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("currentItem", pos);
        GroupLoanFragment fragment = new GroupLoanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_loan, container, false);
    }

    @Override
    protected void initWidgets(View rootView) {

    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {
        // Built here rather than on click, so the year-field handler has to cope with a null
        // dialog before this has run.
        buildSelectYearDialog();
        commRateEt.setText("4.6");
        hafRateEt.setText("3.25");
    }

    @OnClick({R.id.calculationBtn, R.id.et_pay_way, R.id.et_year})
    public void onViewClicked(View view) {
        // Drops repeated taps so a double tap does not start two ad loads or open the popup twice.
        if (isFastClick()) return;

        switch (view.getId()) {
            case R.id.calculationBtn:
                // The calculation is triggered from onSkip; onPlayComplete has an empty body.
                CommonAdvertHelper.loadRewardAd((AppCompatActivity) activity, new VideoHelper.TTAdVideoListener() {
                    @Override
                    public void onSkip() {
                        // The callback may arrive off the main thread, and calculationBtn touches
                        // views, so it is posted to the UI thread in that case.
                        if (ThreadUtils.isMainThread()) {
                            calculationBtn();
                        } else {
                            activity.runOnUiThread(() -> calculationBtn());
                        }
                    }

                    @Override
                    public void onPlayComplete() {

                    }

                    @Override
                    public void onNetworkError() {
                        ToastUtils.showShort("您的网络出问题了，请检查！");
                    }

                    @Override
                    public void onSkippedVideo() {
                        ToastUtils.showShort("抱歉，视频未播放完，暂时无法使用此功能");
                    }
                });
                break;
            case R.id.et_pay_way:
                // Created on first use and reused; its callback stores the choice and relabels the
                // field.
                if (loanDownPopup == null) {
                    loanDownPopup = new LoanDownPopup(this, pos -> {
                        loanPos = pos;
                        payWayTv.setText(loanPos == 0 ? "等额本息" : "等额本金");
                    });
                }
                loanDownPopup.setPopupFadeEnable(true).showPopupWindow(payWayTv);
                break;
            case R.id.et_year:
                if (chooseYearDialog != null) {
                    chooseYearDialog.show();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order (commercial amount, commercial rate, fund amount, fund rate) and
     * stop at the first failure, which gets focus and an inline error. Amounts must parse to a
     * nonzero number; rates are only checked for being blank or a lone ".", not parsed.
     */
    private void calculationBtn() {
        String commMortgage = commMortgageEditText.getText().toString();
        String hafMortgage = hafMortgageEditText.getText().toString();
        String commRate = commRateEt.getText().toString();
        String hafRate = hafRateEt.getText().toString();

        if (ObjectUtils.isEmpty(commMortgage) || parseAmount(commMortgage) == 0) {
            commMortgageEditText.requestFocus();
            commMortgageEditText.setError("贷款金额不能为0");
        } else if (ObjectUtils.isEmpty(commRate) || commRate.equals(".")) {
            commRateEt.requestFocus();
            commRateEt.setError("请填写商贷利率");
        } else if (ObjectUtils.isEmpty(hafMortgage) || parseAmount(hafMortgage) == 0) {
            hafMortgageEditText.requestFocus();
            hafMortgageEditText.setError("贷款金额不能为0");
        } else if (ObjectUtils.isEmpty(hafRate) || hafRate.equals(".")) {
            hafRateEt.requestFocus();
            hafRateEt.setError("请填写公积金利率");
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("loanBean", new LoanBean(commMortgage, hafMortgage, commTime, commRate, hafRate, 2));
            // Carries the chosen repayment method under "currentItem", not the index passed to
            // newInstance.
            bundle.putInt("currentItem", loanPos);
            PageUtils.openGroupActivity(activity, LoanCombinationResultChildFragment.class, bundle);
        }
    }

    /**
     * Any text that does not parse counts as 0, so it fails the amount check the same way a typed
     * zero does.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressLint("SetTextI18n")
    private void buildSelectYearDialog() {
        final List<FunctionsListItem> functionsListItems = new ArrayList<>();
        final FunctionsListAdapter typeListAdapter = new FunctionsListAdapter(mContext, R.layout.item_function_left, functionsListItems);
        View selectDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_funs_list, null);
        chooseYearDialog = AlertDialogTool.buildCustomBottomPopupDialog(mContext, selectDialogView);
        ListView typeListView = selectDialogView.findViewById(R.id.list_all_functions);
        // Builds 30 rows labelled with years and months, from "1年（12期）" to "30年（360期）".
        for (int i = 1; i <= 30; i++) {
            functionsListItems.add(new FunctionsListItem(i + "年（" + i * 12 + "期）", false));
        }
        typeListView.setAdapter(typeListAdapter);
        typeListView.setOnItemClickListener((parent, view, position, id) -> {
            // Positions are zero-based, so tapping the third row (position 2) stores "3" years.
            commTime = String.valueOf(position + 1);
            commYearEditText.setText(functionsListItems.get(position).title);
            chooseYearDialog.dismiss();
        });
        TextView tvTitle = selectDialogView.findViewById(R.id.text_title);
        tvTitle.setText("按揭年数");
        selectDialogView.findViewById(R.id.text_sub_title).setVisibility(View.GONE);
        selectDialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> chooseYearDialog.dismiss());
    }
}
