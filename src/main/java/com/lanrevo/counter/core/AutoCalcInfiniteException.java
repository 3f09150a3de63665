/*
 * Checked exception with the fixed message "Calc Infinite"; AutoCalcMath.fact throws it for
 * oversized input.
 */
package com.lanrevo.counter.core;

public class AutoCalcInfiniteException extends Exception {
    public AutoCalcInfiniteException() {
        super("Calc Infinite");
    }
}
