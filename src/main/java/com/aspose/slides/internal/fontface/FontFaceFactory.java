/*
 * Builds a FontFace from a parsed @font-face rule: the font-family value with a surrounding quote
 * stripped from each end, and one FontFaceSource per url(...) or local(...) entry of src, in
 * order.
 */
package com.aspose.slides.internal.fontface;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css.FontFaceRule;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads an @font-face rule's font-family and src descriptors. */
public final class FontFaceFactory {
    /**
     * The \\2 backreference makes the closing quote match the opening one; group 4 is the optional
     * format, so url('a.woff') format("woff") gives a.woff and woff.
     */
    private static final Pattern SOURCE = Pattern.compile("(url|local)\\(\\s*(['\"]?)(.*?)\\2\\s*\\)(?:\\s*format\\(\\s*['\"]?([^'\")]*)['\"]?\\s*\\))?");

    private FontFaceFactory() {
    }

    public static FontFace asFontFace(FontFaceRule rule) {
        // A rule without font-family gives an empty family.
        String family = rule.getDeclarations().containsKey("font-family") ? rule.getDeclarations().get_Item("font-family") : "";
        List<FontFaceSource> sources = new List<FontFaceSource>();
        if (rule.getDeclarations().containsKey("src")) {
            Matcher m = SOURCE.matcher(rule.getDeclarations().get_Item("src"));
            while (m.find()) {
                sources.addItem(new FontFaceSource(m.group(3), m.group(4), "local".equals(m.group(1))));
            }
        }
        return new FontFace(family.replaceAll("^['\"]|['\"]$", ""), sources);
    }
}
