// Stand-in control for the payment wrappers (com.st.wechatutils / com.st.alipay): no payment app runs here, so
// every payment answers unpaid (cancelled). Only a test's own call of setPaidForTest(true) makes it answer paid.
package com.st.helper;

public final class PayStandIn {
    private static volatile boolean paidForTest;

    private PayStandIn() {
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static boolean isPaid() {
        return paidForTest;
    }
}
