/*
 * Checked exception that carries only a caller-supplied message string.
 */
package com.lanrevo.counter.core;

public class AutoCalcException extends Exception {
    public AutoCalcException(String msg) {
        super(msg);
    }
}
