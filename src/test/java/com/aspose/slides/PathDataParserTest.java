/*
 * Parses a group shape holding one text shape and checks the size of its text block after the
 * group transform.
 */
package com.aspose.slides;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.Collections.Generic.List;
import org.junit.Test;

public class PathDataParserTest {
    @Test
    public void groupScaleKeepsItsFraction() {
        String group = "<p:grpSp><p:grpSpPr><a:xfrm><a:off x=\"3\" y=\"1\"/><a:ext cx=\"9\" cy=\"9\"/>"
                + "<a:chOff x=\"2\" y=\"2\"/><a:chExt cx=\"9\" cy=\"9\"/></a:xfrm></p:grpSpPr>"
                + "<p:sp><p:spPr><a:xfrm><a:off x=\"100\" y=\"100\"/><a:ext cx=\"40\" cy=\"20\"/></a:xfrm></p:spPr>"
                + "<p:txBody><a:p><a:r><a:t>Hi</a:t></a:r></a:p></p:txBody></p:sp></p:grpSp>";
        // The group holds a single shape with text, so one block is expected.
        List<TextBlockLayout> blocks = PathDataParser.parse(group);
        assertEquals(1, blocks.size());
        // Sizes come back in EMU, 150 by 50 for a shape whose own extent is 40 by 20.
        assertEquals(150, blocks.get_Item(0).getWidthEmu());
        assertEquals(50, blocks.get_Item(0).getHeightEmu());
    }
}
