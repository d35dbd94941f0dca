package com.aspose.slides.internal.schema;

/**
 * XDR schema references: a namespace declared as x-schema:location names the XDR schema at that
 * location (x-schema:# is a schema within the document).
 */
public final class Wildcards {
    private Wildcards() {
    }

    public static boolean matches(String uri) {
        return uri.startsWith("x-schema:") && !uri.startsWith("x-schema:#");
    }
}
