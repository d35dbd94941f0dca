/*
 * A combo box widget whose appearance shows only the selected option. The constructor first widens
 * the field rectangle, then renders the selected option's text over a bordered background into one
 * appearance stream. The field dictionary lists all options in /Opt, sets /V to the selected one,
 * and adds /DA and /AP. The text colour is always Color.DEFAULT.
 */
package com.aspose.slides.internal.acroform;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.FontSpec;
import com.aspose.slides.internal.formdata.ComboBoxInfo;
import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdf.PdfObjectWriter;
import com.aspose.slides.internal.pdf.PdfPage;
import com.aspose.slides.internal.pdf.PdfWriter;
import com.aspose.slides.internal.pdffont.PdfFont;

public class ComboBoxField extends FormField {
    private final Color textColor;
    private final int selectedIndex;
    private final List<String> options;
    private final FontSpec font;
    private AppearanceStream appearance;

    public ComboBoxField(PdfPage page, ComboBoxInfo info) {
        super(page, info);
        this.textColor = Color.DEFAULT;
        this.selectedIndex = info.getSelectedIndex();
        this.options = info.getOptions();
        this.font = info.getFont();
        // adjustRect must run before buildAppearance because the appearance box is taken from the
        // adjusted rectangle.
        adjustRect();
        buildAppearance();
    }

    private void buildAppearance() {
        this.appearance = new AppearanceStream(this.context);
        this.appearance.setBBox(new Rectangle(0.0f, 0.0f, getRect().getWidth(), getRect().getHeight()));
        this.appearance.setContent(createStream());
    }

    private MemoryStream createStream() {
        MemoryStream memoryStream = new MemoryStream();
        PdfWriter writer = new PdfWriter(memoryStream);
        // The background is drawn first so the text that follows is painted on top of it.
        writeBackground(writer, this.appearance.getBBox().copy());
        writeTextBlockBegin(writer);
        writeFillColor(writer, this.textColor);
        PdfFont writeFontReference = writeFontReference(writer, this.font);
        // The baseline y is the field height minus the font size minus 1; for example, height 20
        // with a 12pt font gives 7.
        writeTextMatrix(writer, (getRect().getHeight() - this.font.getSize()) - 1.0f);
        writeTextPosition(writer, 0.0f, 0.0f);
        // selectedIndex must be a valid index into options; it is read again for /V.
        writeFormattedText(writer, this.options.get_Item(this.selectedIndex), writeFontReference);
        writeTextBlockEnd(writer);
        return memoryStream;
    }

    /**
     * Grows the rectangle by 10 to the right and 2 at the bottom, clamped to the page. With a page
     * width of 595, a right edge of 590 becomes 600 and is cut back to 595.
     */
    private void adjustRect() {
        float f = getRect().getRight() + 10.0f;
        float f2 = getRect().getBottom() + 2.0f;
        float f3 = f2 > this.page.getHeight() ? this.page.getHeight() : f2;
        float f4 = f > this.page.getWidth() ? this.page.getWidth() : f;
        setRect(Rectangle.fromLTRB(getRect().getLeft(), getRect().getTop(), f4, f3).copy());
    }

    @Override
    protected int getFieldType() {
        return 2;
    }

    @Override
    protected void writeChildren(PdfObjectWriter writer) {
        this.appearance.writeTo(writer);
    }

    @Override
    protected int computeFlags() {
        // bit 18: Combo
        return super.computeFlags() | 131072;
    }

    @Override
    protected void writeTypeSpecific(PdfObjectWriter writer) {
        writer.writeText("/Opt [");
        // Each option is written as a string literal followed by a space inside the array.
        for (int i = 0; i < this.options.size(); i++) {
            writer.writeString(this.options.get_Item(i));
            writer.writeSpace();
        }
        writer.writeText("]");
        writer.writeStringEntry("/V", this.options.get_Item(this.selectedIndex));
        writer.writeTextEntry("/DA", getDefaultAppearance(this.font, this.textColor), false);
        writer.writeText("/AP");
        writer.beginDictionary();
        writer.writeToken("/N");
        writer.writeText(this.appearance.getReference());
        writer.endDictionary();
    }
}
