/*
 * Contract every selector meets: match an element for an optional pseudo-element, report
 * specificity, and write CSS text.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;

public interface ISelector
{
    boolean matches(GeometryFormulas p0, String p1);
    int getSpecificity();
    String toCss();
}
