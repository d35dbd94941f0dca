/*
 * Builds the box for a list marker. If a symbol matches the context's marker type, the box is a
 * text box holding that symbol's text; otherwise it is a marker box drawn from the type. Each
 * getCurrentCase call builds a new box and stores it as the current case, and complete records
 * which branch was taken.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.boxes.Box;
import com.aspose.slides.internal.boxes.MarkerBox;
import com.aspose.slides.internal.boxes.TextBox;
import com.aspose.slides.internal.layoutcore.MarkerSymbol;
import com.aspose.slides.internal.layoutcore.RenderContext;
import com.aspose.slides.internal.layoutmodel.MarkerModel;

public class MarkerLayout extends LayoutBase {
    public MarkerLayout(MarkerModel sequence) {
        super(sequence);
    }

    private Box createMarker() {
        MarkerSymbol symbol = getSymbols().findSymbol(this.context.getMarkerType());
        int width = this.getWidth();
        TextBox box;
        int textWidth;

        if (symbol != null) {
            String text = symbol.getText();
            box = new TextBox();
            textWidth = this.measureText(text);
            box.setMaxWidth(width);
            // The text is limited to the available width, but the box width is the full measured
            // text width, which may be larger.
            box.setTextRange(text, 0, width);
            box.setWidth(textWidth);
            this.complete = true;
        } else {
            box = new MarkerBox(this.context.getMarkerType(), this.metrics);
            // With no symbol, the box is as wide as three "M" characters.
            textWidth = this.measureText("MMM");
            box.setMaxWidth(width);
            box.setWidth(textWidth);
            this.complete = false;
        }

        // Both kinds of box get their metrics written the same way before being returned.
        this.writeMetrics(box);
        return box;
    }

    @Override
    public Box getCurrentCase(RenderContext renderContext) {
        Box marker = this.currentCase = this.createMarker();
        return marker;
    }
}
