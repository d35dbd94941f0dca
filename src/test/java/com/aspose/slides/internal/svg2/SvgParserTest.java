/*
 * Parses SVG markup and inline style text. Element tags become their element classes with their
 * attributes kept, character data becomes text nodes among the children, and a font shorthand is
 * split into longhand properties.
 */
package com.aspose.slides.internal.svg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgelements.SvgRootElement;
import com.aspose.slides.internal.svgshapes.CircleElement;
import com.aspose.slides.internal.svgtext.SvgTextNode;
import org.junit.Test;

public class SvgParserTest {
    @Test
    public void tagsBecomeTheirElementClassesAndTextBecomesNodes() {
        // findChildShape on the parse result reaches the svg root; the g is its first child.
        SvgRootElement svg = SvgParser.parse("<svg><g><circle r='5'/>hi</g></svg>").findChildShape();
        SvgElement group = svg.getChildren().getAt(0);
        assertTrue(group.getChildren().getAt(0) instanceof CircleElement);
        assertEquals("5", group.getChildren().getAt(0).attributes.getValue("r"));
        // The text "hi" follows the circle, so it is the group's second child.
        assertEquals("hi", ((SvgTextNode) group.getChildren().getAt(1)).text);
    }

    @Test
    public void fontShorthandWithLineHeightKeepsTheFamily() {
        Dictionary<String, String> style = new Dictionary<String, String>();
        // In "12.5px/14px Arial" the size comes before the slash and the line height after it; the
        // family that follows the line height must still be read.
        SvgParser.parseStyle(style, "font: 12.5px/14px Arial");
        assertEquals("12.5px", style.get_Item("font-size"));
        assertEquals("Arial", style.get_Item("font-family"));
    }
}
