/*
 * Shows one RepaymentBean per row in item_loan_result, with a period number and the bean's
 * remaining capital, interest and monthly payment strings.
 */
package com.lanrevo.counter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevo.computer.R;
import com.lanrevo.counter.bean.RepaymentBean;

import java.util.List;

public class LoanResultAdapter extends BaseQuickAdapter<RepaymentBean, BaseViewHolder> {

    public LoanResultAdapter( List<RepaymentBean> data) {
        super(R.layout.item_loan_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepaymentBean item) {
        // The period number is the row's adapter position plus one, so the first row reads "1".
        helper.setText(R.id.time_tv, (helper.getAdapterPosition()+1)+"" );
        helper.setText(R.id.remain_capital_tv, item.getRemainCapital());
        helper.setText(R.id.interest_tv, item.getInterest());
        helper.setText(R.id.monthPay_tv, item.getMonthPay());
    }
}
