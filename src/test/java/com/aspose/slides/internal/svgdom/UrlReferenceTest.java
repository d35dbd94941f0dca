/*
 * UrlReference.extractId takes the referenced id from a paint value written as url(#id), with
 * surrounding spaces trimmed, and from a bare #id href.
 */
package com.aspose.slides.internal.svgdom;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlReferenceTest {
    @Test
    public void paintReferenceDropsUrlWrapperAndHash() {
        assertEquals("grad1", UrlReference.extractId(" url( #grad1 ) "));
    }

    @Test
    public void hrefDropsOnlyTheHash() {
        assertEquals("sym", UrlReference.extractId("#sym"));
    }
}
