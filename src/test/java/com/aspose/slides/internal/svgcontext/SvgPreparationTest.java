/*
 * Covers steps that prepare an SVG tree for rendering: viewport fitting by preserveAspectRatio,
 * style sheet parsing, conditional attributes, paint references and use/symbol expansion. Each
 * test builds its inputs directly and calls static helpers or a fresh IdResolver, so tests share
 * no state.
 */
package com.aspose.slides.internal.svgcontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.css.FontFaceRule;
import com.aspose.slides.internal.css.StyleRule;
import com.aspose.slides.internal.css.StyleSheet;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.fontface.FontFace;
import com.aspose.slides.internal.fontface.FontFaceFactory;
import com.aspose.slides.internal.helpers.PaintHelper;
import com.aspose.slides.internal.svgdom.ElementFactory;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgelements.UseElement;
import com.aspose.slides.internal.svgrender.IdResolver;
import com.aspose.slides.internal.svgtypes.AspectRatio;
import com.aspose.slides.internal.units.RectMath;
import org.junit.Test;

public class SvgPreparationTest {
    @Test
    public void aspectRatioMeetCentresAndSliceCovers() {
        GeometryMath content = new GeometryMath(0, 0, 10, 5);
        GeometryMath port = new GeometryMath(0, 0, 20, 20);
        // Fitting 10x5 content into a 20x20 port, meet takes the smaller scale min(20/10, 20/5) =
        // 2, giving 20x10 centred at y = (20 - 10) / 2 = 5.
        GeometryMath meet = RectMath.fit(AspectRatio.parse("xMidYMid meet"), content, port);
        assertEquals(20f, meet.getWidth(), 1e-4f);
        assertEquals(5f, meet.getY(), 1e-4f);
        // slice takes the larger scale 4, giving 40x20 that overflows the port, and xMin keeps x
        // at 0.
        GeometryMath slice = RectMath.fit(AspectRatio.parse("xMinYMin slice"), content, port);
        assertEquals(40f, slice.getWidth(), 1e-4f);
        assertEquals(0f, slice.getX(), 1e-4f);
        // none scales each axis on its own, so the height fills the port's 20.
        assertEquals(20f, RectMath.fit(AspectRatio.parse("none"), content, port).getHeight(), 1e-4f);
    }

    @Test
    public void styleSheetKeepsStyleAndFontFaceRulesOnly() {
        StyleSheet sheet = new StyleSheet();
        // The comment and the @media block are dropped, leaving one style rule and one @font-face
        // rule; the property name Stroke is stored in lower case.
        sheet.addRules("/* c { } */ @media print { .a { fill: red } } .a, .b { fill: blue; Stroke: red }"
                + " @font-face { font-family: 'Web'; src: local(Arial), url(\"f.woff\") format(\"woff\") }");
        assertEquals(2, sheet.getRules().size());
        StyleRule rule = (StyleRule) sheet.getRules().get_Item(0);
        assertEquals(".a, .b", rule.getSelectorText());
        assertEquals("red", rule.getDeclarations().get_Item("stroke"));
        // local(Arial) becomes the first source, marked local; in the second source the url and
        // format lose their quotes.
        FontFace face = FontFaceFactory.asFontFace((FontFaceRule) sheet.getRules().get_Item(1));
        assertEquals("Web", face.getFamily());
        assertTrue(face.getSources().get_Item(0).isLocal());
        assertEquals("f.woff", face.getSources().get_Item(1).getUrl());
        assertEquals("woff", face.getSources().get_Item(1).getFormat());
    }

    @Test
    public void conditionalAttributesDecideRendering() {
        PaintableElement element = new PaintableElement("g");
        assertTrue(SvgTreeUtils.passesConditions(element));
        // An element without conditional attributes passes, and requiring this extension makes it
        // fail.
        element.attributes.setValue("requiredExtensions", "http://example.org/ext");
        assertFalse(SvgTreeUtils.passesConditions(element));
        // A defs element is not renderable on its own.
        assertFalse(SvgTreeUtils.isRenderable(new PaintableElement("defs")));
    }

    @Test
    public void paintReferenceIgnoresItsFallbackColour() {
        // The fallback colour after url(#g) is ignored and only the id is returned.
        assertEquals("g", PaintHelper.extractId("url(#g) red"));
        assertFalse(PaintHelper.hasPaint("none"));
    }

    @Test
    public void symbolUsedTwiceKeepsEachUsePosition() {
        IdResolver ids = new IdResolver();
        SvgElement symbol = ElementFactory.create("symbol");
        // The symbol is registered under id "s" so each use can resolve "#s".
        ids.getElementsById().set_Item("s", symbol);
        SvgElement[] copies = new SvgElement[2];
        for (int i = 0; i < 2; i++) {
            UseElement use = new UseElement();
            use.setHref("#s");
            use.attributes.setValue("x", String.valueOf(10 * (i + 1)));
            // Each resolveUse returns a new tree; the symbol's copy sits two levels down and takes
            // that use's x.
            copies[i] = use.resolveUse(ids).getChildren().getAt(0).getChildren().getAt(0);
        }
        assertEquals("10", copies[0].attributes.getValue("x"));
        assertEquals("20", copies[1].attributes.getValue("x"));
        // The copies got 10 and 20 while the registered symbol has no x, so each use works on its
        // own copy.
        assertFalse(symbol.attributes.hasKey("x"));
    }
}
