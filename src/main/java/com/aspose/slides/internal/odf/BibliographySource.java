/*
 * Reads and writes a bibliography source element. It holds at most one index title template and
 * any number of bibliography entry templates, and has no attributes of its own. parseContent
 * dispatches each child by local name to StyleNameElement or BibliographyEntryTemplate, and each
 * of those parses its own child element. writeContent writes the title template first and then the
 * entry templates in the order they were read. The four handler fields created in initDelegates
 * each only return a fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BibliographySource extends ElementBase {
    /**
     * Index 0 selects the title template and index 1 an entry template.
     */
    private static final NameIndex templateNames = new NameIndex("index-title-template", "bibliography-entry-template");

    public BibliographySource() {
        init();
    }

    public BibliographySource(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Null until a title template child is parsed. A second one replaces the first, so only the
     * last survives.
     */
    private StyleNameElement titleTemplate;

    private StyleNameElement.ValueHandler addTitleTemplateDelegate;

    private StyleNameElement.ChildHandler setTitleTemplateDelegate;

    /**
     * Entry templates in document order. resetFields replaces this with a fresh list.
     */
    private List<BibliographyEntryTemplate> entryTemplates;

    private BibliographyEntryTemplate.AddBibliographyEntryTemplateDelegate addEntryTemplateDelegate;

    private BibliographyEntryTemplate.AppendBibliographyEntryTemplateDelegate appendEntryTemplateDelegate;

    /**
     * No attributes are read, so the reader stays on the element node.
     */
    private void parseAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        entryTemplates = new List<BibliographyEntryTemplate>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String name = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean skipRead = false;
        while (true) {
            if (!((skipRead && !reader.isEmpty()) || reader.read()))
                break;

            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), name))
                break;
            skipRead = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            BibliographyEntryTemplate entryTemplate;
            // Known children are parsed by the child's own constructor, and the loop then
            // continues with an ordinary read. Only unknown children set skipRead.
            switch (templateNames.indexOf(reader.getLocalName())) {
                case 0:
                    titleTemplate = new StyleNameElement(reader);
                    break;
                case 1:
                    entryTemplate = new BibliographyEntryTemplate(reader);
                    entryTemplates.addItem(entryTemplate);
                    break;
                default:
                    reader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String elementPrefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(elementPrefix, elementName, null);
        // Written only when present, always under the name index-title-template with the text
        // prefix.
        if (titleTemplate != null)
            titleTemplate.writeContent("text", writer, "index-title-template");

        List.Enumerator<BibliographyEntryTemplate> iterator = entryTemplates.iterator();
        try {
            while (iterator.hasNext()) {
                // Each template writes its own start tag, attributes, children and end tag.
                iterator.next().writeContent("text", writer, "bibliography-entry-template");
            }
        } finally {
            // Disposes the enumerator only when it implements IDisposable, even if a template's
            // write throws.
            if (TypeHelper.isInstance(iterator, IDisposable.class)) {
                iterator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // Each handler overrides only getDelegateId, returning a fixed identifier string.
        addTitleTemplateDelegate = new StyleNameElement.ValueHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographySourceElementData.AddIndexTitleTemplateInternal()";
            }
        };

        setTitleTemplateDelegate = new StyleNameElement.ChildHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographySourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
            }
        };

        addEntryTemplateDelegate = new BibliographyEntryTemplate.AddBibliographyEntryTemplateDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographySourceElementData.AddBibliographyEntryTemplateInternal()";
            }
        };

        appendEntryTemplateDelegate = new BibliographyEntryTemplate.AppendBibliographyEntryTemplateDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographySourceElementData.AppendBibliographyEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_BibliographyEntryTemplateElementData)";
            }
        };
    }


}
