/*
 * Carries no fields, so an instance conveys only its type.
 */
package com.lanrevo.counter.bean;

public class CalculatorSettingEvt {
}
