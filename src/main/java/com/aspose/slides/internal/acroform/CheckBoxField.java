/*
 * A checkbox widget with two appearance streams built in the constructor. The off state shows only
 * the bordered background, and the on state adds an X drawn as two strokes. The field dictionary
 * maps /Off and /On to these streams and picks the current one in /AS from the checked flag.
 * writeChildren then writes both streams after the field object.
 */
package com.aspose.slides.internal.acroform;

import com.aspose.slides.internal.formdata.CheckBoxInfo;
import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdf.PdfObjectWriter;
import com.aspose.slides.internal.pdf.PdfPage;
import com.aspose.slides.internal.pdf.PdfWriter;

public class CheckBoxField extends FormField {
    private AppearanceStream onAppearance;
    private AppearanceStream offAppearance;
    private boolean checked = false;

    public CheckBoxField(PdfPage page, CheckBoxInfo info) {
        super(page, info);
        this.checked = info.isChecked();
        buildAppearances();
    }

    /**
     * Sets the stroke colour to black, then draws one line from top-left to bottom-right and one
     * from bottom-left to top-right, each ended with s.
     */
    private static void writeCheckMarkAppearance(PdfWriter writer, Rectangle rect) {
        writer.writeText("0 G ");
        writer.writeNumber(rect.getLeft());
        writer.writeSpace();
        writer.writeNumber(rect.getTop());
        writer.writeText(" m ");
        writer.writeNumber(rect.getRight());
        writer.writeSpace();
        writer.writeNumber(rect.getBottom());
        writer.writeText(" l s ");
        writer.writeNumber(rect.getLeft());
        writer.writeSpace();
        writer.writeNumber(rect.getBottom());
        writer.writeText(" m ");
        writer.writeNumber(rect.getRight());
        writer.writeSpace();
        writer.writeNumber(rect.getTop());
        writer.writeText(" l s ");
    }

    private void buildAppearances() {
        // The box sits at the origin with the field's width and height, so appearance coordinates
        // are local to the widget rather than positions on the page.
        Rectangle bbox = new Rectangle(0.0f, 0.0f, getRect().getWidth(), getRect().getHeight());
        this.offAppearance = new AppearanceStream(this.context);
        this.offAppearance.setBBox(bbox.copy());
        this.offAppearance.setContent(new MemoryStream());
        writeBackground(new PdfWriter(this.offAppearance.getContent()), this.offAppearance.getBBox().copy());
        this.onAppearance = new AppearanceStream(this.context);
        this.onAppearance.setBBox(bbox.copy());
        this.onAppearance.setContent(new MemoryStream());
        // The on stream uses a single writer, so the check mark is drawn over the background
        // within the same content.
        PdfWriter writer = new PdfWriter(this.onAppearance.getContent());
        writeBackground(writer, bbox.copy());
        writeCheckMarkAppearance(writer, bbox.copy());
    }

    @Override
    protected int getFieldType() {
        // The field type code that FormField.writeTo passes to PdfNames.getFieldTypeName.
        return 0;
    }

    @Override
    protected void writeChildren(PdfObjectWriter writer) {
        this.onAppearance.writeTo(writer);
        this.offAppearance.writeTo(writer);
    }

    @Override
    protected void writeTypeSpecific(PdfObjectWriter writer) {
        if (this.checked) {
            writer.writeEntry("/DV", this.checked ? "/On" : "/Off");
        }
        writer.writeText("/AP");
        writer.beginDictionary();
        writer.writeText("/N");
        writer.beginDictionary();
        writer.writeToken("/Off");
        writer.writeToken(this.offAppearance.getReference());
        writer.writeToken("/On");
        writer.writeToken(this.onAppearance.getReference());
        writer.endDictionary();
        writer.endDictionary();
        // /AS must name a key of the /N dictionary written above, so it is either /Off or /On.
        writer.writeEntry("/AS", !this.checked ? "/Off" : "/On");
    }
}
