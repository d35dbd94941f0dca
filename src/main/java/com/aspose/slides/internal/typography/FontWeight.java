package com.aspose.slides.internal.typography;

/** CSS font-weight values as numbers (100-900). */
public final class FontWeight {
    private FontWeight() {
    }

    /** normal 400, bold 700, bolder 700, lighter 100, a number as written; anything else 400. */
    public static int parse(String value) {
        String v = value == null ? "" : value.trim().toLowerCase();
        switch (v) {
            case "bold":
            case "bolder":
                return 700;
            case "lighter":
                return 100;
            default:
                try {
                    return Integer.parseInt(v);
                } catch (NumberFormatException e) {
                    return 400;
                }
        }
    }

    /** 600 and heavier count as bold. */
    public static boolean isBoldWeight(int weight) {
        return weight >= 600;
    }
}
