/*
 * Checks that SvgElement.deepCopy rebuilds a subtree with the element classes ElementFactory gives
 * each tag, keeping attributes and relinking parents.
 */
package com.aspose.slides.internal.svgdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.svgshapes.CircleElement;
import org.junit.Test;

public class SvgElementTest {
    @Test
    public void deepCopyRecreatesClassesAndKeepsAttributes() {
        SvgElement group = ElementFactory.create("g");
        SvgElement circle = ElementFactory.create("circle");
        circle.attributes.setValue("r", "5");
        group.addChild(circle);
        SvgElement copy = group.deepCopy();
        SvgElement child = copy.getChildren().getAt(0);
        // The copied child is again a CircleElement, not a plain SvgElement, and its parent is the
        // copied group rather than the original.
        assertTrue(child instanceof CircleElement);
        assertEquals("5", child.attributes.getValue("r"));
        assertSame(copy, child.parent);
    }
}
