package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgrender.IdResolver;

/**
 * The document the paint servers look their xlink:href targets up in.
 */
public class SvgDocument extends IdResolver {
    public final SvgElement getElementById(String id) {
        return resolve(id);
    }
}
