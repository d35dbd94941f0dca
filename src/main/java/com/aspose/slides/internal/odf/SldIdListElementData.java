/*
 * Keeps an ordered list of slide-id entries, each read from or written as a sldId child element.
 * parseContent appends one SlideIdListEntry per sldId child in document order and skips other
 * children. writeContent writes the entries back in list order under the "p" prefix. addSldId
 * appends in the same way for callers that build the list in code; it is reached through the
 * factory delegate made in initDelegates and returned by getSldIdFactory.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SldIdListElementData extends ElementBase {

    public abstract static class SldIdAppender extends Delegate {
    }

    public abstract static class SldIdFactory extends Delegate {

        public abstract SldIdListElementData create();
    }

    private static final NameIndex sldIdAttr = new NameIndex("sldId");

    /**
     * Created in resetFields. addSldId and parseContent both append to it, so it must exist before
     * either runs.
     */
    private List<SlideIdListEntry> entries;
    private SlideIdListEntry.ExtLstFactory addSldIdFactory;
    private SlideIdListEntry.ExtLstSetter appendSldIdSetter;

    public SldIdListElementData() {
        init();
    }

    public SldIdListElementData(XmlReader reader) {
        parseElement(reader);
    }

    // the element has no attributes to read
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Appends a new empty entry and returns it so the caller can fill it in afterwards. Repeated
     * calls add separate entries, with no check for duplicates.
     */
    private SlideIdListEntry addSldId() {
        final SlideIdListEntry entry = new SlideIdListEntry();
        this.entries.addItem(entry);
        return entry;
    }

    @Override
    protected void resetFields() {
        this.entries = new List<SlideIdListEntry>();
    }

    /**
     * Returns the delegate set up in initDelegates; it stays null until that method has run.
     */
    public final SlideIdListEntry.ExtLstFactory getSldIdFactory() {
        return this.addSldIdFactory;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node, so no read is needed
        boolean readFirstNode = false;
        while ((readFirstNode && !reader.isEof()) || reader.read()) {
            readFirstNode = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getLocalName(), name)) {
                break;
            }
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // A sldId child is parsed by the SlideIdListEntry constructor, and the loop then reads
            // on normally. Any other child is skipped together with its content.
            switch (sldIdAttr.indexOf(reader.getLocalName())) {
            case 0:
                final SlideIdListEntry entry = new SlideIdListEntry(reader);
                this.entries.addItem(entry);
                break;
            default:
                reader.skip();
                readFirstNode = true;
            }
        }
    }

    @Override
    public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(nsPrefix, name, null);
        // The finally block below releases the enumerator even if writing an entry throws.
        List.Enumerator<SlideIdListEntry> slideIdListEntryEnumerator = this.entries.iterator();
        try {
            while (slideIdListEntryEnumerator.hasNext()) {
                final SlideIdListEntry entry = slideIdListEntryEnumerator.next();
                entry.writeContent("p", writer, "sldId");
            }
        } finally {
            if (TypeHelper.isInstanceOf(slideIdListEntryEnumerator, IDisposable.class)) {
                slideIdListEntryEnumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Gives callers the current entries as an array built from the list.
     */
    public final SlideIdListEntry[] getEntryArray() {
        return this.entries.toArray(new SlideIdListEntry[0]);
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each create call forwards to addSldId, so every entry made through this delegate is
        // added to entries.
        this.addSldIdFactory = new SlideIdListEntry.ExtLstFactory() {
            @Override
            public SlideIdListEntry create() {
                return addSldId();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListElementData.AddSldIdInternal()";
            }
        };
        this.appendSldIdSetter = new SlideIdListEntry.ExtLstSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListElementData.AppendSldIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListEntryElementData)";
            }
        };
    }
}
