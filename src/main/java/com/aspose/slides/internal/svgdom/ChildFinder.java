/*
 * Holds a container element plus three text fields, and searches the container's direct children
 * for an <svg> root element. Callers must assign container before searching.
 */
package com.aspose.slides.internal.svgdom;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.svgelements.SvgRootElement;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

public class ChildFinder {

    public String primaryText;


    public String secondaryText;


    public String tertiaryText;


    public SvgElement container;

    public static float unsetFloatA = -1f;

    public static float unsetFloatB = -1f;

    // Returns the first child of the container that is an <svg> element, or null.
    public final SvgRootElement findChildShape() {
        // Only direct children are visited, not deeper descendants. The search stops at the first
        // match in the list's iteration order.
        IGenericEnumerator<KeyValuePair<Integer, SvgElement>> enumerator = container.getChildren().iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair<Integer, SvgElement> pair = enumerator.next();
                if (TypeHelper.isInstance(pair.getValue(), SvgRootElement.class)) {
                    return (SvgRootElement) pair.getValue();
                }
            }
            return null;
        } finally {
            // The finally block disposes the enumerator on the early return and on the null result
            // alike.
            if (TypeHelper.isOfType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    public ChildFinder() {
        // The text fields start empty rather than null.
        this.primaryText = StringExtensions.Empty;
        this.secondaryText = StringExtensions.Empty;
        this.tertiaryText = StringExtensions.Empty;
    }

}
