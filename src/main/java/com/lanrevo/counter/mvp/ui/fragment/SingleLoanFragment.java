/*
 * Collects a loan amount, rate, term in years and repayment choice, checks them, and opens a
 * result page with them. The argument from newInstance picks one of two loan kinds in initUIData,
 * which sets the title labels and the default rate; initUIData also builds the year dialog, whose
 * row clicks write commTime. The pay-way popup writes loanPos. The calculate button first loads a
 * reward ad, and only that ad's onSkip callback runs calculationBtn, which validates the fields
 * and passes a LoanBean plus loanPos to LoanResultChildFragment through PageUtils.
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

import androidx.annotation.NonNull;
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
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款Fragment
 */
public class SingleLoanFragment extends MBaseFragment{
    /**
     * SingleLoanFragment_ViewBinding fills these fields from the inflated layout, so they are null
     * before binding and after unbind.
     */
    @BindView(R.id.et_money)
    EditText commMortgageEditText;//贷款金额
    @BindView(R.id.et_year)
    TextView commYearEditText;//选择的年份
    @BindView(R.id.et_commRate)
    EditText commRateEt;//贷款利率
    @BindView(R.id.tv_rate_title)
    TextView rateTitleTv;
    @BindView(R.id.tv_money_title)
    TextView moneyTitleTv;
    @BindView(R.id.tv_year_title)
    TextView yearTitleTv;
    @BindView(R.id.et_pay_way)
    TextView payWayTv;
    private LoanDownPopup loanDownPopup;
    /**
     * Term in years, as text; it starts at "20" and the year dialog replaces it with position + 1,
     * so it stays within "1" to "30".
     */
    private String commTime = "20";//贷款时间
    /**
     * initUIData overwrites this with the default for the loan kind, and calculationBtn overwrites
     * it again with whatever the rate field holds.
     */
    private String commRate = "4.6";//贷款利率

    private AlertDialog chooseYearDialog;

    /**
     * Passed into LoanBean; nothing in this class changes it from 0.
     */
    private int calculationMethod = 0;
    /**
     * currentItem is the loan kind from the arguments (0 selects the commercial labels); loanPos
     * is the popup choice, and it is sent to the result page under the key "currentItem".
     */
    private int currentItem = 0,loanPos = 0;


    @Override
    protected void initWidgets(View rootView) {

    }

    /**
     * Stores pos under "currentItem" so initUIData can read it back after the fragment is created
     * or restored.
     */
    public static SingleLoanFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("currentItem",pos);
        SingleLoanFragment singleLoanFragment = new SingleLoanFragment();
        singleLoanFragment.setArguments(bundle);
        return singleLoanFragment;

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commercial_loan, container, false);
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * The dialog is built before the arguments are read, so chooseYearDialog exists before any
     * year tap; with no arguments the labels and rate field keep their layout values.
     */
    @Override
    protected void initUIData(Bundle savedInstanceState) {
        // 初始化选择年对话框
        buildSelectYearDialog();
        if (getArguments() != null) {
            currentItem = getArguments().getInt("currentItem");
            // 0 gives the commercial titles and rate "4.6"; any other value gives the provident
            // fund titles and "3.25".
            if (currentItem == 0) {
                moneyTitleTv.setText("商业贷款");
                rateTitleTv.setText("商代利率");
                commRate = "4.6";
            } else {
                moneyTitleTv.setText("公积金贷款");
                rateTitleTv.setText("公积金利率");

                commRate = "3.25";
            }
            commRateEt.setText(commRate);

        }
    }
    @OnClick({R.id.calculationBtn,R.id.et_pay_way,R.id.et_year})
    public void onViewClicked(View view){
        // Ignores the click when isFastClick() is true.
        if (isFastClick()) return;

        switch (view.getId()) {
            case R.id.calculationBtn:
                //加载激励广告
                CommonAdvertHelper.loadRewardAd((AppCompatActivity) activity, new VideoHelper.TTAdVideoListener() {
                    @Override
                    public void onSkip() {
                        //在主线程执行计算
                        if (ThreadUtils.isMainThread()) {
                            calculationBtn();
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    calculationBtn();

                                }
                            });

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
                // The popup is created on the first tap and reused, so its listener keeps updating
                // loanPos for every later choice.
                if (loanDownPopup ==null) {
                    loanDownPopup = new LoanDownPopup(this, new LoanDownPopup.OnLoanPopupListener() {
                        @Override
                        public void onLoanClick(int pos) {
                            loanPos = pos;
                            // 0 shows the first repayment label; any other position shows the
                            // second.
                            payWayTv.setText(loanPos ==0 ?"等额本息" :"等额本金");

                        }
                    });
                }
                loanDownPopup.setPopupFadeEnable(true).showPopupWindow(payWayTv);
                break;
            case R.id.et_year:
                // Guards against a tap that arrives before initUIData has built the dialog.
                if (chooseYearDialog != null) {
                    chooseYearDialog.show();
                }
                break;
        }

    }
    private void calculationBtn (){
        String commMortgageEditTextText = commMortgageEditText.getText().toString();
        // The rate is reread on every calculation, so a value typed by the user replaces the
        // default.
        commRate = commRateEt.getText().toString();

        // isEmpty short-circuits, so parseDouble never sees an empty string. An amount equal to 0,
        // or one that is not a number, is rejected.
        if (ObjectUtils.isEmpty(commMortgageEditTextText) || parseAmount(commMortgageEditTextText) == 0) {
            commMortgageEditText.requestFocus();
            commMortgageEditText.setError("贷款金额不能为0");
        } else if (ObjectUtils.isEmpty(commRate) || commRate.equals(".")) {
            commRateEt.requestFocus();
            commRateEt.setError("请填写"+(currentItem==0?"商贷":"公积金")+"利率");
        } else {

            Bundle bundle = new Bundle();
            // Amount and rate go in as the typed strings, e.g. amount "100", term "20", rate
            // "4.6", method 0.
            bundle.putSerializable("loanBean", new LoanBean(commMortgageEditTextText, commTime, commRate, calculationMethod));
            bundle.putInt("currentItem", loanPos);
            PageUtils.openGroupActivity(activity, LoanResultChildFragment.class, bundle);
        }
    }
    /**
     * Returns 0 for text that is not a number, which the caller treats the same as a zero amount.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * 建立选年对话框
     */
    @SuppressLint("SetTextI18n")
    private void buildSelectYearDialog() {
        final List<FunctionsListItem> functionsListItems = new ArrayList<>();
        final FunctionsListAdapter typeListAdapter = new FunctionsListAdapter(mContext, R.layout.item_function_left, functionsListItems);
        View selectDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_funs_list, null);

        chooseYearDialog = AlertDialogTool.buildCustomBottomPopupDialog(mContext, selectDialogView);

        ListView typeListView = selectDialogView.findViewById(R.id.list_all_functions);

        // Adds 30 rows; row i shows i years and i * 12 periods, e.g. i = 20 gives 240 periods.
        for (int i = 1; i <= 30; i++) {
            functionsListItems.add(new FunctionsListItem(i + "年（" + i * 12 + "期）",false));
        }
        typeListView.setAdapter(typeListAdapter);
        // Position is zero-based, so tapping the 20th row (position 19) sets commTime to "20" and
        // copies that row's title into the year field.
        typeListView.setOnItemClickListener((parent, view, position, id) -> {
            commTime = String.valueOf(position +1);
            commYearEditText.setText(functionsListItems.get(position).title);
            if (chooseYearDialog != null) {
                chooseYearDialog.dismiss();
            }
        });
        typeListAdapter.notifyDataSetChanged();

        TextView tvTitle = selectDialogView.findViewById(R.id.text_title);
        tvTitle.setText("按揭年数");
        selectDialogView.findViewById(R.id.text_sub_title).setVisibility(View.GONE);
        // Cancel only dismisses the dialog, leaving commTime and the year field unchanged.
        selectDialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> chooseYearDialog.dismiss());
    }

}
