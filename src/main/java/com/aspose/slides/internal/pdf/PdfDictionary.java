package com.aspose.slides.internal.pdf;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A dictionary object; entries are written in the order they were first put.
 */
public class PdfDictionary extends PdfObject {
    private final LinkedHashMap<PdfName, PdfObject> entries = new LinkedHashMap<PdfName, PdfObject>();

    public final void put(PdfName key, PdfObject value) {
        entries.put(key, value);
    }

    /**
     * Returns null when the key is absent.
     */
    public final PdfObject get(PdfName key) {
        return entries.get(key);
    }

    /**
     * The entry as stored: this model holds no indirect references, so it is the entry itself.
     */
    public final PdfObject getRaw(PdfName key) {
        return entries.get(key);
    }

    public final String getString(PdfName key) {
        PdfObject value = get(key);
        return value == null ? null : ((PdfString) value).getValue();
    }

    /**
     * An absent entry gives 0.
     */
    public final int getInt(PdfName key) {
        PdfObject value = get(key);
        return value == null ? 0 : ((PdfNumber) value).intValue();
    }

    @Override
    public void write(PdfWriter writer) {
        writer.beginDictionary();
        for (Map.Entry<PdfName, PdfObject> entry : entries.entrySet()) {
            writer.writeObject(entry.getKey());
            writer.writeSpace();
            writer.writeObject(entry.getValue());
            writer.writeSpace();
        }
        writer.endDict();
    }
}
