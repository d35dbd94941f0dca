package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.FontCandidate;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgdom.SvgLoadException;
import com.aspose.slides.internal.svgdom.UrlReference;
import com.aspose.slides.internal.svgrender.IdResolver;

/**
 * The document the paint servers look their xlink:href targets up in, with the SVG fonts it
 * defines by family name.
 */
public class SvgDocument extends IdResolver {
    private final Dictionary<String, List<FontCandidate>> fontMap = new Dictionary<String, List<FontCandidate>>();

    public final SvgElement getElementById(String id) {
        return resolve(id);
    }

    /** The element a reference ("url(#id)", "#id" or an id) names, or null. */
    public final SvgElement getResource(String reference) {
        return reference == null ? null : resolve(UrlReference.extractId(reference));
    }

    /** The element with the id; null when there is none, unless required (then it throws). */
    public final SvgElement findResource(String id, boolean required) {
        SvgElement element = resolve(id);
        if (element == null && required) {
            throw new SvgLoadException("Resource not found: " + id);
        }
        return element;
    }

    public final Dictionary<String, List<FontCandidate>> getFontMap() {
        return fontMap;
    }
}
