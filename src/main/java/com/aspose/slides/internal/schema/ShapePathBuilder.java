package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Decimal;

/**
 * The facets checker of a built-in type: normalizes the whitespace of the text before it is read
 * (the type's whiteSpace facet) and checks a read value against the bounds the type builds in.
 * Errors are returned, not thrown; null means the check passed.
 */
public abstract class ShapePathBuilder {

    /**
     * Lexical check: value[0] is replaced by its whitespace-normalized form (replace: each tab, CR
     * and LF becomes a space; collapse: runs of spaces become one, leading and trailing ones go).
     */
    public RuntimeException parseString(String[] value, TypeInfo type) {
        String s = value[0];
        if (s == null) {
            return null;
        }
        int whitespace = type.getKind();
        if (whitespace == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        boolean pendingSpace = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            boolean space = c == ' ' || c == '\t' || c == '\r' || c == '\n';
            if (whitespace == 1) {
                sb.append(space ? ' ' : c);
            } else if (space) {
                pendingSpace = sb.length() > 0;
            } else {
                if (pendingSpace) {
                    sb.append(' ');
                    pendingSpace = false;
                }
                sb.append(c);
            }
        }
        value[0] = sb.toString();
        return null;
    }

    /** Value check of a read value against the type's bounds. */
    public abstract RuntimeException checkRange(Decimal value, TypeInfo type);

    public RuntimeException checkShortRange(short value, TypeInfo type) {
        return checkRange(Decimal.fromShort(value), type);
    }
}
