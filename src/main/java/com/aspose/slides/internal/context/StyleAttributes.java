package com.aspose.slides.internal.context;

/** Inline style attribute text ("a: 1; b: 2"). */
public final class StyleAttributes {
    private StyleAttributes() {
    }

    /** The declarations without comments, each trimmed, joined by ';'. */
    public static String parseInline(String style) {
        StringBuilder result = new StringBuilder();
        for (String declaration : style.replaceAll("(?s)/\\*.*?\\*/", "").split(";")) {
            if (!declaration.trim().isEmpty()) {
                result.append(result.length() > 0 ? ";" : "").append(declaration.trim());
            }
        }
        return result.toString();
    }
}
