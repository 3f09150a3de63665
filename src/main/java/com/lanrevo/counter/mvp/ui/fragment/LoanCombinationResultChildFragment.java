/*
 * Shows the repayment schedule for a loan made of a housing-fund part and a commercial part, with
 * each row adding the two parts together month by month. newInstance packs a LoanBean and a
 * repayment mode into the arguments. initWidgets reads them back and picks the header layout.
 * initUIData then sets up the list, and setLoanData converts the bean's figures and runs one of
 * two calculations on a new thread. That calculation fills repaymentBeans and the total, interest
 * and headline fields, then posts DONE so the Handler writes the headline figures and hands the
 * rows to the adapter.
 */
package com.lanrevo.counter.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanrevo.computer.R;
import com.lanrevo.counter.adapter.LoanResultAdapter;
import com.lanrevo.counter.bean.LoanBean;
import com.lanrevo.counter.bean.RepaymentBean;
import com.hardlove.common.base.MBaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

public class LoanCombinationResultChildFragment extends MBaseFragment {
    /**
     * After setLoanData, amounts are held in base units (the bean's figures times 10000) and rates
     * as fractions; each month rate is the yearly fraction divided by 12.
     */
    private double hafMortgage, commMortgage, mortgage, hafRate, commRate, hafMonthRate, commMonthRate;

    /**
     * Filled by whichever calculation runs and read by showResult after DONE; both are summed over
     * the two loan parts.
     */
    private double payTotal, interest = 0;

    private int time;

    private List<RepaymentBean> repaymentBeans = new ArrayList<>();

    private LoanBean loanBean;

    /**
     * 0 selects equal installments (calculateTypeOne); any other value selects equal principal
     * (calculateTypeTwo), which also shows the monthly decrease row.
     */
    private int currentItem = 0;

    /**
     * monthPayString is set only by calculateTypeOne and the other two only by calculateTypeTwo,
     * which matches the branch showResult takes for the same currentItem.
     */
    private String monthPayString, fistMonthSumStr, deltaMonthSumStr;

    private static final String DECIMAL_PATTERN = "0.00";

    private static final int DONE = 1;

    /**
     * The no-argument Handler is tied to the looper of the thread that builds the fragment, so
     * DONE is handled there rather than on the calculation thread; showResult and replaceData
     * touch views, which is why the result travels through this message.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DONE:
                    showResult();
                    adapter.replaceData(repaymentBeans);
                    break;
            }
        }
    };

    private void showResult() {
        DecimalFormat df = new DecimalFormat(DECIMAL_PATTERN);
        if (currentItem == 0) {
            monthPayTv.setText(monthPayString);
        } else {
            monthPayTv.setText(fistMonthSumStr);
            deltaMonthPayTv.setText(deltaMonthSumStr);
        }
        // Totals are divided back by 10000 so they read in the same unit as the input, e.g. 123900
        // is shown as "12.39".
        totalTv.setText(df.format(payTotal / 10000));
        interestTv.setText(df.format(interest / 10000));
    }

    /**
     * Extras are keyed "loanBean" and "currentItem"; getData reads the same keys back.
     */
    public static LoanCombinationResultChildFragment newInstance(LoanBean loanBean, int currentItem) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("loanBean", loanBean);
        bundle.putInt("currentItem", currentItem);
        LoanCombinationResultChildFragment loanResultChildFragment = new LoanCombinationResultChildFragment();
        loanResultChildFragment.setArguments(bundle);
        return loanResultChildFragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_result_child, container, false);
        return view;
    }

    @Override
    protected void initWidgets(View view) {
        // getData has to run first because getHeaderView reads currentItem to choose the header.
        getData();
        getHeaderView(view);
    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {
        initRecyclerView();
        // setLoanData needs loanBean from getData and the adapter from initRecyclerView, so the
        // list is set up before the calculation starts.
        setLoanData();
    }

    private void setLoanData() {
        // Without arguments nothing is calculated and the list stays empty.
        if (loanBean == null) return;
        commMortgage = Double.valueOf(loanBean.getCommMortgage());
        hafMortgage = Double.valueOf(loanBean.getHafMortgage());
        // The combined amount is taken from the unscaled values before the next two statements
        // scale each part, e.g. 50 commercial and 30 fund give 800000.
        mortgage = (Double.valueOf(commMortgage) + Double.valueOf(hafMortgage)) * 10000;
        hafMortgage = Double.valueOf(loanBean.getHafMortgage()) * 10000;
        commMortgage = Double.valueOf(loanBean.getCommMortgage()) * 10000;
        // Rates arrive as yearly percentages, e.g. 4.9 becomes 0.049 and then about 0.0040833 a
        // month.
        hafRate = Double.valueOf(loanBean.getHafCommRate());
        hafRate = hafRate / 100;
        hafMonthRate = hafRate / 12;
        commRate = Double.valueOf(loanBean.getCommRate());
        commRate = commRate / 100;
        commMonthRate = commRate / 12;
        // One term, taken from getCommTime and counted in months (30 years gives 360), is used for
        // both parts.
        time = Integer.valueOf(loanBean.getCommTime());
        time = time * 12;

        // Clearing before the new thread starts keeps rows from an earlier run from piling up in
        // the list.
        repaymentBeans.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (currentItem == 0) {
                    calculateTypeOne(time);
                } else {
                    calculateTypeTwo(time);
                }
                handler.sendEmptyMessage(DONE);
            }
        }).start();
    }

    private void getData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            loanBean = (LoanBean) bundle.getSerializable("loanBean");
            currentItem = bundle.getInt("currentItem");
        }
    }

    // Equal principal repayment: the same capital each month, interest on the remaining balance.
    private void calculateTypeTwo(int time) {
        // Indexed from 1 so mothSums[i] matches month i; slot 0 stays unused, and only months 1
        // and 2 are read after the loop.
        String[] mothSums = new String[time + 1];
        DecimalFormat df = new DecimalFormat(DECIMAL_PATTERN);
        double commInterest = 0;
        double commCapitalSum = 0;
        double hafInterest1 = 0;
        double hafCapitalSum = 0;
        double hafInterest = 0;
        // Each part repays its amount divided by time each month and pays interest on what it
        // still owes; hafInterest1 and commInterest hold the capital repaid before the current
        // month, so they are only increased after that month's interest is worked out.
        for (int i = 1; i <= time; i++) {
            double hafCapital = hafMortgage / time;
            hafInterest = (hafMortgage - hafInterest1) * hafMonthRate;
            hafInterest1 += hafCapital;
            hafCapitalSum += hafCapital;
            double hafSum = hafCapital + hafInterest;
            double commSum;
            double commCapital = commMortgage / time;
            double commInterest2 = (commMortgage - commInterest) * commMonthRate;
            commCapitalSum = commCapitalSum + commCapital;
            // commSum is the whole month's payment, fund part included, and is what both mothSums
            // and the row show.
            commSum = commCapital + commInterest2 + hafSum;
            String hafCapitalString = df.format(hafCapital + commCapital);
            String hafInterestString = df.format(hafInterest + commInterest2);
            mothSums[i] = df.format(commSum);

            commInterest += commCapital;
            // Remaining balance across both parts after this month's capital.
            double remain = mortgage - (commCapitalSum + hafCapitalSum);
            // Row fields in order: combined interest, combined capital, combined payment,
            // remaining balance.
            RepaymentBean repaymentBean = new RepaymentBean(hafInterestString, hafCapitalString, df.format(commSum), df.format(remain));
            repaymentBeans.add(repaymentBean);
        }
        // Closed form for an equal-principal total: time times the average monthly payment. With
        // 120000, 0.005 a month and 12 months: 12 × (600 − 275 + 10000) = 123900, so interest is
        // 3900, the same as 600 + 550 + … + 50.
        double commPaySum = time * (commMortgage * commMonthRate - commMonthRate * (commMortgage / time) * (time - 1) / 2 + (commMortgage / time));
        double hafPaySum = time * (hafMortgage * hafMonthRate - hafMonthRate * (hafMortgage / time) * (time - 1) / 2 + (hafMortgage / time));
        payTotal = commPaySum + hafPaySum;
        double commInterestSum = commPaySum - commMortgage;
        double hafInterestSum = hafPaySum - hafMortgage;
        interest = commInterestSum + hafInterestSum;
        fistMonthSumStr = mothSums[1];
        // The monthly drop is read back from the rounded strings, so it is the difference the user
        // sees; in the example above 10600 − 10550 = 50, which is capital times month rate, here
        // summed over both parts.
        double deltaMonthSum = df.parse(mothSums[1], new ParsePosition(0)).doubleValue() - df.parse(mothSums[2], new ParsePosition(0)).doubleValue();
        deltaMonthSumStr = df.format(deltaMonthSum);
    }

    // Equal installment repayment: the same total payment each month.
    private void calculateTypeOne(int time) {
        DecimalFormat df = new DecimalFormat(DECIMAL_PATTERN);
        double commCapital = 0;
        double hafCapital = 0;
        double remain = 0;
        // Annuity formula per part: payment M·r·(1+r)^n / ((1+r)^n − 1), capital in month i
        // M·r·(1+r)^(i−1) / ((1+r)^n − 1), interest the rest. E.g. M 1000, r 0.01, n 2: payment ≈
        // 507.51, capital ≈ 497.51 then ≈ 502.49, interest 10 then ≈ 5.02.
        for (int i = 1; i <= time; i++) {
            double commMonthCapital = (commMortgage * commMonthRate * Math.pow((1 + commMonthRate), (i - 1))) / (Math.pow((1 + commMonthRate), time) - 1);
            double commMonthInterest = (commMortgage * commMonthRate) * (Math.pow((1 + commMonthRate), time) - Math.pow((1 + commMonthRate), (i - 1))) / (Math.pow((1 + commMonthRate), time) - 1);
            // The payment does not depend on i, so every row shows the same figure.
            double commMonthPaySum = (commMortgage * commMonthRate * Math.pow((1 + commMonthRate), time)) / (Math.pow((1 + commMonthRate), time) - 1);

            double hafMonthCapital = (hafMortgage * hafMonthRate * Math.pow((1 + hafMonthRate), (i - 1))) / (Math.pow((1 + hafMonthRate), time) - 1);
            double hafMonthInterest = (hafMortgage * hafMonthRate) * (Math.pow((1 + hafMonthRate), time) - Math.pow((1 + hafMonthRate), (i - 1))) / (Math.pow((1 + hafMonthRate), time) - 1);
            double hafMonthPaySum = (hafMortgage * hafMonthRate * Math.pow((1 + hafMonthRate), time)) / (Math.pow((1 + hafMonthRate), time) - 1);

            String capitalString = df.format(commMonthCapital + hafMonthCapital);
            String interestString = df.format(commMonthInterest + hafMonthInterest);
            String paySumString = df.format(commMonthPaySum + hafMonthPaySum);
            // Running capital sums give the remaining balance, which approaches zero after the
            // last month because the capital terms add up to the amount borrowed.
            commCapital += (commMortgage * commMonthRate * Math.pow((1 + commMonthRate), (i - 1))) / (Math.pow((1 + commMonthRate), time) - 1);
            hafCapital += (hafMortgage * hafMonthRate * Math.pow((1 + hafMonthRate), (i - 1))) / (Math.pow((1 + hafMonthRate), time) - 1);
            remain = mortgage - (commCapital + hafCapital);
            RepaymentBean repaymentBean = new RepaymentBean(interestString, capitalString, paySumString, df.format(remain));
            repaymentBeans.add(repaymentBean);
        }

        // Totals are the fixed payment times the month count; interest is what exceeds the
        // borrowed amount.
        double commPaySum = (commMortgage * commMonthRate * Math.pow((1 + commMonthRate), time)) / (Math.pow((1 + commMonthRate), time) - 1);
        double commPaySum1 = time * commPaySum;
        double commInterestSum = commPaySum1 - commMortgage;
        double hafPaySum = (hafMortgage * hafMonthRate * Math.pow((1 + hafMonthRate), time)) / (Math.pow((1 + hafMonthRate), time) - 1);
        double hafPaySum1 = time * hafPaySum;
        double hafInterestSum = hafPaySum1 - hafMortgage;
        payTotal = commPaySum1 + hafPaySum1;
        interest = commInterestSum + hafInterestSum;
        // The headline is the combined fixed payment of both parts.
        monthPayString = df.format(commPaySum + hafPaySum);
    }

    public LoanResultAdapter adapter;

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; the DONE handler replaces its data with repaymentBeans.
        adapter = new LoanResultAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    /**
     * ButterKnife fills recyclerView; the TextViews below carry no annotation and are assigned in
     * getHeaderView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TextView monthPayTv;
    TextView deltaMonthPayTv;
    TextView interestTv;
    TextView totalTv;

    private void getHeaderView(View view) {


        LinearLayout ll_delta_month_pay = view.findViewById(R.id.ll_delta_month_pay);
        deltaMonthPayTv = view.findViewById(R.id.tv_delta_month_pay);
        totalTv = view.findViewById(R.id.tv_total);
        interestTv = view.findViewById(R.id.tv_interest);
        monthPayTv = view.findViewById(R.id.tv_month_pay);
        TextView tv_month_pay_title = view.findViewById(R.id.tv_month_pay_title);

        // Equal installments hide the decrease row and label the headline as the monthly payment;
        // the other mode shows the row and labels the headline as the first-month payment.
        if (currentItem == 0) {
        ll_delta_month_pay.setVisibility(View.GONE);
            tv_month_pay_title.setText("每月月供:");
        } else {
        ll_delta_month_pay.setVisibility(View.VISIBLE);
            tv_month_pay_title.setText("首月月供:");
        }

    }

    @Override
    protected void initListener(View rootView) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

}
