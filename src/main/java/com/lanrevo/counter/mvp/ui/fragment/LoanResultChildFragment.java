/*
 * Shows the repayment schedule of a single commercial loan. initWidgets reads the arguments from
 * newInstance and picks the header for the chosen mode. initUIData then builds the list, and
 * setLoanData converts the bean and starts a thread running either the equal-installment or the
 * equal-principal calculation. That calculation fills repaymentBeans and the sum, interest and
 * headline fields, and a DONE message to the Handler then shows them and passes the rows to the
 * adapter.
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

public class LoanResultChildFragment extends MBaseFragment {
    /**
     * mortgage is in base units (bean value × 10000) and montRate is the monthly rate as a
     * fraction; sum and interest are the schedule totals written by the calculation.
     */
    private double mortgage, sum, montRate, interest = 0;
    private int time;

    private List<RepaymentBean> repaymentBeans = new ArrayList<>();

    private LoanBean loanBean;

    /**
     * 0 means equal installments; anything else means equal principal, with a first-month figure
     * and a monthly decrease.
     */
    private int currentItem = 0;

    private String monthPayString, fistMonthSumStr, deltaMonthSumStr;

    private static final String DECIMAL_PATTERN = "0.00";

    private static final int DONE = 1;

    /**
     * DONE is handled on the looper of the thread that created the fragment, not on the worker, so
     * the views are only touched there.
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
        // Shown in ten-thousands with two decimals, like the input.
        totalTv.setText(df.format(sum / 10000));
        interestTv.setText(df.format(interest / 10000));
    }

    public static LoanResultChildFragment newInstance(LoanBean loanBean, int currentItem) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("loanBean", loanBean);
        bundle.putInt("currentItem", currentItem);
        LoanResultChildFragment loanResultChildFragment = new LoanResultChildFragment();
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
        // currentItem must be read before getHeaderView chooses the header.
        getData();
        getHeaderView(view);
    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {
        initRecyclerView();
        // The adapter must exist before the worker can post DONE, so the list comes first.
        setLoanData();

    }

    private void setLoanData() {
        if (loanBean == null) return;
        // Input is in ten-thousands: 12 becomes 120000.
        mortgage = Double.valueOf(loanBean.getCommMortgage());
        mortgage = mortgage * 10000;
        // A yearly percentage becomes a monthly fraction: 6 becomes 0.06, then 0.005.
        montRate = Double.valueOf(loanBean.getCommRate());
        montRate = montRate / 100;
        montRate = montRate / 12;
        // Years to months: 1 becomes 12.
        time = Integer.valueOf(loanBean.getCommTime());
        time = time * 12;

        // The per-month loop runs off the calling thread; its results reach the UI only through
        // the DONE message.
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
        DecimalFormat df = new DecimalFormat(DECIMAL_PATTERN);
        // Slot i holds month i's payment; slot 0 stays empty, and only months 1 and 2 are used
        // after the loop.
        String[] mothSums = new String[time + 1];
        double interestSum = 0;
        double capitalSum = 0;
        double remain = 0;
        for (int i = 1; i <= time; i++) {
            // Capital is the same each month, and interest is charged on the balance before this
            // month; interestSum holds the capital repaid in earlier months and is only increased
            // after that interest is computed. E.g. 120000 at 0.005 over 12: month 1 pays 10000 +
            // 600, month 2 pays 10000 + 550.
            double capital = mortgage / time;
            String capitalString = df.format(capital);
            double interest = (mortgage - interestSum) * montRate;
            String interestString = df.format(interest);
            mothSums[i] = df.format(capital + interest);
            interestSum += capital;
            capitalSum += capital;
            remain = mortgage - capitalSum;
            RepaymentBean repaymentBean = new RepaymentBean(interestString, capitalString, mothSums[i], df.format(remain));
            repaymentBeans.add(repaymentBean);
        }

        // Total = time × average payment: 12 × (600 − 275 + 10000) = 123900, giving 3900 interest.
        sum = time * (mortgage * montRate - (mortgage / time) * montRate * (time - 1) / 2 + (mortgage / time));
        interest = sum - mortgage;
        fistMonthSumStr = mothSums[1];
        // The drop is taken between the rounded first two payments, 10600 − 10550 = 50, which
        // equals capital × montRate.
        double deltaMonthSum = df.parse(mothSums[1], new ParsePosition(0)).doubleValue() - df.parse(mothSums[2], new ParsePosition(0)).doubleValue();
        deltaMonthSumStr = df.format(deltaMonthSum);
    }

    // Equal installment repayment: the same total payment each month.
    private void calculateTypeOne(int time) {
        DecimalFormat df = new DecimalFormat(DECIMAL_PATTERN);
        String capitalString;
        String interestString;
        String sumString;
        double capitalSum = 0;
        // Annuity formula: the payment M·r·(1+r)^n / ((1+r)^n − 1) is fixed, month i's capital is
        // M·r·(1+r)^(i−1) / ((1+r)^n − 1), and interest is the rest. With 1000, 0.01 and 2 months:
        // payment ≈ 507.51, capital ≈ 497.51 then ≈ 502.49, interest 10 then ≈ 5.02.
        for (int i = 1; i <= time; i++) {
            capitalString = df.format((mortgage * montRate * Math.pow((1 + montRate), (i - 1))) / (Math.pow((1 + montRate), time) - 1));
            interestString = df.format((mortgage * montRate) * (Math.pow((1 + montRate), time) - Math.pow((1 + montRate), (i - 1))) / (Math.pow((1 + montRate), time) - 1));
            sumString = df.format((mortgage * montRate * Math.pow((1 + montRate), time)) / (Math.pow((1 + montRate), time) - 1));
            // The unrounded capital feeds the running sum, so the remaining balance is not built
            // from the two-decimal strings.
            double capital = (mortgage * montRate * Math.pow((1 + montRate), (i - 1))) / (Math.pow((1 + montRate), time) - 1);
            capitalSum += capital;
            double remain = mortgage - capitalSum;
            RepaymentBean repaymentBean = new RepaymentBean(interestString, capitalString, sumString, df.format(remain));
            repaymentBeans.add(repaymentBean);
        }
        // Totals are the payment times the months, and interest is what exceeds the loan.
        double monthSum = (mortgage * montRate * Math.pow((1 + montRate), time)) / (Math.pow((1 + montRate), time) - 1);
        sum = time * monthSum;
        interest = sum - mortgage;
        monthPayString = df.format(monthSum);
    }

    public LoanResultAdapter adapter;

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; the DONE handler replaces its contents.
        adapter = new LoanResultAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only recyclerView is bound by ButterKnife; the TextViews are set in getHeaderView.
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
        // the other mode shows the row and labels it as the first-month payment.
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
