/*
 * Numeric helpers for angle conversion, logarithm, random integers and factorial. d2g and g2d read
 * the scale from the AutoCalc given to the constructor, so that instance must be non-null before
 * either is called.
 */
package com.lanrevo.counter.core;

import java.math.BigDecimal;
import java.util.Random;

public class AutoCalcMath {

    public static double PI = Math.PI;
    private AutoCalc autoCalc = null;
    public AutoCalcMath(AutoCalc autoCalc) {
        this.autoCalc = autoCalc;
    }

    /**
     * Degrees to radians, rounded to the calculator's current scale but at least 20 decimals (the
     * decimal setting is for display: at 0 decimals 30 degrees would become 1 radian), where
     * rounding mode 4 is HALF_UP.
     */
    public BigDecimal d2g(BigDecimal d) {
        return d.multiply(BigDecimal.valueOf(Math.PI)).divide(BigDecimal.valueOf(180.0), Math.max(autoCalc.getNumberScale(), 20), 4);
    }
    /**
     * Inverse of d2g with the same scale rule; for example g2d(BigDecimal.valueOf(Math.PI)) gives
     * 180 to at least 20 decimals.
     */
    public BigDecimal g2d (BigDecimal g) {
        return g.multiply(BigDecimal.valueOf(180.0)).divide(BigDecimal.valueOf(Math.PI),  Math.max(autoCalc.getNumberScale(), 20), 4);
    }
    /**
     * Computed in double and converted back, so precision is that of double. A num or base of zero
     * or below, or a base of 1, gives NaN or infinity, which BigDecimal.valueOf rejects with
     * NumberFormatException.
     */
    public BigDecimal log(BigDecimal num, BigDecimal base) {
        return BigDecimal.valueOf(Math.log(num.doubleValue())/Math.log(base.doubleValue()));
    }
    /**
     * nextDouble lies in [0, 1), so rand(1L, 7L) returns a value from 1 to 6.
     */
    public Long rand(Long start, Long end) {
        return start + (long) (new Random().nextDouble() * (end - start));
    }
    public BigDecimal fact(BigDecimal num) throws AutoCalcInfiniteException {

        BigDecimal check = BigDecimal.valueOf(10000L);
        if (num.compareTo(check) >= 0) {
            throw new AutoCalcInfiniteException();
        }

        BigDecimal sum = BigDecimal.valueOf(1L);

        BigDecimal i = BigDecimal.valueOf(1L);
        // i steps by whole units from 1, so a fractional num such as 3.5 gives 3! = 6, and any num
        // below 1 returns 1.
        while (i.compareTo(num) <= 0) {
            sum = sum.multiply(i);
            i = i.add(BigDecimal.valueOf(1L));
        }

        return sum;
    }



}
