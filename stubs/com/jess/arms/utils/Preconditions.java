// Stand-in for com.jess.arms.utils.Preconditions (MVPArms): argument checks with formatted messages.
package com.jess.arms.utils;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Both checks build the message with String.format, unlike the MVPArms class, which fills only
     * %s placeholders as Guava does.
     */
    public static <T> T checkNotNull(T reference, String template, Object... args) {
        if (reference == null) throw new NullPointerException(String.format(template, args));
        return reference;
    }

    public static void checkState(boolean expression, String template, Object... args) {
        if (!expression) throw new IllegalStateException(String.format(template, args));
    }
}
