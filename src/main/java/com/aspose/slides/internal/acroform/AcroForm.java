/*
 * Collects the interactive form fields of a PDF export and writes the form dictionary. The
 * addCheckBox, addComboBox and addTextField methods each build a field for a page, register it as
 * an annotation on that page, and store it by name. While fields build their appearances, they
 * register fonts here through addFont. writeTo emits the dictionary with the /Fields array and the
 * /DR font resources, then writes each stored field object after it. writeResources is also called
 * by every appearance stream for its /Resources.
 */
package com.aspose.slides.internal.acroform;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.common.StringKeySortedList;
import com.aspose.slides.internal.drawing.FontSpec;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.formdata.CheckBoxInfo;
import com.aspose.slides.internal.formdata.ComboBoxInfo;
import com.aspose.slides.internal.formdata.TextBoxInfo;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.PdfObjectWriter;
import com.aspose.slides.internal.pdf.PdfPage;
import com.aspose.slides.internal.pdf.PdfWriter;
import com.aspose.slides.internal.pdffont.PdfFont;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.signature.SignatureField;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

public class AcroForm extends PdfObject {
    private boolean signatureAdded;
    private String signatureReference;
    /**
     * Keyed by the field's name, so values iterate in key order, which sets both the /Fields order
     * and the order in which field objects are written.
     */
    private final SortedList<String, FormField> fields = new SortedList<>();
    /**
     * Shared font resources keyed by resource name. Fields fill this while building appearances,
     * and every writeResources call reads it.
     */
    private final SortedList<String, PdfFont> fonts = new StringKeySortedList<>();

    public AcroForm(PdfExportContext context) {
        super(context);
    }

    /**
     * Writes each field reference followed by a space, then the signature reference if one was
     * set. For two fields with references A and B and no signature, this gives "[ A B  ]".
     */
    private String buildFieldsString() {
        TextBuilder builder = new TextBuilder();
        builder.append("[ ");
        IGenericEnumerator<FormField> enumerator = fields.getValues().iterator();
        try {
            while (enumerator.hasNext()) {
                builder.append(enumerator.next().getReference());
                builder.append(" ");
            }
        } finally {
            // The enumerator is released only when it implements IDisposable, and the finally
            // block runs even if reading a reference throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        if (signatureAdded) {
            builder.append(signatureReference);
            builder.append(" ");
        }
        builder.append(" ]");
        return builder.toString();
    }

    private void addField(FormField formField) {
        formField.getPage().addAnnotation(formField);
        // A duplicate name throws ArgumentException instead of overwriting the stored field.
        if (fields.containsKey(formField.getName())) {
            throw new ArgumentException("Names must be unique.");
        }
        fields.addItem(formField.getName(), formField);
    }

    public final PdfFont addFont(FontSpec font) {
        PdfFont pdfFont = context.getFontManager().getPdfFont(font, true, getContext().getOptions().getFontOptions());
        // A font whose resource name is already present replaces the earlier entry, so each name
        // appears once in the resource dictionary.
        fonts.set_Item(pdfFont.getResourceName(), pdfFont);
        return pdfFont;
    }

    public final void setSignatureField(SignatureField signatureField) {
        signatureAdded = true;
        signatureReference = signatureField.getReference();
    }

    public final void writeResources(PdfWriter writer, String key) {
        // With no fonts nothing is written, not even the key, so the caller's dictionary simply
        // lacks that entry.
        if (fonts.size() == 0) {
            return;
        }
        writer.writeText(key);
        writer.beginDictionary();
        writer.writeText("/Font");
        writer.beginDictionary();
        IGenericEnumerator<PdfFont> enumerator = fonts.getValues().iterator();
        try {
            while (enumerator.hasNext()) {
                PdfFont pdfFont = enumerator.next();
                // Each entry maps /name to the font's object reference, which is the name the Tf
                // operators in appearance content refer to.
                writer.writeEntry(StringExtensions.format("/{0}", pdfFont.getResourceName()), pdfFont.getReference());
            }
        } finally {
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.endDictionary();
        writer.endDictionary();
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        writer.beginObject(this);
        writer.beginDictionary();
        // /SigFlags appears only after setSignatureField has been called.
        if (signatureAdded) {
            writer.writeIntEntry("/SigFlags", 2);
        }
        writer.writeEntry("/Fields", buildFieldsString());
        writeResources(writer, "/DR");
        writer.endDictionary();
        writer.endObject();
        // Field objects follow the closed form object, and each field in turn writes its own
        // appearance streams.
        IGenericEnumerator<FormField> enumerator = fields.getValues().iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeTo(writer);
            }
        } finally {
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    public final void addCheckBox(CheckBoxInfo info, PdfPage page) {
        addField(new CheckBoxField(page, info));
    }

    public final void addComboBox(ComboBoxInfo info, PdfPage page) {
        addField(new ComboBoxField(page, info));
    }

    public final void addTextField(TextBoxInfo info, PdfPage page) {
        addField(new TextField(page, info));
    }
}
