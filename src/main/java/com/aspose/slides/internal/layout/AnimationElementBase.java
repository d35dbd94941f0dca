/*
 * Lays out one text run as a single text box sized from font metrics. init must run first, because
 * it builds the FontMetrics that measureText, resolveSegment and both box builders read.
 * getCurrentCase builds the displayed box from the text source. getCaseState copies the current
 * case's geometry and properties into a fresh box, then writeMetrics writes the text back, records
 * by how much the measured text overruns the box width, and sets line spacing from that width.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.boxes.Box;
import com.aspose.slides.internal.boxes.TextBox;
import com.aspose.slides.internal.elements.BoxProperties;
import com.aspose.slides.internal.fonts.FontMetrics;
import com.aspose.slides.internal.fonts.FontProvider;
import com.aspose.slides.internal.fonts.FontSource;
import com.aspose.slides.internal.layoutcore.BoxStyling;
import com.aspose.slides.internal.layoutcore.RenderContext;
import com.aspose.slides.internal.layoutmodel.TextRunModel;
import com.aspose.slides.internal.spacing.Spacing;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class AnimationElementBase extends LayoutEngineBase {
    /**
     * Set only by init, so it is null until init has run.
     */
    private FontMetrics fontMetrics;
    private TextRunModel runModel;

    public AnimationElementBase(TextRunModel frames) {
        super(frames);
        this.runModel = frames;
    }

    private int measureText(String text) {
        // Adds up each character's own width from the metrics, so an empty string gives 0 and
        // three characters of width 5 give 15.
        int total = 0;

        for (int i = 0; i < text.length(); ++i) {
            total += this.fontMetrics.getCharWidth(text.charAt(i));
        }

        return total;
    }

    private void writeMetrics(TextBox target) {
        target.reset();
        target.setText(this.getTextSource().getText(), 0);
        // Overflow is the measured width minus the box width: text measuring 120 in a box 100 wide
        // gives 20, and text that fits gives zero or a negative value.
        target.setOverflow(this.measureText(target.getText()) - target.getWidth());
        // The line state's spacing follows the box width, not the measured text width.
        this.lineState.spacing = Spacing.fromWidth(target.getWidth());
    }

    @Override
    public void init() {
        FontProvider provider = this.runModel.getDocument().getFontProvider();
        // Only the first source is used below, so an empty source array makes the next line throw.
        FontSource[] sources = this.runModel.getFont().getSources(provider);
        // The size is resolved against this engine, and the first source's style is passed along
        // with it.
        this.fontMetrics = provider.createMetrics(sources[0], this.runModel.getFont().size.resolve(this), sources[0].getStyle());
        this.setPendingRun(this.runModel.getBoxStyle());
    }

    @Override
    protected Run resolveSegment(RenderContext context) {
        // The color format is resolved against this engine before being turned into an ARGB value
        // for the run.
        return new Run(this.fontMetrics, this.runModel.getColorFormat().resolve(this).getColor().toArgb(this), this.runModel.getFontStyle(), this.runModel.getUnderline(), this.runModel.getStrikethrough(), this.runModel.getBaselineOffset(), context.getOptions());
    }

    @Override
    public Box getCurrentCase(RenderContext context) {
        TextBox box = new TextBox();
        String text = this.getTextSource().getText();
        int width = this.measureText(text);
        box.setText(text, 0);
        box.setWidth(width);
        // Height is ascent minus descent, so an ascent of 800 and a descent of -200 give a height
        // of 1000 with the baseline at 800.
        box.setHeight(this.fontMetrics.getAscent() - this.fontMetrics.getDescent());
        box.setBaseline(this.fontMetrics.getAscent());
        BoxStyling.applyFontMetrics(box, this.fontMetrics);
        box.setProperty(BoxProperties.STYLE, this.runModel.getStyle().ch());
        BoxStyling.applyFill(box, this.runModel.getFill());
        BoxStyling.applyTextColor(box, this.runModel.getTextColor());
        return box;
    }

    @Override
    protected Box getCaseState() {
        // Needs a TextBox as the current case, such as one built by getCurrentCase; any other box
        // type fails the cast.
        TextBox current = (TextBox) this.currentCase;
        TextBox box = new TextBox();
        BoxStyling.applyMargins(box, this.runModel.getMargins());
        box.setWidth(current.getWidth());
        box.setHeight(current.getHeight());
        box.setOffset(current.getOffset());
        box.setBaseline(current.getBaseline());
        box.setProperty(BoxProperties.STYLE, this.runModel.getStyle().ch());
        // Each copied entry replaces a key already set, so STYLE ends up with the current case's
        // value if that box carries one.
        Dictionary.Enumerator<Integer, Object> enumerator = current.getProperties().iterator();

        try {
            while (enumerator.hasNext()) {
                KeyValuePair pair = enumerator.next();
                ((Dictionary) box.getProperties()).set_Item(pair.getKey(), pair.getValue());
            }
        } finally {
            // Disposal sits in finally, so the enumerator is released even when copying throws.
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }

        }

        // Runs after the copy, so its reset and the values it writes are applied last.
        this.writeMetrics(box);
        return box;
    }
}
