package com.lanrevo.counter.util;

import com.lanrevo.counter.bean.CalculatorScoreBean;
import com.lanrevo.counter.core.AutoCalc;
import com.lanrevo.counter.core.AutoCalcException;
import com.lanrevo.counter.core.AutoCalcInfiniteException;

import java.math.BigInteger;

/**
 * Arithmetic on mixed fractions as the fraction calculator enters them: an integer part (which may
 * be "-" alone, a negative sign with no digits), a numerator and a denominator, "0" for a part left
 * empty. A "0" denominator with a "0" numerator means the operand has no fraction part.
 */
public class Fraction {

    /**
     * Returns the reduced result as a mixed fraction: fenInterger is "" when the whole part is 0
     * ("-" when the result is negative), fenzi/fenfenmu are "" when there is no fraction part.
     * Division by 0 gives empty parts; calcDotNum then gives the engine's message.
     */
    public static CalculatorScoreBean fractionOper(String i1, String zi1, String mu1, String i2, String zi2, String mu2, String op) {
        BigInteger[] a = toFraction(i1, zi1, mu1);
        BigInteger[] b = toFraction(i2, zi2, mu2);
        BigInteger num;
        BigInteger den;
        switch (op == null ? "" : op) {
            case "+":
                num = a[0].multiply(b[1]).add(b[0].multiply(a[1]));
                den = a[1].multiply(b[1]);
                break;
            case "-":
                num = a[0].multiply(b[1]).subtract(b[0].multiply(a[1]));
                den = a[1].multiply(b[1]);
                break;
            case "x":
                num = a[0].multiply(b[0]);
                den = a[1].multiply(b[1]);
                break;
            case "÷":
                num = a[0].multiply(b[1]);
                den = a[1].multiply(b[0]);
                break;
            default:
                // no operator: the first operand alone
                num = a[0];
                den = a[1];
        }
        CalculatorScoreBean bean;
        if (den.signum() == 0) {
            bean = new CalculatorScoreBean("", "", "");
        } else {
            if (den.signum() < 0) {
                num = num.negate();
                den = den.negate();
            }
            BigInteger gcd = num.gcd(den);
            if (gcd.signum() != 0) {
                num = num.divide(gcd);
                den = den.divide(gcd);
            }
            BigInteger[] qr = num.abs().divideAndRemainder(den);
            String whole = qr[0].signum() == 0 ? "" : qr[0].toString();
            if (num.signum() < 0) {
                whole = "-" + whole;
            } else if (num.signum() == 0) {
                whole = "0";
            }
            boolean hasFraction = qr[1].signum() != 0;
            bean = new CalculatorScoreBean(hasFraction ? qr[1].toString() : "", hasFraction ? den.toString() : "", whole);
        }
        CalculatorScoreBean.OriginInfo info = new CalculatorScoreBean.OriginInfo();
        info.i1 = i1;
        info.zi1 = zi1;
        info.mu1 = mu1;
        info.op = op;
        info.i2 = i2;
        info.zi2 = zi2;
        info.mu2 = mu2;
        bean.originInfo = info;
        return bean;
    }

    /**
     * The decimal value of the bean's calculation, evaluated by autoCalc with its decimal and
     * scientific-notation settings; the engine's message when it cannot be computed.
     */
    public static String calcDotNum(AutoCalc autoCalc, CalculatorScoreBean bean) {
        CalculatorScoreBean.OriginInfo info = bean.originInfo;
        String op = "x".equals(info.op) ? "×" : "-".equals(info.op) ? "−" : info.op;
        String expression = "(" + operand(info.i1, info.zi1, info.mu1) + ")";
        if (op != null && !op.isEmpty()) {
            expression += op + "(" + operand(info.i2, info.zi2, info.mu2) + ")";
        }
        try {
            return autoCalc.calcToString(expression);
        } catch (AutoCalcException e) {
            return e.getMessage();
        } catch (AutoCalcInfiniteException e) {
            return "超出范围";
        }
    }

    private static String operand(String i, String zi, String mu) {
        boolean negative = i.startsWith("-");
        String whole = negative ? i.substring(1) : i;
        if (whole.isEmpty()) {
            whole = "0";
        }
        String value = isZero(zi) && isZero(mu) ? whole : whole + "+" + zi + "÷" + mu;
        return negative ? "−(" + value + ")" : value;
    }

    /** {numerator, denominator} of a mixed operand; the sign of the integer part applies to all of it. */
    private static BigInteger[] toFraction(String i, String zi, String mu) {
        boolean negative = i.startsWith("-");
        String whole = negative ? i.substring(1) : i;
        BigInteger w = whole.isEmpty() ? BigInteger.ZERO : new BigInteger(whole);
        BigInteger n = BigInteger.ZERO;
        BigInteger d = BigInteger.ONE;
        if (!(isZero(zi) && isZero(mu))) {
            n = new BigInteger(zi);
            d = new BigInteger(mu);
        }
        BigInteger num = w.multiply(d).add(n);
        return new BigInteger[]{negative ? num.negate() : num, d};
    }

    private static boolean isZero(String s) {
        return s == null || s.isEmpty() || "0".equals(s);
    }
}
