/*
 * A text widget whose appearance shows its text split into lines. The constructor copies the info
 * values and builds one appearance stream, drawing the lines downward from the top of the field.
 * writeTypeSpecific writes either rich-text entries (/RV, /DS) or plain entries (/DA, /DV),
 * followed by /V and /AP. computeFlags adds the rich-text bit to the base flags.
 */
package com.aspose.slides.internal.acroform;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.FontSpec;
import com.aspose.slides.internal.formdata.TextBoxInfo;
import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdf.PdfObjectWriter;
import com.aspose.slides.internal.pdf.PdfPage;
import com.aspose.slides.internal.pdf.PdfWriter;
import com.aspose.slides.internal.pdffont.PdfFont;
import com.aspose.slides.ms.System.StringExtensions;

public class TextField extends FormField {
    private static final char[] newLineChars = {'\n', '\r'};
    private final String defaultValue;
    private final Color textColor;
    private final int maxLength;
    private final String plainValue;
    private AppearanceStream appearance;
    private final boolean richText;
    private final FontSpec fontRef;

    public TextField(PdfPage page, TextBoxInfo info) {
        super(page, info);
        this.richText = info.isRichText();
        this.defaultValue = info.getDefaultValue();
        this.fontRef = info.getFont();
        this.textColor = info.getTextColor();
        this.maxLength = info.getMaxLength();
        this.plainValue = info.getText();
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
        writeTextBlockBegin(writer);
        writeFillColor(writer, this.textColor);
        PdfFont writeFontReference = writeFontReference(writer, this.fontRef);
        writeTextMatrix(writer, (getRect().getHeight() - this.fontRef.getSize()) - 1.0f);
        // Splits on both \n and \r, so each of those characters ends an entry.
        String[] lines = StringExtensions.split(this.plainValue, newLineChars);
        int i = 0;
        float previousOffset = 0.0f;
        // f is each entry's y offset below the first line and drops by the font size per entry.
        // Blank entries therefore still leave a line-height gap.
        for (float f = 0.0f; i < lines.length && !(f > getRect().getHeight()); f -= this.fontRef.getSize(), i++) {
            if (StringHelper.hasText(lines[i])) {
                // Td moves relative to the start of the previous line
                writeTextPosition(writer, 0.0f, f - previousOffset);
                // Keeping the absolute offset lets the next Td carry only the difference. With a
                // 12pt font and entries "a", "", "b", it writes Td 0 0, then Td 0 -24.
                previousOffset = f;
                writeFormattedText(writer, lines[i], writeFontReference);
            }
        }
        writeTextBlockEnd(writer);
        return memoryStream;
    }

    @Override
    protected int getFieldType() {
        return 1;
    }

    @Override
    protected void writeChildren(PdfObjectWriter writer) {
        this.appearance.writeTo(writer);
    }

    @Override
    protected int computeFlags() {
        // bit 26: RichText
        return 0 | ((this.richText ? 1 : 0) << 25) | super.computeFlags();
    }

    @Override
    protected void writeTypeSpecific(PdfObjectWriter writer) {
        // A maxLength of 0 leaves out /MaxLen.
        if (this.maxLength != 0) {
            writer.writeIntEntry("/MaxLen", this.maxLength);
        }
        if (this.richText) {
            // Rich text writes no /DA, and /RV with a fixed /DS is written only when the default
            // value is non-empty.
            if (this.defaultValue.length() != 0) {
                writer.writeStringEntry("/RV", this.defaultValue);
                writer.writeStringEntry("/DS", "font: 12pt Arial");
            }
        } else {
            writer.writeTextEntry("/DA", getDefaultAppearance(this.fontRef, this.textColor), false);
            if (this.defaultValue.length() != 0) {
                writer.writeStringEntry("/DV", this.defaultValue);
            }
        }
        writer.writeStringEntry("/V", getValue());
        writer.writeText("/AP");
        writer.beginDictionary();
        writer.writeToken("/N");
        writer.writeText(this.appearance.getReference());
        writer.endDictionary();
    }

    public final String getValue() {
        // Rich-text fields return the info text and plain fields the default value; this is what
        // /V receives.
        return this.richText ? this.plainValue : this.defaultValue;
    }
}
