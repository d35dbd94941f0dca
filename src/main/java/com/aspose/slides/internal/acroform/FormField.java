/*
 * The base class for form widgets, each of which is both a form field and a page annotation. The
 * constructor takes the name, visibility and rectangle from the info object, and subclasses build
 * appearance content with the static helpers, which write raw content-stream operators. writeTo
 * writes the shared widget dictionary, gets type-specific entries from writeTypeSpecific and flags
 * from computeFlags, then closes the object. Only after that does it call writeChildren, so
 * appearance streams follow as separate objects.
 */
package com.aspose.slides.internal.acroform;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.FontSpec;
import com.aspose.slides.internal.formdata.FormFieldInfo;
import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.geometry.Span;
import com.aspose.slides.internal.pdf.PdfNames;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.PdfObjectWriter;
import com.aspose.slides.internal.pdf.PdfPage;
import com.aspose.slides.internal.pdf.PdfWriter;
import com.aspose.slides.internal.pdffont.PdfFont;
import com.aspose.slides.internal.pdffont.TrueTypeFont;
import com.aspose.slides.internal.pdffont.Type0Font;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class FormField extends PdfObject {
    private final String name;
    protected final PdfPage page;
    private final Span styleSettings = Span.EMPTY.copy();
    private int flags;
    private boolean visible = true;
    private Rectangle rect = Rectangle.EMPTY.copy();

    protected FormField(PdfPage page, FormFieldInfo info) {
        super(page.getContext());
        // Appending the object number keeps names apart for fields with the same info name; for
        // example, "Name" with object number 12 becomes "Name_12".
        this.name = StringExtensions.format("{0}_{1}", info.getName(), getObjectNumber());
        info.getStyle().copyTo(this.styleSettings);
        this.visible = info.isVisible();
        info.getRect().copyTo(this.rect);
        this.page = page;
    }

    protected static void writeTextBlockBegin(PdfWriter writer) {
        // Opens marked content, saves the graphics state and starts a text object.
        // writeTextBlockEnd closes these in reverse order, so the two calls must be paired.
        writer.writeText(" /Tx BMC\r\n  q\r\n   BT\r\n    ");
    }

    protected static void writeTextMatrix(PdfWriter writer, float f) {
        // Sets an unscaled text matrix placing x at 2 and y at the given baseline.
        writer.writeText("1 0 0 1 2 ");
        writer.writeNumber(f);
        writer.writeText(" Tm ");
    }

    /**
     * Td offsets are relative to the start of the current line, not absolute positions.
     */
    protected static void writeTextPosition(PdfWriter writer, float f, float f2) {
        writer.writeSpace();
        writer.writeNumber(f);
        writer.writeSpace();
        writer.writeNumber(f2);
        writer.writeText(" Td ");
    }

    /**
     * Fills the box black, then fills an inset box white, leaving a 1-unit border. For left and
     * top 0, right 100 and bottom 20, it writes "0 0 100 20 re f" then "1 1 98 18 re f".
     */
    protected static void writeBackground(PdfWriter writer, Rectangle rect) {
        writer.writeText("0 g ");
        writer.writeNumber(rect.getLeft());
        writer.writeSpace();
        writer.writeNumber(rect.getTop());
        writer.writeSpace();
        writer.writeNumber(rect.getRight());
        writer.writeSpace();
        writer.writeNumber(rect.getBottom());
        writer.writeText(" re f ");
        writer.writeText("1 g ");
        writer.writeNumber(1.0f + rect.getLeft());
        writer.writeSpace();
        writer.writeNumber(1.0f + rect.getTop());
        writer.writeSpace();
        writer.writeNumber(rect.getRight() - 2.0f);
        writer.writeSpace();
        writer.writeNumber(rect.getBottom() - 2.0f);
        writer.writeText(" re f ");
    }

    protected static void writeFillColor(PdfWriter writer, Color color) {
        writer.writeText(PdfWriter.formatColor(color));
        writer.writeText(" rg ");
    }

    protected static void writeTextValue(PdfWriter writer, String str, TrueTypeFont trueTypeFont) {
        // The text is passed to the font's encodeText before the string literal is written.
        trueTypeFont.encodeText(str);
        writer.writeString(str);
        writer.writeText(" Tj ");
    }

    protected static void writeTextValueWithFont(PdfWriter writer, String str, Type0Font type0Font) {
        writer.writeText("(");
        type0Font.writeTextOrGlyphs(str, writer, null);
        writer.writeText(") Tj ");
    }

    protected static void writeFormattedText(PdfWriter writer, String str, PdfFont pdfFont) {
        // Type0 fonts write the text through their own glyph writer. Any other font is cast to
        // TrueTypeFont, so a font of another kind throws ClassCastException.
        Type0Font type0Font = TypeHelper.safeCast(pdfFont, Type0Font.class);
        if (type0Font != null) {
            writeTextValueWithFont(writer, str, type0Font);
        } else {
            writeTextValue(writer, str, (TrueTypeFont) pdfFont);
        }
    }

    protected static void writeTextBlockEnd(PdfWriter writer) {
        writer.writeText("\r\n   ET\r\n  Q\r\n EMC");
    }

    private boolean hasFlags() {
        return this.flags != 0;
    }

    protected abstract int getFieldType();

    /**
     * Registers the font with the AcroForm so its resource name exists in the shared resources,
     * then writes, for a 12pt font, "/name 12 Tf".
     */
    protected final PdfFont writeFontReference(PdfWriter writer, FontSpec font) {
        writer.writeText("/");
        PdfFont pdfFont = context.getAcroForm().addFont(font);
        writer.writeText(pdfFont.getResourceName());
        writer.writeSpace();
        writer.writeNumber(font.getSize());
        writer.writeText(" Tf ");
        return pdfFont;
    }

    /**
     * Builds the /DA string as a fill colour followed by font selection, and registers the font as
     * a side effect.
     */
    protected final String getDefaultAppearance(FontSpec font, Color color) {
        PdfFont pdfFont = context.getAcroForm().addFont(font);
        return StringExtensions.format("{0} rg /{1} {2} Tf ", PdfWriter.formatColor(color), pdfFont.getResourceName(), PdfWriter.formatNumber(font.getSize()));
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        writer.recordOffset(getObjectNumber());
        writer.beginObject(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Annot");
        writer.writeEntry("/Subtype", "/Widget");
        writer.writeEntry("/P", this.page.getReference());
        writer.writeEntry("/FT", PdfNames.getFieldTypeName(getFieldType()));
        writer.writeIntEntry("/F", 4);
        // The rectangle's y is subtracted from the page height; for example, y 100 on a 792-high
        // page becomes 692.
        writer.writeRectEntry("/Rect", new Rectangle(this.rect.getX(), this.page.getHeight() - this.rect.getY(), this.rect.getWidth(), this.rect.getHeight()).copy());
        // Subclass bits and the hidden bit are OR-ed into the stored flags, and /Ff is left out
        // when the result is 0.
        this.flags |= computeFlags();
        if (hasFlags()) {
            writer.writeIntEntry("/Ff", this.flags);
        }
        writer.writeStringEntry("/T", this.name);
        writeTypeSpecific(writer);
        writer.endDictionary();
        writer.endObject();
        writeChildren(writer);
    }

    public final void setRect(Rectangle rect) {
        rect.copyTo(this.rect);
    }

    public final String getName() {
        return this.name;
    }

    protected abstract void writeChildren(PdfObjectWriter writer);

    protected int computeFlags() {
        // Hidden fields get bit value 1; subclasses OR their own bits onto this result.
        return !this.visible ? 1 : 0;
    }

    protected abstract void writeTypeSpecific(PdfObjectWriter writer);

    public final Rectangle getRect() {
        return this.rect;
    }

    public final PdfPage getPage() {
        return this.page;
    }
}
