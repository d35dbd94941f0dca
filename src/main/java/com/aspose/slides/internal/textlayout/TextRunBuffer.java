/*
 * Collects text runs in call order. Each addRun takes the Orderer's next order value and builds a
 * TextRun from the text, the font state, the scale of gmath and the box. It then sets size, bold
 * and italic and appends the run to the list getRuns returns; clear2 empties that list.
 */
package com.aspose.slides.internal.textlayout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.content.GraphicsPath;
import com.aspose.slides.internal.content.TextRun;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.graphics.RenderState;

public class TextRunBuffer implements TextRunSink {
    private List<TextRun> runs;

    @Override
    public final List<TextRun> getRuns() {
        return runs;
    }

    private void setRuns(List<TextRun> value) {
        runs = value;
    }

    private final Orderer orderer;

    public TextRunBuffer(final Orderer orderer) {
        this.orderer = orderer;
        // A null orderer makes the constructor throw, since addRun needs an order number for every
        // run.
        if (orderer == null) {
            throw new ArgumentNullException("IOrderer instance can not be null.");
        }
        setRuns(new List<TextRun>());
    }

    @Override
    public final void addRun(String text, RenderState fontFC,
            GeometryMath gmath, float size, GraphicsPath bbox,
            boolean boldMode, boolean italicMode) {
        int orderNumber = this.orderer.nextOrder();
        TextRun run = new TextRun(text, fontFC,
                gmath.getScale(), orderNumber, bbox);
        run.setSize(size);
        run.setBold(boldMode);
        run.setItalic(italicMode);
        getRuns().addItem(run);
    }

    @Override
    public final void clear2() {
        getRuns().clear();
    }
}
