/*
 * Holds three strings set at construction, plus public originInfo and dotNumResult fields that the
 * constructor leaves null for callers to fill.
 */
package com.lanrevo.counter.bean;

import java.io.Serializable;

public class CalculatorScoreBean implements Serializable {
    private String fenzi;
    private String fenfenmu;
    private String fenInterger;
    public OriginInfo originInfo;
    public String dotNumResult;

    public CalculatorScoreBean(String fenzi, String fenfenmu, String fenInterger) {
        this.fenzi = fenzi;
        this.fenfenmu = fenfenmu;
        this.fenInterger = fenInterger;
    }

    /**
     * Must be Serializable because a non-null originInfo would otherwise make serializing the
     * outer bean throw NotSerializableException; its seven public string fields have no accessors.
     */
    public static class  OriginInfo implements Serializable {
       public String zi1;
       public String mu1;
       public String op;
       public String i1;
       public String zi2;
       public String mu2;
       public String i2;
    }

    public String getFenzi() {
        return fenzi;
    }

    public void setFenzi(String fenzi) {
        this.fenzi = fenzi;
    }

    public String getFenfenmu() {
        return fenfenmu;
    }

    public void setFenfenmu(String fenfenmu) {
        this.fenfenmu = fenfenmu;
    }

    public String getFenInterger() {
        return fenInterger;
    }

    public void setFenInterger(String fenInterger) {
        this.fenInterger = fenInterger;
    }

}
