/*
 * Collects the "sheet" children of a container into an ordered list of SheetEntry objects and
 * writes them back in that order. parseContent hands the reader to a new SheetEntry for each child
 * named "sheet" and skips every other child. resetFields starts the list empty. The factory built
 * in initDelegates appends a blank entry to the same list through addSheet. writeContent writes
 * each entry under the "ssml" prefix with element name "sheet".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SheetsElementData extends ElementBase {
    private static final NameIndex sheetName = new NameIndex("sheet");
    private List<SheetEntry> sheets;
    private SheetEntry.SheetEntryHandler appendSheetDelegate;
    private SheetEntry.SheetEntryFactory addSheetDelegate;

    public SheetsElementData(XmlReader reader) { parseElement(reader); }

    public SheetsElementData() { init(); }

    private void readAttributes(XmlReader reader) {
    }

    /**
     * Appends before returning, so an entry the caller fills in later is already in the list and
     * will be written.
     */
    private SheetEntry addSheet() {
        SheetEntry entry = new SheetEntry();
        sheets.addItem(entry);
        return entry;
    }

    @Override
    protected void resetFields() {
        sheets = new List<SheetEntry>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // skip() already moves to the next node, so no read follows a skipped element
        boolean skipped = false;
        // A skipped child leaves the reader on the next node, so the flag stops an extra read().
        // Once input ends, read() returns false and the loop ends.
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            int nodeType = reader.getNodeType();
            if (nodeType == 15 && StringUtil.areEqual(reader.getLocalName(), endName))
                return;
            if (nodeType != 1)
                continue;
            String elemName = reader.getLocalName();
            if (sheetName.indexOf(elemName) == 0) {
                // The reader is handed to the new entry, and continue leaves skipped false, so the
                // next pass calls read().
                SheetEntry entry = new SheetEntry(reader);
                sheets.addItem(entry);
                continue;
            }
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(nsPrefix, elementName, null);
        List.Enumerator<SheetEntry> enumerator = sheets.iterator();
        try {
            while (enumerator.hasNext()) {
                SheetEntry entry = enumerator.next();
                // Children always use the "ssml" prefix and the name "sheet", whatever nsPrefix
                // this element was given.
                entry.writeContent("ssml", writer,"sheet");
            }
        } finally {
            // Runs even when an entry's writeContent throws, and disposes the enumerator only when
            // it implements IDisposable.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addSheetDelegate = new SheetEntry.SheetEntryFactory() {
            @Override
            public SheetEntry create() {
                return SheetsElementData.this.addSheet();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetsElementData.AddSheetInternal()";
            }
        };
        appendSheetDelegate = new SheetEntry.SheetEntryHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetsElementData.AppendSheetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetElementData)";
            }
        };
    }

    public final SheetEntry.SheetEntryFactory getAddSheetDelegate() {
        return addSheetDelegate;
    }

    public final SheetEntry[] getSheetsArray() {
        // Returns the entries in list order, that is, parse order followed by any added through
        // the factory.
        return sheets.toArray(new SheetEntry[0]);
    }
}
