package com.aspose.slides.internal.nth;

/**
 * The an+b argument of the nth-child family of CSS selectors: it matches the 1-based positions
 * a*n+b for some n >= 0.
 */
public class NthExpression {
    private final int step;
    private final int offset;

    public NthExpression(int step, int offset) {
        this.step = step;
        this.offset = offset;
    }

    public boolean matchesIndex(int index) {
        if (step == 0) {
            return index == offset;
        }
        int diff = index - offset;
        return diff % step == 0 && diff / step >= 0;
    }

    public String toCss() {
        if (step == 0) {
            return Integer.toString(offset);
        }
        String a = step == 1 ? "" : step == -1 ? "-" : Integer.toString(step);
        if (offset == 0) {
            return a + "n";
        }
        return a + "n" + (offset > 0 ? "+" : "") + offset;
    }
}
