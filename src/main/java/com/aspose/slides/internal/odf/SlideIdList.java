/*
 * Holds an ordered list of slide id entries read from "sldId" child elements and writes them back
 * under the caller's prefix. While parsing, each child whose local name is "sldId" is read by the
 * SectionSlideId reader constructor and appended; other children are skipped. initDelegates sets
 * up an add delegate whose create makes an empty entry, appends it to the same list and returns
 * it. writeContent writes the entries in list order, each as p14:sldId.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SlideIdList extends ElementBase {
    public SlideIdList() {
        init();
    }

    public SlideIdList(XmlReader reader) {
        parseElement(reader);
    }

    private static final NameIndex slideIdKey = new NameIndex("sldId");
    /**
     * Created by resetFields; addSlideId, parseContent, writeContent and getSlideIdArray all share
     * this list.
     */
    private List<SectionSlideId> slideIds;

    /**
     * This element has no attributes to read.
     */
    private void readAttributes(XmlReader reader) {

    }

    /**
     * The entry is added before it is returned, so setting its id afterwards changes the listed
     * entry.
     */
    private SectionSlideId addSlideId() {
        SectionSlideId id = new SectionSlideId();
        slideIds.addItem(id);
        return id;
    }

    @Override
    protected void resetFields() {
        slideIds = new List<>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        // An empty element leaves the list as resetFields made it.
        if (reader.isEmptyElement()) return;
        // Node types: 1 = element, 15 = end element. After skip() the reader already stands on the next node.
        outer:
        while (true) {
            // After an entry is parsed, continue outer resets skipped so read() moves past that
            // child. After skip() read() is only called at end of input. The loop ends on read
            // failure or at the end tag with the saved name.
            for (boolean skipped = false; (skipped && !reader.isAtEnd() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringHelper.equals(reader.getName(), name)); skipped = true) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                // Matching is on the local name, so sldId under any prefix is accepted.
                switch (slideIdKey.getIndex(reader.getLocalName())) {
                case 0: {
                    // The entry's own parser reads its id attribute and skips its children.
                    SectionSlideId slideId = new SectionSlideId(reader);
                    slideIds.addItem(slideId);
                    continue outer;
                }
                default: {
                    reader.skip();
                }
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String localName) {
        // The element takes the caller's prefix and no URI, while each child gets the fixed prefix
        // p14.
        String prefix = namespacePrefix;
        String uri = null;
        writer.writeStartElement(prefix, localName, uri);

        List.Enumerator<SectionSlideId> enumerator = slideIds.iterator();
        try {
            while (enumerator.hasNext()) {
                // The local name "sldId" matches what parseContent accepts, so written lists parse
                // back into the same number of entries.
                enumerator.next().writeContent("p14", writer, "sldId");
            }
        } finally {
            // The finally block disposes the enumerator even on failure, but only when it
            // implements IDisposable.
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // create calls addSlideId, so each entry it returns already belongs to this list.
        addDelegate = new SectionSlideId.AddDelegate() {
            @Override
            public SectionSlideId create() {
                return addSlideId();
            }

            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for this delegate.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionSlideIdListElementData.AddSldIdInternal()";
            }
        };
        appendDelegate = new SectionSlideId.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionSlideIdListElementData.AppendSldIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionSlideIdListEntryElementData)";
            }
        };
    }

    private SectionSlideId.AppendDelegate appendDelegate;
    private SectionSlideId.AddDelegate addDelegate;

    public final SectionSlideId.AddDelegate getAddDelegate() {
        return addDelegate;
    }

    public final SectionSlideId[] getSlideIdArray() {
        // Returns the entries in list order.
        return slideIds.<SectionSlideId>toArray(new SectionSlideId[0]);
    }
}
