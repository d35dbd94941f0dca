/*
 * Reads a merge-cell list and writes it back: a count attribute plus each mergeCell child, parsed
 * into a MergeCellElement in document order. resetFields must give items a fresh list before
 * parseContent adds to it or writeContent walks it. parseContent steps the shared reader child by
 * child and stops on the matching end node. flag records when skip has already advanced the
 * reader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class MergeCellsElement extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex attributeNames;

    static {
        // One index serves two roles: position 0 matches child element names in parseContent, and
        // position 1 matches the count attribute in readAttributes.
        attributeNames = new com.aspose.slides.internal.util.NameIndex("mergeCell", "count");
    }

    /**
     * Unsigned 32-bit count held in a long; the 0xffffffffL set by resetFields means not set.
     */
    private long count;

    private MergeCellElement.AddDelegate addDelegate;

    private MergeCellElement.AppendDelegate appendDelegate;

    private List<MergeCellElement> items;

    public MergeCellsElement() {
        init();
    }

    public MergeCellsElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        while (r.moveToNextAttribute()) {
            boolean z;
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            // Only position 1 is handled here, so an attribute named mergeCell falls to default
            // and then to the resolveName pass, where it is ignored as well.
            switch (attributeNames.getIndex(r.getLocalName())) {
                default:
                    z = false;
                    break;
                case 1:
                    // Masked to the low 32 bits, so the stored count lies in 0..4294967295.
                    this.count = new Long(com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(r.getValue())) &
                            0xffffffffL;
                    z = true;
                    break;
            }
            if (z) {
                continue;
            }
            switch (attributeNames.getIndex(resolveName(r))) {
                case 1:
                    this.count = new Long (com.aspose.slides.ms.System.Xml.XmlConvert.parseUInt32(r.getValue())) &
                            0xffffffffL;
                    break;
                default:
                    break;
            }
        }
        // Puts the reader back on the element, so isEmptyElement in parseContent tests the element
        // and not the last attribute.
        r.moveToElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate only overrides getDelegateId, returning a fixed id string.
        this.addDelegate = new MergeCellElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MergeCellsElementData.AddMergeCellInternal()";
            }
        };
        this.appendDelegate = new MergeCellElement.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MergeCellsElementData.AppendMergeCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MergeCellElementData)";
            }
        };
    }

    @Override
    protected void resetFields() {
        this.count = 0xffffffffL;
        this.items = new List<MergeCellElement>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
        String localName = r.getName();
        boolean flag = false;

        readAttributes(r);

        if (r.isEmptyElement()) {
            return;
        }
        // after a skipped child the reader already stands on the next node
        while ((flag && !r.isEof()) || r.read()) {
            // In the XmlNodeType numbering, node type 1 is an element start and 15 is an end
            // element.
            switch (r.getNodeType()) {
                case 1:
                    // A child at index 0 is parsed from the same reader and flag stays false.
                    // Other children go to r.skip() and set flag.
                    if (attributeNames.getIndex(r.getName()) == 0) {
                        // Constructing the child consumes it from the shared reader; the next loop
                        // test then calls r.read() to step onward.
                        MergeCellElement mergeCell = new MergeCellElement(r);
                        this.items.addItem(mergeCell);
                        flag = false;
                    } else {
                        r.skip();
                        flag = true;
                    }
                    break;
                case 15:
                    // Parsing ends only when r.getName() matches localName.
                    if (com.aspose.slides.ms.System.StringUtil.areEqual(r.getName(), localName)) {
                        return;
                    }
                    flag = false;
                    break;
                default:
                    flag = false;
                    break;
            }
        }
    }

    /**
     * Returns the parsed items as a MergeCellElement array, in document order.
     */
    public final MergeCellElement[] getMergeCells() {
        return this.items.toArray(new MergeCellElement[0]);
    }

    /**
     * Writes the content.
     *
     * @param ns   Namespace of the element.
     * @param w    Writer to write data.
     * @param name Name of the element.
     */
    @Override
    public void writeContent(String ns, com.aspose.slides.internal.markup.OoxmlRelationshipWriter w, String name) {
        w.writeStartElement(ns, name, null);
        // count is written as stored and is not recomputed from items; for example, two parsed
        // children with no count attribute still produce no count.
        if ((this.count & 0xffffffffL) != 0xffffffffL)
            w.writeUriAttribute("count", com.aspose.slides.ms.System.Xml.XmlConvert.formatUInt32(this.count));
        List.Enumerator<MergeCellElement> iterator = this.items.iterator();
        try {
            while (iterator.hasNext()) {
                // Each child is written with the fixed ns argument ssml and the element name
                // mergeCell, whatever ns this method received.
                iterator.next().writeContent("ssml", w, "mergeCell");
            }
        } finally {
            // The enumerator is disposed in finally, so this happens even if a child write throws.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                iterator.dispose();
            }
        }
        w.writeEndElement();
    }

    public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(MergeCellsElement param1);
    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }
}
