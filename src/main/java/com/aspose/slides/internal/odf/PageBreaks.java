/*
 * Reads and writes a page-break list element made of two unsigned 32-bit counters stored as
 * attributes and an ordered list of child break entries, each parsed into and written back from a
 * ColumnInfo. Parsing reads the attributes first and returns the reader to the element. It then
 * walks the children until the matching end tag, keeping those named brk and skipping the others.
 * Writing emits each counter only when it is non-zero, then every stored entry in list order.
 * resetFields supplies zeroed counters and the empty list that parseContent appends to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PageBreaks extends ElementBase {
    /**
     * Index 0 (brk) is only checked against child element names, while attributes use indexes 1
     * and 2, so an attribute named brk changes nothing.
     */
    private static final com.aspose.slides.internal.util.NameIndex BREAK_ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex(new String[] { "brk", "count", "manualBreakCount" });
    private long count;
    private List<ColumnInfo> breaks;
    private long manualBreakCount;

    public static abstract class AddBreakDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class AppendBreakDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(PageBreaks target);
    }

    public PageBreaks() {
        init();
    }

    public PageBreaks(com.aspose.slides.ms.System.Xml.XmlReader r) {
        parseElement(r);
    }

    @Override
    protected void resetFields() {
        this.count = 0L;
        this.manualBreakCount = 0L;
        this.breaks = new List<ColumnInfo>();
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Each attribute is matched by its own name first and, only if that misses, by the inherited
     * resolveName; attributes with the xmlns prefix are namespace declarations and are passed
     * over.
     */
    private void readBreakAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix()))
                continue;

            boolean correctLocalName = true;
            switch (BREAK_ATTRIBUTE_NAMES.indexOf(r.getAttributeName())) {
                case 1:
                    // The mask keeps the low 32 bits as an unsigned value: if the converter yields
                    // the signed int -1, the field holds 4294967295.
                    this.count = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 2:
                    this.manualBreakCount = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                default:
                    correctLocalName = false;
            }
            if (correctLocalName)
                continue;

            switch (BREAK_ATTRIBUTE_NAMES.indexOf(resolveName(r))) {
                case 1:
                    this.count = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
                case 2:
                    this.manualBreakCount = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(r.getValue()) & 0xffffffffL;
                    break;
            }
        }
        // Puts the reader back on the element node, because isEmptyElement and read in
        // parseContent must act on the element and not on its last attribute.
        r.moveToElement();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
        // Taken before the reader moves, so the loop can tell this element's own end tag from
        // other nodes.
        String elementName = r.getLocalName();
        readBreakAttributes(r);
        if (r.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so no read is needed
        boolean skipped = false;
        // The isEof test ends the loop when a skip ran to the end of input; otherwise read()
        // advances one node, and a false result also ends the loop.
        while ((skipped && !r.isEof()) || r.read()) {
            skipped = false;
            if (r.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(r.getLocalName(), elementName)) {
                break;
            }

            if (r.getNodeType() != XmlNodeKind.Element)
                continue;

            switch (BREAK_ATTRIBUTE_NAMES.indexOf(r.getLocalName())) {
                case 0:
                    // The ColumnInfo constructor receives the reader on the brk start tag; entries
                    // keep their document order.
                    this.breaks.addItem(new ColumnInfo(r));
                    break;
                default:
                    r.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    protected void initDelegates() {
        addBreakDelegate = new ColumnInfo.AddColumnDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageBreakElementData.AddBrkInternal()";
            }

        };

        appendBreakDelegate = new ColumnInfo.SetColumnDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageBreakElementData.AppendBrkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BreakElementData)";
            }
        };
    }

    private ColumnInfo.AddColumnDelegate addBreakDelegate;
    private ColumnInfo.SetColumnDelegate appendBreakDelegate;


    @Override
    public void writeContent(String nsPrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter w, String elementName) {
        w.writeStartElement(nsPrefix, elementName, null);

        // Zero is the unwritten default, so a count of 0 is left out and a count of 3 is written
        // through formatUInt32.
        if ((this.count & 0xffffffffL) != 0L)
            w.writeAttribute("count", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.count));
        if ((this.manualBreakCount & 0xffffffffL) != 0L)
            w.writeAttribute("manualBreakCount", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(this.manualBreakCount));

        List.Enumerator<ColumnInfo> enumerator = this.breaks.iterator();
        try {
            while (enumerator.hasNext()) {
                // Every entry is written with the fixed prefix ssml and the name brk, whatever
                // nsPrefix this element itself used.
                enumerator.next().writeContent("ssml", w, "brk");
            }
        } finally {
            // Sits in finally so the enumerator is released even when writing an entry throws.
            if (com.aspose.slides.internal.runtime.TypeCheck.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        w.writeEndElement();
    }

}
