package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.navigation.NodeNavigator;

/**
 * Comparisons of XPath values. Operator codes follow XPath's own order of operators: or 1, and 2,
 * = 3, != 4.
 */
public final class LogicalExpr {
    public static final int EQ = 3;
    public static final int NE = 4;

    private LogicalExpr() {
    }

    /**
     * A comparison of two values under an operator code.
     */
    public abstract static class ComparisonDelegate {
        public abstract boolean invoke(int op, Object left, Object right);

        public abstract String getDelegateId();
    }

    /**
     * A result tree fragment (a navigator on it; its text) against a boolean: the fragment is true
     * when its text is not empty; = holds when both agree, != when they differ.
     */
    public static boolean cmpRtfBoolE(int op, Object rtf, Object bool) {
        boolean left = ((NodeNavigator) rtf).getValue().length() != 0;
        boolean right = (Boolean) bool;
        return (op == EQ) == (left == right);
    }
}
