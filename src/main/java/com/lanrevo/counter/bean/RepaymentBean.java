/*
 * Holds one repayment period's interest, capital, monthly payment and remaining capital as
 * strings; being Serializable lets the whole bean pass through Java serialization.
 */
package com.lanrevo.counter.bean;

import java.io.Serializable;

public class RepaymentBean implements Serializable {
    private String remainCapital;//剩余本金
    private String interest;//利息
    private String capital;//本金
    private String monthPay;//月供

    /**
     * Leaves remainCapital null, so getRemainCapital returns null unless setRemainCapital is
     * called.
     */
    public RepaymentBean(String interest, String capital, String monthPay) {
        this.interest = interest;
        this.capital = capital;
        this.monthPay = monthPay;
    }

    /**
     * remainCapital comes last in the argument order although it is declared first, so callers
     * pass interest, capital, monthPay, then remainCapital.
     */
    public RepaymentBean(String interest, String capital, String monthPay, String remainCapital) {
        this.interest = interest;
        this.capital = capital;
        this.monthPay = monthPay;
        this.remainCapital = remainCapital;
    }

    public String getRemainCapital() {
        return remainCapital;
    }

    public void setRemainCapital(String remainCapital) {
        this.remainCapital = remainCapital;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getMonthPay() {
        return monthPay;
    }

    public void setMonthPay(String monthPay) {
        this.monthPay = monthPay;
    }

}
