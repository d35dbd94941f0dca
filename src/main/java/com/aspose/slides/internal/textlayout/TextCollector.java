/*
 * Contract implemented by LineGrouper: fragments go in through addText, grouped blocks come out of
 * getLines, and two bounds values are stored alongside.
 */
package com.aspose.slides.internal.textlayout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.content.TextBlock;
import com.aspose.slides.internal.geometry.Bounds;
import com.aspose.slides.internal.textdata.DecodedText;

public interface TextCollector {
    Bounds getMainBounds();
    void addText(final DecodedText text);
    void setMainBounds(Bounds bounds);
    List<TextBlock> getLines();
    Bounds getAltBounds();
    void setAltBounds(Bounds bounds);
    void clear();
}
