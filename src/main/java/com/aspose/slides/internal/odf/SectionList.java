/*
 * Holds an ordered list of section elements and writes them back under a p14 element. While
 * parsing, each child whose local name is "section" is read by the SectionElement2 reader
 * constructor and appended; other children are skipped. initDelegates sets up an add delegate that
 * creates an empty section, appends it to the same list and returns it, so callers can build the
 * list without a reader. writeContent writes the sections in list order.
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

public class SectionList extends ElementBase {
    public SectionList() {
        init();
    }

    public SectionList(XmlReader reader) {
        parseElement(reader);
    }

    private static final NameIndex sectionKey = new NameIndex("section");
    /**
     * Created by resetFields; addSection, parseContent, writeContent and getSectionArray all work
     * on this one list.
     */
    private List<SectionElement2> sections;

    /**
     * No attributes are read for this element.
     */
    private void readAttributes(XmlReader reader) {

    }

    /**
     * The new section is already in the list when returned, so the caller fills it in place.
     */
    private SectionElement2 addSection() {
        SectionElement2 element = new SectionElement2();
        sections.addItem(element);
        return element;
    }

    @Override
    protected void resetFields() {
        sections = new List<>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        // Node types: 1 = element, 15 = end element. After skip() the reader already stands on the next node.
        outer:
        while (true) {
            // After a section is parsed, continue outer resets skipped, so read() moves past the
            // last node the section's parser stopped on. The loop ends on read failure or at the
            // end tag with the saved name.
            for (boolean skipped = false; (skipped && !reader.isAtEnd() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringHelper.equals(reader.getName(), name)); skipped = true) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                // Matching is on the local name, so a section element under any prefix is taken.
                switch (sectionKey.getIndex(reader.getLocalName())) {
                case 0: {
                    SectionElement2 section = new SectionElement2(reader);
                    sections.addItem(section);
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
        // Prefix and URI are fixed, so the namespacePrefix argument has no effect here.
        String prefix = "p14";
        String uri = "http://schemas.microsoft.com/office/powerpoint/2010/main";
        writer.writeStartElement(prefix, localName, uri);
        // The presentation namespace is declared as p on this element only when the writer has no
        // prefix for it in scope.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main") == null) {
            writer.writeQualifiedAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
        }

        List.Enumerator<SectionElement2> enumerator = sections.iterator();
        try {
            while (enumerator.hasNext()) {
                // Each section is written with the p14 prefix and the local name "section", which
                // is the name parseContent accepts.
                enumerator.next().writeContent("p14", writer, "section");
            }
        } finally {
            // The finally block disposes the enumerator even if writing throws, but only when it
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
        // create calls addSection, so each section it returns is already part of this list.
        addDelegate = new SectionElement2.DelegateCreatorStub() {
            @Override
            public SectionElement2 create() {
                return addSection();
            }

            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for this delegate.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionListElementData.AddSectionInternal()";
            }
        };
        appendDelegate = new SectionElement2.DelegateSetterStub() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionListElementData.AppendSectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionElementData)";
            }
        };
    }

    private SectionElement2.DelegateSetterStub appendDelegate;
    private SectionElement2.DelegateCreatorStub addDelegate;

    public final SectionElement2.DelegateCreatorStub getAddDelegate() {
        return addDelegate;
    }

    public final SectionElement2[] getSectionArray() {
        // Returns the sections in list order.
        return sections.<SectionElement2>toArray(new SectionElement2[0]);
    }
}
