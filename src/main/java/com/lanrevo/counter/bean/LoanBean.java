/*
 * Holds loan inputs as strings plus an int calculationMethod, and is Serializable so it can travel
 * as one object. Term and rate fields start with defaults that a constructor may overwrite.
 */
package com.lanrevo.counter.bean;

import java.io.Serializable;

public class LoanBean implements Serializable {
    private String commMortgage;
    private String hafMortgage;
    /**
     * These defaults survive only where no constructor argument replaces them; the four-argument
     * constructor replaces commTime and commRate but not hafCommRate.
     */
    private String commTime="20";
    private String commRate="4.6";
    private String hafCommRate="3.25";
    private int calculationMethod=0;

    /**
     * Leaves hafMortgage null and hafCommRate at "3.25"; for example new LoanBean("100", "30",
     * "4.9", 0) ends with hafMortgage null and hafCommRate "3.25".
     */
    public LoanBean(String commMortgage, String commTime, String commRate,int calculationMethod) {
        this.commMortgage = commMortgage;
        this.commTime = commTime;
        this.commRate = commRate;
        this.calculationMethod=calculationMethod;
    }

    /**
     * Sets every field, so none of the declared defaults remain.
     */
    public LoanBean(String commMortgage, String hafMortgage, String commTime, String commRate, String hafCommRate,int calculationMethod) {
        this.commMortgage = commMortgage;
        this.hafMortgage = hafMortgage;
        this.commTime = commTime;
        this.commRate = commRate;
        this.hafCommRate = hafCommRate;
        this.calculationMethod=calculationMethod;
    }


    public String getCommMortgage() {
        return commMortgage;
    }

    public void setCommMortgage(String commMortgage) {
        this.commMortgage = commMortgage;
    }

    public String getCommTime() {
        return commTime;
    }

    public void setCommTime(String commTime) {
        this.commTime = commTime;
    }

    public String getCommRate() {
        return commRate;
    }

    public void setCommRate(String commRate) {
        this.commRate = commRate;
    }

    public int getCalculationMethod() {
        return calculationMethod;
    }

    public void setCalculationMethod(int calculationMethod) {
        this.calculationMethod = calculationMethod;
    }
    public String getHafMortgage() {
        return hafMortgage;
    }

    public void setHafMortgage(String hafMortgage) {
        this.hafMortgage = hafMortgage;
    }

    public String getHafCommRate() {
        return hafCommRate;
    }

    public void setHafCommRate(String hafCommRate) {
        this.hafCommRate = hafCommRate;
    }
}
