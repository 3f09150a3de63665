package com.lanrevo.counter.util;

import android.content.Context;

/**
 * Flags of the calculator screens kept in SharedPreferences.
 */
public class CalculatorSpHelper {
    private static final String SP_NAME = "calculator_sp";
    private static final String KEY_SCORE_CALCULATOR_FIRST = "score_calculator_first";

    /** True until the fraction calculator's guide has been shown once. */
    public static boolean getScoreCalculatorFirst(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_SCORE_CALCULATOR_FIRST, true);
    }

    public static void setScoreCalculatorFirst(Context context) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_SCORE_CALCULATOR_FIRST, false).apply();
    }
}
