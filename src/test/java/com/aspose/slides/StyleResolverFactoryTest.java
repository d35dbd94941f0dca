/*
 * Resolves a single "rect" node whose style attribute declares fill twice. The test checks that
 * the later declaration, "blue", is the one the resolver returns.
 */
package com.aspose.slides;

import static org.junit.Assert.*;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

import org.junit.Test;

public class StyleResolverFactoryTest
{
    @Test
    public void repeatedPropertyInStyleAttributeKeepsTheLastValue()
    {
        Dictionary<String, String> attributes = new Dictionary<String, String>();
        // Both declarations share one attribute string, separated by a semicolon.
        attributes.addItem("style", "fill:red; fill:blue");
        List<StyleResolverFactory.StyleNode> parents = new List<StyleResolverFactory.StyleNode>();
        parents.addItem(new StyleResolverFactory.StyleNode("rect", attributes));

        StyleResolverFactory.StyleResolver resolver = new StyleResolverFactory().resolve(parents, null);

        assertEquals("blue", resolver.getValue("fill"));
    }
}
